/*
 * Checked exception that always reports the same fixed message text.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class NullMessageException extends Exception {
    public NullMessageException() {
    }

    public String getMessage() {
        return "Null Message Exception";
    }
}
