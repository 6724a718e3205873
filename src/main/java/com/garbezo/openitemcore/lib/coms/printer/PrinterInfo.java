/*
 * Pairs a Device kind with an optional string-keyed info map and builds a display label from them.
 * EpsonTM20lll appends the map's "IP" entry when one is present, and ChainwayC75 returns a fixed
 * label.
 */
package com.garbezo.openitemcore.lib.coms.printer;

import java.util.Map;

public class PrinterInfo {

    public enum Device {ChainwayC75, EpsonTM20lll }

    private Device mDevice;
    private Map<String, Object> mInfo;

    private void setDeviceInfo(Map<String, Object> info) {
        mInfo = info;
    }

    public PrinterInfo(Device device) {
        mDevice = device;
    }

    public PrinterInfo(Device device, Map<String, Object> deviceInfo) {
        mDevice = device;
        setDeviceInfo(deviceInfo);
    }

    public Device getDevice() {
        return mDevice;
    }

    public String getPrinterInfo() {
        // Switching on a null mDevice throws NullPointerException.
        switch (mDevice) {
            case EpsonTM20lll: {
                if(mInfo != null && mInfo.containsKey("IP")) {
                    // The cast throws ClassCastException if the "IP" value is not a String.
                    return "Network Printer: " + (String)mInfo.get("IP");
                }
                return "Network Printer: ";
            }
            case ChainwayC75: {
                return "Hardware Printer";
            }
            default: {
                return "";
            }
        }
    }
}
