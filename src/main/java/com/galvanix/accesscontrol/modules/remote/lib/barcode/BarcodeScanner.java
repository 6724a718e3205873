/*
 * Starts a barcode scan for a support fragment using the zxing IntentIntegrator. It uses the
 * custom capture activity, accepts all formats, sounds a beep, saves the barcode image and leaves
 * orientation unlocked. A null fragment does nothing, and any exception raised while setting up
 * propagates to the caller.
 */
package com.galvanix.accesscontrol.modules.remote.lib.barcode;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.OpenItemBarcodeScanActivity;

public class BarcodeScanner {

    public static void Scan(Fragment fragment) {
        if (fragment != null) {
            try {
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);
                integrator.setCaptureActivity(OpenItemBarcodeScanActivity.class);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                // The prompt is read from the fragment's string resources, so the fragment must be
                // attached to a context at this point.
                integrator.setPrompt(fragment.getString(R.string.scan_barcode));
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.setOrientationLocked(false);
                // The scan result comes back through the fragment's activity-result callback, not
                // as a return value.
                integrator.initiateScan();
            } catch (Exception ex) {
                throw ex;
            }
        }
    }
}
