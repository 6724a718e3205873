/*
 * Triggers a Bluetooth access point described by the request's own AccessContracts. It first
 * checks that the remote ID and the contract's short name are non-empty and that the measured RSSI
 * reaches the contract's signal threshold, and each failed check returns an error Single with its
 * own exception type. A passing request is turned into a BleRequest and sent through the injected
 * IBleRepository. The response's proximity data and signal strength are stored as extras on the
 * request, and the response's error, if any, becomes the Single's error.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.accesscontrol.modules.remote.lib.BleRequest;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnspecifiedRemoteIDException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleWeakSignalException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.modules.ble.BLEException;

import io.reactivex.Single;

public class BleRemoteStrategy implements ITriggerStrategy {

    private static final String TAG = "BleRemoteStrategy";

    /**
     * The same key string that BleOnlineRemoteStrategy reads to enforce strict mode.
     */
    public static final String PARAM_KEY_BT_PROXIMITY = "ProximityBT";
    public static final String PARAM_KEY_BT_SIGNAL = "BTSignal";

    private IBleRepository mRepository;
    public BleRemoteStrategy(IBleRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, final Remote request) {
        Log.d("RemoteTrigger", "Performing Ble Trigger");

        if (!StringHelper.isNullOrEmpty(request.getRemoteID())) {
            AccessContracts accessPoint = request.getAccessPoint();

            Log.d("RemoteTrigger", "Barcode: " + request.getRemoteID() + " Shortname: " + (accessPoint != null ? accessPoint.getShortName() : null) + " Remote Name: " + (accessPoint != null ? accessPoint.getCheckpointName() : null));
            if (accessPoint != null &&  !StringHelper.isNullOrEmpty(accessPoint.getShortName()) ) {

                int threshold = accessPoint.getSignalThreshold();
                int rssi = accessPoint.getRSSI();


                Log.d("RemoteTrigger", "Signal Threshold: " + threshold + " Signal: "  + rssi);

                // The check is inclusive: with a threshold of -80, an RSSI of -80 or -70 passes,
                // while -90 yields a BleWeakSignalException carrying both values.
                if (accessPoint.getRSSI() >= accessPoint.getSignalThreshold()) {

                    BluetoothManager.init(context);
                    BluetoothManager bluetoothManager = BluetoothManager.getInstance();

                    try {
                        // The builder takes the transaction ID, the contact GUID from AppData and
                        // the contract's hardware details, and build then consumes the barcode
                        // hash.
                        BleRequest bleRequest =
                                new BleRequest.Builder(
                                        request.getTransactionID().toString(),
                                        bluetoothManager,
                                        accessPoint.getMacAddress(),
                                        accessPoint.getShortName(),
                                        accessPoint.getRSSI(),
                                        accessPoint.getRelay(),
                                        AppData.getInstance().getContactGUID(),
                                        accessPoint.getSerialNo())
                                .build(accessPoint.getBarcodeHash());

                        request.log(bleRequest.toString());

                        return mRepository.Trigger(context, bleRequest)
                                .flatMap(response -> {
                                    request.log(response.toString());
                                    return Single.create(emitter -> {

                                        Log.d(TAG, "Ble Trigger Communication Successful");
                                        // Extras are written before the error check, so proximity
                                        // and signal strength are recorded on the request even
                                        // when the exchange reports an error.
                                        request.addExtra(PARAM_KEY_BT_PROXIMITY, response.getRequest());
                                        request.addExtra(PARAM_KEY_BT_SIGNAL, response.getSignalStrength());

                                        Log.d(TAG, "Exception: " + response.getError());
                                        if (response.getError() != null) {
                                            // An error in the response ends the Single with that
                                            // error instead of producing a result that carries it.
                                            emitter.onError((response.getError()));
                                        } else {
                                            RemoteTriggerResult result = new RemoteTriggerResult.Builder(request)
                                                    .setException(response.getError())
                                                    .build();
                                            emitter.onSuccess(result);
                                        }

                                    });

                                });
                    } catch (Exception ex) {
                        // Any exception while building the request is logged and replaced by
                        // BLEException(18), and the original exception is not passed on.
                        // Exceptions raised later inside the repository's Single are not caught
                        // here.
                        Log.d("RemoteTrigger", "Exception: " + ex.toString());
                        return Single.error(new BLEException(18));

                    }

                } else {
                    return Single.error(new BleWeakSignalException(threshold, rssi));
                }
            } else {
                // Only the empty short name case is logged; a missing contract falls straight
                // through to InvalidRemoteException.
                if (accessPoint != null && request != null && StringHelper.isNullOrEmpty(accessPoint.getShortName())) {
                    request.log("Invalid Shortname: " + accessPoint.getShortName() + " Barcode: " + accessPoint.getBarcode() + " Name: " + accessPoint.getCheckpointName());
                }
                return Single.error(new InvalidRemoteException());
            }
        } else {
            // A null or empty remote ID is rejected before the access point is read.
            return Single.error(new UnspecifiedRemoteIDException());
        }
    }

    @Override
    public String getTag() {
        return "BleRemoteStrategy";
    }
}
