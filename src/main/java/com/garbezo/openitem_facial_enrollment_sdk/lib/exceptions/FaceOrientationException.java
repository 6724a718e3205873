/*
 * Checked exception whose fixed message reports an unacceptable head orientation.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions;

public class FaceOrientationException extends Exception {
    @Override
    public String getMessage () {
        return "Invalid Face Orientation";
    }
}
