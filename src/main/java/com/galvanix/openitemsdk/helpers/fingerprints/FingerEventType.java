package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * What a fingerprint reader reports to its listener. The number travels as the "eventType" result
 * extra of FingerprintEnrollActivity; 0 is NO_FINGER.
 */
public enum FingerEventType {
    NO_FINGER(0),
    INVALID_FINGER(1),
    FINGER_PROCESSING(2),
    FINGER_SCANNED(3),
    FINGER_VALIDATED(4),
    FINGER_MATCHED(5),
    FINGER_ENROLLING(6),
    FINGER_ENROLLED(7);

    private final int swigValue;

    FingerEventType(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    /**
     * Turns the "eventType" extra back into a constant. A number with no constant throws instead
     * of returning null.
     */
    public static FingerEventType swigToEnum(int swigValue) {
        for (FingerEventType type : values())
            if (type.swigValue == swigValue)
                return type;
        throw new IllegalArgumentException("No enum " + FingerEventType.class + " with value " + swigValue);
    }
}
