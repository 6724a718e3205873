package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.microblink.activity.Pdf417ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job: on a phone (no hardware scanner) the guard opens Licence Disk and taps a slot's scan icon: the camera scanner opens. */
@RunWith(RobolectricTestRunner.class)
public class ScanVehicleActivityTest {

    @Test
    public void theScanIconOpensTheCameraScanner() throws Exception {
        GuardDevice.workList();
        ScanVehicleActivity screen = GuardDevice.tap("Licence Disk");

        SignedIn.tap(screen.arrayOfScanVehicles.get(0).findViewById(R.id.iv_scan));

        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Pdf417ScanActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(14202, camera.requestCode);
    }
}
