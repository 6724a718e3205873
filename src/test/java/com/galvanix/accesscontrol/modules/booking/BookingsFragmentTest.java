/*
 * Drives a signed-in member's bookings tab through three flows: inviting a visitor by number and
 * sharing the PIN by SMS, booking a group picked from the phone's contacts, and cancelling an
 * active PIN from the list. Each test taps rows and dialogs as a user would and uses until to wait
 * for the asynchronous screens. Channels are chosen by class through click. Results are read back
 * through pinFor from the PINs stored in the default Realm.
 */
package com.galvanix.accesscontrol.modules.booking;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.PhoneContacts;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingPinsAdapter;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.onegravity.contactpicker.core.ContactPickerActivity;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.ui.dialog.LookupListeItemDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.NotifyViaSheetFragment;
import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

/** Bookings tab: quick invites (job 12), group booking (13), active PINs (16). */
@RunWith(RobolectricTestRunner.class)
public class BookingsFragmentTest {

    private MainActivity activity;
    private BookingsFragment bookings;

    @Before
    public void setUp() throws Exception {
        SignedIn.member();
        activity = SignedIn.tab(R.string.bookings);
        // The fragment is added after the tab is selected, so setUp waits until the fragment
        // exists and has its view. Every test reads its recycler views.
        until(() -> (bookings = find(activity.getSupportFragmentManager(), BookingsFragment.class)) != null && bookings.getView() != null);
    }

    @Test
    public void invitesAVisitorByNumberAndSharesThePinBySms() {
        click(com.galvanix.accesscontrol.modules.booking.channels.InviteViaNumber.class);
        // Purpose of visit (contractors and pedestrians are on): Visitors.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("BookingPrebook") != null);
        // The purpose list belongs to the BookingPrebook dialog fragment. Its first row is tapped
        // once the list has laid out a child, and the number dialog is taken as the next dialog
        // shown after it.
        AlertDialog purpose = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BookingPrebook")).getDialog();
        until(() -> purpose.getListView().getChildAt(0) != null);
        SignedIn.tap(purpose.getListView().getChildAt(0));
        until(() -> ShadowDialog.getLatestDialog() != purpose);
        AlertDialog number = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_phone_number)).setText("0825550177");
        SignedIn.tap(number.getButton(DialogInterface.BUTTON_POSITIVE));

        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionSheet") != null);
        NotifyViaSheetFragment sheet = (NotifyViaSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("ActionSheet");
        // The invitation text reaches the sheet as its EXTRA_RESULT argument. The SMS check below
        // compares against this same string.
        String message = sheet.getArguments().getString("EXTRA_RESULT");
        assertTrue(message, message.contains("your access PIN for Dunkirk Estate"));

        // Sharing by SMS is called directly with the sheet's arguments. It returns null and starts
        // an ACTION_SENDTO intent. The number 0825550177 entered above is expected as
        // sms:+27825550177, with the leading 0 replaced by +27, and the text is expected in
        // sms_body.
        assertEquals(null, ShareManager.getInstance().getShareViaByTag("SMS").onShare(activity, sheet.getArguments()));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:+27825550177", sms.getDataString());
        assertEquals(message, sms.getStringExtra("sms_body"));
    }

    @Test
    public void booksAGroupOfVisitorsPickedFromTheAddressBook() {
        // Two contacts are added to the address book, and permission to read them is granted,
        // before the group channel is chosen, because the picker lists them.
        PhoneContacts.install("Lerato Mbeki", "0825550171", "Pieter Botha", "0825550172");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(com.galvanix.accesscontrol.modules.booking.channels.GroupBooking.class);

        // The multi-select picker lists the address book; the member checks all and confirms.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is started from the exact intent the bookings tab sent. Its select-all and
        // confirm menu items are clicked, and its result intent is fed back to MainActivity under
        // that same request.
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, pick).setup().get();
        shadowOf(picker).clickMenuItem(android.R.id.selectAll);
        shadowOf(picker).clickMenuItem(android.R.id.button1);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The booking is done once an alert titled with booking_successfull is shown. The list is
        // then fetched again so both visitors' PINs reach Realm.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && activity.getString(R.string.booking_successfull).contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        bookings.fetchQuickBookings();
        until(() -> pinFor("Lerato Mbeki") != null && pinFor("Pieter Botha") != null);
    }

    @Test
    public void cancelsAnActivePinFromTheList() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("cellphone", "0825550179");
        form.put("comments", "Sam Nkosi");
        // The PIN is created directly through the API, with the visitor's name as the comment, so
        // that pinFor can later find its entry by that name in the message.
        String pin = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Cases/CreatePIN"), form))
                .JSONObjectResult.getString("PIN");
        bookings.fetchQuickBookings();
        until(() -> pinFor("Sam Nkosi") != null);
        String caseId = pinFor("Sam Nkosi").getCaseID();

        // The member taps the PIN's row, chooses delete and confirms.
        BookingPinsAdapter adapter = (BookingPinsAdapter) bookings.rvActivePins.getAdapter();
        int row = -1;
        // The row is the adapter position whose case id matches. If several rows match, the last
        // one is kept.
        for (int i = 0; i < adapter.getItemCount(); i++) if (caseId.equals(adapter.getItem(i).getCaseID())) row = i;
        SignedIn.tapRow(bookings.rvActivePins, row);
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionSheet") != null);
        SignedIn.tap(activity.getSupportFragmentManager().findFragmentByTag("ActionSheet").requireView()
                .findViewById(R.id.btnQuickBookRowSelectActionSheetDelete));
        // The estate's cancel reasons are offered under the PIN the list read from the case id; the member picks one.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("LookupListeItemDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("LookupListeItemDialog").getView() != null);
        LookupListeItemDialog cancel = (LookupListeItemDialog) activity.getSupportFragmentManager().findFragmentByTag("LookupListeItemDialog");
        // The cancel dialog's title carries the PIN. It is expected to equal the PIN the API
        // returned when the case was created.
        assertEquals("Cancel Access Code: " + pin, cancel.tvTitle.getText().toString());
        until(() -> cancel.lvList.getChildAt(0) != null);
        SignedIn.tap(cancel.lvList.getChildAt(0));
        SignedIn.tap(cancel.btnPrimaryAction);

        // Cancelled on the server, so the refreshed list no longer holds it.
        until(() -> pinFor("Sam Nkosi") == null);
        bookings.fetchQuickBookings();
        until(() -> !bookings.viewBookingsSwipeContainer.isRefreshing());
        assertNull(pinFor("Sam Nkosi"));
    }

    /**
     * Returns the first stored PIN not marked for delete whose message contains the visitor's
     * name, or null if there is none.
     */
    private static BookingPin pinFor(String visitor) {
        for (BookingPin p : Realm.getDefaultInstance().where(BookingPin.class).equalTo("isMarkedForDelete", false).findAll())
            if (p.getMessage() != null && p.getMessage().contains(visitor)) return p;
        return null;
    }

    /**
     * Taps the first channel row that is an instance of the given class. Fails the test if the tab
     * lists no such channel.
     */
    private void click(Class<? extends BookingChannel> type) {
        com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter adapter =
                (com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter) bookings.rvBookingChannels.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (type.isInstance(adapter.getChannels().get(i))) {
                SignedIn.tapRow(bookings.rvBookingChannels, i);
                return;
            }
        }
        throw new AssertionError("channel not shown: " + type.getSimpleName());
    }
}
