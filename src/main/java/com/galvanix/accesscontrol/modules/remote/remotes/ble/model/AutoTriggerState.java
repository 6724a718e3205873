package com.galvanix.accesscontrol.modules.remote.remotes.ble.model;

import com.galvanix.openitemsdk.config.AppPreferences;

/**
 * The one preference holds a timestamp in ms. 0 means reset and long expired, and -1 means
 * auto-trigger disabled.
 */
@SuppressWarnings("ALL")
public class AutoTriggerState {

    /**
     * Preference Key to Store the Last Successful Remote "Auto Trigger" Time.
     */
    public static final String c_LastRemoteAutoTrigger = "MobileAppLastRemoteAutoTrigger";

    /**
     * Key to Store if the Last Authentication Request was successful.
     */
    public static final String c_RemoteAutoTriggerAuthenticated = "MobileAppRemoteAutoTriggerAuthenticated";

    /**
     * Reset Remote AutoTrigger Limit.
     */
    public static synchronized void setRemoteAutoTriggerCooldown(){
        long time = System.currentTimeMillis();

        AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, time);
    }

    /**
     * Reset Remote AutoTrigger Limit to specified Time
     * @param time Time
     */
    public static synchronized void setRemoteAutoTriggerCooldown(long time){
        AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, time);
    }

    /**
     * Resets The Auto Triggered Remote Cooldown
     */
    public static synchronized void reset(){
        // With 0 stored, elapsed time equals the current epoch time, so isOnCooldown() returns
        // false.
        AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, 0L);
    }

    /**
     * Returns if the Remote AutoTrigger is Within Cooldown (60 seconds).
     * @return boolean
     */
    public static synchronized boolean isOnCooldown(){
        // Integer division truncates: 60999 ms elapsed gives 60 and is still on cooldown, while
        // 61000 ms gives 61 and is not.
        return (getRemoteAutoTriggerCooldown() / 1000) <= 60;
    }

    /**
     * Returns the milliseconds elapsed since the last Remote AutoTrigger.
     * @return long
     */
    public static synchronized long getRemoteAutoTriggerCooldown() {
        long Time = AppPreferences.getInstance().getLong(c_LastRemoteAutoTrigger, 0);
        return System.currentTimeMillis() - Time;
    }

    public static synchronized void disableAutoTrigger(){
        // -1 doubles as the disabled flag. Reading it as a time gives a huge elapsed value, so
        // isOnCooldown() is false while disabled.
        AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, -1);
    }

    public static synchronized boolean isAutoTriggerEnabled(){
        return AppPreferences.getInstance().getLong(c_LastRemoteAutoTrigger, 0) != -1;
    }
}
