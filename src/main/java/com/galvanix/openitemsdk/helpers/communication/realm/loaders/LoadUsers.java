/*
 * Requests the user list in one call, restricted to a fixed set of user type IDs, and stores the
 * result as UserContract. An optional caller filter is added after the fixed parameters. Paging,
 * if any, is left to loadFromService through the {Limit} token.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

public class LoadUsers implements Loader {
        private IAsyncActivity activity;
        private String filter;
        private Transaction.OnSuccess onSuccess;
    public LoadUsers(IAsyncActivity activity, String filter, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {

        // String.format with a single %1$s only inserts the ID list. For example, the URL gets
        // &UserTypeIDs= followed by that comma list and then &jsonarray=true.
        String url ="{BaseUrl}/data/UserList.ashx?limit={Limit}" +
                String.format("&UserTypeIDs=%1$s","1,3,4,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99")+ "&jsonarray=true";
        // Null or empty filters are skipped, so no literal null reaches the query.
        if(!StringHelper.isNullOrEmpty(this.filter)){
            url += this.filter;
        }

            RealmController.getInstance().loadFromService(this.activity,url,
                    UserContract.class,"Loading user database....",this.onSuccess,realm);
        }
}
