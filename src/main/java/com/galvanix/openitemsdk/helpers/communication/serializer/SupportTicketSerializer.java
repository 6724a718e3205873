/*
 * Turns a SupportTicket into a flat JSON object for Gson using ordinary getters: nine plain
 * values, plus a creation date passed to JSONHelper.addDatePropertyTOJsonObject. Unlike the
 * contract serializers in this package, its keys start lower-case, such as ticketGUID and
 * queryType. Errors are recorded and the partial object is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class SupportTicketSerializer implements JsonSerializer<SupportTicket> {
    @Override
    public JsonElement serialize(SupportTicket supportTicket, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObjectSupportTicket = new JsonObject();

        try {
            // Each key string here is the JSON field name the receiver sees, so renaming or
            // recasing one changes the output directly.
            jsonObjectSupportTicket.addProperty("ticketGUID", supportTicket.getTicketGUID());
            jsonObjectSupportTicket.addProperty("queryType", supportTicket.getQueryType());
            jsonObjectSupportTicket.addProperty("description", supportTicket.getDescription());
            jsonObjectSupportTicket.addProperty("contactName", supportTicket.getContactName());
            jsonObjectSupportTicket.addProperty("customerID", supportTicket.getCustomerID());
            jsonObjectSupportTicket.addProperty("state", supportTicket.getState());
            jsonObjectSupportTicket.addProperty("stateColor", supportTicket.getStateColor());
            jsonObjectSupportTicket.addProperty("photoGUID", supportTicket.getPhotoGUID());
            jsonObjectSupportTicket.addProperty("reply", supportTicket.getReply());
            // creationDate is added last, so a failure in JSONHelper still leaves all nine plain
            // keys in the result.
            JSONHelper.addDatePropertyTOJsonObject(jsonObjectSupportTicket,"creationDate",supportTicket.getCreationDate());
        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObjectSupportTicket;
    }
}
