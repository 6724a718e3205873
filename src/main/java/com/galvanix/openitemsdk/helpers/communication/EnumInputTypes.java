/*
 * Maps each text-input mode to a display name and an integer code, and looks modes up by code.
 */
package com.galvanix.openitemsdk.helpers.communication;

/**
 * InputType constants
 */
public enum EnumInputTypes {

    TEXT("TEXT", 0),
    TEXT_UPPERCASE("TEXT_UPPERCASE", 3),
    TEXT_UPPERCASE_NO_WHITESPACE("TEXT_UPPERCASE", 4),
    INT("INT", 32),
    LONG("LONG", 64),
    DECIMAL("DECIMAL", 128),
    DECIMAL1("DECIMAL1", 129),
    DECIMAL2("DECIMAL2", 130),
    DECIMAL3("DECIMAL3", 131),
    DECIMAL4("DECIMAL4", 132);

    private String stringValue;
    private int intValue;

    /**
     * False only for TEXT, the one constant whose code is 0.
     */
    public boolean hasValue() {
        return intValue != 0;
    }

    private EnumInputTypes(String toString, int value) {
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
     * Linear search by code. An unknown code recurses once with 0, which matches TEXT, so for
     * example 5 gives TEXT.
     */
    public static EnumInputTypes valueOf(int inputType) {

        for (EnumInputTypes value : EnumInputTypes.values()) {

            if (value.getIntValue() == inputType)
                return value;
        }

        return EnumInputTypes.valueOf(0);
    }

    /**
     * Same lookup as valueOf(int) but returns the name, so an unknown code yields "TEXT".
     */
    public static String getStringValueFromInt(int inputType) {

        for (EnumInputTypes value : EnumInputTypes.values()) {

            if (value.getIntValue() == inputType)
                return value.toString();
        }

        return EnumInputTypes.getStringValueFromInt(0);
    }
}
