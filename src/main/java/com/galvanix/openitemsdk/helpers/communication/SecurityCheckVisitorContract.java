/*
 * Holds one visitor record from a security check as a Realm object, and lets list code treat it as
 * an IDisplayItem. Its identity comes from the unique key, with the person identifier as the
 * fallback. Its display text comes from DisplayName, with VisitorName as the fallback, and
 * compareTo sorts on that same display text. The realmGet$/realmSet$ pairs satisfy the Realm proxy
 * interface, and on this class each one only reads or writes the field of the same name.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface;

import java.util.Date;

public class SecurityCheckVisitorContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface {
    /**
     * Realm primary key, so no two stored records may share it; _id falls back to PersonIdentifier
     * only when this is null or empty.
     */
    @PrimaryKey
    public String SecurityChecksVisitorUniqueKey;
    public String SecurityCheckID;
    public String PersonIdentifier;
    public String DisplayName;
    public String VisitorName;
    public String FacialImage;
    /**
     * Indexed by Realm so that queries filtering on this value run faster.
     */
    @Index
    public String AccessEventGuid;
    public Date CreationDate;
    public String TagBarcode;
    public String VisitorGuid;
    public String ContactNumber;
    /**
     * Boxed Booleans, so a record can hold null as well as true or false; code that unboxes these
     * must check for null first.
     */
    public Boolean Undesired;
    public Boolean Blocked;
    public Date EventTime;
    public String EventName;
    public String DocumentType;

    /**
     * Returns the unique key unless it is null or empty: for example, a key of "" with
     * PersonIdentifier "P7" yields "P7". When both are empty or null, PersonIdentifier's value is
     * returned as it is.
     */
    @Override
    public String _id() {
        if (!StringHelper.isNullOrEmpty(SecurityChecksVisitorUniqueKey))
            return SecurityChecksVisitorUniqueKey;
        else return PersonIdentifier;
    }

    /**
     * Picks DisplayName when it has text, otherwise VisitorName, which may itself be null;
     * _display and compareTo both depend on this choice.
     */
    @Override
    public String _displaySelect() {
        if (!StringHelper.isNullOrEmpty(this.DisplayName)) return this.DisplayName;
        else return this.VisitorName;
    }

    @Override
    public String _display() {
        return _displaySelect();
    }

    /**
     * Writes only DisplayName, so a non-empty value here takes over from VisitorName in
     * _displaySelect, while an empty string lets VisitorName show again.
     */
    @Override
    public void _set_display(String _display) {
        this.DisplayName = _display;
    }

    /**
     * Sorts by display text, ignoring case. If either side's text is null, items with no text
     * sort first.
     */
    @Override
    public int compareTo(IDisplayItem iDisplayItem) {
        // Trace: if this item shows "Ann" and the other's text is null, the result is 1 - 0 = 1,
        // so the null side comes first; two nulls give 0 - 0 = 0 and count as equal.
        if (_displaySelect() == null || iDisplayItem._displaySelect() == null)
            return (_displaySelect() == null ? 0 : 1) - (iDisplayItem._displaySelect() == null ? 0 : 1);
        return _displaySelect().compareToIgnoreCase(iDisplayItem._displaySelect());
    }

    /**
     * Realm proxy accessors follow; each one returns or assigns its field directly, with no checks
     * or defaults.
     */
    @Override
    public String realmGet$AccessEventGuid() {
        return AccessEventGuid;
    }

    @Override
    public Boolean realmGet$Blocked() {
        return Blocked;
    }

    @Override
    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    @Override
    public Date realmGet$CreationDate() {
        return CreationDate;
    }

    @Override
    public String realmGet$DisplayName() {
        return DisplayName;
    }

    @Override
    public String realmGet$DocumentType() {
        return DocumentType;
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
    public String realmGet$FacialImage() {
        return FacialImage;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public String realmGet$SecurityCheckID() {
        return SecurityCheckID;
    }

    @Override
    public String realmGet$SecurityChecksVisitorUniqueKey() {
        return SecurityChecksVisitorUniqueKey;
    }

    @Override
    public String realmGet$TagBarcode() {
        return TagBarcode;
    }

    @Override
    public Boolean realmGet$Undesired() {
        return Undesired;
    }

    @Override
    public String realmGet$VisitorGuid() {
        return VisitorGuid;
    }

    @Override
    public String realmGet$VisitorName() {
        return VisitorName;
    }

    @Override
    public void realmSet$AccessEventGuid(String accessEventGuid) {
        AccessEventGuid = accessEventGuid;
    }

    @Override
    public void realmSet$Blocked(Boolean blocked) {
        Blocked = blocked;
    }

    @Override
    public void realmSet$ContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    @Override
    public void realmSet$CreationDate(Date creationDate) {
        CreationDate = creationDate;
    }

    @Override
    public void realmSet$DisplayName(String displayName) {
        DisplayName = displayName;
    }

    @Override
    public void realmSet$DocumentType(String documentType) {
        DocumentType = documentType;
    }

    @Override
    public void realmSet$EventName(String eventName) {
        EventName = eventName;
    }

    @Override
    public void realmSet$EventTime(Date eventTime) {
        EventTime = eventTime;
    }

    @Override
    public void realmSet$FacialImage(String facialImage) {
        FacialImage = facialImage;
    }

    @Override
    public void realmSet$PersonIdentifier(String personIdentifier) {
        PersonIdentifier = personIdentifier;
    }

    @Override
    public void realmSet$SecurityCheckID(String securityCheckID) {
        SecurityCheckID = securityCheckID;
    }

    @Override
    public void realmSet$SecurityChecksVisitorUniqueKey(String uniqueKey) {
        SecurityChecksVisitorUniqueKey = uniqueKey;
    }

    @Override
    public void realmSet$TagBarcode(String tagBarcode) {
        TagBarcode = tagBarcode;
    }

    @Override
    public void realmSet$Undesired(Boolean undesired) {
        Undesired = undesired;
    }

    @Override
    public void realmSet$VisitorGuid(String visitorGuid) {
        VisitorGuid = visitorGuid;
    }

    @Override
    public void realmSet$VisitorName(String visitorName) {
        VisitorName = visitorName;
    }
}
