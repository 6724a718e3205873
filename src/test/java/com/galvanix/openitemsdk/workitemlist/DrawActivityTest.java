package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 24: during a vehicle inspection the guard marks the damage on the drawing; the drawing goes back to the inspection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    @Test
    public void theMarkedDrawingGoesBackToTheInspection() {
        WorkItem inspection = new WorkItem();
        inspection.workItemListItem = new WorkItemListItem();
        OpenItemData.getInstance().currentWorkItem = inspection;
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class).putExtra(ScanbaseActivity.EXTRAS_IS_DIALOG, true);
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class, asked).setup().get();

        SignatureActivityTest.stroke(activity.findViewById(R.id.draw_pad));
        activity.findViewById(R.id.button_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] png = Base64.decode(shadowOf(activity).getResultIntent().getStringExtra("draw"), Base64.DEFAULT);
        Bitmap drawing = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(drawing.getWidth() > 100);
    }
}
