/*
 * Declares one register operation that takes the app configuration and returns a boolean.
 */
package com.galvanix.accesscontrol.modules.inbox.lib;

import com.galvanix.accesscontrol.config.AppData;

public interface IInboxFilter {
    public boolean register(final AppData clientConfig);
}
