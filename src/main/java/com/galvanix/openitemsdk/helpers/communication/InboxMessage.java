/*
 * Models one inbox message as a Realm-persisted object that can also be passed between Android
 * components as a Parcelable. Messages arrive as JSON through the JSONObject constructor, which
 * maps server keys onto fields and derives messageTag from messageType via tagMessage. They are
 * rebuilt from a Parcel by the private constructor behind CREATOR, which must read values in
 * exactly the order writeToParcel writes them. The public getters and setters go through the
 * realmGet$/realmSet$ accessors at the end, which read and write the public fields directly, and
 * the link setters turn null into an empty string.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.JSONHelper;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Class for messages that are displayed in the inbox/messages view throughout the app.
 */

public class InboxMessage extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface, Parcelable {
    /**
     * Values stored in messageTag and used to filter the inbox; tagMessage assigns the general,
     * courtesy and promotions values from the message type.
     */
    public static final String TAG_GENERAL = "GENERAL";

    public static final String TAG_COURTESY = "COURTESY";
    public static final String TAG_URGENT = "URGENT";
    public static final String TAG_PROMOTIONS = "PROMOTIONS";

    public static final String DEEP_LINK_SUPPORT_TICKET = "View Ticket";

    /**
     * Each string equals the name of a field declared below, so it can name that field wherever a
     * field name is expected as text.
     */
    public static final String FIELD_MESSAGE_GUID = "messageGuid";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_BODY = "body";
    public static final String FIELD_MESSAGE_TYPE = "messageType";
    public static final String FIELD_CREATION_DATE = "creationDate";
    public static final String FIELD_IS_READ = "isRead";
    public static final String FIELD_MESSAGE_TAG = "messageTag";
    public static final String FIELD_ACTIVE = "isActive";
    public static final String FIELD_MARKED_AS_DELETED = "isMarkedAsDeleted";

    /**
     * Parcelable factory: createFromParcel delegates to the private Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<InboxMessage> CREATOR = new Creator<InboxMessage>() {
        @Override
        public InboxMessage createFromParcel(Parcel source) {
            return new InboxMessage(source);
        }

        @Override
        public InboxMessage[] newArray(int size) {
            return new InboxMessage[size];
        }
    };

    /**
     * Realm primary key, set from ContactMessageGuid in the JSON constructor; the no-arg
     * constructor starts it as an empty string.
     */
    @PrimaryKey
    public String messageGuid;
    public String subject;
    public String body;
    public String fileURL;
    public String thumbnail;
    public String messageType;
    public String responseOptions;
    public String responseOptionSelected;
    /**
     * Filter tag derived from messageType; it is null when the type is not one tagMessage
     * recognises.
     */
    public String messageTag;
    public Date creationDate;
    public Date lastModifiedDate;
    public boolean isRead;
    public boolean isActive;
    public boolean isReceived;
    /**
     * isMarkedAsDeleted is set to false by JSON parsing and is carried through parcels and the
     * full constructor as given.
     */
    public boolean isMarkedAsDeleted;
    /**
     * Link fields keep their capitalized names; setLink1Name and setLink1Url store an empty string
     * in place of null.
     */
    public String Link1Name;
    public String Link1Url;

