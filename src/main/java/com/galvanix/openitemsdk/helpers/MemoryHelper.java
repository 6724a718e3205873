/*
 * Measures device memory through ActivityManager and the app heap through Runtime, in megabytes,
 * and compares the heap with two thresholds from OpenItemData, where -1 means unset and a
 * device-based default applies. A threshold of 0 turns its check off. The String methods wrap each
 * figure in a labelled line, getMemoryUsageString joins them into one report, and
 * isMemoryThresholdsReached reports whether any check trips.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;

/**
 * Helper with device and application memory related methods
 */

public class MemoryHelper
{
    /**
     * Cached default used-heap threshold in MB; -1 means not computed yet.
     */
    static int usedMaxHeap = -1;

    public static boolean isAppInLowMemory(Context context)
    {
        boolean lowMemory = false;

        // A null context reports no low memory instead of failing.
        if (context != null)
        {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

            if (activityManager != null)
            {
                activityManager.getMemoryInfo(memoryInfo);
                lowMemory = memoryInfo.lowMemory;
            }
        }

        return lowMemory;
    }

    public static long getDeviceFreeMemory(Context context)
    {
        // Stays -1 when no ActivityManager is available; unlike isAppInLowMemory, the context must
        // not be null here.
        long availableMegs = -1;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null)
        {
            activityManager.getMemoryInfo(memoryInfo);
            // availMem is in bytes; dividing by 1048576 gives whole MB, e.g. 3221225472 bytes
            // gives 3072.
            availableMegs = memoryInfo.availMem / 1048576L;
        }
        return availableMegs;
    }



    public static long getUsedHeapSize()
    {

        final Runtime runtime = Runtime.getRuntime();
        // Heap the runtime has claimed minus what is still free within it, truncated to whole MB.
        return (runtime.totalMemory() - runtime.freeMemory()) / 1048576L; // in MB
    }

    public static long getAvailableHeapSize()
    {
        final long usedMemSize = getUsedHeapSize();
        final Runtime runtime = Runtime.getRuntime();
        // Headroom before the heap limit: a 256 MB maximum with 100 MB used gives 156.
        return (runtime.maxMemory() / 1048576L) - usedMemSize; // in MB
    }

    public static int getMemoryUsedHeapThreshold()
    {
        // If no value set, using a default based on the device manufacturer
        if (OpenItemData.getInstance().getMemoryUsedHeapThreshold() == -1)
        {
            // Cache this value - run only once
            if (usedMaxHeap == -1)
            {
                // Default of 200 MB on Honeywell devices and 150 MB elsewhere, computed once and
                // reused.
                usedMaxHeap = BuildHelper.getDeviceManufacturer().contains("Honeywell") ? 200 : 150;
            }
            return usedMaxHeap;
        }

        // Return the value from the OpenItemData
        return OpenItemData.getInstance().getMemoryUsedHeapThreshold();
    }

    public static int getMemoryHeapLowThreshold()
    {
        // If no value set, using the value for the current OS version and device model
        if (OpenItemData.getInstance().getMemoryHeapLowThreshold() == -1)
        {
            // Default minimum free heap: 100 MB on API 23 and later unless the model name contains
            // C6000, otherwise 40 MB.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !BuildHelper.getDeviceModel().contains("C6000") ? 100 : 40;
        }

        // Return the value from the OpenItemData
        return OpenItemData.getInstance().getMemoryHeapLowThreshold();
    }

    public static boolean isMemoryHeapLow()
    {
        final int checkAvailMem  = getMemoryHeapLowThreshold();

        if (checkAvailMem == 0)
            return false;

        final long availMem = getAvailableHeapSize();

        // Low when headroom is under the threshold, e.g. 90 MB free against 100 MB.
        return availMem < checkAvailMem;
    }

    public static boolean isMemoryUsedHeapHigh()
    {
        final int checkUsedMem = getMemoryUsedHeapThreshold();

        if (checkUsedMem == 0)
            return false;

        final long usedMem = getUsedHeapSize();

        // High only when used heap exceeds the threshold: 160 MB against 150 MB is high, exactly
        // 150 MB is not.
        return usedMem > checkUsedMem;
    }

    public static String isAppUsedHeapHighString(Context context)
    {
        String info = "";

        if (context == null)
            return info;

        boolean isMemoryUsedHeapHigh = isMemoryUsedHeapHigh();

        info += "isMemoryUsedHeapHigh: " + isMemoryUsedHeapHigh;

        return info;
    }

    public static String isAppInLowMemoryString(Context context)
    {
        String info = "";

        if (context == null)
            return info;

        boolean isAppInLowMemory = isAppInLowMemory(context);

        info += "isAppInLowMemory: " + isAppInLowMemory;

        return info;
    }

    public static String getDeviceFreeMemoryString(Context context)
    {
        String info = "";

        if (context == null)
            return info;

        long deviceFreeMemory = getDeviceFreeMemory(context);

        info += "Free Device Memory (MB): " + deviceFreeMemory;

        return info;
    }

    public static String getUsedHeapSizeString()
    {
        String info = "";

        long memoryUsedMB = getUsedHeapSize();

        info += "Used (MB): " + memoryUsedMB;

        return info;
    }

    public static String getAvailableHeapSizeString()
    {
        String info = "";

        long memoryAvailableMB = getAvailableHeapSize();

        info += "Free (MB): " + memoryAvailableMB;

        return info;
    }

    public static String getMemoryUsageString()
    {
        String info = "";

        // Uses the SDK's stored context; without one the whole report is an empty string.
        Context context = OpenItemSDK.getContext();

        if (context == null)
            return info;

        // Each figure goes on its own line, with used heap shown against its threshold and free
        // heap against its minimum.
        info += "\n" + getDeviceFreeMemoryString(context)
                + "\n" + "\r"+ isAppInLowMemoryString(context)
                + "\n" + "\r"+ isAppUsedHeapHighString(context)
                + "\n" + "\r" + getUsedHeapSizeString() + " of" + " (" + getMemoryUsedHeapThreshold() + ")"
                + "\n" + "\r" + getAvailableHeapSizeString() + " of min: " + "(" + getMemoryHeapLowThreshold() + ")";
        return info;
    }

    // Whether any of the memory thresholds is reached
    public static boolean isMemoryThresholdsReached(Context context)
    {
        boolean result = false;

        // Evaluation stops at the first true check, so ActivityManager is queried only when both
        // heap checks are false; a null context makes that last check false.
        result = isMemoryHeapLow() || isMemoryUsedHeapHigh() || isAppInLowMemory(context);

        return result;
    }
}
