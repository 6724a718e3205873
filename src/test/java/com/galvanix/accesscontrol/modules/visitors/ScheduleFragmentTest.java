package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** Set a regular visitor's schedule (job 19): turn on biometric access, add Saturday to Grace's days, move her end date, and save (a number the code calls invalid is refused first); share her saved schedule's PIN by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Test
    public void addsADayToARegularsScheduleAndSavesIt() throws Exception {
        SignedIn.member();
        SignedIn.allowThePanicTab();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        ScheduleFragment schedule = openGrace(activity);
        // Biometric access on, her photo offers the upload of a new one; the member closes it.
        SignedIn.tap(schedule.requireView().findViewById(R.id.chkEnableBiometricAccess));
        SignedIn.tap(schedule.requireView().findViewById(R.id.ivVisitorFacialEnrollmentPhoto));
        // The upload dialog is a fragment tagged ActionDialog; its view must exist before it is
        // searched.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").getView() != null);
        View upload = activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").requireView();
        assertTrue(SignedIn.withText(upload, "Profile Picture Upload") != null);
        SignedIn.tap(upload.findViewById(R.id.btnActionDialogCancel));
        // Waits until the cancel has removed the dialog, so later taps reach the schedule.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") == null);
        // A simple schedule: the day-by-day times are not shown.
        assertFalse(schedule.requireView().findViewById(R.id.dMondayTimeSchedule).isShown());
        // Nothing fills or reads a purpose of visit: none is asked.
        assertFalse(schedule.requireView().findViewById(R.id.dVisitPurposes).isShown());
        // The fields lie below the window: the finger scrolls the screen to each.
        View repeat = schedule.requireView().findViewById(R.id.dVisitorRepeat);
        SignedIn.tap(repeat);
        SignedIn.tap(repeat); // the first touch focuses the field, the second opens it
        // The latest alert dialog is the day picker that the second tap opened.
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        SignedIn.tap(days.findViewById(R.id.ScheduleSaturday));
        SignedIn.tap(days.getButton(DialogInterface.BUTTON_POSITIVE));
        // Her schedule's end, 1 January 2030, moves to the 15th on the calendar.
        View end = schedule.requireView().findViewById(R.id.etEndDate);
        SignedIn.tap(end);
        SignedIn.tap(end);
        // The day dialog stays the latest until the calendar opens, so the wait needs another
        // dialog that shows a "15".
        until(() -> ShadowDialog.getLatestDialog() != days && SignedIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "15") != null);
        View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignedIn.tap(SignedIn.withText(calendar, "15"));
        // The confirm button belongs to the Material library's date picker, so its id comes from
        // that library's R.
        SignedIn.tap(calendar.findViewById(com.google.android.material.R.id.confirm_button));
        // the visitor's number, the lowest field, is reached too
        EditText number = schedule.requireView().findViewById(R.id.etVisitorNumber);
        SignedIn.tap(number);
        // Focus shows the screen scrolled the lowest field into sight and the tap reached it.
        assertTrue(number.isFocused());
        // A number the code calls invalid is refused: the error shows, nothing reaches the server, no notice is offered.
        number.setText("08217");
        View submit = schedule.requireView().findViewById(R.id.btnSubmitRequest);
        SignedIn.tap(submit);
        until(() -> SignedIn.withText(activity.getWindow().getDecorView(), "Invalid Visitor Number: 08217") != null);
        // The stub server's regulars log must hold no request carrying the refused number.
        assertFalse(LocalServer.received("regulars").contains("08217"));
        SignedIn.assertNoDialogShows(activity.getString(R.string.notify_regular));
        number.setText("27825550170"); // her own number again
        Thread.sleep(300); // the save button takes one tap in 300 ms (wall clock)
        SignedIn.tap(submit);

        // Saved on the server and kept on the phone; the member is offered to notify the visitor.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != days && ShadowAlertDialog.getLatestAlertDialog() != null);
        // The title must be the notify prompt, and the message must end with the saved number.
        assertTrue(activity.getString(R.string.notify_regular).contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("27825550170"));
        // Read from the phone's Realm store; findFirst gives null if no visitor of that name is
        // kept.
        RegularVisitorContract grace = Realm.getDefaultInstance().where(RegularVisitorContract.class).equalTo("VisitorName", "Grace Mokoena").findFirst();
        assertTrue(grace.realmGet$VisitorSchedule().realmGet$Saturday());
        assertTrue(grace.realmGet$VisitorSchedule().realmGet$Biometric());
        // The bound is her old end date, at midnight UTC, in epoch milliseconds; any later end
        // date passes.
        assertTrue(grace.realmGet$VisitorSchedule().realmGet$EndDate().getTime() > 1893456000000L);
    }

    @Test
    public void sharingASavedScheduleTextsTheRegularHerPin() throws Exception {
        SignedIn.member();
        SignedIn.allowThePanicTab();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        ScheduleFragment schedule = openGrace(activity);

        // Share on her saved schedule, then SMS on the sheet: the text to her number holds her PIN.
        SignedIn.tap(schedule.requireView().findViewById(R.id.btnShare)); // the "Share" button, which the binding wires to onShare
        View[] sms = new View[1];
        until(() -> schedule.getParentFragmentManager().findFragmentByTag("ActionSheet") != null
                && (sms[0] = SignedIn.withText(schedule.getParentFragmentManager().findFragmentByTag("ActionSheet").requireView(), "SMS")) != null);
        SignedIn.tap(sms[0]);
        Intent text = shadowOf(activity).getNextStartedActivity();
        // The SMS goes to her number in international form, with a leading plus.
        assertEquals("sms:+27825550170", text.getDataString());
        // The body doubles as the assertion message, so a failure shows the text sent.
        assertTrue(text.getStringExtra("sms_body"), text.getStringExtra("sms_body").contains("40417"));
    }

    @Test
    public void contactsWithThePermissionGrantedOpensTheContactPicker() throws Exception {
        SignedIn.member();
        SignedIn.allowThePanicTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        ScheduleFragment schedule = openGrace(activity);

        shadowOf(activity).clearNextStartedActivities(); // what the main screen started on its own (permission requests)
        SignedIn.tap(schedule.requireView().findViewById(R.id.btnContacts));
        // Null if the tap started nothing, and the next line then throws.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    /** Grace's row tapped on the Regulars tab: her schedule, once it is on screen. */
    private static ScheduleFragment openGrace(MainActivity activity) {
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        // Waits until the regulars are in the adapter, since the search below walks its items.
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null
                && visitors[0].mVisitorAdapter.getData().size() > 0);
        RecyclerView list = visitors[0].requireView().findViewById(R.id.rvVisitors);
        int i = 0;
        while (!"Grace Mokoena".equals(visitors[0].mVisitorAdapter.getItem(i).realmGet$VisitorName())) i++;
        // The loop above needs Grace in the list; without her, getItem runs past the end.
        SignedIn.tapRow(list, i);

        ScheduleFragment[] schedule = new ScheduleFragment[1];
        // Resumed, so her schedule's view is built and takes taps.
        until(() -> (schedule[0] = find(activity.getSupportFragmentManager(), ScheduleFragment.class)) != null && schedule[0].isResumed());
        return schedule[0];
    }
}
