/*
 * Turns one JSON object into a VisitorRealmContract by copying each of four keys only when it is
 * present, so absent keys leave the contract's defaults as they are. Any exception while reading,
 * including a null rs, makes Parse return null rather than a partly filled contract.
 */
package com.galvanix.openitemsdk.helpers.communication.json;

import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;

import org.json.JSONObject;

public class JSONVisitor {

    public static final String FIELD_VISITOR_GUID = "VisitorGuid";
    public static final String FIELD_PERSON_IDENTIFIER = "PersonIdentifier";
    public static final String FIELD_VISITOR_NAME = "VisitorName";
    public static final String FIELD_FACIAL_IMAGE = "FacialImage";

    /**
     * Either returns a contract with every present key copied, or null; never a contract where
     * only some present keys were read.
     */
    public static VisitorRealmContract Parse(JSONObject rs) {

        try {

            VisitorRealmContract visitor = new VisitorRealmContract();

            if (rs.has(FIELD_VISITOR_GUID))
                visitor.realmSet$VisitorGuid(rs.getString(FIELD_VISITOR_GUID));

            if (rs.has(FIELD_PERSON_IDENTIFIER))
                visitor.realmSet$PersonIdentifier(rs.getString(FIELD_PERSON_IDENTIFIER));

            if (rs.has(FIELD_VISITOR_NAME))
                visitor.realmSet$VisitorName(rs.getString(FIELD_VISITOR_NAME));

            if (rs.has(FIELD_FACIAL_IMAGE))
                visitor.realmSet$FacialImage(rs.getString(FIELD_FACIAL_IMAGE));

            return visitor;

        } catch (Exception ex) {
            return null;
        }
    }
}
