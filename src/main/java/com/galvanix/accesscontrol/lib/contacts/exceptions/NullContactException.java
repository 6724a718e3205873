package com.galvanix.accesscontrol.lib.contacts.exceptions;

/**
 * A booking was requested without any contact to book.
 */
public class NullContactException extends Exception {
    public NullContactException() {
        // The message is fixed; callers cannot pass their own text.
        super("No contact selected");
    }
}
