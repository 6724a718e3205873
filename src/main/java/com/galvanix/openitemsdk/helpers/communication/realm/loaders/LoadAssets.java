/*
 * Requests every asset from the assets endpoint with the caller's filter appended. The URL, result
 * class, progress text and onSuccess callback are passed to RealmController.loadFromService for
 * the given Realm.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadAssets implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadAssets(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){
        RealmController realmController = RealmController.getInstance();
        // filter is appended exactly as given, so it needs a leading & to add another query
        // parameter.
        String url = "{BaseUrl}/data/assets.ashx?limit={Limit}&jsonarray=true" + filter;

        realmController.loadFromService(activity, url, AssetContract.class, "Loading Assets....", onSuccess, realm);
    }

}
