/*
 * Stores one visitor schedule as a Realm record and presents it through the contact and photo
 * display interfaces. The visitor name feeds the name, search and display strings, and the
 * customer display name plus the schedule dates form the address line. The static converters copy
 * subsets of the fields into VisitorRealmContract, VisitorScheduleContract and VisitorContract.
 * convertToVisitorContract wraps exactly one schedule built by convertToVisitorSchedule. The photo
 * URL depends on FacialTemplatePhotoGuid and LastEditDate, while the image setters do nothing and
 * getImage returns an empty array.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegularContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface, IContactDisplayItem, IPhotoDisplayItem {

    /**
     * String constant holding the class name text; it is not referenced anywhere in this class.
     */
    public static final String RegularContract_Facial = "RegularContract";

    @Override
    public String _CustomerID() { return realmGet$CustomerID(); }

    @Override
    public String _CustomerName() { return realmGet$VisitorName(); }

    @Override
    public String  _toSearchString() { return realmGet$VisitorName(); }

    @Override
    public  String _ContactName() { return realmGet$VisitorName(); }

    @Override
    public String _CustomerAddress() {
        // StartDate is formatted date-only with the device's default time zone and must be
        // non-null, since SimpleDateFormat.format throws on a null Date.
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(realmGet$StartDate());
        // EndDate first goes through DateHelper.getDateUTC and then is formatted with hours and
        // minutes, so the two dates are treated differently; EndDate must also be non-null.
        String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(DateHelper.getDateUTC(realmGet$EndDate()));

        // Gives two lines, for example "<CustomerDisplayName>" then "Start yyyy-MM-dd End
        // yyyy-MM-dd HH:mm"; a null display name shows as the text "null".
        return realmGet$CustomerDisplayName() + "\nStart " + startDate + " End " + endDate;
    }

    @Override
    public String _ContactNumber() { return null; }

    @Override
    public String _ContactGuid() { return realmGet$ContactGuid(); }


    @Override
    public String _id() {
        // The schedule GUID, which is also the Realm primary key, serves as the display item id.
        return realmGet$VisitorScheduleGuid();
    }

    @Override
    public void _set_display(String _display) {
    }

    @Override
    public String _displaySelect() {
        // Selection text is the same as the display text.
        return _display();
    }

    @Override
    public String _display() {
        return realmGet$VisitorName();
    }

    @Override
    public int _Sequence() { return -100; }

    @Override
    public int compareTo(IDisplayItem plate) {
        // Every comparison returns 0, so all items are equal to one another and a stable sort
        // keeps their input order.
        return 0;
    }

    /**
     * Realm keeps one record per VisitorScheduleGuid, and the same value is returned by _id.
     */
    @PrimaryKey
    public  String VisitorScheduleGuid;
    public  String CustomerID;
    public  String VisitorName;
    public  Date StartDate;
    public  Date EndDate;
    /**
     * Boxed Boolean and Integer fields may be null; the converters copy them unchanged without
     * unboxing.
     */
    public  Boolean Repeat;
    public  Boolean AfterHours;
    public  Boolean Monday;
    public  Boolean Tuesday;
    public  Boolean Wednesday;
    public  Boolean Thursday;
    public  Boolean Friday;
    public  Boolean Saturday;
    public  Boolean Sunday;
    public  Integer MaxEntriesPerDay;
    public  String Gender;
    public  String VehicleMake;
    public  String VehicleRegNo;
    public  String VisitorTypeName;
    public  String VisitorTypeID;
    public  String CustomerName;
    public  String CustomerDisplayName;
    public  String ContactName;
    public  String ResidentContactNumber;
    public  String ContactNumber;
    public  String Amenities;
    public  String Status;
    public  String ContactGuid;
    public  String FacialTemplatePhotoGuid;
    public  String PersonIdentifier;
    public  String VisitorGuid;
    public  Date CreationDate;

    public  String PIN;

    public  Date LastEditDate;

    public Boolean Approved;
    /**
     * Approval and rejection dates and the day total are kept as strings, not as Date or number
     * values.
     */
    public String DateApproved;
    public String DateRejected;
    public String TotalDays;

    @Ignore
    public String ImageBase64;

    @Override
    public void setImageBase64(String base64String) {
    }

    @Override
    public String getPhotoUrl() {
        // Without a photo GUID the result is an empty string; otherwise it is the base URL plus
        // the image handler path, the PhotoGuid and the formatted LastEditDate, so editing the
        // record yields a different URL.
        String url = hasImage() ? (OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$FacialTemplatePhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate())) : "";
        return url;
    }

    @Override
    public void setImage(byte[] image) {
    }

    @Override
    public byte[]  getImage() {
        // A new empty array is returned on each call, never null, because image bytes are not
        // stored on this record.
        return  new byte[]{};
    }

    @Override
    public boolean hasImage() {
        // True only when FacialTemplatePhotoGuid is neither null nor empty; the GUID does not have
        // to point at a stored image.
        return !StringHelper.isNullOrEmpty(realmGet$FacialTemplatePhotoGuid());
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public RegularContract() {

    }

    public VisitorScheduleContract toVisitorScheduleContract() {
        return convertToVisitorSchedule(this);
    }


    /**
     * HasFacialImage repeats the hasImage test, PhotoUrl is empty when there is no GUID, Blocked
     * is always false, and the photo GUID is passed through the target's setter rather than its
     * field.
     */
    public static VisitorRealmContract convertToVisitorRealmContract(RegularContract regularContract) {
        VisitorRealmContract contract = new VisitorRealmContract();
        contract.HasFacialImage = !StringHelper.isNullOrEmpty(regularContract.realmGet$FacialTemplatePhotoGuid());
        contract.PhotoUrl = regularContract.getPhotoUrl();
        contract.VisitorName = regularContract.realmGet$VisitorName();
        contract.PersonIdentifier = regularContract.realmGet$PersonIdentifier();
        contract.VisitorGuid = regularContract.realmGet$VisitorGuid();
        contract.Blocked = false;
        contract.ContactNumber = regularContract.realmGet$ContactNumber();
        contract.Gender = regularContract.realmGet$Gender();
        contract.setFacialTemplatePhotoGuid(regularContract.realmGet$FacialTemplatePhotoGuid());
        return contract;
    }

    /**
     * Copies the schedule window, repeat and after-hours flags, the weekday flags and the daily
     * entry limit. PIN, customer and contact names, vehicle, status and approval fields are not
     * carried over.
     */
    public static VisitorScheduleContract convertToVisitorSchedule(RegularContract regularContract) {
        VisitorScheduleContract visitorSchedule = new VisitorScheduleContract();
        visitorSchedule.VisitorScheduleGuid = regularContract.realmGet$VisitorScheduleGuid();
        visitorSchedule.CustomerID = regularContract.realmGet$CustomerID();
        visitorSchedule.VisitorName = regularContract.realmGet$VisitorName();
        visitorSchedule.StartDate = regularContract.realmGet$StartDate();
        visitorSchedule.EndDate = regularContract.realmGet$EndDate();
        visitorSchedule.Repeat = regularContract.realmGet$Repeat();
        visitorSchedule.AfterHours = regularContract.realmGet$AfterHours();
        visitorSchedule.Monday = regularContract.realmGet$Monday();
        visitorSchedule.Tuesday = regularContract.realmGet$Tuesday();
        visitorSchedule.Wednesday = regularContract.realmGet$Wednesday();
        visitorSchedule.Thursday = regularContract.realmGet$Thursday();
        visitorSchedule.Friday = regularContract.realmGet$Friday();
        visitorSchedule.Saturday = regularContract.realmGet$Saturday();
        visitorSchedule.Sunday = regularContract.realmGet$Sunday();
        visitorSchedule.MaxEntriesPerDay = regularContract.realmGet$MaxEntriesPerDay();
        // IsValid is set true whatever the Approved or Status values hold.
        visitorSchedule.IsValid = true;
        visitorSchedule.FacialTemplatePhotoGuid = regularContract.realmGet$FacialTemplatePhotoGuid();
        visitorSchedule.PersonIdentifier = regularContract.realmGet$PersonIdentifier();

        return visitorSchedule;
    }

    public VisitorContract toVisitorContract() {
        return convertToVisitorContract(this);
    }

    public static VisitorContract convertToVisitorContract(RegularContract regularContract) {

        // The visitor gets identity fields from this record plus a single-element Schedules array
        // built from the same record.
        VisitorContract visitor = new VisitorContract();
        visitor.VisitorGuid = regularContract.realmGet$VisitorGuid();
        visitor.ContactNumber = regularContract.realmGet$ContactNumber();
        visitor.VisitorName = regularContract.realmGet$VisitorName();
        visitor.PersonIdentifier = regularContract.realmGet$PersonIdentifier();
        visitor.Gender = regularContract.realmGet$Gender();
        VisitorScheduleContract[] schedules = new VisitorScheduleContract[1];
        schedules[0] = convertToVisitorSchedule(regularContract);
        visitor.Schedules = schedules;

        return  visitor;
    }

    //region Realm accessors
    public String realmGet$VisitorScheduleGuid() {
        // Each realmGet$/realmSet$ pair in this region reads or writes the matching public field
        // directly, and the methods above read values through these getters rather than the
        // fields.
        return VisitorScheduleGuid;
    }

    public void realmSet$VisitorScheduleGuid(String value) {
        VisitorScheduleGuid = value;
    }

    public String realmGet$PIN() {
        return PIN;
    }

    public void realmSet$PIN(String value) {
        PIN = value;
    }

    public String realmGet$VisitorGuid() {
        return VisitorGuid;
    }

    public void realmSet$VisitorGuid(String value) {
        VisitorGuid = value;
    }

    public String realmGet$FacialTemplatePhotoGuid() {
        return FacialTemplatePhotoGuid;
    }

    public void realmSet$FacialTemplatePhotoGuid(String value) {
        FacialTemplatePhotoGuid = value;
    }

    public Date realmGet$CreationDate() {
        return CreationDate;
    }

    public void realmSet$CreationDate(Date value) {
        CreationDate = value;
    }

    public Date realmGet$StartDate() {
        return StartDate;
    }

    public void realmSet$StartDate(Date value) {
        StartDate = value;
    }

    public Date realmGet$EndDate() {
        return EndDate;
    }

    public void realmSet$EndDate(Date value) {
        EndDate = value;
    }

    public Boolean realmGet$Monday() {
        return Monday;
    }

    public void realmSet$Monday(Boolean value) {
        Monday = value;
    }

    public Boolean realmGet$Tuesday() {
        return Tuesday;
    }

    public void realmSet$Tuesday(Boolean value) {
        Tuesday = value;
    }

    public Boolean realmGet$Wednesday() {
        return Wednesday;
    }

    public void realmSet$Wednesday(Boolean value) {
        Wednesday = value;
    }

    public Boolean realmGet$Thursday() {
        return Thursday;
    }

    public void realmSet$Thursday(Boolean value) {
        Thursday = value;
    }

    public Boolean realmGet$Friday() {
        return Friday;
    }

    public void realmSet$Friday(Boolean value) {
        Friday = value;
    }

    public Boolean realmGet$Saturday() {
        return Saturday;
    }

    public void realmSet$Saturday(Boolean value) {
        Saturday = value;
    }

    public Boolean realmGet$Sunday() {
        return Sunday;
    }

    public void realmSet$Sunday(Boolean value) {
        Sunday = value;
    }

    public String realmGet$CustomerID() {
        return CustomerID;
    }

    public void realmSet$CustomerID(String value) {
        CustomerID = value;
    }

    public Boolean realmGet$AfterHours() {
        return AfterHours;
    }

    public void realmSet$AfterHours(Boolean value) {
        AfterHours = value;
    }

    public Boolean realmGet$Repeat() {
        return Repeat;
    }

    public void realmSet$Repeat(Boolean value) {
        Repeat = value;
    }

    public String realmGet$VisitorName() {
        return VisitorName;
    }

    public void realmSet$VisitorName(String value) {
        VisitorName = value;
    }

    public String realmGet$CustomerName() {
        return CustomerName;
    }

    public void realmSet$CustomerName(String value) {
        CustomerName = value;
    }

    public String realmGet$Gender() {
        return Gender;
    }

    public void realmSet$Gender(String value) {
        Gender = value;
    }

    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    public void realmSet$PersonIdentifier(String value) {
        PersonIdentifier = value;
    }

    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    public void realmSet$ContactNumber(String value) {
        ContactNumber = value;
    }

    public String realmGet$CustomerDisplayName() {
        return CustomerDisplayName;
    }

    public void realmSet$CustomerDisplayName(String value) {
        CustomerDisplayName = value;
    }

    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    public String realmGet$ContactName() {
        return ContactName;
    }

    public void realmSet$ContactName(String value) {
        ContactName = value;
    }

    public String realmGet$ResidentContactNumber() {
        return ResidentContactNumber;
    }

    public void realmSet$ResidentContactNumber(String value) {
        ResidentContactNumber = value;
    }

    public String realmGet$VisitorTypeID() {
        return VisitorTypeID;
    }

    public void realmSet$VisitorTypeID(String value) {
        VisitorTypeID = value;
    }

    public Integer realmGet$MaxEntriesPerDay() {
        return MaxEntriesPerDay;
    }

    public void realmSet$MaxEntriesPerDay(Integer value) {
        MaxEntriesPerDay = value;
    }

    public Boolean realmGet$Approved() {
        return Approved;
    }

    public void realmSet$Approved(Boolean value) {
        Approved = value;
    }

    public String realmGet$VisitorTypeName() {
        return VisitorTypeName;
    }

    public void realmSet$VisitorTypeName(String value) {
        VisitorTypeName = value;
    }

    public String realmGet$ContactGuid() {
        return ContactGuid;
    }

    public void realmSet$ContactGuid(String value) {
        ContactGuid = value;
    }

    public String realmGet$VehicleRegNo() {
        return VehicleRegNo;
    }

    public void realmSet$VehicleRegNo(String value) {
        VehicleRegNo = value;
    }

    public String realmGet$VehicleMake() {
        return VehicleMake;
    }

    public void realmSet$VehicleMake(String value) {
        VehicleMake = value;
    }

    public String realmGet$Status() {
        return Status;
    }

    public void realmSet$Status(String value) {
        Status = value;
    }

    public String realmGet$Amenities() {
        return Amenities;
    }

    public void realmSet$Amenities(String value) {
        Amenities = value;
    }

    public String realmGet$TotalDays() {
        return TotalDays;
    }

    public void realmSet$TotalDays(String value) {
        TotalDays = value;
    }

    public String realmGet$DateRejected() {
        return DateRejected;
    }

    public void realmSet$DateRejected(String value) {
        DateRejected = value;
    }

    public String realmGet$DateApproved() {
        return DateApproved;
    }

    public void realmSet$DateApproved(String value) {
        DateApproved = value;
    }
    //endregion
}
