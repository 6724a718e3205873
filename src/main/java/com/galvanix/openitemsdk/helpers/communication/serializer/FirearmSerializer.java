/*
 * Builds the Gson JSON form of a FirearmContract: twenty-six plain fields are copied with
 * addProperty, then five dates are passed to JSONHelper.addDatePropertyTOJsonObject. Every call
 * runs inside one try block, so the first exception stops the copy and is recorded via
 * Crashlytics.getInstance().recordException. The object holding only the earlier keys is then
 * returned. Key order matches call order, since JsonObject keeps insertion order.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class FirearmSerializer implements JsonSerializer<FirearmContract> {
    @Override
    public JsonElement serialize(FirearmContract src, Type typeOfSrc, JsonSerializationContext context) {
        // Declared outside the try so that a partly filled object can still be returned after a
        // failure.
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("FirearmGuid", src.realmGet$FirearmGuid());
            jo.addProperty("FirearmTypeID", src.realmGet$FirearmTypeID());
            jo.addProperty("SerialNumber", src.realmGet$SerialNumber());
            jo.addProperty("Description", src.realmGet$Description());
            jo.addProperty("RFID", src.realmGet$RFID());
            jo.addProperty("Barcode", src.realmGet$Barcode());
            jo.addProperty("FirearmTypeName", src.realmGet$FirearmTypeName());
            jo.addProperty("Make", src.realmGet$Make());
            jo.addProperty("Model", src.realmGet$Model());
            // LicenseNumber and BackOfLicenseNumber are separate keys read from separate getters;
            // nothing here links them.
            jo.addProperty("LicenseNumber", src.realmGet$LicenseNumber());
            jo.addProperty("PurchasePrice", src.realmGet$PurchasePrice());
            jo.addProperty("CustomerID", src.realmGet$CustomerID());
            jo.addProperty("CustomerName", src.realmGet$CustomerName());
            jo.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jo.addProperty("PhotoGuid", src.realmGet$PhotoGuid());
            jo.addProperty("Location", src.realmGet$Location());
            jo.addProperty("Type", src.realmGet$Type());
            jo.addProperty("DisplayName", src.realmGet$DisplayName());
            jo.addProperty("PhotoBase64", src.realmGet$PhotoBase64());
            jo.addProperty("Condition", src.realmGet$Condition());
            jo.addProperty("Caliber", src.realmGet$Caliber());
            jo.addProperty("BackOfLicenseNumber", src.realmGet$BackOfLicenseNumber());
            jo.addProperty("UserDisplayName", src.realmGet$UserDisplayName());
            // Only the status ID is written; no status name is added alongside it.
            jo.addProperty("LastFirearmStatusID", src.realmGet$LastFirearmStatusID());
            // Active and PrivateFirearm use the addProperty overload that matches their getter
            // types, and a null value would become JSON null.
            jo.addProperty("Active", src.realmGet$Active());
            jo.addProperty("PrivateFirearm", src.realmGet$PrivateFirearm());
            // The licence dates come first among the five dates. For example, if LicenseIssueDate
            // throws, all four later dates are missing from the result.
            JSONHelper.addDatePropertyTOJsonObject(jo, "LicenseIssueDate", src.realmGet$LicenseIssueDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "LicenseExpiryDate", src.realmGet$LicenseExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "PurchaseDate", src.realmGet$PurchaseDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "CreationDate", src.realmGet$CreationDate());
        }catch (Exception ex){
            // Recorded and swallowed, so this method hands back jo instead of passing the error on
            // to Gson.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
