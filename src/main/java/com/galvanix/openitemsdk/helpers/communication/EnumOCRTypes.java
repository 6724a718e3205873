/*
 * Maps OCR capture kinds to names and integer request codes, and finds a kind by its code.
 */
package com.galvanix.openitemsdk.helpers.communication;

/**
 * OCRType constants
 */
public enum EnumOCRTypes {

    // default constant when none is set
    NONE("NONE", 0),

    OCR_VEHICLE("OCR_VEHICLE", 15014),
    OCR_TEXT("OCR_TEXT", 15015),
    OCR_TEXT_ODO("OCR_TEXT_ODO", 15016),
    OCR_TEXT_LITRES("OCR_TEXT_LITRES", 15017),

    /**
     * Declaration order is not numeric order; lookups compare codes, so order does not affect
     * them.
     */
    OCR_TEXT_TEMPERATURE("OCR_TEXT_TEMPERATURE", 15026),
    OCR_TEXT_TEMPERATURE_MANUAL("OCR_TEXT_TEMPERATURE_MANUAL", 15027),

    OCR_TEXT_ASSET("OCR_TEXT_ASSET", 15018),
    REQUEST_CODE_PASSPORT_MRZ_OCR("REQUEST_CODE_PASSPORT_MRZ_OCR", 15019),
    REQUEST_CODE_OCR_MUID("REQUEST_CODE_OCR_MUID", 15020),
    OCR_TEXT_SHIPPING_CONTAINER("OCR_TEXT_SHIPPING_CONTAINER", 15021);

    private String stringValue;
    private int intValue;

    public boolean hasValue() {
        return intValue != 0;
    }

    /**
     * True for every constant except NONE (0) and OCR_VEHICLE (15014); for example, OCR_TEXT_ODO
     * (15016) gives true.
     */
    public boolean hasEditableText() {
        return intValue != 0 && intValue > 15014;

    }

    private EnumOCRTypes(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }

    public int getIntValue() {
        return intValue;
    }

    @Override
    public String toString() {

        return stringValue;
    }

    /**
     * An unmatched code recurses with 0 and returns NONE, so any input yields a constant.
     */
    public static EnumOCRTypes valueOf(int inputType) {

        for (EnumOCRTypes value : EnumOCRTypes.values()) {

            if (value.getIntValue() == inputType)
                return value;
        }

        return EnumOCRTypes.valueOf(0);
    }

    /**
     * Unknown codes fall back to the name of NONE.
     */
    public static String getStringValueFromInt(int inputType) {

        for (EnumOCRTypes value : EnumOCRTypes.values()) {

            if (value.getIntValue() == inputType)
                return value.toString();
        }

        return EnumOCRTypes.getStringValueFromInt(0);
    }
}
