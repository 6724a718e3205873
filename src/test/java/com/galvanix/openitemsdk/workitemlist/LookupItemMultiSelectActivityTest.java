package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** Job 28: a vehicle checklist built from the estate's lookup items; "all yes", then a failed item with a warning stops the submit. */
@RunWith(RobolectricTestRunner.class)
public class LookupItemMultiSelectActivityTest {

    private static LookupItemContract check(String id, String name, int sequence, String tagInfo) {
        LookupItemContract item = new LookupItemContract();
        item.realmSet$LookupItemID(id);
        item.realmSet$Name(name);
        item.realmSet$GroupName("VehicleChecklist");
        item.realmSet$Sequence(sequence);
        item.realmSet$Active(true);
        item.realmSet$Description(tagInfo);
        return item;
    }

    @Test
    public void aFailedCheckWithAWarningStopsTheSubmit() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(check("9101", "Brakes", 1, "<TagInfo Type=\"OpenItemRadioButton\" Warning=\"Check {Name} before the vehicle leaves\"/>"));
            r.copyToRealmOrUpdate(check("9102", "Lights", 2, "<TagInfo Type=\"OpenItemRadioButton\"/>"));
        });
        realm.close();
        WorkItem checklist = new WorkItem();
        checklist.workItemListItem = new WorkItemListItem();
        checklist.workItemListItem.WorkItemTemplateItemProperties.add(new WorkItemListItemProperty("GroupName", "VehicleChecklist"));
        checklist.workItemListItem.WorkItemTemplateItemProperties.add(new WorkItemListItemProperty("showSelectAll", "yes"));
        OpenItemData.getInstance().currentWorkItem = checklist;
        LookupItemMultiSelectActivity activity = Robolectric.buildActivity(LookupItemMultiSelectActivity.class).setup().get();

        activity.findViewById(R.id.button_selectall).performClick();
        OpenItemRadioButton brakes = (OpenItemRadioButton) activity.openitemControls.get(0);
        OpenItemRadioButton lights = (OpenItemRadioButton) activity.openitemControls.get(1);
        assertEquals("Yes", brakes.getValue());
        assertEquals("Yes", lights.getValue());
        brakes.selectedRadioWithText("No");
        activity.findViewById(R.id.button_done).performClick();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Check Brakes before the vehicle leaves", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
    }
}
