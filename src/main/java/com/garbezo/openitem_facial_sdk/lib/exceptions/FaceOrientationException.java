package com.garbezo.openitem_facial_sdk.lib.exceptions;

/**
 *
 * FaceOrientationException Exception class to be thrown when analyzer detects invalid face orientation
 */
public class FaceOrientationException extends Exception {

    /**
     * The message is fixed; no constructor takes a custom message, so callers cannot add detail.
     */
    @Override
    public String getMessage() {
        return "Invalid Face Orientation";
    }
}
