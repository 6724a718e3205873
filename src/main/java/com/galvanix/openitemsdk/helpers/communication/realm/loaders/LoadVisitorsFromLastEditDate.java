/*
 * Syncs visitors into Realm, incrementally once any visitor has an edit date. bulkWrite reads the
 * newest VisitorRealmContract edit date from the RealmController singleton. It then sends either a
 * fromLastEditDate request or a full request carrying the caller's filter. Both branches share the
 * contract class, progress text, callback and realm.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadVisitorsFromLastEditDate implements Loader {
    private IAsyncActivity activity;
    private String filter;
    private Transaction.OnSuccess onSuccess;

    public LoadVisitorsFromLastEditDate(IAsyncActivity activity, String filter, Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {


        RealmController controller = RealmController.getInstance();
        Date date = controller.getLastEditDateUTC(VisitorRealmContract.class, realm);

        if (date != null) {
            // The output has second precision with no zone marker, and the default time zone
            // applies because the formatter has none set.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String updatedString = sdf.format(date);
            // The caller's filter is not sent with an incremental request, only this parameter.
            String updatesFilter = "&fromLastEditDate=" + updatedString;
            controller.loadFromService(this.activity, "{BaseUrl}/data/visitors.ashx?limit={Limit}&jsonarray=true" + updatesFilter,
                    VisitorRealmContract.class, "Loading Visitors....", onSuccess, realm);

        } else {
            // The filter is appended as given; it should begin with an ampersand, and null would
            // add the text null.
            controller.loadFromService(this.activity, "{BaseUrl}/data/visitors.ashx?limit={Limit}&jsonarray=true" + this.filter,
                    VisitorRealmContract.class, "Loading Visitors....", onSuccess, realm);

        }
    }
}
