/*
 * Gates remote triggers and BLE discovery through one process-wide instance holding two
 * single-permit semaphores. Trigger first rejects Bluetooth-type remotes whose device token has
 * expired when a remote-scan passcode is mandatory. It then takes the trigger permit without
 * waiting, runs the remote's own Trigger and logs the outcome with the transaction ID, duration
 * and log buffer. The permit is returned when the Single finishes. Discover takes the discovery
 * permit, which stays held until stopDiscovery is called.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.accesscontrol.lib.exceptions.DeviceTokenExpiryException;
import com.galvanix.accesscontrol.modules.remote.lib.events.EventAutoTriggerReset;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.DiscoveryInProgressException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteConcurrencyException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.AutoTriggerState;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.Semaphore;

public class RemoteController {
    private static final String TAG = "RemoteController";
    private static RemoteController mInstance;

    /**
     * Single permit: Discover takes it and only stopDiscovery gives it back; the scan ending does
     * not release it.
     */
    private Semaphore mDiscovery = new Semaphore(1);
    /**
     * Single permit allowing one trigger at a time; Trigger takes it and its doFinally returns it.
     */
    private Semaphore mMutex = new Semaphore(1);

    private RemoteController() {}

    public static RemoteController getInstance() {
        if (mInstance == null) mInstance = new RemoteController();
        return mInstance;
    }

    public static Observable<EventAutoTriggerReset> OnAutoTriggerRefresh() {
        return null;
    }

    public static Single<RemoteTriggerResult> Trigger(Context context, Remote remote) {
        Log.d(TAG, "Token Expired: " + AuthManager.hasDeviceTokenExpired() + " Remote Type: " + remote.getRemoteTypeIdentifier());

        // Case-insensitive substring test, so "BluetoothBarcode" and "BLE" both match; a null or
        // empty identifier skips the token check.
        if (!StringHelper.isNullOrEmpty(remote.getRemoteTypeIdentifier())) {

            if ((remote.getRemoteTypeIdentifier().toLowerCase().contains("bluetooth") || remote.getRemoteTypeIdentifier().toLowerCase().contains("ble"))) {
                // An expired token blocks the trigger only when AppData requires the passcode;
                // this error is returned before the permit is taken, so nothing is held.
                if(AppData.getInstance().getRemoteScanPasscodeMandatory()) {
                    if (AuthManager.hasDeviceTokenExpired()) {
                        return Single.error(new DeviceTokenExpiryException());
                    }
                }
            }
        }

        // tryAcquire does not wait: a second call while a trigger is pending gets
        // RemoteConcurrencyException at once. The permit is taken when Trigger is called, not on
        // subscription, so the caller must subscribe for doFinally to give it back.
        if (getInstance().mMutex.tryAcquire()) {
            Log.d(TAG, "Remote Trigger: " + remote.getRemoteTypeIdentifier());
            return remote.Trigger(context)
                    .doOnError(e -> LogHelper.logWithDetails(remote.getTransactionID().toString(),500,remote.getDuration(),"RemoteTrigger","TriggerMode: " + remote.getRemoteTypeIdentifier(), remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + e.toString()))
                    .doOnSuccess(success -> {
                        // A success value can still carry an exception. A clean result logs status
                        // 200 and starts the auto-trigger cooldown; a result with an exception
                        // logs 500 and resets AutoTriggerState for auto-trigger remotes.
                        if(success.getException() == null ) {
                            LogHelper.logWithDetails(remote.getTransactionID().toString(),200, remote.getDuration(),"RemoteTrigger","TriggerMode: " + remote.getRemoteTypeIdentifier(), remote.getStackTrace() + " \n Duration: " + remote.getDuration());
                            AppData.getInstance().setRemoteAutoTriggerCooldown();
                        } else {
                            LogHelper.logWithDetails(remote.getTransactionID().toString(),500, remote.getDuration(),"RemoteTrigger","TriggerMode: " + remote.getRemoteTypeIdentifier(), remote.getStackTrace() + " \n Duration: " + remote.getDuration());
                            if(remote.isAutoTriggerRemote())
                                AutoTriggerState.reset();
                        }
                    })
                    .doFinally(() -> {
                        // doFinally runs after success, error or disposal, so the permit comes
                        // back in each of these cases.
                        getInstance().mMutex.release();
                    });
        } else {
            return Single.error(new RemoteConcurrencyException());
        }
    }

    public static Observable<ScanResult> Discover(Context context, BluetoothManager manager) {
        if (getInstance().mDiscovery.tryAcquire()) {
            Log.d(TAG, "Starting Discovery...");
            // A new BleRepository is created for every discovery.
            return (new BleRepository())
                    .Scan(context, manager);
        } else {
            Log.d(TAG, "Failed to Start Discovery...");
            return Observable.error(new DiscoveryInProgressException());
        }
    }

    public static void stopDiscovery() {
        Log.d("BleScan", "Stopping Scan...");
        try {
            getInstance().mDiscovery.release();
        } catch (Exception e) {
        }
    }
}
