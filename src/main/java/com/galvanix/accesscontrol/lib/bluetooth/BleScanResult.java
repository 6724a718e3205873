/*
 * Adapts an RxAndroidBle scan result to the app's ScanResult interface by forwarding each getter
 * to the wrapped instance. Values are read from the library object on every call, and a null
 * instance fails on the first getter.
 */
package com.galvanix.accesscontrol.lib.bluetooth;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanRecord;

public class BleScanResult implements ScanResult {
    private com.polidea.rxandroidble2.scan.ScanResult mInstance;

    public BleScanResult(com.polidea.rxandroidble2.scan.ScanResult instance) {
        mInstance = instance;
    }

    @Override
    public RxBleDevice getBleDevice() {
        return mInstance.getBleDevice();
    }

    @Override
    public int getRssi() {
        return mInstance.getRssi();
    }

    @Override
    public long getTimestampNanos() {
        return mInstance.getTimestampNanos();
    }

    @Override
    public ScanCallbackType getCallbackType() {
        return mInstance.getCallbackType();
    }

    @Override
    public ScanRecord getScanRecord() {
        return mInstance.getScanRecord();
    }
}
