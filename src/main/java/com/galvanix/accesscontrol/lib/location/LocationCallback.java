package com.galvanix.accesscontrol.lib.location;

/**
 * The GMS client uses this as a HashMap key, so equals decides which registration a removal finds.
 */
public abstract class LocationCallback {
    /**
     * Called with each batch of location updates.
     */
    public abstract void onLocationResult(LocationResult locationResult);
}
