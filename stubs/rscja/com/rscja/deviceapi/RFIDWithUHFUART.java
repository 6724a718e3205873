// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the UHF RFID reader on the
// handheld's UART. The tags in the reader's field come from the run: the system property
// "stub.rfid.tags" lists their EPCs in hex, separated by ','. While powered (init()),
// inventorySingleTag() reads the first of them, and during an inventory (startInventoryTag())
// readTagFromBuffer() returns them one after another, over and over, as a reader sees the tags
// that stay in its field; with none listed both give null.
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;

public class RFIDWithUHFUART extends Device {
    private static RFIDWithUHFUART instance;
    protected DeviceConfiguration config;
    private volatile boolean inventory;
    private int next;

    public RFIDWithUHFUART() throws ConfigurationException {
        config = DeviceConfiguration.builderUHFConfiguration();
    }

    public static synchronized RFIDWithUHFUART getInstance() throws ConfigurationException {
        if (instance == null) instance = new RFIDWithUHFUART();
        return instance;
    }

    public DeviceAPI getDeviceAPI() {
        return DeviceAPI.getInstance();
    }

    public synchronized boolean init() {
        setPowerOn(true);
        return true;
    }

    public synchronized boolean free() {
        inventory = false;
        setPowerOn(false);
        return true;
    }

    /** Output power in dBm, 5 to 30. */
    public synchronized boolean setPower(int power) {
        return isPowerOn() && power >= 5 && power <= 30;
    }

    public synchronized boolean setEPCMode() {
        return isPowerOn() && !inventory;
    }

    public synchronized UHFTAGInfo inventorySingleTag() {
        if (!isPowerOn() || inventory) return null;
        String[] epcs = tagsInField();
        return epcs.length == 0 ? null : tag(epcs[0]);
    }

    public synchronized boolean startInventoryTag() {
        if (!isPowerOn() || inventory) return false;
        inventory = true;
        next = 0;
        return true;
    }

    public synchronized boolean stopInventory() {
        boolean wasRunning = inventory;
        inventory = false;
        return wasRunning;
    }

    public synchronized UHFTAGInfo readTagFromBuffer() {
        if (!inventory) return null;
        String[] epcs = tagsInField();
        if (epcs.length == 0) return null;
        return tag(epcs[next++ % epcs.length]);
    }

    private static String[] tagsInField() {
        String list = System.getProperty("stub.rfid.tags", "").trim();
        return list.isEmpty() ? new String[0] : list.split("\\s*,\\s*");
    }

    private static UHFTAGInfo tag(String epc) {
        UHFTAGInfo info = new UHFTAGInfo();
        info.setEPC(epc.toUpperCase());
        info.setAnt("1");
        return info;
    }
}
