// Stand-in for the Zebra EMDK for Android (com.symbol.emdk, not served here): the barcodes of one
// read.
package com.symbol.emdk.barcode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class ScanDataCollection {
    private final ScannerResults result;
    private final ArrayList<ScanData> scanData = new ArrayList<>();

    ScanDataCollection(ScannerResults result) {
        this.result = result;
    }

    public ScannerResults getResult() {
        return result;
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }

    /**
     * Holds only raw bytes here, whereas EMDK's ScanData also reports label type and time stamp.
     */
    public static class ScanData {
        private final byte[] rawData;

        ScanData(byte[] rawData) {
            this.rawData = rawData;
        }

        public String getData() {
            return new String(rawData, StandardCharsets.ISO_8859_1);
        }

        public byte[] getRawData() {
            return rawData.clone();
        }
    }
}
