package com.galvanix.accesscontrol.lib.contacts;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A person to book or invite: a name, a mobile number and extra booking fields.
 */
public class Contact {

    private String mContactName;
    private String mContactNumber;
    /**
     * Extras reach toJson as strings, so numbers and booleans are sent as text. A later put with
     * the same key replaces the earlier value.
     */
    private final Map<String, Object> mExtras = new HashMap<>();

    public Contact setContactName(String contactName) {
        mContactName = contactName;
        return this;
    }

    public Contact setContactNumber(String contactNumber) {
        mContactNumber = contactNumber;
        return this;
    }

    public Contact putExtra(String key, Object value) {
        mExtras.put(key, value);
        return this;
    }

    public String getContactName() {
        return mContactName;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    /**
     * The address an invitation is shared to: the mobile number.
     */
    public String getContact() {
        return mContactNumber;
    }

    /**
     * One visitor of a group booking, in the fields of a single PIN request.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("comments", mContactName);
            json.put("cellphone", mContactNumber);
            // Extras go in after the name and number, so an extra keyed comments or cellphone
            // overwrites them.
            for (Map.Entry<String, Object> extra : mExtras.entrySet())
                json.put(extra.getKey(), String.valueOf(extra.getValue()));
        } catch (JSONException e) {
            // Do nothing ...
        }
        return json;
    }
}
