/*
 * Maps a PossibleRegularContract to a flat JSON object for Gson, copying eight visitor values from
 * the realmGet$ getters under keys that match the getter suffixes. There are no date fields here,
 * so JSONHelper is not involved. A failure reading any value is recorded and the partial object is
 * returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class PossibleRegularSerializer implements JsonSerializer<PossibleRegularContract> {
    @Override
    public JsonElement serialize(PossibleRegularContract possibleRegularContract, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectPossibleRegular = new JsonObject();

        try {
            // If a getter returns a null reference, Gson's addProperty stores an explicit JSON
            // null, so the key is still present.
            jsonObjectPossibleRegular.addProperty("VisitorGuid",possibleRegularContract.realmGet$VisitorGuid());
            jsonObjectPossibleRegular.addProperty("PersonIdentifier",possibleRegularContract.realmGet$PersonIdentifier());
            jsonObjectPossibleRegular.addProperty("PersonIdentifierType",possibleRegularContract.realmGet$PersonIdentifierType());
            jsonObjectPossibleRegular.addProperty("VisitorName",possibleRegularContract.realmGet$VisitorName());
            jsonObjectPossibleRegular.addProperty("ContactNumber",possibleRegularContract.realmGet$ContactNumber());
            jsonObjectPossibleRegular.addProperty("Gender",possibleRegularContract.realmGet$Gender());
            jsonObjectPossibleRegular.addProperty("Company",possibleRegularContract.realmGet$Company());
            jsonObjectPossibleRegular.addProperty("VisitorTypeName",possibleRegularContract.realmGet$VisitorTypeName());
        }
        catch (Exception ex){
            // Keys added before the failing getter stay; for instance, a throw in Gender leaves
            // the first five keys.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectPossibleRegular;
    }
}
