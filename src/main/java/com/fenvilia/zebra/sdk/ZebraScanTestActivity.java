/*
 * Minimal activity that tests the scanner wrapper. It creates the wrapper with the application
 * context and a listener that logs each barcode, resumes scanning in onResume, and tears it down
 * in onStop and onDestroy.
 */
package com.fenvilia.zebra.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class ZebraScanTestActivity extends Activity {

    private ZebraScanWrapper zebraScanWrapper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        zebraScanWrapper = new ZebraScanWrapper(getApplicationContext(), (byte[] rawData, String stringData) -> {
            // Concatenating a byte array prints its type and hash, not its contents.
            Log.d(ZebraScanTestActivity.class.getName(), "rawData = " + rawData
                + "; stringData = " + stringData);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zebraScanWrapper != null) {
            zebraScanWrapper.onResume(getApplicationContext());
        }
    }

    @Override
    public void onStop() {
        if (zebraScanWrapper != null) {
            // onStop calls the wrapper's onDestroy, which releases the whole EMDK manager, so the
            // next onResume requests EMDK again.
            zebraScanWrapper.onDestroy();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (zebraScanWrapper != null) {
            zebraScanWrapper.onDestroy();
        }
        super.onDestroy();
    }
}
