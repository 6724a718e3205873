/*
 * Chooses between an incremental and a filtered customers request based on whether RealmController
 * reports a latest CustomerContract edit date, then passes the URL to loadFromService. An absent
 * or finishing activity stops the call before any of this.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *
 * Loads All Customers from the last time customers were updated/inserted
 */
public class LoadCustomersFromLastEditDate implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadCustomersFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){

        // Returning here means no Realm query and no request are made, and onSuccess is never
        // handed to loadFromService.
        if (activity == null || activity.isFinishing()) return;

        RealmController realmController = RealmController.getInstance();
        String url;

        Date latestEditDate = realmController.getLastEditDateUTC(CustomerContract.class, realm);

        if (latestEditDate != null) {
            // The format has whole seconds and no zone suffix; Locale.US prevents non-ASCII digits
            // on devices set to other languages.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String LastEditDate = sdf.format(latestEditDate);
            // When a date exists, it replaces filter completely, so the caller's filter affects
            // only the load made when getLastEditDateUTC returns null.
            String editDateFilter = "&fromLastEditDate=" + LastEditDate;
            url = "{BaseUrl}/data/customers.ashx?limit={Limit}&jsonarray=true" + editDateFilter;
        }else{
            url = "{BaseUrl}/data/customers.ashx?limit={Limit}&jsonarray=true" + filter;
        }

        realmController.loadFromService(activity, url, CustomerContract.class, "Loading Customers....", onSuccess, realm);
    }
}
