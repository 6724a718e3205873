/*
 * Checked exception, built without arguments, whose getMessage returns one fixed text string.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class NullRecipientNumberException extends Exception {
    public NullRecipientNumberException() {
    }

    public String getMessage() {
        return "Null Recipient Number Exception";
    }
}
