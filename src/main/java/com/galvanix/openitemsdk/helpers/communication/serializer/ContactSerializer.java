/*
 * Maps a ContactContract onto a Gson JsonObject key by key in a fixed order, finishing with
 * LastEditDate and ExpiryDate passed to JSONHelper.addDatePropertyTOJsonObject. The shared
 * try/catch records any failure through Crashlytics and returns the partial object.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class ContactSerializer implements JsonSerializer<ContactContract>{
    @Override
    public JsonElement serialize(ContactContract src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("ContactGuid", src.realmGet$ContactGuid());
            jo.addProperty("ContactName", src.realmGet$ContactName());
            jo.addProperty("ContactNumber", src.realmGet$ContactNumber());
            jo.addProperty("CustomerName", src.realmGet$CustomerName());
            jo.addProperty("EmailAddress", src.realmGet$EmailAddress());
            jo.addProperty("CustomerAddress", src.realmGet$CustomerAddress());
            jo.addProperty("CustomerID", src.realmGet$CustomerID());
            jo.addProperty("ContactTypeID", src.realmGet$ContactTypeID());
            jo.addProperty("CustomerPhotoGuid", src.realmGet$CustomerPhotoGuid());
            // Sequence and PersonIdentifier follow the same addProperty rule as the rest: a null
            // value becomes JSON null and the key is kept.
            jo.addProperty("Sequence", src.realmGet$Sequence());
            jo.addProperty("PersonIdentifier", src.realmGet$PersonIdentifier());
            // Both dates come last, so a failure in either leaves every plain key in place. A
            // failure in LastEditDate also drops ExpiryDate.
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "ExpiryDate", src.realmGet$ExpiryDate());
        }catch (Exception ex){
            // Because the return follows the catch, one bad field costs only the remaining keys,
            // not the whole object.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }

}
