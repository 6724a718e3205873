/*
 * Maps a RemoteContract to a five-key JSON object for Gson, copying each value from its realmGet$
 * getter with addProperty. A failure is recorded and the partial object is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.communication.RemoteContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class RemoteSerializer implements JsonSerializer<RemoteContract> {
    @Override
    public JsonElement serialize(RemoteContract remoteContract, Type typeOfSrc, JsonSerializationContext context) {

        // Created before the try so the catch path still has an object to return.
        JsonObject jsonObjectRemote = new JsonObject();

        try {
            jsonObjectRemote.addProperty("RemoteCode", remoteContract.realmGet$RemoteCode());
            jsonObjectRemote.addProperty("RemoteName", remoteContract.realmGet$RemoteName());
            jsonObjectRemote.addProperty("RemoteType", remoteContract.realmGet$RemoteType());
            jsonObjectRemote.addProperty("APType", remoteContract.realmGet$APType());
            // Disabled takes the addProperty overload that matches its getter's type, so a boolean
            // getter yields JSON true or false.
            jsonObjectRemote.addProperty("Disabled", remoteContract.realmGet$Disabled());
        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectRemote;
    }
}
