/*
 * Holds one process-wide instance that pairs an ISystemRepository with the application context,
 * and offers static checks built on them: registration, minimum app version, WebView support and
 * installed apps. init must run before isUserRegistered, getRepository,
 * isWebviewBelowMinimumSupportedVersion and isAppInstalled, which dereference getInstance()
 * without a null check. The repository defaults to SystemRepository and can be replaced through
 * setRepository, which returns the instance for chaining.
 */
package com.galvanix.accesscontrol.lib.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class SystemManager {

    private static final String TAG = "SystemManager";

    //SINGLETON
    private SystemManager(Context ctx)
    {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // an Activity alive.
        this.mCtx = ctx.getApplicationContext();
    }
    private static SystemManager mInstance;
    public static void init(Context context) {
        // Only the first call creates the instance; later calls are ignored even with a different
        // context.
        if (mInstance == null) {
            mInstance = new SystemManager(context.getApplicationContext());
        }
    }
    public static SystemManager getInstance() {
        return mInstance;
    }

    private ISystemRepository mRepository = new SystemRepository();
    private Context mCtx;

    public SystemManager setRepository(ISystemRepository repository) {
        mRepository = repository;
        return this;
    }

    public static ISystemRepository getRepository(){
        // The fallback is reached only after setRepository(null), and the new repository it
        // creates is not stored.
        if (getInstance().mRepository != null) {
            return getInstance().mRepository;
        }else{
            return new SystemRepository();
        }
    }

    public static boolean isUserRegistered(){
        return getInstance().mRepository.isUserRegistered();
    }

    /**
     * Compares the dot-separated numeric parts of the current and minimum versions from left to
     * right and returns at the first part that differs. Example: current "2.10.1" against minimum
     * "2.9" returns false because 10 > 9, and current "2.3" against minimum "2.3.1" returns true
     * because the missing part counts as 0 and 1 > 0. A part that is not a number throws, which
     * the catch turns into false.
     */
    public static boolean isAppBelowMinimumClientVersion(){
        try {
            if (getInstance() != null) {
                String minString = getInstance().mRepository.getMinimumAppClientVersion(getInstance().mCtx);
                String currentString = AccessControlApplication.getApplicationVersionName();

                if (!StringHelper.isNullOrEmpty(minString) && !StringHelper.isNullOrEmpty(currentString)) {
                    String[] minimums = minString.split("\\.");

                    String[] current = AccessControlApplication.getApplicationVersionName().split("\\.");

                    // Iterates over the minimum's parts only, so extra trailing parts in the
                    // current version are ignored.
                    for (int i = 0; i < minimums.length; i++) {
                        if (i < current.length) {
                            if (Integer.parseInt(current[i]) < Integer.parseInt(minimums[i])){
                                Log.d(TAG, "[isAppBelowMinimumClientVersion] Current version of the app client (" + currentString + ") is below minimum version (" + minString + ")");
                                return true;
                            } else if (Integer.parseInt(current[i]) > Integer.parseInt(minimums[i])){
                                Log.d(TAG, "[isAppBelowMinimumClientVersion] Current version of the app client (" + currentString + ") is above minimum version (" + minString + ")");
                                return false;
                            }
                        } else {
                            // A current version with fewer parts is below the minimum only if one
                            // of the minimum's extra parts is above zero.
                            if (Integer.parseInt(minimums[i]) > 0) {
                                Log.d(TAG, "[isAppBelowMinimumClientVersion] Current version of the app client (" + currentString + ") is below minimum version (" + minString + ")");
                                return true;
                            }
                        }
                    }
                }
                // Reached both when either version string is empty and when every compared part is
                // equal; the method then returns false in both cases.
                Log.e(TAG, "[isAppBelowMinimumClientVersion] Unable to determine app client / minimum app client versions");
            }
            return false;
        } catch (Exception ex) {
            Log.e(TAG, "[isAppBelowMinimumClientVersion] Exception: " + ex.toString());
            return false;
        }
    }

    public static String getMinimumClientVersion() {
        if (getInstance() != null) {
            // With an instance, the repository may return a device-specific minimum.
            return getInstance().mRepository.getMinimumAppClientVersion(getInstance().mCtx);
        }else{
            // Without an instance, there is no context, so the general minimum from AppData is
            // returned.
            return AppData.getInstance().getMobileAppMinimumAppVersion();
        }
    }

    public static boolean isWebviewBelowMinimumSupportedVersion(){
        // Devices without Play Services support are reported as not below the minimum and skip the
        // WebView check.
        if (BuildHelper.isGooglePlayServicesSupported(getInstance().mCtx)){
            return !BuildHelper.isWebViewVersionSupported(getInstance().mCtx);
        } else {
            return false;
        }
    }

    public static boolean isAppInstalled(String uri) {
        PackageManager pm = getInstance().mCtx.getPackageManager();
        // The argument is used as a package name; installed packages that have no launch intent
        // also count as not installed.
        return pm.getLaunchIntentForPackage(uri) != null;
    }

    /**
     * Check whether this device supports Google Services functionality
     * @return true if device support Google Services
     */
    public static boolean hasGoogleServicesSupport() {

        return false;


    }


}
