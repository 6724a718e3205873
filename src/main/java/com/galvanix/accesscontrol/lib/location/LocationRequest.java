/*
 * Gives callers a services-neutral request to configure. The client of the same services unwraps
 * it later.
 */
package com.galvanix.accesscontrol.lib.location;

import android.content.Context;

import com.galvanix.accesscontrol.lib.location.gms.GMSLocationRequest;
import com.galvanix.accesscontrol.lib.location.hms.HMSLocationRequest;

/**
 * A location request of the device's services; getLocationRequest is the services' own request.
 */
public abstract class LocationRequest {

    public static LocationRequest create(Context context) {
        // Uses the same test as LocationServices, so a request made here matches the client that
        // test produces.
        return LocationServices.isHMS(context) ? new HMSLocationRequest() : new GMSLocationRequest();
    }

    public abstract void setInterval(long interval);

    public abstract void setFastestInterval(long interval);

    public abstract void setPriority(int priority);

    /**
     * Typed as Object so this class needs no GMS or HMS types; the matching client casts it back.
     */
    public abstract Object getLocationRequest();
}
