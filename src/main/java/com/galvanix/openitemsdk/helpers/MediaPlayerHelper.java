/*
 * Creates a non-looping MediaPlayer for a resource, returning null instead of throwing when the
 * context is missing or creation fails.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;

public class MediaPlayerHelper
{
    private static final String TAG = MediaPlayerHelper.class.getSimpleName();

    public static MediaPlayer create(Context context, int resId)
    {
        if (context == null)
        {
            Crashlytics.getInstance().log(Log.WARN, TAG,"Invalid context.");
            return null;
        }

        try
        {
            // MediaPlayer.create returns null on failure; the NullPointerException that setLooping
            // then raises is caught below, so callers get null in that case too.
            MediaPlayer mp = MediaPlayer.create(context, resId);
            mp.setLooping(false);
            return mp;
        }
        catch (Exception e)
        {
            Crashlytics.getInstance().log(Log.ERROR, TAG,"Create clip error: " + e.toString());
            return null;
        }
    }
}
