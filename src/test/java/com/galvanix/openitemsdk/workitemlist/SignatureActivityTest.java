/*
 * Robolectric tests drive SignatureActivity from the work list, with native graphics so the pad
 * draws real pixels. stroke fakes a finger drag by sending one down, ten move and one up event to
 * the root view. One test decodes the uploaded signature; the other checks that Done is held back
 * by an employee prompt.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 23: from the work list the driver signs on the pad; Done sends the signature with the work item, and on the firearm competency layout first asks for the employee. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureActivityTest {

    /** A finger stroke across the pad, scrolled into sight, as the touch screen delivers it to the window. */
    static void stroke(View pad) {
        // The pad is scrolled fully into view at once, and the looper idles 500 ms so the scroll
        // is finished before its position is read.
        pad.requestRectangleOnScreen(new Rect(0, 0, pad.getWidth(), pad.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int[] at = new int[2];
        // The root view routes events by window coordinates, so the pad's top-left in the window
        // is the offset.
        pad.getLocationInWindow(at);
        View window = pad.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20, 0));
        // Move i lands at offset (20+20i, 20+8i), so i = 10 reaches (220, 100), where the up event
        // ends the stroke 240 ms after the down.
        for (int i = 1; i <= 10; i++)
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, at[0] + 20 + i * 20, at[1] + 20 + i * 8, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, at[0] + 220, at[1] + 100, 0));
    }

    @Test
    public void theSignatureIsSentWithTheWorkItem() throws Exception {
        GuardDevice.workList();
        SignatureActivity activity = GuardDevice.tap("Signature");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        stroke(activity.findViewById(R.id.signature_pad));
        SignedIn.tap(activity.findViewById(R.id.button_done));

        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(workItem);
        // The signature travels as a Base64 string under additionalData; a bitmap wider than 100
        // pixels shows a real image was sent.
        byte[] png = Base64.decode(sent.getJSONObject("additionalData").getString("signature"), Base64.DEFAULT);
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() > 100);
    }

    @Test
    public void doneOnTheFirearmCompetencyLayoutWithoutAnEmployeeAsksForOne() {
        GuardDevice.workList();
        // As a parent work item opens its child step with the child's layout.
        Intent intent = GuardDevice.tapIntent("Signature").putExtra(ScanbaseActivity.EXTRAS_CONTENTLAYOUT, "activity_signature_with_employee_firearm_competency");
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();

        SignedIn.tap(activity.findViewById(R.id.button_done));

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Specify the Employee", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
