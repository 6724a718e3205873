/*
 * The private constructor leaves getInstance as the only source of this shared instance, created
 * on first call, with a string-keyed ISetting map.
 */
package com.galvanix.accesscontrol.modules.settings.lib;

import java.util.Map;

public class SettingsManager {
    private static SettingsManager mInstance;

    private Map<String, ISetting> mSettings;

    private SettingsManager() {

    }

    public static SettingsManager getInstance() {
        if (mInstance == null) {
            mInstance = new SettingsManager();
        }

        return mInstance;
    }


}
