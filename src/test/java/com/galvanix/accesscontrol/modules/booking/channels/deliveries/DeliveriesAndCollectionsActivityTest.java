/*
 * Drives the delivery booking form end to end in Robolectric against the test server: `openForm`
 * finds the Deliveries & Collections channel on the bookings tab and builds the activity from the
 * intent that tap starts. The first test fills the form, reads the PIN from the confirmation
 * dialog and fetches the stored case by that PIN. The second test picks a start date twice through
 * `pickStartDate` and checks the field shows the second one. Both tests need a signed-in member
 * before the bookings tab opens.
 */
package com.galvanix.accesscontrol.modules.booking.channels.deliveries;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.DeliveryAndCollectionBooking;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** Book a delivery (job 15): purpose of visit, company, reference, dates; the PIN is shown. */
@RunWith(RobolectricTestRunner.class)
public class DeliveriesAndCollectionsActivityTest {

    @Test
    public void booksADeliveryAndShowsItsPin() throws Exception {
        SignedIn.member();
        // The form can only be opened after sign-in, so `member()` must run before the tab is
        // shown.
        MainActivity main = SignedIn.tab(R.string.bookings);
        // The estate's purposes of visit arrive with the lookups the main screen loads.
        until(() -> LookupItemRepository.LookUpPurposeOfVisit().length > 0);
        // The lookup wait must come first; the purpose list is filled from those lookups, so
        // opening it earlier could show no "Delivery" entry.
        DeliveriesAndCollectionsActivity form = openForm(main);
        SignedIn.tap(form.purposeOfVisit);
        AlertDialog purposes = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's list fills asynchronously, so the test waits for the row before tapping it.
        until(() -> SignedIn.withText(purposes.getListView(), "Delivery") != null);
        SignedIn.tap(SignedIn.withText(purposes.getListView(), "Delivery"));
        // Each field is tapped before its text is set, as a user would focus it first.
        SignedIn.tap(form.companyName);
        form.companyName.setText("Swift Couriers");
        SignedIn.tap(form.referenceNumber);
        form.referenceNumber.setText("WB-4471");
        SignedIn.tap(form.doneButton);

        // The purposes picker is still the latest dialog until the confirmation replaces it, so
        // the wait requires a different, non-null dialog.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != purposes && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(done).getMessage().toString();
        assertTrue(message, message.contains("Hi Swift Couriers, your access PIN for Dunkirk Estate"));
        // The case the server holds names the company and its reference.
        JSONObject booked = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Cases/GetCase"),
                java.util.Collections.singletonMap("pin", message.replaceAll("(?s).* is (\\d+),.*", "$1")))).JSONObjectResult;
        assertEquals("Swift Couriers", booked.getString("CompanyName"));
        assertEquals("WB-4471", booked.getString("ReferenceNumber"));
        // Accepting the confirmation should close the form and report success to the caller.
        SignedIn.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void aStartDateCanBeMovedBackToTomorrowAfterALaterOneWasPicked() throws Exception {
        SignedIn.member();
        MainActivity main = SignedIn.tab(R.string.bookings);
        DeliveriesAndCollectionsActivity form = openForm(main);

        // The member picks a start ten days ahead, then thinks better of it and picks tomorrow.
        Calendar day = Calendar.getInstance();
        // The field keeps its current date as a `Date` tag, which is the starting point for both
        // picks.
        day.setTime((Date) form.startDate.getTag());
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickStartDate(form, day);
        // Ten days ahead and then nine back leaves the date one day after the one the field
        // started with.
        day.add(Calendar.DAY_OF_MONTH, -9);
        pickStartDate(form, day);

        // The expected text drops the time of day by rebuilding the date from year, month and day,
        // then formats it with the default locale's date style, the same format the field is
        // expected to show.
        assertEquals(DateFormat.getDateInstance().format(new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).getTime()),
                form.startDate.getText().toString());
    }

    /** The Deliveries & Collections channel tapped on the bookings tab: its form. */
    private static DeliveriesAndCollectionsActivity openForm(MainActivity main) {
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        BookingsFragment[] bookings = new BookingsFragment[1];
        until(() -> (bookings[0] = SignedIn.find(main.getSupportFragmentManager(), BookingsFragment.class)) != null && bookings[0].getView() != null);
        BookingChannelAdapter channels = (BookingChannelAdapter) bookings[0].rvBookingChannels.getAdapter();
        int i = 0;
        while (!(channels.getChannels().get(i) instanceof DeliveryAndCollectionBooking)) i++;
        SignedIn.tapRow(bookings[0].rvBookingChannels, i);
        // Robolectric records started activities without launching them, so the form is built here
        // from the intent the tap produced.
        return Robolectric.buildActivity(DeliveriesAndCollectionsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void pickStartDate(DeliveriesAndCollectionsActivity form, Calendar day) throws InterruptedException {
        Thread.sleep(2100); // the field takes a new tap two seconds after the last, by the wall clock
        // The dialog shown before this pick is remembered so the wait below accepts only a newly
        // opened picker and not the one from the previous call.
        Dialog before = ShadowDialog.getLatestDialog();
        if (!form.startDate.isFocused()) SignedIn.tap(form.startDate); // the first tap puts the field in focus
        SignedIn.tap(form.startDate);
        until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog() != before);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the date on the picker and pressing its positive button delivers the choice to
        // the form as a user's pick would.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        SignedIn.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper runs the date-set callback so the field's text is updated before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
