package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * Template formats a fingerprint reader stores. The Morpho values carry the same numbers as
 * morpho.morphoKit.api.TemplateFormat; NONE and CLIPON_UNKNOWN (the Chainway clip-on reader's own
 * format) come after them. The number travels as the "templateType" result extra.
 */
public enum FingerTemplateType {
    /**
     * The numbers have gaps, so convert with swigToEnum/swigValue and never with ordinal().
     */
    Morpho_CFV(0),
    Morpho_PkCompV2(2),
    NONE(100),
    CLIPON_UNKNOWN(101);

    private final int swigValue;

    FingerTemplateType(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    /**
     * Inverse of swigValue(). A number with no constant, such as 1, throws
     * IllegalArgumentException.
     */
    public static FingerTemplateType swigToEnum(int swigValue) {
        for (FingerTemplateType type : values())
            if (type.swigValue == swigValue)
                return type;
        throw new IllegalArgumentException("No enum " + FingerTemplateType.class + " with value " + swigValue);
    }
}
