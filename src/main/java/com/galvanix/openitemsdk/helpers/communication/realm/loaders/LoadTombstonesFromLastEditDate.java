/*
 * Syncs tombstone records into Realm, incrementally when a last edit date exists. The constructor
 * turns a null or empty filter into an empty string, so the full-load URL never gains stray text.
 * bulkWrite returns without any callback if the activity is missing or finishing. Otherwise it
 * reads the newest TombstoneContract edit date from the RealmController singleton and sends either
 * a fromLastEditDate request or a full request, both reported under the progress text about
 * archived data.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadTombstonesFromLastEditDate implements Loader {
        private IAsyncActivity activity;
        private String filter;
        private Transaction.OnSuccess onSuccess;
    public LoadTombstonesFromLastEditDate(IAsyncActivity activity, String filter, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        // This normalising is what lets the full-load branch append the filter directly to the
        // URL.
        if(StringHelper.isNullOrEmpty(filter)){
            this.filter = "";
        }
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {
        // Leaving here skips onSuccess, so a caller chaining on this callback stays waiting.
        if(activity == null || activity.isFinishing()){
            return;
        }
            RealmController controller = RealmController.getInstance();
            Date date = controller.getLastEditDateUTC(TombstoneContract.class,realm);

        if(date != null) {
            // Second precision with no zone suffix; the default time zone applies because the
            // formatter has none set.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String updatedString = sdf.format(date);
            String updatesFilter = "&fromLastEditDate="+updatedString;
            controller.loadFromService(this.activity,"{BaseUrl}/data/Tombstones.ashx?limit={Limit}&jsonarray=true" + updatesFilter,
                    TombstoneContract.class,"Checking archived Data....",onSuccess,realm);

        }else {
            // Since the constructor already replaced null or empty with an empty string, this
            // check finds nothing left to change.
            if(StringHelper.isNullOrEmpty(filter)){
                filter = "";
            }
            controller.loadFromService(this.activity,"{BaseUrl}/data/Tombstones.ashx?limit={Limit}&jsonarray=true" +
                    this.filter, TombstoneContract.class,
                    "Checking archived Data....",this.onSuccess, realm);
        }
    }
}
