/*
 * Syncs vehicles into Realm through the RealmController singleton. The newest VehicleContract edit
 * date, if present, limits the request to later changes through fromLastEditDate. Otherwise the
 * caller's filter is appended and all vehicles are requested. The callback goes to loadFromService
 * and is not invoked directly here.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadVehiclesFromLastEditDate implements Loader {
        private IAsyncActivity activity;
        private String filter;
        private Transaction.OnSuccess onSuccess;
    public LoadVehiclesFromLastEditDate(IAsyncActivity activity, String filter, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {

            Date date = RealmController.getInstance().getLastEditDateUTC(VehicleContract.class,realm);

        if(date != null) {
            // A fresh formatter per call keeps the non-thread-safe SimpleDateFormat unshared. The
            // output has whole seconds in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String updatedString = sdf.format(date);
            String updatesFilter = "&fromLastEditDate="+updatedString;
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/vehicles.ashx?limit={Limit}&jsonarray=true" + updatesFilter,
                    VehicleContract.class,"Loading Vehicles....",onSuccess,realm);

        }else {
            // This is the first-load path when no vehicle has an edit date; the raw filter needs
            // its own leading ampersand.
            RealmController.getInstance().loadFromService(this.activity,"{BaseUrl}/data/vehicles.ashx?limit={Limit}&jsonarray=true" + this.filter,
                    VehicleContract.class,"Loading Vehicles....",onSuccess,realm);

        }
    }
}
