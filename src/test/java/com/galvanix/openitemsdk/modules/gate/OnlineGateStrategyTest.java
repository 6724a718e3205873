/*
 * Checks that a patrol scan of a checkpoint barcode ends with AccessOpenGateActivity opening the
 * gate through the server. Helpers from ScanCheckPointActivityTest drive the scan and the gate
 * screen. The test then reads that screen's result and the server's reply, which is stored on the
 * current work item.
 */
package com.galvanix.openitemsdk.modules.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.workitemlist.AccessOpenGateActivity;
import com.galvanix.openitemsdk.workitemlist.ScanCheckPointActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the gate of a scanned checkpoint is opened online; the server triggers it and the screen returns it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineGateStrategyTest {

    @Test
    public void theScannedCheckpointsGateIsOpenedByTheServer() throws Exception {
        AccessOpenGateActivity gate = ScanCheckPointActivityTest.gateOpenedBy(ScanCheckPointActivityTest.patrolScans("00F1E2D3C4B5.1"));

        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
        // A hidden loading button means no request is still pending.
        assertFalse(gate.findViewById(com.galvanix.openitemsdk.R.id.button_loading).isShown()); // the gate is open: no Abort left
        // The scanned checkpoint code comes back unchanged in the result extra.
        assertEquals("00F1E2D3C4B5.1", shadowOf(gate).getResultIntent().getStringExtra("ACCESS_OPEN_GATE_BOOM"));
        // The server's reply message ends with the name of the gate it triggered.
        assertTrue(JSONHelper.getString(OpenItemData.getInstance().currentWorkItem.openGateResult, "Message").endsWith("Pedestrian Turnstile"));
    }
}
