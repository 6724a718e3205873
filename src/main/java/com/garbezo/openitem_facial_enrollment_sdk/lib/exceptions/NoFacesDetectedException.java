/*
 * Checked exception with a fixed message for frames in which no face was found.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions;

public class NoFacesDetectedException extends Exception {
    @Override
    public String getMessage () {
        return "No Faces Detected in Frame";
    }
}
