/*
 * Loads active pins from the service into the given Realm, appending a date suffix built from the
 * stored pins and capping the request at 5000 rows, then deletes pins whose end date has passed.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.DeleteOldPins;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryActivePinFromDate;

import io.realm.Realm;

public class LoadActivePins implements Loader {

    private IAsyncActivity activity;
    private Realm.Transaction.OnSuccess onSuccess;

    public LoadActivePins(IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    public void bulkWrite(Realm realm){
        RealmController realmController = RealmController.getInstance();

        String latestDate = "";
        // The date query runs on a separate default Realm instance, which finally closes even when
        // the query throws.
        Realm tempRealm = Realm.getDefaultInstance();
        try {
            QueryActivePinFromDate latestQuery = new QueryActivePinFromDate();
            // If the query throws, latestDate keeps its initial value and the request is sent
            // without a date suffix.
            latestDate = realmController.query(latestQuery, tempRealm);
        } catch (Exception e)  {

        }
        finally {
            tempRealm.close();
        }

        String url = "{BaseUrl}/Data/ActivePINS.ashx?jsonarray=true&limit=5000" + latestDate;

        realmController.loadFromService(activity, url, CaseContract.class, "Loading Pins....", onSuccess, realm);

        tempRealm = Realm.getDefaultInstance();

        try{
            // Old pins are removed from the realm passed in, and a failure here is ignored.
            DeleteOldPins deleteOldPins = new DeleteOldPins();
            realmController.execute(deleteOldPins, realm);
        }
        catch (Exception e){}
        finally {
            tempRealm.close();
        }
    }

}
