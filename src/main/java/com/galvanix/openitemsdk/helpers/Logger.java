package com.galvanix.openitemsdk.helpers;

import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;

public class Logger
{
    private static final String TAG = Logger.class.getSimpleName();

    /**
     * Helper log memory usage
     *
     * @param tag
     */
    public static void logMemoryUsage(final String tag)
    {
        d(tag, MemoryHelper.getMemoryUsageString());
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     */
    public static void e(final String tag, final String message)
    {
        e(tag, message, null);
    }


    /**
     * Helper log method
     *
     * @param tag
     * @param message
     * @param t
     */
    public static void e(final String tag, final String message, final Throwable t)
    {
        e(tag, message, t, false);
    }


    /**
     * Helper log method
     *
     * @param tag
     * @param message
     * @param t
     * @param logHandledException
     */
    public static void e(final String tag, final String message, final Throwable t, boolean logHandledException)
    {
        e(tag, message, t, logHandledException, false);
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     * @param t
     * @param logHandledException
     * @param logMemory
     */
    public static void e(final String tag, final String message, final Throwable t, boolean logHandledException, boolean logMemory)
    {
        try
        {
            // Memory details are built first so a failure there is caught by the same handler.
            String usage = logMemory ? "; memory: " + MemoryHelper.getMemoryUsageString() : "";
            if(t != null)
            {
                // Only the throwable's message is included here; the stack trace is lost unless
                // recordException runs.
                Crashlytics.getInstance().log(Log.ERROR, tag, message + " error=" + t.getMessage() + usage);
                if(logHandledException)
                {
                    Crashlytics.getInstance().recordException(t);
                }
            }
            else
            {
                Crashlytics.getInstance().log(Log.ERROR, tag,  message + usage);
            }
        }
        catch(Exception e)
        {
            // Fallback when Crashlytics fails; passes the original throwable, which may be null.
            android.util.Log.e(TAG, "e logging error: " + e.getMessage(), t);
        }
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     */
    public static void w(final String tag, final String message)
    {
        w(tag, message, null);
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     * @param t
     */
    public static void w(final String tag, final String message, final Throwable t)
    {
        try
        {
            if(t != null)
            {
                Crashlytics.getInstance().log(Log.WARN, tag, message + " error=" + t.getMessage());
            }
            else
            {
                Crashlytics.getInstance().log(Log.WARN, tag, message);
            }
        }
        catch(Exception e)
        {
            android.util.Log.e(TAG, "w logging error: " + e.getMessage(), t);
        }
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     */
    public static void i(final String tag, final String message)
    {
        i(tag, message, null);
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     * @param t
     */
    public static void i(final String tag, final String message, final Throwable t)
    {
        try
        {
            if(t != null)
            {
                Crashlytics.getInstance().log(Log.INFO, tag, message + " error=" + t.getMessage());
            }
            else
            {
                Crashlytics.getInstance().log(Log.INFO, tag, message);
            }
        }
        catch(Exception e)
        {
            android.util.Log.e(TAG, "i logging error: " + e.getMessage(), t);
        }
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     */
    public static void d(final String tag, final String message)
    {
        d(tag, message, null);
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     * @param t
     */
    public static void d(final String tag, final String message, final Throwable t)
    {
        try
        {
            if(t != null)
            {
                Crashlytics.getInstance().log(Log.DEBUG, tag, message + " error=" + t.getMessage());
            }
            else
            {
                Crashlytics.getInstance().log(Log.DEBUG, tag, message);
            }
        }
        catch(Exception e)
        {
            android.util.Log.e(TAG, "d logging error: " + e.getMessage(), t);
        }
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     */
    public static void v(final String tag, final String message)
    {
        v(tag, message, null);
    }

    /**
     * Helper log method
     *
     * @param tag
     * @param message
     * @param t
     */
    public static void v(final String tag, final String message, final Throwable t)
    {
        try
        {
            if(t != null)
            {
                Crashlytics.getInstance().log(Log.VERBOSE, tag, message + " error=" + t.getMessage());
            }
            else
            {
                Crashlytics.getInstance().log(Log.VERBOSE, tag, message);
            }
        }
        catch(Exception e)
        {
            android.util.Log.e(TAG, "v logging error: " + e.getMessage(), t);
        }
    }
}
