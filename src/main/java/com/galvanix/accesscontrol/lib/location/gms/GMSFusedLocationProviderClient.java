package com.galvanix.accesscontrol.lib.location.gms;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.Task;

import java.util.HashMap;

/**
 * Adapts the GMS fused location client to the app's own FusedLocationProviderClient interface, so
 * callers never touch GMS types directly.
 */
public class GMSFusedLocationProviderClient implements FusedLocationProviderClient {
    private static final String TAG = "GMSLocationProvider";

    /**
     * Each wrapper has its own callback map, so removal must go through the same wrapper instance
     * that registered the callback.
     */
    private com.google.android.gms.location.FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Maps each app callback to the single GMS callback registered for it; removal needs the same
     * GMS instance that was registered.
     */
    private HashMap<LocationCallback, com.google.android.gms.location.LocationCallback> mCallbackMap;


    public GMSFusedLocationProviderClient(Activity activity) {
        mCallbackMap = new HashMap<LocationCallback, com.google.android.gms.location.LocationCallback>();
        this.mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    public GMSFusedLocationProviderClient(Context context) {
        mCallbackMap = new HashMap<LocationCallback, com.google.android.gms.location.LocationCallback>();

        this.mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public Task<Location> getLastLocation() {
        // GMS may resolve the last location to null when none is known; success listeners must
        // allow for that.
        return new GMSTask(mFusedLocationProviderClient.getLastLocation());
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Log.d(TAG,"Register Location Listener: " + callback);

        // A callback already registered is not registered again; the caller gets null instead of a
        // task, so callers must handle a null return.
        if(mCallbackMap.get(callback) == null) {
            com.google.android.gms.location.LocationCallback gmsLocationCallback = new com.google.android.gms.location.LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);

                    Log.d(TAG, "Callback: " + callback);
                    // Each GMS result is wrapped so the app callback sees only the app's
                    // LocationResult type.
                    callback.onLocationResult(new GMSLocationResult(locationResult));
                }
            };

            // The mapping is stored before GMS is asked. A second call with the same callback then
            // returns null, even if this request fails.
            mCallbackMap.put(callback, gmsLocationCallback);
            // The request must be a GMSLocationRequest, since getLocationRequest() is cast to the
            // GMS type; any other LocationRequest fails with ClassCastException.
            return new GMSTask(mFusedLocationProviderClient.requestLocationUpdates( (com.google.android.gms.location.LocationRequest)request.getLocationRequest(), gmsLocationCallback, looper));
        } else {
            // The existing registration keeps its original request and looper.
            return null;
        }
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        // An unknown or already removed callback yields null here and the method returns null
        // without calling GMS.
        com.google.android.gms.location.LocationCallback hCall = mCallbackMap.get(callback);

        Log.d(TAG, "GMS Remove Location Updates: " + callback + " -> " + hCall);

        if(hCall != null) {
            GMSTask task = new GMSTask(mFusedLocationProviderClient.removeLocationUpdates(hCall));
            // The mapping is dropped only after removal is handed to GMS, so the same callback can
            // be registered again afterwards.
            mCallbackMap.remove(callback);
            return task;
        } else {
            return null;
        }
    }
}
