/*
 * Holds one reply log entry of a support ticket, filled either from a JSON log object or from
 * reply text alone.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketHistory {

    public static final String TAG = "TicketHistory";

    public int SupportTicketLogID;
    public int SupportTicketID;
    public int SupportTicketStatusID;
    public String SupportTicketStatusName;
    public String SupportTicketStatusColor;
    public String SupervisorComments;
    public String ResolutionComments;
    public String Reply;
    public String CreationDate;
    public String SystemUserName;

    public TicketHistory(JSONObject object) {
        // If a ticket or log ID is missing, parsing stops there and every later field stays null;
        // any other missing field is left 0 or null.
        try {
            this.SupportTicketLogID = object.getInt("SupportTicketLogID");
            this.SupportTicketID = object.getInt("SupportTicketID");
            this.SupportTicketStatusID = object.optInt("SupportTicketStatusID");
            this.SupportTicketStatusName = object.optString("SupportTicketStatusName", null);
            this.SupportTicketStatusColor = object.optString("SupportTicketStatusColor", null);
            this.ResolutionComments = object.optString("ResolutionComments", null);
            this.SupervisorComments = object.optString("SupervisorComments", null);
            // Passing null as the fallback makes a missing Reply null, which SupportTicketDetails
            // drops from the history just as it drops an empty reply.
            this.Reply = object.optString("Reply", null);
            this.CreationDate = object.optString("CreationDate", null);
            this.SystemUserName = object.optString("SystemUserName", null);

        } catch (JSONException ex) {
            // The failure is only logged at debug level, and the object is still created with
            // whatever fields were read before it.
            Log.d(TAG, ex.toString());
        }
    }

    /**
     * Only Reply is set; both IDs and the status ID stay 0, and every other field stays null.
     */
    public TicketHistory(String Reply) {
        this.Reply = Reply;
    }
}
