/*
 * Contract for components that configure themselves by parsing an AppData instance.
 */
package com.galvanix.accesscontrol.lib;

import com.galvanix.accesscontrol.config.AppData;

public interface IConfig {
    /**** PARSE THE CONFIGURATION ****/
    void Parse(AppData config);
}
