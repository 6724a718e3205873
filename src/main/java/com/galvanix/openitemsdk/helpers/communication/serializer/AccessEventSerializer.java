/*
 * Turns an AccessEventContract into a flat Gson JsonObject with fixed PascalCase keys, serving as
 * a Gson JsonSerializer. Plain values are copied through JsonObject.addProperty, and the six date
 * fields go through JSONHelper.addDatePropertyTOJsonObject, all inside one try block. If anything
 * throws, copying stops, the exception goes to Crashlytics.getInstance().recordException, and the
 * object built so far is still returned instead of the error being rethrown.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class AccessEventSerializer implements JsonSerializer<AccessEventContract>{
    @Override
    public JsonElement serialize(AccessEventContract src, Type typeOfSrc, JsonSerializationContext context) {
        // Created before the try so that it exists to be returned even when a getter fails.
        // JsonObject keeps keys in insertion order, so the output lists fields in the order of the
        // calls below.
        JsonObject jo = new JsonObject();
        try {
            // addProperty stores a null getter result as JSON null rather than skipping the key,
            // so every plain field whose call is reached appears in the output.
            jo.addProperty("AccessEventGuid", src.realmGet$AccessEventGuid());
            jo.addProperty("UserGuid", src.realmGet$UserGuid());
            jo.addProperty("DisplayName", src.realmGet$DisplayName());
            jo.addProperty("UserName", src.realmGet$UserName());
            jo.addProperty("DisplayNameWithUserName", src.realmGet$DisplayNameWithUserName());
            jo.addProperty("PersonIdentifier", src.realmGet$PersonIdentifier());
            jo.addProperty("UserTypeID", src.realmGet$UserTypeID());
            jo.addProperty("UserGroups", src.realmGet$UserGroups());
            jo.addProperty("ContactTel", src.realmGet$ContactTel());
            jo.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jo.addProperty("CustomerID", src.realmGet$CustomerID());
            jo.addProperty("EventName", src.realmGet$EventName());
            jo.addProperty("Blocked", src.realmGet$Blocked());
            jo.addProperty("Undesired", src.realmGet$Undesired());
            jo.addProperty("Comments", src.realmGet$Comments());
            jo.addProperty("NumberOfGuests", src.realmGet$NumberOfGuests());
            jo.addProperty("SerialNumber", src.realmGet$SerialNumber());
            // Unlike its neighbours, this value is read through getIsLocalDate and written under a
            // key that starts with a lowercase letter. JSON keys are case-sensitive, so the
            // spelling matters to whatever reads it.
            jo.addProperty("isLocalDate", src.getIsLocalDate());
            // Dates are not added directly. The helper receives the object, the key and the value
            // and decides how the date is written, so all six date keys share its encoding.
            JSONHelper.addDatePropertyTOJsonObject(jo, "PrincipalStartTime", src.realmGet$PrincipalStartTime());
            JSONHelper.addDatePropertyTOJsonObject(jo, "PrincipalEndTime", src.realmGet$PrincipalEndTime());
            JSONHelper.addDatePropertyTOJsonObject(jo, "CustomerStartTime", src.realmGet$CustomerStartTime());
            JSONHelper.addDatePropertyTOJsonObject(jo, "CustomerEndTime", src.realmGet$CustomerEndTime());
            JSONHelper.addDatePropertyTOJsonObject(jo, "EventTime", src.realmGet$EventTime());
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
        }catch (Exception ex){
            // Reached if any getter or the helper throws, and the remaining properties are
            // skipped. For example, if the DisplayName getter threw, jo would hold only
            // AccessEventGuid and UserGuid. If src itself is null, the first getter throws and an
            // empty object is returned.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
