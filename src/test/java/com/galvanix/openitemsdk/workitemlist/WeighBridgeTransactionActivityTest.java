/*
 * Opens the weighbridge exit job from the work list and scans a slip through the trigger. It
 * checks the ticket, visit type and net mass on screen, then taps Done and checks the same values
 * in the uploaded work item's additional data.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** Job: on a weighbridge exit the guard scans the weighbridge slip with the handheld's trigger; the collection and the net mass show on screen, Done sends them. */
@RunWith(RobolectricTestRunner.class)
public class WeighBridgeTransactionActivityTest {

    @Test
    public void scannedWeighbridgeSlipShowsTicketAndNetMass() throws Exception {
        // Set before the work list opens, so the app sees this handheld from its first screen.
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        WeighBridgeTransactionActivity activity = GuardDevice.tap("Weighbridge Exit");
        // Kept now so the upload can be looked up after the screen has finished.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        assertEquals("Weighbridge Exit", ((TextView) activity.findViewById(R.id.tvWorkItemTitle)).getText().toString());

        String slip = "<weighbridgeContract TicketNumber=\"T-881\" CustomerVisitTypeID=\"1\" GrossMass=\"38950\" TareMass=\"14300\"/>";
        AccessTransactionActivityTest.trigger(activity, slip);
        // The other fields are only checked once the ticket number has appeared.
        SignedIn.until(() -> "T-881".equals(activity.ticketNumberControl.tvValue.getText().toString()));
        assertEquals("Collection", activity.radioCollectionDelivery.getValue());
        assertEquals(View.VISIBLE, activity.netMassControl.getVisibility());
        // The expected 24.65 is gross minus tare in thousands: 38950 − 14300 = 24650, shown with
        // four decimals as "24.6500".
        assertEquals(String.format("%.4f", 24.65), activity.netMassControl.tvValue.getText().toString());

        SignedIn.tap(activity.findViewById(R.id.button_done));
        SignedIn.until(activity::isFinishing);
        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(workItem).getJSONObject("additionalData");
        assertEquals("T-881", sent.getString("ticketnumber"));
        assertEquals("24.6500", sent.getString("netmass"));
        // The raw slip text goes up unchanged next to the fields read from it.
        assertEquals(slip, sent.getString("weighbridgeContractBarcodeData"));
    }
}
