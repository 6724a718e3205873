/*
 * Checked exception that keeps the unrecognised remote text for its message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class UnknownRemoteTypeException extends Exception {

    private String mRemote;

    public UnknownRemoteTypeException(String remote) {
        mRemote = remote;
    }

    @Override
    public String getMessage() {
        // For example, "xyz" gives "UnknownRemoteTypeException: xyz". A null value prints "null".
        return "UnknownRemoteTypeException: " + mRemote;
    }
}
