/*
 * Loads checkpoints incrementally. If getLastEditDateUTC finds a date for CheckPointContract, the
 * request carries it as fromLastEditDate; on null, the caller's filter is appended instead. The
 * chosen URL goes to loadFromService with the given Realm and callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadCheckPointsFromLastEditDate implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadCheckPointsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){

        RealmController realmController = RealmController.getInstance();
        String url;

        Date latestEditDate = realmController.getLastEditDateUTC(CheckPointContract.class, realm);

        if (latestEditDate != null) {
            // The formatted value has second precision, no time-zone suffix, and ASCII digits
            // because of Locale.US.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String LastEditDate = sdf.format(latestEditDate);
            String editDateFilter = "&fromLastEditDate=" + LastEditDate;
            // On this branch the caller's filter is ignored, so any restriction it carried is lost
            // for incremental requests.
            url = "{BaseUrl}/data/checkpoints.ashx?limit={Limit}&jsonarray=true" + editDateFilter;
        }else{
            url = "{BaseUrl}/data/checkpoints.ashx?limit={Limit}&jsonarray=true" + filter;
        }

        realmController.loadFromService(activity, url, CheckPointContract.class, "Loading CheckPoints....", onSuccess, realm);
    }

}
