// Stand-in for the Epson epsonio library (com.epson.epsonio, not served here). The network printer
// comes from the run: the system property "stub.printer.ip" is the address of the one Epson printer
// present; without it the list is empty.
package com.epson.epsonio;

public class Finder {
    public static final int DEV_TYPE_TCP = 257;
    public static final int FILTER_NONE = -2;

    private Finder() {
    }

    public static DeviceInfo[] getDeviceInfoList(int filter) throws EpsonIoException {
        String ip = System.getProperty("stub.printer.ip");
        return ip == null ? new DeviceInfo[0] : new DeviceInfo[]{new DeviceInfo(ip)};
    }
}
