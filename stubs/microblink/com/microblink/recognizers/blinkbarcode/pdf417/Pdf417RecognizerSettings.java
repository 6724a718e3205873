// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): PDF417 recognizer settings.
package com.microblink.recognizers.blinkbarcode.pdf417;

import com.microblink.recognizers.settings.RecognizerSettings;

public class Pdf417RecognizerSettings extends RecognizerSettings {
    public void setInverseScanning(boolean value) {
        set("inverseScanning", value);
    }

    public void setUncertainScanning(boolean value) {
        set("uncertainScanning", value);
    }

    public void setNullQuietZoneAllowed(boolean value) {
        set("nullQuietZoneAllowed", value);
    }
}
