package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One state a ticket can be set to: its label and the status ID it stands for.
 */
public class TicketState {

    public static final String TAG = "TicketState";

    public String Text;
    public String Value;

    public TicketState(JSONObject object) {
        // A missing key is only logged. If Text is missing, Value is never read, so both stay
        // null.
        try {
            this.Text = object.getString("Text");
            this.Value = object.getString("Value");
        } catch (JSONException ex) {
            Log.d(TAG, ex.toString());
        }
    }
}