    /**
     * Builds a message from a server JSON object; the JSONObject getters for Read, Received,
     * ResponseOptions and ResponseOptionSelected throw JSONException when a key is absent, and
     * that exception propagates to the caller.
     */
    public InboxMessage(JSONObject jsonObject) throws JSONException {
        this.setMessageGuid(JSONHelper.getString(jsonObject, "ContactMessageGuid"));
        this.setSubject(JSONHelper.getString(jsonObject, "Subject"));
        this.setBody(JSONHelper.getString(jsonObject, "Body"));
        this.setFileURL(JSONHelper.getString(jsonObject, "FileUrl"));
        this.setMessageType(JSONHelper.getString(jsonObject, "MessageType"));
        this.setThumbnail(JSONHelper.getString(jsonObject, "Thumbnail"));
        this.setCreationDate(JSONHelper.getDate(jsonObject, "CreationDate"));
        this.setLastModifiedDate(JSONHelper.getDate(jsonObject, "LastModifiedDate"));
        this.setRead(jsonObject.getBoolean("Read"));
        this.setReceived(jsonObject.getBoolean("Received"));
        this.setResponseOptions(jsonObject.getString("ResponseOptions"));
        this.setResponseOptionSelected(jsonObject.getString("ResponseOptionSelected"));
        // Must run after setMessageType above, because the tag is computed from the stored type;
        // for example MessageType "enter" becomes TAG_COURTESY.
        this.setMessageTag(this.tagMessage(getMessageType()));
        this.setMarkedAsDeleted(false);
        // JSONHelper.getBoolean is called with true as its last argument, unlike Read and
        // Received, which use the strict JSONObject getter.
        this.setActive(JSONHelper.getBoolean(jsonObject, "Active", true));
        // Link1Name and Link1Url are optional: a missing key throws inside the try and is logged
        // at debug level, and the field keeps its Java default of null because the null-to-empty
        // setter is never reached.
        try {
            this.setLink1Name(jsonObject.getString("Link1Name"));
        } catch (Exception ex) {
            Log.d("InboxMessage", "Link1Name: " + ex.toString());
        }

        try {
            this.setLink1Url(jsonObject.getString("Link1Url"));
        } catch (Exception ex) {
            Log.d("InboxMessage", "Link1Url: " + ex.toString());
        }
    }

    //Parcel Constructor
    private InboxMessage(Parcel in) {
        // Reads values in the same order writeToParcel writes them; reordering either side shifts
        // every later value into the wrong field.
        this.setMessageGuid(in.readString());
        this.setSubject(in.readString());
        this.setBody(in.readString());
        this.setFileURL(in.readString());
        this.setThumbnail(in.readString());
        this.setMessageType(in.readString());
        // Calls the Realm accessors directly, bypassing the null-to-empty conversion, so a null
        // link written to the parcel comes back as null.
        realmSet$Link1Name(in.readString());
        realmSet$Link1Url(in.readString());
        this.setResponseOptions(in.readString());
        this.setResponseOptionSelected(in.readString());
        // Each date is sent as epoch milliseconds, with -1 standing for null; the last-modified
        // value comes before the creation value.
        long tmpLastModifiedDate = in.readLong();
        this.setLastModifiedDate(tmpLastModifiedDate != -1 ? new Date(tmpLastModifiedDate) : null);
        long tmpCreationDateDate = in.readLong();
        this.setCreationDate(tmpCreationDateDate != -1 ? new Date(tmpCreationDateDate) : null);
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        this.setRead(in.readByte() != 0);
        this.setReceived(in.readByte() != 0);
        this.setMarkedAsDeleted(in.readByte() != 0);
        // The tag is restored as it was sent rather than recomputed with tagMessage.
        this.setMessageTag(in.readString());
        this.setActive(in.readByte() != 0);
    }

    //Empty Constructor for Realm
    public InboxMessage() {
        // Fills the string fields with empty strings and both dates with the current time;
        // messageTag stays null and isActive stays false because neither is set here.
        this.setMessageGuid("");
        this.setSubject("");
        this.setBody("");
        this.setFileURL("");
        this.setThumbnail("");
        this.setMessageType("");
        this.setCreationDate(new Date());
        this.setRead(false);
        this.setReceived(false);
        this.setResponseOptions("");
        this.setResponseOptionSelected("");
        this.setLastModifiedDate(new Date());
        this.setMarkedAsDeleted(false);
        this.setLink1Name("");
        this.setLink1Url("");
    }

    public InboxMessage(String messageGuid,
                        String subject,
                        String body,
                        String fileURL,
                        String thumbnail,
                        String messageType,
                        Date creationDate,
                        boolean isRead,
                        boolean isReceived,
                        String responseOptions,
                        String responseOptionSelected,
                        boolean isMarkedAsDeleted,
                        String Link1Name,
                        String Link1Url) {
        // Copies every argument as given; messageTag, lastModifiedDate and isActive are not set,
        // so they stay null, null and false, and the link setters turn null links into empty
        // strings.
        this.setMessageGuid(messageGuid);
        this.setSubject(subject);
        this.setBody(body);
        this.setFileURL(fileURL);
        this.setThumbnail(thumbnail);
        this.setMessageType(messageType);
        this.setCreationDate(creationDate);
        this.setRead(isRead);
        this.setReceived(isReceived);
        this.setResponseOptions(responseOptions);
        this.setResponseOptionSelected(responseOptionSelected);
        this.setMarkedAsDeleted(isMarkedAsDeleted);
        this.setLink1Name(Link1Name);
        this.setLink1Url(Link1Url);
    }

