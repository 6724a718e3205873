/*
 * Gives the accessor pairs through which Realm's proxy for the customer-contact model reads and
 * writes its stored fields. Getter and setter of each field share its exact name and type.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface {
    /**
     * ClientID and CustomerContactID are primitive ints that never return null, while the various
     * Guid and ID strings are nullable Strings.
     */
    public int realmGet$ClientID();
    public String realmGet$ContactGuid();
    public String realmGet$ContactName();
    public Date realmGet$CreationDate();
    public String realmGet$CustomerAddress();
    public int realmGet$CustomerContactID();
    public String realmGet$CustomerID();
    public String realmGet$CustomerName();
    public String realmGet$CustomersContactGuid();
    public Date realmGet$LastEditDate();
    public String realmGet$PrincipalID();
    /**
     * Sequence is a boxed Integer, so it may be null, unlike the int ID fields above.
     */
    public Integer realmGet$Sequence();
    public void realmSet$ClientID(int value);
    public void realmSet$ContactGuid(String value);
    public void realmSet$ContactName(String value);
    public void realmSet$CreationDate(Date value);
    public void realmSet$CustomerAddress(String value);
    public void realmSet$CustomerContactID(int value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerName(String value);
    public void realmSet$CustomersContactGuid(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$PrincipalID(String value);
    public void realmSet$Sequence(Integer value);
}
