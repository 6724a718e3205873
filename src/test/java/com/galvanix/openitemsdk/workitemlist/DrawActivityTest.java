/*
 * Draws a stroke on the vehicle inspection's drawing pad, taps Done, and decodes the drawing sent
 * with the work item. Native graphics mode makes the drawing real pixels, so the sent PNG can be
 * decoded and measured.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 24: during a vehicle inspection from the work list the guard marks the damage on the drawing; Done sends the drawing with the inspection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    @Test
    public void theMarkedDrawingIsSentWithTheInspection() throws Exception {
        GuardDevice.workList();
        DrawActivity activity = GuardDevice.tap("Vehicle Inspection");
        WorkItem inspection = OpenItemData.getInstance().currentWorkItem;

        SignatureActivityTest.stroke(activity.findViewById(R.id.draw_pad));
        SignedIn.tap(activity.findViewById(R.id.button_done));

        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(inspection);
        // The drawing travels as Base64-encoded PNG bytes under additionalData.draw.
        byte[] png = Base64.decode(sent.getJSONObject("additionalData").getString("draw"), Base64.DEFAULT);
        // decodeByteArray returns null for bytes it cannot read, which would throw here; a width
        // above 100 shows that a full image was sent.
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() > 100);
    }
}
