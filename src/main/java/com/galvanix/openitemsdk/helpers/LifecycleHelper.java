/*
 * Notices when the app's UI leaves the screen: on TRIM_MEMORY_UI_HIDDEN it logs and marks
 * OpenItemData as in the background, and it offers a version-guarded check for destroyed
 * activities.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class LifecycleHelper implements ComponentCallbacks2
{
    private static final String TAG = LifecycleHelper.class.getSimpleName();
    private static LifecycleHelper instance = new LifecycleHelper();

    public static LifecycleHelper getInstance()
    {
        if(instance == null)
        {
            instance = new LifecycleHelper();
        }

        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {}

    @Override
    public void onLowMemory() { }

    @Override
    public void onTrimMemory(int level)
    {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        {
            Crashlytics.getInstance().log(Log.DEBUG, TAG,"Going to background.");
            OpenItemData.getInstance().setIsInBackground(true);
        }
    }

    public static boolean isDestroyed(Activity activity)
    {
        // Activity.isDestroyed exists only from API 17; older devices always get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : false;
    }
}
