// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): a 1D/QR/Aztec/DataMatrix code read.
package com.microblink.recognizers.blinkbarcode.zxing;

import com.microblink.recognizers.BaseRecognitionResult;

public class ZXingScanResult extends BaseRecognitionResult {
    public ZXingScanResult(String stringData, byte[] rawData, boolean uncertain) {
        super(stringData, rawData, uncertain);
    }
}
