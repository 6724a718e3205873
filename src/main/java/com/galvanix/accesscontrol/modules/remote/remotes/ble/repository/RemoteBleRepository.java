/*
 * Implements the BLE remote repository on top of the default Realm and hands scanning to the
 * wrapped IBleRepository. Every query starts from getRemoteQuery, which limits AccessContracts to
 * visible records of a Bluetooth checkpoint type. EnableRemote writes the latest RSSI, MAC address
 * and Active flag for a remote that was seen. DisableRemotes clears Active on remotes unseen for
 * longer than DISABLE_REMOTE_TIMEOUT_S, so together they keep Active in line with recent
 * sightings. Both open and close their own Realm, while the Realm-taking RequestRemotes leaves the
 * realm to its caller.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.repository;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RemoteBleRepository implements IRemoteBleRepository {
    private static final String TAG = "RemoteBleRepository";
    private IBleRepository mRepository;
    /**
     * Seconds a remote may go unseen before DisableRemotes clears its Active flag; because it is
     * compared in whole seconds, the cut-off is effectively 6 s.
     */
    private static final int DISABLE_REMOTE_TIMEOUT_S = 5;

    public RemoteBleRepository(IBleRepository repository) {
        mRepository = repository;
    }

    @Override
    public OrderedRealmCollection<AccessContracts> RequestRemotes(Realm realm, String checkPointTypes, boolean filterActive) {
        // Stays null if building or running the query throws; the exception goes to Crashlytics,
        // so callers must handle a null result.
        OrderedRealmCollection<AccessContracts> res = null;

        try {
            RealmQuery<AccessContracts> query = getRemoteQuery(realm);

            if (!StringHelper.isNullOrEmpty(checkPointTypes)) {
                // Substring match on CheckpointName, so "Gate" also matches "Main Gate".
                query.and().contains("CheckpointName", checkPointTypes);
            }

            if (filterActive) {
                query.and().equalTo("Active", true);
            }
            RealmResults<AccessContracts> result = query.findAll();

            // The results stay live and bound to the caller's realm, which must stay open while
            // they are used; sorting is by Description, which EnableRemote fills with RSSI text.
            res = result.sort("Description", Sort.ASCENDING);
        } catch (Exception x) {
            Crashlytics.getInstance().recordException(x);
        }

        return res;
    }

    private RealmQuery<AccessContracts> getRemoteQuery(Realm realm) {
        // Builds an OR group of CheckpointType over the BT_CHECKPOINT_TYPES entries, then ANDs
        // Visible == true, so callers can append further and() conditions.
        RealmQuery<AccessContracts> query = realm.where(AccessContracts.class);

        query = query.beginGroup(); // Start group for type filters

        String[] types = AccessContracts.BT_CHECKPOINT_TYPES;
        for (String type : types) {
            query = query.equalTo("CheckpointType", type).or();
        }

        query = query.endGroup().and(); // Close group of type filters
        query = query.equalTo("Visible", true);

        return query;
    }

    @Override
    public Completable EnableRemote(String shortName, String macAdress, int rssi) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {
                Realm realm = Realm.getDefaultInstance();
                if (realm == null) return;
                if (StringHelper.isNullOrEmpty(shortName)) {
                    realm.close();
                    e.onComplete();
                    return;
                }

                // The write runs on Realm's background thread, and the realm opened above is
                // closed from the success or the error callback. The Completable completes from
                // inside the transaction block.
                realm.executeTransactionAsync(transactionRealm -> {
                    RealmResults<AccessContracts> result = transactionRealm.where(AccessContracts.class)
                            .equalTo("ShortName", shortName).findAll();

                    if (result != null) {
                        for (AccessContracts checkpoint : result) {
                            // skip remotes updated within the last 1.5 seconds
                            if ((System.currentTimeMillis() - checkpoint.getLastSeen()) >= 1500) {

                                // The description shows the RSSI against the threshold that
                                // applies: rssi -60 with an auto-trigger threshold of -50 gives
                                // "-60/-50".
                                String description = "";
                                if (checkpoint.isAutoTriggerable()) {
                                    description = rssi + "/" + checkpoint.getAutoTriggerThreshold();
                                } else {
                                    description = rssi + "/" + checkpoint.getSignalThreshold();
                                }

                                checkpoint.setRssi(rssi);
                                checkpoint.setDescription(description);
                                checkpoint.setMacAddress(macAdress);

                                // Active always follows the signal threshold, even for
                                // auto-triggerable remotes: rssi -60 against a threshold of -70
                                // sets Active true, and -75 sets it false.
                                if (rssi >= checkpoint.getSignalThreshold()) {
                                    checkpoint.setActive(true);
                                } else {
                                    checkpoint.setActive(false);
                                }

                                // Stamping LastSeen here is what makes the 1.5 s skip above apply
                                // to the next sighting.
                                checkpoint.setLastSeen(System.currentTimeMillis());
                            }
                        }

                        e.onComplete();
                    } else {
                        // Reached only when findAll returns null; an empty result takes the first
                        // branch and also just completes.
                        Log.d(TAG, "RemoteNotFoundException");
                        e.onComplete();
                    }
                }, () -> realm.close(), error -> realm.close());
            }
        });
    }

    @Override
    public Completable DisableRemotes() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                final Realm realm = Realm.getDefaultInstance();
                // A null or closed realm returns without completing the Completable. The realm
                // opened here is closed once the transaction has run.
                if (realm == null || realm.isClosed()) return;
                // executeTransaction runs synchronously, so the Completable has already completed
                // or errored by the time realm.close() below runs.
                realm.executeTransaction(transactionRealm -> {

                    try {
                        // Only remotes that are visible BT checkpoints and currently Active are
                        // candidates for disabling.
                        final RealmResults<AccessContracts> realmResults = getRemoteQuery(realm)
                                .and().equalTo("Active", true)
                                .findAll();

                        for (final AccessContracts remote : realmResults) {
                            //decide if the remote has timed out
                            long seconds = (System.currentTimeMillis() - remote.realmGet$LastSeen()) / 1000;

                            // Integer division floors the elapsed time: 5999 ms gives 5 and the
                            // remote stays active, while 6000 ms gives 6 and it is disabled.
                            if (seconds > DISABLE_REMOTE_TIMEOUT_S) {
                                Log.d("DisableRemotes", "Disable Remote: " + remote.getCheckpointName() + " Time Since Last Seen: " + seconds + " Timestamp: " + System.currentTimeMillis());
                                remote.setActive(false);
                            }
                        }

                        e.onComplete();
                    } catch (Exception error) {
                        // A query or write failure reaches the subscriber as an error instead of
                        // being thrown out of the transaction.
                        e.onError(error);
                    }
                });
                realm.close();
            }
        });
    }

    @Override
    public Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager) {
        // Uses a fixed timeout of 5000, passed unchanged to the wrapped repository.
        return Scan(context, bluetoothManager, 5000);
    }

    @Override
    public Observable<ScanResult> Scan(Context context, BluetoothManager bluetoothManager, int timeout) {
        // Scanning is fully delegated; no filtering of the results happens here.
        return mRepository.Scan(context, bluetoothManager, timeout);
    }

    @Override
    public List<AccessContracts> RequestRemotes(String shortName) {
        final Realm realm = Realm.getDefaultInstance();
        List<AccessContracts> res = new ArrayList<>();
        try {
            RealmQuery<AccessContracts> remotes = getRemoteQuery(realm);

            // An empty shortName matches every visible BT remote that has a ShortName; any other
            // matches only the remote whose ShortName is exactly shortName.
            RealmResults<AccessContracts> records = ("".equals(shortName) ? remotes.and().contains("ShortName", shortName) : remotes.and().equalTo("ShortName", shortName)).findAll();
            if (records != null) {
                // copyFromRealm detaches the records, so the list stays usable after the realm is
                // closed in the finally block.
                res = realm.copyFromRealm(records);
            }
        } catch (Exception x) {
            // On failure the empty list created above is returned rather than null.
            Crashlytics.getInstance().recordException(x);
        } finally {
            realm.close();
        }

        return res;
    }
}
