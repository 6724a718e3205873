/*
 * Holds one visitor's access schedule as a Realm-stored record and lets lists show it through the
 * IDisplayItem methods. The fields describe the visitor, the customer they belong to, the allowed
 * weekdays, a date range, a daily entry cap and a PIN or face-photo reference. Each public field
 * has a realmGet$/realmSet$ pair from the Realm proxy interface. Here those methods only read or
 * write the field, but Realm's proxy subclass overrides them to reach the database once the object
 * is managed. That is why the other methods read through realmGet$ rather than the fields.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class VisitorScheduleContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface {
    /**
     * Being static, this is not stored as a Realm column; it is a name constant for callers, and
     * nothing in this class reads it.
     */
    public static final String c_TableName = "VisitorSchedules";
    /**
     * Primary key: Realm keeps at most one stored schedule per value, and _id() returns it as the
     * item's identity.
     */
    @PrimaryKey
    public String VisitorScheduleGuid;
    public String CustomerID;
    public String CustomerName;
    public String ReferenceNumber;
    /**
     * IsValid and ValidationMessage are stored exactly as given; no method here derives them from
     * the other fields.
     */
    public boolean IsValid;
    public String ValidationMessage;
    /**
     * One flag per weekday, each independent of the others, so any mix can be stored, including
     * none set.
     */
    public boolean Monday;
    public boolean Tuesday;
    public boolean Wednesday;
    public boolean Thursday;
    public boolean Friday;
    public boolean Saturday;
    public boolean Sunday;
    public boolean AfterHours;
    public Date StartDate;
    public Date EndDate;
    /**
     * A plain int with no range check here, so zero or negative values are kept as given.
     */
    public int MaxEntriesPerDay;
    public boolean Repeat;
    public String VisitorName;
    public String VehicleRegNo;
    public String PurposeOfVisit;
    public String PIN;
    public String FacialTemplatePhotoGuid;
    public String CustomerDisplayName;
    public String PersonIdentifier;
    /**
     * A boxed Boolean, unlike the other flags, so besides true and false it can also be null as a
     * third state.
     */
    public Boolean Biometric;

    public VisitorScheduleContract(){
        // Realm proxies need their object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Identity for IDisplayItem, read through the accessor so that a managed object returns its
     * stored key.
     */
    @Override
    public String _id() {
        return realmGet$VisitorScheduleGuid();
    }

    /**
     * Selection text is the raw CustomerID, while _display() gives the friendlier name.
     */
    @Override
    public String _displaySelect() {
        return realmGet$CustomerID();
    }

    /**
     * Display text falls back through three fields; see _getCustomerDisplayName.
     */
    @Override
    public String _display() {
        return _getCustomerDisplayName();
    }

    /**
     * Returns 0 for every argument, so all schedules compare as equal to one another.
     */
    @Override
    public int compareTo(IDisplayItem comparestu) {
        return 0;
    }

    @Override
    public void _set_display(String txt) {

    }

    /**
     * Picks the first of CustomerDisplayName and CustomerName that StringHelper.isNullOrEmpty does
     * not flag, and otherwise falls back to CustomerID. CustomerID is returned unchecked, so it
     * may be null or empty. Example: a display name of "" and a name of "Acme" give "Acme"; if
     * both are null, the result is CustomerID.
     */
    private String _getCustomerDisplayName(){
        return (StringHelper.isNullOrEmpty(realmGet$CustomerDisplayName())) ? ((StringHelper.isNullOrEmpty(realmGet$CustomerName())) ? realmGet$CustomerID() : realmGet$CustomerName()) : realmGet$CustomerDisplayName();
    }

    @Override
    public String realmGet$VisitorScheduleGuid() {
        return VisitorScheduleGuid;
    }

    @Override
    public void realmSet$VisitorScheduleGuid(String value) {
        VisitorScheduleGuid = value;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        CustomerID = value;
    }

    @Override
    public String realmGet$CustomerName() {
        return CustomerName;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        CustomerName = value;
    }

    @Override
    public String realmGet$ReferenceNumber() {
        return ReferenceNumber;
    }

    @Override
    public void realmSet$ReferenceNumber(String value) {
        ReferenceNumber = value;
    }

    @Override
    public boolean realmGet$IsValid() {
        return IsValid;
    }

    @Override
    public void realmSet$IsValid(boolean value) {
        IsValid = value;
    }

    @Override
    public String realmGet$ValidationMessage() {
        return ValidationMessage;
    }

    @Override
    public void realmSet$ValidationMessage(String value) {
        ValidationMessage = value;
    }

    @Override
    public boolean realmGet$Monday() {
        return Monday;
    }

    @Override
    public void realmSet$Monday(boolean value) {
        Monday = value;
    }

    @Override
    public boolean realmGet$Tuesday() {
        return Tuesday;
    }

    @Override
    public void realmSet$Tuesday(boolean value) {
        Tuesday = value;
    }

    @Override
    public boolean realmGet$Wednesday() {
        return Wednesday;
    }

    @Override
    public void realmSet$Wednesday(boolean value) {
        Wednesday = value;
    }

    @Override
    public boolean realmGet$Thursday() {
        return Thursday;
    }

    @Override
    public void realmSet$Thursday(boolean value) {
        Thursday = value;
    }

    @Override
    public boolean realmGet$Friday() {
        return Friday;
    }

    @Override
    public void realmSet$Friday(boolean value) {
        Friday = value;
    }

    @Override
    public boolean realmGet$Saturday() {
        return Saturday;
    }

    @Override
    public void realmSet$Saturday(boolean value) {
        Saturday = value;
    }

    @Override
    public boolean realmGet$Sunday() {
        return Sunday;
    }

    @Override
    public void realmSet$Sunday(boolean value) {
        Sunday = value;
    }

    @Override
    public boolean realmGet$AfterHours() {
        return AfterHours;
    }

    @Override
    public void realmSet$AfterHours(boolean value) {
        AfterHours = value;
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public void realmSet$StartDate(Date value) {
        StartDate = value;
    }

    @Override
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        EndDate = value;
    }

    @Override
    public int realmGet$MaxEntriesPerDay() {
        return MaxEntriesPerDay;
    }

    @Override
    public void realmSet$MaxEntriesPerDay(int value) {
        MaxEntriesPerDay = value;
    }

    @Override
    public boolean realmGet$Repeat() {
        return Repeat;
    }

    @Override
    public void realmSet$Repeat(boolean value) {
        Repeat = value;
    }

    @Override
    public String realmGet$VisitorName() {
        return VisitorName;
    }

    @Override
    public void realmSet$VisitorName(String value) {
        VisitorName = value;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return VehicleRegNo;
    }

    @Override
    public void realmSet$VehicleRegNo(String value) {
        VehicleRegNo = value;
    }

    @Override
    public String realmGet$PurposeOfVisit() {
        return PurposeOfVisit;
    }

    @Override
    public void realmSet$PurposeOfVisit(String value) {
        PurposeOfVisit = value;
    }

    @Override
    public String realmGet$PIN() {
        return PIN;
    }

    @Override
    public void realmSet$PIN(String value) {
        PIN = value;
    }

    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        return FacialTemplatePhotoGuid;
    }

    @Override
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        FacialTemplatePhotoGuid = value;
    }

    @Override
    public String realmGet$CustomerDisplayName() {
        return CustomerDisplayName;
    }

    @Override
    public void realmSet$CustomerDisplayName(String value) {
        CustomerDisplayName = value;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        PersonIdentifier = value;
    }

    /**
     * Returns the boxed value, which may be null; unboxing a null into a boolean throws a
     * NullPointerException.
     */
    @Override
    public Boolean realmGet$Biometric() {
        return Biometric;
    }

    @Override
    public void realmSet$Biometric(Boolean value) {
        Biometric = value;
    }

}
