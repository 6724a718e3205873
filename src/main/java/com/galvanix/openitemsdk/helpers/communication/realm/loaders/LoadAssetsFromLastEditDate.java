/*
 * Loads assets incrementally. When getLastEditDateUTC returns a date, that date becomes a
 * fromLastEditDate query parameter; when it returns null, the caller's filter is used instead, as
 * in a full load. Either URL then goes through loadFromService with the given callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadAssetsFromLastEditDate implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadAssetsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){

        String url;

        RealmController realmController = RealmController.getInstance();

        Date latestEditDate = realmController.getLastEditDateUTC(AssetContract.class, realm);

        if (latestEditDate != null) {
            // The date is formatted to whole seconds with no zone suffix, and Locale.US keeps the
            // digits ASCII on any device language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String LastEditDate = sdf.format(latestEditDate);
            // Once a date is present, filter is dropped entirely, so its conditions never apply to
            // incremental loads.
            String editDateFilter = "&fromLastEditDate=" + LastEditDate;
            url = "{BaseUrl}/data/assets.ashx?limit={Limit}&jsonarray=true" + editDateFilter;
        }else{
            url = "{BaseUrl}/data/assets.ashx?limit={Limit}&jsonarray=true" + filter;
        }

        realmController.loadFromService(activity, url, AssetContract.class, "Loading Assets....", onSuccess, realm);
    }
}
