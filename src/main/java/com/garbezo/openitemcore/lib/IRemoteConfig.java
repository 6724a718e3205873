/*
 * Declares one operation that receives configuration as a JSON object.
 */
package com.garbezo.openitemcore.lib;

import org.json.JSONObject;

public interface IRemoteConfig {
    void Parse(JSONObject json);
}
