// Stand-in for the Epson ePOS2 SDK (com.epson.epos2, not served here): what Discovery looks for.
package com.epson.epos2.discovery;

public class FilterOption {
    private int deviceType;
    private String broadcast = "255.255.255.255";

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Model, port type and Epson filter are ignored here, unlike ePOS2.
     */
    public void setDeviceModel(int deviceModel) {
    }

    public void setPortType(int portType) {
    }

    public void setEpsonFilter(int epsonFilter) {
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    int getDeviceType() {
        return deviceType;
    }

    String getBroadcast() {
        return broadcast;
    }
}
