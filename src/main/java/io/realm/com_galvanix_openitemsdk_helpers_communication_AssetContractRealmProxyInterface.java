/*
 * Lists the accessors that Realm's proxy for the asset model implements, one getter and one setter
 * per stored field, matched by name and type. Most fields are nullable Strings or Dates.
 * PurchasePrice is the one numeric field, and it is boxed. Adding or renaming a field of the model
 * means adding or renaming its pair here, with the same spelling.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface {
    public String realmGet$AssetDescription();
    public String realmGet$AssetGuid();
    public String realmGet$AssetName();
    public String realmGet$Barcode();
    public String realmGet$Condition();
    public String realmGet$ContactNumber();
    public String realmGet$CustomerID();
    public String realmGet$DisplayName();
    public Date realmGet$LastEditDate();
    public String realmGet$Location();
    public String realmGet$MajorCategory();
    public String realmGet$Make();
    public String realmGet$MinorCategory();
    public String realmGet$Model();
    /**
     * PhotoBase64 and PhotoGuid are independent nullable Strings. Setting one does not set or
     * clear the other.
     */
    public String realmGet$PhotoBase64();
    public String realmGet$PhotoGuid();
    public String realmGet$PrincipalID();
    public Date realmGet$PurchaseDate();
    /**
     * PurchasePrice is a boxed Double, so it can be null. Unboxing a null value, for example by
     * assigning it to a double or using it in arithmetic, throws NullPointerException, so callers
     * should check for null first.
     */
    public Double realmGet$PurchasePrice();
    public String realmGet$RFID();
    public String realmGet$SerialNumber();
    public String realmGet$ServiceCode();
    public String realmGet$Type();
    public String realmGet$UserDisplayName();
    public String realmGet$UserGuid();
    public String realmGet$VehicleGuid();
    public void realmSet$AssetDescription(String value);
    public void realmSet$AssetGuid(String value);
    public void realmSet$AssetName(String value);
    public void realmSet$Barcode(String value);
    public void realmSet$Condition(String value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$CustomerID(String value);
    public void realmSet$DisplayName(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$Location(String value);
    public void realmSet$MajorCategory(String value);
    public void realmSet$Make(String value);
    public void realmSet$MinorCategory(String value);
    public void realmSet$Model(String value);
    public void realmSet$PhotoBase64(String value);
    public void realmSet$PhotoGuid(String value);
    public void realmSet$PrincipalID(String value);
    public void realmSet$PurchaseDate(Date value);
    /**
     * This setter accepts null and stores it as the absence of a price, which the primitive double
     * fields elsewhere could not represent.
     */
    public void realmSet$PurchasePrice(Double value);
    public void realmSet$RFID(String value);
    public void realmSet$SerialNumber(String value);
    public void realmSet$ServiceCode(String value);
    public void realmSet$Type(String value);
    public void realmSet$UserDisplayName(String value);
    public void realmSet$UserGuid(String value);
    public void realmSet$VehicleGuid(String value);
}
