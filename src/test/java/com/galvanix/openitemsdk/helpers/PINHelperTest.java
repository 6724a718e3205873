/*
 * Runs the ad-hoc PIN flow against the server reached through GuardDevice, after enrolling the
 * device. The first test asks PINHelper for a PIN and waits for the approved callback. It then
 * reads the case back by PIN and checks its status, its cellphone and its case identity against
 * the work item. The second test creates a case directly and approves it with the identity wrapped
 * in double quotes, to check that the quoted form is still approved.
 */
package com.galvanix.openitemsdk.helpers;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job: a guard issues an ad-hoc PIN for a visitor; the case is created and approved on the server. */
@RunWith(RobolectricTestRunner.class)
public class PINHelperTest {

    @Test
    public void adHocPinIsCreatedApprovedAndKeptOnTheWorkItem() throws Exception {
        Context context = GuardDevice.enrol();
        WorkItem workItem = new WorkItem();
        // The assertions read the PIN, the message and the case id from this work item, so it must
        // be the current item before the call.
        OpenItemData.getInstance().currentWorkItem = workItem;
        AtomicBoolean approved = new AtomicBoolean();

        PINHelper.getAdhocPINFromServer(new WeakReference<>(context), "+27 (82) 555 0188", "Sipho Visitor", SignedIn.MEMBER, "A12",
                () -> approved.set(true), () -> { });
        // The call returns before the server answers, so the test waits until the success callback
        // sets the flag; the failure callback does nothing.
        SignedIn.until(approved::get);

        assertTrue(workItem.adhocPINMessage.contains(workItem.PIN));
        JSONObject onServer = GuardDevice.post("Cases/GetCase", "pin", workItem.PIN);
        assertEquals("Approved", onServer.getString("StatusCode"));
        // The number was given as "+27 (82) 555 0188" and must be stored without spaces or
        // brackets, as "+27825550188".
        assertEquals("+27825550188", onServer.getString("Cellphone"));
        assertEquals(workItem.adhocCaseId, onServer.getString("OperationIdentity"));
    }

    @Test
    public void aCaseIdentifierTheServerQuotesIsStillApproved() throws Exception {
        Context context = GuardDevice.enrol();
        JSONObject created = GuardDevice.post("Cases/CreatePIN", "cellphone", "0825550188", "comments", "Sipho Visitor", "symptom", "Adhoc");
        AtomicBoolean approved = new AtomicBoolean();

        // The identity is wrapped in literal quotes, the form this test checks sendCaseApproved
        // still accepts.
        PINHelper.sendCaseApproved(context, SignedIn.MEMBER, "\"" + created.getString("OperationIdentity") + "\"", () -> approved.set(true), () -> { });
        SignedIn.until(approved::get);

        assertEquals("Approved", GuardDevice.post("Cases/GetCase", "pin", created.getString("PIN")).getString("StatusCode"));
    }
}
