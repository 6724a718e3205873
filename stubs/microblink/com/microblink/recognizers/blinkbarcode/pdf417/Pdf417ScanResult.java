// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): a PDF417 code read.
package com.microblink.recognizers.blinkbarcode.pdf417;

import com.microblink.recognizers.BaseRecognitionResult;

public class Pdf417ScanResult extends BaseRecognitionResult {
    public Pdf417ScanResult(String stringData, byte[] rawData, boolean uncertain) {
        super(stringData, rawData, uncertain);
    }
}
