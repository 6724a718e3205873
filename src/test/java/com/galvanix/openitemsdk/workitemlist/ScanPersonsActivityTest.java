package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** Job: Visitor Entry's Passengers step scans the persons in the vehicle; a scanned passport number fills the first free passenger row and joins the transaction. */
@RunWith(RobolectricTestRunner.class)
public class ScanPersonsActivityTest {

    @Test
    public void scannedIdFillsTheFirstFreePassengerRow() throws Exception {
        GuardDevice.workList();
        AccessTransactionActivity entry = GuardDevice.tap("Visitor Entry");
        scan(entry, "MOKOENA|THABO JAMES|M|RSA|8507215109089|21 JUL 1985|RSA|CITIZEN|14 MAR 2019|12345");
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.visitorName != null);
        entry.findViewById(R.id.button_done).performClick();
        ScanPersonsActivity activity = AccessTransactionActivityTest.step(entry);

        scan(activity, "A12345674");
        SignedIn.until(() -> activity.arrayOfScanPersons.get(0).getDisplayItem() != null);

        assertEquals("A12345674", activity.arrayOfScanPersons.get(0).getDisplayItem()._id());
        assertNull(activity.arrayOfScanPersons.get(1).getDisplayItem());
        AccessTransactionActivityTest.done(entry, activity, "Change Passengers to: 1");
        assertEquals("A12345674", OpenItemData.getInstance().currentWorkItem.passengers.get(0).realmGet$PersonIdentifier());
    }

    private static void scan(ScanbaseActivity activity, String smartId) {
        activity.BarcodeProcessGeneric(smartId.getBytes(StandardCharsets.US_ASCII), smartId);
    }
}
