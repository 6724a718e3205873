/*
 * Builds a Gson JsonObject from an AssetContract by copying each field under a fixed key, with the
 * purchase and last-edit dates routed through JSONHelper.addDatePropertyTOJsonObject. All calls
 * sit in one try block, and any exception is passed to Crashlytics.getInstance().recordException
 * before the object built so far is returned. Key order in the output follows call order because
 * JsonObject keeps insertion order.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class AssetSerializer implements JsonSerializer<AssetContract>{
    @Override
    public JsonElement serialize(AssetContract src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("AssetGuid", src.realmGet$AssetGuid());
            jo.addProperty("AssetName", src.realmGet$AssetName());
            jo.addProperty("AssetDescription", src.realmGet$AssetDescription());
            jo.addProperty("ContactNumber", src.realmGet$ContactNumber());
            jo.addProperty("RFID", src.realmGet$RFID());
            jo.addProperty("SerialNumber", src.realmGet$SerialNumber());
            jo.addProperty("Barcode", src.realmGet$Barcode());
            jo.addProperty("Make", src.realmGet$Make());
            jo.addProperty("Model", src.realmGet$Model());
            // addProperty picks its overload from the getter's return type, so whether
            // PurchasePrice is written as a number or a string follows the type the contract
            // declares.
            jo.addProperty("PurchasePrice", src.realmGet$PurchasePrice());
            jo.addProperty("CustomerID", src.realmGet$CustomerID());
            jo.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jo.addProperty("PhotoGuid", src.realmGet$PhotoGuid());
            jo.addProperty("UserGuid", src.realmGet$UserGuid());
            jo.addProperty("VehicleGuid", src.realmGet$VehicleGuid());
            jo.addProperty("Location", src.realmGet$Location());
            jo.addProperty("Type", src.realmGet$Type());
            jo.addProperty("DisplayName", src.realmGet$DisplayName());
            // The photo travels inline under PhotoBase64 alongside PhotoGuid. Each key is written
            // whenever its call is reached, and a null value becomes JSON null.
            jo.addProperty("PhotoBase64", src.realmGet$PhotoBase64());
            jo.addProperty("Condition", src.realmGet$Condition());
            jo.addProperty("ServiceCode", src.realmGet$ServiceCode());
            jo.addProperty("MajorCategory", src.realmGet$MajorCategory());
            jo.addProperty("MinorCategory", src.realmGet$MinorCategory());
            jo.addProperty("UserDisplayName", src.realmGet$UserDisplayName());
            // Dates come after all plain fields, so a failure here leaves every non-date key in
            // the result.
            JSONHelper.addDatePropertyTOJsonObject(jo, "PurchaseDate", src.realmGet$PurchaseDate());
            JSONHelper.addDatePropertyTOJsonObject(jo, "LastEditDate", src.realmGet$LastEditDate());
        }catch (Exception ex){
            // Because the error is swallowed, a caller can tell a complete object from a truncated
            // one only by checking which keys are present.
            Crashlytics.getInstance().recordException(ex);
        }
        return jo;
    }
}
