/*
 * Books an asset with the handheld's trigger: after the work list syncs the estate's assets into
 * Realm, the test opens Asset Register, scans a barcode, taps Done and reads the work item the
 * server received. It borrows trigger() and uploadedWorkItem() from AccessTransactionActivityTest,
 * so the scan and the upload take the same path as the visitor tests there.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import io.realm.Realm;

/** Job: in the Asset Register the guard scans one of the estate's assets with the handheld's trigger and books it: Done sends the asset with the work item. */
@RunWith(RobolectricTestRunner.class)
public class AssetTransactionActivityTest {

    @Test
    public void theScannedAssetIsBooked() throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        // The test waits for the synced asset before scanning; try-with-resources closes this
        // Realm instance once the wait is over.
        try (Realm realm = Realm.getDefaultInstance()) {
            SignedIn.until(() -> realm.where(AssetContract.class).equalTo("Barcode", "RADIO-01").count() == 1);
        }
        AssetTransactionActivity activity = GuardDevice.tap("Asset Register");
        WorkItem booking = OpenItemData.getInstance().currentWorkItem;

        AccessTransactionActivityTest.trigger(activity, "RADIO-01");
        SignedIn.until(() -> activity.input_scanAssetControl.getDisplayItem() != null);
        assertEquals("Radio 1 (RADIO-01)", activity.input_scanAssetControl.tvValue.getHint().toString());
        SignedIn.tap(activity.findViewById(R.id.button_done));

        SignedIn.until(activity::isFinishing);
        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(booking);
        JSONObject asset = sent.getJSONObject("additionalData").getJSONObject("asset");
        assertEquals("a55e7000-0000-4000-8000-000000000001", asset.getString("AssetGuid"));
        assertEquals("Good", asset.getString("Condition"));
        // has() is false only when the key is absent, so the sent asset carries no PurchaseDate
        // key at all, not a null one.
        assertEquals(false, asset.has("PurchaseDate"));
    }
}
