/*
 * Contains the realmGet$ and realmSet$ pairs that Realm's proxy for the customer model implements,
 * one pair per stored field, each with a matching type. Most fields are nullable Strings. The two
 * capacity counts are non-null ints.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface {
    public String realmGet$Address();
    public String realmGet$ContactName();
    public String realmGet$ContactNumber();
    public String realmGet$CustomerDisplayName();
    public String realmGet$CustomerID();
    public String realmGet$CustomerName();
    /**
     * CustomerTypeID is a String in this model, whereas the contact model has an int
     * CustomerTypeId. Moving the value between them needs parsing or formatting.
     */
    public String realmGet$CustomerTypeID();
    public Date realmGet$LastEditDate();
    public String realmGet$Location();
    /**
     * MaxNumberOfMinors and MaxNumberOfPeople are primitive ints. They always hold a number, with
     * no null to mark them as unset.
     */
    public int realmGet$MaxNumberOfMinors();
    public int realmGet$MaxNumberOfPeople();
    public String realmGet$PhotoGuid();
    public String realmGet$PrincipalID();
    /**
     * The leading underscore is part of the field name. The accessor names must keep it exactly as
     * written.
     */
    public String realmGet$_displaySelect();
    public void realmSet$Address(String value);
    public void realmSet$ContactName(String value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$CustomerDisplayName(String value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerName(String value);
    public void realmSet$CustomerTypeID(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$Location(String value);
    public void realmSet$MaxNumberOfMinors(int value);
    public void realmSet$MaxNumberOfPeople(int value);
    public void realmSet$PhotoGuid(String value);
    public void realmSet$PrincipalID(String value);
    public void realmSet$_displaySelect(String value);
}
