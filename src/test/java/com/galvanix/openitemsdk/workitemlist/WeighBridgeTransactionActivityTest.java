package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: on a weighbridge exit the guard scans the weighbridge slip; the collection and the net mass show on screen. */
@RunWith(RobolectricTestRunner.class)
public class WeighBridgeTransactionActivityTest {

    @Test
    public void scannedWeighbridgeSlipShowsTicketAndNetMass() {
        GuardDevice.workList();
        WeighBridgeTransactionActivity activity = GuardDevice.tap("Weighbridge Exit");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        String slip = "<weighbridgeContract TicketNumber=\"T-881\" CustomerVisitTypeID=\"1\" GrossMass=\"38950\" TareMass=\"14300\"/>";
        activity.BarcodeProcessGeneric(slip.getBytes(), slip);

        assertEquals("T-881", activity.ticketNumberControl.tvValue.getText().toString());
        assertEquals("Collection", activity.radioCollectionDelivery.getValue());
        assertEquals(View.VISIBLE, activity.netMassControl.getVisibility());
        assertEquals(String.format("%.4f", 24.65), activity.netMassControl.tvValue.getText().toString());
        assertEquals(slip, workItem.additionalData.get("weighbridgeContractBarcodeData"));
    }
}
