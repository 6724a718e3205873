/*
 * Fetches contacts from the service into the realm as ContactContract records. The controller
 * supplies the newest stored edit date: when there is one, only contacts edited since then are
 * requested, and otherwise the filter given at construction is appended. On both paths the
 * {BaseUrl} and {Limit} placeholders reach loadFromService unchanged.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshContactsFromLastEditDate implements Loader {

    private static final String TAG = "RefreshContacts";
    private String filter;

    public RefreshContactsFromLastEditDate(String filter) {
        this.filter = filter;

        // A null or empty filter is turned into "", so concatenation in bulkWrite never appends
        // the text "null" to the URL.
        if (StringHelper.isNullOrEmpty(filter))
            this.filter = "";
    }

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG, "Loading data...");

        RealmController controller = RealmController.getInstance();
        Date lastEditDate = controller.getLastEditDateUTC(ContactContract.class, realm);
        // When a stored edit date exists, the constructor's filter is ignored and only the
        // edit-date parameter is sent.
        if (lastEditDate != null){
            // Locale.US keeps the digits ASCII whatever the device language is; the pattern gives
            // a timestamp to the second with a literal T and no zone suffix.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String date = df.format(lastEditDate);
            String fromLastEditDateFilter = "&fromLastEditDate=" + date;

            controller.loadFromService("{BaseUrl}/data/contacts.ashx?limit={Limit}&jsonarray=true" + fromLastEditDateFilter, ContactContract.class, realm);
        }else {
            controller.loadFromService("{BaseUrl}/data/contacts.ashx?limit={Limit}&jsonarray=true" + filter, ContactContract.class, realm);
        }
    }
}
