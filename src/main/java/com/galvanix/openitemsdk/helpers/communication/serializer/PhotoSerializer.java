/*
 * Copies a PhotoContract's public fields into a flat JSON object for Gson, reading the fields
 * directly rather than through getters. Twelve values go through addProperty and three dates go
 * through JSONHelper.addDatePropertyTOJsonObject, which decides their JSON form. An exception
 * anywhere is recorded, and whatever keys were already added are returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class PhotoSerializer implements JsonSerializer<PhotoContract> {
    @Override
    public JsonElement serialize(PhotoContract photoContract, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectPhoto = new JsonObject();

        try {
            // A null photoContract makes this first field read throw, so the catch path returns an
            // empty object.
            jsonObjectPhoto.addProperty("PhotoGuid", photoContract.PhotoGuid);
            jsonObjectPhoto.addProperty("WorkItemGuid", photoContract.WorkItemGuid);
            // PhotoData is written as one property value inside this same object, so its whole
            // content is embedded inline in the payload.
            jsonObjectPhoto.addProperty("PhotoData", photoContract.PhotoData);
            jsonObjectPhoto.addProperty("FileName", photoContract.FileName);
            jsonObjectPhoto.addProperty("Metadata", photoContract.Metadata);
            jsonObjectPhoto.addProperty("PhotoText", photoContract.PhotoText);
            jsonObjectPhoto.addProperty("PhotoOCRText", photoContract.PhotoOCRText);
            jsonObjectPhoto.addProperty("CountryCode", photoContract.CountryCode);
            jsonObjectPhoto.addProperty("ConfidenceLevel", photoContract.ConfidenceLevel);
            jsonObjectPhoto.addProperty("RecognitionTime", photoContract.RecognitionTime);
            jsonObjectPhoto.addProperty("UserName", photoContract.UserName);
            jsonObjectPhoto.addProperty("Rotation", photoContract.Rotation);
            // The date fields come last, so a failure in any of them still leaves all twelve plain
            // values in the output.
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectPhoto, "LastEditDate", photoContract.LastEditDate);
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectPhoto, "CreationDate", photoContract.CreationDate);
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectPhoto, "DateLogged", photoContract.DateLogged);
        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectPhoto;
    }
}
