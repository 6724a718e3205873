/*
 * A services-neutral batch of locations handed to a LocationCallback.
 */
package com.galvanix.accesscontrol.lib.location;

import android.location.Location;

import java.util.List;

public interface LocationResult {
    Location getLastLocation();

    List<Location> getLocations();
}
