package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.RefuelContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** Job 19: a metered refuel of a truck by a driver picked from the estate's users: the pump meter readings give the litres; more fuel than the tank holds asks the attendant for a reason before it is recorded. */
@RunWith(RobolectricTestRunner.class)
public class RefuelActivityTest {

    @Test
    public void fuellingBeyondTheTankCapacityAsksForAReason() {
        VehicleContract truck = new VehicleContract();
        truck.realmSet$VehicleRegNo("ND 123-456");
        truck.realmSet$Barcode("TRK-07");
        truck.realmSet$Capacity(60.0);
        GuardDevice.workList();
        RefuelActivity activity = GuardDevice.tap("Refuel");
        WorkItem refuel = OpenItemData.getInstance().currentWorkItem;
        // The driver is picked from the estate's users, which the work list synced (the estate has an external client ID).
        Realm realm = Realm.getDefaultInstance();
        SignedIn.until(() -> realm.where(UserContract.class).equalTo("UserName", "clean.zulu").count() == 1);
        realm.close();
        SignedIn.tap(activity.input_user.tvValue);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity users = Robolectric.buildActivity(UserRealmSelectionActivity.class, pick).setup().get();
        VoiceClearanceActivityTest.tapRow(users, "Nomsa Zulu");
        shadowOf(activity).receiveResult(pick, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());

        activity.input_vehicle.setDisplayItem(truck);
        activity.input_PreMeterReading.tvValue.setText("412.25");
        activity.input_PostMeterReading.tvValue.setText("496");
        assertEquals("83.75", activity.input_NetMeterReading.tvValue.getText().toString());
        activity.commitWorkItem();

        RefuelContract recorded = (RefuelContract) refuel.additionalData.get("refuelContract");
        assertEquals("ND 123-456", recorded.VehicleRegNo);
        assertEquals("clean.zulu", recorded.DriverUserName);
        assertEquals(83.75, recorded.getNetLitres(), 0.001);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().endsWith("exceeded by 23\u2113"));
    }
}
