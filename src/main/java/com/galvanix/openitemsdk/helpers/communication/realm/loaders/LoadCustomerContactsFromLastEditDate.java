/*
 * Loads customer-contact links incrementally. Nothing happens if the activity is missing or
 * finishing. Otherwise the latest CustomerContactContract edit date from RealmController becomes a
 * fromLastEditDate parameter, or the caller's filter is appended when the date is null. The URL,
 * class and callback then go to loadFromService.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadCustomerContactsFromLastEditDate implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadCustomerContactsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){
        // An absent or finishing activity ends the call before any Realm query or request, so
        // onSuccess is not passed on.
        if (activity == null || activity.isFinishing()) return;

        RealmController realmController = RealmController.getInstance();
        String url;

        Date latestEditDate = realmController.getLastEditDateUTC(CustomerContactContract.class, realm);

        if (latestEditDate != null) {
            // The pattern keeps whole seconds without a zone suffix, and Locale.US keeps the
            // digits in ASCII.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String LastEditDate = sdf.format(latestEditDate);
            // filter is not added on this branch, so incremental requests carry only the date
            // parameter.
            String editDateFilter = "&fromLastEditDate=" + LastEditDate;
            url = "{BaseUrl}/data/customerscontacts.ashx?limit={Limit}&jsonarray=true" + editDateFilter;
        }else{
            url = "{BaseUrl}/data/customerscontacts.ashx?limit={Limit}&jsonarray=true" + filter;
        }

        realmController.loadFromService(activity, url, CustomerContactContract.class, "Loading Customer Contacts....", onSuccess, realm);
    }
}
