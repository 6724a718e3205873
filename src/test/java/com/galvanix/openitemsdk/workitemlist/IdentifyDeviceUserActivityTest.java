package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.UserContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/**
 * Job: hot-swap login. The guard taking over the device scans their user tag; a known user of an
 * allowed type becomes the device user and the screen returns, any other type is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyDeviceUserActivityTest {

    @Test
    public void scannedGuardTagIdentifiesTheDeviceUser() throws Exception {
        WorkItem workItem = startWith(3);
        IdentifyDeviceUserActivity activity = Robolectric.buildActivity(IdentifyDeviceUserActivity.class).setup().get();

        activity.BarcodeProcessGeneric("guard07".getBytes(), "guard07");
        SignedIn.until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Sipho Guard", ((UserContract) workItem.additionalData.get(activity.input_user.name)).realmGet$DisplayName());
    }

    @Test
    public void userOfAnotherTypeIsRefused() throws Exception {
        WorkItem workItem = startWith(5);
        IdentifyDeviceUserActivity activity = Robolectric.buildActivity(IdentifyDeviceUserActivity.class).setup().get();

        activity.BarcodeProcessGeneric("guard07".getBytes(), "guard07");

        assertFalse(activity.isFinishing());
        assertTrue(workItem.getValidationMessage().contains("not authorised"));
    }

    private static WorkItem startWith(int guardUserType) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            UserContract user = new UserContract();
            user.realmSet$UserGuid("u-7");
            user.realmSet$UserName("guard07");
            user.realmSet$DisplayName("Sipho Guard");
            user.realmSet$UserTypeID(guardUserType);
            r.copyToRealmOrUpdate(user);
        });
        realm.close();
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = new WorkItemListItem();
        workItem.workItemListItem.WorkItemName = "Hot Swap Login";
        workItem.workItemListItem.WorkItemTemplateItemProperties.add(new WorkItemListItemProperty("allowedUserTypes", "3"));
        OpenItemData.getInstance().currentWorkItem = workItem;
        return workItem;
    }
}
