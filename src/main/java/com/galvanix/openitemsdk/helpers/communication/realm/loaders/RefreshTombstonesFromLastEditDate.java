/*
 * Fetches tombstone records into the realm as TombstoneContract, either incrementally from the
 * newest stored edit date or, when none is stored, with the filter given at construction. It works
 * like the contact and visitor loaders, but it uses a fixed page limit of 1000 and passes a
 * caller-supplied OnSuccess callback through to loadFromService on both paths.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshTombstonesFromLastEditDate implements Loader {

    private static final String TAG = "RefreshTombstones";
    private String filter;
    /**
     * Handed unchanged to loadFromService; this class never reads or checks it itself.
     */
    private Realm.Transaction.OnSuccess OnSuccess;

    public RefreshTombstonesFromLastEditDate(String filter, Realm.Transaction.OnSuccess OnSuccess) {
        this.filter = filter;
        this.OnSuccess = OnSuccess;
        // The filter is normalised to "" after both fields are assigned, so a null or empty
        // argument never becomes the text "null" in the URL.
        if (StringHelper.isNullOrEmpty(filter))
            this.filter = "";
    }

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG, "Loading data...");

        RealmController controller = RealmController.getInstance();
        Date lastEditDate = controller.getLastEditDateUTC(TombstoneContract.class, realm);
        // A stored edit date takes priority, and the constructor filter is then dropped entirely.
        if (lastEditDate != null) {
            // Second-precision timestamp with no zone suffix; Locale.US keeps the digit characters
            // ASCII.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String date = df.format(lastEditDate);
            String fromLastEditDateFilter = "&fromLastEditDate=" + date;

            controller.loadFromService("{BaseUrl}/data/Tombstones.ashx?limit=1000&jsonarray=true" + fromLastEditDateFilter, TombstoneContract.class, OnSuccess, realm);
        } else {
            controller.loadFromService("{BaseUrl}/data/Tombstones.ashx?limit=1000&jsonarray=true" + filter, TombstoneContract.class, OnSuccess, realm);
        }
    }
}
