package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.ScanItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Job 18: a guard does a stock take of a unit's assets; scanning an asset's barcode marks it verified. */
@RunWith(RobolectricTestRunner.class)
public class ScanAssetsActivityTest {

    @Test
    public void scanningAListedAssetMarksItVerified() {
        AssetContract ladder = new AssetContract();
        ladder.realmSet$AssetGuid("a5e7c0de-0000-4000-8000-000000000042");
        ladder.realmSet$Barcode("AST-0042");
        ladder.realmSet$CustomerID("A12");
        ladder.realmSet$DisplayName("Extension ladder");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(ladder));
        realm.close();
        CustomerContract unit = new CustomerContract();
        unit.realmSet$CustomerID("A12");
        unit.realmSet$CustomerName("Unit 12");
        WorkItem stockTake = new WorkItem();
        stockTake.workItemListItem = new WorkItemListItem();
        stockTake.Customer = unit;
        OpenItemData.getInstance().currentWorkItem = stockTake;
        ScanAssetsActivity activity = Robolectric.buildActivity(ScanAssetsActivity.class).setup().get();

        activity.BarcodeProcessGeneric("AST-0042".getBytes(), "AST-0042");

        assertEquals("Valid: 1", ((TextView) activity.findViewById(R.id.tv_valid_count)).getText().toString());
        ScanItem last = stockTake.scanItems.get(stockTake.scanItems.size() - 1);
        assertEquals("AST-0042", last.ScanItemCode);
        assertEquals(activity.getString(R.string.verified), last.ScanItemAction);
    }
}
