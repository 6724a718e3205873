package com.galvanix.accesscontrol.modules.settings.options.version;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * VersionSetting handles display of app version
 */
public class VersionSetting extends Setting {
    /**
     * Tag for this setting, also used as its title
     */
    public static final String TAG  = "Version";

    /**
     * Stays null when there is no activity or the package lookup throws, so the view holder then
     * shows no text.
     */
    private String version;

    public VersionSetting(Fragment fragment) {
        super(fragment);

        try {
            // Try and get the current app version
            if(getActivity() != null) {
                // Reads versionName from the package manager; with an activity present this builds
                // text such as "Version " followed by that name.
                version = "Version " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            // Any lookup failure is logged and recorded rather than rethrown, so building the
            // setting never fails because of the version.
            Crashlytics.getInstance().log("Exception whilst getting app version.");
            Crashlytics.getInstance().recordException(e);
        }
    }

    /*
    SETTINGS OPTIONS
    */

    /**
     * Returns the cached app version
     *
     * @returns app version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Returns the setting title
     *
     * @returns title
     */
    @Override
    public String getTitle() {
        // The tag doubles as the title, so renaming it changes the text shown to the user.
        return TAG;
    }

    /**
     * Called once the container has registered with the setting
     *
     * @param container The container registering this setting
     * @returns Whether or not the registration was successful
     */
    @Override
    public boolean onRegister(AppData container) {
        // Registration always succeeds because this setting needs nothing from the container.
        return true;
    }

    /**
     * Called when the setting is clicked
     *
     * @param  view The setting clicked
     */
    @Override
    public void onClick(View view) { /* EMPTY */ }

    /**
     * Called when the view holder of the option has been requested
     *
     * @param parent RecyclerView the view holder is added to
     * @param viewType
     * @return Newly created view holder
     */
    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate option layout
        View holder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_version, parent, false);

        // The holder is bound later through bind, which expects the setting to be a
        // VersionSetting.
        return new VersionViewHolder(holder);
    }


    /*
    VIEW HOLDER
    */

    /**
     * VersionViewHolder manages the setting layout and updates the values
     */
    public class VersionViewHolder extends SettingViewHolder {
        /**
         * Views within the layout
         */
        private TextView tvVersion;

        public VersionViewHolder(View itemView) {
            super(itemView);

            // Create the version text view
            tvVersion = itemView.findViewById(R.id.tv_version);
        }

        /**
         * Method called when the view holder has been bound by the recycler view
         * @param setting Option that is being updated
         */
        @Override
        public void bind(Setting setting) {
            // The cast throws if this holder is ever bound to a different Setting subclass.
            final VersionSetting versionSetting = (VersionSetting) setting;

            // Set version as text view text
            tvVersion.setText(versionSetting.getVersion());
        }
    }
}
