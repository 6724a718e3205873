/*
 * Converts a JSONObject into a ClientDetails. ClientName and ReportUrl are read directly, and
 * RegistrationEmail is read only when present.
 */
package com.galvanix.accesscontrol.modules.registration.lib.client;

import com.galvanix.openitemsdk.helpers.JSONHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONClientDetails {
    public static ClientDetails Parse(JSONObject jsonObject) throws JSONException {
        // Starts as an empty string and is replaced only if hasStringNotNull accepts
        // RegistrationEmail, so an object without that key still parses.
        String registrationEmail = "";
        if (JSONHelper.hasStringNotNull(jsonObject, "RegistrationEmail"))
            registrationEmail = JSONHelper.getString(jsonObject, "RegistrationEmail");

        // The config key is not read here, so the result's config key stays null until a caller
        // sets it.
        ClientDetails details = new ClientDetails(
                JSONHelper.getString(jsonObject, "ClientName")
                , JSONHelper.getString(jsonObject, "ReportUrl")
                , registrationEmail
        );

        return details;
    }
}
