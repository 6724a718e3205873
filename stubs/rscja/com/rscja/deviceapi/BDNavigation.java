// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the BeiDou/GPS module's serial port.
// No GPS module is attached to the stand-in device, so the port switches report failure.
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

public class BDNavigation {
    private static final BDNavigation instance = new BDNavigation();

    private BDNavigation() {
    }

    public static BDNavigation getInstance() throws ConfigurationException {
        return instance;
    }

    public boolean setOpenPort() {
        return false;
    }

    public boolean setClosePort() {
        return false;
    }
}
