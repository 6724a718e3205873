package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Job: sync the estate's active PINs into Realm when the guard opens the delivery selection. */
@RunWith(RobolectricTestRunner.class)
public class DeliveriesRealmSelectionActivityTest {

    @Test
    public void openingTheSelectionSyncsTheBookedDeliveryPinIntoRealm() throws Exception {
        GuardDevice.enrol();
        JSONObject booked = GuardDevice.post("Cases/CreatePIN", "cellphone", "0825550166", "comments", "Courier Co",
                "symptom", "pre-book-CollectionsDeliveries");
        String pin = booked.getString("PIN");

        // The work-item list has found the server reachable before a selection screen opens.
        assertTrue(new APIHelper(null, null).isReachable());
        Robolectric.buildActivity(DeliveriesRealmSelectionActivity.class).setup();

        Realm realm = Realm.getDefaultInstance();
        SignedIn.until(() -> realm.where(CaseContract.class).equalTo("CaseNumber", pin).count() == 1);
        CaseContract stored = realm.where(CaseContract.class).equalTo("CaseNumber", pin).findFirst();
        assertEquals("0825550166", stored.realmGet$Cellphone());
        assertEquals("pre-book-CollectionsDeliveries", stored.realmGet$Symptom());
        realm.close();
    }
}
