// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): the raw bytes of a decoded barcode.
package com.microblink.results.barcode;

public class BarcodeDetailedData {
    private final byte[] allData;

    public BarcodeDetailedData(byte[] allData) {
        this.allData = allData;
    }

    public byte[] getAllData() {
        return allData;
    }
}
