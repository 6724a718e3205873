/*
 * Maps one vehicle JSON object from the server onto plain public string fields, each of which
 * defaults to "".
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

public class RegisteredVehicle {
    public String mMake = "";
    public String mModel = "";
    public String mColour = "";
    public String mRegNo = "";

    public String mContactName = "";

    public RegisteredVehicle(JSONObject data) {
        // The four required keys are read in order, and getString throws on a missing key. If
        // "Colour" is absent, for example, make and model are kept while colour and registration
        // number stay "".
        try {
            mMake = data.getString("Make");
            mModel = data.getString("Model");
            mColour = data.getString("Colour");
            mRegNo = data.getString("VehicleRegNo");

            // ContactName is optional, so it is read only when present.
            if (data.has("ContactName")) {
                mContactName = data.getString("ContactName");
            }
        } catch (Exception x) {
            Crashlytics.getInstance().recordException(x);
        }
    }
}
