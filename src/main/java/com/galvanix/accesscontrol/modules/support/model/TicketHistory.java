package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log entry from a ticket's history.
 */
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
        // If a field is missing, parsing stops there and every later field stays null; status name
        // and color are never read.
        try {
            this.SupportTicketLogID = object.getInt("SupportTicketLogID");
            this.SupportTicketID = object.getInt("SupportTicketID");
            this.ResolutionComments = object.getString("ResolutionComments");
            this.SupervisorComments = object.getString("SupervisorComments");
            this.Reply = object.getString("Reply");
            this.CreationDate = object.getString("CreationDate");

        } catch (JSONException ex) {
            Log.d(TAG, ex.toString());
        }
    }

    /**
     * Makes an entry that holds only reply text, with every ID left at 0.
     */
    public TicketHistory(String Reply) {
        this.Reply = Reply;
    }
}
