package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.models.RegularVisitorContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;

/** Set a regular visitor's schedule (job 19): add Saturday to Grace's days and save. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Test
    public void addsADayToARegularsScheduleAndSavesIt() throws Exception {
        SignedIn.member();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null
                && visitors[0].mVisitorAdapter.getData().size() > 0);
        RecyclerView list = visitors[0].requireView().findViewById(R.id.rvVisitors);
        int i = 0;
        while (!"Grace Mokoena".equals(visitors[0].mVisitorAdapter.getItem(i).realmGet$VisitorName())) i++;
        int row = i;
        until(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        ScheduleFragment[] schedule = new ScheduleFragment[1];
        until(() -> (schedule[0] = find(activity.getSupportFragmentManager(), ScheduleFragment.class)) != null && schedule[0].isResumed());
        schedule[0].requireView().findViewById(R.id.dVisitorRepeat).performClick();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) days.findViewById(R.id.ScheduleSaturday)).setChecked(true);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        schedule[0].requireView().findViewById(R.id.btnSubmitRequest).performClick();

        // Saved on the server and kept on the phone; the member is offered to notify the visitor.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != days && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(activity.getString(R.string.notify_regular).contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        RegularVisitorContract grace = Realm.getDefaultInstance().where(RegularVisitorContract.class).equalTo("VisitorName", "Grace Mokoena").findFirst();
        assertTrue(grace.realmGet$VisitorSchedule().realmGet$Saturday());
    }
}
