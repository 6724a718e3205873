/*
 * Builds the active-PIN request from a date filter produced by QueryActivePinFromDate and loads
 * the response into the realm as CaseContract records through the shared RealmController. It then
 * runs DeleteOldPins on the same realm, so pruning happens after the newly fetched PINs have been
 * handed to the controller.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.DeleteOldPins;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryActivePinFromDate;

import io.realm.Realm;

public class RefreshActivePins implements Loader {

    private static final String TAG = "RefreshActivePins";

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG, "Loading data...");

        RealmController controller = RealmController.getInstance();

        // The result is cast to String and appended directly after the limit parameter, so it has
        // to begin with its own "&" separator to form a separate query parameter.
        String query = (String) controller.query(new QueryActivePinFromDate(), realm);

        String url = "{BaseUrl}/Data/ActivePINS.ashx?jsonarray=true&limit=1000" + query;

        controller.loadFromService(url, CaseContract.class, realm);
        controller.execute(new DeleteOldPins(), realm);
    }
}
