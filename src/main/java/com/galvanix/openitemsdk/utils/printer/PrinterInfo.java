/*
 * Describes a target printer by its Device kind plus an optional map of details. getPrinterInfo
 * turns it into a display label: the hardware kind gives fixed text, while the network kind
 * appends the map's "IP" entry, or nothing when the map or key is missing.
 */
package com.galvanix.openitemsdk.utils.printer;

import java.util.Map;

public class PrinterInfo {
    private PrinterInfo.Device mDevice;
    private Map<String, Object> mInfo;

    private void setDeviceInfo(Map<String, Object> info) {
        mInfo = info;
    }


    public PrinterInfo(PrinterInfo.Device device) {
        mDevice = device;
    }


    public PrinterInfo(PrinterInfo.Device device, Map<String, Object> info) {
        mDevice = device;
        setDeviceInfo(info);
    }


    public Device getDevice() {
        return mDevice;
    }

    public String getPrinterInfo() {
        switch (mDevice) {
            case ChainwayC75: return "Hardware Printer";
            case EpsonTM20lll: return (mInfo != null && mInfo.containsKey("IP")) ? "Network Printer: " + (String)mInfo.get("IP") : "Network Printer: ";
            default: return "";
        }
    }

    public enum Device {
        ChainwayC75,
        EpsonTM20lll
    }
}
