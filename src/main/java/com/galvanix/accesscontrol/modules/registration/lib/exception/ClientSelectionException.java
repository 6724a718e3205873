/*
 * Checked exception with no message, cause or extra state.
 */
package com.galvanix.accesscontrol.modules.registration.lib.exception;

public class ClientSelectionException extends Exception {

    public ClientSelectionException() {
        super();
    }

}
