// Stand-in for the Epson ePOS2 SDK (com.epson.epos2, not served here): a printer found by Discovery.
package com.epson.epos2.discovery;

public class DeviceInfo {
    private final String deviceName;
    private final String ipAddress;

    DeviceInfo(String deviceName, String ipAddress) {
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
    }

    public int getDeviceType() {
        return Discovery.TYPE_PRINTER;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getTarget() {
        return "TCP:" + ipAddress;
    }
}
