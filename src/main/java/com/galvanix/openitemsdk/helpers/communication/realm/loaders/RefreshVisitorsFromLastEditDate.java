/*
 * Fetches visitors into the realm as VisitorRealmContract records. The controller supplies the
 * newest stored edit date: when there is one, only visitors edited since then are requested, and
 * otherwise the filter given at construction is appended. On both paths the {BaseUrl} and {Limit}
 * placeholders reach loadFromService unchanged.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshVisitorsFromLastEditDate implements Loader {

    private static final String TAG = "RefreshVisitors";
    private String filter;

    public RefreshVisitorsFromLastEditDate(String filter) {
        this.filter = filter;
        // A null or empty filter becomes "", so no "null" text is appended in bulkWrite.
        if (StringHelper.isNullOrEmpty(filter))
            this.filter = "";
    }

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG, "Loading data...");

        RealmController controller = RealmController.getInstance();
        Date lastEditDate = controller.getLastEditDateUTC(VisitorRealmContract.class, realm);
        // When a stored edit date exists, the constructor's filter is not used.
        if (lastEditDate != null) {
            // Produces a second-precision timestamp with a literal T and no zone suffix; Locale.US
            // keeps the digits ASCII.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String date = df.format(lastEditDate);
            String fromLastEditDateFilter = "&fromLastEditDate=" + date;

            controller.loadFromService("{BaseUrl}/data/visitors.ashx?limit={Limit}&jsonarray=true" + fromLastEditDateFilter, VisitorRealmContract.class, realm);
        } else {
            controller.loadFromService("{BaseUrl}/data/visitors.ashx?limit={Limit}&jsonarray=true" + filter, VisitorRealmContract.class, realm);
        }
    }
}
