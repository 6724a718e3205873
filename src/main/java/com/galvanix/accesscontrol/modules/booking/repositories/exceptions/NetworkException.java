package com.galvanix.accesscontrol.modules.booking.repositories.exceptions;

/**
 * The booking request got no usable answer from the server.
 */
public class NetworkException extends Exception {
    /**
     * Carries no message, so getMessage() returns null for this exception.
     */
    public NetworkException() {
    }
}
