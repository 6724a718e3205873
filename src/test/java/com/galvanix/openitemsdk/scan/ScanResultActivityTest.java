/*
 * Drives ScanResultActivity from the work list. Two tests go through a look-up prompt, one with a
 * vehicle registration and one with a person's ID number. The third scans a licence disc into a
 * screen opened with no search value, after the device maker and model have been set. lookUp types
 * into the prompt, catches the intent the main activity starts for a result, and builds the result
 * screen from that intent. Each test then waits for the online reply to fill the text views before
 * it checks their text.
 */
package com.galvanix.openitemsdk.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.workitemlist.AccessTransactionActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** Job: from the work list a guard looks a vehicle or a person up online and sees the record and its resident. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    @Test
    public void aRegisteredResidentsVehicleIsShownWithItsResident() throws Exception {
        // The registration typed here is the one that appears in the body's first line below.
        ScanResultActivity activity = lookUp("Look Up Vehicle", "ND482915");

        TextView body = activity.findViewById(R.id.tv_body);
        TextView resident = activity.findViewById(R.id.tv_resident);
        // The record arrives asynchronously, so the body is checked only once the model name
        // shows.
        SignedIn.until(() -> body.getText().toString().contains("POLO"));
        // The actual text is the assertion message, so a failed prefix shows what came back.
        assertTrue(body.getText().toString(), body.getText().toString().startsWith("Registration: ND482915\nMake: VOLKSWAGEN\nModel: POLO\nColour: Silver"));
        // The resident's number is there for "Phone resident".
        assertTrue(resident.getText().toString(), resident.getText().toString().startsWith("Residence: A12\nResident Name: Anna Naidoo\nResident Number: 27825550101"));
    }

    @Test
    public void aRegularVisitorIsShownWithTheResidentVisited() {
        ScanResultActivity activity = lookUp("Look Up Person", "8001015009087");

        TextView person = activity.findViewById(R.id.tv_subject);
        SignedIn.until(() -> person.getText().toString().contains("Grace"));
        // The subject view holds the ID number, the name and the phone number, one per line with
        // no labels.
        assertEquals("8001015009087\nGrace Mokoena\n27825550170", person.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_resident)).getText().toString().startsWith("Residence: A12\nResident Name: Anna Naidoo"));
    }

    @Test
    public void aScannedLicenceDiscShowsTheRegisteredVehicle() {
        // The maker and model are set before workList, so the work list starts on a device
        // reporting them.
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        // The result screen opened for a hardware scan: no registration or person is given.
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, new Intent(GuardDevice.main(), ScanResultActivity.class)).setup().get();
        // The disc text is delivered as a scan; its %-separated fields include the registration
        // ND482915, the same vehicle as the first test.
        AccessTransactionActivityTest.trigger(activity, "%MVL1CC09%0154%4025T0LS%1%4025T0LSJS41%ND482915%BDS005W%Hatch back%VOLKSWAGEN%POLO%Silver%AHT123%E1%2027-01-31%");

        TextView body = activity.findViewById(R.id.tv_body);
        SignedIn.until(() -> body.getText().toString().contains("POLO"));
        assertTrue(body.getText().toString(), body.getText().toString().startsWith("Registration: ND482915"));
    }

    /** The guard taps the look-up's row, types into its prompt and confirms; the result screen opens. */
    private static ScanResultActivity lookUp(String row, String text) {
        GuardDevice.workList();
        GuardDevice.tapIntent(row);
        // The prompt is the latest dialog shown after the row is tapped.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input field is found by walking the prompt's view tree.
        editText(prompt.getWindow().getDecorView()).setText(text);
        SignedIn.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        // peek leaves the started intent in the queue, so the next line can take it.
        SignedIn.until(() -> shadowOf(GuardDevice.main()).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(GuardDevice.main()).getNextStartedActivityForResult().intent;
        // The result screen is built from that intent, so it gets the extras the prompt produced.
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if there is none.
     * A view that is neither an EditText nor a ViewGroup fails the loop condition at once. For
     * decor → content frame → EditText, two recursive calls go down before the field is returned.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
