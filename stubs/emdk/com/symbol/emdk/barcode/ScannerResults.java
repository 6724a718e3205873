// Stand-in for the Zebra EMDK for Android (com.symbol.emdk, not served here).
package com.symbol.emdk.barcode;

public enum ScannerResults {
    SUCCESS,
    FAILURE
}
