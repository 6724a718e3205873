/*
 * A LocationListener that can also start and stop its own location service.
 */
package com.galvanix.openitemsdk;

import android.location.LocationListener;

public interface ILocationActivity extends LocationListener {

    void startLocationService();
    void stopLocationService();
}
