/*
 * Keeps one process-wide helper, created by init, that checks Bluetooth availability and
 * permissions and starts RxAndroidBle scans; getInstance returns null until init has run. Both
 * scan methods check location permission first, then the BLUETOOTH permission, then whether the
 * adapter is on. The first failed check posts a BLUETOOTH_STATE to the LiveData behind
 * onStateNotifier, and the method returns null. When all checks pass, it returns a low-latency
 * scan Observable filtered by advertised service UUIDs. Callers push scan errors back in through
 * onScanFailure(Throwable), and observers receive them as one-shot Events.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BluetoohManager {
    /**
     * Request codes passed to startActivityForResult and requestPermissions, so the calling
     * Activity can match the results it gets back.
     */
    public static final int REQUEST_BLUETOOTH_ENABLE = 1000;
    public static final int REQUEST_BLUETOOTH_PERMISSION = 1001;
    public static final int REQUEST_LOCATION_PERMISSION = 1002;
    private static final String TAG = "BluetoothManager";
    private static BluetoohManager mInstance;
    private RxBleClient mClient;
    private BluetoothAdapter mAdapter;
    /**
     * Holds the latest condition that blocked a scan; it is only written when a scan call fails
     * one of its checks.
     */
    private MutableLiveData<BLUETOOTH_STATE> mNotifyState;

    public enum BLUETOOTH_STATE {
        BLUETOOTH_DISABLED,
        BLUETOOTH_PERMISSION_REQUIRED,
        LOCATION_PERMISSION_REQUIRED
    }

    /**
     * Only the first call creates the instance; later calls are ignored, even with a different
     * context.
     */
    public static void init(Context context) {
        if (mInstance == null) mInstance = new BluetoohManager(context);
    }

    public static BluetoohManager getInstance() {
        return mInstance;
    }

    private BluetoohManager(Context context) {
        // Uses the application context so the client does not hold on to whichever Activity called
        // init.
        mClient = RxBleClient.create(context.getApplicationContext());
        // getDefaultAdapter returns null on hardware without Bluetooth; isEnabled then reports
        // false instead of throwing.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mNotifyState = new MutableLiveData<>();
        mOnScanError = new MutableLiveData<>();
    }

    private MutableLiveData<Event<Throwable>> mOnScanError;

    public void requestBluetoothEnable(Activity activity) {
        // Does nothing when Bluetooth is already on or the activity is null or finishing.
        if (!isEnabled() && activity != null && !UIHelper.isFinishingOrNull(activity)) {
            PackageManager packageManager = activity.getPackageManager();
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // When no system activity handles the enable request, the user is asked by snackbar to
            // turn Bluetooth on by hand.
            if (packageManager != null && enableBtIntent.resolveActivity(packageManager) != null) {
                activity.startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH_ENABLE);
            } else {
                DialogHelper.showSnackbarImportant(activity, "Please enable Bluetooth on Device.");
            }
        }
    }

    public void requestBluetoothPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.BLUETOOTH"}, REQUEST_BLUETOOTH_PERMISSION);
    }

    public void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"}, REQUEST_LOCATION_PERMISSION);
    }

    public boolean isEnabled() {
        if (mAdapter != null) return mAdapter.isEnabled();
        else return false;
    }

    public LiveData<BLUETOOTH_STATE> onStateNotifier() {
        return mNotifyState;
    }

    public LiveData<Event<Throwable>> onScanFailure() {
        return mOnScanError;
    }

    /**
     * Wraps each failure in a new Event so an observer reads it once, even when LiveData
     * redelivers it. LiveData.setValue has to be called on the main thread.
     */
    public void onScanFailure(Throwable throwable) {
        mOnScanError.setValue(new Event<>(throwable));
    }

    private boolean hasLocationPermissions(Context c) {
        return ContextCompat.checkSelfPermission(c,
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasBluetoothPermissions(Context c) {
        return ContextCompat
                .checkSelfPermission(c, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED;
    }

    private void notifyStateChange(BLUETOOTH_STATE state){
        mNotifyState.setValue(state);
    }

    /**
     * A result passes only if its device name equals deviceName exactly and it advertises
     * serviceUuid; a null or empty deviceName rejects every result. Callers must null-check the
     * return value, since a failed check yields null.
     */
    public Observable<ScanResult> scanGate(Context context, String deviceName, String serviceUuid) {
        if(hasLocationPermissions(context)) {
            if(hasBluetoothPermissions(context)) {
                if (isEnabled()) {
                    return mClient.scanBleDevices(new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build())
                            .filter(scanResult -> !StringHelper.isNullOrEmpty(deviceName) &&
                                    deviceName.equals(scanResult.getBleDevice().getName()) &&
                                    hasService(serviceUuid, getUUIDs(scanResult.getScanRecord())));
                }else notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_DISABLED);
            } else notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_PERMISSION_REQUIRED);
        } else notifyStateChange(BLUETOOTH_STATE.LOCATION_PERMISSION_REQUIRED);
        return null;
    }

    private boolean mIsScanning = false;

    public void stop() {
        mIsScanning = false;
    }

    public Observable<ScanResult> scan(Context c, String service) {
        // While mIsScanning is true, this returns null without posting any state.
        if (!mIsScanning) {
            if(hasLocationPermissions(c)) {
                if(hasBluetoothPermissions(c)) {
                   if (isEnabled()) {
                        return mClient.scanBleDevices(new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build())
                                .filter(scanResult -> hasService(service, getUUIDs(scanResult.getScanRecord())));

                   }else notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_DISABLED);
               } else notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_PERMISSION_REQUIRED);
            } else notifyStateChange(BLUETOOTH_STATE.LOCATION_PERMISSION_REQUIRED);
        }
        return null;
    }

    /**
     * Matches when an advertised UUID string occurs inside service. For a full 36-character
     * lowercase UUID this amounts to an exact match, because UUID.toString is lowercase.
     */
    private boolean hasService(String service, List<String> UUIDLists) {
        for (String uuids: UUIDLists) {
            Log.d(TAG, uuids);
             if(service.contains(uuids)) return true;
        }
        return false;
    }

    /**
     * Returns an empty list when the record advertises no service UUIDs, so hasService is then
     * false.
     */
    private List<String> getUUIDs(ScanRecord scanRecord) {
        List<String> items = new ArrayList<>();
        if(scanRecord.getServiceUuids() != null) {
            for (ParcelUuid parcelUuid: scanRecord.getServiceUuids()) {
                items.add(parcelUuid.getUuid().toString());
            }
        }
        return items;
    }
}
