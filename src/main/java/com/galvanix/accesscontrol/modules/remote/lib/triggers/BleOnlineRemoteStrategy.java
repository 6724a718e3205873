/*
 * Gates an online trigger on the access point's strict flag. It looks up, in the default Realm,
 * the access contract whose Barcode matches the remote ID, then either forwards the request to the
 * injected RemoteStrategy or returns an error. In strict mode the request must already carry a
 * non-empty ProximityBT extra, which BleRemoteStrategy records under the same key after a
 * Bluetooth exchange. An unknown barcode yields a successful Single holding a
 * RemoteNotFoundException rather than an error Single.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteNotFoundException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleStrictModeEnforcementException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.reactivex.Single;
import io.realm.Realm;

public class BleOnlineRemoteStrategy implements ITriggerStrategy {

    public static final String PARAM_KEY_BT_PROXIMITY = "ProximityBT";
    public static final String PARAM_KEY_BT_SIGNAL = "BTSignal";

    private static final String TAG = "BleOnline";
    private IBleRepository mBleRepository;
    private RemoteStrategy mStrategy;

    public BleOnlineRemoteStrategy(IBleRepository  bleRepository, RemoteStrategy onlineStrategy) {
        this.mBleRepository = bleRepository;
        this.mStrategy = onlineStrategy;
    }
    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote request) {
        Log.d("RemoteTrigger", "Preforming BleOnline Trigger");
        RemoteTriggerResult result = new RemoteTriggerResult.Builder(request).build();
        // Opened here and closed in the finally block, so the contract is read only while the
        // returned Single is being built; the Realm is closed before any subscriber runs the
        // delegated trigger.
        Realm realm = Realm.getDefaultInstance();

        AccessContracts accessPoint = realm.where(AccessContracts.class)
                .equalTo("Barcode", request.getRemoteID())
                .findFirst();
        try {
            Log.d(TAG, "Checking Strict Mode: " + accessPoint);


            if (accessPoint != null) {

                BluetoothManager.init(context);
                BluetoothManager bluetoothManager = BluetoothManager.getInstance();

                String proximity = "";
                if (request.hasExtra(PARAM_KEY_BT_PROXIMITY)) {
                    // A non-String value here throws ClassCastException, which the catch below
                    // turns into Single.error.
                    proximity = (String) request.getExtra(PARAM_KEY_BT_PROXIMITY);
                }



                if (accessPoint.getStrict()) {
                    Log.d(TAG, "Strict Mode: true");
                    request.log( TAG ,"Strict Mode: true");
                    if (!StringHelper.isNullOrEmpty(proximity)) {
                        // Clearing the validation strategy changes the shared mStrategy, so it
                        // stays null for later triggers through this instance, strict or not.
                        mStrategy.setValidationStrategy(null);
                        return mStrategy.doTrigger(context, request);
                    } else {
                        return Single.error(new BleStrictModeEnforcementException());
                    }
                } else {
                    Log.d(TAG, "Strict Mode: false");
                    request.log( TAG,"Strict Mode: false");
                    return mStrategy.doTrigger(context, request);
                }

            } else {
                Log.d(TAG, "Remote Not found Exception");
                result.setException(new RemoteNotFoundException(request.getRemoteID()));
                return Single.just(result);
            }

        } catch(Exception ex) {
            Log.d(TAG, "Exception: " + ex.toString());
            // Any exception thrown while choosing the path, including from BluetoothManager.init,
            // is reported as an error Single rather than thrown to the caller.
            return Single.error(ex);
        } finally {
            realm.close();
        }

    }

    @Override
    public String toString() {
        return "BleOnlineRemotesStrategy: \n" +
                mStrategy.toString();
    }

    @Override
    public String getTag() {
        return "OnlineBleRemotesStrategy";
    }
}
