package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * Job: a guard on patrol scans a checkpoint tag from the work list; its gate is opened and the
 * patrol's work item, with the checkpoint, reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCheckPointActivityTest {

    /** From the guard's work list, on a Chainway handheld: Patrol Checkpoint, and the trigger scans this tag. */
    public static ScanCheckPointActivity patrolScans(String tag) throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        ScanCheckPointActivity patrol = GuardDevice.tap("Patrol Checkpoint");
        AccessTransactionActivityTest.trigger(patrol, tag);
        SignedIn.until(() -> shadowOf(patrol).peekNextStartedActivityForResult() != null);
        return patrol;
    }

    /** The gate screen the patrol started, run until it has finished. */
    public static AccessOpenGateActivity gateOpenedBy(ScanCheckPointActivity patrol) {
        Intent gate = shadowOf(patrol).peekNextStartedActivityForResult().intent;
        assertEquals(AccessOpenGateActivity.class.getName(), gate.getComponent().getClassName());
        AccessOpenGateActivity opening = Robolectric.buildActivity(AccessOpenGateActivity.class, gate).setup().get();
        SignedIn.until(opening::isFinishing);
        return opening;
    }

    @Test
    public void theScannedCheckpointIsSentWithThePatrol() throws Exception {
        ScanCheckPointActivity patrol = patrolScans("00F1E2D3C4B5.1");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        AccessOpenGateActivity gate = gateOpenedBy(patrol);

        shadowOf(patrol).receiveResult(shadowOf(patrol).getNextStartedActivityForResult().intent, shadowOf(gate).getResultCode(), shadowOf(gate).getResultIntent());

        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(workItem);
        assertEquals("00F1E2D3C4B5.1", sent.getString("checkpointBarcode"));
        assertEquals("Pedestrian Turnstile", sent.getJSONObject("checkPoint").getString("CheckpointName"));
    }
}
