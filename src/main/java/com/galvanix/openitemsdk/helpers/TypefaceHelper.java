package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

/**
 * TypefaceHelper manages a cache and the creation of Typeface instances.
 */
public class TypefaceHelper
{
    private static final String TAG = "Typefaces";

    /**
     * Typefaces are kept per asset path for the life of the process, so each file is loaded only
     * once.
     */
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    /**
     * Get a Typeface from assets
     * @param context Context whose assets the typeface is loaded from
     * @param path asset path
     * @return the cached Typeface, or null if it could not be created
     */
    public static Typeface get(Context context, String path)
    {
        // Check and insert happen under one lock so that two threads cannot both create the same
        // typeface.
        synchronized (cache)
        {
            if (!cache.containsKey(path))
            {
                try
                {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
                    cache.put(path, tf);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Could not get typeface '" + path + "' because " + e.getMessage());
                    // A failed load is not cached, so the next call tries again.
                    return null;
                }
            }
            return cache.get(path);
        }
    }
}
