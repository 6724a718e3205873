/*
 * Checked exception whose getMessage returns the constructor's text rather than the superclass
 * message.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class InternalServerException extends Exception {

    private String _message;

    public InternalServerException(String message) {
        _message = message;
    }

    public String getMessage(){
        return _message;
    }

}
