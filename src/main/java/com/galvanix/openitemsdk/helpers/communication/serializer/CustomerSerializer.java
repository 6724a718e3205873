/*
 * Serializes a CustomerContract into a Gson JsonObject: ten plain fields in a fixed key order,
 * then LastEditDate through JSONHelper.addDatePropertyTOJsonObject. Errors are caught and recorded
 * with Crashlytics, and the partly built object is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class CustomerSerializer implements JsonSerializer<CustomerContract>{
    @Override
    public JsonElement serialize(CustomerContract src, Type typeOfSrc, JsonSerializationContext context) {
        // Kept outside the try so it can be returned after a failure. Insertion order in
        // JsonObject fixes the key order of the output.
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("CustomerID", src.realmGet$CustomerID());
            jo.addProperty("CustomerDisplayName", src.realmGet$CustomerDisplayName());
            jo.addProperty("Address", src.realmGet$Address());
            jo.addProperty("CustomerName", src.realmGet$CustomerName());
            jo.addProperty("ContactNumber", src.realmGet$ContactNumber());
            jo.addProperty("ContactName", src.realmGet$ContactName());
            jo.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jo.addProperty("Location", src.realmGet$Location());
            jo.addProperty("PhotoGuid", src.realmGet$PhotoGuid());
            jo.addProperty("CustomerTypeID", src.realmGet$CustomerTypeID());
            // The single date is added last, so a failure here costs no other key.
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
        }catch (Exception ex){
            // The exception goes to Crashlytics and is not rethrown.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
