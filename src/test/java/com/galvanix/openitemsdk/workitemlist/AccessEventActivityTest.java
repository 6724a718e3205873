package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: an access event point, opened from the guard's work list. A scanned student card finds the
 * holder's current event among the estate's access events, which the screen shows and the work
 * item records; a blocked holder is flagged.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessEventActivityTest {

    @Test
    public void scannedCardShowsTheHoldersEvent() throws Exception {
        AccessEventActivity activity = scan("S1234567");

        assertEquals("e-1", ((AccessEventContract) OpenItemData.getInstance().currentWorkItem.additionalData.get("user")).realmGet$AccessEventGuid());
        assertTrue(message(activity).contains("Event : Graduation"));
    }

    @Test
    public void blockedHolderScannedAfterAnotherIsFlagged() throws Exception {
        AccessEventActivity activity = scan("S1234567");
        WorkItem first = OpenItemData.getInstance().currentWorkItem;
        // The next card sends the first holder's attendance, then shows the next holder.
        activity.BarcodeProcessGeneric("S7654321".getBytes(), "S7654321");
        SignedIn.until(() -> message(activity).contains("BLOCKED!"));

        assertTrue(OpenItemData.getInstance().currentWorkItem.isVisitorBlocked);
        assertTrue(AccessTransactionActivityTest.uploadedWorkItem(first).toString().contains("Graduation"));
    }

    private static AccessEventActivity scan(String card) {
        GuardDevice.workList();
        AccessEventActivity activity = GuardDevice.tap("Attendance");
        activity.BarcodeProcessGeneric(card.getBytes(), card);
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.additionalData.get("user") != null);
        return activity;
    }

    private static String message(AccessEventActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_event_message)).getText().toString();
    }
}
