package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Job: the guard registers, opens the work list and sees the jobs of the estate's contract; the estate's reference data is synced into Realm. */
@RunWith(RobolectricTestRunner.class)
public class WorkItemListFragmentTest {

    @Test
    public void theGuardsWorkListShowsItsJobsAndSyncsTheEstatesData() throws Exception {
        GuardDevice.workList();

        assertEquals(21, GuardDevice.rows().getAdapter().getItemCount());
        assertNotNull(SignedIn.withText(GuardDevice.rows(), "Visitor Entry"));
        Realm realm = Realm.getDefaultInstance();
        SignedIn.until(() -> realm.where(LookupItemContract.class).count() == 13
                && realm.where(ContactContract.class).equalTo("ContactNumber", "27825550102").count() == 1);
        assertEquals("Maintenance", realm.where(LookupItemContract.class).equalTo("Code", "MAINT").findFirst().realmGet$Name());
        realm.close();
    }
}