    /*
     * Give message types a Tag of "General", "Courtesy" or "Promotions", used to filter messages
     * in the inbox.
     * */
    private String tagMessage(String messageType) {
        // Matching ignores case and surrounding spaces, so " Promotion " maps to TAG_PROMOTIONS,
        // and any type not listed leaves the tag null.
        String tag = null;
        // messageType must not be null, since toUpperCase is called on it directly.
        switch (messageType.toUpperCase().trim()) {
            case "BULK":
            case "PANIC MEDICAL":
            case "PANIC":
            case "EMERGENCY":
            case "NEWSLETTERS":
            case "GOLF":
            case "OTP":
                tag = TAG_GENERAL;
                break;
            case "ENTER":
            case "EXIT":
                tag = TAG_COURTESY;
                break;
            case "PROMOTION":
            case "PROMOTIONS":
                tag = TAG_PROMOTIONS;
                break;
        }

        return tag;
    }

    /**
     * Getters and setters
     **/

    public void setMarkedAsDeleted(boolean markedAsDeleted) {
        // Each setter and getter below delegates to the matching realmSet$ or realmGet$ accessor,
        // so all field access from the constructors goes through one path.
        realmSet$isMarkedAsDeleted(markedAsDeleted);
    }

    public boolean isMarkedAsDeleted() {
        return realmGet$isMarkedAsDeleted();
    }

    public String getMessageGuid() {
        return realmGet$messageGuid();
    }

