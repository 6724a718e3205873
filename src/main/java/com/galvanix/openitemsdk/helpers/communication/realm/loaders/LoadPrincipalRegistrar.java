/*
 * Requests principals from the service in a single call and stores them as PrincipalContract
 * through the RealmController singleton. Unlike the other loaders, the URL carries a fixed limit
 * of 1000 instead of the {Limit} token, and takes no filter or edit date.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

public class LoadPrincipalRegistrar implements Loader {
    private IAsyncActivity mActivity = null;
    private Transaction.OnSuccess mOnSuccess = null;
    public LoadPrincipalRegistrar(IAsyncActivity activity, Transaction.OnSuccess onSuccess){
        mActivity = activity;
        mOnSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {
        // Any principals beyond the first 1000 the service returns are not requested by this call.
        RealmController.getInstance().loadFromService(this.mActivity,"{BaseUrl}/data/principals.ashx?jsonarray=true&limit=1000",
                PrincipalContract.class,"Loading Principals....",this.mOnSuccess,realm);
    }
}
