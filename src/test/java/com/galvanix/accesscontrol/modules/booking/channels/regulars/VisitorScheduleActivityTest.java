/*
 * Drives VisitorScheduleActivity's start-date picker and its save button. The first test picks
 * yesterday, expects the future_date_message alert and an unchanged start, then confirms that OK
 * reopens the picker and that tomorrow is taken and shown as dd/MM/yyyy. The second posts a sticky
 * VisitorArrayItemEvent before the activity is built so it opens on that visitor, saves, and
 * expects the server's refusal in an alert. datePicker finds the DatePicker in a dialog's view
 * tree by a depth-first search.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItemEvent;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** A regular visitor's schedule: its start and end dates picked on the calendar, and saving it. */
@RunWith(RobolectricTestRunner.class)
public class VisitorScheduleActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's screen, on which the picker's calendar and its buttons fit
    public void aStartBeforeTodayIsRefusedAndTheScheduleKeepsItsStart() throws Exception {
        SignedIn.member();
        VisitorScheduleActivity schedule = Robolectric.buildActivity(VisitorScheduleActivity.class).setup().get();
        TextView start = schedule.findViewById(R.id.tvScheduleStartDate);
        // Before any pick the start shows today's date, kept to compare after the refusal.
        String today = start.getText().toString();

        // Tapping the start-date row opens the date picker dialog.
        SignedIn.tap(schedule.findViewById(R.id.lScheduleStartDate));
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls back across month and year ends, so yesterday is always the previous
        // day.
        yesterday.add(Calendar.DATE, -1);
        // The dialog's picker is set through updateDate; MONTH is zero-based in both Calendar and
        // DatePicker, so it passes straight through.
        datePicker(picker.getWindow().getDecorView()).updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // The dialog's OK button is found by its text.
        SignedIn.tap(SignedIn.withText(picker.getWindow().getDecorView(), "OK"));

        // The member is told to pick a later day; the start shown stays today.
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(schedule.getString(R.string.future_date_message), shadowOf(refused).getMessage().toString());
        assertEquals(today, start.getText().toString());

        // OK on the message opens the calendar again, and tomorrow is taken.
        SignedIn.tap(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        // OK on the refusal opens a fresh picker, which is now the latest dialog.
        Dialog again = ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        datePicker(again.getWindow().getDecorView()).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        SignedIn.tap(SignedIn.withText(again.getWindow().getDecorView(), "OK"));
        // The start now shows tomorrow as dd/MM/yyyy, e.g. day 5 of March shows as 05/03 followed
        // by the year.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(tomorrow.getTime()), start.getText().toString());
    }

    @Test
    public void aScheduleTheServerTurnsDownShowsItsMessageInsteadOfTheNotifyPrompt() throws Exception {
        SignedIn.member();
        // Lindiwe was taken off the member's regulars after her schedule was opened, so the server turns the save down
        VisitorArrayItem lindiwe = new VisitorArrayItem();
        lindiwe.VisitorName = "Lindiwe Zulu";
        lindiwe.PersonIdentifier = "9203030009088";
        lindiwe.ContactNumber = "27825550151";
        lindiwe.VisitorSchedule = new VisitorSchedule();
        lindiwe.VisitorSchedule.StartDate = new Date();
        lindiwe.VisitorSchedule.EndDate = new Date();
        lindiwe.VisitorSchedule.VehicleRegNo = "CA 123456";
        lindiwe.VisitorSchedule.Comments = "Hi Lindiwe Zulu, your access PIN for Dunkirk Estate is 40419.";
        // postSticky keeps the event for subscribers that register later, so the activity built
        // next still receives it.
        EventBus.getDefault().postSticky(new VisitorArrayItemEvent(lindiwe));
        VisitorScheduleActivity schedule = Robolectric.buildActivity(VisitorScheduleActivity.class).setup().get();

        // Saving sends the schedule of a visitor the server no longer lists.
        SignedIn.tap(schedule.findViewById(R.id.btnEditRegularSave));
        SignedIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Regular visitor not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Depth-first search of the view tree for the first DatePicker, in child order; null when
     * there is none.
     */
    private static DatePicker datePicker(View root) {
        if (root instanceof DatePicker) return (DatePicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match anywhere below a child returns at once, so later children are
                // not searched.
                DatePicker found = datePicker(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
