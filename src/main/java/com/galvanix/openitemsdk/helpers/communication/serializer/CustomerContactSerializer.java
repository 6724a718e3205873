/*
 * Converts a CustomerContactContract to a Gson JsonObject, copying ten plain fields with
 * addProperty and then two dates through JSONHelper.addDatePropertyTOJsonObject. A single
 * try/catch wraps every call, recording any exception via Crashlytics and returning what was
 * built.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class CustomerContactSerializer implements JsonSerializer<CustomerContactContract>{
    @Override
    public JsonElement serialize(CustomerContactContract src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("CustomerContactID", src.realmGet$CustomerContactID());
            jo.addProperty("CustomerID", src.realmGet$CustomerID());
            jo.addProperty("CustomerName", src.realmGet$CustomerName());
            jo.addProperty("CustomerAddress", src.realmGet$CustomerAddress());
            jo.addProperty("ContactGuid", src.realmGet$ContactGuid());
            jo.addProperty("ContactName", src.realmGet$ContactName());
            jo.addProperty("PrincipalID", src.realmGet$PrincipalID());
            // This key and ContactGuid are distinct entries, each written from its own getter.
            jo.addProperty("CustomersContactGuid", src.realmGet$CustomersContactGuid());
            jo.addProperty("ClientID", src.realmGet$ClientID());
            jo.addProperty("Sequence", src.realmGet$Sequence());
            // LastEditDate precedes CreationDate, so an exception from the first date call also
            // leaves out CreationDate.
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "CreationDate", src.realmGet$CreationDate());
        }catch (Exception ex){
            // Any thrown exception ends the copying at that call, and the method still returns jo.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
