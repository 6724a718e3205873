/*
 * Declares paired Realm accessors for a stored support ticket: description, reply, state and state
 * colour, contact, photo and ticket ids, query type, customer and a sync flag. Its field names are
 * in lower camel case, so the accessor names follow that spelling exactly.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface {
    public String realmGet$reply();
    public void realmSet$reply(String reply);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date creationDate);
    public String realmGet$state();
    public void realmSet$state(String state);
    public String realmGet$stateColor();
    public void realmSet$stateColor(String stateColor);
    public String realmGet$contactName();
    public void realmSet$contactName(String contactName);
    public String realmGet$photoGUID();
    public void realmSet$photoGUID(String photoGUID);
    public String realmGet$ticketGUID();
    public void realmSet$ticketGUID(String ticketGUID);
    public String realmGet$queryType();
    public void realmSet$queryType(String queryType);
    public String realmGet$customerID();
    public void realmSet$customerID(String customerID);
    /**
     * isSynced is a primitive boolean, so it is never null, and a ticket whose flag was never set
     * reads false.
     */
    public boolean realmGet$isSynced();
    public void realmSet$isSynced(boolean isSynced);
    public String realmGet$description();
    public void realmSet$description(String description);
}
