// Stand-in for the Kernal passport reader SDK (not served here): its OCR engine runs only under a
// developer-code licence, which cannot be verified here, so the activity refuses and returns
// RESULT_CANCELED at once, without reading a document.
package com.kernal.passportreader.sdk;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
