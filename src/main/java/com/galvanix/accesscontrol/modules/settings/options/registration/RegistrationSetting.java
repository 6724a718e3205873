/*
 * Settings entry that shows the device's registration details: it inflates the
 * setting_registration layout into a RegistrationViewHolder, which fills itself from AppData when
 * bound. Clicks do nothing, onRegister returns true whatever AppData holds, and the title is a
 * fixed string.
 */
package com.galvanix.accesscontrol.modules.settings.options.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.Logger;

public class RegistrationSetting extends Setting {
    public RegistrationSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        RegistrationViewHolder mRegistrationViewHolder;

        // Any exception while inflating the layout or building the holder is logged under this
        // class's tag, and null is returned instead of a holder, so the caller gets no row rather
        // than an exception.
        try{
            mView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.setting_registration, parent, false);
            mRegistrationViewHolder = new RegistrationViewHolder(mView);
            return mRegistrationViewHolder;
        }catch (Exception ex){
            Logger.e("RegistrationSetting", "error in onCreateViewHolder", ex);
            return null;
        }

    }

    @Override
    public void onClick(View view) {
        // Do nothing
    }

    @Override
    public boolean onRegister(AppData appData) {
        return true;
    }

    @Override
    public String getTitle() {
        return "Registration Details";
    }

}
