/*
 * Loads visitor schedules into Realm as RegularContract rows. A date-based filter comes from
 * running QueryVistorSchedulesFromDate through the RealmController singleton against the given
 * realm. That filter is then appended to a request with a fixed limit of 1000.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryVistorSchedulesFromDate;

import io.realm.Realm;
import io.realm.Realm.Transaction;

public class LoadVisitorsSchedules implements Loader {

        private IAsyncActivity activity;
        private Transaction.OnSuccess onSuccess;
    public LoadVisitorsSchedules(IAsyncActivity activity, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {

            QueryVistorSchedulesFromDate queryDate = new QueryVistorSchedulesFromDate();
            // The cast requires the query to return a String; it is appended as is, so it carries
            // its own leading ampersand or is empty.
            String filter = (String)RealmController.getInstance().query(queryDate,realm);

            // Schedules beyond the first 1000 the service returns are not requested.
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/Data/VisitorSchedules.ashx?jsonarray=true&limit=1000" + filter,
                    RegularContract.class,"Loading Regulars....",onSuccess,realm);
    }
}
