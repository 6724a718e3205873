/*
 * Loads the visitors recorded for one access event into Realm as SecurityCheckVisitorContract
 * rows. The event GUID given at construction becomes an AccessEventGuid query parameter. There is
 * no edit-date check, so each call requests that event's full list.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

public class LoadSecurityCheckVisitors implements Loader {

        private IAsyncActivity activity;
        private String eventGuid ;
        private Transaction.OnSuccess onSuccess;

        public LoadSecurityCheckVisitors(IAsyncActivity activity, String eventGuid, Transaction.OnSuccess onSuccess){
            this.activity = activity;
            this.eventGuid = eventGuid;
            this.onSuccess = onSuccess;
        }

        @Override
        public void bulkWrite(Realm realm) {
            // The GUID is concatenated without encoding; a null eventGuid yields
            // AccessEventGuid=null in the query.
            String filter = "&AccessEventGuid="+eventGuid;
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/SecurityChecksVisitors.ashx?limit={Limit}&jsonarray=true" +
                    filter, SecurityCheckVisitorContract.class,
                    "Loading Visitors....",this.onSuccess, realm);
        }
}
