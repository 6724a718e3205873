package com.galvanix.openitemsdk.modules.gate;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a guard opens a gate online; the server triggers the estate's gate and the screen returns it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineGateStrategyTest {

    @Test
    public void openingAKnownGateReturnsItToTheCaller() throws Exception {
        SignedIn.member();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckPointContract gate = new CheckPointContract();
        gate.realmSet$Barcode("GATE-MAIN-IN");
        gate.realmSet$ShortName("Main In");
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = new WorkItemListItem();
        workItem.checkpointBarcode = "GATE-MAIN-IN";
        workItem.gateCheckPoint = gate;
        OpenItemData.getInstance().currentWorkItem = workItem;

        new OnlineGateStrategy(workItem).doOpen(activity, gate);
        SignedIn.until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("GATE-MAIN-IN", shadowOf(activity).getResultIntent().getStringExtra("ACCESS_OPEN_GATE_BOOM"));
        assertTrue(JSONHelper.getString(workItem.openGateResult, "Message").endsWith("Main Gate In"));
    }
}
