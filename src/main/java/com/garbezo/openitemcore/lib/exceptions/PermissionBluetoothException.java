/*
 * Checked exception that always reports the same fixed message.
 */
package com.garbezo.openitemcore.lib.exceptions;

public class PermissionBluetoothException extends java.lang.Exception {

    @Override
    public java.lang.String getMessage () {
        return "Bluetooth Permission Not Granted. Please Grant Permission";
    }
}
