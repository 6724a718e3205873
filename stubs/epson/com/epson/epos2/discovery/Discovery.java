// Stand-in for the Epson ePOS2 SDK (com.epson.epos2, not served here). The printer on the network
// comes from the run: the system property "stub.printer.ip" is the address of the one Epson TM
// printer present. Discovery reports it when the search broadcasts to all ("255.255.255.255") or
// to that address; without the property nothing is ever found.
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

public class Discovery {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRINTER = 1;
    private static boolean running;

    private Discovery() {
    }

    public static synchronized void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        if (context == null || filter == null || listener == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        if (running) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        running = true;
        String ip = System.getProperty("stub.printer.ip");
        boolean wanted = filter.getDeviceType() == TYPE_ALL || filter.getDeviceType() == TYPE_PRINTER;
        if (ip != null && wanted && ("255.255.255.255".equals(filter.getBroadcast()) || ip.equals(filter.getBroadcast()))) {
            listener.onDiscovery(new DeviceInfo("TM-T20III", ip));
        }
    }

    public static synchronized void stop() throws Epos2Exception {
        if (!running) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        running = false;
    }
}
