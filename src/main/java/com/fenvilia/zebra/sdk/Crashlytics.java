/*
 * Sends log lines and exceptions both to Android logcat and to Firebase Crashlytics through one
 * shared instance that is created on first use. Log calls write to logcat at the matching level,
 * then add a line to the Crashlytics log that carries a one-letter level prefix and the tag. The
 * recordException variants log the error and report the throwable to Crashlytics as a non-fatal
 * event.
 */
package com.fenvilia.zebra.sdk;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static Crashlytics mInstance;

    private Crashlytics() {
    }

    /**
     * Created lazily on the first call and reused by every later call.
     */
    public static Crashlytics getInstance() {
        if (mInstance == null) {
            mInstance = new Crashlytics();
        }
        return mInstance;
    }

    public void log(String message) {
        Log.d(TAG, message);
        _log(message);
    }

    public void log(int priority, String tag, String message) {
        // Only INFO, WARN and ERROR get their own prefix; VERBOSE, DEBUG and any other value fall
        // to the default "D/". For example, log(Log.WARN, "Scan", "low") writes "W/Scan: low" to
        // Crashlytics.
        String level = "D/";
        switch (priority) {
            case Log.INFO:
                level = "I/";
                Log.i(tag, message);
                break;
            case Log.WARN:
                level = "W/";
                Log.w(tag, message);
                break;
	    case Log.ERROR:
                level = "E/";
                Log.e(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
        _log(level + tag + ": " + message);
    }

    private void _log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void recordException(String tag, Throwable throwable) {
        // String concatenation turns a null message into the text "null".
        Log.e(tag, "[Exception]: " + throwable.getMessage());
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void recordException(Throwable throwable) {
        recordException(TAG, throwable);
    }

    public void recordException(String tag, String message, Throwable throwable) {
        // The message reaches logcat and the Crashlytics log at error level before the throwable
        // is recorded, so it appears ahead of the report.
        log(Log.ERROR, tag, message);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void recordException(String tag, String message, Throwable throwable, boolean printStackTrace) {
        if (printStackTrace) {
            // The stack trace goes to standard error before the exception is logged and recorded.
            throwable.printStackTrace();
        }
        recordException(tag, message, throwable);
    }

    public void setCustomKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
