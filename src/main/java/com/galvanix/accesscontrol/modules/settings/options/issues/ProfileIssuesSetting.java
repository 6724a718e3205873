/*
 * Provides a profile-issues settings row. It reuses the setting_email layout and wraps it in an
 * IssuesViewHolder, whose bind routes container clicks to this Setting. onClick has an empty body,
 * so taps on the row change nothing. onRegister decides visibility: the row appears only for a
 * non-guard user with no push token while a context exists.
 */
package com.galvanix.accesscontrol.modules.settings.options.issues;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class ProfileIssuesSetting extends Setting {
    private static final String TAG = "IssuesSetting";

    public ProfileIssuesSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder binds the container and ic_chevron ids, so whatever layout is inflated here
        // must define both.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_email, parent, false);
        return new IssuesViewHolder(view);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Without a context the row is never registered, whatever the user's role.
        if (getContext() != null) {
            if(appData.isGuard()){
                return false; //Not shown for guards
            }
            // A token counts as present only when it is non-null and non-empty. For example, a
            // non-guard with token "abc" gets false, and one with "" or null gets true.
            if (!StringHelper.isNullOrEmpty(appData.getPushToken())){
                return false; //Not shown if user has a token
            }
            return true;
        }
        return false;
    }

    public class IssuesViewHolder extends SettingViewHolder{
        private static final String PROPERTY_EMAIL_ADDRESS = "EmailAddress";
        private static final String ENABLED = "enabled";
        private static final String DISABLED = "disabled";
        @BindView(R.id.container)
        LinearLayout lContainer;
        @BindView(R.id.ic_chevron)
        TextView icChevron;

        public IssuesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Setting setting) {
            // The Setting is the listener, so container taps land in the empty onClick.
            lContainer.setOnClickListener(setting);
        }

    }
}
