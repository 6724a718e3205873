/*
 * Turns a VisitorScheduleContract into a flat Gson JsonObject, mapping each realmGet$ accessor to
 * a key of the same name. The schedule's recurrence flags, per-day flags and daily entry limit are
 * copied as they are, without any cross-checking. Start and end dates are formatted by JSONHelper.
 * VisitorSerializer reaches this class through the Gson context when it serializes a visitor's
 * Schedule and Schedules. Errors are recorded to Crashlytics instead of being thrown.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

/**
 * <h1>VisitorScheduleSerializer</h1>
 * The VisitorScheduleSerializer Gson serializer for VisitorScheduleContract
 */
public class VisitorScheduleSerializer implements JsonSerializer<VisitorScheduleContract> {

    @Override
    public JsonElement serialize(VisitorScheduleContract src, Type typeOfSrc, JsonSerializationContext context) {
        // Declared outside the try so the return below always has an object, even when an accessor
        // throws midway.
        JsonObject jsonObj = new JsonObject();
        try {

            jsonObj.addProperty("VisitorScheduleGuid", src.realmGet$VisitorScheduleGuid());
            jsonObj.addProperty("CustomerID", src.realmGet$CustomerID());
            jsonObj.addProperty("CustomerName", src.realmGet$CustomerName());
            jsonObj.addProperty("CustomerDisplayName", src.realmGet$CustomerDisplayName());
            jsonObj.addProperty("VisitorName", src.realmGet$VisitorName());
            // Repeat, AfterHours and the seven weekday values are passed through unchanged.
            // Whatever combination the contract holds is what the receiver gets.
            jsonObj.addProperty("Repeat", src.realmGet$Repeat());
            jsonObj.addProperty("AfterHours", src.realmGet$AfterHours());
            jsonObj.addProperty("Monday", src.realmGet$Monday());
            jsonObj.addProperty("Tuesday", src.realmGet$Tuesday());
            jsonObj.addProperty("Wednesday", src.realmGet$Wednesday());
            jsonObj.addProperty("Thursday", src.realmGet$Thursday());
            jsonObj.addProperty("Friday", src.realmGet$Friday());
            jsonObj.addProperty("Saturday", src.realmGet$Saturday());
            jsonObj.addProperty("Sunday", src.realmGet$Sunday());
            jsonObj.addProperty("MaxEntriesPerDay", src.realmGet$MaxEntriesPerDay());
            jsonObj.addProperty("IsValid", src.realmGet$IsValid());
            jsonObj.addProperty("ValidationMessage", src.realmGet$ValidationMessage());
            jsonObj.addProperty("FacialTemplatePhotoGuid", src.realmGet$FacialTemplatePhotoGuid());
            jsonObj.addProperty("VehicleRegNo", src.realmGet$VehicleRegNo());
            jsonObj.addProperty("PurposeOfVisit", src.realmGet$PurposeOfVisit());
            jsonObj.addProperty("ReferenceNumber", src.realmGet$ReferenceNumber());
            // PIN is written as a plain property like the rest, so it appears in the JSON in
            // whatever form the accessor returns.
            jsonObj.addProperty("PIN", src.realmGet$PIN());
            // Both dates go through JSONHelper so their text format matches the other serializers
            // that use the same helper.
            JSONHelper.addDatePropertyTOJsonObject(jsonObj, "StartDate", src.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObj, "EndDate", src.realmGet$EndDate());

        } catch (Exception e) {
            // After recording the exception, the method falls through and returns the keys set
            // before the failure.
            Crashlytics.getInstance().recordException(e);
        }
        return jsonObj;
    }
}
