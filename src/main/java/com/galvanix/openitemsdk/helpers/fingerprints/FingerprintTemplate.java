/*
 * Holds one template as given: the constructor stores all four values and the getters return them,
 * so the byte array is shared with the caller rather than copied.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * One stored fingerprint: an id, the reader's template bytes, the finger and the template format.
 */
public class FingerprintTemplate {
    private final String id;
    private final byte[] fingerData;
    /**
     * Stored by the constructor but has no getter here.
     */
    private final FingerType fingerType;
    private final FingerTemplateType fingerTemplateType;

    public FingerprintTemplate(String id, byte[] fingerData, FingerType fingerType, FingerTemplateType fingerTemplateType) {
        this.id = id;
        this.fingerData = fingerData;
        this.fingerType = fingerType;
        this.fingerTemplateType = fingerTemplateType;
    }

    public String getID() {
        return id;
    }

    public byte[] getFingerData() {
        return fingerData;
    }

    public FingerTemplateType getFingerTemplateType() {
        return fingerTemplateType;
    }
}
