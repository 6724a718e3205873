package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.UserContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/**
 * Job 19: a litres refuel of the estate's bakkie on a handheld, by a driver picked from the estate's users: Done
 * first asks for the vehicle; the trigger scans its licence disc, the attendant types the odometer and the litres,
 * and Done sends the refuel.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelActivityTest {

    private static final String DISC = "%MVL1CC20%0159%4025T0BX%1%40250BX7K8S%ND123456%ABC123X%Bakkie%TOYOTA%HILUX%White%AHTFR22G006123456%2GD4123456%2027-03-31%";

    @Test
    public void aLitresRefuelOfTheScannedVehicleIsSent() throws Exception {
        RefuelActivity activity = open();
        // Taken before any tap: done() reads the upload of this same work item once the screen has
        // closed.
        WorkItem refuel = OpenItemData.getInstance().currentWorkItem;
        // The driver is picked from the estate's users, which the work list synced (the estate has an external client ID).
        Realm realm = Realm.getDefaultInstance();
        // Waits until exactly one user with this user name has synced. The count keeps the picker
        // from opening on an empty list.
        SignedIn.until(() -> realm.where(UserContract.class).equalTo("UserName", "clean.zulu").count() == 1);
        // Each Realm.getDefaultInstance() must be closed on the thread that opened it.
        realm.close();
        SignedIn.tap(activity.input_user.tvValue);
        // Tapping the driver field starts the user picker for a result. Robolectric only records
        // the intent, so the test builds the picker from it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity users = Robolectric.buildActivity(UserRealmSelectionActivity.class, pick).setup().get();
        VoiceClearanceActivityTest.tapRow(users, "Nomsa Zulu");
        // The picker's result is handed back to the Refuel screen as its activity result, which
        // fills the driver.
        shadowOf(activity).receiveResult(pick, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());

        // Done with no vehicle scanned yet must stop at the vehicle check and not send anything.
        SignedIn.tap(activity.findViewById(R.id.button_done));
        // the message stays on screen: the "required" sound plays rather than ending in an exception dialog
        assertEquals("Specify the Vehicle", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissed so the later getLatestDialog() calls do not find this message again.
        ShadowDialog.getLatestDialog().dismiss();

        AccessTransactionActivityTest.trigger(activity, DISC);
        SignedIn.until(() -> activity.input_vehicle.getDisplayItem() != null);
        // The odometer and litres are typed only after the vehicle check has come back.
        SignedIn.until(() -> activity.checkVehicleBlockedVehicleContract != null); // the server's answer to the vehicle check
        activity.input_odometerreading.tvValue.setText("48630");
        activity.input_Litres.tvValue.setText("55.5");
        JSONObject sent = done(activity, refuel);
        assertEquals("ND123456", sent.getString("VehicleRegNo"));
        assertEquals("clean.zulu", sent.getString("DriverUserName"));
        assertEquals(48630, sent.getInt("OdometerReading"));
        assertEquals(55.5, sent.getDouble("Litres"), 0.001);
    }

    @Test
    public void theChosenConsumptionStandardIsSentByItsId() throws Exception {
        RefuelActivity activity = open();
        WorkItem refuel = OpenItemData.getInstance().currentWorkItem;
        AccessTransactionActivityTest.trigger(activity, DISC);
        SignedIn.until(() -> activity.checkVehicleBlockedVehicleContract != null);
        // The consumption standard is picked by its shown text. The id that is sent is asserted
        // below.
        SignedIn.tap(SignedIn.withText(activity.input_consumption_standard, "Litres per hour"));
        activity.input_odometerreading.tvValue.setText("48630");
        activity.input_Litres.tvValue.setText("55.5");
        JSONObject sent = done(activity, refuel);
        assertEquals("Litres per hour", sent.getString("ConsumptionStandardName"));
        assertEquals(2, sent.getInt("ConsumptionStandardID")); // as a vehicle's ConsumptionStandardID: 1 per 100 km, 2 per hour
    }

    /** The Refuel job opened from the work list of a Chainway C72 handheld, whose trigger scans. */
    private static RefuelActivity open() {
        // Set before the work list is opened, so the device model is in place when the Refuel
        // screen starts.
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        return GuardDevice.tap("Refuel");
    }

    /** Done tapped: the refuel the screen sent with the work item once it closed. */
    private static JSONObject done(RefuelActivity activity, WorkItem refuel) throws Exception {
        SignedIn.tap(activity.findViewById(R.id.button_done));
        // The work item is read only after the screen is finishing.
        SignedIn.until(activity::isFinishing);
        return AccessTransactionActivityTest.uploadedWorkItem(refuel).getJSONObject("additionalData").getJSONObject("refuelContract");
    }
}
