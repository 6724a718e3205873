/*
 * Lists the accessor pairs that Realm's proxy for the contact model implements, one per stored
 * field. Each realmSet$ takes the type that its realmGet$ returns. The model mixes boxed Integer
 * fields, which may be null, with a primitive int field, which may not.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface {
    public String realmGet$ContactGuid();
    public String realmGet$ContactName();
    public String realmGet$ContactNumber();
    /**
     * ContactTypeID is a boxed Integer, so it can be null. Unboxing it without a null check throws
     * NullPointerException.
     */
    public Integer realmGet$ContactTypeID();
    public String realmGet$CustomerAddress();
    public String realmGet$CustomerID();
    public String realmGet$CustomerName();
    public String realmGet$CustomerPhotoGuid();
    /**
     * CustomerTypeId is spelled with "Id" and is a primitive int. The customer model has a
     * CustomerTypeID that is a String, so the two are neither the same name nor the same type.
     */
    public int realmGet$CustomerTypeId();
    public String realmGet$EmailAddress();
    public Date realmGet$ExpiryDate();
    public String realmGet$ImageBase64();
    public Date realmGet$LastEditDate();
    public String realmGet$NPRPhotoGuid();
    public String realmGet$PersonIdentifier();
    public String realmGet$PhotoGuid();
    /**
     * Sequence is a nullable Integer as well. Comparisons or sorting on it must handle null.
     */
    public Integer realmGet$Sequence();
    public void realmSet$ContactGuid(String value);
    public void realmSet$ContactName(String value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$ContactTypeID(Integer value);
    public void realmSet$CustomerAddress(String value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerName(String value);
    public void realmSet$CustomerPhotoGuid(String value);
    public void realmSet$CustomerTypeId(int value);
    public void realmSet$EmailAddress(String value);
    public void realmSet$ExpiryDate(Date value);
    public void realmSet$ImageBase64(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$NPRPhotoGuid(String value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$PhotoGuid(String value);
    public void realmSet$Sequence(Integer value);
}
