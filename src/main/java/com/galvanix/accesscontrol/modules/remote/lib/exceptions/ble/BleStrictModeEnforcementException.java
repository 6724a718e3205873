/*
 * Checked exception whose message is fixed text saying the device is not available.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleStrictModeEnforcementException extends Exception {

    @Override
    public String getMessage() {
        return "Device Not Available";
    }

}
