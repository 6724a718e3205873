/*
 * Converts a VisitorRealmContract into a Gson JsonObject by reading each value through its
 * realmGet$ accessor and writing it under a fixed key. Gson calls serialize whenever this class is
 * registered as the serializer for VisitorRealmContract. Plain values are added directly. The two
 * dates go through JSONHelper, which decides their text form. Any exception is reported to
 * Crashlytics, and the partly built object is still returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

/**
 * <h1>VisitorRealmSerializer</h1>
 * The VisitorRealmSerializer Gson serializer for VisitorRealm
 */
public class VisitorRealmSerializer implements JsonSerializer<VisitorRealmContract> {

    @Override
    public JsonElement serialize(VisitorRealmContract src, Type typeOfSrc, JsonSerializationContext context) {
        // The object is created before the try so that a failing accessor still leaves something
        // to return. It holds only the keys added before the failure.
        final JsonObject jsonObj = new JsonObject();

        try {

            // Key names are written exactly as given here, so renaming one changes the JSON that
            // every consumer of this output receives.
            jsonObj.addProperty("VisitorGuid", src.realmGet$VisitorGuid());
            jsonObj.addProperty("Comments", src.realmGet$Comments());
            jsonObj.addProperty("ContactNumber", src.realmGet$ContactNumber());
            jsonObj.addProperty("VisitorName", src.realmGet$VisitorName());
            jsonObj.addProperty("PersonIdentifier", src.realmGet$PersonIdentifier());
            jsonObj.addProperty("PersonIdentifierType", src.realmGet$PersonIdentifierType());
            jsonObj.addProperty("ParentVisitorGuid", src.realmGet$ParentVisitorGuid());
            jsonObj.addProperty("FacialImage", src.realmGet$FacialImage());
            jsonObj.addProperty("Gender", src.realmGet$Gender());
            jsonObj.addProperty("CountryCode", src.realmGet$CountryCode());
            jsonObj.addProperty("Company", src.realmGet$Company());
            jsonObj.addProperty("DocumentType", src.realmGet$DocumentType());
            jsonObj.addProperty("PhotoUrl", src.realmGet$PhotoUrl());
            jsonObj.addProperty("FacialTemplatePhotoGuid", src.realmGet$FacialTemplatePhotoGuid());
            jsonObj.addProperty("Undesired", src.realmGet$Undesired());
            jsonObj.addProperty("Blocked", src.realmGet$Blocked());
            jsonObj.addProperty("HasFacialImage", src.realmGet$HasFacialImage());
            jsonObj.addProperty("VisitorTypeID", src.realmGet$VisitorTypeID());
            jsonObj.addProperty("EnumVisitorType", src.realmGet$EnumVisitorType());
            // The dates are added last and delegated to JSONHelper, which owns their format.
            // typeOfSrc and context are not used because nothing here is nested.
            JSONHelper.addDatePropertyTOJsonObject(jsonObj, "LastEditDate", src.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObj, "PermitExpiryDate", src.realmGet$PermitExpiryDate());

        } catch (Exception ex) {
            // The exception is swallowed after it is recorded. Callers never see a failure, only
            // an object that may lack the keys after the failing accessor.
            Crashlytics.getInstance().recordException(ex);
        }
        return jsonObj;
    }
}
