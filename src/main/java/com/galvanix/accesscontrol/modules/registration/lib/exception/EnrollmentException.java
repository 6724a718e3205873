/*
 * Checked exception whose getMessage returns exactly the constructor's message string.
 */
package com.galvanix.accesscontrol.modules.registration.lib.exception;

public class EnrollmentException extends Exception {
    private String mMessage;

    public EnrollmentException(String message){
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
