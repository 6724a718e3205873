// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): one recognizer's result.
package com.microblink.recognizers;

import com.microblink.results.barcode.BarcodeDetailedData;

public abstract class BaseRecognitionResult {
    private final String stringData;
    private final byte[] rawData;
    private final boolean uncertain;

    protected BaseRecognitionResult(String stringData, byte[] rawData, boolean uncertain) {
        this.stringData = stringData;
        this.rawData = rawData;
        this.uncertain = uncertain;
    }

    public String getStringData() {
        return stringData;
    }

    public BarcodeDetailedData getRawData() {
        return new BarcodeDetailedData(rawData);
    }

    public boolean isUncertain() {
        return uncertain;
    }
}
