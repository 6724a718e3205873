/*
 * Stores one principal record in Realm, keyed by PrincipalID, and exposes it as a display item.
 * Its id is PrincipalID and both display strings are PrincipalName, all read through realmGet$
 * accessors, while _set_display writes PrincipalName through realmSet$. Each persisted field has
 * one realmGet$/realmSet$ pair that reads or writes the plain public field directly. No public
 * getters or setters exist here, so other code reads these values through the fields or the
 * realmGet$ methods.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PrincipalContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface
{
    /**
     * Realm primary key, so PrincipalID must be unique within the table.
     */
    @PrimaryKey
    public String PrincipalID;
    public String PrincipalName;
    public String Address;
    public String ContactName;
    public String Email;
    public String PrincipalTelNo;
    /**
     * Coordinates are kept as text, so callers have to parse them before any numeric use.
     */
    public String Latitude;
    public String Longitude;
    public  String RegionID;
    public  String Color;
    /**
     * A primitive int, so an unset ClientID reads as 0 rather than null.
     */
    public  int ClientID;
    public  String VersionNumber;
    public String Website;
    public String VatNumber;
    public String RegistrationNumber;

    public PrincipalContract()
    {
        // Runs only for a generated proxy subclass, giving it its Realm context before any
        // accessor is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String _id()
    {
        // Reads through realmGet$ instead of the field, so a proxy subclass can return the stored
        // value.
        return realmGet$PrincipalID();
    }

    @Override
    public String _display()
    {
        return realmGet$PrincipalName();
    }

    @Override
    public String _displaySelect()
    {
        return realmGet$PrincipalName();
    }

    @Override
    public void _set_display(String value)
    {
        // Writes through realmSet$, so on a managed object the rename goes to Realm, which accepts
        // writes only inside a write transaction.
        realmSet$PrincipalName(value);
    }

    @Override
    public int compareTo(IDisplayItem other)
    {
        // Every principal compares as equal, so sorting never reorders them; a stable sort keeps
        // them in input order.
        return 0;
    }

    /**
     * Each accessor below just returns or assigns its public field; a proxy subclass can override
     * them to reach the persisted object.
     */
    @Override
    public String realmGet$Address() {
        return Address;
    }

    @Override
    public int realmGet$ClientID() {
        return ClientID;
    }

    @Override
    public String realmGet$Color() {
        return Color;
    }

    @Override
    public String realmGet$ContactName() {
        return ContactName;
    }

    @Override
    public String realmGet$Email() {
        return Email;
    }

    @Override
    public String realmGet$Latitude() {
        return Latitude;
    }

    @Override
    public String realmGet$Longitude() {
        return Longitude;
    }

    @Override
    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    @Override
    public String realmGet$PrincipalName() {
        return PrincipalName;
    }

    @Override
    public String realmGet$PrincipalTelNo() {
        return PrincipalTelNo;
    }

    @Override
    public String realmGet$RegionID() {
        return RegionID;
    }

    @Override
    public String realmGet$RegistrationNumber() {
        return RegistrationNumber;
    }

    @Override
    public String realmGet$VatNumber() {
        return VatNumber;
    }

    @Override
    public String realmGet$VersionNumber() {
        return VersionNumber;
    }

    @Override
    public String realmGet$Website() {
        return Website;
    }

    @Override
    public void realmSet$Address(String address) {
        this.Address = address;
    }

    @Override
    public void realmSet$ClientID(int clientID) {
        this.ClientID = clientID;
    }

    @Override
    public void realmSet$Color(String color) {
        this.Color = color;
    }

    @Override
    public void realmSet$ContactName(String contactName) {
        this.ContactName = contactName;
    }

    @Override
    public void realmSet$Email(String email) {
        this.Email = email;
    }

    @Override
    public void realmSet$Latitude(String latitude) {
        this.Latitude = latitude;
    }

    @Override
    public void realmSet$Longitude(String longitude) {
        this.Longitude = longitude;
    }

    @Override
    public void realmSet$PrincipalID(String principalID) {
        this.PrincipalID = principalID;
    }

    @Override
    public void realmSet$PrincipalName(String principalName) {
        this.PrincipalName = principalName;
    }

    @Override
    public void realmSet$PrincipalTelNo(String principalTelNo) {
        this.PrincipalTelNo = principalTelNo;
    }

    @Override
    public void realmSet$RegionID(String regionID) {
        this.RegionID = regionID;
    }

    @Override
    public void realmSet$RegistrationNumber(String registrationNumber) {
        this.RegistrationNumber = registrationNumber;
    }

    @Override
    public void realmSet$VatNumber(String vatNumber) {
        this.VatNumber = vatNumber;
    }

    @Override
    public void realmSet$VersionNumber(String versionNumber) {
        this.VersionNumber = versionNumber;
    }

    @Override
    public void realmSet$Website(String website) {
        this.Website = website;
    }
}
