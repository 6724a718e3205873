/*
 * Checked exception that keeps an identifier and reports it only through getMessage.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class RemoteNotFoundException extends Exception {

    private String mIdentifier;

    public RemoteNotFoundException(String identifier) {
        mIdentifier = identifier;
    }

    @Override
    public String getMessage() {
        // For example, identifier "abc" gives "RemoteNotFoundException: abc". A null identifier
        // prints "null".
        return "RemoteNotFoundException: " + mIdentifier;
    }
}
