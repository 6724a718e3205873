package com.galvanix.accesscontrol.modules.booking.repositories.exceptions;

/**
 * Carries the server's message for a failed booking request.
 */
public class ExpiredUserException extends Exception {
    /**
     * The server's text is kept as given and returned by getMessage().
     */
    public ExpiredUserException(String message) {
        super(message);
    }
}
