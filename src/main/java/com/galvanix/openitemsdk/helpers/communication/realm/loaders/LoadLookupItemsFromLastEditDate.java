/*
 * Syncs lookup items into Realm, incrementally when a last edit date is known. bulkWrite stops
 * early if the activity is gone or finishing. It then opens its own default Realm just to read the
 * newest LookupItemContract edit date, and closes that Realm before any network work. The date, or
 * its absence, picks between a fromLastEditDate request and a full request with the caller's
 * filter. Both requests go to loadFromService with a null realm.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadLookupItemsFromLastEditDate implements Loader{
    private Transaction.OnSuccess onSuccess;
    private IAsyncActivity activity = null;
    private String filter = null;
    public LoadLookupItemsFromLastEditDate(IAsyncActivity activity,String filter, Transaction.OnSuccess onSuccess){
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.filter = filter;
    }
    @Override
    public void bulkWrite(Realm r) {
        // Returning here never calls onSuccess, so anything waiting on this loader's callback does
        // not proceed.
        if(activity == null || activity.isFinishing()){
            return;
        }
        // The r parameter is not used; this instance is closed in finally whether or not the
        // lookup throws.
        Realm realm = Realm.getDefaultInstance();
        Date date = null;
        // Any exception from the date lookup is swallowed and leaves date null, which falls
        // through to the full-load branch.
        try {
            date = RealmController.getInstance().getLastEditDateUTC(LookupItemContract.class, realm);
        }catch(Exception e){

        }finally{
            realm.close();
        }
        if(date != null) {
            // Logs the same second-precision, default-zone string that is sent as
            // fromLastEditDate.
            Log.d("LookupItems", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String updatedString = sdf.format(date);
            String updatesFilter = "&fromLastEditDate="+updatedString;
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/LookupItems.ashx?limit={Limit}&jsonarray=true" + updatesFilter,
                    LookupItemContract.class,"Loading Lookup Items....",onSuccess,null);
        }else{
            // A null filter here would append the text null to the query, so callers should pass
            // an empty string instead.
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/LookupItems.ashx?limit={Limit}&jsonarray=true" + this.filter,
                    LookupItemContract.class,"Loading Lookup Items....",onSuccess,null);
        }
    }
}
