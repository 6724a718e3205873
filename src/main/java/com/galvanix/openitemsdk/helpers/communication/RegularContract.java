package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Realm-stored regular visitor schedule that also acts as a contact and photo display item; the
 * photo comes from the server by URL, never from local bytes.
 */
public class RegularContract extends RealmObject implements IContactDisplayItem, IPhotoDisplayItem {

    public static final String RegularContract_Facial = "RegularContract";

    @Override
    public String _CustomerID() { return CustomerID; }

    @Override
    public String _CustomerName() { return VisitorName; }

    @Override
    public String  _toSearchString() { return VisitorName; }

    @Override
    public  String _ContactName() { return VisitorName; }

    @Override
    public String _CustomerAddress() {
        // StartDate is formatted as held, while EndDate goes through DateHelper.getDateUTC first
        // and keeps its time, so the two dates may not share a time base.
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(StartDate);
        String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(DateHelper.getDateUTC(EndDate));

        // Shown as the address line of the display item, for example "Site A\nStart 2024-01-05 End
        // 2024-02-05 17:00"; a null StartDate or EndDate makes the formatter throw.
        return CustomerDisplayName + "\nStart " + startDate + " End " + endDate;
    }

    @Override
    public String _ContactNumber() { return null; }

    @Override
    public String _ContactGuid() { return ContactGuid; }


    @Override
    public String _id() {
        // The schedule GUID is both the Realm primary key and the display item id.
        return VisitorScheduleGuid;
    }

    @Override
    public void _set_display(String _display) {
    }

    @Override
    public String _displaySelect() {
        return _display();
    }

    @Override
    public String _display() {
        return VisitorName;
    }

    @Override
    public int _Sequence() { return -100; }

    @Override
    public int compareTo(IDisplayItem plate) {
        // Every item compares as equal, so sorting keeps the incoming order.
        return 0;
    }

    @PrimaryKey
    public  String VisitorScheduleGuid;
    public  String CustomerID;
    public  String VisitorName;
    public  Date StartDate;
    public  Date EndDate;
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
    public String DateApproved;
    public String DateRejected;
    public String TotalDays;

    /**
     * Not persisted by Realm; the setter below leaves it untouched.
     */
    @Ignore
    public String ImageBase64;

    @Override
    public void setImageBase64(String base64String) {
    }

    @Override
    public String getPhotoUrl() {
        // Empty when there is no facial photo GUID; LastEditDate is appended to the query so that
        // a new edit gives a new URL.
        String url = hasImage() ? (OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + FacialTemplatePhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(LastEditDate)) : "";
        return url;
    }

    @Override
    public void setImage(byte[] image) {
    }

    @Override
    public byte[]  getImage() {
        // Always empty; callers must use getPhotoUrl for the image.
        return  new byte[]{};
    }

    @Override
    public boolean hasImage() {
        return !StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid);
    }

    public RegularContract() {

    }

    public VisitorScheduleContract toVisitorScheduleContract() {
        return convertToVisitorSchedule(this);
    }


    public static VisitorRealmContract convertToVisitorRealmContract(RegularContract regularContract) {
        VisitorRealmContract contract = new VisitorRealmContract();
        contract.HasFacialImage = !StringHelper.isNullOrEmpty(regularContract.FacialTemplatePhotoGuid);
        contract.PhotoUrl = regularContract.getPhotoUrl();
        contract.VisitorName = regularContract.VisitorName;
        contract.PersonIdentifier = regularContract.PersonIdentifier;
        contract.VisitorGuid = regularContract.VisitorGuid;
        // A regular contract never carries a blocked flag, so the converted visitor is always
        // unblocked.
        contract.Blocked = false;
        contract.ContactNumber = regularContract.ContactNumber;
        contract.Gender = regularContract.Gender;
        contract.setFacialTemplatePhotoGuid(regularContract.FacialTemplatePhotoGuid);
        return contract;
    }

    public static VisitorScheduleContract convertToVisitorSchedule(RegularContract regularContract) {
        VisitorScheduleContract visitorSchedule = new VisitorScheduleContract();
        visitorSchedule.VisitorScheduleGuid = regularContract.VisitorScheduleGuid;
        visitorSchedule.CustomerID = regularContract.CustomerID;
        visitorSchedule.VisitorName = regularContract.VisitorName;
        visitorSchedule.StartDate = regularContract.StartDate;
        visitorSchedule.EndDate = regularContract.EndDate;
        visitorSchedule.Repeat = regularContract.Repeat;
        visitorSchedule.AfterHours = regularContract.AfterHours;
        visitorSchedule.Monday = regularContract.Monday;
        visitorSchedule.Tuesday = regularContract.Tuesday;
        visitorSchedule.Wednesday = regularContract.Wednesday;
        visitorSchedule.Thursday = regularContract.Thursday;
        visitorSchedule.Friday = regularContract.Friday;
        visitorSchedule.Saturday = regularContract.Saturday;
        visitorSchedule.Sunday = regularContract.Sunday;
        visitorSchedule.MaxEntriesPerDay = regularContract.MaxEntriesPerDay;
        // Every schedule built from a regular contract is marked valid without checking dates or
        // days.
        visitorSchedule.IsValid = true;
        visitorSchedule.FacialTemplatePhotoGuid = regularContract.FacialTemplatePhotoGuid;
        visitorSchedule.PersonIdentifier = regularContract.PersonIdentifier;

        return visitorSchedule;
    }

    public VisitorContract toVisitorContract() {
        return convertToVisitorContract(this);
    }

    public static VisitorContract convertToVisitorContract(RegularContract regularContract) {

        VisitorContract visitor = new VisitorContract();
        visitor.VisitorGuid = regularContract.VisitorGuid;
        visitor.ContactNumber = regularContract.ContactNumber;
        visitor.VisitorName = regularContract.VisitorName;
        visitor.PersonIdentifier = regularContract.PersonIdentifier;
        visitor.Gender = regularContract.Gender;
        // The visitor gets exactly one schedule, built from this same contract.
        VisitorScheduleContract[] schedules = new VisitorScheduleContract[1];
        schedules[0] = convertToVisitorSchedule(regularContract);
        visitor.Schedules = schedules;

        return  visitor;
    }
}
