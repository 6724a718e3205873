/*
 * Checked exception whose message is fixed text asking the user to restart Bluetooth.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleScanException extends Exception {

    @Override
    public String getMessage() {
        return "Scan Exception: Please Turn Bluetooth off and on.";
    }

}
