/*
 * Serializes a TombstoneContract into a JSON object for Gson. Three identifying values go through
 * addProperty, then the edit and creation dates go through JSONHelper.addDatePropertyTOJsonObject.
 * Any failure is recorded and the object built so far is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class TombstoneSerializer implements JsonSerializer<TombstoneContract> {
    @Override
    public JsonElement serialize(TombstoneContract tombstoneContract, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectTombstone = new JsonObject();

        try {
            jsonObjectTombstone.addProperty("TombstoneId", tombstoneContract.realmGet$TombstoneId());
            jsonObjectTombstone.addProperty("TableName", tombstoneContract.realmGet$TableName());
            jsonObjectTombstone.addProperty("PrimaryKey", tombstoneContract.realmGet$PrimaryKey());
            // If the LastEditDate helper call throws, CreationDate is never added, while the three
            // earlier keys remain.
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectTombstone, "LastEditDate", tombstoneContract.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectTombstone, "CreationDate", tombstoneContract.realmGet$CreationDate());
        }
        catch (Exception ex){
            // A null contract throws on the first getter, giving an empty object.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectTombstone;
    }
}
