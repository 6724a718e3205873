/*
 * Reads the device serial number, using getSerial on API 26 and later and Build.SERIAL before
 * that; any exception is logged and the empty string is returned.
 */
package com.garbezo.rosetta.lib.utils;

import android.os.Build;
import android.util.Log;

public class BuildHelper {

    private static final String TAG = "BuildHelper";

    public static String getSerialNo() {
        String serial = "";

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getSerial throws SecurityException when the app lacks the required permission,
                // which is caught below.
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
        }
        catch(Exception ex) {
            Log.e(TAG, "" + ex.toString());
        }

        return serial;
    }

    public static int getSDKVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
