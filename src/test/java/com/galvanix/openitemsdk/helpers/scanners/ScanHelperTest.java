package com.galvanix.openitemsdk.helpers.scanners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.communication.VehicleContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a guard scans a vehicle's licence disc (or its VIN) and gets the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class ScanHelperTest {

    /**
     * Licence disc text with fields separated by '%'. The registration number CA123456 and the
     * make, model and colour fields make up the display name checked below.
     */
    private static final String DISC = "%MVL1CC09%0154%4025T0LS%1%4025T0LSJS41%CA123456%BDS005W%Hatch back / Luikrug"
            + "%VOLKSWAGEN%POLO%Silver / Silwer%AAVZZZ6RZDU012345%CBZ123456%2027-06-30%";

    @Test
    public void aLicenceDiscScanGivesTheRegisteredVehicle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The raw bytes and the text of the scan are both passed. The VIN test passes null bytes,
        // so the text alone must be enough.
        VehicleContract vehicle = ScanHelper.getVehicleFromBarcode(activity, DISC.getBytes(), DISC);

        assertEquals("CA123456", vehicle.realmGet$VehicleRegNo());
        assertTrue(vehicle.realmGet$DisplayName(), vehicle.realmGet$DisplayName().startsWith("CA123456\r\nVOLKSWAGEN\nPOLO\nSilver / Silwer"));
    }

    @Test
    public void aSeventeenCharacterScanIsTakenAsTheVin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A 17-character scan with no bytes is read as a VIN, and the display name carries a VIN:
        // prefix.
        VehicleContract vehicle = ScanHelper.getVehicleFromBarcode(activity, null, "AAVZZZ6RZDU012345");

        assertEquals("AAVZZZ6RZDU012345", vehicle.realmGet$VIN());
        assertEquals("VIN:AAVZZZ6RZDU012345", vehicle.realmGet$DisplayName());
    }
}
