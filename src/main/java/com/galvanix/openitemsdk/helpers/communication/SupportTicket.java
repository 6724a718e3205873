/*
 * Models a support ticket kept in Realm. A ticket can be built empty, from four values, or from a
 * JSON object whose keys are the JSON_ constants. The public setters and getters wrap the
 * realmGet$/realmSet$ accessors, which only read and write fields, while setCreationDate and
 * getReply add null handling. asHashMap turns the ticket back into key/value pairs, looking up the
 * ticket type code in a LookupItemContract stored in the supplied Realm.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportTicket extends RealmObject
        implements com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface {

    /**
     * Each string equals the name of a Java field below, so it can be used where a field must be
     * named as text, such as in Realm query filters.
     */
    public static String FIELD_TICKET_GUID = "ticketGUID";
    public static String FIELD_QUERY_TYPE = "queryType";
    public static String FIELD_TICKET_DESCRIPTION = "description";
    public static String FIELD_CREATION_DATE = "creationDate";
    public static String FIELD_CONTACT_NAME = "contactName";

    /**
     * Keys read from the JSON source in the JSON constructor; SupportTicketTypeCode and Comments
     * are also the keys that asHashMap writes.
     */
    private static String JSON_SUPPORT_TICKET_ID = "SupportTicketID";
    private static String JSON_CREATION_DATE = "CreationDate";
    private static String JSON_CUSTOMER_ID = "CustomerID";
    private static String JSON_QUERY_TYPE = "SupportTicketTypeCode";
    private static String JSON_SUPPORT_TICKET_STATUS_NAME = "SupportTicketStatusName";
    private static String JSON_SUPPORT_TICKET_STATUS_COLOR = "SupportTicketStatusColor";
    private static String JSON_QUERY_DESCRIPTION = "Comments";
    /**
     * The PhotoGuid value is stored in photoGUID through setAttachmentGUID.
     */
    private static String JSON_TICKET_ATTACHMENTS = "PhotoGuid";
    private static String JSON_REPLY = "Reply";
    private static String JSON_CONTACT_NAME = "ContactName";

    /**
     * Realm primary key, unique among stored tickets; the default constructor leaves it as an
     * empty string.
     */
    @PrimaryKey
    private String ticketGUID;
    private String state;
    private String queryType;
    private String photoGUID;
    private String description;
    private Date creationDate;
    private String contactName;
    private String reply;
    private boolean isSynced;
    private String stateColor;
    private String customerID;

    /**
     * Fills every string field with "" except photoGUID, which is null, and stateColor, which is
     * not assigned and so is also null; it stamps the current time and marks the ticket as
     * unsynced.
     */
    public SupportTicket() {
        super();
        realmSet$photoGUID(null);
        setTicketGUID("");
        setQueryType("");
        setDescription("");
        setCreationDate(new Date());
        setSynced(false);
        setState("");
        setReply("");
        setContactName("");
        setCustomerID("");
    }


    /**
     * Sets only the four given values, so state, reply, contactName, customerID and stateColor
     * stay null and isSynced stays false; a null date becomes the current time through
     * setCreationDate.
     */
    public SupportTicket(String p_ticketGUID, String p_query, String p_description, Date p_date) {
        super();
        realmSet$photoGUID(null);
        setTicketGUID(p_ticketGUID);
        setQueryType(p_query);
        setDescription(p_description);
        setCreationDate(p_date);
    }

    /**
     * Fields are read in order; if a JSONException is thrown, it is logged, the fields read before
     * it stay set, and the later ones keep their Java defaults, so creationDate can even be null
     * when one of the first two reads fails.
     */
    public SupportTicket(JSONObject p_source) {
        super();
        realmSet$photoGUID(null);
        try {
            setTicketGUID(JSONHelper.getString(p_source, JSON_SUPPORT_TICKET_ID));
            setState(JSONHelper.getString(p_source, JSON_SUPPORT_TICKET_STATUS_NAME));
            setCreationDate(JSONHelper.getDate(p_source, JSON_CREATION_DATE));
            setQueryType(JSONHelper.getString(p_source, JSON_QUERY_TYPE));
            setStateColor(JSONHelper.getString(p_source, JSON_SUPPORT_TICKET_STATUS_COLOR));
            setDescription(JSONHelper.getString(p_source, JSON_QUERY_DESCRIPTION));
            setAttachmentGUID(JSONHelper.getString(p_source, JSON_TICKET_ATTACHMENTS));
            setReply(JSONHelper.getString(p_source, JSON_REPLY));
            setContactName(JSONHelper.getString(p_source, JSON_CONTACT_NAME));
            setCustomerID(JSONHelper.getString(p_source, JSON_CUSTOMER_ID));
        } catch (JSONException e) {
            Log.e("SupportTicket", e.toString());
        }

    }

    public void setCustomerID(String customerID) {
        realmSet$customerID(customerID);
    }

    public String getCustomerID() {
        return realmGet$customerID();
    }

    public void setContactName(String contactName) {
        this.realmSet$contactName(contactName);
    }

    public void setTicketGUID(String p_ticketGUID) {
        realmSet$ticketGUID(p_ticketGUID);
    }

    public void setReply(String p_reply) {
        this.realmSet$reply(p_reply);
    }

    public void setQueryType(String p_queryType) {
        realmSet$queryType(p_queryType);
    }

    public void setDescription(String p_description) {
        realmSet$description(p_description);
    }

    /**
     * Replaces null with the current time, so no value set through this method is null; a null
     * date read from JSON shows up as the moment of parsing.
     */
    public void setCreationDate(Date p_creationDate) {
        if (p_creationDate == null) {
            realmSet$creationDate(new Date());
        } else {
            realmSet$creationDate(p_creationDate);
        }
    }

    public void setState(String p_state) {
        realmSet$state(p_state);
    }

    public void setStateColor(String p_color) {
        this.realmSet$stateColor(p_color);
    }

    public void setSynced(boolean p_isSynced) {
        this.realmSet$isSynced(p_isSynced);
    }

    public void setAttachmentGUID(String attachment) {
        this.realmSet$photoGUID(attachment);
    }

    public String getDescription() {
        return this.realmGet$description();
    }

    public String getTicketGUID() {
        return this.realmGet$ticketGUID();
    }

    public String getQueryType() {
        return this.realmGet$queryType();
    }

    public String getState() {
        return this.realmGet$state();
    }

    public String getStateColor() {
        return this.realmGet$stateColor();
    }

    public Date getCreationDate() {
        return realmGet$creationDate();
    }

    public String getPhotoGUID() {
        return this.realmGet$photoGUID();
    }

    public String getContactName() {
        return realmGet$contactName();
    }

    /**
     * Adds the type code only when an open Realm is given: it finds the first LookupItemContract
     * whose Name equals queryType in group SupportTicketTypes and stores its Code. With a null or
     * closed Realm, or no match, that key is left out. Comments is always present, even when the
     * description is null. Example: queryType "Billing" matching an item with Code "BIL" gives
     * {SupportTicketTypeCode=BIL, Comments=description}.
     */
    public HashMap<String, String> asHashMap(Realm p_realm) {
        HashMap<String, String> output = new HashMap<>();

        if (p_realm != null && !p_realm.isClosed()) {
            LookupItemContract item = p_realm.where(LookupItemContract.class)
                .equalTo("Name", getQueryType())
                .and()
                .equalTo("GroupName", "SupportTicketTypes")
                .findFirst();

            if (item != null) {
                output.put(JSON_QUERY_TYPE, item.realmGet$Code());
            }
        }

        output.put(JSON_QUERY_DESCRIPTION, getDescription());
        return output;
    }

    /**
     * Never returns null: a null or empty reply both come back as "", unlike realmGet$reply, which
     * returns the raw field.
     */
    public String getReply() {
        return StringHelper.isNullOrEmpty(realmGet$reply()) ? "" : realmGet$reply();
    }

    /**
     * Realm proxy accessors; each one reads or writes its field with no defaulting, so these skip
     * the null handling in setCreationDate and getReply.
     */
    @Override
    public String realmGet$contactName() {
        return contactName;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public String realmGet$customerID() {
        return customerID;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public String realmGet$photoGUID() {
        return photoGUID;
    }

    @Override
    public String realmGet$queryType() {
        return queryType;
    }

    @Override
    public String realmGet$reply() {
        return reply;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$stateColor() {
        return stateColor;
    }

    @Override
    public String realmGet$ticketGUID() {
        return ticketGUID;
    }

    @Override
    public void realmSet$contactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$customerID(String customerID) {
        this.customerID = customerID;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$isSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    @Override
    public void realmSet$photoGUID(String photoGUID) {
        this.photoGUID = photoGUID;
    }

    @Override
    public void realmSet$queryType(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public void realmSet$reply(String reply) {
        this.reply = reply;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$stateColor(String stateColor) {
        this.stateColor = stateColor;
    }

    @Override
    public void realmSet$ticketGUID(String ticketGUID) {
        this.ticketGUID = ticketGUID;
    }
}
