/*
 * Checked exception with a fixed message for frames that hold more than one face.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions;

public class MultipleFacesDetectedException extends Exception {
    @Override
    public String getMessage () {
        return "Multiple Faces Detected in Frame";
    }
}
