// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): ZXing recognizer settings.
package com.microblink.recognizers.blinkbarcode.zxing;

import com.microblink.recognizers.settings.RecognizerSettings;

public class ZXingRecognizerSettings extends RecognizerSettings {
    public void setInverseScanning(boolean value) {
        set("inverseScanning", value);
    }

    public void setScanQRCode(boolean value) {
        set("scanQRCode", value);
    }

    public void setScanAztecCode(boolean value) {
        set("scanAztecCode", value);
    }

    public void setScanCode39(boolean value) {
        set("scanCode39", value);
    }

    public void setScanCode128(boolean value) {
        set("scanCode128", value);
    }

    public void setScanEAN8Code(boolean value) {
        set("scanEAN8Code", value);
    }

    public void setScanEAN13Code(boolean value) {
        set("scanEAN13Code", value);
    }

    public void setScanDataMatrixCode(boolean value) {
        set("scanDataMatrixCode", value);
    }
}
