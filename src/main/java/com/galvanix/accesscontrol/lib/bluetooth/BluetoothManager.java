/*
 * Wraps RxAndroidBle and the platform Bluetooth adapter in a process-wide instance that
 * getInstance returns only after init. Two deferred Completables report whether permissions are
 * granted and whether Bluetooth and location services are on. Missing grants are requested with
 * fixed request codes. Scans are Observables filtered on the gateway service UUID and limited by
 * two guards: a single-permit semaphore held for the life of a MAC-targeted scan, and a 5-second
 * debounce on general scans kept in mLastScanned. Scan failures can be published to observers
 * through a LiveData event.
 */
package com.galvanix.accesscontrol.lib.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothDisabledException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.UninitializedBluetoothManagerException;
import com.galvanix.accesscontrol.lib.exceptions.LocationServicesDisabledException;
import com.galvanix.accesscontrol.lib.permissions.exceptions.BluetoothPermissionException;
import com.galvanix.accesscontrol.lib.permissions.exceptions.LocationPermissionException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.ScanThrottleException;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class BluetoothManager {
    private static final String TAG = "BluetoothManager";
    /**
     * Request codes passed to startActivityForResult and requestPermissions, so the host's result
     * callbacks can tell these requests apart.
     */
    public static final int REQUEST_BLUETOOTH_ENABLE = 1000;
    public static final int REQUEST_BLUETOOTH_PERMISSION = 1001;
    public static final int REQUEST_LOCATION_PERMISSION = 1002;

    private static BluetoothManager mInstance;

    /**** GATEWAY SPECIFIC SETTINGS ****/
    public static final String GATE_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";

    private RxBleClient mClient;
    private BluetoothAdapter mAdapter;
    private Context mCtx;
    /**
     * Holds the last value passed to notifyStateChange.
     */
    private MutableLiveData<BLUETOOTH_STATE> mNotifyState;
    private MutableLiveData<Event<Throwable>> mOnScanError;
    private Disposable scanSubscription;
    /**
     * Has one permit, so at most one MAC-targeted scan holds it at a time; it is released when
     * that scan's Observable ends.
     */
    private Semaphore mScanLock;
    /**
     * Wall-clock milliseconds of the last scan allowed by scan(ctx, rate). It starts at 0, so the
     * first such call always passes the 5-second debounce.
     */
    private long mLastScanned;

    /**
     * Keeps the application context, not the one passed in, so an Activity given here is not
     * retained. Calls after the first are ignored.
     */
    public static void init(@NonNull Context ctx) {
        if (mInstance == null) {
            mInstance = new BluetoothManager(ctx.getApplicationContext());
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static BluetoothManager getInstance() {
        return mInstance;
    }

    private BluetoothManager(@NonNull Context ctx) {
        mClient = RxBleClient.create(ctx.getApplicationContext());

        // getDefaultAdapter returns null on devices without Bluetooth; isEnabled and
        // checkBluetoothState both handle that null.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mCtx = ctx.getApplicationContext();
        mNotifyState = new MutableLiveData<>();
        mOnScanError = new MutableLiveData<>();

        mScanLock = new Semaphore(1);
    }

    /**
     * Does nothing when Bluetooth is already on or no host is given; the outcome arrives in the
     * host's onActivityResult with REQUEST_BLUETOOTH_ENABLE.
     */
    public void requestBluetoothEnable(@Nullable Activity a) {
        if (!isEnabled() && a != null) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            a.startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH_ENABLE);
        }
    }

    public void requestBluetoothEnable(@Nullable Fragment f) {
        if (!isEnabled() && f != null) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            f.startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH_ENABLE);
        }
    }

    public void requestBluetoothPermission(@NonNull Activity a) {
        ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.BLUETOOTH}, REQUEST_BLUETOOTH_PERMISSION);
    }

    public void requestLocationPermission(@NonNull Activity a) {
        ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    public void requestLocationPermission(@NonNull Fragment f) {
        f.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    /**
     * Returns false when the device has no adapter.
     */
    public boolean isEnabled() {
        if (mAdapter != null) {
            return mAdapter.isEnabled();
        }

        return false;
    }

    public Observable<RxBleClient.State> observeStateChanges() {
        return mClient.observeStateChanges();
    }

    public RxBleClient.State getState() {
        return mClient.getState();
    }

    public LiveData<Event<Throwable>> onScanFailure() {
        return mOnScanError;
    }

    /**
     * LiveData.setValue must run on the main thread, so call this only from there.
     */
    public void onScanFailure(Throwable t) {

        mOnScanError.setValue(new Event<Throwable>(t));
    }

    public enum BLUETOOTH_STATE {
        BLUETOOTH_DISABLED,
        BLUETOOTH_PERMISSION_REQUIRED,
        LOCATION_PERMISSION_REQUIRED
    }

    private void notifyStateChange(BLUETOOTH_STATE sate) {
        mNotifyState.setValue(sate);
    }

    /**
     * The checks run at subscription, not when the Completable is built, so each subscription
     * reads the grants again. Location is checked first, and only the first missing permission is
     * reported.
     */
    public Completable checkPermissions(final Context ctx) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    emitter.onError(new LocationPermissionException());
                    return;
                }

                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                    emitter.onError(new BluetoothPermissionException());
                    return;
                }

                emitter.onComplete();
            }
        });
    }

    /**
     * Also deferred to subscription. Errors are checked in order: missing adapter, Bluetooth off,
     * location services off. It completes only when Bluetooth is on and at least one of the GPS or
     * network providers is on.
     */
    public Completable checkBluetoothState() {
        Log.d(TAG, "Checking Bluetooth State");

        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Log.d(TAG, "Subscribed to Bluetooth State");
                if (mAdapter != null) {
                    if (!mAdapter.isEnabled()) {
                        emitter.onError(new BluetoothDisabledException());
                        return;
                    }

                    LocationManager lm = (LocationManager) mCtx.getSystemService(Context.LOCATION_SERVICE);

                    boolean gps_enabled = false;
                    boolean network_enabled = false;

                    // An exception from a provider query leaves that provider counted as off.
                    try {
                        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                    }

                    try {
                        network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ex) {
                    }

                    if (!gps_enabled && !network_enabled) {
                        Log.d(TAG, "Location Services Disabled");
                        emitter.onError(new LocationServicesDisabledException());
                        return;
                    }

                    Log.d(TAG, "Location Services Enabled");

                    emitter.onComplete();
                } else {
                    emitter.onError(new UninitializedBluetoothManagerException());
                }
            }
        });
    }

    /**
     * Delegates with a rate of 5000.
     */
    public Observable<com.polidea.rxandroidble2.scan.ScanResult> scan(final Context ctx, String macId) {
        return scan(ctx, macId, 5000);
    }

    /**
     * Builds the scan with the gateway-service filter plus a device-name filter for macId, using
     * all-matches callbacks and low-latency mode.
     */
    private Observable<com.polidea.rxandroidble2.scan.ScanResult> _scan(final Context ctx, String macId, int rate) {
        Log.d(TAG, "Scan");
        List<ScanFilter> sf = new ArrayList<>();
        sf.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(GATE_SERVICE_UUID)).build());

        if (!StringHelper.isNullOrEmpty(sf)) {
            sf.add((new ScanFilter.Builder().setDeviceName(macId).build()));
        }

        return mClient.scanBleDevices((
                new ScanSettings.Builder()
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build()), sf.toArray(new ScanFilter[0]));
    }

    /**
     * Refuses at once when another thread is already waiting on the lock; otherwise it blocks the
     * calling thread up to 2000 ms for the permit. The permit comes back only in doFinally, when
     * the returned Observable completes, errors or is disposed. The caller must therefore
     * subscribe and eventually dispose it, or later calls fail with "Operation in Progress". An
     * interruption during the wait is returned as an error Observable.
     */
    public Observable<com.polidea.rxandroidble2.scan.ScanResult> scan(final Context ctx, String macId, final int rate) {
        Log.d(TAG, "BluetoothManager Scanning...");

        try {
            if (mScanLock.getQueueLength() < 1 && mScanLock.tryAcquire(2000, TimeUnit.MILLISECONDS)) {
                Log.d(TAG, "Lock Acquired");
                return _scan(ctx, macId, rate).doFinally(() -> {
                    Log.d(TAG, "Lock Released");
                    mScanLock.release();
                });
            } else {
                return Observable.error(new Exception("Operation in Progress"));
            }
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    public Observable<com.polidea.rxandroidble2.scan.ScanResult> scan(final Context ctx) {
        return scan(ctx, 5000);
    }

    /**
     * Applies the same test as scan(ctx, rate), so callers can check it first. It returns true
     * only if 5000 ms have passed since the last allowed scan and the permit is free.
     */
    public boolean allowScan() {
        return (System.currentTimeMillis() - mLastScanned) >= 5000 && mScanLock.availablePermits() > 0;
    }

    /**
     * Reads the semaphore's free permits without taking one, so it refuses while a MAC-targeted
     * scan holds the lock. For example, with the last allowed scan at 10000 ms, a call at 13000
     * gives 3000 < 5000 and a ScanThrottleException; a call at 15000 passes and records 15000.
     */
    public Observable<com.polidea.rxandroidble2.scan.ScanResult> scan(final Context ctx, int rate) {
        Log.d(TAG, "Attempt to Acquire Lock: Prevents running multiple scans concurrently");

        // Prevent Over-Active Ble Scanning...
        if (mScanLock.availablePermits() > 0) {
            if ((System.currentTimeMillis() - mLastScanned) >= 5000) {
                Log.d(TAG, "Do Scan");
                // Trigger new scan immediately
                mLastScanned = System.currentTimeMillis();
                return _scan(ctx, "", rate);
            } else {
                Log.d(TAG, "Debounce Ble Scanning");

                return Observable.error(new ScanThrottleException());
            }
        } else {
            return Observable.error(new ScanThrottleException());
        }
    }

    /**
     * Substring match: returns true if any listed UUID appears inside serviceName, and false for
     * an empty list.
     */
    private boolean hasService(String serviceName, List<String> services) {
        for (String uuid : services) {
            Log.d(TAG, uuid);
            if (serviceName.contains(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty list when the record advertises no service UUIDs.
     */
    private List<String> getUUIDs(ScanRecord record) {
        List<String> uuids = new ArrayList<>();

        if (record.getServiceUuids() != null) {
            for (ParcelUuid p : record.getServiceUuids()) {
                uuids.add(p.getUuid().toString());
            }
        }

        return uuids;
    }

    /**
     * Returns null only if the client was not created.
     */
    public RxBleDevice getDevice(String macAddress) {
        if (mClient != null) {
            return mClient.getBleDevice(macAddress);
        }

        return null;
    }
}
