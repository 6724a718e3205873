/*
 * Checked exception that carries a message and a details string, and folds both into getMessage.
 */
package com.galvanix.accesscontrol.modules.registration.lib.exception;

public class ClientDetailsException extends Exception {
    private String mMessage;
    private String mDetails;

    public ClientDetailsException(String message, String details) {
        mMessage = message;
        mDetails = details;
    }

    /**
     * Builds the text on each call: message "timeout" and details "no reply" give "Message:
     * timeout Details: no reply", and a null part shows as "null".
     */
    @Override
    public String getMessage() {
        return "Message: " + mMessage + " Details: " + mDetails;
    }
}
