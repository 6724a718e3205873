/*
 * Syncs firearms into Realm, requesting only records edited after the newest stored one when such
 * a date exists. The last edit date for FirearmContract comes from the RealmController singleton.
 * With a date, it is formatted into a fromLastEditDate query parameter; without one, the caller's
 * filter is appended for a full load. Each path hands the URL, contract class, progress text,
 * callback and realm to loadFromService.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadFirearmsFromLastEditDate implements Loader {
        private IAsyncActivity activity;
        private String filter;
        private Transaction.OnSuccess onSuccess;
    public LoadFirearmsFromLastEditDate(IAsyncActivity activity, String filter, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {

            Date date = RealmController.getInstance().getLastEditDateUTC(FirearmContract.class,realm);

        if(date != null) {
            // A new formatter per call avoids sharing a SimpleDateFormat, which keeps mutable
            // state. The output has second precision and uses the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String updatedString = sdf.format(date);
            String updatesFilter = "&fromLastEditDate="+updatedString;
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/firearms.ashx?limit={Limit}&jsonarray=true" + updatesFilter,
                    FirearmContract.class,"Loading Firearms....",onSuccess,realm);

        }else {
            // This is the first-run path when no firearm has an edit date. The filter goes in raw,
            // so it needs a leading ampersand.
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/firearms.ashx?limit={Limit}&jsonarray=true" + this.filter,
                    FirearmContract.class,"Loading Firearms....",onSuccess,realm);

        }
    }
}
