/*
 * Fetches all visitor types in one request and stores them as VisitorTypeContract through the
 * RealmController singleton. The limit is fixed at 5000 instead of the {Limit} token, with no
 * filter and no edit-date check.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

public class LoadVisitorTypes implements Loader {

        private IAsyncActivity activity;
        private Transaction.OnSuccess onSuccess;
    public LoadVisitorTypes(IAsyncActivity activity, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {
            // Types beyond the first 5000 the service returns would not be requested by this call.
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/Data/VisitorTypes.ashx?jsonarray=true&limit=5000",
                    VisitorTypeContract.class,"Loading Visitor Types....",onSuccess,realm);
    }
}
