/*
 * Declares the BLE contract: scan overloads that return ScanResult streams shaped by device-name
 * filters, service-UUID filters and timeouts, state access through the RxAndroidBle client, and
 * reactive checks for permissions, adapter and location state, and scan throttling.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.model.ScanSettings;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface IBluetoothManager {

    /**
     * Minimum gap in milliseconds between throttled scans, compared with the time since the last
     * such scan.
     */
    int DEFAULT_BLE_SCAN_DEBOUNCE = 5000;

    Observable<ScanResult> scan(Context ctx, ScanSettings settings);
    Observable<ScanResult> scan(Context ctx,String service_filter);
    Observable<ScanResult> scan(Context ctx,String service_filter, int ms_timeout);
    Observable<ScanResult> scan(Context ctx,String device_filter, String service_filter, int ms_timeout);

    Observable<ScanResult> scan(Context ctx);
    Observable<ScanResult> scan(Context ctx,int ms_timeout);

    Observable<RxBleClient.State> observeStateChanges();
    RxBleClient.State getState();

    Completable doPermissionCheck(Context mCtx);
    Completable doBluetoothStateCheck(Context mCtx);
    Single<Boolean> doScanDebounceCheck();
}
