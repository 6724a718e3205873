/*
 * Contract for the Bluetooth LE repository: four scan overloads that differ by timeout and MAC
 * filter, Trigger from request to BleResponse, and the lower-level WriteNotify exchange, plus the
 * shared scan default and characteristic constants.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import android.content.Context;

import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.accesscontrol.modules.remote.lib.BleRequest;
import com.galvanix.accesscontrol.modules.remote.lib.BleResponse;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

public interface IBleRepository {
    // Bluetooth Scan Defaults
    int DEFAULT_TIMEOUT_SCAN_IN_MILLISECONDS = 5000;

    // Characteristics
    UUID CHARACTERISTIC_REQUEST_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Both constants hold the same value, so the request write and the response notification use
     * one characteristic.
     */
    UUID CHARACTERISTIC_RESPONSE_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager);
    Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, int timeoutInMilliseconds);
    Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, String macAddress);
    Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, String macAddress, int timeoutInMilliseconds);
    Single<BleResponse> Trigger(Context context, BleRequest request);
    Single<BleResponse.Builder> WriteNotify(RxBleDevice bleDevice, BleRequest request);
}
