package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import com.galvanix.openitemsdk.config.OpenItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: on a weighbridge exit the guard picks collection, scans the weighbridge slip and gets the net mass. */
@RunWith(RobolectricTestRunner.class)
public class WeighBridgeTransactionActivityTest {

    @Test
    public void scannedWeighbridgeSlipFillsTicketAndNetMass() {
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = new WorkItemListItem();
        workItem.workItemListItem.WorkItemName = "Weighbridge Exit";
        workItem.workItemListItem.WorkItemSystemTypeID = WorkItemListItem.WorkItemSystemTypeID_ExitVehicle;
        workItem.workItemListItem.WorkItemTemplateItemProperties.add(
                new WorkItemListItemProperty("contentLayout", "weighbridge_ticket_tare_gross_net"));
        OpenItemData.getInstance().currentWorkItem = workItem;
        WeighBridgeTransactionActivity activity = Robolectric.buildActivity(WeighBridgeTransactionActivity.class).setup().get();

        activity.collectionDeliveryRadioChanged("Collection");
        String slip = "<weighbridgeContract TicketNumber=\"T-881\" TareMass=\"12250\" GrossMass=\"32500\"/>";
        activity.BarcodeProcessGeneric(slip.getBytes(), slip);

        assertEquals("T-881", activity.ticketNumberControl.getValueAsString());
        assertEquals(String.format("%.4f", 20.25), activity.netMassControl.getValueAsString());
        assertEquals(slip, workItem.additionalData.get("weighbridgeContractBarcodeData"));
    }
}
