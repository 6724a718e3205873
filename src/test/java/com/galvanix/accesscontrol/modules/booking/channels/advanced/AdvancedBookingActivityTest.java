package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.PhoneContacts;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.AdvancedBooking;
import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Advanced booking (job 14): dates, visitor type, a contact from the address book, the PIN shared by SMS. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedBookingActivityTest {

    @Test
    public void booksAVisitorFromTheAddressBookAndSendsThePinBySms() throws Exception {
        SignedIn.member();
        PhoneContacts.install("Nomsa Dube", "0825550181");
        MainActivity main = SignedIn.tab(R.string.bookings);
        BookingsFragment[] bookings = new BookingsFragment[1];
        until(() -> (bookings[0] = SignedIn.find(main.getSupportFragmentManager(), BookingsFragment.class)) != null && bookings[0].getView() != null);
        BookingChannelAdapter channels = (BookingChannelAdapter) bookings[0].rvBookingChannels.getAdapter();
        int i = 0;
        while (!(channels.getChannels().get(i) instanceof AdvancedBooking)) i++;
        BookingChannel.ViewHolder row = channels.onCreateViewHolder(bookings[0].rvBookingChannels, 0);
        channels.onBindViewHolder(row, i);
        row.itemView.performClick();

        AdvancedBookingActivity form = Robolectric.buildActivity(AdvancedBookingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pick(form.bookingVisitorType, "Visitor");
        pick(form.selectContactsVia, "Contact");
        pick(form.shareBookingVia, "SMS");
        form.findViewById(R.id.done).performClick();

        // The system contact picker hands back the visitor's number row.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PhoneContacts.phoneRow(0)));

        until(form::isFinishing);
        Intent sms = shadowOf(form).getNextStartedActivity();
        assertEquals("sms:+27825550181", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("Nomsa Dube, your access PIN for Dunkirk Estate"));
    }

    @Test
    public void theFormShowsItsFieldsByNameAndHidesWhatTheEstateDoesNotOffer() throws Exception {
        SignedIn.member();
        AdvancedBookingActivity form = Robolectric.buildActivity(AdvancedBookingActivity.class).setup().get();
        assertEquals("Visitor type", form.bookingVisitorType.getHint().toString());
        assertFalse(form.cbMultiEntryPin.isShown()); // the estate offers no multi-entry PINs
    }

    /** The member opens the drop-down and taps the option with this label. */
    private static void pick(AutoCompleteTextView field, String label) {
        ListAdapter options = field.getAdapter();
        for (int i = 0; i < options.getCount(); i++)
            if (label.equalsIgnoreCase(options.getItem(i).toString())) field.setText(options.getItem(i).toString(), false);
        assertEquals(label.toLowerCase(), field.getText().toString().toLowerCase());
    }
}
