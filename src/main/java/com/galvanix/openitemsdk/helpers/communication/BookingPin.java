/*
 * Holds one visitor booking as a Realm object: the case id (the primary key), a PIN, the visitor's
 * name and phone, a status, a symptom and the booking dates. Three constructors fill it. The first
 * sets empty defaults, the second parses a server JSON object and derives the PIN from the case
 * id, and the third takes every value directly. Every public getter and setter goes through the
 * matching realmGet$/realmSet$ method, so a Realm-managed proxy subclass can override those and
 * read and write the database instead of the plain fields shown here.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingPin extends RealmObject
        implements com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface {

    /**
     * Names of persisted fields as strings; each equals the Java field it names
     * (FIELD_CREATION_DATE names BookingDateTime, for example), so renaming a field means changing
     * its constant too.
     */
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_IS_MARKED_FOR_DELETE = "isMarkedForDelete";
    public static final String FIELD_CREATION_DATE = "BookingDateTime";
    public static final String FIELD_CASE_ID = "CaseID";
    /**
     * Keys read by the JSON constructor. The visitor name comes from the "Comments" key and the
     * phone number from "Cellphone", so these keys differ from the fields they fill.
     */
    public static final String JSON_FIELD_MESSAGE = "MessageBody";
    public static final String JSON_FIELD_CREATION_DATE = "CreationDate";
    public static final String JSON_FIELD_CASE_ID = "CaseID";
    public static final String JSON_FIELD_STATUS_CODE  = "StatusCode";
    public static final String JSON_FIELD_SYMPTOM = "Symptom";
    public static final String JSON_FIELD_START_DATE = "StartDate";
    public static final String JSON_FIELD_END_DATE = "EndDate";
    public static final String JSON_FIELD_VISITORS_NAME = "Comments";
    public static final String JSON_FIELD_VISITORS_PHONE_NUMBER = "Cellphone";
    /**
     * Stored as the PIN when the case id does not split into at least two parts.
     */
    public static final String NO_PIN = "NoPin";
    public String Message;
    /**
     * CaseID is the primary key, so two bookings with the same case id map to one Realm row; the
     * no-argument constructor sets it to the empty string.
     */
    @PrimaryKey()
    public String CaseID;

    public Date BookingDateTime; // date of booking when it was created
    public Date BookingStartDateTime;
    public Date BookingEndDateTime;

    public String VisitorName;

    public String VisitorPhoneNumber;
    public String BookingPin; // PIN number

    public String Symptom;

    public String StatusCode;

    /**
     * Set to false by every constructor and changed only through setMarkedForDelete.
     */
    public boolean isMarkedForDelete;

    public BookingPin(){
        // The setters below call realmSet$ methods, which a managed proxy overrides, so the
        // proxy's object context is injected before any of them run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Creation time defaults to now; Message, Symptom and the start and end dates stay null
        // because no setter runs for them here.
        setBookingDateTime(new Date());

        setCaseID("");
        setVisitorName("");
        setVisitorPhoneNumber("");
        setBookingPin("");
        setStatusCode("");
        setMarkedForDelete(false);

    }

    public BookingPin(JSONObject dic) throws JSONException {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // CaseID must be set before the split below, since the PIN is derived from getCaseID().
        setCaseID((JSONHelper.getString(dic, JSON_FIELD_CASE_ID)));
        setBookingDateTime(JSONHelper.getDate(dic, JSON_FIELD_CREATION_DATE));
        setMessage(JSONHelper.getString(dic, JSON_FIELD_MESSAGE));

        // the PIN is the second dash-separated part of the case id
        List<String> bookingParts = StringHelper.split(getCaseID(), "-");
        // A null result or a single part falls back to NO_PIN. If the split gives
        // ["A","1234","B"], the PIN becomes "1234" and later parts are ignored.
        if (bookingParts != null && bookingParts.size() >= 2){
            setBookingPin(bookingParts.get(1));
        }else{
            setBookingPin(NO_PIN);
        }

        setStatusCode(JSONHelper.getString(dic, JSON_FIELD_STATUS_CODE));

        setVisitorName(JSONHelper.getString(dic, JSON_FIELD_VISITORS_NAME));

        setVisitorPhoneNumber(JSONHelper.getString(dic, JSON_FIELD_VISITORS_PHONE_NUMBER));

        setMarkedForDelete(false);

        // Start date, end date and symptom are optional keys; when a key is absent, its field
        // keeps its null default and JSONHelper is not called for it.
        if (dic.has(JSON_FIELD_START_DATE)) {
            setBookingStartDateTime(JSONHelper.getDate(dic, JSON_FIELD_START_DATE));
        }

        if (dic.has(JSON_FIELD_END_DATE)) {
            setBookingEndDateTime(JSONHelper.getDate(dic, JSON_FIELD_END_DATE));
        }


        // setSymptom strips "pre-book-", so the stored symptom can differ from the raw JSON text.
        if (dic.has(JSON_FIELD_SYMPTOM)) {
            setSymptom(JSONHelper.getString(dic, JSON_FIELD_SYMPTOM));
        }


    }

    /**
     * Takes every value as given, with no PIN derivation; Message stays null, and symptom must be
     * non-null because setSymptom calls replace on it.
     */
    public BookingPin(String id, String name, Date creationDate, Date startDate, Date endDate, String phoneNumber, String bookingPinNumber, String statusCode, String symptom) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCaseID(id);
        setVisitorName(name);
        setBookingDateTime(creationDate);
        setVisitorPhoneNumber(phoneNumber);
        setBookingPin(bookingPinNumber);
        setStatusCode(statusCode);
        setMarkedForDelete(false);
        setBookingStartDateTime(startDate);
        setBookingEndDateTime(endDate);
        setSymptom(symptom);
    }

    public void setCaseID(String caseID) {
        realmSet$CaseID(caseID);
    }

    public void setVisitorName(String name){
        realmSet$VisitorName(name);
    }

    public void setBookingDateTime(Date bookingTime) {
        realmSet$BookingDateTime(bookingTime);
    }

    public void setBookingStartDateTime(Date bookingTime) {
        realmSet$BookingStartDateTime(bookingTime);
    }

    public void setBookingEndDateTime(Date bookingTime) {
        realmSet$BookingEndDateTime(bookingTime);
    }

    public void setVisitorPhoneNumber(String number){
        realmSet$VisitorPhoneNumber(number);
    }

    public void setBookingPin(String bookingPinNumber){
        realmSet$BookingPin(bookingPinNumber);
    }

    public void setStatusCode(String code){realmSet$StatusCode(code);}

    public void setMarkedForDelete(boolean mark){
        realmSet$isMarkedForDelete(mark);
    }
    public void setMessage(String message){
        realmSet$Message(message);
    }

    /**
     * Removes every occurrence of "pre-book-", so "pre-book-permanent" is stored as "permanent"; a
     * null argument throws NullPointerException.
     */
    public void setSymptom(String symptom) {
        realmSet$Symptom(symptom.replace("pre-book-",""));
    }

    public String getMessage(){
        return realmGet$Message();
    }
    public String getCaseID(){
        return realmGet$CaseID();
    }

    public String getVisitorName(){
        return realmGet$VisitorName();
    }

    public String getVisitorPhoneNumber(){
        return realmGet$VisitorPhoneNumber();
    }

    public String getBookingPin(){
        return realmGet$BookingPin();
    }

    public String getStatusCode(){return realmGet$StatusCode();}

    public Date getBookingDateTime(){
        return realmGet$BookingDateTime();
    }

    public Date getBookingStartDateTime(){
        return realmGet$BookingStartDateTime();
    }

    public Date getBookingEndDateTime(){
        return realmGet$BookingEndDateTime();
    }

    /**
     * Returns the primitive flag autoboxed into a Boolean.
     */
    public Boolean getMarkedForDeletee(){return realmGet$isMarkedForDelete();}
    public String getSymptom() {  return realmGet$Symptom();  }

    /**
     * In an unmanaged object these realmGet$/realmSet$ methods just read and write the fields. A
     * Realm proxy subclass overrides them, so other code should use the public getters and setters
     * rather than the fields.
     */
    @Override
    public Date realmGet$BookingDateTime() {
        return BookingDateTime;
    }

    @Override
    public Date realmGet$BookingEndDateTime() {
        return BookingEndDateTime;
    }

    @Override
    public String realmGet$BookingPin() {
        return BookingPin;
    }

    @Override
    public Date realmGet$BookingStartDateTime() {
        return BookingStartDateTime;
    }

    @Override
    public String realmGet$CaseID() {
        return CaseID;
    }

    @Override
    public String realmGet$Message() {
        return Message;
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
    public String realmGet$VisitorName() {
        return VisitorName;
    }

    @Override
    public String realmGet$VisitorPhoneNumber() {
        return VisitorPhoneNumber;
    }

    @Override
    public boolean realmGet$isMarkedForDelete() {
        return isMarkedForDelete;
    }

    @Override
    public void realmSet$BookingDateTime(Date date) {
        BookingDateTime = date;
    }

    @Override
    public void realmSet$BookingEndDateTime(Date date) {
        BookingEndDateTime = date;
    }

    @Override
    public void realmSet$BookingPin(String pin) {
        BookingPin = pin;
    }

    @Override
    public void realmSet$BookingStartDateTime(Date date) {
        BookingStartDateTime = date;
    }

    @Override
    public void realmSet$CaseID(String caseID) {
        CaseID = caseID;
    }

    @Override
    public void realmSet$Message(String message) {
        Message = message;
    }

    @Override
    public void realmSet$StatusCode(String code) {
        StatusCode = code;
    }

    @Override
    public void realmSet$Symptom(String symptom) {
        Symptom = symptom;
    }

    @Override
    public void realmSet$VisitorName(String name) {
        VisitorName = name;
    }

    @Override
    public void realmSet$VisitorPhoneNumber(String number) {
        VisitorPhoneNumber = number;
    }

    @Override
    public void realmSet$isMarkedForDelete(boolean isMarkedForDelete) {
        this.isMarkedForDelete = isMarkedForDelete;
    }
}
