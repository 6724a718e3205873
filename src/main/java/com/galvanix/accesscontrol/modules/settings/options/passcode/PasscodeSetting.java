/*
 * Settings entry whose row holds a switch tied to the app-wide passcode flag in the AppData
 * singleton. onCreateViewHolder inflates the row, and the holder's bind copies the stored flag
 * into the switch and adds a click listener that writes the switch's new state back. AppData is
 * therefore both where the switch's value comes from and where it is saved. The entry registers
 * only when both mobile pre-booking and mandatory passcode are enabled in AppData.
 */
package com.galvanix.accesscontrol.modules.settings.options.passcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class PasscodeSetting extends Setting {


    private String passcode;

    private Boolean toggled = false;



    public PasscodeSetting(Fragment parent) {
        super(parent);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_passcode, parent, false);

        return new PasscodeViewHolder(v);
    }
    /**
     * Flips the local flag and returns the value it holds after the flip, so a false flag becomes
     * true and true is returned.
     */
    public Boolean toggle(){
        return toggled = !toggled;
    }
    @Override
    public boolean onRegister(AppData appData) {
        return appData.getMobileAppPreBook() && appData.getMobileAppPasscodeMandatory();
    }

    @Override
    public String getTitle() {
        return "Passcode";
    }


    @Override
    public void onClick(View v) {
    }

    public class PasscodeViewHolder extends SettingViewHolder {

        Switch btnPasscodeSwitch;
        TextView tv_passcode;

        public PasscodeViewHolder(View v) {
            super(v);
            btnPasscodeSwitch = v.findViewById(R.id.switch_passcode);
        }

        @Override
        public void bind(Setting setting) {
            final PasscodeSetting lSetting = (PasscodeSetting) setting;
            btnPasscodeSwitch.setChecked(AppData.getInstance().getPasscodeSwitch());
            // CompoundButton toggles its checked state before it calls the click listener, so
            // passcodeSwitch reads the new value. The setChecked call above runs before the
            // listener is attached and does not trigger it.
            btnPasscodeSwitch.setOnClickListener(v -> passcodeSwitch());
        }

        public void passcodeSwitch(){
            boolean switchState = btnPasscodeSwitch.isChecked();
            AppData.getInstance().setPasscodeSwitch(switchState);

        }


    }



}
