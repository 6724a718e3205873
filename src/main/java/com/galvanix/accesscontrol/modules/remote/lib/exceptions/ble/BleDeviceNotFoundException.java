/*
 * Checked exception that keeps a device name and a MAC address and reports both in its message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleDeviceNotFoundException extends Exception {

    private String mDeviceName;
    private String mMacAddress;

    public BleDeviceNotFoundException(final String deviceName, final String macAddress) {
        super();

        mMacAddress = macAddress;
        mDeviceName = deviceName;
    }

    @Override
    public String getMessage() {
        // For example, name "Gate1" with a null address gives "Device: Gate1 MAC: null".
        return "Device: " + mDeviceName + " MAC: " + mMacAddress;
    }

}
