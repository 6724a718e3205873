/*
 * Channel for a quick booking where the visitor is chosen from the address book. It appears only
 * while the invite-by-contact setting is on, and a tap passes the host fragment and the tapped row
 * to BookingHelper.quickBooking.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;

/**
 * Invites a visitor picked from the address book; the PIN is shared once the contact is chosen.
 */
public class InviteViaContact extends BookingChannel {

	public InviteViaContact(Fragment fragment) {
		super(fragment);
	}

	@Override
	public Drawable getDrawable() {
		return super.getDrawable(R.drawable.ic_contacts);
	}

	@Override
	public String getLabel() {
		return super.getLabel(R.string.btnBookingsInviteContact);
	}

	@Override
	public BookingChannel register() {
		return AppData.getInstance().getMobileAppInviteContact() ? this : null;
	}

	@Override
	public void onClick(View anchor) {
		// Unlike the number channel, no result listener is passed here.
		BookingHelper.quickBooking(fragment, BookingHelper.PickMethod.AddressBook, anchor);
	}
}
