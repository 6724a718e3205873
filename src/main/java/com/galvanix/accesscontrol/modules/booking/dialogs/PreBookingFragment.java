/*
 * Shows a single-choice list of visit types, then drives contact selection and the PIN request.
 * Choosing a type stores its button id in AppData and calls BookingHelper.goToAttract with this
 * fragment, so the permission and picker results return here. onActivityResult copies the chosen
 * name and number into AppData and asks MainActivity for the PIN message and action sheet, using
 * the selectedCaseDate that FutureBooking may have set. It then notifies the listener and
 * dismisses.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.onegravity.contactpicker.contact.Contact;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks who is being booked (visitor, contractor, pedestrian, golf) before the visitor is picked
 * by the method in the "PickMethod" argument; stays open until the PIN request is made.
 */
public class PreBookingFragment extends DialogFragment implements BookingHelper.OnResultListener {

    /**
     * Only the listener constructor sets this. A fragment created through the empty constructor
     * has none, and onResult then does nothing.
     */
    private BookingHelper.OnResultListener mListener;

    public PreBookingFragment() {
    }

    public PreBookingFragment(BookingHelper.OnResultListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<String> labels = new ArrayList<>();
        // labels and types grow in step, so the click index which maps a label to its button id.
        List<Integer> types = new ArrayList<>();
        if (AppData.getInstance().getMobileAppPreBookVisitors()) { labels.add(AppData.cVisitors); types.add(R.id.btnBookingsVisitors); }
        if (AppData.getInstance().getMobileAppContractors()) { labels.add(AppData.cContractors); types.add(R.id.btnBookingsContractors); }
        if (AppData.getInstance().getMobileAppPedestrians()) { labels.add(AppData.cPedestrian); types.add(R.id.btnBookingsPedestrians); }
        if (AppData.getInstance().getMobileAppPreBookGolf()) { labels.add(AppData.cGolf); types.add(R.id.btnBookingsGolf); }

        // Falls back to the address book when there are no arguments or the argument is absent.
        BookingHelper.PickMethod pickMethod = getArguments() != null && getArguments().getSerializable("PickMethod") != null
                ? (BookingHelper.PickMethod) getArguments().getSerializable("PickMethod") : BookingHelper.PickMethod.AddressBook;

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.purpose_of_visit)
                .setSingleChoiceItems(labels.toArray(new String[0]), -1, (dialog, which) -> {
                    AppData.getInstance().selectedQuickBooking = types.get(which);
                    // Choosing an item does not dismiss the dialog; it stays open until a
                    // successful pick or Cancel.
                    BookingHelper.goToAttract(this, pickMethod, null);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

    @Override
    public void onResult() {
        if (mListener != null)
            mListener.onResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a granted contacts-read request reopens the picker; a denial leaves the dialog as
        // it is.
        if (requestCode == MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            BookingHelper.showContactPicker(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Super runs first; then a cancelled result, missing data or a detached fragment stops
        // here.
        if (resultCode != Activity.RESULT_OK || data == null || getActivity() == null)
            return;

        if (requestCode == BookingHelper.PICK_CONTACT_REQUEST && data.getData() != null) {
            // try-with-resources closes the cursor on every path, including the early return
            // below.
            try (Cursor cursor = getActivity().getContentResolver().query(data.getData(), null, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst())
                    return;
                // Only the first row of the returned contact URI is read.
                AppData.getInstance().selectedPersonName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                AppData.getInstance().setSelectedPhoneNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            }
        } else if (requestCode == BookingHelper.PICK_CONTACT_PICKER_REQUEST) {
            List<Contact> contacts = (List<Contact>) data.getSerializableExtra("RESULT_CONTACT_DATA");
            // Exactly one contact is required. None or several shows the select-one alert and
            // keeps the dialog open.
            if (contacts == null || contacts.size() != 1) {
                DialogHelper.showAlertDialog(getActivity(), "", getString(R.string.select_one_contact));
                return;
            }
            AppData.getInstance().selectedPersonName = contacts.get(0).getDisplayName();
            AppData.getInstance().setSelectedPhoneNumber(AppData.getNumberForContactPickerContact(contacts.get(0)));
        } else {
            // Any other request code is ignored.
            return;
        }

        // Checked after both branches because a chosen contact can have no usable number; the
        // dialog then stays open for another try.
        if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
            DialogHelper.showAlertDialog(getActivity(), getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
            return;
        }
        ((MainActivity) getActivity()).getPINMessageAndShowActionSheet(AppData.getInstance().getSelectedPhoneNumber(),
                AppData.getInstance().selectedPersonName, AppData.getInstance().selectedCaseDate);
        // The listener is told only on this successful path, after the PIN request call returns.
        onResult();
        // Dismissing last keeps the fragment attached while getActivity is used above.
        dismiss();
    }
}
