/*
 * Adapts the app's own fused-location interface to the Huawei Mobile Services location client.
 * Each app LocationCallback is wrapped in an HMS callback that turns every HMS result into an
 * HMSLocationResult. Each app/HMS callback pair is kept in a map so that removal can hand HMS the
 * same wrapper instance it registered. HMS task results are returned wrapped in HMSTask. Callers
 * must register and remove with the same callback object.
 */
package com.galvanix.accesscontrol.lib.location.hms;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.Task;

import java.util.HashMap;

public class HMSFusedLocationProviderClient implements FusedLocationProviderClient {
    private static final String TAG = "HMSLocationProvider";

    private com.huawei.hms.location.FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Keys are the app callbacks and values are their HMS wrappers. HashMap looks keys up with
     * equals/hashCode, so removal needs a callback equal to the one registered.
     */
    private HashMap<LocationCallback, com.huawei.hms.location.LocationCallback> mCallbackMap;


    public HMSFusedLocationProviderClient(Activity activity) {
        mCallbackMap = new HashMap<LocationCallback, com.huawei.hms.location.LocationCallback>();
        this.mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    public HMSFusedLocationProviderClient(Context context) {
        mCallbackMap = new HashMap<LocationCallback, com.huawei.hms.location.LocationCallback>();

        this.mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public Task<Location> getLastLocation() {
        return new HMSTask(mFusedLocationProviderClient.getLastLocation());
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Log.d(TAG,"Register Location Listener: " + callback);

        // A callback that is already registered is not registered again, and the method then
        // returns null instead of a task, so callers must check for null.
        if(mCallbackMap.get(callback) == null) {
            com.huawei.hms.location.LocationCallback hmsLocationCallback = new com.huawei.hms.location.LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);

                    Log.d(TAG, "Callback: " + callback);
                    // The app callback captured at registration gets each HMS result wrapped in
                    // the app's result type.
                    callback.onLocationResult(new HMSLocationResult(locationResult));
                }
            };

            mCallbackMap.put(callback, hmsLocationCallback);
            // The generic request is cast to the HMS type, so it must wrap an HMS LocationRequest
            // (as HMSLocationRequest does), or a ClassCastException is thrown.
            return new HMSTask(mFusedLocationProviderClient.requestLocationUpdates( (com.huawei.hms.location.LocationRequest)request.getLocationRequest(), hmsLocationCallback, looper));
        } else {
            return null;
        }
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        com.huawei.hms.location.LocationCallback hCall = mCallbackMap.get(callback);

        Log.d(TAG, "HMS Remove Location Updates: " + callback + " -> " + hCall);

        if(hCall != null) {
            // The HMS removal task is taken before the map entry is dropped. A callback that was
            // never registered, or was already removed, yields null.
            HMSTask task = new HMSTask(mFusedLocationProviderClient.removeLocationUpdates(hCall));
            mCallbackMap.remove(callback);
            return task;
        } else {
            return null;
        }
    }
}
