/*
 * Checked exception that passes message text through without adding anything.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class ServerMessageException extends Exception {

    private String message;

    public ServerMessageException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        // Returns the constructor text exactly, including null, without any prefix.
        return message;
    }

}
