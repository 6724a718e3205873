/*
 * Adds a settings row that opens another installed app by a fixed package name when tapped. The
 * row is offered only when AppData reports a guard and BuildHelper reports temperature support.
 * RatingViewHolder inflates the setting_temperature_demo layout, binds no text and only routes the
 * row's click back to this setting's onClick.
 */
package com.galvanix.accesscontrol.modules.settings.options.temperature_demo;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Setting which launches the temperature demo app.
 */
public class TemperatureDemoSetting extends Setting {

    public final static String TAG = "DemoSetting";

    public TemperatureDemoSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_temperature_demo, viewGroup, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void onClick(View v) {

        // With no context or no package manager the tap does nothing.
        if (getContext() != null) {
            if (getContext().getPackageManager() != null) {
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed or
                    // has no launch activity, in which case the tap silently does nothing, and
                    // launch failures are logged and recorded instead of thrown.
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.rscja.temperatur");

                    if(intent != null)
                        getContext().startActivity(intent);

                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Launching Temperature Demo");
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    @Override
    public boolean onRegister(AppData AppData) {

        try {
            // Both checks must pass, and an exception from either is recorded and yields false.
            return AppData.isGuard() && BuildHelper.isTemperatureSupported();
        } catch (Exception e)
        {
            Crashlytics.getInstance().recordException(e);
            return  false;
        }
    }

    @Override
    public String getTitle()
    {
        return TAG;
    }

    /**
     * Holder for this setting's view item. This holder is unique to this setting
     */
    public class RatingViewHolder extends SettingViewHolder {

        View v;

        public RatingViewHolder(View itemView) {
            super(itemView);
            v = itemView;
        }

        @Override
        public void bind(Setting setting) {

            if(setting == null)
                return;

            // Passing the setting works because Setting is a click listener, so row taps reach
            // onClick above.
            v.setOnClickListener(setting);
        }
    }
}
