/*
 * Adds a network address and an online flag to the device-based printer record; the sentinel
 * address marks printing as disabled.
 */
package com.galvanix.openitemsdk.utils.printer;

public class NetworkedPrinterInfo extends PrinterInfo {
    public static final String DISABLED_ADDRESS = "0.0.0.0";

    private String mIPAddress;
    private Boolean mIsOnline;

    public NetworkedPrinterInfo(Device device, String ipAddress, boolean isOnline) {
        super(device);
        mIPAddress = ipAddress;
        mIsOnline = isOnline;
    }

    public NetworkedPrinterInfo(Device device, String ipAddress) {
        super(device);
        mIPAddress = ipAddress;
        // Without an explicit flag, the printer counts as online.
        mIsOnline = true;
    }

    public String getIPAddress() {
        return mIPAddress;
    }

    public Boolean isOnline() {
        return mIsOnline;
    }

    public Boolean isPrintingDisabled() {
        // Calling equals on the constant yields false, not an exception, when the address is null.
        return DISABLED_ADDRESS.equalsIgnoreCase(getIPAddress());
    }
}
