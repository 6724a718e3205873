/*
 * A Datasource that turns the user's saved notification tags into one line for a settings row.
 * getData reads AppData on every call, which is why refresh has nothing to do.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.utils.Datasource;

import java.util.ArrayList;

public class NotificationPreferencesSource implements Datasource {

    @Override
    public String getData() {
        ArrayList preferences = AppData.getInstance().getUserNotificationTagsArray();
        StringBuilder joined = new StringBuilder("");
        int index = 0;
        for(Object preference : preferences){
            // Each tag gets a leading space, and every tag but the last gets a trailing comma.
            // Example: [Fire, Door] gives " Fire, Door"; an empty list gives "".
            joined.append(" " + (String)preference + ((index != preferences.size() - 1) ? ",":""));
            ++index;
        }
        return joined.toString();
    }

    @Override
    public void refresh() {
        // noop
    }
}
