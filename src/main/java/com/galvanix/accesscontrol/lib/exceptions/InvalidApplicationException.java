/*
 * Checked exception whose getMessage returns exactly the text passed to its constructor, ignoring
 * the superclass message.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class InvalidApplicationException extends Exception {

    private String _message;

    public InvalidApplicationException(String message) {
        _message = message;
    }

    public String getMessage(){
        return _message;
    }

}
