package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * Jobs: record a generic access transaction, filling the visitor from a scanned South African
 * smart ID card (its PDF417 text, parsed by the project's own code).
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTransactionActivityTest {

    @Test
    public void scannedSmartIdBecomesTheTransactionsVisitor() {
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = new WorkItemListItem();
        workItem.workItemListItem.WorkItemName = "Visitor Entry";
        workItem.workItemListItem.WorkItemSystemTypeID = WorkItemListItem.WorkItemSystemTypeID_EnterVehicle;
        OpenItemData.getInstance().currentWorkItem = workItem;
        AccessTransactionActivity activity = Robolectric.buildActivity(AccessTransactionActivity.class).setup().get();

        String smartId = "MOKOENA|THABO JAMES|M|RSA|8507215109089|21 JUL 1985|RSA|CITIZEN|14 MAR 2019|12345";
        activity.BarcodeProcessGeneric(smartId.getBytes(StandardCharsets.US_ASCII), smartId);

        assertEquals("THABO JAMES MOKOENA", workItem.visitorName);
        assertEquals("8507215109089", workItem.Credential.PersonIdentificationNumber);
        assertEquals(Gender.Male, workItem.Credential.Gender_2);
        assertTrue(((TextView) activity.findViewById(R.id.tv_identity)).getText().toString().startsWith("THABO JAMES MOKOENA"));
    }
}