    public void setMessageGuid(String messageGuid) {
        realmSet$messageGuid(messageGuid);
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public String getBody() {
        return realmGet$body();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public String getFileURL() {
        return realmGet$fileURL();
    }

    public void setFileURL(String fileURL) {
        realmSet$fileURL(fileURL);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public String getMessageType() {
        return realmGet$messageType();
    }

    public void setMessageType(String messageType) {
        realmSet$messageType(messageType);
    }

    public String getResponseOptions() {
        return realmGet$responseOptions();
    }


    public void setResponseOptions(String responseOptions) {
        realmSet$responseOptions(responseOptions);
    }

    public String getResponseOptionSelected() {
        return realmGet$responseOptionSelected();
    }

    public void setResponseOptionSelected(String responseOptionSelected) {
        realmSet$responseOptionSelected(responseOptionSelected);
    }

    public String getMessageTag() {
        return realmGet$messageTag();
    }

    public void setMessageTag(String messageTag) {
        realmSet$messageTag(messageTag);
    }

    public Date getCreationDate() {
        return realmGet$creationDate();
    }

    public void setCreationDate(Date creationDate) {
        realmSet$creationDate(creationDate);
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public boolean isReceived() {
        return realmGet$isReceived();
    }

    public void setReceived(boolean received) {
        realmSet$isReceived(received);
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public Date getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public String getLink1URL() {
        return realmGet$Link1Url();
    }

    public String getLink1Name() {
        return realmGet$Link1Name();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    //Write object values to parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor: ten strings, the two dates
        // as longs, three boolean bytes, the tag string, then the active byte.
        dest.writeString(this.getMessageGuid());
        dest.writeString(this.getSubject());
        dest.writeString(this.getBody());
        dest.writeString(this.getFileURL());
        dest.writeString(this.getThumbnail());
        dest.writeString(this.getMessageType());
        dest.writeString(this.getLink1Name());
        dest.writeString(this.getLink1URL());
        dest.writeString(this.getResponseOptions());
        dest.writeString(this.getResponseOptionSelected());
        // Null dates are written as -1 so the reader can restore them as null.
        dest.writeLong(this.getLastModifiedDate() != null ? this.getLastModifiedDate().getTime() : -1);
        dest.writeLong(this.getCreationDate() != null ? this.getCreationDate().getTime() : -1);
        dest.writeByte((byte) (this.isRead() ? 1 : 0));
        dest.writeByte((byte) (this.isReceived() ? 1 : 0));
        dest.writeByte((byte) (this.isMarkedAsDeleted() ? 1 : 0));
        dest.writeString(this.getMessageTag());
        dest.writeByte((byte) (this.isActive() ? 1 : 0));
    }

    @Override
    public String toString() {
        // Covers identity, content, dates and flags; messageTag, isActive and the link fields are
        // not included.
        return "Message{" +
                "messageGuid='" + realmGet$messageGuid() + '\'' +
                ", subject='" + realmGet$subject() + '\'' +
                ", body='" + realmGet$body() + '\'' +
                ", fileURL='" + realmGet$fileURL() + '\'' +
                ", thumbnail='" + realmGet$thumbnail() + '\'' +
                ", creationDate=" + realmGet$creationDate() +
                ", isRead=" + realmGet$isRead() +
                ", isReceived=" + realmGet$isReceived() +
                ", responseOptions=" + realmGet$responseOptions() +
                ", responseOptionSelected=" + realmGet$responseOptionSelected() +
                ", lastModifiedDate='" + realmGet$lastModifiedDate() +
                ", isMarkedAsDeleted=" + realmGet$isMarkedAsDeleted() +
                '}';
    }

    public void setLink1Name(String link1Name) {
        // Stores an empty string for null, so getLink1Name never returns null for values set
        // through this method.
        if (link1Name == null){
            realmSet$Link1Name("");
        }
        else {
            realmSet$Link1Name(link1Name);
        }
    }

    public void setLink1Url(String link1Url) {
        if (link1Url == null){
            realmSet$Link1Url("");
        }
        else {
            realmSet$Link1Url(link1Url);
        }
    }

    //region Realm accessors
    public String realmGet$Link1Name() {
        // Plain field accessors that satisfy the Realm proxy interface this class implements; they
        // read and write the public fields with no conversion.
        return Link1Name;
    }

    public void realmSet$Link1Name(String value) {
        Link1Name = value;
    }

    public String realmGet$Link1Url() {
        return Link1Url;
    }

    public void realmSet$Link1Url(String value) {
        Link1Url = value;
    }

    public String realmGet$body() {
        return body;
    }

    public void realmSet$body(String value) {
        body = value;
    }

    public Date realmGet$creationDate() {
        return creationDate;
    }

    public void realmSet$creationDate(Date value) {
        creationDate = value;
    }

    public String realmGet$fileURL() {
        return fileURL;
    }

    public void realmSet$fileURL(String value) {
        fileURL = value;
    }

    public boolean realmGet$isActive() {
        return isActive;
    }

    public void realmSet$isActive(boolean value) {
        isActive = value;
    }

    public boolean realmGet$isMarkedAsDeleted() {
        return isMarkedAsDeleted;
    }

    public void realmSet$isMarkedAsDeleted(boolean value) {
        isMarkedAsDeleted = value;
    }

    public boolean realmGet$isRead() {
        return isRead;
    }

    public void realmSet$isRead(boolean value) {
        isRead = value;
    }

    public boolean realmGet$isReceived() {
        return isReceived;
    }

    public void realmSet$isReceived(boolean value) {
        isReceived = value;
    }

    public Date realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    public void realmSet$lastModifiedDate(Date value) {
        lastModifiedDate = value;
    }

    public String realmGet$messageGuid() {
        return messageGuid;
    }

    public void realmSet$messageGuid(String value) {
        messageGuid = value;
    }

    public String realmGet$messageTag() {
        return messageTag;
    }

    public void realmSet$messageTag(String value) {
        messageTag = value;
    }

    public String realmGet$messageType() {
        return messageType;
    }

    public void realmSet$messageType(String value) {
        messageType = value;
    }

    public String realmGet$responseOptionSelected() {
        return responseOptionSelected;
    }

    public void realmSet$responseOptionSelected(String value) {
        responseOptionSelected = value;
    }

    public String realmGet$responseOptions() {
        return responseOptions;
    }

    public void realmSet$responseOptions(String value) {
        responseOptions = value;
    }

    public String realmGet$subject() {
        return subject;
    }

    public void realmSet$subject(String value) {
        subject = value;
    }

    public String realmGet$thumbnail() {
        return thumbnail;
    }

    public void realmSet$thumbnail(String value) {
        thumbnail = value;
    }
    //endregion
}
