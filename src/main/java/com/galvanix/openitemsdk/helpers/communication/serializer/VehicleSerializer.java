/*
 * Maps a VehicleContract to a flat JSON object for Gson, copying twenty-eight plain values from
 * its realmGet$ getters with addProperty and two dates through
 * JSONHelper.addDatePropertyTOJsonObject. The plain values come first and the dates last, all in
 * one try block. An exception stops the copying and is recorded, and the object holding the keys
 * added so far is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class VehicleSerializer implements JsonSerializer<VehicleContract> {
    @Override
    public JsonElement serialize(VehicleContract vehicleContract, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectVehicle = new JsonObject();

        try {
            // VehicleGuid leads, so it is the first key in the output, as Gson's JsonObject keeps
            // insertion order.
            jsonObjectVehicle.addProperty("VehicleGuid", vehicleContract.realmGet$VehicleGuid());
            jsonObjectVehicle.addProperty("VehicleRegNo", vehicleContract.realmGet$VehicleRegNo());
            jsonObjectVehicle.addProperty("Barcode", vehicleContract.realmGet$Barcode());
            jsonObjectVehicle.addProperty("SIM", vehicleContract.realmGet$SIM());
            // RFID, RFID1 and RFID2 are three independent keys; nothing here merges or
            // deduplicates them.
            jsonObjectVehicle.addProperty("RFID", vehicleContract.realmGet$RFID());
            jsonObjectVehicle.addProperty("RFID1", vehicleContract.realmGet$RFID1());
            jsonObjectVehicle.addProperty("RFID2", vehicleContract.realmGet$RFID2());
            jsonObjectVehicle.addProperty("VIN", vehicleContract.realmGet$VIN());
            jsonObjectVehicle.addProperty("PrincipalID", vehicleContract.realmGet$PrincipalID());
            jsonObjectVehicle.addProperty("VehicleTypeID", vehicleContract.realmGet$VehicleTypeID());
            // Active, Blocked and Valid each take the addProperty overload that matches their
            // getter's type, so a boolean getter gives JSON true or false.
            jsonObjectVehicle.addProperty("Active", vehicleContract.realmGet$Active());
            jsonObjectVehicle.addProperty("ClientID", vehicleContract.realmGet$ClientID());
            jsonObjectVehicle.addProperty("ConsumptionStandardID", vehicleContract.realmGet$ConsumptionStandardID());
            jsonObjectVehicle.addProperty("OdometerReading", vehicleContract.realmGet$OdometerReading());
            // TempVehicleRegNo is a separate key from VehicleRegNo, and neither replaces the other
            // here.
            jsonObjectVehicle.addProperty("TempVehicleRegNo", vehicleContract.realmGet$TempVehicleRegNo());
            jsonObjectVehicle.addProperty("Capacity", vehicleContract.realmGet$Capacity());
            jsonObjectVehicle.addProperty("LoadCapacity", vehicleContract.realmGet$LoadCapacity());
            jsonObjectVehicle.addProperty("VehicleDescription", vehicleContract.realmGet$VehicleDescription());
            // TransporterID and TransporterName are copied flat into the vehicle object, not
            // nested as a transporter object.
            jsonObjectVehicle.addProperty("TransporterID", vehicleContract.realmGet$TransporterID());
            jsonObjectVehicle.addProperty("TransporterName", vehicleContract.realmGet$TransporterName());
            jsonObjectVehicle.addProperty("Blocked", vehicleContract.realmGet$Blocked());
            jsonObjectVehicle.addProperty("Comments", vehicleContract.realmGet$Comments());
            jsonObjectVehicle.addProperty("DisplayName", vehicleContract.realmGet$DisplayName());
            jsonObjectVehicle.addProperty("Make", vehicleContract.realmGet$Make());
            jsonObjectVehicle.addProperty("Model", vehicleContract.realmGet$Model());
            jsonObjectVehicle.addProperty("Color", vehicleContract.realmGet$Color());
            jsonObjectVehicle.addProperty("MinClassCode", vehicleContract.realmGet$MinClassCode());
            jsonObjectVehicle.addProperty("Valid", vehicleContract.realmGet$Valid());
            // If a date call throws, all twenty-eight plain keys are still in the returned object;
            // a failure on ValidUntilDate leaves LastEditDate as well.
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectVehicle, "LastEditDate", vehicleContract.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectVehicle, "ValidUntilDate", vehicleContract.realmGet$ValidUntilDate());

        }
        catch (Exception ex){
            // A null contract throws on the first getter, so an empty object comes back.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectVehicle;
    }
}
