// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): the scanning screen. The
// SDK runs only under a licence key valid for the app, which no key can be here, so the licence
// check stands refused: as the SDK does for an invalid key, the activity finishes at once with
// RESULT_CANCELED and no recognition results.
package com.microblink.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Pdf417ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Pdf417ScanActivity", "Invalid licence key: scanning is not allowed");
        setResult(RESULT_CANCELED);
        finish();
    }
}
