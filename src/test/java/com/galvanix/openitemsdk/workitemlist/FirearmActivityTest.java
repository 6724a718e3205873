package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/**
 * Job 18: the guard issues a firearm from the estate's safe through the work list's Firearms row: its
 * Employee step takes the employee's tag, its Firearm Issue step the firearm; the server checks the
 * employee's competency for the firearm's type.
 */
@RunWith(RobolectricTestRunner.class)
public class FirearmActivityTest {

    private FirearmActivity issueTo(String employeeTag) throws Exception {
        GuardDevice.workList();
        GuardDevice.tapIntent("Firearms");
        SignatureActivity employee = GuardDevice.tap("Employee");
        employee.BarcodeProcessGeneric(employeeTag.getBytes(), employeeTag);
        SignedIn.until(() -> employee.input_user.getValue() != null);
        employee.findViewById(R.id.button_done).performClick();
        SignedIn.until(employee::isFinishing);
        FirearmActivity activity = GuardDevice.tap("Firearm Issue");
        // The screen syncs the estate's firearms into Realm; the guard then picks the period and scans one.
        Realm realm = Realm.getDefaultInstance();
        GuardDevice.idleUntil(() -> realm.where(FirearmContract.class).equalTo("Barcode", "FA-001").count() == 1);
        realm.close();
        activity.input_perdiodofuse.setDisplayItem("SHIFT", "Shift");
        activity.BarcodeProcessGeneric("FA-001".getBytes(), "FA-001");
        return activity;
    }

    @Test
    public void aCompetentEmployeeIsIssuedTheScannedFirearm() throws Exception {
        FirearmActivity activity = issueTo("G1001");
        TextView status = activity.findViewById(R.id.tv_event_status);
        GuardDevice.idleUntil(() -> activity.firearmContract != null);

        assertEquals("f1a2b3c4-0000-4000-8000-000000000001", ((FirearmContract) activity.input_firearm.getDisplayItem()).realmGet$FirearmGuid());
        assertEquals("guard.mokoena is competent to carry a Handgun", status.getText().toString());
        assertNull(OpenItemData.getInstance().currentWorkItem.getValidationMessage());
    }

    @Test
    public void anEmployeeWithoutCompetencyIsRefusedTheFirearm() throws Exception {
        FirearmActivity activity = issueTo("S2001");
        TextView status = activity.findViewById(R.id.tv_event_status);
        GuardDevice.idleUntil(() -> activity.firearmCompetencyOperationResult != null);

        assertEquals("clean.zulu is not competent to carry a Handgun", status.getText().toString());
        assertNull(activity.firearmContract);
        assertEquals("clean.zulu is not competent to carry a Handgun", OpenItemData.getInstance().currentWorkItem.getValidationMessage().trim());
    }
}
