/*
 * Runs location validation and then Wi-Fi validation in sequence, and emits only the Wi-Fi result.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;

import io.reactivex.Single;

import java.util.Map;

public class LocationWifiBasedValidationStrategy implements IValidationStrategy {

    private static final String TAG = "LocationWifiValidation";

    @Override
    public Single<Map<String, Object>> doValidation(Context context, Remote remote) {
        Log.d(TAG,"Performing Validation");

        // The location map is discarded. A location error ends the chain before any Wi-Fi scan
        // starts.
        return new LocationBasedValidationStrategy().doValidation(context, remote)
                .flatMap(map -> new WifiBasedValidationStrategy().doValidation(context, remote));

    }
    @Override
    public String getTag() {
        return TAG;
    }
}
