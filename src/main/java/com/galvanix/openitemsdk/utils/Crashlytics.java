/*
 * Sends log lines and exceptions both to Android logcat and to Firebase Crashlytics through one
 * lazily created shared instance. The recordException overloads that take a WorkItem also put the
 * message into the item's exceptions collection when the item and that collection are not null.
 * The printStackTrace overload adds output to standard error and then takes the same path as the
 * message overload.
 */
package com.galvanix.openitemsdk.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static Crashlytics mInstance;

    private Crashlytics() {
    }

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static Crashlytics getInstance() {
        if (mInstance == null) {
            mInstance = new Crashlytics();
        }
        return mInstance;
    }

    public void log(String msg) {
        Log.d(TAG, msg);
        _log(msg);
    }

    public void log(int prior, String tag, String msg) {
        String logMsg = "";
        // Example: log(Log.WARN, "Net", "timeout") writes "W/Net: timeout" to Crashlytics. Any
        // priority other than info, warn or error is treated as debug.
        switch (prior) {
            case Log.INFO:
                logMsg = "I/" + tag + ": ";
                Log.i(tag, msg);
                break;
            case Log.WARN:
                logMsg = "W/" + tag + ": ";
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                logMsg = "E/" + tag + ": ";
                Log.e(tag, msg);
                break;
            case Log.DEBUG:
            default:
                logMsg = "D/" + tag + ": ";
                Log.d(tag, msg);
                break;
        }
        _log(logMsg + msg);

    }

    private void _log(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }

    public void recordException(String tag, Throwable throwable) {
        // Only the message reaches logcat; the whole throwable goes to Crashlytics.
        Log.e(tag, "[Exception]: " + throwable.getMessage());
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void recordException(Throwable throwable) {
        recordException(TAG, throwable);
    }

    public void recordException(String tag, String msg, Throwable throwable) {
        log(Log.ERROR, tag, msg);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void recordException(String tag, WorkItem item, String msg, Throwable throwable) {
        log(Log.ERROR, tag, msg);
        if (item != null
                && item.exceptions != null) {
            // The entry is keyed by the current time, formatted to milliseconds.
            String timestamp = DateHelper.getDateTimeMillisecondFormatted();
            item.exceptions.put(timestamp, msg);
        }

        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void recordException(String tag, WorkItem item, String title, String description, Throwable throwable) {
        log(Log.ERROR, tag, description);
        if (item != null
                && item.exceptions != null) {
            String timestamp = DateHelper.getDateTimeMillisecondFormatted();
            // This overload keys the entry by title, not by time.
            item.exceptions.put(title, description);
        }
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void recordException(String tag, String msg, Throwable throwable, boolean printStackTrace) {

        if (printStackTrace) {
            // Prints to standard error before the throwable is logged and recorded.
            throwable.printStackTrace();
        }

        recordException(tag, msg, throwable);

    }

    public void setCustomKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
