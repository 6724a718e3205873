/*
 * Checked exception whose getMessage returns the text given to its constructor, not the superclass
 * message.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class AuthenticationException extends Exception {

    private String _message;

    public AuthenticationException(String message) {
        _message = message;
    }

    public String getMessage(){
        return _message;
    }

}
