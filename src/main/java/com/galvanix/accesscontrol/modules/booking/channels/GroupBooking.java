/*
 * Channel for booking several visitors in one request. A tap hands off to
 * BookingHelper.groupBooking, and the picker's result comes back through onActivityResult. That
 * method checks the count against the group size limits, converts each picked contact to JSON and
 * passes the array to BookingHelper.createGroupMessage.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;

import org.json.JSONArray;

import java.util.List;

/**
 * Books several visitors at once from the multi-select contact picker, within the estate's
 * minimum and maximum group size.
 */
public class GroupBooking extends BookingChannel {

	public GroupBooking(Fragment fragment) {
		super(fragment);
	}

	@Override
	public Drawable getDrawable() {
		return super.getDrawable(R.drawable.button_regulars);
	}

	@Override
	public String getLabel() {
		return super.getLabel(R.string.btnBookingsGroup);
	}

	@Override
	public BookingChannel register() {
		// Enabled by a positive maximum group size rather than a flag; a zero or negative maximum
		// hides the row.
		return AppData.getInstance().getMobileAppGroupBookingsMax() > 0 ? this : null;
	}

	@Override
	public void onClick(View anchor) {
		BookingHelper.groupBooking(fragment, anchor);
	}

	@Override
	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		// Only an OK result for the group picker request, with data and an attached activity, is
		// handled; anything else returns silently.
		if (requestCode != BookingHelper.PICK_CONTACT_GROUP_REQUEST || resultCode != Activity.RESULT_OK || data == null
				|| !(getActivity() instanceof FragmentActivity))
			return;

		List<com.onegravity.contactpicker.contact.Contact> contacts =
				(List<com.onegravity.contactpicker.contact.Contact>) data.getSerializableExtra("RESULT_CONTACT_DATA");
		int min = BookingHelper.getMinimumGroupSize();
		int max = BookingHelper.getMaximumGroupSize();
		// With min 2 and max 5, picking 1 or 6 contacts shows the alert "select between 2 and 5
		// contacts" and books nothing, while 2 to 5 continue. The size-zero test also rejects an
		// empty list when min is zero or below.
		if (contacts == null || contacts.size() == 0 || contacts.size() < min || contacts.size() > max) {
			DialogHelper.showAlertDialog(getActivity(), "", context.getString(R.string.select_between) + " " + min + " "
					+ context.getString(R.string.and) + " " + max + " " + context.getString(R.string.contacts_string));
			return;
		}

		JSONArray visitors = new JSONArray();
		for (com.onegravity.contactpicker.contact.Contact contact : contacts) {
			// Each visitor gets the picker's display name, the number AppData chooses for that
			// contact, and an empty abid extra.
			visitors.put(new Contact()
					.setContactName(contact.getDisplayName())
					.setContactNumber(AppData.getNumberForContactPickerContact(contact))
					.putExtra("abid", "")
					.toJson());
		}
		BookingHelper.createGroupMessage(getActivity(), visitors, null);
	}
}
