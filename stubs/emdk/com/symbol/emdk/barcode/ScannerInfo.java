// Stand-in for the Zebra EMDK for Android (com.symbol.emdk, not served here): one scanner of the
// device.
package com.symbol.emdk.barcode;

public class ScannerInfo {
    private final String friendlyName;

    ScannerInfo(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
