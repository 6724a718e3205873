package com.garbezo.openitem_facial_sdk.lib.exceptions;

/**
 *
 * NoFacesDetectedException Exception class to be thrown when method/operation requires exactly
 * One face to be detected and no faces are found
 */
public class NoFacesDetectedException extends Exception {

    /**
     * Fixed text; thrown when a single face is required and the frame holds none.
     */
    @Override
    public String getMessage() {
        return "No Faces Detected in Frame";
    }
}
