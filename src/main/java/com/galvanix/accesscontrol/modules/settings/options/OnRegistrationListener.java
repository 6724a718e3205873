/*
 * SettingsAdapter.register calls onRegister with AppData, and false keeps the Setting out of the
 * list.
 */
package com.galvanix.accesscontrol.modules.settings.options;

import com.galvanix.accesscontrol.config.AppData;

public interface OnRegistrationListener {
    boolean onRegister(AppData appData);
}
