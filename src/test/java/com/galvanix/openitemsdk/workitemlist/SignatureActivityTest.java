package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 23: from the work list the driver signs on the pad; Done sends the signature with the work item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureActivityTest {

    /** A finger stroke across the pad, as the touch screen delivers it. */
    static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++)
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 20, 20 + i * 8, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 220, 100, 0));
    }

    @Test
    public void theSignatureIsSentWithTheWorkItem() throws Exception {
        GuardDevice.workList();
        SignatureActivity activity = GuardDevice.tap("Signature");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        stroke(activity.findViewById(R.id.signature_pad));
        activity.findViewById(R.id.button_done).performClick();

        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(workItem);
        byte[] png = Base64.decode(sent.getJSONObject("additionalData").getString("signature"), Base64.DEFAULT);
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() > 100);
    }
}
