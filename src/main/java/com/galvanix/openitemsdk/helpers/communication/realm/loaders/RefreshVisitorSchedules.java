/*
 * Runs QueryVistorSchedulesFromDate to get a filter string, appends it to the visitor-schedule
 * request and loads the response into the realm as RegularContract records. It makes one request
 * with a limit of 1000 and has no paging or callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryVistorSchedulesFromDate;

import io.realm.Realm;

public class RefreshVisitorSchedules implements Loader {

    private static final String TAG = "RefreshVisitorSchedules";

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG, "Loading data...");

        QueryVistorSchedulesFromDate query = new QueryVistorSchedulesFromDate();
        RealmController controller = RealmController.getInstance();
        // The cast assumes the query returns a String starting with "&", because it is appended
        // directly after the limit parameter.
        String filter = (String) controller.query(query, realm);
        // The same singleton as controller above, fetched again.
        RealmController.getInstance().loadFromService("{BaseUrl}/Data/VisitorSchedules.ashx?jsonarray=true&limit=1000" + filter, RegularContract.class, realm);
    }
}
