/*
 * Checked exception that keeps the phone number and client name alongside its message, so a
 * handler can read them back.
 */
package com.galvanix.accesscontrol.modules.registration.lib.exception;

public class UnknownEnrollmentException extends Exception {

    private String mMessage;
    private String mClientName;
    private String mPhoneNumber;

    /**
     * The arguments are taken in the order phone number, client name, then message, and all three
     * plain strings are stored as given.
     */
    public UnknownEnrollmentException(String phoneNumber, String clientName, String message) {
        mMessage = message;
        mClientName = clientName;
        mPhoneNumber = phoneNumber;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getClientName() {
        return mClientName;
    }
}
