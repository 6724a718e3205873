/*
 * Requests a single location fix from the GPS and network providers and hands it to a caller's
 * delegate. If no live fix arrives within 20 seconds, it falls back to the last known location.
 * getLocation checks which providers are allowed, registers one listener per enabled provider and
 * starts the timeout timer. The first listener to fire cancels the timer, delivers the fix and
 * unregisters both listeners. Otherwise the timer task unregisters them and delivers the newer
 * last-known location, or null. The listeners, the timer task and stopLocationService share the
 * delegate reference, the timer and the two provider flags.
 */
package com.galvanix.openitemsdk.helpers.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

public class LocationResult {
    private static final String TAG = "LocationResult";

    /**
     * Soft reference, so the delegate may be cleared at any time; every use checks get() for null.
     * stopLocationService sets this to null so that a pending timer task returns without
     * delivering.
     */
    private SoftReference<LocationResultDelegate> locationDelegateRef;

    /**
     * Non-null only between getLocation scheduling the fallback and the first listener callback,
     * stopLocationService, or the timer firing.
     */
    private Timer timeOutTimer;

    /**
     * Written in getLocation, then overwritten by isLocationAvailable. The timer task reads them
     * to choose which providers to query for a last known location.
     */
    private boolean isGpsProviderEnabled = false;
    private boolean isNetworkProviderEnabled = false;

    /**
     * Callback interface for location result.
     */
    public interface LocationResultDelegate {
        /**
         * Callback method for when the location is updated.
         * @param location The updated location.
         */
        void gotLocation(Location location);
    }

    /**
     * Check if a location is valid.
     * @param location The location to check.
     * @return true if the location is valid, false otherwise.
     */
    public static boolean isLocationValid(Location location) {
        try {
            // Only an exact (0.0, 0.0) pair counts as invalid. For example, (0.0, 12.5) is valid,
            // and null is invalid.
            if (location != null && (location.getLatitude() != 0.0d || location.getLongitude() != 0.0d)) {
                return true;
            }
        } catch (Exception ignore) {}
        return false;
    }

    /**
     * Stop the location service.
     */
    public void stopLocationService() {
        try {
            LocationManager locationManager = OpenItemData.getInstance().getLocationManager();
            if (locationManager != null) {
                if (locationListenerGps != null) {
                    // Unregistering both listeners stops live fixes from reaching the delegate
                    // after a stop.
                    locationManager.removeUpdates(locationListenerGps);
                }
                if (locationListenerNetwork != null) {
                    locationManager.removeUpdates(locationListenerNetwork);
                }
            }
            locationDelegateRef = null;
            if (timeOutTimer != null) {
                // Cancelling and nulling the timer keeps the fallback from running later.
                timeOutTimer.cancel();
                timeOutTimer = null;
            }
        } catch (SecurityException se) {
            Logger.e(TAG, "Location permission was not granted", se, true);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Request location updates, falling back to the last known location after a timeout.
     * @param locationDelegate The callback delegate to receive the location update.
     * @return true if a location provider is available, false otherwise.
     */
    public boolean getLocation(LocationResultDelegate locationDelegate) {
        // Replaces any delegate from an earlier call; the old one is no longer reachable from this
        // object.
        locationDelegateRef = new SoftReference<>(locationDelegate);

        try {
            // On an exception the flag keeps its previous value: false on the first call, or
            // whatever an earlier call left.
            isGpsProviderEnabled = OpenItemData.getInstance().getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            Logger.d(TAG, "GPS location not available: " + e.getMessage());
        }

        try {
            isNetworkProviderEnabled = OpenItemData.getInstance().getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            Logger.d(TAG, "Network location not available: " + e.getMessage());
        }

        // isLocationAvailable recomputes both flags from the system settings string, so the
        // isProviderEnabled results above are replaced before they are used below.
        if(!isLocationAvailable()) {
            Logger.d(TAG, "No location providers available.");
            return false;
        }

        try {
            LocationManager locationManager = OpenItemData.getInstance().getLocationManager();
            if (locationManager != null) {
                if (isGpsProviderEnabled) {
                    // A minimum time of 0 ms and a minimum distance of 1 metre ask for a fix as
                    // soon as possible; the listener unregisters itself after its first fix.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            0,
                            1,
                            locationListenerGps);
                }
                if (isNetworkProviderEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0,
                            1,
                            locationListenerNetwork);
                }
            }
        } catch (SecurityException se) {
            Logger.e(TAG, "Security Location permission was not granted", se, true);
        } catch (IllegalArgumentException iae) {
            Logger.e(TAG, "Network Location permission was not granted", iae, true);
        } catch (Exception e) {
            Logger.e(TAG, "Unknown,Location permission was not granted", e, true);
        }
        timeOutTimer = new Timer();
        // 20000 ms is 20 seconds. The task runs on the Timer's own thread, so the delegate may be
        // called from that thread rather than the caller's.
        timeOutTimer.schedule(new GetLastLocation(), 20000);

        return true;
    }

