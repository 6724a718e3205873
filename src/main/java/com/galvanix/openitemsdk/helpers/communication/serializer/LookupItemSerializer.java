/*
 * Builds a flat JSON object from a LookupItemContract for Gson. Six plain values are copied
 * through addProperty, and the edit date is passed to JSONHelper.addDatePropertyTOJsonObject, so
 * that helper decides the date's JSON form. Any exception is recorded and the partly filled object
 * is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class LookupItemSerializer implements JsonSerializer<LookupItemContract> {
    @Override
    public JsonElement serialize(LookupItemContract lookupItemContract, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectItem = new JsonObject();

        try {
            // Gson's JsonObject keeps insertion order, so keys appear in the JSON in the order of
            // these calls.
            jsonObjectItem.addProperty("LookupItemID", lookupItemContract.realmGet$LookupItemID());
            jsonObjectItem.addProperty("Code", lookupItemContract.realmGet$Code());
            jsonObjectItem.addProperty("Name", lookupItemContract.realmGet$Name());
            jsonObjectItem.addProperty("Description", lookupItemContract.realmGet$Description());
            jsonObjectItem.addProperty("GroupName", lookupItemContract.realmGet$GroupName());
            jsonObjectItem.addProperty("Sequence", lookupItemContract.realmGet$Sequence());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectItem, "LastEditDate", lookupItemContract.realmGet$LastEditDate());
        }
        catch (Exception ex){
            // Keys added before a failure stay; if, say, the Name getter throws, the result holds
            // only LookupItemID and Code.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectItem;
    }
}
