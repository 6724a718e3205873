/*
 * Validates a remote by the device's position. It first requires that the GPS or network provider
 * is enabled. It then asks the fused client for the last known location and falls back to
 * APIHelper when that is missing or at (0,0). The accepted fix must have an accuracy radius of at
 * most 200 metres and must not be at (0,0). It becomes a parameter map of the Location object,
 * latitude, longitude, accuracy, formatted fix time and provider name. Each rejection logs to the
 * remote and emits a distinct exception type.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.InvalidLocationException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.LocationAccuracyException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.LocationDisabledException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.LocationUnavailableException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LocationBasedValidationStrategy implements IValidationStrategy {

    private static final String TAG = "LocationValidation";

    //Location
    public static final String PARAM_KEY_LOCATION = "LOCATION";
    public static final String PARAM_KEY_LOCATION_LATITUDE = "Latitude";
    public static final String PARAM_KEY_LOCATION_LONGITTUDE = "Longitude";
    public static final String PARAM_KEY_LOCATION_ACCURACY = "LocationAccuracy";
    public static final String PARAM_KEY_LOCATION_DATE = "LocationDate";
    public static final String PARAM_KEY_LOCATION_PROVIDER = "LocationProvider";



    /**
     * The client is obtained when doValidation is called. The provider check and the location
     * request run only when the Single is subscribed, and they run again on every subscription.
     */
    @Override
    public Single<Map<String, Object>> doValidation(Context context, Remote remote) {

        Log.d(TAG,"Performing Validation");

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());

        //Check for the Location Services
        return Single.create(emitter -> {
            if(isLocationActive(context)) {
            client.getLastLocation()
                    .addOnFailureListener(e -> {
                        // A failed last-location request ends the Single with
                        // LocationUnavailableException, without trying the APIHelper fallback.
                        remote.log(TAG, "Unable to Retrieve Last Location");
                        Log.d(TAG, "Unable to Retrieve Last Location");
                        emitter.onError(new LocationUnavailableException());
                    })
                    .addOnSuccessListener(location -> {
                        Log.d(TAG, "Last Location Acquired");
                        // A null or (0,0) last location is replaced by APIHelper's location only
                        // when that helper returns non-null. Otherwise the original value is kept
                        // for the checks below.
                        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0) ) {
                            Location loc = APIHelper.getLocation(context);
                            if(loc!= null)
                                location = loc;
                        }

                        if(location == null) {
                            remote.log(TAG, "Exception: " + new InvalidLocationException().getMessage());
                            emitter.onError(new InvalidLocationException());
                        }
                        else {
                            //Check the location Accuracy
                            if(location.getAccuracy() > 200f) {
                                // Reached when the accuracy radius exceeds 200 metres. For
                                // example, 350.0 gives LocationAccuracyException(350.0), while
                                // exactly 200.0 passes on to the zero check.
                                remote.log(TAG, "Location Accuracy Out of Range");
                                Log.d(TAG, "Location Accuracy Out of Range");
                                emitter.onError(new LocationAccuracyException(location.getAccuracy()));
                            }
                            else {
                                // Checked again because the fallback may have returned null, which
                                // keeps the original (0,0) fix, or may itself be at (0,0). For
                                // example, a last fix at (0,0) with 15 m accuracy and no fallback
                                // ends here with InvalidLocationException.
                                if(location.getLatitude() == 0 && location.getLongitude() == 0) {
                                    remote.log(TAG, "Invalid Location");
                                    Log.d(TAG, "Invalid Location");
                                    emitter.onError(new InvalidLocationException());
                                }
                                else {
                                    remote.log(TAG, "Valid Location");
                                    Log.d(TAG, "Valid Location");
                                    // Latitude, longitude and accuracy are stored as separate
                                    // values beside the full Location, so callers can read them
                                    // without unpacking the object.
                                    Map<String, Object> params = new HashMap<>();
                                    params.put(PARAM_KEY_LOCATION, location);
                                    params.put(PARAM_KEY_LOCATION_LATITUDE, location.getLatitude());
                                    params.put(PARAM_KEY_LOCATION_LONGITTUDE, location.getLongitude());
                                    params.put(PARAM_KEY_LOCATION_ACCURACY, location.getAccuracy());
                                    // The date key holds the fix time as text, in the format the
                                    // default request parameters send it.
                                    params.put(PARAM_KEY_LOCATION_DATE, DateHelper.getDateTimeMillisecondFormatted(new Date(location.getTime())));
                                    params.put(PARAM_KEY_LOCATION_PROVIDER, location.getProvider());

                                    emitter.onSuccess(params);
                                }
                            }
                        }
                    });
            } else {
                Log.d(TAG, "Location Services not Available");
                remote.log(TAG, "Location Services not Available");
                emitter.onError(new LocationDisabledException());
            }
        });

    }

    /**
     * Returns true when the GPS or the network provider reports enabled. A null context, a null
     * LocationManager or a provider query that throws counts as disabled for that provider.
     */
    private boolean isLocationActive(Context context) {

        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (context != null) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
            }
            if (lm != null) {
                try {
                    network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }
            }

            if (!gps_enabled && !network_enabled) {
                return false;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Returns the class name as a fixed string, which differs from the TAG used for logging.
     */
    @Override
    public String getTag() {
        return "LocationBasedValidationStrategy";
    }
}
