package com.galvanix.accesscontrol.modules.booking.repositories.exceptions;

/**
 * Carries the server's message for a failed booking request.
 */
public class BookingException extends Exception {
    /**
     * The message passes through unchanged and is what getMessage() returns.
     */
    public BookingException(String message) {
        super(message);
    }
}
