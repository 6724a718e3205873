/*
 * Checked exception whose getMessage returns the text given to its constructor, not the superclass
 * message.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class VersionException extends Exception {

    private String _message;

    public VersionException(String message) {
        _message = message;
    }

    public String getMessage(){
        return _message;
    }

}
