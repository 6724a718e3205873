/*
 * Declares one register step that receives AppData and answers with a boolean.
 */
package com.galvanix.accesscontrol.modules.settings.lib;

import com.galvanix.accesscontrol.config.AppData;

public interface ISetting {

    boolean register(AppData appData);

}
