package com.garbezo.openitem_facial_sdk.lib.exceptions;

/**
 *
 * VerificationException Exception class to be thrown when the user could not be verified
 */
public class VerificationException extends Exception {

    /**
     * The class name is part of the fixed message, so logs show it even when only getMessage() is
     * printed.
     */
    @Override
    public String getMessage() {
        return "[VerificationException] Unable to Verify User";
    }
}
