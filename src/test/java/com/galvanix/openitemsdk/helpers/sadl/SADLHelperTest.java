package com.galvanix.openitemsdk.helpers.sadl;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: check that the driver's licence class covers the vehicle scanned at the gate. */
@RunWith(RobolectricTestRunner.class)
public class SADLHelperTest {

    @Test
    public void anEbDriverMayDriveAVehicleListedAsBAndEb() {
        assertTrue(SADLHelper.IsVehicleAndDriversLicenseClassCode("B, EB", "EB"));
    }
}
