package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Job: a guard on patrol scans a checkpoint tag; the checkpoint is recorded and its gate opened. */
@RunWith(RobolectricTestRunner.class)
public class ScanCheckPointActivityTest {

    @Test
    public void scanningAKnownCheckpointRecordsItAndOpensItsGate() throws Exception {
        CheckPointContract north = new CheckPointContract();
        north.realmSet$CheckpointID(7);
        north.realmSet$CheckpointName("North Fence");
        north.realmSet$Barcode("Patrol.North01");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(north));
        realm.close();
        WorkItem patrol = new WorkItem();
        patrol.workItemListItem = new WorkItemListItem();
        OpenItemData.getInstance().currentWorkItem = patrol;
        ScanCheckPointActivity activity = Robolectric.buildActivity(ScanCheckPointActivity.class).setup().get();

        activity.BarcodeProcessGeneric("PATROL.NORTH01".getBytes(), "PATROL.NORTH01");

        assertEquals("North Fence", activity.arrayOfScanCheckPoints.get(0).getDisplayItem()._display());
        assertEquals("Patrol.North01", patrol.checkpointBarcode);
        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccessOpenGateActivity.class.getName(), gate.getComponent().getClassName());
    }
}
