/*
 * Converts a JSONObject with ClientName, ClientConfigKey and MobileAppAndroidStoreLink into a
 * Client.
 */
package com.galvanix.accesscontrol.modules.registration.lib.client;

import com.galvanix.openitemsdk.helpers.JSONHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONClient {
    public static Client Parse(JSONObject jsonObject) throws JSONException {
        // The config key is lower-cased before it is stored, so "AbC" and "abc" give the same
        // Client key. The other two strings are kept as read.
        Client client = new Client(
                JSONHelper.getString(jsonObject, "ClientName")
                , JSONHelper.getString(jsonObject, "ClientConfigKey").toLowerCase()
                , JSONHelper.getString(jsonObject, "MobileAppAndroidStoreLink")
        );

        return client;
    }
}
