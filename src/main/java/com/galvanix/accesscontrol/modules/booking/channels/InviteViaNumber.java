/*
 * Channel for a quick booking by a typed phone number. On each tap, the optional result listener
 * set before use goes to BookingHelper.quickBooking together with the PhoneNumber pick method.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;

/**
 * Invites a visitor by a typed-in mobile number; the result listener runs once the PIN is shared.
 */
public class InviteViaNumber extends BookingChannel {

	/**
	 * Null until setOnResultListener is called; quickBooking then receives null.
	 */
	private BookingHelper.OnResultListener mOnResultListener;

	public InviteViaNumber(Fragment fragment) {
		super(fragment);
	}

	/**
	 * Returns this, so the call can be chained onto construction.
	 */
	public InviteViaNumber setOnResultListener(BookingHelper.OnResultListener listener) {
		mOnResultListener = listener;
		return this;
	}

	@Override
	public Drawable getDrawable() {
		return super.getDrawable(R.drawable.phone);
	}

	@Override
	public String getLabel() {
		return super.getLabel(R.string.btnBookingsInviteNumber);
	}

	@Override
	public BookingChannel register() {
		return AppData.getInstance().getMobileAppInviteNumber() ? this : null;
	}

	@Override
	public void onClick(View anchor) {
		BookingHelper.quickBooking(fragment, BookingHelper.PickMethod.PhoneNumber, mOnResultListener, anchor);
	}
}
