package com.galvanix.accesscontrol.lib.location;

import android.location.Location;
import android.os.Looper;

/**
 * The fused location provider of whichever services the device has (Google or Huawei).
 */
public interface FusedLocationProviderClient {
    Task<Location> getLastLocation();

    /**
     * Updates arrive on the given looper's thread. Removal must pass the same callback instance.
     */
    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Void> removeLocationUpdates(LocationCallback callback);
}
