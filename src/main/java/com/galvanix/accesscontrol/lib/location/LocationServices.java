/*
 * Chooses at runtime which services back the location wrappers.
 */
package com.galvanix.accesscontrol.lib.location;

import android.app.Activity;
import android.content.Context;

import com.galvanix.accesscontrol.lib.location.gms.GMSFusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.hms.HMSFusedLocationProviderClient;
import com.galvanix.openitemsdk.helpers.BuildHelper;

/**
 * Google's location services where Play services are present, Huawei's on Huawei devices without
 * them.
 */
public class LocationServices {

    static boolean isHMS(Context context) {
        // HMS is used only when Play services are missing and the device is Huawei; any other
        // case, including a device with both or neither, gets GMS.
        return !BuildHelper.isGooglePlayServicesSupported(context) && BuildHelper.isHuaweiOSDevice(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return isHMS(context) ? new HMSFusedLocationProviderClient(context) : new GMSFusedLocationProviderClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // The Activity overload passes the activity to the wrapper's Activity constructor rather
        // than its Context one.
        return isHMS(activity) ? new HMSFusedLocationProviderClient(activity) : new GMSFusedLocationProviderClient(activity);
    }
}
