/*
 * Shows the comparison dialog from a plain FragmentActivity and checks two lifecycle cases. After
 * the activity is recreated, the fragment manager must hold the dialog under the tag
 * "ActionDialog" and still show it. After a pause, stop, restart and resume cycle, a second show()
 * on the same instance must still leave one fragment showing. The main looper is idled after each
 * step so the queued fragment work runs before the next step.
 */
package com.galvanix.openitemsdk.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: the guard compares two pictures side by side in a dialog and picks an action. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemComparisonDialogTest {

    @Test
    public void theDialogStaysOnScreenWhenTheDeviceIsTurned() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new OpenItemComparisonDialog.Builder(screen.get()).setTitle("Same person?").create().show();
        // Idling runs the queued show transaction, so the dialog is attached before recreate()
        // destroys the activity.
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // A null here means the fragment manager did not restore the dialog under the
        // "ActionDialog" tag after recreation.
        OpenItemComparisonDialog rebuilt = (OpenItemComparisonDialog) screen.get().getSupportFragmentManager().findFragmentByTag("ActionDialog");
        assertNotNull(rebuilt);
        assertTrue(rebuilt.getDialog().isShowing());
    }

    @Test
    public void showingTheSameDialogAgainAfterTheAppWasInTheBackgroundKeepsItOnScreen() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        OpenItemComparisonDialog dialog = new OpenItemComparisonDialog.Builder(screen.get()).setTitle("Same person?").create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        screen.pause().stop().restart().start().resume();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // One fragment means the second show() did not add a duplicate dialog.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        assertTrue(dialog.getDialog().isShowing());
    }
}
