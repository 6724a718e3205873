package com.galvanix.openitemsdk.controls;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera barcode screen the app hands to IntentIntegrator.setCaptureActivity; it is
 * zxing-android-embedded's capture screen under the SDK's name.
 */
public class OpenItemBarcodeScanActivity extends CaptureActivity {
}
