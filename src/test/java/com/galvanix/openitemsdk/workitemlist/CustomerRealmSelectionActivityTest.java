/*
 * Drives the residence picker from the work list: residences() opens Select Residence and waits
 * for its four rows, and each test starts from there. One test taps a row, forwards the picker's
 * result to the main screen by hand, then checks the customer stored on the current work item and
 * the confirmation dialog; the other opens search and feeds a scan event, then checks that the
 * scanned text becomes the search query.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: the guard picks the residence a visitor goes to from the estate's residences, each a row on the screen; the work item keeps it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRealmSelectionActivityTest {

    /** From the guard's work list: Select Residence, once its four rows show. */
    private static CustomerRealmSelectionActivity residences() {
        GuardDevice.workList();
        CustomerRealmSelectionActivity select = GuardDevice.tap("Select Residence");
        RecyclerView rows = select.findViewById(R.id.recycler_generic);
        SignedIn.until(() -> {
            // RecyclerView adds its row views only during layout, so layout is forced on each
            // poll; without it the child count could stay below four.
            FragmentHost.layout(select.getWindow().getDecorView());
            return rows.getChildCount() == 4;
        });
        return select;
    }

    @Test
    public void theChosenOfTheFourResidencesReachesTheWorkItem() {
        CustomerRealmSelectionActivity select = residences();
        RecyclerView rows = select.findViewById(R.id.recycler_generic);
        for (String unit : new String[]{"Unit 12", "Unit 14", "Unit 7", "Gatehouse"})
            assertNotNull(unit, SignedIn.withText(rows, unit));

        VoiceClearanceActivityTest.tapRow(select, "Unit 14");
        // The picker's result is handed to the main screen by hand; the work item's customer and
        // the dialog are checked only after that delivery.
        shadowOf(GuardDevice.main()).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Unit 14", OpenItemData.getInstance().currentWorkItem.Customer.realmGet$CustomerName());
        assertEquals("Customer Selected :Unit 14", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aResidenceScannedWhileSearchingStaysTheSearch() {
        CustomerRealmSelectionActivity select = residences();
        TextView search = select.findViewById(R.id.button_search);
        SignedIn.tap(search);

        select.onBarcodeEvent(new ScannerBaseEventArgs(null, "Unit 14"));
        // Runs the work the scan event posted to the main looper before the search button and
        // query are read.
        shadowOf(select.getMainLooper()).idle();

        assertEquals("Cancel", search.getText().toString());
        assertEquals("Unit 14", ((SearchView) select.findViewById(R.id.et_search)).getQuery().toString());
    }
}
