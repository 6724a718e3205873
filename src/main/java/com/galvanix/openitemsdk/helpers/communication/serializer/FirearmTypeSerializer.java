/*
 * Turns a FirearmTypeContract into a flat two-key JSON object when Gson serializes that type
 * through this adapter, reading each value from its realmGet$ getter.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class FirearmTypeSerializer implements JsonSerializer<FirearmTypeContract> {
    @Override
    public JsonElement serialize(FirearmTypeContract firearmTypeContract, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectFirearmType = new JsonObject();

        try {
            jsonObjectFirearmType.addProperty("FirearmTypeID", firearmTypeContract.realmGet$FirearmTypeID());
            jsonObjectFirearmType.addProperty("FirearmTypeName", firearmTypeContract.realmGet$FirearmTypeName());
        }
        catch (Exception ex){
            // Errors are recorded rather than thrown. A null contract fails on the first getter,
            // so an empty object is returned.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectFirearmType;
    }
}
