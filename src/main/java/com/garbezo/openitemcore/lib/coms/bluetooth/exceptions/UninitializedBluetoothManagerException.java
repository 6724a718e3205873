/*
 * Signals that the manager was requested before init, or that the device has no Bluetooth adapter.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class UninitializedBluetoothManagerException extends Exception{

    @Override
    public String getMessage() {
        return "Uninitialized BluetoothManage. Please call init before requesting instance.r";
    }
}
