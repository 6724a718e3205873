/*
 * Maps vehicle licence class codes to display strings and integer group values that several
 * constants share.
 */
package com.galvanix.openitemsdk.helpers.communication;

public enum EnumVehicleClassCodes {

    A("A", 10),
    A1("A", 10),
    B("B", 20),
    EB("EB", 20),
    C1("C1", 30),
    C("C", 40),
    EC1("EC1", 50),
    EC("EC", 50);


    private String stringValue;
    private int intValue;

    private EnumVehicleClassCodes(String toString, int value) {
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
     * Several constants share a value, so the first one declared wins: 10 gives "A", 20 gives "B",
     * 50 gives "EC1", and an unknown value gives "".
     */
    public static String getStringValueFromInt(int inputType) {

        for (EnumVehicleClassCodes value : EnumVehicleClassCodes.values()) {

            if (value.getIntValue() == inputType)
                return value.toString();
        }

        return "";
    }
}
