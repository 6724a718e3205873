/*
 * Checked exception that stores a signal threshold and a measured signal strength, both set in the
 * constructor.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleWeakSignalException extends Exception {

    private int mSignalThreshold;
    private int mSignalStrength;

    public BleWeakSignalException(int signalThreshold, int signalStrength) {
        super();
        mSignalStrength = signalStrength;
        mSignalThreshold = signalThreshold;
    }

    @Override
    public String getMessage() {
        // Returns the inherited message, which stays null because the constructor passes none to
        // super. Neither stored number appears in it.
        return super.getMessage();
    }

}
