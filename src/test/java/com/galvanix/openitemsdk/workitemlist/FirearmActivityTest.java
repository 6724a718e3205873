package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/**
 * Job 18: the guard issues a firearm from the estate's safe through the work list's Firearms row: its
 * Employee step takes the employee's tag, its Firearm Issue step the period of use and the firearm; the server checks
 * the employee's competency for the firearm's type, and Done sends the firearm and the period with the work item.
 * The Firearm Return, Training and Inspection rows each take a scanned firearm (the server confirms that a return's
 * firearm is issued and a training's is registered) and Done sends it with the work item.
 */
@RunWith(RobolectricTestRunner.class)
public class FirearmActivityTest {

    private FirearmActivity issueTo(String employeeTag) throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        GuardDevice.tapIntent("Firearms");
        // The Employee step has to finish before Firearm Issue, which checks the competency of the
        // employee taken here.
        SignatureActivity employee = GuardDevice.tap("Employee");
        AccessTransactionActivityTest.trigger(employee, employeeTag);
        SignedIn.until(() -> employee.input_user.getValue() != null);
        SignedIn.tap(employee.findViewById(R.id.button_done));
        SignedIn.until(employee::isFinishing);
        FirearmActivity activity = GuardDevice.tap("Firearm Issue");
        // The screen syncs the estate's firearms into Realm; the guard then picks the period from the estate's list and scans one.
        Realm realm = Realm.getDefaultInstance();
        // The firearm must be in Realm before it is scanned; the screen syncs it, and the test
        // idles until it arrives.
        GuardDevice.idleUntil(() -> realm.where(FirearmContract.class).equalTo("Barcode", "FA-001").count() == 1);
        realm.close();
        SignedIn.tap(activity.input_perdiodofuse.tvValue);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The period list is started for a result; the test builds it from the intent and hands
        // its result back to the issue screen.
        Activity periods = Robolectric.buildActivity(LookupItemRealmSelectionActivity.class, pick).setup().get();
        assertEquals("Select Period of use", ((TextView) periods.findViewById(R.id.tvGenericSelectionTitle)).getText().toString());
        VoiceClearanceActivityTest.tapRow(periods, "One shift");
        shadowOf(activity).receiveResult(pick, shadowOf(periods).getResultCode(), shadowOf(periods).getResultIntent());
        // Returns without waiting for the scan's outcome; callers wait for either firearmContract
        // or the competency result.
        AccessTransactionActivityTest.trigger(activity, "FA-001");
        return activity;
    }

    /** The guard opens this row of the work list and scans the firearm; the screen shows it once it is accepted. */
    private FirearmActivity scanInto(String step, String barcode) {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        FirearmActivity activity = GuardDevice.tap(step);
        Realm realm = Realm.getDefaultInstance();
        GuardDevice.idleUntil(() -> realm.where(FirearmContract.class).equalTo("Barcode", barcode).count() == 1);
        realm.close();
        AccessTransactionActivityTest.trigger(activity, barcode);
        // The firearm shows only once it is accepted, so a refused scan never meets this wait.
        GuardDevice.idleUntil(() -> activity.firearmContract != null);
        return activity;
    }

    /** Done on the step: the guid of the firearm the work item sent to the server. */
    private static String sentFirearm(FirearmActivity activity) throws Exception {
        // The work item is read before Done, so it is the item this step sends.
        WorkItem step = OpenItemData.getInstance().currentWorkItem;
        SignedIn.tap(activity.findViewById(R.id.button_done));
        return AccessTransactionActivityTest.uploadedWorkItem(step).getJSONObject("additionalData").getJSONObject("scan_firearm").getString("FirearmGuid");
    }

    @Test
    public void anIssuedFirearmIsReturned() throws Exception {
        FirearmActivity activity = scanInto("Firearm Return", "FA-003");

        assertEquals("Vektor SP1 (FA-003)", activity.input_firearm.tvValue.getHint().toString());
        assertEquals("f1a2b3c4-0000-4000-8000-000000000003", sentFirearm(activity));
    }

    @Test
    public void aFirearmIssuedIsReturnedOnce() throws Exception {
        FirearmActivity issue = issueTo("G1001");
        GuardDevice.idleUntil(() -> issue.firearmContract != null);
        sentFirearm(issue);
        // The firearm just issued is returned once, with the same guid the issue sent.
        assertEquals("f1a2b3c4-0000-4000-8000-000000000001", sentFirearm(scanInto("Firearm Return", "FA-001")));

        Thread.sleep(3000); // the list ignores a tap within 5 s of the last work item's start
        FirearmActivity again = GuardDevice.tap("Firearm Return");
        AccessTransactionActivityTest.trigger(again, "FA-001");
        GuardDevice.idleUntil(() -> OpenItemData.getInstance().currentWorkItem.getValidationMessage() != null);
        // A second return of FA-001 is refused: the firearm stays unset and the validation message
        // is filled.
        assertNull(again.firearmContract);
        // The dialog shows the firearm as "<name> (<barcode>)", a blank line, and then the
        // refusal.
        assertEquals("Vektor Z88 (FA-001)\n\nVektor Z88 (FA-001) is not issued",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aFirearmIsBookedOutForTraining() throws Exception {
        FirearmActivity activity = scanInto("Firearm Training", "FA-002");

        assertEquals("Musgrave Pump (FA-002)", activity.input_firearm.tvValue.getHint().toString());
        assertEquals("f1a2b3c4-0000-4000-8000-000000000002", sentFirearm(activity));
    }

    @Test
    public void aFirearmIsInspected() throws Exception {
        FirearmActivity activity = scanInto("Firearm Inspection", "FA-001");

        assertEquals("Vektor Z88 (FA-001)", activity.input_firearm.tvValue.getHint().toString());
        assertEquals("f1a2b3c4-0000-4000-8000-000000000001", sentFirearm(activity));
    }

    @Test
    public void aCompetentGuardIsIssuedTheScannedFirearmForThePeriodPicked() throws Exception {
        FirearmActivity activity = issueTo("G1001");
        TextView status = activity.findViewById(R.id.tv_event_status);
        GuardDevice.idleUntil(() -> activity.firearmContract != null);

        assertEquals("f1a2b3c4-0000-4000-8000-000000000001", ((FirearmContract) activity.input_firearm.getDisplayItem()).realmGet$FirearmGuid());
        // The status names the employee's user and the firearm's type.
        assertEquals("guard.mokoena is competent to carry a Handgun", status.getText().toString());
        assertNull(OpenItemData.getInstance().currentWorkItem.getValidationMessage());
        // Passes only if no dialog mentions the scanned barcode.
        SignedIn.assertNoDialogShows("FA-001"); // no "... not Found" for the firearm scanned

        WorkItem issue = OpenItemData.getInstance().currentWorkItem;
        SignedIn.tap(activity.findViewById(R.id.button_done));
        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(issue).getJSONObject("additionalData");
        assertEquals("f1a2b3c4-0000-4000-8000-000000000001", sent.getJSONObject("scan_firearm").getString("FirearmGuid"));
        // The period picked as "One shift" is sent by its code, SHIFT.
        assertEquals("SHIFT", sent.getJSONObject("PeriodofUse").getString("Code"));
    }

    @Test
    public void anEmployeeWithoutCompetencyIsRefusedTheFirearm() throws Exception {
        FirearmActivity activity = issueTo("S2001");
        TextView status = activity.findViewById(R.id.tv_event_status);
        GuardDevice.idleUntil(() -> activity.firearmCompetencyOperationResult != null);

        assertEquals("clean.zulu is not competent to carry a Handgun", status.getText().toString());
        assertNull(activity.firearmContract);
        // The validation message carries surrounding whitespace, so only its trimmed text is
        // compared.
        assertEquals("clean.zulu is not competent to carry a Handgun", OpenItemData.getInstance().currentWorkItem.getValidationMessage().trim());
    }
}
