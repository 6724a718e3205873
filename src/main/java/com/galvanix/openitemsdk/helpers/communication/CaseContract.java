/*
 * Represents one visitor case as a Realm object keyed by CaseID and presents it through
 * IContactDisplayItem, so that lists can show, search and select cases. Display text is built from
 * several fields: the tail of the case id together with the comments, the membership and customer
 * names, and the start and end dates. The Symptom and Comments strings are compared against the c_
 * constants to classify permanent PINs and to decide whether a phone number must be confirmed.
 * Every read and write in the methods goes through realmGet$/realmSet$, so a managed proxy can
 * redirect it to the database.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CaseContract extends RealmObject implements IContactDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface {

    /**
     * Symptom and comment values that the classification methods below match case-insensitively
     * against whole strings.
     */
    public static final String c_prebookCollectionsDeliveries = "pre-book-CollectionsDeliveries";
    public static final String c_prebookpermanent = "pre-book-permanent";
    public static final String c_prebookpermanent__contractors_personidentifier = "pre-book-permanent-contractors-personidentifier";
    public static final String c_prebookPermanentIdentifier = "pre-book-permanent-personidentifier";
    public static final String c_PackageDelivery = "PackageDelivery";
    public static final String c_Voice_Clearance = "Voice Clearance";
    public static final String c_Voice_Clearance_Contractor = "Voice Clearance Contractor";
    public static final String c_Adhoc = "Adhoc";
    public static final String c_Supervisor = "Supervisor";
    public static final String c_NumberEntered = "Number Entered";

    /**
     * Only injects the proxy context; every field keeps its Java default (null, 0 or false) until
     * it is set through realmSet$.
     */
    public CaseContract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The PIN shown here comes from DayID, zero-padded by StringHelper, not from the case-id tail
     * that _ContactName shows.
     */
    public String getPIN(){
        return (StringHelper.padLeftZerosPIN(realmGet$DayID()));
    }

    /**
     * Details about the item
     */
    public String _details(){
        // Builds two lines: the contact line from _ContactName, then the customer name and
        // membership name joined by " - "; a null name prints as "null".
        return _ContactName() + "\n" +  String.format("%s - %s",_CustomerName(),_display());
    }

    /**
     * return description - either the Reason or the Comments
     */
    public String getDescription(){
        // Reason wins whenever it is non-empty; otherwise Comments is returned, even if it is null
        // or empty too.
        if (!StringHelper.isNullOrEmpty(realmGet$Reason()))
            return realmGet$Reason();
        else
            return realmGet$Comments();
    }

    public void setStatusCode(String statusCode){
        realmSet$StatusCode(statusCode);
    }

    /**
     * CaseID is the primary key: Realm keeps at most one row per case id, and _id() returns it as
     * the display item's identity.
     */
    @PrimaryKey

    public String CaseID;

    /**
     * DayID is the source of getPIN; this and the other int and boolean fields default to 0 and
     * false when never set.
     */
    public int DayID;
    public int CheckoutDurationMinutes;
    public String PrincipalID;
    public Date CreationDate;
    public boolean Offline;
    public String CaseNumber;
    public Date LastEditDate;
    public String StatusCode;
    public Date StartDate;
    public Date EndDate;
    public String Title;
    public String Description;
    public String Reason;

    public String MembershipNumber;
    public String MembershipName;
    public String CustomerID;
    public String CustomerName;
    public String Company;

    public String PurposeOfVisit;


    public String VehicleRegNo;
    public boolean RequireTag;


    public String Cellphone;

    public String Address;
    public String Comments;

    public String MessageBody;

    public String Symptom;

    public String PersonIdentifier;

    public String ContactGuid;
    public String Token;
    public String ExternalID;
    public String ExternalStatus;
    public String ValidationMessage;
    public String FacialPhotoDataGUID;
    public String PhotoGuid;

    /**
     * Not persisted by Realm, so it has no realmGet$/realmSet$ pair and is not saved with the
     * case.
     */
    @Ignore
    public SecurityCheckContract EntranceSecurityCheck;

    // ********************** IDisplayItem Interface *******************************************
    @Override
    public String _id() {
        return realmGet$CaseID();
    }

    @Override
    public String _displaySelect() {
        // Selection shows the same text as the list entry, which is the membership name.
        return _display();
    }

    @Override
    public String _display() {
        return realmGet$MembershipName();
    }

    @Override
    public String _CustomerID() {
        return realmGet$CustomerID();
    }

    @Override
    public String _CustomerName() {
        return realmGet$CustomerName();
    }

    @Override
    public String _toSearchString() {
        // Joins customer id, membership name, case id and comments with spaces; any null part
        // appears as the text "null", so a search for that word matches it.
        return realmGet$CustomerID() + " " + realmGet$MembershipName() + " " + realmGet$CaseID() + " " + realmGet$Comments();
    }

    /**
     * Discards the value; the displayed name is always read from MembershipName.
     */
    @Override
    public void _set_display(String value) {

    }

    @Override
    public String _ContactName() {

        // The PIN is the part after the last dash of CaseID, so "AB-12-3456" gives "PIN: 3456 "
        // followed by the comments. With no dash, lastIndexOf returns -1, the substring starts at
        // 0, and the whole id is shown.
        String r = "";

        if (!StringHelper.isNullOrEmpty(realmGet$CaseID())){
            r += "PIN: " + realmGet$CaseID().substring(realmGet$CaseID().lastIndexOf("-") + 1, realmGet$CaseID().length()) + " " + realmGet$Comments();
        } else {
            r += realmGet$Comments();
        }

        return r;
    }

    @Override
    public String _ContactNumber(){
        // The display interface gets no number from a case; callers receive null.
        return null;
    }

    @Override
    public String _CustomerAddress(){
        String r = "";

        // StartDate must be non-null, because SimpleDateFormat.format throws NullPointerException
        // on null. Only its date part is shown, while the end date goes through
        // DateHelper.getDateUTC and is shown with hours and minutes. Both formats use the default
        // locale and time zone.
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate =  realmGet$StartDate();
        r += "Start " + inFormat.format(startDate);

        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        r+= " End " + outFormat.format(DateHelper.getDateUTC(realmGet$EndDate()));

        return r;

    }

    @Override
    public String _ContactGuid() {
        return realmGet$ContactGuid();
    }

    @Override
    public int _Sequence() {
        // Every case contract reports the same fixed sequence value.
        return -100;
    }


    /**
     * Determine if this contract matches the entered visitor's phone number
     */
    public boolean sameVisitorNumber(String number){
        // A null or empty input returns false before any comparison, so an empty entry never
        // matches; the number comparison itself is left to StringHelper.equalsMobileNumbers.
        if (StringHelper.isNullOrEmpty(number)) return false;

        return StringHelper.equalsMobileNumbers(realmGet$Cellphone(), number);
    }

    /**
     * Determine if we need to prompt intercomm for a confirmed phone number.
     * This will be when the Symptom is Adhoc or Supervisor or Voice Clearance,
     * the Comments are Number Entered, or there is no cellphone
     */
    public boolean requiresContactNumberConfirmation(){

        // Each constant is on the left, so a null Symptom or Comments gives false instead of
        // throwing. Matching is on whole strings, so "Voice Clearance Contractor" does not count
        // as "Voice Clearance".
        return (c_Adhoc.equalsIgnoreCase(realmGet$Symptom()) ||
                c_Voice_Clearance.equalsIgnoreCase(realmGet$Symptom()) ||
                c_Supervisor.equalsIgnoreCase(realmGet$Symptom()) ||
                c_NumberEntered.equalsIgnoreCase(realmGet$Comments()) ||
                StringHelper.isNullOrEmpty(realmGet$Cellphone()) );

    }

    @Override
    public String toString() {
        // Uses the same text as _ContactName, so string conversion shows the PIN tail and the
        // comments.
        return _ContactName();
    }

    /**
     * Get the photo url for this contact
     */
    public String getPhotoURL(){
        // Returns "" when there is no PhotoGuid. Otherwise it combines the server base URL with
        // the photo guid and the formatted LastEditDate, so an edited record yields a different
        // URL.
        if (!StringHelper.isNullOrEmpty(realmGet$PhotoGuid())) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$PhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate());
        } else {
            return "";
        }
    }

    @Override
    public int compareTo(IDisplayItem another) {
        // Every pair compares equal, so a stable sort such as Collections.sort keeps case
        // contracts in their existing order.
        return 0;
    }

    public boolean isPermanentPin(){

        // True for any of the three permanent pre-book symptoms, ignoring case; a null symptom
        // gives false.
        return (c_prebookpermanent.equalsIgnoreCase(realmGet$Symptom()) ||
                c_prebookPermanentIdentifier.equalsIgnoreCase(realmGet$Symptom())  ||
                c_prebookpermanent__contractors_personidentifier.equalsIgnoreCase(realmGet$Symptom())
        );
    }

    public boolean isPermanentPinPersonidentifier(){

        // Checks only the two personidentifier symptoms, a subset of isPermanentPin, so any case
        // that is true here is also true there.
        return (c_prebookPermanentIdentifier.equalsIgnoreCase(realmGet$Symptom())  ||
                c_prebookpermanent__contractors_personidentifier.equalsIgnoreCase(realmGet$Symptom())
        );
    }

    /**
     * For unmanaged objects these getters are plain field reads; Realm's proxy overrides them,
     * which is why the methods above call realmGet$ rather than reading fields.
     */
    @Override
    public String realmGet$Address() {
        return Address;
    }

    @Override
    public String realmGet$CaseID() {
        return CaseID;
    }

    @Override
    public String realmGet$CaseNumber() {
        return CaseNumber;
    }

    @Override
    public String realmGet$Cellphone() {
        return Cellphone;
    }

    @Override
    public int realmGet$CheckoutDurationMinutes() {
        return CheckoutDurationMinutes;
    }

    @Override
    public String realmGet$Comments() {
        return Comments;
    }

    @Override
    public String realmGet$Company() {
        return Company;
    }

    @Override
    public String realmGet$ContactGuid() {
        return ContactGuid;
    }

    @Override
    public Date realmGet$CreationDate() {
        return CreationDate;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public String realmGet$CustomerName() {
        return CustomerName;
    }

    @Override
    public int realmGet$DayID() {
        return DayID;
    }

    @Override
    public String realmGet$Description() {
        return Description;
    }

    @Override
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public String realmGet$ExternalID() {
        return ExternalID;
    }

    @Override
    public String realmGet$ExternalStatus() {
        return ExternalStatus;
    }

    @Override
    public String realmGet$FacialPhotoDataGUID() {
        return FacialPhotoDataGUID;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public String realmGet$MembershipName() {
        return MembershipName;
    }

    @Override
    public String realmGet$MembershipNumber() {
        return MembershipNumber;
    }

    @Override
    public String realmGet$MessageBody() {
        return MessageBody;
    }

    @Override
    public boolean realmGet$Offline() {
        return Offline;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public String realmGet$PhotoGuid() {
        return PhotoGuid;
    }

    @Override
    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    @Override
    public String realmGet$PurposeOfVisit() {
        return PurposeOfVisit;
    }

    @Override
    public String realmGet$Reason() {
        return Reason;
    }

    @Override
    public boolean realmGet$RequireTag() {
        return RequireTag;
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public String realmGet$StatusCode() {
        return StatusCode;
    }

    @Override
    public String realmGet$Symptom() {
        return Symptom;
    }

    @Override
    public String realmGet$Title() {
        return Title;
    }

    @Override
    public String realmGet$Token() {
        return Token;
    }

    @Override
    public String realmGet$ValidationMessage() {
        return ValidationMessage;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return VehicleRegNo;
    }

    /**
     * Setters store the value as given, with no trimming or null check; setStatusCode is the only
     * plain-named setter and wraps one of them.
     */
    @Override
    public void realmSet$Address(String value) {
        Address = value;
    }

    @Override
    public void realmSet$CaseID(String value) {
        CaseID = value;
    }

    @Override
    public void realmSet$CaseNumber(String value) {
        CaseNumber = value;
    }

    @Override
    public void realmSet$Cellphone(String value) {
        Cellphone = value;
    }

    @Override
    public void realmSet$CheckoutDurationMinutes(int value) {
        CheckoutDurationMinutes = value;
    }

    @Override
    public void realmSet$Comments(String value) {
        Comments = value;
    }

    @Override
    public void realmSet$Company(String value) {
        Company = value;
    }

    @Override
    public void realmSet$ContactGuid(String value) {
        ContactGuid = value;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        CreationDate = value;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        CustomerID = value;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        CustomerName = value;
    }

    @Override
    public void realmSet$DayID(int value) {
        DayID = value;
    }

    @Override
    public void realmSet$Description(String value) {
        Description = value;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        EndDate = value;
    }

    @Override
    public void realmSet$ExternalID(String value) {
        ExternalID = value;
    }

    @Override
    public void realmSet$ExternalStatus(String value) {
        ExternalStatus = value;
    }

    @Override
    public void realmSet$FacialPhotoDataGUID(String value) {
        FacialPhotoDataGUID = value;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$MembershipName(String value) {
        MembershipName = value;
    }

    @Override
    public void realmSet$MembershipNumber(String value) {
        MembershipNumber = value;
    }

    @Override
    public void realmSet$MessageBody(String value) {
        MessageBody = value;
    }

    @Override
    public void realmSet$Offline(boolean value) {
        Offline = value;
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        PersonIdentifier = value;
    }

    @Override
    public void realmSet$PhotoGuid(String value) {
        PhotoGuid = value;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        PrincipalID = value;
    }

    @Override
    public void realmSet$PurposeOfVisit(String value) {
        PurposeOfVisit = value;
    }

    @Override
    public void realmSet$Reason(String value) {
        Reason = value;
    }

    @Override
    public void realmSet$RequireTag(boolean value) {
        RequireTag = value;
    }

    @Override
    public void realmSet$StartDate(Date value) {
        StartDate = value;
    }

    @Override
    public void realmSet$StatusCode(String value) {
        StatusCode = value;
    }

    @Override
    public void realmSet$Symptom(String value) {
        Symptom = value;
    }

    @Override
    public void realmSet$Title(String value) {
        Title = value;
    }

    @Override
    public void realmSet$Token(String value) {
        Token = value;
    }

    @Override
    public void realmSet$ValidationMessage(String value) {
        ValidationMessage = value;
    }

    @Override
    public void realmSet$VehicleRegNo(String value) {
        VehicleRegNo = value;
    }
}
