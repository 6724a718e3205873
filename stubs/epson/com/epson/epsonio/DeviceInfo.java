// Stand-in for the Epson epsonio library (com.epson.epsonio, not served here): a device the Finder
// knows of.
package com.epson.epsonio;

public class DeviceInfo {
    private final String ipAddress;

    DeviceInfo(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getDeviceType() {
        return Finder.DEV_TYPE_TCP;
    }

    public String getDeviceName() {
        return ipAddress;
    }

    public String getPrinterName() {
        return "TM-T20III";
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
