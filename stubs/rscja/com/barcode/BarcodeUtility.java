// Stand-in for Chainway's keyboard-helper control (com.barcode.BarcodeUtility, part of the Chainway
// DeviceAPI, not served here). The same job is in the tree as the renamed helper
// com.obmeren.utility.ScannerUtility, which tells the Chainway scanner service by broadcast; this
// hands the calls to it.
package com.barcode;

import android.content.Context;

import com.obmeren.utility.ScannerUtility;

public class BarcodeUtility {
    private static final BarcodeUtility instance = new BarcodeUtility();

    private BarcodeUtility() {
    }

    public static BarcodeUtility getInstance() {
        return instance;
    }

    public void setBarcodeEncodingFormat(Context context, int format) {
        ScannerUtility.getScannerInerface().setBarcodeEncodingFormat(context, format);
    }
}
