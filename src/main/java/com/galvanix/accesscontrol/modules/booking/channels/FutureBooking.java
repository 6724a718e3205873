/*
 * Channel for booking a later day: a tap opens a date picker, and only a chosen date continues
 * into address book picking, with the date carried through the shared AppData selection.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;

import java.util.Calendar;

/**
 * Invites a contact for a later day: the date is picked first and goes with the PIN request.
 */
public class FutureBooking extends BookingChannel {

	public FutureBooking(Fragment fragment) {
		super(fragment);
	}

	@Override
	public Drawable getDrawable() {
		return super.getDrawable(R.drawable.ic_calender);
	}

	@Override
	public String getLabel() {
		return super.getLabel(R.string.btnBookingsFuture);
	}

	@Override
	public BookingChannel register() {
		return AppData.getInstance().getMobileAppInviteFuture() ? this : null;
	}

	@Override
	public void onClick(View anchor) {
		BookingHelper.showDatePicker(getActivity(), (view, year, month, dayOfMonth) -> {
			Calendar date = Calendar.getInstance();
			date.set(year, month, dayOfMonth);
			// Stored on the AppData singleton rather than passed on, so the later PIN request
			// reads it from there. The time of day stays at the moment of picking, since only
			// year, month and day are set.
			AppData.getInstance().selectedCaseDate = date.getTime();
			BookingHelper.goToAttract(fragment, BookingHelper.PickMethod.AddressBook, anchor);
		});
	}
}
