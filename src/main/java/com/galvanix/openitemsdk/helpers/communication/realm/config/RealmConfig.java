package com.galvanix.openitemsdk.helpers.communication.realm.config;

import io.realm.RealmConfiguration;

/**
 * Will house the settings for a realm configuration
 */
public interface RealmConfig {
    /**
     * Returns the configuration, which may be null if building it failed.
     */
    RealmConfiguration getConfig();
}
