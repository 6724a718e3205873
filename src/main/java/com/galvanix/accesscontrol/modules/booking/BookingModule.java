package com.galvanix.accesscontrol.modules.booking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.models.RouterViewModel;

/**
 * Supplies the bookings tab when pre-booking is enabled.
 */
public class BookingModule {

    /**
     * Returns the bookings tab, or null when pre-booking is disabled.
     */
    public static Fragment register(AppData appData) {
        // Each call builds a new controller fragment, so the tab keeps no state between calls.
        return appData.getMobileAppPreBook() ? new BookingsControllerFragment() : null;
    }

    /**
     * Used for RouterViewModel intents
     */
    public static void subscribe(FragmentActivity activity, RouterViewModel model) {
    }
}
