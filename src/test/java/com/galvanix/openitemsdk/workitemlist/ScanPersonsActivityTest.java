/*
 * Tests the Passengers step of Visitor Entry: a scanned identity fills the first free row, a free
 * row can be removed, and scanning the same person twice fills only one row. Both tests reach the
 * step through passengers, which scans the driver's ID on the first step and taps Done. scan
 * passes the text straight to the screen's scan handler as US-ASCII bytes.
 */
package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Job: Visitor Entry's Passengers step scans the persons in the vehicle; a scanned passport number fills the first free passenger row and joins the transaction; a free row is removed by a tap on its description. */
@RunWith(RobolectricTestRunner.class)
public class ScanPersonsActivityTest {

    @Test
    public void scannedIdFillsTheFirstFreePassengerRow() throws Exception {
        GuardDevice.workList();
        AccessTransactionActivity entry = GuardDevice.tap("Visitor Entry");
        ScanPersonsActivity activity = passengers(entry);

        scan(activity, "A12345674");
        // The lookup fills the row asynchronously, so the test waits for row 0 to show an item.
        SignedIn.until(() -> activity.arrayOfScanPersons.get(0).getDisplayItem() != null);

        assertEquals("A12345674", activity.arrayOfScanPersons.get(0).getDisplayItem()._id());
        // The scan fills only the first free row; row 1 stays empty.
        assertNull(activity.arrayOfScanPersons.get(1).getDisplayItem());
        // A tap on the free row's description offers to remove it.
        int rows = activity.arrayOfScanPersons.size();
        SignedIn.tap(activity.arrayOfScanPersons.get(1).findViewById(R.id.description_container));
        // The positive button confirms the removal offered by the tap.
        SignedIn.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(rows - 1, activity.arrayOfScanPersons.size());
        // done finishes the step with this prompt; the count of 1 matches the one scanned
        // passenger.
        AccessTransactionActivityTest.done(entry, activity, "Change Passengers to: 1");
        // The scanned number must reach the work item's passengers, not only the screen.
        assertEquals("A12345674", OpenItemData.getInstance().currentWorkItem.passengers.get(0).realmGet$PersonIdentifier());
    }

    @Test
    public void aStaffMemberScannedTwiceKeepsOneRow() throws Exception {
        GuardDevice.workList();
        ScanPersonsActivity activity = passengers(GuardDevice.tap("Visitor Entry"));
        // A pipe-separated ID record, scanned twice below.
        String khumalo = "KHUMALO|SIPHO|M|RSA|8501015800088|01 JAN 1985|RSA|CITIZEN|14 MAR 2019|12345";

        scan(activity, khumalo);
        SignedIn.until(() -> activity.arrayOfScanPersons.get(0).getDisplayItem() != null);
        scan(activity, khumalo);
        // Idling the main looper for two seconds lets delayed handling of the second scan run
        // before the rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Sipho Khumalo", activity.arrayOfScanPersons.get(0).getDisplayItem()._display());
        // Row 1 staying empty shows that the repeated scan added no second row.
        assertNull(activity.arrayOfScanPersons.get(1).getDisplayItem());
    }

    /** Visitor Entry's first step takes the driver's ID; Done opens the Passengers step. */
    private static ScanPersonsActivity passengers(AccessTransactionActivity entry) throws Exception {
        scan(entry, "MOKOENA|THABO JAMES|M|RSA|8507215109089|21 JUL 1985|RSA|CITIZEN|14 MAR 2019|12345");
        // Done is tapped only after the driver's ID has set the visitor name on the work item.
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.visitorName != null);
        SignedIn.tap(entry.findViewById(R.id.button_done));
        return AccessTransactionActivityTest.step(entry);
    }

    private static void scan(ScanbaseActivity activity, String smartId) {
        // Both the bytes and the text are passed; US-ASCII makes the bytes the same whatever the
        // platform's default charset.
        activity.BarcodeProcessGeneric(smartId.getBytes(StandardCharsets.US_ASCII), smartId);
    }
}
