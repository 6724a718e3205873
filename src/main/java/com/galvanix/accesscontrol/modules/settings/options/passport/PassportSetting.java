/*
 * Settings entry that starts the Rosetta passport OCR flow from the host activity and is
 * registered only for development testers. The holder makes its whole row the click target by
 * attaching the Setting itself as the listener, so a tap reaches onClick. onClick launches the
 * scan with the fixed value 9832 and catches any exception, logging it under the Passport tag so
 * it does not propagate.
 */
package com.galvanix.accesscontrol.modules.settings.options.passport;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.garbezo.rosetta.Rosetta;

public class PassportSetting extends Setting {

    public static final String TAG = "Passport";

    public PassportSetting(Fragment parent) {
        super(parent);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_passport, parent, false);

        return new RatingViewHolder(v);
    }

    @Override
    public void onClick(View v) {
        // When getActivity returns null the tap does nothing.
        if (getActivity() != null) {
            try {
                Rosetta.launchPassportOCR(getActivity(), 9832);
            } catch (Exception ex) {
                Log.d(TAG, ex.toString());
            }
        }

    }

    @Override
    public boolean onRegister(AppData appData) {
        return appData.isDevelopmentTester();
    }

    public class RatingViewHolder extends SettingViewHolder {

        View v;

        public RatingViewHolder(View v) {
            super(v);
            this.v = v;
        }

        @Override
        public void bind(Setting setting) {
            // With a null setting the row gets no click listener and taps on it are ignored.
            if (setting != null)
                v.setOnClickListener(setting);
        }
    }

    @Override
    public String getTitle() {
        return "Passport";
    }
}
