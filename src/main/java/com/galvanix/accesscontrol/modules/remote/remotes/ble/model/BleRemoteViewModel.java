/*
 * Handles BLE remotes for the fragment. Listing, enabling, disabling and scanning are passed
 * straight to the repository. onAuthenticate turns a contract into a Remote, keeps it in mRemote
 * and posts it for the view to authenticate. The view must then call onAuthenticated, which either
 * emits the held remote on mOnTrigger or discards it. The auth steps must come in that order,
 * because onAuthenticated works only on the mRemote that onAuthenticate left behind.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.model;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.IRemoteBleRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.List;

public class BleRemoteViewModel extends ViewModel{

    private static final String TAG = "BLERemotesViewModel";

    public long lastScanTimestamp;

    private Remote mRemote;
    private IRemoteBleRepository mRepository;
    /**
     * Passed to every QueryRemotes call, so HideRemotes must be set before querying for the filter
     * to apply.
     */
    private boolean mHideOOR = false;

    MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();
    MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    MutableLiveData<Event<Remote>> mOnAuthenticate = new MutableLiveData<>();
    MutableLiveData<Event<Boolean>> mOnScan = new MutableLiveData<>();

    public BleRemoteViewModel(IRemoteBleRepository repository) {
        this.mRepository = repository;
    }

    public void onScan(Boolean started){
        // Posts whatever value started has.
        mOnScan.postValue(new Event<>(started));
    }

    public LiveData<Event<Boolean>> onScan() {
        return mOnScan;
    }

    public List<AccessContracts> getRemote(String identifier) {
        return mRepository.RequestRemotes(identifier);
    }

    public OrderedRealmCollection<AccessContracts> QueryRemotes(Realm realm, String identifier){
        return mRepository.RequestRemotes(realm, identifier, mHideOOR);
    }

    public Completable EnableRemote(String deviceId, String checkpointId, int signalThreshold) {
        return mRepository.EnableRemote(deviceId, checkpointId, signalThreshold);
    }

    public Completable DisableRemotes(){
        Log.d(TAG, "Disabling Remotes");
        return mRepository.DisableRemotes();
    }

    public void HideRemotes(boolean hide){
        mHideOOR = hide;
    }

    public void onException(Throwable e) {
        mOnException.postValue(new Event<>(e));
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    /**
     * The remote type comes from the contract flags. A BLE-only checkpoint becomes Bluetooth, even
     * if it is also flagged as a BLE checkpoint. A plain BLE checkpoint becomes
     * BluetoothWithOnlineFailover. Any other contract is rejected with InvalidRemoteException and
     * never reaches the view.
     */
    public void onAuthenticate(AccessContracts contracts, int signalStrength, boolean autoTrigger) {

        try {
            RemoteStrategy.RemoteType remoteType;

            if(contracts.isBLEOnlyCheckpoint()){
                remoteType = RemoteStrategy.RemoteType.Bluetooth;
            }else if (contracts.isBLECheckPoint()){
                remoteType = RemoteStrategy.RemoteType.BluetoothWithOnlineFailover;
            }else{
                onException(new InvalidRemoteException());
                return;
            }

            RemoteStrategy strategy = RemoteStrategyFactory.getRemote(remoteType);

            mRemote = new Remote.Builder(contracts)
                    .setRemoteName(contracts.getCheckpointName())
                    .setRemoteTypeIdentifer("BleRemoteButton - Signal Strength: " + signalStrength)
                    .build(strategy);

            if(autoTrigger) {
                // With signal -70 and threshold -65 this adds "BleRemoteAutoTrigger - Signal: -70
                // Threshold: -65".
                mRemote.addRemoteTypeIdentifier("BleRemoteAutoTrigger - Signal: " + signalStrength +
                        " Threshold: " + contracts.getAutoTriggerThreshold());
                mRemote.log("Preforming BLE Auto Trigger { Auto Trigger Threshold: "
                        + contracts.getAutoTriggerThreshold() + " Current RSSI: "
                        + signalStrength + " }");
                mRemote.setAutoTriggerRemote(true);
                mRemote.setRemoteType("BLE Auto Trigger Remote");
                // The check runs each time the remote asks for it, not when the remote is built.
                // Auto-trigger remotes require authentication only when both settings are on,
                // while button remotes depend on the passcode setting alone.
                mRemote.setIsAuthenticationRequired(() -> {
                    Log.d(TAG, "Should Perform Authentication: " +
                            (AppData.getInstance().shouldPerformRemoteAuth() && AppData.getInstance().getRemoteScanPasscodeMandatory()));
                    return AppData.getInstance().shouldPerformRemoteAuth() && AppData.getInstance().getRemoteScanPasscodeMandatory();
                });
            }else{
                mRemote.setIsAuthenticationRequired(() -> AppData.getInstance().getRemoteScanPasscodeMandatory());
                mRemote.log("Preforming Button Based BLE Trigger { Visibility Threshold: "
                        + contracts.getSignalThreshold() + " Current RSSI: "
                        + signalStrength + " }");
                mRemote.setRemoteType("BLE Button Based Remote");
            }

            // postValue, so onAuthenticate may be called from a scan callback off the main thread.
            mOnAuthenticate.postValue(new Event<>(mRemote));
        } catch (InvalidRemoteException e) {
            onException(e);
        }
    }

    public LiveData<Event<Remote>> onAuthenticate() {
        return mOnAuthenticate;
    }

    public void onTrigger(Remote remote) {
        // Uses setValue, so onTrigger, and through it onAuthenticated, must run on the main
        // thread.
        mOnTrigger.setValue(new Event<>(remote));
    }

    public void onAuthenticated(boolean authenticated) {
        if(authenticated) {
            //Authenticated
            Remote remote = mRemote;

            // Cleared before triggering, so each held remote is handed out only once. A repeated
            // success call passes null to onTrigger.
            mRemote = null;

            AppData.getInstance().setRemoteAuthenticationTimestamp();
            onTrigger(remote);
        }else{
            //Failed
            if(mRemote != null && mRemote.isAutoTriggerRemote()) {
                Log.d(TAG, "Disable Auto Trigger Automatically if Authentication is Required and Fails");
                AppData.getInstance().setAutoTriggerSwitch(false);
            }

            abort();
        }
    }

    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }

    public void abort(){
        mRemote = null;
    }

    public Observable<ScanResult> Scan(Context context, BluetoothManager manager){
        return mRepository.Scan(context, manager);
    }
}
