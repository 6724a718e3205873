/*
 * Produces a JSON object for Gson from a TransporterContract: its ID and name via addProperty, and
 * its last edit date via JSONHelper.addDatePropertyTOJsonObject. Failures are recorded and the
 * partial object is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class TransporterSerializer implements JsonSerializer<TransporterContract> {
    @Override
    public JsonElement serialize(TransporterContract transporterContract, Type typeOfSrc, JsonSerializationContext context) {

        // Built outside the try so the catch path can return it.
        JsonObject jsonObjectTransporter = new JsonObject();

        try {
            jsonObjectTransporter.addProperty("TransporterID", transporterContract.realmGet$TransporterID());
            jsonObjectTransporter.addProperty("TransporterName", transporterContract.realmGet$TransporterName());
            // The date goes last, so an error while adding it still leaves TransporterID and
            // TransporterName in the output.
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectTransporter, "LastEditDate", transporterContract.realmGet$LastEditDate());
        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectTransporter;
    }
}
