/*
 * Defines the BLE remote operations: reading stored access contracts from Realm, updating or
 * timing out their signal state as Completables, and streaming BLE scan results.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.repository;

import android.content.Context;

import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.List;

public interface IRemoteBleRepository {
    /**
     * Returns a Realm-backed collection tied to the supplied realm, while the String overload
     * returns a plain List.
     */
    OrderedRealmCollection<AccessContracts> RequestRemotes(Realm realm, String checkpointTypes, boolean filterActive);
    List<AccessContracts> RequestRemotes(String filter);
    Completable EnableRemote(String remoteName, String macAdress, int rssi);
    Completable DisableRemotes();
    Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager);
    Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, int timeout);
}
