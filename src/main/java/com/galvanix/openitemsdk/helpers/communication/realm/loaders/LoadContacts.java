/*
 * Requests all contacts from the contacts endpoint with the caller's filter appended, and passes
 * the URL, result class, progress text and onSuccess to RealmController.loadFromService for the
 * given Realm.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadContacts implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadContacts(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){
        RealmController realmController = RealmController.getInstance();
        // filter is concatenated unchanged, so it must begin with & to form an extra query
        // parameter.
        String url = "{BaseUrl}/data/contacts.ashx?limit={Limit}&jsonarray=true" + filter;

        realmController.loadFromService(activity, url, ContactContract.class, "Loading Contacts....", onSuccess, realm);
    }
}
