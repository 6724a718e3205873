/*
 * Builds a support contact from one JSON object, reading "Code", "Name" and "Active" each in its
 * own try block.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import org.json.JSONObject;

public class SupportContact {

    public static final String TAG = SupportContact.class.getSimpleName();

    public static final String JSON_FIELD_ACTIVE = "Active";
    public static final String JSON_FIELD_CONTACT = "Code";
    public static final String JSON_FIELD_NAME  = "Name";

    public String mContactNumber;
    public String mContactName;
    public Boolean mActive;

    /**
     * A missing or mistyped key only logs and leaves that one field null, and the later keys are
     * still read; mActive, being a Boolean, stays null rather than false when absent.
     */
    public SupportContact(JSONObject object) {
        try {
            this.mContactNumber = object.getString(JSON_FIELD_CONTACT);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        try {
            this.mContactName = object.getString(JSON_FIELD_NAME);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        try {
            this.mActive = object.getBoolean(JSON_FIELD_ACTIVE);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }
}
