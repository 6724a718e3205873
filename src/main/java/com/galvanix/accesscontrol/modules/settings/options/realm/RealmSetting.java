/*
 * Settings row, offered only to registered guards, that opens a browser of Realm contents. Its
 * view holder makes the whole row container the click target. onClick pushes a
 * RealmBrowserFragment into the container view through the child fragment manager and adds the
 * step to the back stack, so the back button can pop it. When no fragment manager is available,
 * the click is reported to Crashlytics and nothing opens.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class RealmSetting extends Setting {

    public static final String TAG = "RealmSetting";

    public RealmSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_realm, parent, false);
        return new RealmSetting.RealmViewHolder(item);
    }

    @Override
    public String getTitle() {
        return "Realm Browser";
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Both flags must hold; an unregistered guard does not see the row.
        return (appData.isGuard() && appData.getIsRegistered());
    }

    @Override
    public void onClick(View view) {
        if (getChildFragmentManager() != null) {

            Log.d(TAG, "Open Realm Browser...");

            // commitAllowingStateLoss lets the transaction run even after state has been saved,
            // where commit would throw; the back stack entry named RealmSetting lets back
            // navigation remove the browser.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new RealmBrowserFragment())
                    .addToBackStack("RealmSetting")
                    .commitAllowingStateLoss();
        } else {
            // The log line and a created exception are recorded so the missing manager shows up in
            // crash reports without crashing the app.
            Crashlytics.getInstance().log("On Realm Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    public class RealmViewHolder extends SettingViewHolder {
        private ConstraintLayout lContainer;
        private TextView icChevron;

        public RealmViewHolder(View v) {
            super(v);
            lContainer = v.findViewById(R.id.setting_container);
            icChevron = v.findViewById(R.id.tv_chevron);
            // The chevron glyph is text, so it needs the Font Awesome typeface from AppData to
            // render as an icon.
            icChevron.setTypeface(AppData.getInstance().getFontAwesome());
        }

        @Override
        public void bind(Setting setting) {
            // Setting implements View.OnClickListener, so taps anywhere on the container reach
            // RealmSetting.onClick.
            lContainer.setOnClickListener(setting);
        }
    }
}
