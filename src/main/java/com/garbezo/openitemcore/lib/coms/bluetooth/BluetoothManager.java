/*
 * Wraps an RxAndroidBle client as a process-wide singleton that runs BLE scans and pre-scan checks
 * as RxJava streams. init must be called before getInstance, which otherwise throws. Each scan
 * overload builds a ScanSettings and feeds scan(Context, ScanSettings), which starts a low-latency
 * scan, keeps only results matching the device-name or service-UUID filters, and errors when no
 * match arrives within the timeout. Only the service-filter-with-timeout overload consults
 * doScanDebounceCheck and records mScanTimestamp, the mutable state shared between calls. The
 * permission and adapter/location checks are separate Completables for callers to chain before
 * scanning.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BleScanThrottleException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothDisabledException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.UninitializedBluetoothManagerException;
import com.garbezo.openitemcore.lib.coms.bluetooth.model.ScanSettings;
import com.garbezo.openitemcore.lib.exceptions.LocationServicesDisabledException;
import com.garbezo.openitemcore.lib.exceptions.PermissionBluetoothException;
import com.garbezo.openitemcore.lib.exceptions.PermissionLocationException;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class BluetoothManager implements IBluetoothManager {

    private static final String TAG = "BluetoothManager";
    private BluetoothAdapter mAdapter;
    private Context mCtx;
    /**
     * Wall-clock millis when the last throttled scan started; it is 0 until then, so the first
     * debounce check passes.
     */
    private long mScanTimestamp;

    /**
     * Set only by init; getInstance throws while it is null.
     */
    private static BluetoothManager mInstance;
    private RxBleClient mClient;

    /**
     * Each call replaces the singleton with a new instance, dropping the previous client and scan
     * timestamp.
     */
    public static void init(Context ctx){
        mInstance = new BluetoothManager(ctx);
    }
    private BluetoothManager(Context ctx){
        // The client and the stored context take the application context, so the singleton keeps
        // no passed Activity alive.
        mClient = RxBleClient.create(ctx.getApplicationContext());
        // Null on hardware without Bluetooth; doBluetoothStateCheck reports that case.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mCtx = ctx.getApplicationContext();
    }

    public static BluetoothManager getInstance()
            throws UninitializedBluetoothManagerException {
        if(mInstance==null){
            throw new UninitializedBluetoothManagerException();
        }
        return mInstance;
    }

    /**
     * ctx is not used; the scan runs on the client built by the constructor. The timeout is read
     * once when the stream is built, while the filters are read from the same settings object for
     * each result.
     */
    @Override
    public Observable<ScanResult> scan(Context ctx, ScanSettings settings){
        Log.d(TAG,"Performing Scan...");

        ScanSettings tmp_settings = settings;

        // The timeout comes after the filter, so the stream errors with a TimeoutException when no
        // matching result arrives within getTimeout() ms of subscription or of the previous match;
        // devices that fail the filter do not reset it.
        return mClient.scanBleDevices(
                new com.polidea.rxandroidble2.scan.ScanSettings.Builder()
                        .setScanMode(com.polidea.rxandroidble2.scan.ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build()
        ).filter(
                new Predicate<ScanResult>() {
                    @Override
                    public boolean test(ScanResult scanResult) throws Exception {

                        Log.d(TAG,"Device Found: " + scanResult.getBleDevice().getName());
                        // A device name filter takes precedence over service filters
                        String device_filter = tmp_settings.getDeviceFilter();
                        // A non-empty name filter decides alone and case-insensitively; a device
                        // with no name never matches because equalsIgnoreCase(null) is false.
                        if(!StringHelper.isNullOrEmpty(device_filter)){
                            return device_filter.equalsIgnoreCase(scanResult.getBleDevice().getName());
                        }else if (tmp_settings.getServiceFilters().length==0) {
                            return true;
                        }else if (tmp_settings.getServiceFilters().length>0 &&
                                ( scanResult.getScanRecord().getServiceUuids() !=null &&
                                ( scanResult.getScanRecord().getServiceUuids().size() > 0 ))) {

                            boolean ret = false;
                            String[] filters = tmp_settings.getServiceFilters();
                            // Passes if any filter equals any advertised UUID; the
                            // case-insensitive compare lets uppercase filter strings match
                            // UUID.toString, which is lowercase.
                            for(String uuid_filter : filters) {
                                for(int i = 0; i < scanResult.getScanRecord().getServiceUuids().size(); i++) {
                                    if(uuid_filter.equalsIgnoreCase(scanResult.getScanRecord().getServiceUuids().get(i).getUuid().toString())) {
                                        ret = true;
                                    }
                                }
                            }

                            return ret;
                        } else {
                            return false;
                        }
                    }
                }
        )
        .timeout(settings.getTimeout(),TimeUnit.MILLISECONDS);
    }

    /**
     * Uses the default 5000 ms timeout and skips the debounce check.
     */
    @Override
    public Observable<ScanResult> scan(Context ctx,String service_filter){
        return scan(ctx,new ScanSettings.Builder().addServiceFilter(service_filter).build());
    }

    /**
     * The only throttled overload: the debounce is evaluated when the returned stream is
     * subscribed, not when this method is called.
     */
    @Override
    public Observable<ScanResult> scan(Context mCtx,String service_filter, int ms_timeout) {

        final ScanSettings settings = new ScanSettings.Builder()
                .addServiceFilter(service_filter)
                .setTimeout(ms_timeout)
                .build();

        return doScanDebounceCheck()
                .flatMapObservable(new Function<Boolean, ObservableSource<ScanResult>>() {
                    @Override
                    public ObservableSource<ScanResult> apply(Boolean throttled) throws Exception {

                        // A throttled request yields a stream that fails at once with
                        // BleScanThrottleException, so the caller sees an error rather than an
                        // empty scan.
                        if(throttled){
                            return Observable.create(new ObservableOnSubscribe<ScanResult>() {
                                @Override
                                public void subscribe(ObservableEmitter<ScanResult> emitter) throws Exception {
                                    emitter.onError(new BleScanThrottleException());
                                }
                            });

                        }else {
                            // The timestamp is taken as the scan starts, so the window counts from
                            // start, not completion. Example: started at 10000 ms, a request at
                            // 13000 ms is throttled and one at 15000 ms passes.
                            mScanTimestamp = System.currentTimeMillis();
                            return scan(mCtx,settings);
                        }
                    }
                });
    }

    @Override
    public Observable<ScanResult> scan(Context ctx,String device_filter, String service_filter, int ms_timeout){

        ScanSettings settings = new ScanSettings.Builder()
                .addServiceFilter(service_filter)
                .addDeviceFilter(device_filter)
                .build();


        return null;
    }

    /**
     * No filters and the default 5000 ms timeout, so every result passes until 5000 ms go by with
     * none.
     */
    @Override
    public Observable<ScanResult> scan(Context ctx){
        return scan(ctx,new ScanSettings.Builder().build());
    }

    /**
     * Same as the unfiltered scan but with a caller-chosen timeout.
     */
    @Override
    public Observable<ScanResult> scan(Context ctx,int ms_timeout){
        return scan(ctx,new ScanSettings.Builder().setTimeout(ms_timeout).build());
    }

    /**
     * Both delegate to the RxAndroidBle client's own state tracking.
     */
    @Override
    public Observable<RxBleClient.State> observeStateChanges(){
        return mClient.observeStateChanges();
    }

    @Override
    public RxBleClient.State getState() {
        return mClient.getState();
    }

    /**
     * Uses the passed context, which shadows the field. Checks run at subscription and stop at the
     * first missing permission: without fine location the Bluetooth permission is never checked.
     */
    @Override
    public Completable doPermissionCheck(Context mCtx) {

        Log.d(TAG,"Preforming Permission Check");

        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {

                //Validate Location Permission
                int perm = ContextCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION);

                if (perm != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG,"ACCESS_FINE_LOCATION Permission Not Granted");
                    e.onError(new PermissionLocationException());

                //Validate Bluetooth Permission
                } else {
                    perm = ContextCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH);

                    if (perm != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG,"BLUETOOTH Permission Not Granted");
                        e.onError(new PermissionBluetoothException());
                    }else{
                        e.onComplete();
                    }
                }
            }
        });
    }

    /**
     * The passed context is not used; the location service comes from the stored application
     * context. Errors come in this order: no adapter, adapter off, then both location providers
     * off.
     */
    @Override
    public Completable doBluetoothStateCheck(Context mCtx) {

        Log.d(TAG,"Preforming Bluetooth State Check");

        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {

                // A null adapter means the device has no Bluetooth; it is reported with the
                // uninitialized-manager exception.
                if(mAdapter != null) {
                    if (!mAdapter.isEnabled()) {
                        e.onError(new BluetoothDisabledException());
                    } else {
                        LocationManager locationManager = (LocationManager) BluetoothManager.this.mCtx.getSystemService(Context.LOCATION_SERVICE);

                        boolean gps_enabled = false;
                        boolean network_enabled = false;

                        // A provider that throws when queried counts as disabled because its flag
                        // stays false.
                        try {
                            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                        }

                        try {
                            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        } catch (Exception ex) {
                        }

                        // Either GPS or network location being on is enough to complete.
                        if (!gps_enabled && !network_enabled) {
                            Log.d(TAG,"Location Services Disabled");
                            e.onError(new LocationServicesDisabledException());
                        } else {
                            Log.d(TAG,"Location Services Enabled");
                            e.onComplete();
                        }
                    }
                }else{
                    Log.d(TAG,"UninitializedBluetoothManagerException");
                    e.onError(new UninitializedBluetoothManagerException());
                }
            }
        });
    }

    /**
     * Emits true when throttled, meaning fewer than DEFAULT_BLE_SCAN_DEBOUNCE ms since
     * mScanTimestamp; the clock is read at each subscription.
     */
    @Override
    public Single<Boolean> doScanDebounceCheck(){
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {

                long current_timestamp = System.currentTimeMillis();

                // Example: mScanTimestamp 20000 and now 24999 gives 4999 < 5000, so true; at 25000
                // the difference equals the limit and false is emitted.
                if( (current_timestamp - mScanTimestamp) < IBluetoothManager.DEFAULT_BLE_SCAN_DEBOUNCE ){
                    e.onSuccess(true);
                }else{
                    e.onSuccess(false);
                }
            }
        });
    }
}
