/*
 * Checked exception whose getMessage returns exactly the string passed to the constructor.
 */
package com.galvanix.accesscontrol.modules.registration.lib.exception;

public class ContactRegistrationException extends Exception {
    private String mMessage;

    public ContactRegistrationException(String message) {
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
