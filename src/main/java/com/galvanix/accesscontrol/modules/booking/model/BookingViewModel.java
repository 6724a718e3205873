/*
 * An empty ViewModel subclass for bookings that adds no state or behaviour.
 */
package com.galvanix.accesscontrol.modules.booking.model;

import androidx.lifecycle.ViewModel;

public class BookingViewModel extends ViewModel {
}
