/*
 * Exercises the advanced booking form end to end: from the bookings tab to the form, through the
 * system contact picker, to the SMS intent carrying the PIN, then checks the case the server
 * stores for that PIN. A second test asks AppData for the PIN message directly, and a third checks
 * a field's hint and the multi-entry PIN checkbox for the tester's contract. In both booking tests
 * the PIN is cut from the message text with a regular expression and looked up through
 * Cases/GetCase.
 */
package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.PhoneContacts;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.AdvancedBooking;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Advanced booking (job 14): dates, visitor type, a contact from the address book, the PIN shared by SMS. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedBookingActivityTest {

    @Test
    public void booksAVisitorFromTheAddressBookAndSendsThePinBySms() throws Exception {
        SignedIn.member();
        // One contact is put in the phone's address book; the picker's result later points at its
        // first phone row.
        PhoneContacts.install("Nomsa Dube", "0825550181");
        MainActivity main = SignedIn.tab(R.string.bookings);
        // A one-element array lets the lambda given to until store the fragment it found.
        BookingsFragment[] bookings = new BookingsFragment[1];
        until(() -> (bookings[0] = SignedIn.find(main.getSupportFragmentManager(), BookingsFragment.class)) != null && bookings[0].getView() != null);
        BookingChannelAdapter channels = (BookingChannelAdapter) bookings[0].rvBookingChannels.getAdapter();
        int i = 0;
        while (!(channels.getChannels().get(i) instanceof AdvancedBooking)) i++;
        SignedIn.tapRow(bookings[0].rvBookingChannels, i);

        // The form is built from the intent MainActivity started, so it gets the extras a real tap
        // passes.
        AdvancedBookingActivity form = Robolectric.buildActivity(AdvancedBookingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SignedIn.pick(form.bookingVisitorType, "Visitor");
        SignedIn.pick(form.selectContactsVia, "Contact");
        SignedIn.pick(form.shareBookingVia, "SMS");
        // The unit's limits (10 adults, 5 minors) bound the pickers; the member books 2 adults and a minor.
        assertEquals(10, form.noOfAdults.getMaxValue());
        assertEquals(5, form.noOfMinors.getMaxValue());
        form.noOfAdults.setValue(2);
        form.noOfMinors.setValue(1);
        // Done starts the contact picker rather than booking at once.
        SignedIn.tap(form.findViewById(R.id.done));

        // The system contact picker hands back the visitor's number row.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // receiveResult hands the contact's phone row back as the picker's OK result.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PhoneContacts.phoneRow(0)));

        // The form finishes once the booking is made and the SMS is handed off.
        until(form::isFinishing);
        Intent sms = shadowOf(form).getNextStartedActivity();
        // The local number 0825550181 is sent in international form, +27 replacing the leading 0.
        assertEquals("sms:+27825550181", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("Nomsa Dube, your access PIN for Dunkirk Estate"));
        // The case the server holds for the texted PIN lets in the adults and minors picked.
        String text = sms.getStringExtra("sms_body");
        Map<String, String> pin = new HashMap<>();
        // The expression keeps the digits between " is " and the next comma, so "... is 12345,
        // ..." gives 12345; (?s) lets .* run across line breaks.
        pin.put("pin", text.replaceAll("(?s).* is (\\d+),.*", "$1"));
        JSONObject booked = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Cases/GetCase"), pin)).JSONObjectResult;
        assertEquals(2, booked.getInt("TotalAdults"));
        assertEquals(1, booked.getInt("TotalMinors"));
        // The booking is not made permanent, so it is not a multi-entry PIN.
        assertFalse(booked.getBoolean("Permanent"));
    }

    @Test
    public void aPinAskedForAnAdvancedBookingLetsInItsAdultsAndMinors() throws Exception {
        SignedIn.member();
        AdvancedBookingActivity form = Robolectric.buildActivity(AdvancedBookingActivity.class).setup().get();
        String[] message = new String[1];
        // Two adults, one minor, start and end both now, not permanent; the callback gets the
        // number and the text, and only the text is kept.
        AppData.getInstance().getPINMessageFromServer(form, "0825550181", "Nomsa Dube", new Date(), new Date(), 2, 1, false, (number, text) -> message[0] = text);
        until(() -> message[0] != null);
        Map<String, String> pin = new HashMap<>();
        pin.put("pin", message[0].replaceAll("(?s).* is (\\d+),.*", "$1"));
        JSONObject booked = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Cases/GetCase"), pin)).JSONObjectResult;
        assertEquals(2, booked.getInt("TotalAdults"));
        assertEquals(1, booked.getInt("TotalMinors"));
    }

    @Test
    public void theFormShowsItsFieldsByNameAndTheMultiEntryPinRowTheMembersContractOffers() throws Exception {
        // The TESTER member's contract is the one whose form offers multi-entry PINs.
        SignedIn.member(SignedIn.TESTER);
        AdvancedBookingActivity form = Robolectric.buildActivity(AdvancedBookingActivity.class).setup().get();
        // The hint sits on the TextInputLayout two parents above the field, so the label is read
        // there.
        assertEquals("Visitor type", ((TextInputLayout) ((View) form.bookingVisitorType.getParent()).getParent()).getHint().toString());
        assertTrue(form.cbMultiEntryPin.isShown()); // the tester's contract offers multi-entry (permanent) PINs
    }
}
