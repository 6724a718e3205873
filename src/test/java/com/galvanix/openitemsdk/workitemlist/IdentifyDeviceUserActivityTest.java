package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.UserContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: hot-swap login from the work list. The guard taking over the device scans their user tag; a
 * user of the estate's register of an allowed type (guards, 3) becomes the device user and the
 * screen returns, any other type is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyDeviceUserActivityTest {

    @Test
    public void scannedGuardTagIdentifiesTheDeviceUser() {
        IdentifyDeviceUserActivity activity = scan("G1001");
        SignedIn.until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The identified user is kept in the work item's additionalData under the input's name.
        assertEquals("Lindiwe Mokoena", ((UserContract) OpenItemData.getInstance().currentWorkItem.additionalData.get(activity.input_user.name)).realmGet$DisplayName());
    }

    @Test
    public void userOfAnotherTypeIsRefused() {
        IdentifyDeviceUserActivity activity = scan("S2001");
        // A refusal sets a validation message and leaves the activity open, so the test waits for
        // the message.
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.getValidationMessage() != null);

        assertFalse(activity.isFinishing());
        assertTrue(OpenItemData.getInstance().currentWorkItem.getValidationMessage().contains("Nomsa Zulu may not sign in on the gate device"));
    }

    @Test
    public void typeOnlyEndingAnAllowedTypeIsRefused() {
        // A job whose hot-swap login allows guards (3) and type 11; Nomsa Zulu is of type 1.
        GuardDevice.workList();
        Intent login = GuardDevice.tapIntent("Hot Swap Login");
        // A comma-separated list. Type 1 is not in "3,11", though "11" contains it, so each entry
        // must match whole.
        login.putExtra(IdentifyDeviceUserActivity.EXTRA_ALLOWED_USER_TYPES, "3,11");
        IdentifyDeviceUserActivity activity = Robolectric.buildActivity(IdentifyDeviceUserActivity.class, login).setup().get();
        activity.BarcodeProcessGeneric("S2001".getBytes(), "S2001");
        // Waits for either outcome, so a wrong acceptance fails the assertions instead of the
        // wait.
        SignedIn.until(() -> activity.isFinishing() || OpenItemData.getInstance().currentWorkItem.getValidationMessage() != null);

        assertFalse(activity.isFinishing());
        assertTrue(OpenItemData.getInstance().currentWorkItem.getValidationMessage().contains("Nomsa Zulu may not sign in on the gate device"));
    }

    private static IdentifyDeviceUserActivity scan(String tag) {
        GuardDevice.workList();
        IdentifyDeviceUserActivity activity = GuardDevice.tap("Hot Swap Login");
        activity.BarcodeProcessGeneric(tag.getBytes(), tag);
        return activity;
    }
}
