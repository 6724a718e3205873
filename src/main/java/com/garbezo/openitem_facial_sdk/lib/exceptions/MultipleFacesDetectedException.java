package com.garbezo.openitem_facial_sdk.lib.exceptions;

/**
 *
 * MultipleFacesDetectedException Exception class to be thrown when method/operation requires exactly
 * One face to be detected and more than one is found
 */
public class MultipleFacesDetectedException extends Exception {

    /**
     * Fixed text regardless of how many faces were found; the count is not carried by this
     * exception.
     */
    @Override
    public String getMessage() {
        return "Multiple Faces Detected in Frame";
    }
}
