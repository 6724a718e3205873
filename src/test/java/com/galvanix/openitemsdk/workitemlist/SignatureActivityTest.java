package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 23: after a refuel the driver signs on the pad; the signature and the signer's name go back to the refuel. */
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
    public void theDriversSignatureGoesBackToTheRefuel() {
        WorkItem refuel = new WorkItem();
        refuel.workItemListItem = new WorkItemListItem();
        OpenItemData.getInstance().currentWorkItem = refuel;
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)
                .putExtra(ScanbaseActivity.EXTRAS_IS_DIALOG, true)
                .putExtra(SignatureActivity.EXTRAS_SIGNATUREBY_VALUE, "Sipho Khumalo");
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class, asked).setup().get();

        stroke(activity.findViewById(R.id.signature_pad));
        activity.findViewById(R.id.button_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Sipho Khumalo", result.getStringExtra("signatureby"));
        byte[] png = Base64.decode(result.getStringExtra("signature"), Base64.DEFAULT);
        Bitmap signature = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(signature.getWidth() > 100);
    }
}
