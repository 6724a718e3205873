package com.galvanix.accesscontrol.modules.registration.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;

/**
 * The location line of the registration screens.
 */
public class RegistrationHelper {

    public static void setLocationText(Activity activity, TextView view, String location) {
        // A missing view is ignored.
        if (view != null)
            view.setText(location);
    }

    /**
     * Without a location fix the line asks for location to be switched on and opens its settings.
     */
    public static void setEnableLocationView(Activity activity, TextView view) {
        if (view == null || activity == null)
            return;
        view.setText(R.string.enable_location_message);
        // Tapping opens the system location settings; the text stays until it is set again.
        view.setOnClickListener(v -> activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
