/*
 * Maps user types to display names and integer codes.
 */
package com.galvanix.openitemsdk.helpers.communication;

public enum EnumUserTypes {

    Driver("Driver", 1),
    Runner("Command", 2),
    Manager("Manager", 4),
    Student("Student", 12),
    Employee("Employee", 14),
    Contractor("Contractor", 18);


    private String stringValue;
    private int intValue;

    private EnumUserTypes(String toString, int value) {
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
     * Reverse lookup from code to display name. A code with no constant, such as 3, gives
     * "Unknown".
     */
    public static String getStringValueFromInt(int inputType) {

        for (EnumUserTypes value : EnumUserTypes.values()) {

            if (value.getIntValue() == inputType)
                return value.toString();
        }

        return "Unknown";
    }
}
