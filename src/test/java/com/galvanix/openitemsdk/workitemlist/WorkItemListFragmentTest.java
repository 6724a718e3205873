package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Job: the estate's reference data (look-ups, contacts, active PINs) is synced into Realm when the guard's work list is shown. */
@RunWith(RobolectricTestRunner.class)
public class WorkItemListFragmentTest {

    @Test
    public void showingTheWorkListSyncsTheEstatesDataIntoRealm() throws Exception {
        GuardDevice.enrol();
        OpenItemData.getInstance().currentWorkItem = null;
        // The reachability check keeps its answer for a second, process-wide: wait for a fresh one (an earlier test may have had no server).
        SignedIn.until(() -> new APIHelper(null, null).isReachable());
        FragmentHost.show(new WorkItemListFragment()).onTabSelected();

        Realm realm = Realm.getDefaultInstance();
        SignedIn.until(() -> realm.where(LookupItemContract.class).count() == 4 && realm.where(CaseContract.class).equalTo("CaseNumber", "51234").count() == 1
                && realm.where(ContactContract.class).equalTo("ContactNumber", "27825550102").count() == 1);
        assertEquals("Maintenance", realm.where(LookupItemContract.class).equalTo("Code", "MAINT").findFirst().realmGet$Name());
        // The seeded PIN is active: no status yet, so the delivery/visitor selection offers it.
        assertNull(realm.where(CaseContract.class).equalTo("CaseNumber", "51234").findFirst().realmGet$StatusCode());
        assertTrue(RealmHelper.getAllActivePins(new String[]{"pre-book"}).stream().anyMatch(p -> "51234".equals(((CaseContract) p).realmGet$CaseNumber())));
        realm.close();
    }
}
