/*
 * Serializes a CheckPointContract into a Gson JsonObject covering nine fields, with LastEditDate
 * handed to JSONHelper.addDatePropertyTOJsonObject. Exceptions are recorded via Crashlytics, and
 * the object built so far is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class CheckPointSerializer implements JsonSerializer<CheckPointContract>{
    @Override
    public JsonElement serialize(CheckPointContract src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("CheckpointID", src.realmGet$CheckpointID());
            jo.addProperty("CheckpointName", src.realmGet$CheckpointName());
            jo.addProperty("Barcode", src.realmGet$Barcode());
            jo.addProperty("Direction", src.realmGet$Direction());
            jo.addProperty("CheckpointType", src.realmGet$CheckpointType());
            jo.addProperty("ShortName", src.realmGet$ShortName());
            jo.addProperty("Url", src.realmGet$Url());
            // The date call sits before BarcodeHash, so if it throws, BarcodeHash is missing from
            // the returned object.
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
            jo.addProperty("BarcodeHash", src.realmGet$BarcodeHash());
        }catch (Exception ex){
            // Recording replaces rethrowing, so Gson receives a possibly incomplete object instead
            // of an error.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