    /**
     * Check if location services are available.
     * @return true if location services are available, false otherwise.
     */
    private boolean isLocationAvailable() {
        Context context = OpenItemSDK.getContext();
        // With no SDK context the providers cannot be read, and getLocation returns false.
        if (context == null) return false;
        // Read the allowed providers from the system settings
        String providers = Settings.System.getString(
                context.getContentResolver(),
                android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED
        );
        // A missing setting is treated as empty, which makes both flags false.
        if (providers == null) providers = "";
        // Substring match on the allowed-providers text. For example, "network,gps" sets both
        // flags to true, and "network" sets only the network flag.
        isGpsProviderEnabled = providers.contains(LocationManager.GPS_PROVIDER); // GPS : true/false
        isNetworkProviderEnabled = providers.contains(LocationManager.NETWORK_PROVIDER);

        return isGpsProviderEnabled || isNetworkProviderEnabled;
    }





    /**
     * Location listener for GPS provider.
     */
    private LocationListener locationListenerGps = new LocationListener() {
        // Cancels the fallback first so the timer task cannot also deliver once this fix is
        // handled.
        public void onLocationChanged(Location location) {
            if(timeOutTimer != null) {
                timeOutTimer.cancel();
                timeOutTimer = null;
            }
            if (locationDelegateRef != null && locationDelegateRef.get() != null) {
                try {
                    // Exceptions thrown by the delegate are passed to ExceptionHelper, and the
                    // listener removal below still runs.
                    locationDelegateRef.get().gotLocation(location);
                } catch (Exception e) {
                    ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
                }
            }
            try {
                // Removes this listener and the network one so neither provider keeps sending
                // updates after the first fix.
                OpenItemData.getInstance().getLocationManager().removeUpdates(this);
                if (locationListenerNetwork != null) {
                    OpenItemData.getInstance().getLocationManager().removeUpdates(locationListenerNetwork);
                }
            } catch (SecurityException se) {
                Logger.e(TAG, "Location permission was not granted", se, true);
            }
        }
        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    /**
     * Location listener for Network provider.
     */
    private LocationListener locationListenerNetwork = new LocationListener() {
        // Behaves the same as the GPS listener, except that delegate exceptions are logged and
        // other exceptions during removal are recorded to Crashlytics.
        public void onLocationChanged(Location location) {
            if(timeOutTimer != null) {
                timeOutTimer.cancel();
                timeOutTimer = null;
            }
            if (locationDelegateRef != null && locationDelegateRef.get() != null) {
                try {
                    locationDelegateRef.get().gotLocation(location);
                } catch (Exception e) {
                    Logger.e(TAG, "onLocationChanged", e, true);
                }
            }
            try {
                // Unregisters both listeners, mirroring the GPS listener's cleanup.
                OpenItemData.getInstance().getLocationManager().removeUpdates(this);
                if (locationListenerGps != null) {
                    OpenItemData.getInstance().getLocationManager().removeUpdates(locationListenerGps);
                }
            } catch (SecurityException se) {
                Logger.e(TAG, "Location permission was not granted", se, true);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };


    /**
     * Timer task to get the last known location.
     */
    class GetLastLocation extends TimerTask {

        /**
         * Inner, non-static class, so it reads the outer instance's delegate, flags and listeners
         * at the moment it fires.
         */
        @Override
        public void run() {
            try {
                LocationManager locationManager = OpenItemData.getInstance().getLocationManager();
                LocationResultDelegate locationResult = locationDelegateRef == null ? null : locationDelegateRef.get();
                // If the delegate was collected or stopLocationService cleared it, nothing is
                // removed or delivered.
                if (locationResult == null) {
                    return;
                }

                Location gpsLocation = null;
                Location networkLocation = null;
                if (locationManager != null) {
                    // Unregisters both listeners so no live fix can reach the delegate after this
                    // fallback result.
                    locationManager.removeUpdates(locationListenerGps);
                    locationManager.removeUpdates(locationListenerNetwork);

                    // Get the last known location from the enabled providers
                    if (isGpsProviderEnabled) {
                        // A disabled provider is not queried, so its location stays null.
                        gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }

                    if (isNetworkProviderEnabled) {
                        networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                }

                // If there are both values use the latest one
                if (gpsLocation != null && networkLocation != null) {
                    // The fix with the later timestamp wins. For example, GPS at 1000 and network
                    // at 2000 delivers the network fix. Equal times also pick network.
                    if (gpsLocation.getTime() > networkLocation.getTime()) {
                        locationResult.gotLocation(gpsLocation);
                    } else {
                        locationResult.gotLocation(networkLocation);
                    }

                    return;
                }

                if (gpsLocation != null) {
                    locationResult.gotLocation(gpsLocation);
                    return;
                }
                if (networkLocation != null) {
                    locationResult.gotLocation(networkLocation);
                    return;
                }

                // With no last known location from either provider, the delegate receives null,
                // which isLocationValid reports as invalid.
                locationResult.gotLocation(null);
            }
            catch (SecurityException se) {
                // Permission failures are logged, and the delegate is not called in that case.
                Logger.e(TAG, "Location permission was not granted", se, true);
            }
            catch (Exception e) {
                Logger.e(TAG, "GetLastLocation exception", e, true);
            }
        }
    }
}
