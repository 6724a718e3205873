/*
 * Talks to a gate over an open RxAndroidBle connection, and offers static helpers that recognise a
 * gate in a scan result by its advertised name and service. triggerGate writes a command bytes
 * array to the characteristic, and onTrigger sets up notifications on it to receive replies. Both
 * use the same characteristic UUID. Each returns null when the controller was built with a null
 * connection.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.os.ParcelUuid;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

public class GateController {
    /**
     * Message kinds a caller can send to the gate; BleGateStrategy passes MESSAGE_TYPE_LOCAL to
     * the BLE activity.
     */
    public static final int MESSAGE_TYPE_LOCAL            = 1;
    public static final int MESSAGE_TYPE_ACCESS_RECORD    = 2;
    public static final int MESSAGE_TYPE_TEMP_PIN         = 3;
    public static final String GATE_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String TAG = "GateManager";
    public static final UUID CHARACTERISTIC_REQUEST_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_RESPONSE_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    RxBleConnection mConnection;

    /**
     * toEqual must be non-null. It is compared with the device name in the advertisement record,
     * not with the device's cached name.
     */
    public static boolean isBleGate(String toEqual, ScanResult scanResult) {
        return scanResult != null &&
                scanResult.getScanRecord() != null &&
                toEqual.equals(scanResult.getScanRecord().getDeviceName()) &&
                hasGateService(scanResult.getScanRecord());
    }

    private static boolean hasGateService(ScanRecord scanRecord) {
        if(scanRecord != null && scanRecord.getServiceUuids() != null) {
            for (ParcelUuid parcelUuid : scanRecord.getServiceUuids()) {
                // The advertised UUID string must occur within the lowercase constant; since both
                // are 36 characters, this is an exact match.
                if(GATE_SERVICE_UUID.contains(parcelUuid.getUuid().toString())) { return true; }
            }
        }
        return false;
    }

    /**
     * The outer Observable emits the inner byte stream once notifications are enabled on the
     * characteristic.
     */
    public Observable<Observable<byte[]>> onTrigger() {
        if(mConnection != null)
            return mConnection.setupNotification(CHARACTERISTIC_RESPONSE_UUID);
        else return null;
    }

    public Single<byte[]> triggerGate(byte[] encryptedMessage) {
        if(mConnection != null)
            return mConnection.writeCharacteristic(CHARACTERISTIC_REQUEST_UUID, encryptedMessage);
        else return null;
    }

    public GateController(RxBleConnection rxBleConnection) {
        mConnection = rxBleConnection;
    }
}
