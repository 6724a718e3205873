/*
 * Signals that the Bluetooth adapter exists but is turned off, with a fixed message.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothDisabledException extends Exception {

    @Override
    public String getMessage() {
        return "Bluetooth Disabled. Please enable Bluetooth";
    }
}
