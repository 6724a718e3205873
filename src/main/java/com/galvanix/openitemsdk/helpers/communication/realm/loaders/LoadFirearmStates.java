/*
 * Makes sure the firearm status table has data, downloading it only when Realm holds no
 * FirearmStatusContract rows. If any row is present, the callback fires at once and no request is
 * made. Otherwise the controller loads the list with the caller's filter appended.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;
import io.realm.RealmResults;

public class LoadFirearmStates implements Loader {
    private IAsyncActivity activity;
    private String filter;
    private Transaction.OnSuccess onSuccess;
    public LoadFirearmStates(IAsyncActivity activity, String filter, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {

        RealmResults<FirearmStatusContract> resultList = realm.where(FirearmStatusContract.class).findAll();
        // A single stored row is enough to skip the download, so states already cached are not
        // refetched by this loader.
        if(!resultList.isEmpty()){
            onSuccess.onSuccess();
            return;
        }
        // The filter is appended verbatim, so it must start with an ampersand; a null filter would
        // add the literal text null.
        RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/firearmstates.ashx?limit={Limit}&jsonarray=true" +
                        this.filter, FirearmStatusContract.class,
                        "Loading Firearm states....",this.onSuccess, realm);
    }
}
