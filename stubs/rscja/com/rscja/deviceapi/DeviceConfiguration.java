// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): which device this is and where each
// module is attached. The model is the platform's (Build.MODEL, then the digits of
// Build.HARDWARE, e.g. "C70_6735" on a Chainway C70 with an MT6735); each module's port is that of
// a Chainway MTK handheld.
package com.rscja.deviceapi;

import android.os.Build;

import com.rscja.deviceapi.exception.ConfigurationException;

public class DeviceConfiguration {
    public static final String A8_8909 = "A8_8909";
    public static final String A8_8953_90 = "A8_8953_90";
    public static final String C6000_6735 = "C6000_6735";
    public static final String C6000_8909 = "C6000_8909";
    public static final String C70_6735 = "C70_6735";
    public static final String C70_6763 = "C70_6763";
    public static final String C71_6763 = "C71_6763";
    public static final String C72_6735 = "C72_6735";
    public static final String C72_6763 = "C72_6763";
    public static final String H100_6735 = "H100_6735";

    private final String deviceName;
    private final String uart;
    private final int baudrate;

    private DeviceConfiguration(String uart, int baudrate) {
        this.deviceName = getModel();
        this.uart = uart;
        this.baudrate = baudrate;
    }

    public static String getModel() {
        return Build.MODEL + "_" + Build.HARDWARE.replaceAll("\\D", "");
    }

    public static DeviceConfiguration builder1DConfiguration() throws ConfigurationException {
        return new DeviceConfiguration("/dev/ttyMT2", 9600);
    }

    public static DeviceConfiguration builderFingerprintConfiguration() throws ConfigurationException {
        return new DeviceConfiguration("/dev/ttyMT1", 57600);
    }

    public static DeviceConfiguration builderPrinterConfiguration() throws ConfigurationException {
        return new DeviceConfiguration("/dev/ttyMT1", 115200);
    }

    public static DeviceConfiguration builderRFIDConfiguration() throws ConfigurationException {
        return new DeviceConfiguration("/dev/ttyMT1", 115200);
    }

    public static DeviceConfiguration builderUHFConfiguration() throws ConfigurationException {
        return new DeviceConfiguration("/dev/ttyMT1", 115200);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUart() {
        return uart;
    }

    public int getBaudrate() {
        return baudrate;
    }
}
