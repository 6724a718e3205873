/*
 * Offers the advanced booking form as one booking channel. register keeps it only while the
 * advanced bookings setting is on, the label prefers a configured title, and a tap starts
 * AdvancedBookingActivity from the host fragment.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.advanced.AdvancedBookingActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Opens the advanced booking form (date range, visitor type, people, multi-use PIN).
 */
public class AdvancedBooking extends BookingChannel {

	public AdvancedBooking(Fragment fragment) {
		super(fragment);
	}

	@Override
	public Drawable getDrawable() {
		return super.getDrawable(R.drawable.ic_calender);
	}

	@Override
	public String getLabel() {
		String title = AppData.getInstance().getMobileAppAdvancedBookingsTitle();
		// An empty or null configured title falls back to the bundled string resource.
		return StringHelper.isNullOrEmpty(title) ? super.getLabel(R.string.advanced_booking_title) : title;
	}

	@Override
	public BookingChannel register() {
		return AppData.getInstance().getMobileAppMobileAdvancedBookings() ? this : null;
	}

	@Override
	public void onClick(View anchor) {
		// With no activity the fragment is not attached, so the tap is ignored rather than
		// building an Intent without a context.
		if (getActivity() != null)
			fragment.startActivity(new Intent(getActivity(), AdvancedBookingActivity.class));
	}
}
