/*
 * Deletes stored transaction log entries logged before a given date, in an asynchronous Realm
 * transaction.
 */
package com.galvanix.openitemsdk.repositories;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

public class TransactionLogRepository {
    private static final String TAG = "TransactionLog";

    /**
     * The passed Realm only schedules the work. execute receives its own background Realm, clear
     * returns before the delete finishes, and no success or error callback is registered.
     */
    public static void clear(Realm realm, Date date) {
        Log.d(TAG, "Deleting Logs Before: " + DateHelper.getDefaultDateTimeFormatted(date));

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // lessThan is strict, so entries logged exactly at date are kept.
                RealmResults<TransactionContract> results =
                        realm.where(TransactionContract.class)
                                .lessThan("logged", date)
                                .findAll();

                results.deleteAllFromRealm();
            }
        });
    }
}
