/*
 * Walks the Scan tab, for a member whose contract shows it, through both of its rows. The licence
 * row must start the PDF417 scanner with the app's configured API key; that activity, built from
 * the same intent, finishes at once with RESULT_CANCELED, and feeding that cancel back must start
 * nothing further. The registration row opens a dialog, and pressing OK with typed text must start
 * the SDK's ScanResultActivity carrying that registration. findEditText finds the dialog's input
 * without relying on its view ID.
 */
package com.galvanix.accesscontrol.modules.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.scan.ScanResultActivity;
import com.microblink.activity.Pdf417ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

    @Test
    public void theDiscScannerIsRefusedItsLicenceAndATypedRegistrationOpensTheResult() throws Exception {
        // The member whose contract shows the Scan tab opens it.
        SignedIn.member(SignedIn.TESTER);
        MainActivity main = SignedIn.tab(R.string.lblScanTitleText);
        ScanFragment[] found = new ScanFragment[1];
        // Polls until the fragment exists and its view is inflated, since neither need be ready
        // when the tab is switched; the one-element array lets the lambda pass the found fragment
        // out.
        SignedIn.until(() -> (found[0] = SignedIn.find(main.getSupportFragmentManager(), ScanFragment.class)) != null && found[0].getView() != null);
        ScanFragment scan = found[0];
        ViewGroup list = scan.requireView().findViewById(R.id.recycler);
        ShadowActivity host = shadowOf(main);

        // The row that says it scans the licence starts the PDF417 scanner: the Microblink stand-in refuses its licence.
        SignedIn.tap(SignedIn.withText(list, "Scan vehicle licence"));
        ShadowActivity.IntentForResult scanner = host.getNextStartedActivityForResult();
        assertEquals(Pdf417ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(AppData.getInstance().getPDF417APIKey(), scanner.intent.getStringExtra("EXTRAS_LICENSE_KEY"));
        // Building the scanner from the exact intent the app sent lets its own startup decide the
        // outcome, which must be finishing with a cancel.
        Activity engine = Robolectric.buildActivity(Pdf417ScanActivity.class, scanner.intent).setup().get();
        assertTrue(engine.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(engine).getResultCode());
        // Cleared first, so the null check below sees only what the cancelled result starts and
        // not activities started earlier.
        host.clearNextStartedActivities();
        host.receiveResult(scanner.intent, Activity.RESULT_CANCELED, null);
        assertNull(host.getNextStartedActivity());

        // The row that says to enter a registration asks for it, then opens the SDK's result screen for it.
        SignedIn.tap(SignedIn.withText(list, "Enter vehicle registration"));
        AlertDialog typed = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText registration = findEditText(typed.getWindow().getDecorView());
        registration.setText("CX12GPGP");
        SignedIn.tap(typed.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent result = host.getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("CX12GPGP", result.getStringExtra("SCAN_RESULT_EXTRA_REGNO"));
    }

    /**
     * Depth-first search that returns the first EditText under v, visiting children in index
     * order, or null when there is none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
