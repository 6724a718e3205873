/*
 * Checked exception that carries no message; only its type tells callers anything.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class NullStrategyException extends Exception {

    public NullStrategyException() {
        super();
    }
}
