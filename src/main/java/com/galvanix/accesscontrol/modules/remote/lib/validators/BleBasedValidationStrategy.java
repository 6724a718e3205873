/*
 * Validates a remote against the local contract store: if either the GPS or the network location
 * provider is enabled, it looks up the AccessContracts record whose Barcode equals the remote's ID
 * in the default Realm. All work runs at call time, and the returned Single is already settled. On
 * success the map holds the contract's short name under the proximity key and 0 under the signal
 * key. Otherwise it holds a location-disabled, lookup or not-found error.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import com.galvanix.accesscontrol.lib.exceptions.LocationServicesDisabledException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteNotFoundException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.reactivex.Single;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class BleBasedValidationStrategy implements IValidationStrategy{

    private static final String TAG = "BleBasedValidation";

    //Bluetooth
    private static final String PARAM_KEY_BT_PROXIMITY = "ProximityBT";
    public static final String PARAM_KEY_BT_SIGNAL = "BTSignal";
    private IBleRepository mRepository;


    public BleBasedValidationStrategy(IBleRepository repo)
    {
        mRepository = repo;
    }

    @Override
    public Single<Map<String, Object>> doValidation(Context context, Remote remote)
    {
        Map<String,Object> params = new HashMap<>();

        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // A provider query that throws counts as disabled, so if both fail the method returns
        // LocationServicesDisabledException before any Realm instance is opened.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}
        if(!gps_enabled && !network_enabled) {
            Log.d(TAG, "Location Services Disabled");

            return Single.error(new LocationServicesDisabledException());
        }

        Realm realm = Realm.getDefaultInstance();

        AccessContracts contract = realm.where(AccessContracts.class)
                .equalTo("Barcode", remote.getRemoteID())
                .findFirst();

        // The short name is read inside the try so that it happens before finally closes the
        // Realm, because managed Realm objects cannot be read after close. A null contract leaves
        // the try and falls through to RemoteNotFoundException.
        try {

            Log.d(TAG, "Checking Strict Mode: " + contract);
            if(contract!= null) {
                params.put(BleBasedValidationStrategy.PARAM_KEY_BT_PROXIMITY, contract.getShortName());
                params.put(BleBasedValidationStrategy.PARAM_KEY_BT_SIGNAL, 0);

                return Single.just(params);
            }
        } catch (Exception ex) {
            Log.d(TAG, "Exception: " + ex.toString());
            return Single.error(ex);
        } finally {
            realm.close();
        }

        remote.log("Remote Not Found Exception: " + remote.getRemoteID());
        Log.d(TAG, "Remote Not found Exception");
        return Single.error(new RemoteNotFoundException(remote.getRemoteID()));
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
