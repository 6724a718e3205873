package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.galvanix.openitemsdk.config.OpenItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Job: scan the persons in a vehicle; a scanned ID card fills the first free passenger row. */
@RunWith(RobolectricTestRunner.class)
public class ScanPersonsActivityTest {

    @Test
    public void scannedIdFillsTheFirstFreePassengerRow() throws Exception {
        GuardDevice.workList();
        ScanPersonsActivity activity = GuardDevice.tap("Passengers");

        scan(activity, "MOKOENA|THABO JAMES|M|RSA|8507215109089|21 JUL 1985|RSA|CITIZEN|14 MAR 2019|12345");
        SignedIn.until(() -> activity.arrayOfScanPersons.get(0).getDisplayItem() != null);

        assertEquals("8507215109089", activity.arrayOfScanPersons.get(0).getDisplayItem()._id());
        assertNull(activity.arrayOfScanPersons.get(1).getDisplayItem());
    }

    private static void scan(ScanPersonsActivity activity, String smartId) {
        activity.BarcodeProcessGeneric(smartId.getBytes(StandardCharsets.US_ASCII), smartId);
    }
}
