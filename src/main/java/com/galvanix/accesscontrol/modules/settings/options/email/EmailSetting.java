/*
 * Provides the email notification row of the settings list and opens the email preferences screen
 * when tapped. onRegister shows the row to every guard that has a contact record. Other users see
 * it only when the contact record from AppData has an EmailPreferences entry that is not
 * "disabled", and nobody sees it when there is no contact record. The view holder binds its views
 * with Butter Knife and fills in the status text once, at construction, from the stored preference
 * and contact email. bind only routes clicks to onClick, which replaces the child container with
 * EmailSettingsFragment.
 */
package com.galvanix.accesscontrol.modules.settings.options.email;

import android.util.Log;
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
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailSetting extends Setting {

    private static final String TAG = "EmailSetting";

    public EmailSetting(Fragment fragment) {
        super(fragment);
    }


    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View tokenView = inflater.inflate(R.layout.setting_email, parent, false);
        return new EmailViewHolder(tokenView);
    }


    @Override
    public void onClick(View view) {

        // Without a child fragment manager the screen cannot be opened, so the click is logged and
        // recorded as a non-fatal exception instead.
        if (this.getChildFragmentManager() != null) {
            // The replacement goes on the back stack under "EmailPreferences", so Back undoes it;
            // commitAllowingStateLoss lets it commit even after state has been saved.
            this.getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new EmailSettingsFragment())
                    .addToBackStack("EmailPreferences")
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log(("On Email Notifications Settings Click..."));
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    public class EmailViewHolder extends SettingViewHolder {

        private static final String PROPERTY_EMAIL_ADDRESS = "EmailAddress";
        private static final String ENABLED = "enabled";
        private static final String DISABLED = "disabled";


        @BindView(R.id.ic_email)
        TextView icEmail;

        @BindView(R.id.tv_enabled)
        TextView notificationsEnabled;

        @BindView(R.id.ic_chevron)
        TextView icChevron;

        @BindView(R.id.container)
        LinearLayout lContainer;


        public EmailViewHolder(View itemView) {
            super(itemView);

            // Binding must come before the typeface calls below, because they use the bound
            // fields.
            ButterKnife.bind(this, itemView);

            this.icEmail.setTypeface(AppData.getInstance().getFontAwesome());
            this.icChevron.setTypeface(AppData.getInstance().getFontAwesome());

            // The status is computed once, from AppData, when the holder is built; bind does not
            // refresh it.
            boolean enabled = AppData.getInstance().getEmailNotificationPreference();

            final String userEmail = AppData.getInstance().getContactNotificationEmail();

            final String enabledStatus = itemView.getContext().getString(R.string.setting_email_notifications_enabled);

            final String disabledStatus = itemView.getContext().getString(R.string.setting_email_notifications_disabled);

            // Four cases: with an email, the text shows the address and the lowercase word with a
            // leading space, e.g. " <address> : enabled"; without one, it falls back to the
            // localized enabled or disabled string.
            if (enabled) {
                if (!StringHelper.isNullOrEmpty(userEmail)) {
                    final String status = String.format(" %s : %s", userEmail, ENABLED);
                    this.notificationsEnabled.setText(status);
                } else {
                    this.notificationsEnabled.setText(enabledStatus);
                }
            } else {
                if (!StringHelper.isNullOrEmpty(userEmail)) {
                    final String status = String.format(" %s : %s", userEmail, DISABLED);
                    this.notificationsEnabled.setText(status);
                } else {
                    this.notificationsEnabled.setText(disabledStatus);
                }
            }
}

        @Override
        public void bind(Setting setting) {
            this.lContainer.setOnClickListener(setting);
        }
    }


    @Override
    public boolean onRegister(AppData appData) {

        // A null contact record hides the row even for guards, because the guard check comes only
        // after this test.
        JSONObject json = appData.getContactByDeviceTokenResult();

        if (json != null) {
            boolean hasEmailPreference = false;
            String avaliableStatus = null;

            // Only display option for available users.
            if (json.has("EmailPreferences")) {
                hasEmailPreference = true;
                // If the value cannot be read as a string, the exception is logged and
                // avaliableStatus stays null, which still counts as available below.
                try {
                    avaliableStatus = json.getString("EmailPreferences");
                } catch (JSONException ex) {
                    Log.e(TAG, ex.toString());
                }
            }

            // The option is enabled when the key exists and its value is null, empty or anything
            // other than the exact lowercase "disabled"; e.g. "Disabled" or "enabled" give true,
            // while "disabled" gives false.
            boolean enableOption = (hasEmailPreference && (StringHelper.isNullOrEmpty(avaliableStatus) || !avaliableStatus.equals("disabled")));

            // Guards see the row whatever enableOption says.
            if (appData.isGuard())
                return true;

            return enableOption;
        }

        return false;
    }
}
