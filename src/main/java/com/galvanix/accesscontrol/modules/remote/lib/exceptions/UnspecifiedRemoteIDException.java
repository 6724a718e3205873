/*
 * Checked exception whose message is a constant name string.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class UnspecifiedRemoteIDException extends Exception {

    public UnspecifiedRemoteIDException() {
        super();
    }

    @Override
    public String getMessage() {
        // Every instance returns the same text, with no identifying detail.
        return "UnspecifiedRemoteIDException";
    }

}
