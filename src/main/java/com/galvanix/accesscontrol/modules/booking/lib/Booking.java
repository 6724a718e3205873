/*
 * Collects the details of one booking: the member and customer id, the visitor type, start and end
 * dates, extra key/value fields, the multi-use-pin flag, the share channel and the invited
 * contacts. Most setters return this so that calls can be chained. A contact-selection callback
 * can be registered and is fired through onContactsSelection. toString renders the fields one
 * "Key: value" line each, and getContactsAsJSONArray turns the contacts into a JSON array.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import android.util.Log;

import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.contacts.selectvia.ISelectContactVia;
import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class Booking {
    private static final String TAG = "Booking";
    public static final String BOOKING_MAX_NUMBER_OF_PEOPLE = "TotalAdults";
    public static final String BOOKING_MAX_NUMBER_OF_MINORS= "TotalMinors";

    public String mBookingType;
    public String mCustomerID;
    public Contact mMember;

    public Date mBookingStartDate;
    public Date mBookingEndDate;

    public List<Contact> mContacts = new ArrayList<>();
    public HashMap<String, String> mExtras = new HashMap<>();
    public Boolean mIsMultiUsePin;

    public IShareVia mShareVia;
    public ISelectContactVia.OnContactSelectionCallback mOnContactSelectionCallback;

    public String VisitorName;
    public String VisitorPhoneNumber;
    public String VisitorEmail;
    public String BookingType;

    public Booking(String customerId, Contact member) {
        mCustomerID = customerId;
        mMember = member;
    }

    @Override
    public String toString() {
        // Dates print as yyyyMMdd only, so the time is dropped. A null date makes format throw,
        // and that line is then left out.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        StringBuilder b = new StringBuilder();
        b.append("VisitorName: " + VisitorName + "\n");
        b.append("VisitorPhoneNumber: " + VisitorPhoneNumber + "\n");
        b.append("VisitorType: " + mBookingType + "\n");
        b.append("BookingType: " + BookingType + "\n");
        // Extras appear in HashMap iteration order, which need not match the order they were set.
        for (String key : mExtras.keySet()) {
            b.append(key + ": " + mExtras.get(key) + "\n");
        }
        try {
            b.append("BookingDateTime: " + simpleDateFormat.format(mBookingStartDate) + "\n");
        } catch (Exception ignore) {
        }
        try {
            b.append("BookingEndDateTime: " + simpleDateFormat.format(mBookingEndDate) + "\n");
        } catch (Exception ignore) {
        }
        // With no share channel set, the output gets "ShareVia: " without a newline, so the
        // VisitorEmail text follows on the same line.
        try {
            b.append("ShareVia: " + mShareVia.toString() + "\n");
        } catch (Exception ignore) {
            b.append("ShareVia: ");
        }
        b.append("VisitorEmail: " + VisitorEmail + "\n");
        return b.toString();
    }

    public Booking setShareVia(IShareVia shareVia) {
        mShareVia = shareVia;
        return this;
    }

    public Booking setBookingType(String value) {
        // Maps singular type names to the plural form stored in mBookingType, so "Visitor" becomes
        // "Visitors", and any other value is stored unchanged. A null value throws, because a
        // switch on a String calls hashCode.
        switch (value) {
            case "Contractor":
                mBookingType = "Contractors";
                break;
            case "Visitor":
                mBookingType = "Visitors";
                break;
            case "Pedestrian":
                mBookingType = "Pedestrians";
                break;
            default:
                mBookingType = value;
                break;
        }
        return this;
    }

    public Booking setBookingStartDate(Date value) {
        mBookingStartDate = value;
        return this;
    }

    public Booking setBookingEndDate(Date value) {
        Log.d(TAG, "End Date: " + value);
        mBookingEndDate = value;
        return this;
    }

    public Booking setExtras(String key, String value) {
        mExtras.put(key, value);
        return this;
    }

    public Booking setMultiUsePin(Boolean isMultiUsePin) {
        mIsMultiUsePin = isMultiUsePin;
        return this;
    }

    public Booking addContact(Contact contact) {
        mContacts.add(contact);
        return this;
    }

    public Booking addContacts(List<Contact> contacts) {
        mContacts.addAll(contacts);
        return this;
    }

    public Booking setOnContactSelectionListener(ISelectContactVia.OnContactSelectionCallback callback){
        mOnContactSelectionCallback = callback;
        return this;
    }

    public Booking onContactsSelection(List<Contact> contacts){
        // Returns this whether or not a callback is registered, and with none set the list is
        // ignored.
        if(mOnContactSelectionCallback!=null)
            mOnContactSelectionCallback.onContactSelection(contacts);
        return this;
    }

    /**
     * Returns the live list, so changes made by the caller alter this booking.
     */
    public List<Contact> getContacts() {
        return mContacts;
    }

    public Date getBookingStartDate() {
        return mBookingStartDate;
    }

    public Date getBookingEndDate() {
        return mBookingEndDate;
    }

    public HashMap<String, String> getExtras() {
        return mExtras;
    }

    public Contact getMember(){
        return mMember;
    }

    public String getMemberId(){
        return mCustomerID;
    }

    public boolean isMultiUsePin() {
        // Unboxes mIsMultiUsePin, so calling this before setMultiUsePin, or after passing null,
        // throws NullPointerException.
        return mIsMultiUsePin;
    }

    public String getBookingType() {
        return mBookingType;
    }

    public JSONArray getContactsAsJSONArray() {
        JSONArray contacts = new JSONArray();
        for (Contact contact : mContacts) {
            // Each contact's toJson result becomes one element, in the order the contacts were
            // added.
            contacts.put(contact.toJson());
        }
        return contacts;
    }
}
