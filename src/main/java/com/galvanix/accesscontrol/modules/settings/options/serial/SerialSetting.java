/*
 * Provides a read-only settings row that shows the device serial as a label. The constructor
 * builds the label once from BuildHelper.getDeviceSerial. VersionViewHolder inflates the
 * setting_serial layout, and its bind copies that label into a text view. Taps do nothing, and
 * registration depends on AppData reporting a guard.
 */
package com.galvanix.accesscontrol.modules.settings.options.serial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * An app setting that displays the device serial.
 */
public class SerialSetting extends Setting {

    public static final String TAG = "Serial";

    /**
     * Stays null when the constructor has no activity or reading the serial throws, and bind then
     * passes that null to the text view.
     */
    private String serial;

    /**
     * A constructor for settings that are register with a valid Fragment.
     */
    public SerialSetting(Fragment fragment) {
        super(fragment);

        // An exception from reading the serial is logged and recorded rather than thrown, so a
        // failed read does not stop construction.
        try {
            if (getActivity() != null) {
                serial = "Serial " + BuildHelper.getDeviceSerial();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log("Exception whilst getting app version.");
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Gets the device serial label.
     */
    public String getSerial()
    {
        return serial;
    }


    @Override
    public String getTitle()
    {
        return TAG;
    }


    @Override
    public boolean onRegister(AppData AppData) {
        // Checks the isGuard flag on the AppData singleton rather than on the passed argument.
        return AppData.getInstance().isGuard();
    }


    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_serial, viewGroup, false);
        return new VersionViewHolder(view);
    }


    @Override
    public void onClick(View v) {
        // No action. Only for display.
    }

    public class VersionViewHolder extends SettingViewHolder {

        private TextView tvSerial;

        /***
         * A holder represents the view displayed within the SettingsListFragment for a specific setting item.
         */
        public VersionViewHolder(View itemView) {
            super(itemView);

            tvSerial = (TextView) itemView.findViewById(R.id.tv_serial);
        }

        @Override
        public void bind(Setting setting) {
            // The cast assumes bind receives the SerialSetting that created this holder.
            SerialSetting s = (SerialSetting)setting;
            tvSerial.setText(s.getSerial());
        }
    }
}
