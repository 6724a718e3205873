package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Job: the estate's active PINs (the deliveries and collections the guards select from) are synced into Realm when a guard whose contract leaves the voice clearance tab off opens the work list. */
@RunWith(RobolectricTestRunner.class)
public class DeliveriesRealmSelectionActivityTest {

    @Test
    public void openingTheWorkListSyncsTheBookedDeliveryPinIntoRealm() throws Exception {
        GuardDevice.enrol();
        // The PIN is booked on the server first, so the sync has a case to bring down.
        JSONObject booked = GuardDevice.post("Cases/CreatePIN", "cellphone", "0825550166", "comments", "Courier Co",
                "symptom", "pre-book-CollectionsDeliveries");
        String pin = booked.getString("PIN");

        // GUARD_PINS signs in a guard whose contract leaves the voice clearance tab off, the case
        // where opening the list syncs PINs.
        GuardDevice.workList(GuardDevice.GUARD_PINS);

        Realm realm = Realm.getDefaultInstance();
        // The sync runs asynchronously, so Realm is polled until exactly one case has the booked
        // PIN.
        SignedIn.until(() -> realm.where(CaseContract.class).equalTo("CaseNumber", pin).count() == 1);
        CaseContract stored = realm.where(CaseContract.class).equalTo("CaseNumber", pin).findFirst();
        assertEquals("0825550166", stored.realmGet$Cellphone());
        assertEquals("pre-book-CollectionsDeliveries", stored.realmGet$Symptom());
        realm.close();
    }
}
