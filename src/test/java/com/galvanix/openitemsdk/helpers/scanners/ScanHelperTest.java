/*
 * Feeds barcode data to ScanHelper. A full licence-disc string turns into a vehicle with a
 * registration and a multi-line display name, and a bare 17-character string is taken as a VIN.
 * The third test builds the hardware scanner for the model set with ShadowBuild. It fires scans
 * through ScanManager.trigger using the code in the stub.scan.code property, and checks that a
 * stop and resume cycle neither loses nor repeats a scan. resetScanInstance then clears the
 * scanner instance that ScanHelper holds.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.device.ScanManager;
import android.os.Looper;

import com.galvanix.openitemsdk.helpers.communication.VehicleContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job: a guard scans a vehicle's licence disc (or its VIN) and gets the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class ScanHelperTest {

    /**
     * Fields are separated by %; the assertions rely only on the registration and on the three
     * fields that follow it in the display name.
     */
    private static final String DISC = "%MVL1CC09%0154%4025T0LS%1%4025T0LSJS41%CA123456%BDS005W%Hatch back / Luikrug"
            + "%VOLKSWAGEN%POLO%Silver / Silwer%AAVZZZ6RZDU012345%CBZ123456%2027-06-30%";

    @Test
    public void aLicenceDiscScanGivesTheRegisteredVehicle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The disc case passes both raw bytes and text; the VIN case passes null bytes, so there
        // the text alone must be enough.
        VehicleContract vehicle = ScanHelper.getVehicleFromBarcode(activity, DISC.getBytes(), DISC);

        assertEquals("CA123456", vehicle.realmGet$VehicleRegNo());
        // The display name is also the failure message. The registration ends with CRLF and the
        // later parts with LF, and startsWith allows more text after the colour.
        assertTrue(vehicle.realmGet$DisplayName(), vehicle.realmGet$DisplayName().startsWith("CA123456\r\nVOLKSWAGEN\nPOLO\nSilver / Silwer"));
    }

    @Test
    public void aSeventeenCharacterScanIsTakenAsTheVin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        VehicleContract vehicle = ScanHelper.getVehicleFromBarcode(activity, null, "AAVZZZ6RZDU012345");

        assertEquals("AAVZZZ6RZDU012345", vehicle.realmGet$VIN());
        // A VIN-only vehicle shows its VIN with a "VIN:" prefix as the display name.
        assertEquals("VIN:AAVZZZ6RZDU012345", vehicle.realmGet$DisplayName());
    }

    @Test
    public void onAnSq42EachScanArrivesOnceAfterTheScreenResumes() {
        ShadowBuild.setModel("SQ42");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> scans = new ArrayList<>();
        ScannerEventListener.BarcodeScannedListener listener = data -> scans.add(data.BarcodeData);
        ScannerBase scanner = ScanHelper.getHardwareScanner(listener, activity, activity.getApplicationContext(), true, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, null, false);

        scanner.onResume(activity.getApplicationContext());
        scan(activity, "G1001");
        // After onStop and a second onResume, a repeated registration would add G1002 twice, and a
        // missing one would drop it; the list must be exactly the two codes.
        scanner.onStop();
        scanner.onResume(activity.getApplicationContext());
        scan(activity, "G1002");

        assertEquals(Arrays.asList("G1001", "G1002"), scans);
        ScanHelper.resetScanInstance();
    }

    private static void scan(Activity activity, String code) {
        // The code is set before the trigger, and the main looper is idled so the scan is
        // delivered to the listener before the next step.
        System.setProperty("stub.scan.code", code);
        ScanManager.trigger(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
