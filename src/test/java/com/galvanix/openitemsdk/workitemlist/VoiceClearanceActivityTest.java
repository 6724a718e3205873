package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/**
 * Job: voice clearance of a visitor for the chosen resident. On a work item set to override the
 * call (the call itself needs the SIP/telephony stack), the screen asks the server for an ad hoc
 * PIN for that resident and keeps the case on the work item.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceClearanceActivityTest {

    @Test
    public void overriddenClearanceGetsAPinCaseForTheResident() throws Exception {
        SignedIn.member();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            ContactContract resident = new ContactContract();
            resident.realmSet$ContactGuid("c-1");
            resident.realmSet$ContactName("Anna Naidoo");
            resident.realmSet$ContactNumber("0825550101");
            resident.realmSet$CustomerID("C-12");
            r.copyToRealmOrUpdate(resident);
        });
        realm.close();
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = new WorkItemListItem();
        workItem.workItemListItem.WorkItemName = "Voice Clearance";
        workItem.workItemListItem.WorkItemTemplateItemProperties.add(new WorkItemListItemProperty("autoOverrideOnVoiceClearance", "true"));
        OpenItemData.getInstance().currentWorkItem = workItem;

        Robolectric.buildActivity(VoiceClearanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceClearanceActivity.class).putExtra("CONTACT_CONTRACT_ID", "c-1")).setup();
        SignedIn.until(() -> workItem.caseContract != null);

        assertTrue(workItem.caseContract.realmGet$MessageBody().contains("Ad Hoc Visitor Override"));
        assertTrue(workItem.getValidationMessage().contains("Generating PIN by override"));
    }
}
