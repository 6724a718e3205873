/*
 * Builds a VisitorTypeContract from a JSON object by reading five fields, each in its own try
 * block, so a missing or unreadable key is skipped without stopping the others.
 */
package com.galvanix.openitemsdk.helpers.communication.json;

import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;

import org.json.JSONObject;

public class JSONVisitorType {

    /**
     * Never returns null. If every read fails, including when rs is null, an empty contract is
     * returned.
     */
    public static VisitorTypeContract Parse(JSONObject rs) {

        VisitorTypeContract visitorType = new VisitorTypeContract();

        try {
            visitorType.realmSet$VisitorTypeName(rs.getString("VisitorTypeName"));
        } catch (Exception ex) {
        }

        try {
            visitorType.realmSet$VisitorTypeID(rs.getInt("VisitorTypeID"));
        } catch (Exception ex) {
        }

        try {
            visitorType.realmSet$ExternalID(rs.getString("ExternalID"));
        } catch (Exception ex) {
        }

        try {
            visitorType.realmSet$ExternalAccessID(rs.getString("ExternalAccessID"));
        } catch (Exception ex) {
        }

        try {
            visitorType.realmSet$RegularsMaxDurationDays(rs.getInt("RegularsMaxDurationDays"));
        } catch (Exception ex) {
        }

        return visitorType;
    }
}
