/*
 * Gives the app's callback a services-neutral view of one GMS location batch.
 * GMSFusedLocationProviderClient builds one for each GMS onLocationResult call.
 */
package com.galvanix.accesscontrol.lib.location.gms;

import android.location.Location;

import com.galvanix.accesscontrol.lib.location.LocationResult;

import java.util.List;

/**
 * Wraps a GMS LocationResult; both getters return null when built with a null result instead of
 * throwing.
 */
public class GMSLocationResult implements LocationResult {
    private static final String TAG = "GMSLocationResult";

    /**
     * May be null; each getter checks for it before reading.
     */
    private com.google.android.gms.location.LocationResult mLocationResult;

    public GMSLocationResult(com.google.android.gms.location.LocationResult result) {
        mLocationResult = result;
    }

    @Override
    public Location getLastLocation() {
        if(mLocationResult != null) {
            // The most recent location of the batch, as GMS reports it.
            return mLocationResult.getLastLocation();
        }

        return null;
    }

    @Override
    public List<Location> getLocations() {
        if(mLocationResult != null) {
            // The whole batch as GMS supplies it; the list is passed on directly.
            return mLocationResult.getLocations();
        }

        return null;
    }
}
