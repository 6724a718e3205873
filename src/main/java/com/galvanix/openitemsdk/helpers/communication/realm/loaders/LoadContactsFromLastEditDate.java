/*
 * Loads contacts incrementally. It skips the work when the activity is missing or finishing.
 * Otherwise it asks RealmController for the latest ContactContract edit date and requests only
 * records from then on, or uses the caller's filter when the date is null. The request runs
 * through loadFromService.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadContactsFromLastEditDate implements Loader {

    private IAsyncActivity activity;
    private String filter;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadContactsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){

        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){
        // Returning here skips both the query and the request, so loadFromService is never handed
        // onSuccess.
        if (activity == null || activity.isFinishing()) return;

        RealmController realmController = RealmController.getInstance();
        String url;

        Date latestEditDate = realmController.getLastEditDateUTC(ContactContract.class, realm);

        if (latestEditDate != null) {
            // This gives second precision, no zone suffix, and Locale.US for stable ASCII digits.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String LastEditDate = sdf.format(latestEditDate);
            // The date parameter replaces filter rather than adding to it, so filter only shapes
            // the first load.
            String editDateFilter = "&fromLastEditDate=" + LastEditDate;
            url = "{BaseUrl}/data/contacts.ashx?limit={Limit}&jsonarray=true" + editDateFilter;
        }else{
            url = "{BaseUrl}/data/contacts.ashx?limit={Limit}&jsonarray=true" + filter;
        }

        realmController.loadFromService(activity, url, ContactContract.class, "Loading Contacts....", onSuccess, realm);
    }
}
