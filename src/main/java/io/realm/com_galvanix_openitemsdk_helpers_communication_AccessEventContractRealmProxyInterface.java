/*
 * Defines the accessor pairs through which Realm's proxy for the access-event model reads and
 * writes each stored field. Callers never touch the fields directly. Every realmGet$ method has a
 * realmSet$ partner with the same field name and type. Names are ordered alphabetically, with
 * capitalised names before the lowercase one.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface {
    public String realmGet$AccessEventGuid();
    /**
     * Blocked and Undesired are primitive booleans, so they always return true or false and never
     * null. NumberOfGuests and UserTypeID are likewise non-null ints.
     */
    public boolean realmGet$Blocked();
    public String realmGet$Comments();
    public String realmGet$ContactTel();
    /**
     * Times come in two parallel start and end pairs, one for customer and one for principal. Each
     * is a separate nullable Date, so nothing here forces a start to come before its end.
     */
    public Date realmGet$CustomerEndTime();
    public String realmGet$CustomerID();
    public Date realmGet$CustomerStartTime();
    public String realmGet$DisplayName();
    public String realmGet$DisplayNameWithUserName();
    public String realmGet$EventName();
    public Date realmGet$EventTime();
    public Date realmGet$LastEditDate();
    public int realmGet$NumberOfGuests();
    public String realmGet$PersonIdentifier();
    public Date realmGet$PrincipalEndTime();
    public String realmGet$PrincipalID();
    public Date realmGet$PrincipalStartTime();
    public String realmGet$SerialNumber();
    public boolean realmGet$Undesired();
    public String realmGet$UserGroups();
    public String realmGet$UserGuid();
    public String realmGet$UserName();
    public int realmGet$UserTypeID();
    /**
     * isLocalDate is the only name that starts in lowercase, which is why it sorts after all the
     * capitalised names. Its accessors keep that casing exactly.
     */
    public boolean realmGet$isLocalDate();
    public void realmSet$AccessEventGuid(String value);
    public void realmSet$Blocked(boolean value);
    public void realmSet$Comments(String value);
    public void realmSet$ContactTel(String value);
    public void realmSet$CustomerEndTime(Date value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerStartTime(Date value);
    public void realmSet$DisplayName(String value);
    public void realmSet$DisplayNameWithUserName(String value);
    public void realmSet$EventName(String value);
    public void realmSet$EventTime(Date value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$NumberOfGuests(int value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$PrincipalEndTime(Date value);
    public void realmSet$PrincipalID(String value);
    public void realmSet$PrincipalStartTime(Date value);
    public void realmSet$SerialNumber(String value);
    public void realmSet$Undesired(boolean value);
    public void realmSet$UserGroups(String value);
    public void realmSet$UserGuid(String value);
    public void realmSet$UserName(String value);
    public void realmSet$UserTypeID(int value);
    public void realmSet$isLocalDate(boolean value);
}
