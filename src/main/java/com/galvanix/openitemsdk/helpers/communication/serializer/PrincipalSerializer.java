/*
 * Flattens a PrincipalContract into a JSON object of fifteen properties for Gson, each read from
 * the matching realmGet$ getter and added with addProperty. No dates are involved, so every value
 * takes Gson's own typing. A failing getter is recorded and the object built up to that point is
 * returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class PrincipalSerializer implements JsonSerializer<PrincipalContract> {
    @Override
    public  JsonElement serialize(PrincipalContract principalContract, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectPrincipal = new JsonObject();

        try {
            // Keys keep the order of these calls, as Gson's JsonObject preserves insertion order.
            jsonObjectPrincipal.addProperty("PrincipalID", principalContract.realmGet$PrincipalID());
            jsonObjectPrincipal.addProperty("PrincipalName", principalContract.realmGet$PrincipalName());
            jsonObjectPrincipal.addProperty("ContactName", principalContract.realmGet$ContactName());
            jsonObjectPrincipal.addProperty("Address", principalContract.realmGet$Address());
            // Latitude and Longitude each take the addProperty overload that matches their
            // getter's type, so their JSON form, number or string, follows that type.
            jsonObjectPrincipal.addProperty("Latitude", principalContract.realmGet$Latitude());
            jsonObjectPrincipal.addProperty("Longitude", principalContract.realmGet$Longitude());
            jsonObjectPrincipal.addProperty("Color", principalContract.realmGet$Color());
            jsonObjectPrincipal.addProperty("Email", principalContract.realmGet$Email());
            jsonObjectPrincipal.addProperty("VatNumber", principalContract.realmGet$VatNumber());
            jsonObjectPrincipal.addProperty("RegistrationNumber", principalContract.realmGet$RegistrationNumber());
            jsonObjectPrincipal.addProperty("Website", principalContract.realmGet$Website());
            jsonObjectPrincipal.addProperty("PrincipalTelNo", principalContract.realmGet$PrincipalTelNo());
            jsonObjectPrincipal.addProperty("RegionID", principalContract.realmGet$RegionID());
            jsonObjectPrincipal.addProperty("VersionNumber", principalContract.realmGet$VersionNumber());
            jsonObjectPrincipal.addProperty("ClientID", principalContract.realmGet$ClientID());
        }
        catch (Exception ex){
            // With a null contract the first getter throws, so an empty object is returned and the
            // error shows only in the recorded exception.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectPrincipal;
    }
}
