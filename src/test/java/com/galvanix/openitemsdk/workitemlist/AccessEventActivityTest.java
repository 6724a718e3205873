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

import java.util.Date;

import io.realm.Realm;

/**
 * Job: an access event point. A scanned student card finds the holder's current event in the
 * synced access events, which the screen shows and the work item records; a blocked holder is
 * flagged.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessEventActivityTest {

    @Test
    public void scannedCardShowsTheHoldersEvent() throws Exception {
        AccessEventActivity activity = start(false);

        activity.BarcodeProcessGeneric("S1234567".getBytes(), "S1234567");
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.additionalData.get("user") != null);

        assertEquals("e-1", ((AccessEventContract) OpenItemData.getInstance().currentWorkItem.additionalData.get("user")).realmGet$AccessEventGuid());
        assertTrue(message(activity).contains("Event : Graduation"));
    }

    @Test
    public void blockedHolderIsFlagged() throws Exception {
        AccessEventActivity activity = start(true);

        activity.BarcodeProcessGeneric("S1234567".getBytes(), "S1234567");
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.additionalData.get("user") != null);

        assertTrue(message(activity).contains("BLOCKED!"));
        assertTrue(OpenItemData.getInstance().currentWorkItem.isVisitorBlocked);
    }

    private static AccessEventActivity start(boolean blocked) throws Exception {
        GuardDevice.workList();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            AccessEventContract event = new AccessEventContract();
            event.realmSet$AccessEventGuid("e-1");
            event.realmSet$UserName("S1234567");
            event.realmSet$EventName("Graduation");
            event.realmSet$PrincipalStartTime(new Date(System.currentTimeMillis() - 3600000L));
            event.realmSet$Blocked(blocked);
            event.realmSet$Comments("");
            r.copyToRealmOrUpdate(event);
        });
        realm.close();
        return GuardDevice.tap("Attendance");
    }

    private static String message(AccessEventActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_event_message)).getText().toString();
    }
}
