package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 19: a litres refuel of the estate's bakkie on a handheld: Done first asks for the vehicle; the trigger scans
 * its licence disc, the attendant types the odometer and the litres, and Done sends the refuel.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelActivityTest {

    private static final String DISC = "%MVL1CC20%0159%4025T0BX%1%40250BX7K8S%ND123456%ABC123X%Bakkie%TOYOTA%HILUX%White%AHTFR22G006123456%2GD4123456%2027-03-31%";

    @Test
    public void aLitresRefuelOfTheScannedVehicleIsSent() throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        RefuelActivity activity = GuardDevice.tap("Refuel");
        WorkItem refuel = OpenItemData.getInstance().currentWorkItem;

        GuardDevice.touch(activity.findViewById(R.id.button_done));
        // the message stays on screen: the "required" sound plays rather than ending in an exception dialog
        assertEquals("Specify the Vehicle", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        AccessTransactionActivityTest.trigger(activity, DISC);
        SignedIn.until(() -> activity.input_vehicle.getDisplayItem() != null);
        activity.input_odometerreading.tvValue.setText("48630");
        activity.input_Litres.tvValue.setText("55.5");
        GuardDevice.touch(activity.findViewById(R.id.button_done));

        SignedIn.until(activity::isFinishing);
        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(refuel).getJSONObject("additionalData").getJSONObject("refuelContract");
        assertEquals("ND123456", sent.getString("VehicleRegNo"));
        assertEquals(48630, sent.getInt("OdometerReading"));
        assertEquals(55.5, sent.getDouble("Litres"), 0.001);
    }
}
