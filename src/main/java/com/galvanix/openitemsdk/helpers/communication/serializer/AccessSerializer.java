/*
 * Converts an AccessContracts value into a Gson JsonObject with one key per field, copied in a
 * fixed order. Seven per-weekday time code values are written as separate keys, and StartDate and
 * EndDate are handed to JSONHelper.addDatePropertyTOJsonObject. Failures inside the try are
 * recorded through Crashlytics, and the partly filled object is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class AccessSerializer implements JsonSerializer<AccessContracts>{
    @Override
    public JsonElement serialize(AccessContracts src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("CheckpointID", src.realmGet$CheckpointID());
            jo.addProperty("CheckpointName", src.realmGet$CheckpointName());
            jo.addProperty("CheckpointType", src.realmGet$CheckpointType());
            jo.addProperty("Barcode", src.realmGet$Barcode());
            jo.addProperty("ShortName", src.realmGet$ShortName());
            jo.addProperty("BarcodeHash", src.realmGet$BarcodeHash());
            // Each weekday, Monday through Sunday, gets its own key rather than a nested array, so
            // a reader picks out a day's code by key name.
            jo.addProperty("MondayTimeCode", src.realmGet$MondayTimeCode());
            jo.addProperty("TuesdayTimeCode", src.realmGet$TuesdayTimeCode());
            jo.addProperty("WednesdayTimeCode", src.realmGet$WednesdayTimeCode());
            jo.addProperty("ThursdayTimeCode", src.realmGet$ThursdayTimeCode());
            jo.addProperty("FridayTimeCode", src.realmGet$FridayTimeCode());
            jo.addProperty("SaturdayTimeCode", src.realmGet$SaturdayTimeCode());
            jo.addProperty("SundayTimeCode", src.realmGet$SundayTimeCode());
            jo.addProperty("Image", src.realmGet$Image());
            jo.addProperty("Visible", src.realmGet$Visible());
            jo.addProperty("Description", src.realmGet$Description());
            jo.addProperty("Direction", src.realmGet$Direction());
            jo.addProperty("ExtraData", src.realmGet$ExtraData());
            // The two date calls come last, so if either throws, every earlier key is already
            // present in the returned object.
            JSONHelper.addDatePropertyTOJsonObject(jo, "StartDate", src.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "EndDate", src.realmGet$EndDate());
        }catch (Exception ex){
            // The exception is recorded and swallowed. The method still returns jo, which may then
            // lack the keys after the failing call.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
