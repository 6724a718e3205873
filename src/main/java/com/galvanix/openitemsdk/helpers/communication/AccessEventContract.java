/*
 * Holds one access event as a Realm-stored object, filled from XML attributes through the Simple
 * XML annotations, and supplies its display text, search terms and photo URL through the
 * IPhotoDisplayItem and IDisplayItem methods. Those methods never touch the fields directly: they
 * always go through the realmGet$ and realmSet$ accessors at the bottom of the class. On a plain
 * instance, those accessors read and write the public fields. The constructor injects the Realm
 * context when the instance is a proxy and then clears the isLocalDate flag, which is the only
 * stored value not mapped to an XML attribute.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.simpleframework.xml.Attribute;

public class AccessEventContract extends RealmObject implements IPhotoDisplayItem, IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface {

    /**
     * AccessEventGuid is both the Realm primary key and the only attribute without required =
     * false, so Simple XML rejects an element that lacks it.
     */
    @PrimaryKey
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

    @Attribute(required = false)
    public int NumberOfGuests;

    /**
     * The Index annotation here, and on the two principal times and UserName below, asks Realm to
     * index the column for faster queries on it.
     */
    @Index
    @Attribute(required = false)
    public String PersonIdentifier;

    @Index
    @Attribute(required = false)
    public Date PrincipalEndTime;

    @Attribute(required = false)
    public String PrincipalID;

    @Index
    @Attribute(required = false)
    public Date PrincipalStartTime;

    @Attribute(required = false)
    public String SerialNumber;

    @Attribute(required = false)
    public boolean Undesired;

    @Attribute(required = false)
    public String UserGroups;

    @Attribute(required = false)
    public String UserGuid;

    @Attribute(required = false)
    @Index
    public String UserName;

    @Attribute(required = false)
    public int UserTypeID;

    /**
     * Returns the guest count unchanged; getHardcap builds on the same value.
     */
    public int getSoftcap() {
        return realmGet$NumberOfGuests();
    }

    /**
     * Adds two to the guest count, so NumberOfGuests 3 gives a hard cap of 5 and an absent
     * attribute (0) gives 2.
     */
    public int getHardcap() {
        return realmGet$NumberOfGuests() + 2;
    }


    /**
     * The context is injected before the realmSet$ call below, so a proxy instance already has it
     * when that setter runs; isLocalDate then starts out false for every new object.
     */
    public AccessEventContract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$isLocalDate(false);
    }

    /**
     * The identity comes from UserGuid, not from the AccessEventGuid primary key, and is null when
     * UserGuid is absent.
     */
    @Override
    public String _id() {
        return realmGet$UserGuid();
    }

    /**
     * Falls back to UserName when DisplayName is null or empty, so the result is null only if
     * UserName is null as well.
     */
    @Override
    public String _display() {
        if (!StringHelper.isNullOrEmpty(realmGet$DisplayName()))
            return realmGet$DisplayName();

        return realmGet$UserName();
    }

    /**
     * Prefers the combined name, then falls back through _display, giving the chain
     * DisplayNameWithUserName, DisplayName, UserName.
     */
    @Override
    public String _displaySelect() {
        if (!StringHelper.isNullOrEmpty(realmGet$DisplayNameWithUserName()))
            return realmGet$DisplayNameWithUserName();

        return _display();
    }

    /**
     * Only DisplayName is written, so the change shows in _displaySelect only while
     * DisplayNameWithUserName is empty.
     */
    @Override
    public void _set_display(final String s) {
        realmSet$DisplayName(s);
    }

    /**
     * No image bytes are kept on this object; hasImage reports true regardless, and the picture is
     * reached only through getPhotoUrl.
     */
    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    @Override
    public boolean hasImage() {
        return true;
    }

    @Override
    public void setImage(byte[] image) {

    }

    /**
     * Gives three entries in a fixed order: select text, UserGuid, PersonIdentifier; any of them
     * may be null.
     */
    public String[] _searchables() {
        return new String[] {
            _displaySelect(),
            _id(),
            realmGet$PersonIdentifier()
        };
    }

    @Override
    public void setImageBase64(String imageBase64) {

    }

    /**
     * The userid parameter is UserGuid when it is set; otherwise it is PersonIdentifier. For
     * UserGuid "abc", the result is the base URL followed by
     * "/Data/Image.ashx?DrawImageType=UserFacialPhoto&userid=abc&LastEditDate=" and the
     * DateHelper-formatted edit date. The base URL is read from the OpenItemData singleton on each
     * call.
     */
    @Override
    public String getPhotoUrl() {
        if (StringHelper.isNullOrEmpty(realmGet$UserGuid())) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=UserFacialPhoto&userid=" +
                    realmGet$PersonIdentifier()
                    + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate());

        } else {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=UserFacialPhoto&userid=" +
                    realmGet$UserGuid()
                    + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate());

        }
    }

    /**
     * Goes through the Realm setter so a proxy stores the flag rather than only the field.
     */
    public void setIsLocalDate(final boolean value) {
        realmSet$isLocalDate(value);
    }

    public boolean getIsLocalDate() {
        return realmGet$isLocalDate();
    }

    /**
     * Has no Attribute annotation, so XML input never sets it; it holds the false written by the
     * constructor until setIsLocalDate changes it.
     */
    private boolean isLocalDate;

    /**
     * Case-insensitive order by the select text when both sides have it, otherwise by _display();
     * a null _display() sorts before any non-null one.
     */
    @Override
    public int compareTo(final IDisplayItem o) {
        // On this side, _displaySelect is null only when both name fields are empty and UserName
        // is null; in that case the comparison moves to _display with nulls ordered first.
        if (_displaySelect() != null && o._displaySelect() != null) {
            return _displaySelect().compareToIgnoreCase(o._displaySelect());
        } else {
            return StringHelper.compareIgnoreCaseNullsFirst(_display(), o._display());
        }
    }

    /**
     * Plain getters over the public fields; every display, search and URL method above reads its
     * data through these.
     */
    @Override
    public String realmGet$AccessEventGuid() {
        return AccessEventGuid;
    }

    @Override
    public boolean realmGet$Blocked() {
        return Blocked;
    }

    @Override
    public String realmGet$Comments() {
        return Comments;
    }

    @Override
    public String realmGet$ContactTel() {
        return ContactTel;
    }

    @Override
    public Date realmGet$CustomerEndTime() {
        return CustomerEndTime;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public Date realmGet$CustomerStartTime() {
        return CustomerStartTime;
    }

    @Override
    public String realmGet$DisplayName() {
        return DisplayName;
    }

    @Override
    public String realmGet$DisplayNameWithUserName() {
        return DisplayNameWithUserName;
    }

    @Override
    public String realmGet$EventName() {
        return EventName;
    }

    @Override
    public Date realmGet$EventTime() {
        return EventTime;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public int realmGet$NumberOfGuests() {
        return NumberOfGuests;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public Date realmGet$PrincipalEndTime() {
        return PrincipalEndTime;
    }

    @Override
    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    @Override
    public Date realmGet$PrincipalStartTime() {
        return PrincipalStartTime;
    }

    @Override
    public String realmGet$SerialNumber() {
        return SerialNumber;
    }

    @Override
    public boolean realmGet$Undesired() {
        return Undesired;
    }

    @Override
    public String realmGet$UserGroups() {
        return UserGroups;
    }

    @Override
    public String realmGet$UserGuid() {
        return UserGuid;
    }

    @Override
    public String realmGet$UserName() {
        return UserName;
    }

    @Override
    public int realmGet$UserTypeID() {
        return UserTypeID;
    }

    /**
     * Plain setters over the public fields; _set_display and the constructor write through this
     * group.
     */
    @Override
    public void realmSet$AccessEventGuid(final String value) {
        AccessEventGuid = value;
    }

    @Override
    public void realmSet$Blocked(final boolean value) {
        Blocked = value;
    }

    @Override
    public void realmSet$Comments(final String value) {
        Comments = value;
    }

    @Override
    public void realmSet$ContactTel(final String value) {
        ContactTel = value;
    }

    @Override
    public void realmSet$CustomerEndTime(final Date value) {
        CustomerEndTime = value;
    }

    @Override
    public void realmSet$CustomerID(final String value) {
        CustomerID = value;
    }

    @Override
    public void realmSet$CustomerStartTime(final Date value) {
        CustomerStartTime = value;
    }

    @Override
    public void realmSet$DisplayName(final String value) {
        DisplayName = value;
    }

    @Override
    public void realmSet$DisplayNameWithUserName(final String value) {
        DisplayNameWithUserName = value;
    }

    @Override
    public void realmSet$EventName(final String value) {
        EventName = value;
    }

    @Override
    public void realmSet$EventTime(final Date value) {
        EventTime = value;
    }

    @Override
    public void realmSet$LastEditDate(final Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$NumberOfGuests(final int value) {
        NumberOfGuests = value;
    }

    @Override
    public void realmSet$PersonIdentifier(final String value) {
        PersonIdentifier = value;
    }

    @Override
    public void realmSet$PrincipalEndTime(final Date value) {
        PrincipalEndTime = value;
    }

    @Override
    public void realmSet$PrincipalID(final String value) {
        PrincipalID = value;
    }

    @Override
    public void realmSet$PrincipalStartTime(final Date value) {
        PrincipalStartTime = value;
    }

    @Override
    public void realmSet$SerialNumber(final String value) {
        SerialNumber = value;
    }

    @Override
    public void realmSet$Undesired(final boolean value) {
        Undesired = value;
    }

    @Override
    public void realmSet$UserGroups(final String value) {
        UserGroups = value;
    }

    @Override
    public void realmSet$UserGuid(final String value) {
        UserGuid = value;
    }

    @Override
    public void realmSet$UserName(final String value) {
        UserName = value;
    }

    @Override
    public void realmSet$UserTypeID(final int value) {
        UserTypeID = value;
    }

    /**
     * Accessor pair for the local-date flag, used by the constructor, setIsLocalDate and
     * getIsLocalDate.
     */
    @Override
    public boolean realmGet$isLocalDate() {
        return isLocalDate;
    }

    @Override
    public void realmSet$isLocalDate(final boolean value) {
        isLocalDate = value;
    }
}
