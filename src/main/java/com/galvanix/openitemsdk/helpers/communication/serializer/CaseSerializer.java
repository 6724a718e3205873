/*
 * Produces a Gson JsonObject from a CaseContract. Most fields are copied with addProperty, then
 * four dates go through JSONHelper.addDatePropertyTOJsonObject, and six more plain fields follow.
 * Everything runs in one try block whose catch records the exception through Crashlytics and falls
 * through to return the object as built so far. Because the dates sit in the middle, a failing
 * date call also drops the plain fields listed after it.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class CaseSerializer implements JsonSerializer<CaseContract>{
    @Override
    public JsonElement serialize(CaseContract src, Type typeOfSrc, JsonSerializationContext context) {
        // Created before the try so the return statement always has an object to hand back.
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("CaseID", src.realmGet$CaseID());
            jo.addProperty("CaseNumber", src.realmGet$CaseNumber());
            jo.addProperty("StatusCode", src.realmGet$StatusCode());
            jo.addProperty("Title", src.realmGet$Title());
            jo.addProperty("Comments", src.realmGet$Comments());
            jo.addProperty("CustomerID", src.realmGet$CustomerID());
            jo.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jo.addProperty("ContactGuid", src.realmGet$ContactGuid());
            jo.addProperty("ExternalID", src.realmGet$ExternalID());
            jo.addProperty("ExternalStatus", src.realmGet$ExternalStatus());
            jo.addProperty("CustomerName", src.realmGet$CustomerName());
            jo.addProperty("Cellphone", src.realmGet$Cellphone());
            jo.addProperty("MembershipName", src.realmGet$MembershipName());
            jo.addProperty("VehicleRegNo", src.realmGet$VehicleRegNo());
            jo.addProperty("DayID", src.realmGet$DayID());
            jo.addProperty("Symptom", src.realmGet$Symptom());
            jo.addProperty("MembershipNumber", src.realmGet$MembershipNumber());
            jo.addProperty("PurposeOfVisit", src.realmGet$PurposeOfVisit());
            jo.addProperty("ValidationMessage", src.realmGet$ValidationMessage());
            jo.addProperty("Token", src.realmGet$Token());
            jo.addProperty("Reason", src.realmGet$Reason());
            // The date block sits between two runs of plain fields rather than at the end. Moving
            // it would change both the key order and which keys survive a failure.
            JSONHelper.addDatePropertyTOJsonObject(jo, "StartDate", src.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "EndDate", src.realmGet$EndDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "CreationDate", src.realmGet$CreationDate());
            // These six keys come after the dates. For example, an exception from the StartDate
            // call leaves out EndDate, LastEditDate and CreationDate, and these six as well.
            jo.addProperty("Address", src.realmGet$Address());
            jo.addProperty("MessageBody", src.realmGet$MessageBody());
            jo.addProperty("PersonIdentifier", src.realmGet$PersonIdentifier());
            jo.addProperty("RequireTag", src.realmGet$RequireTag());
            // The value is written exactly as returned; no conversion of the minutes happens here.
            jo.addProperty("CheckoutDurationMinutes", src.realmGet$CheckoutDurationMinutes());
            jo.addProperty("Offline", src.realmGet$Offline());
        }catch (Exception ex){
            // A null src makes the first getter throw, so the result is then an empty object
            // rather than null.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
