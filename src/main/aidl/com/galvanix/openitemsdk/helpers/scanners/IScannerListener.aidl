// Callback a client of ScannerService registers to receive scanned barcodes and tags.
package com.galvanix.openitemsdk.helpers.scanners;

interface IScannerListener {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
    void onBarcodeEvent(String barcodeData);
    void onTagEvent(String tagData);
}
