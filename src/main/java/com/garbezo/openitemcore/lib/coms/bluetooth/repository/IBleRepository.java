/*
 * Declares the contract for a Bluetooth LE data source. Four scan overloads stream ScanResult
 * items and optionally take a MAC address string, a timeoutMs value, or both. trigger and
 * writeNotify each yield a single result.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.repository;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.BluetoothManager;
import com.garbezo.openitemcore.lib.coms.bluetooth.model.IBleRequest;
import com.garbezo.openitemcore.lib.coms.bluetooth.model.IBleResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface IBleRepository {

    Observable<ScanResult> scan(Context context, BluetoothManager bleManager);
    Observable<ScanResult> scan(Context context, BluetoothManager bleManager, int timeoutMs);
    Observable<ScanResult> scan(Context context, BluetoothManager bleManager, String macAddress);
    Observable<ScanResult> scan(Context context, BluetoothManager bleManager, String macAddress, int timeoutMs);
    Single<IBleResponse> trigger(Context context, IBleRequest request);
    /**
     * Yields an IBleResponse.Builder rather than a finished IBleResponse.
     */
    Single<IBleResponse.Builder> writeNotify(RxBleDevice bleDevice, IBleRequest request);
}
