package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import io.realm.Realm;

/** Job: the guard registers, opens the work list and sees the jobs of the estate's contract; the estate's reference data is synced into Realm. */
@RunWith(RobolectricTestRunner.class)
public class WorkItemListFragmentTest {

    @Test
    public void theGuardsWorkListShowsItsJobsAndSyncsTheEstatesData() throws Exception {
        GuardDevice.workList();

        // 26 jobs in the contract's work list.
        assertEquals(26, GuardDevice.rows().getAdapter().getItemCount());
        assertNotNull(SignedIn.withText(GuardDevice.rows(), "Visitor Entry"));
        Realm realm = Realm.getDefaultInstance();
        // Sync runs after the list shows, so this waits for all 13 lookup items and the contact.
        SignedIn.until(() -> realm.where(LookupItemContract.class).count() == 13
                && realm.where(ContactContract.class).equalTo("ContactNumber", "27825550102").count() == 1);
        assertEquals("Maintenance", realm.where(LookupItemContract.class).equalTo("Code", "MAINT").findFirst().realmGet$Name());
        // Realm.getDefaultInstance instances are counted per thread and must be closed.
        realm.close();
    }

    /** Job: the guard pulls the list down and chooses Refresh Data; the server's log holds that choice alone. */
    @Test
    public void pullingTheListDownRefreshesItsData() {
        GuardDevice.workList();
        // The finger drags down from the top of the list, as GuardDevice taps its rows.
        ViewGroup list = (ViewGroup) GuardDevice.rows().getParent();
        // y = 20 starts the drag near the top edge of the list.
        float x = list.getWidth() / 2f, y = 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 20 moves, 30 px and 20 ms apart: 600 px down over 400 ms; the finger lifts at 420 ms, at
        // the last point.
        for (int i = 1; i <= 20; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 30 * i, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, y + 600, 0));
        // The spinner settles; Robolectric runs its animation but not the view's end callback that a drawn frame makes.
        SignedIn.until(() -> list.getChildAt(1).getAnimation() == null);
        // Called only once the animation is cleared, as a drawn frame would call it, so the list
        // goes on past the pull.
        ReflectionHelpers.callInstanceMethod(list.getChildAt(1), "onAnimationEnd");

        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The positive button is Refresh Data.
        SignedIn.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        SignedIn.until(() -> LocalServer.received("logs").contains("Refresh Data"));
        // Only the chosen action reaches the log.
        assertFalse(LocalServer.received("logs").contains("Clear All Data"));
    }
}
