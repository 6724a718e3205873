// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the base of its modules, which keeps
// whether the module is powered.
package com.rscja.deviceapi;

public abstract class Device {
    private volatile boolean powerOn;

    public boolean isPowerOn() {
        return powerOn;
    }

    protected void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
    }
}
