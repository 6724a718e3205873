package com.galvanix.accesscontrol.lib.location.gms;

import com.galvanix.accesscontrol.lib.location.LocationRequest;

/**
 * Holds a GMS LocationRequest and forwards the setters to it; the wrapped object is what
 * GMSFusedLocationProviderClient casts and passes to GMS.
 */
public class GMSLocationRequest extends LocationRequest {
    private com.google.android.gms.location.LocationRequest mLocationRequest;

    public GMSLocationRequest() {
        super();

        // create() starts from the GMS defaults; each setter below changes only the field it
        // names.
        mLocationRequest = com.google.android.gms.location.LocationRequest.create();
    }

    @Override
    public void setInterval(long interval) {
        // The setters quietly do nothing while no GMS request exists.
        if(mLocationRequest != null) {
            mLocationRequest.setInterval(interval);
        }
    }

    @Override
    public void setFastestInterval(long interval) {
        if(mLocationRequest != null) {
            mLocationRequest.setFastestInterval(interval);
        }
    }

    @Override
    public void setPriority(int priority) {
        if(mLocationRequest != null) {
            mLocationRequest.setPriority(priority);
        }
    }

    @Override
    public Object getLocationRequest() {
        // Returns the held GMS object itself, not a copy.
        return mLocationRequest;
    }
}
