package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** Job 28: a vehicle checklist built from the estate's lookup items; "all yes", then a failed item with a warning stops the submit; its Reject button names the work item. */
@RunWith(RobolectricTestRunner.class)
public class LookupItemMultiSelectActivityTest {

    @Test
    public void aFailedCheckWithAWarningStopsTheSubmit() {
        // The estate's checklist items (look-ups of group VehicleChecklist) are synced when the work list opens.
        GuardDevice.workList();
        Realm realm = Realm.getDefaultInstance();
        // The screen must not open before both synced checklist items are in Realm. The instance
        // is closed as soon as the count is seen.
        SignedIn.until(() -> realm.where(LookupItemContract.class).equalTo("GroupName", "VehicleChecklist").count() == 2);
        realm.close();
        LookupItemMultiSelectActivity activity = GuardDevice.tap("Vehicle Checklist");

        SignedIn.tap(activity.findViewById(R.id.button_selectall));
        // Indexes 0 and 1 are taken as the brakes and lights items, so the order of the controls
        // matters.
        OpenItemRadioButton brakes = (OpenItemRadioButton) activity.openitemControls.get(0);
        OpenItemRadioButton lights = (OpenItemRadioButton) activity.openitemControls.get(1);
        assertEquals("Yes", brakes.getValue());
        assertEquals("Yes", lights.getValue());
        // A single No after select-all is what raises the warning on Done.
        SignedIn.tap(SignedIn.withText(brakes, "No"));
        SignedIn.tap(activity.findViewById(R.id.button_done));

        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Check Brakes before the vehicle leaves", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // The negative button names the work item after "Reject".
        assertEquals("Reject Vehicle Checklist", ((AlertDialog) warning).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
