/*
 * Converts a RegularContract into a flat JSON object for Gson, copying thirty-four plain values
 * from its realmGet$ getters and then four dates through JSONHelper.addDatePropertyTOJsonObject.
 * Plain values go through addProperty, whose overload follows each getter's return type, and date
 * formatting is left to JSONHelper. Every call sits in one try block, so a failure stops the
 * remaining keys and is recorded, and the partial object is still returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class RegularSerializer implements JsonSerializer<RegularContract> {
    @Override
    public JsonElement serialize(RegularContract regularContract, Type typeOfSrc, JsonSerializationContext context) {

        // The object is created outside the try so the catch path can still return it.
        JsonObject jsonObjectRegular = new JsonObject();

        try {
            // Identity values come first, so a failure in any later group still leaves the
            // schedule and visitor IDs in the output.
            jsonObjectRegular.addProperty("VisitorScheduleGuid", regularContract.realmGet$VisitorScheduleGuid());
            jsonObjectRegular.addProperty("VisitorGuid", regularContract.realmGet$VisitorGuid());
            jsonObjectRegular.addProperty("VisitorTypeID", regularContract.realmGet$VisitorTypeID());
            jsonObjectRegular.addProperty("VisitorTypeName", regularContract.realmGet$VisitorTypeName());
            jsonObjectRegular.addProperty("PersonIdentifier", regularContract.realmGet$PersonIdentifier());
            jsonObjectRegular.addProperty("Gender", regularContract.realmGet$Gender());
            jsonObjectRegular.addProperty("VisitorName", regularContract.realmGet$VisitorName());
            jsonObjectRegular.addProperty("ContactNumber", regularContract.realmGet$ContactNumber());
            // Status, Repeat, Approved and AfterHours are copied as they are. Any meaning of their
            // values is left to the receiver.
            jsonObjectRegular.addProperty("Status", regularContract.realmGet$Status());
            jsonObjectRegular.addProperty("Repeat", regularContract.realmGet$Repeat());
            jsonObjectRegular.addProperty("ContactGuid", regularContract.realmGet$ContactGuid());
            jsonObjectRegular.addProperty("ContactName", regularContract.realmGet$ContactName());
            jsonObjectRegular.addProperty("ResidentContactNumber", regularContract.realmGet$ResidentContactNumber());
            jsonObjectRegular.addProperty("AfterHours", regularContract.realmGet$AfterHours());
            // The seven weekday flags are written as one key per day rather than as an array, so
            // the receiver reads each day by name.
            jsonObjectRegular.addProperty("Monday", regularContract.realmGet$Monday());
            jsonObjectRegular.addProperty("Tuesday", regularContract.realmGet$Tuesday());
            jsonObjectRegular.addProperty("Wednesday", regularContract.realmGet$Wednesday());
            jsonObjectRegular.addProperty("Thursday", regularContract.realmGet$Thursday());
            jsonObjectRegular.addProperty("Friday", regularContract.realmGet$Friday());
            jsonObjectRegular.addProperty("Saturday", regularContract.realmGet$Saturday());
            jsonObjectRegular.addProperty("Sunday", regularContract.realmGet$Sunday());
            // CustomerID, CustomerName and CustomerDisplayName are written as separate keys, and
            // CustomerDisplayName comes later in the order, after Amenities.
            jsonObjectRegular.addProperty("CustomerID", regularContract.realmGet$CustomerID());
            jsonObjectRegular.addProperty("CustomerName", regularContract.realmGet$CustomerName());
            jsonObjectRegular.addProperty("MaxEntriesPerDay", regularContract.realmGet$MaxEntriesPerDay());
            jsonObjectRegular.addProperty("PIN", regularContract.realmGet$PIN());
            jsonObjectRegular.addProperty("VehicleRegNo", regularContract.realmGet$VehicleRegNo());
            jsonObjectRegular.addProperty("VehicleMake", regularContract.realmGet$VehicleMake());
            jsonObjectRegular.addProperty("Amenities", regularContract.realmGet$Amenities());
            jsonObjectRegular.addProperty("CustomerDisplayName", regularContract.realmGet$CustomerDisplayName());
            jsonObjectRegular.addProperty("TotalDays", regularContract.realmGet$TotalDays());
            jsonObjectRegular.addProperty("Approved", regularContract.realmGet$Approved());
            // DateApproved and DateRejected go through addProperty, not JSONHelper, so they keep
            // whatever form their getters return, unlike the four dates below.
            jsonObjectRegular.addProperty("DateApproved", regularContract.realmGet$DateApproved());
            jsonObjectRegular.addProperty("DateRejected", regularContract.realmGet$DateRejected());
            jsonObjectRegular.addProperty("FacialTemplatePhotoGuid", regularContract.realmGet$FacialTemplatePhotoGuid());
            // Dates are added last, so if JSONHelper throws on StartDate, all thirty-four earlier
            // keys are still returned.
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectRegular, "StartDate", regularContract.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectRegular, "EndDate", regularContract.realmGet$EndDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectRegular, "LastEditDate", regularContract.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectRegular, "CreationDate", regularContract.realmGet$CreationDate());
        }
        catch (Exception ex){
            // With a null contract the very first getter throws, so the catch returns an empty
            // object.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectRegular;
    }
}
