/*
 * Turns a ticket details JSON reply into a flat object. The status ID and the selectable states
 * come from the top level. The ID, status name, colour and reply history come from the nested
 * "Ticket" object. Each part has its own JSONException handler that reports to Crashlytics, so a
 * failure in one part keeps the values already read. getStates and getState then map between state
 * labels and their numeric values.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportTicketDetails {

    public static final String TAG = "SupportTicketDetails";
    public int SupportTicketID;
    public int SupportTicketStatusID;
    public String SupportTicketStatusName;
    public String SupportTicketStatusColor;
    public String CustomerID;
    public String Description;
    public String latestReply;
    public List<TicketHistory> SupportTicketHistory;
    public List<TicketState> SupportTicketStates;
    public String ContactGuid;
    public String ContactNumber;
    public String PhotoGuid;

    public SupportTicketDetails(JSONObject object) {

        try {
            if(object.has("SupportTicketStatusID")) {
                this.SupportTicketStatusID = object.getInt("SupportTicketStatusID");
            }

            // Both lists exist once this line runs, so later early returns leave them empty rather
            // than null; they stay null only if reading the status ID threw.
            this.SupportTicketStates = new ArrayList<>();
            this.SupportTicketHistory = new ArrayList<>();

            if(object.has("SupportTicketStates")) {
                try {
                    JSONArray SupportTicketStatesArray = object.getJSONArray("SupportTicketStates");
                    if (SupportTicketStatesArray != null && SupportTicketStatesArray.length() > 0) {

                        for (int firstArrayIndex = 0; firstArrayIndex < SupportTicketStatesArray.length(); firstArrayIndex++) {
                            // States keep the server's order, which is also the order getStates
                            // returns their labels in.
                            this.SupportTicketStates.add(new TicketState((JSONObject) SupportTicketStatesArray.get(firstArrayIndex)));
                        }

                    }
                } catch (JSONException ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            // Without a "Ticket" object the constructor ends here, leaving the ID 0, the status
            // name and colour null, and the history empty.
            if(!object.has("Ticket")) {
                return;
            }

            try {
                JSONObject ticketObject = object.getJSONObject("Ticket");

                if(ticketObject.has("SupportTicketID")) {
                    this.SupportTicketID = ticketObject.getInt("SupportTicketID");
                }

                if(ticketObject.has("SupportTicketStatusName")) {
                    this.SupportTicketStatusName = ticketObject.getString("SupportTicketStatusName");
                }

                if(ticketObject.has("SupportTicketStatusColor")) {
                    this.SupportTicketStatusColor = ticketObject.getString("SupportTicketStatusColor");
                }

                // The check is on the "Ticket" object, where the array is read from; if
                // it lacks the key, the history stays empty.
                if(!ticketObject.has("SupportTicketLogs"))
                    return;

                try {
                    JSONArray SupportTicketLogsArray = ticketObject.getJSONArray("SupportTicketLogs");
                    if(SupportTicketLogsArray != null && SupportTicketLogsArray.length() > 0) {
                        // Newest first; the entry at index 0 is not added
                        for(int firstArrayIndex = SupportTicketLogsArray.length() - 1; firstArrayIndex > 0; firstArrayIndex--) {
                            TicketHistory history = new TicketHistory((JSONObject) SupportTicketLogsArray.get(firstArrayIndex));

                            // Logs with a null or empty Reply are dropped. Example: logs [a, b, c]
                            // where b has no reply; indexes 2 and 1 are visited, c is kept and b
                            // dropped, giving [c].
                            if(!StringHelper.isNullOrEmpty(history.Reply)) {
                                SupportTicketHistory.add(history);
                            }
                        }
                    }
                }
                catch (JSONException ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            } catch (JSONException ex) {
                Crashlytics.getInstance().recordException(ex);
            }

        } catch (JSONException ex) {
            Log.d(TAG, ex.toString());
            Crashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Labels come back in parsed order; this throws if SupportTicketStates is null.
     */
    public List<String> getStates() {
        List<String> temp = new ArrayList<>();
        for(TicketState state: SupportTicketStates) {
            temp.add(state.Text);
        }

        return temp;
    }

    /**
     * Returns the first state whose Text equals the label, with its Value parsed as an integer;
     * e.g. {Text "Open", Value "2"} gives 2 for "Open". An unknown label, a non-numeric Value or a
     * null Text gives null instead of throwing.
     */
    public Integer getState(String state) {
        try {
            if (SupportTicketStates != null) {
                for (TicketState ticketState : SupportTicketStates) {
                    if (ticketState.Text.equals(state)) {
                        return Integer.parseInt(ticketState.Value);
                    }
                }
            }
        } catch (Exception ex) {
        }

        return null;
    }
}
