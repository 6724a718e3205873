/*
 * Hands out one shared SettingsManager, created on the first getInstance call, which holds a map
 * of ISetting entries keyed by string.
 */
package com.galvanix.accesscontrol.modules.settings;

import com.galvanix.accesscontrol.modules.settings.lib.ISetting;

import java.util.HashMap;

public class SettingsManager {

    protected static SettingsManager mInstance;

    protected HashMap<String, ISetting> mSettings;

    protected SettingsManager() {

    }

    public static SettingsManager getInstance() {
        if (mInstance == null) {
            mInstance = new SettingsManager();
        }

        return mInstance;
    }

}
