/*
 * Checked exception that always reports the same fixed message.
 */
package com.garbezo.openitemcore.lib.exceptions;

public class PermissionLocationException extends java.lang.Exception {

    @Override
    public java.lang.String getMessage() {
        return "Location Permission Required. Please Grant Permission";
    }
}
