package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.microblink.activity.Pdf417ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * Job: Visitor Entry's Licence Disk step; the guard taps a slot's scan icon and, offered the hardware scanner, picks
 * the camera: the camera scanner opens for the disk.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanVehicleActivityTest {

    @Test
    public void theScanIconOpensTheCameraScanner() throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        AccessTransactionActivity entry = GuardDevice.tap("Visitor Entry");
        AccessTransactionActivityTest.trigger(entry, "MOKOENA|THABO JAMES|M|RSA|8507215109089|21 JUL 1985|RSA|CITIZEN|14 MAR 2019|12345");
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.visitorName != null);
        SignedIn.tap(entry.findViewById(R.id.button_done));
        // The Passengers step is passed with no passengers, to reach the Licence Disk step.
        AccessTransactionActivityTest.done(entry, AccessTransactionActivityTest.step(entry), "Change Passengers to: 0");
        ScanVehicleActivity screen = AccessTransactionActivityTest.step(entry);
        // the disk slots stand one under the other, each as wide as the screen, so a scanned disk's text has room
        assertEquals(screen.findViewById(R.id.lin_vehicle_repeater).getWidth(), screen.arrayOfScanVehicles.get(4).getWidth());

        SignedIn.tap(screen.arrayOfScanVehicles.get(0).findViewById(R.id.iv_scan));
        // The positive button picks the camera instead of the hardware scanner.
        SignedIn.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The main looper is idled so that the camera start queued after the dialog has run.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Pdf417ScanActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera's result comes back under this request code.
        assertEquals(14202, camera.requestCode);
    }
}
