/*
 * Carries the same XML attributes as AccessEventContract except UserGroups, as a plain object with
 * no Realm base class, no primary key or indexes, and no display or photo behavior. Simple XML
 * fills the public fields directly. Only AccessEventGuid must be present in the input.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.util.Date;

import org.simpleframework.xml.Attribute;

public class AccessEventPOCOContract {

    /**
     * Lacks required = false, so input without an AccessEventGuid attribute is rejected.
     */
    @Attribute
    public String AccessEventGuid;

    @Attribute(required = false)
    public boolean Blocked;

    @Attribute(required = false)
    public String Comments;

    @Attribute(required = false)
    public String ContactTel;

    @Attribute(required = false)
    public Date CustomerEndTime;

    @Attribute(required = false)
    public String CustomerID;

    @Attribute(required = false)
    public Date CustomerStartTime;

    @Attribute(required = false)
    public String DisplayName;

    @Attribute(required = false)
    public String DisplayNameWithUserName;

    @Attribute(required = false)
    public String EventName;

    @Attribute(required = false)
    public Date EventTime;

    @Attribute(required = false)
    public Date LastEditDate;

    /**
     * When the attribute is absent, this int, like the boolean and int fields elsewhere, keeps
     * Java's default of 0 or false.
     */
    @Attribute(required = false)
    public int NumberOfGuests;

    @Attribute(required = false)
    public String PersonIdentifier;

    @Attribute(required = false)
    public Date PrincipalEndTime;

    @Attribute(required = false)
    public String PrincipalID;

    @Attribute(required = false)
    public Date PrincipalStartTime;

    @Attribute(required = false)
    public String SerialNumber;

    @Attribute(required = false)
    public boolean Undesired;

    @Attribute(required = false)
    public String UserGuid;

    @Attribute(required = false)
    public String UserName;

    @Attribute(required = false)
    public int UserTypeID;
}
