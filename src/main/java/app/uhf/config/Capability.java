package app.uhf.config;

import android.util.Log;

/**
 * Debug switch of the UHF layer, on when the "DeviceAPI" log tag is loggable at DEBUG
 * (adb shell setprop log.tag.DeviceAPI DEBUG).
 */
public class Capability {

    /**
     * This tag names the property that switches debug on: log.tag.DeviceAPI, set to DEBUG or
     * VERBOSE.
     */
    private static final String TAG = "DeviceAPI";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /**
     * The same switch under the name the URx parser reads.
     */
    public static boolean isEnabled() {
        return isDebug();
    }
}
