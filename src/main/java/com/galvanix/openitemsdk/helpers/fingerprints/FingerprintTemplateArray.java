package com.galvanix.openitemsdk.helpers.fingerprints;

import java.util.ArrayList;

/**
 * The templates collected on a screen, handed to a ScanFingerprintTask as an array.
 */
public class FingerprintTemplateArray extends ArrayList<FingerprintTemplate> {

    public FingerprintTemplate[] toFingerPrintTemplateArray() {
        // An empty list gives an empty array, never null.
        return toArray(new FingerprintTemplate[0]);
    }
}
