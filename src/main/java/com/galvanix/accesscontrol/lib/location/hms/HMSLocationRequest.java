/*
 * Creates an HMS LocationRequest when constructed and forwards interval, fastest interval and
 * priority straight to it. getLocationRequest exposes the wrapped request as Object, and
 * HMSFusedLocationProviderClient casts it back to the HMS type.
 */
package com.galvanix.accesscontrol.lib.location.hms;

import com.galvanix.accesscontrol.lib.location.LocationRequest;

public class HMSLocationRequest extends LocationRequest {
    private com.huawei.hms.location.LocationRequest mLocationRequest;

    public HMSLocationRequest() {
        super();

        mLocationRequest = com.huawei.hms.location.LocationRequest.create();
    }

    @Override
    public void setInterval(long interval) {
        // The setters do nothing while the wrapped request is null.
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
            // The priority is passed through unchanged, so it must be an HMS priority value.
            mLocationRequest.setPriority(priority);
        }
    }

    @Override
    public Object getLocationRequest() {
        return mLocationRequest;
    }
}
