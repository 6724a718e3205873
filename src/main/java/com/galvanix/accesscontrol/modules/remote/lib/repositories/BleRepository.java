/*
 * Runs the Bluetooth LE side of remote triggering with RxJava. Every scan first passes a
 * permission check and then a Bluetooth state check. A trigger looks up the device, connects,
 * subscribes to the response characteristic, writes the request payload and builds a BleResponse
 * from the first reply. Trigger bounds the whole exchange at 7000 ms, and WriteNotify separately
 * bounds connection setup at 3500 ms.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.accesscontrol.modules.remote.lib.BleRequest;
import com.galvanix.accesscontrol.modules.remote.lib.BleResponse;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleDeviceNotFoundException;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BleRepository implements IBleRepository {

    private static final String TAG = "BleRepository";

    private static final int TRIGGER_TIMEOUT_MS = 7000;
    private static final int TRIGGER_CONNECTION_TIMEOUT_MS = 3500;

    @Override
    public Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager) {
        return Scan(context, bluetoothManager, DEFAULT_TIMEOUT_SCAN_IN_MILLISECONDS);
    }

    /**
     * andThen starts the scan only after both checks complete, and an error from either check ends
     * the stream before scanning.
     */
    @Override
    public Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, int timeoutInMilliseconds) {
        return bluetoothManager.checkPermissions(context)
                .andThen(bluetoothManager.checkBluetoothState())
                .andThen(bluetoothManager.scan(context, timeoutInMilliseconds));
    }

    @Override
    public Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, String macAddress) {
        return Scan(context, bluetoothManager, macAddress, DEFAULT_TIMEOUT_SCAN_IN_MILLISECONDS);
    }

    /**
     * Filters the scan by MAC address. The doOnError sits before the scan, so it logs only
     * failures of the two checks, which still reach the subscriber.
     */
    @Override
    public Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, String macAddress, int timeoutInMilliseconds) {
        Log.d(TAG, "2. Scanning for BLE Devices");
        return bluetoothManager.checkPermissions(context)
                .andThen(bluetoothManager.checkBluetoothState())
                .doOnError(throwable -> {
                    Log.d(TAG, "Exception: " + throwable.toString());
                })
                .andThen(bluetoothManager.scan(context, macAddress, timeoutInMilliseconds));
    }

    /**
     * The device comes from the request's own Bluetooth manager, not from a new scan. A null
     * lookup fails the Single with BleDeviceNotFoundException and no connection is attempted.
     */
    @Override
    public Single<BleResponse> Trigger(Context context, BleRequest request) {
        long timeScanStarted = System.currentTimeMillis();
        Log.d("RemoteTrigger", "Remote Name: " + request.getRemoteName() + " MAC Address: " + request.getDeviceAddress());

        // Device looked up through the request's Bluetooth manager
        final RxBleDevice rxBleDevice;
        rxBleDevice = request.getBluetoothManager().getDevice(request.getDeviceAddress());

        if (rxBleDevice != null){
            // This is computed once, here, so it covers only the time from entering Trigger to the
            // device lookup returning.
            long scanDuration = System.currentTimeMillis() - timeScanStarted;
            // On success the builder receives the scan duration and the request's signal strength,
            // then is built against the request.
            return WriteNotify(rxBleDevice, request)
                    .timeout(TRIGGER_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .map(response -> {
                        response.setScanDuration(scanDuration);
                        response.setSignalStrength(request.getSignalStrength());
                        return response.build(request);
                    });
        }
        else{
            return Single.error(new BleDeviceNotFoundException(request.getRemoteName(), request.getDeviceAddress()));
        }
    }

    /**
     * connectionId is random and serves only to tie one transaction's log lines together.
     */
    @Override
    public Single<BleResponse.Builder> WriteNotify(RxBleDevice device, BleRequest request) {
        long timeTriggerStarted = System.currentTimeMillis();
        String connectionId = UUID.randomUUID().toString();
        Log.d("BleConnect", "QUEUED: Ble Device Connection (" + connectionId + ")");

        // This timeout form applies the 3500 ms limit to the first connection emission only, and
        // never() lifts it afterwards. The 10 ms delay counts toward the limit, so a connection at
        // 2000 ms passes and one at 3600 ms fails.
        return device.establishConnection(false)
                .delay(10, TimeUnit.MILLISECONDS)
                .timeout(Observable.timer(TRIGGER_CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS), connection -> Observable.never())
                .flatMap(rxBleConnection -> {
                    Log.d("BleConnect", "COMPLETE: Ble Device Connected (" + connectionId + ")");
                    Log.d("BleConnect", "QUEUE: Setup Notification (" + connectionId + ")");
                    // The notification is set up before the write, so a reply that arrives right
                    // after the write is still caught.
                    return rxBleConnection.setupNotification(CHARACTERISTIC_RESPONSE_UUID)
                            .flatMap(notificationObservable -> {
                                Log.d("BleConnect", "COMPLETE: Notification Setup Complete (" + connectionId + ")");
                                Log.d("BleConnect", "QUEUE: Write to Characteristic (" + connectionId + ")");
                                // combineLatest emits only once both the write result and the
                                // first notification exist. The trigger duration runs from the
                                // WriteNotify call to that moment.
                                return Observable.combineLatest(
                                        rxBleConnection.writeCharacteristic(CHARACTERISTIC_REQUEST_UUID, request.getRequestPayload())
                                                .toObservable(),
                                        notificationObservable.take(1),
                                        (writeResult, response) -> {
                                            Log.d("BleConnect", "COMPLETE: Response Received (" + connectionId + ")");
                                            BleResponse.Builder builder = new BleResponse.Builder(response);
                                            builder.setTriggerDuration(System.currentTimeMillis() - timeTriggerStarted);
                                            return builder;
                                        });
                            });
                })
                .firstOrError()
                .doOnError(throwable -> {
                    Log.d("BleConnect", "ERROR: Failed Transaction (" + connectionId + ") " + throwable.toString());
                });
    }
}
