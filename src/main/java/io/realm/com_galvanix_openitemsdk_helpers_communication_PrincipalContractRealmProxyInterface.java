/*
 * Declares paired Realm accessors for a principal's stored details: identity, registration and VAT
 * numbers, contact data, location and display colour. A Realm proxy implements each realmGet$ and
 * realmSet$ so reads and writes go to the stored object.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface {
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String PrincipalID);
    public String realmGet$PrincipalName();
    public void realmSet$PrincipalName(String PrincipalName);
    public String realmGet$Address();
    public void realmSet$Address(String Address);
    public String realmGet$RegistrationNumber();
    public void realmSet$RegistrationNumber(String RegistrationNumber);
    public String realmGet$VatNumber();
    public void realmSet$VatNumber(String VatNumber);
    public String realmGet$RegionID();
    public void realmSet$RegionID(String RegionID);
    public String realmGet$Website();
    public void realmSet$Website(String Website);
    public String realmGet$PrincipalTelNo();
    public void realmSet$PrincipalTelNo(String PrincipalTelNo);
    public String realmGet$Email();
    public void realmSet$Email(String Email);
    /**
     * Latitude and Longitude are kept as Strings, not numbers, so any numeric use needs a parse,
     * and a null or non-numeric value fails there.
     */
    public String realmGet$Latitude();
    public void realmSet$Latitude(String Latitude);
    public String realmGet$Longitude();
    public void realmSet$Longitude(String Longitude);
    public String realmGet$ContactName();
    public void realmSet$ContactName(String ContactName);
    public String realmGet$Color();
    public void realmSet$Color(String Color);
    public String realmGet$VersionNumber();
    public void realmSet$VersionNumber(String VersionNumber);
    /**
     * ClientID is a primitive int, so it can never be null; an object whose ClientID was never set
     * reads 0.
     */
    public int realmGet$ClientID();
    public void realmSet$ClientID(int ClientID);
}
