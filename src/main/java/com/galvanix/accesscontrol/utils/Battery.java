package com.galvanix.accesscontrol.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.lang.ref.WeakReference;

/**
 * A process-wide singleton. The first caller's context is kept until it is collected; a later
 * caller's context then takes its place.
 */
public class Battery {

    private static Battery mInstance;
    /**
     * A weak reference, so the singleton does not keep an Activity alive. Once it is collected,
     * every read returns -1 until a later getInstance call supplies a new context.
     */
    private WeakReference<Context> mCtx;

    private Battery(Context context) {
        mCtx = new WeakReference<>(context);
    }

    public static Battery getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Battery(context);
        } else if (mInstance.mCtx.get() == null) {
            mInstance.mCtx = new WeakReference<>(context);
        }
        return mInstance;
    }

    /**
     * Returns a whole percentage from 0 to 100 as a float, or -1 when no status is available.
     */
    public float getBatteryPercentage() {

        if (mCtx == null || mCtx.get() == null) {
            return -1;
        }

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // Sticky broadcast: passing a null receiver just returns the last battery status
        Intent batteryStatus = mCtx.get().registerReceiver(null, ifilter);

        if (batteryStatus == null) {
            return -1;
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Example: level 45 with scale 50 gives 0.9, so 90. If the extras are missing (-1/-1), the
        // result is 100.
        float batteryPct = level / (float) scale;
        return (int) (batteryPct * 100);
    }

}
