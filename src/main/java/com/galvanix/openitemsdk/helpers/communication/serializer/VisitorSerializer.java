/*
 * Builds the JSON for a VisitorContract by reading its public fields directly, not through
 * accessors. The nested schedule, the schedule array and the entrance case are handed back to
 * Gson's context, so any serializer registered for those types, such as VisitorScheduleSerializer,
 * shapes them. Compared with VisitorRealmSerializer it adds tag, transporter, fingerprint and
 * issue-mask keys and leaves out HasFacialImage. Dates are formatted by JSONHelper, and failures
 * are logged to Crashlytics.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class VisitorSerializer implements JsonSerializer<VisitorContract> {

    @Override
    public JsonElement serialize(VisitorContract src, Type typeOfSrc, JsonSerializationContext context) {
        // The object lives outside the try, so a failure anywhere below still returns the keys
        // written up to that point.
        JsonObject jsonObj = new JsonObject();
        try {

            jsonObj.addProperty("VisitorGuid", src.VisitorGuid);
            jsonObj.addProperty("Comments", src.Comments);
            jsonObj.addProperty("ContactNumber", src.ContactNumber);
            jsonObj.addProperty("VisitorName", src.VisitorName);
            jsonObj.addProperty("PersonIdentifier", src.PersonIdentifier);
            jsonObj.addProperty("PersonIdentifierType", src.PersonIdentifierType);
            jsonObj.addProperty("ParentVisitorGuid", src.ParentVisitorGuid);
            jsonObj.addProperty("FacialImage", src.FacialImage);
            jsonObj.addProperty("Gender", src.Gender);
            jsonObj.addProperty("CountryCode", src.CountryCode);
            jsonObj.addProperty("Company", src.Company);
            jsonObj.addProperty("DocumentType", src.DocumentType);
            jsonObj.addProperty("PhotoUrl", src.PhotoUrl);
            // TagBarcode, TransporterID, TransporterName, FingerPrintTemplateGuid and IssueMask
            // exist only in this visitor form and not in the realm form.
            jsonObj.addProperty("TagBarcode", src.TagBarcode);
            jsonObj.addProperty("TransporterID", src.TransporterID);
            jsonObj.addProperty("TransporterName", src.TransporterName);
            jsonObj.addProperty("FacialTemplatePhotoGuid", src.FacialTemplatePhotoGuid);
            jsonObj.addProperty("FingerPrintTemplateGuid", src.FingerPrintTemplateGuid);
            jsonObj.addProperty("IssueMask", src.IssueMask);
            jsonObj.addProperty("Undesired", src.Undesired);
            jsonObj.addProperty("Blocked", src.Blocked);
            jsonObj.addProperty("VisitorTypeID", src.VisitorTypeID);
            jsonObj.addProperty("EnumVisitorType", src.EnumVisitorType);
            // Passing the class token makes Gson choose the adapter by the declared contract type
            // rather than the runtime class. The nested object is then produced by the serializer
            // registered for VisitorScheduleContract.
            jsonObj.add("VisitorScheduleContract", context.serialize(src.Schedule, VisitorScheduleContract.class));
            // The array is serialized through the context, so each element goes through the
            // VisitorScheduleContract adapter and the result is a JSON array under Schedules.
            jsonObj.add("Schedules", context.serialize(src.Schedules, VisitorScheduleContract[].class));
            // The entrance case is nested the same way, using whatever serializer Gson has
            // registered for CaseContract.
            jsonObj.add("EntranceCaseContract", context.serialize(src.EntranceCaseContract, CaseContract.class));
            jsonObj.addProperty("EnumVisitorType", src.EnumVisitorType);
            // The dates come last and use JSONHelper so their format matches the other visitor and
            // schedule output.
            JSONHelper.addDatePropertyTOJsonObject(jsonObj, "LastEditDate", src.LastEditDate);
            JSONHelper.addDatePropertyTOJsonObject(jsonObj, "PermitExpiryDate", src.PermitExpiryDate);

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return jsonObj;
    }
}
