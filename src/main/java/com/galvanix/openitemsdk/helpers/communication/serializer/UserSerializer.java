/*
 * Builds a flat JSON object from a UserContract for Gson: thirteen plain values via addProperty,
 * then eleven dates via JSONHelper.addDatePropertyTOJsonObject, which decides how each date is
 * written. Everything runs in one try block, so the first exception ends the copying and is
 * recorded, and the partly filled object is returned rather than an error.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class UserSerializer implements JsonSerializer<UserContract> {
    @Override
    public JsonElement serialize(UserContract userContract, Type typeOfSrc, JsonSerializationContext context) {

        // Created before the try so the catch path still returns it.
        JsonObject jsonObjectUser = new JsonObject();

        try {
            // Keys appear in the JSON in the order of these calls, since Gson's JsonObject
            // preserves insertion order.
            jsonObjectUser.addProperty("UserGuid", userContract.realmGet$UserGuid());
            jsonObjectUser.addProperty("DisplayName", userContract.realmGet$DisplayName());
            jsonObjectUser.addProperty("UserName", userContract.realmGet$UserName());
            // DisplayNameWithUserName is read from its own getter rather than built here from
            // DisplayName and UserName.
            jsonObjectUser.addProperty("DisplayNameWithUserName", userContract.realmGet$DisplayNameWithUserName());
            jsonObjectUser.addProperty("PersonIdentifier", userContract.realmGet$PersonIdentifier());
            jsonObjectUser.addProperty("PrincipalID", userContract.realmGet$PrincipalID());
            jsonObjectUser.addProperty("SerialNumber", userContract.realmGet$SerialNumber());
            jsonObjectUser.addProperty("UserTypeID", userContract.realmGet$UserTypeID());
            jsonObjectUser.addProperty("ContactTel", userContract.realmGet$ContactTel());
            // Finger1Template and Finger2Template are each copied as a single property value,
            // embedded inline in this object.
            jsonObjectUser.addProperty("Finger1Template", userContract.realmGet$Finger1Template());
            jsonObjectUser.addProperty("Finger2Template", userContract.realmGet$Finger2Template());
            // UserGroups is written as one property value and is not expanded into a JSON array
            // here.
            jsonObjectUser.addProperty("UserGroups", userContract.realmGet$UserGroups());
            jsonObjectUser.addProperty("EmailAddress", userContract.realmGet$EmailAddress());
            // Eleven date values follow. A throw on, say, InductionStartTime leaves the thirteen
            // plain keys and the first three dates.
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "LastEditDate", userContract.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "CovidScreeningPassedDateTime", userContract.realmGet$CovidScreeningPassedDateTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "TermsAndConditionsTime", userContract.realmGet$TermsAndConditionsTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "InductionStartTime", userContract.realmGet$InductionStartTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "InductionEndTime", userContract.realmGet$InductionEndTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "PPEIssueDateTime", userContract.realmGet$PPEIssueDateTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "InductionExpiryDate", userContract.realmGet$InductionExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "MedicalCertificateExpiryDate", userContract.realmGet$MedicalCertificateExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "PDPExpiryDate", userContract.realmGet$PDPExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "StartDate", userContract.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectUser, "EndDate", userContract.realmGet$EndDate());
        }
        catch (Exception ex){
            // A null contract fails on the first getter, so an empty object is returned.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectUser;
    }
}
