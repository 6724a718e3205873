/*
 * Wraps the HMS LocationResult delivered to a location callback and exposes its last location and
 * location list; both getters return null when the wrapped result is null.
 */
package com.galvanix.accesscontrol.lib.location.hms;

import android.location.Location;

import com.galvanix.accesscontrol.lib.location.LocationResult;

import java.util.List;

public class HMSLocationResult implements LocationResult {
    private static final String TAG = "HMSLocationResult";

    private com.huawei.hms.location.LocationResult mLocationResult;

    public HMSLocationResult(com.huawei.hms.location.LocationResult result) {
        mLocationResult = result;
    }

    @Override
    public Location getLastLocation() {
        if(mLocationResult != null) {
            return mLocationResult.getLastLocation();
        }

        return null;
    }

    @Override
    public List<Location> getLocations() {
        if(mLocationResult != null) {
            return mLocationResult.getLocations();
        }

        return null;
    }
}
