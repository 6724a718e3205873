/*
 * Lists the getter and setter that Realm's proxy for the firearm model implements for each stored
 * field, matched by exact name and type. The non-null primitives are the booleans Active and
 * PrivateFirearm and the int FirearmTypeID. LastFirearmStatusID and PurchasePrice are boxed and
 * may be null. Every other field is a nullable String or Date.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface {
    /**
     * Active and PrivateFirearm are primitive booleans, so they always read true or false.
     */
    public boolean realmGet$Active();
    public String realmGet$BackOfLicenseNumber();
    public String realmGet$Barcode();
    public String realmGet$Caliber();
    public String realmGet$Condition();
    public Date realmGet$CreationDate();
    public String realmGet$CustomerID();
    public String realmGet$CustomerName();
    public String realmGet$Description();
    public String realmGet$DisplayName();
    public String realmGet$FirearmGuid();
    /**
     * FirearmTypeID as an int and FirearmTypeName as a String match the field pair of the
     * firearm-type model. The name and type are held here as separate fields, and nothing here
     * keeps them in step with each other.
     */
    public int realmGet$FirearmTypeID();
    public String realmGet$FirearmTypeName();
    public Date realmGet$LastEditDate();
    /**
     * LastFirearmStatusID is a boxed Integer, so it is null when no status is stored. The
     * firearm-status model declares its FirearmStatusID as a primitive int, so comparing the two
     * must handle null before unboxing.
     */
    public Integer realmGet$LastFirearmStatusID();
    /**
     * LicenseExpiryDate and LicenseIssueDate are independent nullable Dates. No ordering between
     * them is enforced here.
     */
    public Date realmGet$LicenseExpiryDate();
    public Date realmGet$LicenseIssueDate();
    public String realmGet$LicenseNumber();
    public String realmGet$Location();
    public String realmGet$Make();
    public String realmGet$Model();
    public String realmGet$PhotoBase64();
    public String realmGet$PhotoGuid();
    public String realmGet$PrincipalID();
    public boolean realmGet$PrivateFirearm();
    public Date realmGet$PurchaseDate();
    /**
     * PurchasePrice is a boxed Double that may be null. Unboxing it into a double without a check
     * throws NullPointerException.
     */
    public Double realmGet$PurchasePrice();
    public String realmGet$RFID();
    public String realmGet$SerialNumber();
    public String realmGet$Type();
    public String realmGet$UserDisplayName();
    public void realmSet$Active(boolean value);
    public void realmSet$BackOfLicenseNumber(String value);
    public void realmSet$Barcode(String value);
    public void realmSet$Caliber(String value);
    public void realmSet$Condition(String value);
    public void realmSet$CreationDate(Date value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerName(String value);
    public void realmSet$Description(String value);
    public void realmSet$DisplayName(String value);
    public void realmSet$FirearmGuid(String value);
    public void realmSet$FirearmTypeID(int value);
    public void realmSet$FirearmTypeName(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$LastFirearmStatusID(Integer value);
    public void realmSet$LicenseExpiryDate(Date value);
    public void realmSet$LicenseIssueDate(Date value);
    public void realmSet$LicenseNumber(String value);
    public void realmSet$Location(String value);
    public void realmSet$Make(String value);
    public void realmSet$Model(String value);
    public void realmSet$PhotoBase64(String value);
    public void realmSet$PhotoGuid(String value);
    public void realmSet$PrincipalID(String value);
    public void realmSet$PrivateFirearm(boolean value);
    public void realmSet$PurchaseDate(Date value);
    public void realmSet$PurchasePrice(Double value);
    public void realmSet$RFID(String value);
    public void realmSet$SerialNumber(String value);
    public void realmSet$Type(String value);
    public void realmSet$UserDisplayName(String value);
}
