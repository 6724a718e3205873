/*
 * Checks that scanning a barcode that matches a synced asset raises the valid count and records
 * the scan on the current work item. Opening the work list starts the sync, and the test waits for
 * the asset row in the default Realm before it opens the screen and feeds it the barcode.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Job 18: a guard scans the assets on a round from the work list; scanning one of the estate's assets is counted valid and recorded. */
@RunWith(RobolectricTestRunner.class)
public class ScanAssetsActivityTest {

    @Test
    public void scanningAnEstateAssetCountsItValid() {
        GuardDevice.workList();
        Realm realm = Realm.getDefaultInstance();
        // The screen is opened only after the asset row exists, so the scan comes after the sync;
        // the Realm is closed at once because only the count was needed.
        SignedIn.until(() -> realm.where(AssetContract.class).equalTo("Barcode", "RADIO-01").count() == 1);
        realm.close();
        ScanAssetsActivity activity = GuardDevice.tap("Scan Assets");

        // The scan handler is called directly with the raw bytes and the text, without any scanner
        // hardware.
        activity.BarcodeProcessGeneric("RADIO-01".getBytes(), "RADIO-01");

        assertEquals("Valid: 1", ((TextView) activity.findViewById(R.id.tv_valid_count)).getText().toString());
        // The shared work item is checked as well as the label, because the scan must also be
        // recorded there.
        assertTrue(OpenItemData.getInstance().currentWorkItem.scanItems.stream().anyMatch(item -> "RADIO-01".equals(item.ScanItemCode)));
    }
}
