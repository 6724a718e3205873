/*
 * App-level view of a BLE scan hit exposing the device, RSSI, timestamp in nanoseconds, callback
 * type and advertised record; BleScanResult implements it.
 */
package com.galvanix.accesscontrol.lib.bluetooth;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanRecord;

public interface ScanResult {
    RxBleDevice getBleDevice();
    int getRssi();
    long getTimestampNanos();
    ScanCallbackType getCallbackType();
    ScanRecord getScanRecord();
}
