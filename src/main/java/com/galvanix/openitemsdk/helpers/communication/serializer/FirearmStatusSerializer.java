/*
 * Writes a FirearmStatusContract as a two-key Gson JsonObject holding the status ID and name. It
 * does not call JSONHelper because no date is involved, and any exception is recorded via
 * Crashlytics with the partial object returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class FirearmStatusSerializer implements JsonSerializer<FirearmStatusContract> {
    @Override
    public JsonElement serialize(FirearmStatusContract src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        try {
            // If this getter throws, the returned object is empty; if the name getter throws, only
            // FirearmStatusID is present.
            jo.addProperty("FirearmStatusID", src.realmGet$FirearmStatusID());
            jo.addProperty("FirearmStatusName", src.realmGet$FirearmStatusName());
        }catch (Exception ex){
            // The error is recorded rather than rethrown, so the caller always receives jo.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
