// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the PSAM card slot. No PSAM module is
// attached to the stand-in device, so it does not initialise.
package com.rscja.deviceapi;

public class PSAM {
    private static final PSAM instance = new PSAM();

    private PSAM() {
    }

    public static PSAM getInstance() {
        return instance;
    }

    public boolean init() {
        return false;
    }

    public boolean free() {
        return true;
    }
}
