/*
 * Drives inbox messages under Robolectric against the test server. MessageActivity opened by a
 * message GUID fetches and shows the message, records a Yes response on the server and marks the
 * message deleted in Realm. A message opened from InboxFragment shows a ticket link the server
 * serves and a date in its body that opens the calendar sheet on that day, and that date's Create
 * Event action writes an event into the phone's one calendar and opens the calendar editor.
 * tapText turns a phrase of a TextView into a point from the view's layout so SignedIn.touch lands
 * on it, which is why the date tests draw natively.
 */
package com.galvanix.accesscontrol.modules.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.Layout;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.lib.ui.dialog.CalendarSheetFragment;
import com.galvanix.accesscontrol.modules.inbox.api.MessageAPI;
import com.galvanix.accesscontrol.modules.inbox.model.MessageRepository;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Messages are fetched by these GUIDs; the subjects checked below show which message each one
     * opens.
     */
    private static final String GATE_MOTOR = "0a9d8c7b-6666-4f5e-9d4c-000000000101";
    private static final String POOL_CLOSED = "0a9d8c7b-6666-4f5e-9d4c-000000000102";
    private static final String STREET_LIGHT = "0a9d8c7b-6666-4f5e-9d4c-000000000105";

    @Test
    public void aMessageIsFetchedShownAndAnswered() throws Exception {
        SignedIn.member();
        // The activity gets only the GUID extra, so it must fetch the message itself.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("MESSAGE_GUID_EXTRA", GATE_MOTOR);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        SignedIn.until(() -> "Gate motor repair".contentEquals(activity.tvSubject.getText()));

        Button yes = activity.findViewById(R.id.btn_yes);
        assertEquals("Yes", yes.getText().toString());
        assertTrue(yes.isShown());
        SignedIn.tap(yes);
        // After Yes the chosen option replaces the buttons: the response text shows and the button
        // row is gone.
        SignedIn.until(() -> "Yes".contentEquals(activity.tv_response_selected.getText()));
        assertEquals(View.VISIBLE, activity.tv_response_selected.getVisibility());
        assertEquals(View.GONE, activity.responseButtonsLayout.getVisibility());
        assertFalse(yes.isShown());
        // The server's copy of the message now has Yes as its selected response.
        assertEquals("Yes", SignedIn.await(MessageAPI.fetchMessage(GATE_MOTOR)).JSONObjectResult.getString("ResponseOptionSelected"));

        // a message that asks for no response shows no buttons
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("MESSAGE_GUID_EXTRA", POOL_CLOSED);
        MessageActivity notice = Robolectric.buildActivity(MessageActivity.class, plain).setup().get();
        SignedIn.until(() -> "Pool closed".contentEquals(notice.tvSubject.getText()));
        assertFalse(notice.findViewById(R.id.btn_yes).isShown());
        assertFalse(notice.findViewById(R.id.btn_no).isShown());

        // Deleting finishes the activity and flags the stored message rather than removing it,
        // since findFirst still finds it below.
        SignedIn.tap(activity.ivDelete);
        assertTrue(activity.isFinishing());
        // try-with-resources closes the Realm instance opened here.
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(InboxMessage.class).equalTo("messageGuid", GATE_MOTOR).findFirst().isMarkedAsDeleted());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text is laid out as drawn, so a finger on the date lands on it
    public void aMessagesTicketLinkAndDateOpenFromTheInbox() throws Exception {
        SignedIn.member();
        MutableLiveData<NetworkResponse> stored = new MutableLiveData<>();
        // The message is fetched through MessageRepository before the inbox is shown, so the list
        // can include it.
        new MessageRepository().fetchMessage(STREET_LIGHT, stored);
        SignedIn.until(() -> stored.getValue() != null);
        InboxFragment inbox = FragmentHost.show(new InboxFragment());
        // The list is taken as the inbox view's second child.
        RecyclerView messages = (RecyclerView) ((android.view.ViewGroup) inbox.requireView()).getChildAt(1);
        SignedIn.until(() -> {
            messages.requestLayout(); // as the window lays the list out
            // Each check advances the main looper by 100 ms so layout passes and the adapter's
            // updates run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return SignedIn.withText(messages, "Street light repair") != null;
        });
        // findContainingItemView climbs from the matched text to its row, which takes the tap.
        SignedIn.tap(messages.findContainingItemView(SignedIn.withText(messages, "Street light repair")));
        Intent open = shadowOf(inbox.requireActivity()).getNextStartedActivity();
        // The inbox passes the whole message as a parcelable MESSAGE_EXTRA, unlike the GUID extra
        // used by the other tests.
        assertEquals(STREET_LIGHT, open.<InboxMessage>getParcelableExtra("MESSAGE_EXTRA").getMessageGuid());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        SignedIn.until(() -> "Street light repair".contentEquals(activity.tvSubject.getText()));

        // the ticket link opens the ticket's page, which the server serves
        SignedIn.tap(activity.findViewById(R.id.ivLink));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link points at the local test server's page for the message's ticket.
        assertEquals("http://127.0.0.1:8765/SupportTickets/Ticket/1001", link.getDataString());
        assertTrue(SignedIn.await(HttpClientHelper.volleyGET(link.getDataString())).StringResult.contains("Street light out at 12 Heron Way"));

        // a tap on the date in the body offers the calendar, which opens on that day (the phone keeps the estate's time)
        java.util.TimeZone phone = java.util.TimeZone.getDefault();
        // The default time zone is switched for the date tap and restored in finally, so later
        // tests keep the original zone even when an assertion fails.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Africa/Johannesburg"));
        try {
            tapText(activity.tvBody, "2027-03-16 09:30");
            // The date tap adds a sheet under the tag CalendarActionSheet; its dialog may not
            // exist yet, hence the wait below.
            CalendarSheetFragment offer = (CalendarSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("CalendarActionSheet");
            SignedIn.until(() -> offer.getDialog() != null && SignedIn.withText(offer.getDialog().getWindow().getDecorView(), "Show On Calendar") != null);
            SignedIn.tap(SignedIn.withText(offer.getDialog().getWindow().getDecorView(), "Show On Calendar"));
            MaterialDatePicker<?> picker = SignedIn.find(activity.getSupportFragmentManager(), MaterialDatePicker.class);
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(java.util.TimeZone.getTimeZone("UTC")); // the picker holds its day as UTC midnight
            assertEquals("2027-03-16", day.format(picker.getSelection()));
        } finally {
            java.util.TimeZone.setDefault(phone);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text is laid out as drawn, so a finger on the date lands on it
    public void aMessagesDateBecomesAnEventInThePhonesCalendar() throws Exception {
        SignedIn.member();
        // Both calendar permissions are granted so the event can be read and written without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        // The phone holds one calendar that takes events.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(java.util.Arrays.asList(CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.NAME, CalendarContract.Calendars.CALENDAR_COLOR));
        // One row: calendar id 7, with its account and display names and colour 0.
        calendars.setResults(new Object[][]{{7L, "anna@example.com", "Anna", "Anna", 0}});
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Queries on the calendars URI now return this cursor.
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("MESSAGE_GUID_EXTRA", STREET_LIGHT);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        SignedIn.until(() -> "Street light repair".contentEquals(activity.tvSubject.getText()));

        tapText(activity.tvBody, "2027-03-16 09:30");
        CalendarSheetFragment offer = (CalendarSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("CalendarActionSheet");
        SignedIn.until(() -> offer.getDialog() != null && SignedIn.withText(offer.getDialog().getWindow().getDecorView(), "Create Event") != null);
        SignedIn.tap(SignedIn.withText(offer.getDialog().getWindow().getDecorView(), "Create Event"));

        // The event written is the message's, at its date, in the phone's calendar; the calendar's editor opens on it too.
        java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The last insert recorded by the shadow resolver is the event just written.
        android.content.ContentValues event = resolver.getInsertStatements().get(resolver.getInsertStatements().size() - 1).getContentValues();
        // DTSTART, formatted in the default zone, must give back the tapped date and time to the
        // minute.
        assertEquals("2027-03-16 09:30", minute.format(event.getAsLong(CalendarContract.Events.DTSTART)));
        // The event's title is the whole body text.
        assertEquals(activity.tvBody.getText().toString(), event.getAsString(CalendarContract.Events.TITLE));
        // CALENDAR_ID 7 is the id of the cursor's only calendar.
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        // The editor opens as ACTION_INSERT, with its begin time at the same minute as the event.
        assertEquals(Intent.ACTION_INSERT, editor.getAction());
        assertEquals("2027-03-16 09:30", minute.format(editor.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)));
    }

    /** A finger's tap on these words of the text view, where its layout draws them. */
    private static void tapText(android.widget.TextView view, String words) {
        // Idling first lets pending layout finish, so getLayout returns the drawn layout.
        shadowOf(Looper.getMainLooper()).idle();
        Layout layout = view.getLayout();
        // middle is the offset of the phrase's middle character, e.g. a 16-character phrase found
        // at index 10 gives 10 + 8 = 18; the line holding that offset is looked up from the
        // layout.
        int middle = view.getText().toString().indexOf(words) + words.length() / 2, line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's window position and padding are added to the layout's coordinates; y is the
        // middle of the line between its top and bottom.
        float x = at[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        float y = at[1] + view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        SignedIn.touch(view, x, y);
    }
}
