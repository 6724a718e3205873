/*
 * Requests every customer from the customers endpoint with the caller's filter appended, and hands
 * the URL, result class, progress text and onSuccess to RealmController.loadFromService for the
 * given Realm.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadCustomers implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadCustomers(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){
        RealmController realmController = RealmController.getInstance();
        // filter is appended verbatim, so a leading & is needed for it to act as another query
        // parameter.
        String url = "{BaseUrl}/data/customers.ashx?limit={Limit}&jsonarray=true" + filter;

        realmController.loadFromService(activity, url, CustomerContract.class, "Loading Customers....", onSuccess, realm);
    }

}
