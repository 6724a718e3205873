package com.galvanix.openitemsdk.helpers.communication;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.JSONHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Class for messages that are displayed in the inbox/messages view throughout the app.
 */

public class InboxMessage extends RealmObject implements Parcelable {
    public static final String TAG_GENERAL = "GENERAL";

    public static final String TAG_COURTESY = "COURTESY";
    public static final String TAG_URGENT = "URGENT";
    public static final String TAG_PROMOTIONS = "PROMOTIONS";

    public static final String DEEP_LINK_SUPPORT_TICKET = "View Ticket";

    public static final String FIELD_MESSAGE_GUID = "messageGuid";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_BODY = "body";
    public static final String FIELD_MESSAGE_TYPE = "messageType";
    public static final String FIELD_CREATION_DATE = "creationDate";
    public static final String FIELD_IS_READ = "isRead";
    public static final String FIELD_MESSAGE_TAG = "messageTag";
    public static final String FIELD_ACTIVE = "isActive";
    public static final String FIELD_MARKED_AS_DELETED = "isMarkedAsDeleted";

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
     * Realm primary key. The no-arg constructor sets it to the empty string, so unpopulated
     * instances all share one key.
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
    public String messageTag;
    public Date creationDate;
    public Date lastModifiedDate;
    public boolean isRead;
    public boolean isActive;
    public boolean isReceived;
    public boolean isMarkedAsDeleted;
    public String Link1Name;
    public String Link1Url;

    /**
     * Read, Received, ResponseOptions and ResponseOptionSelected use the strict JSONObject
     * getters, so a missing key throws JSONException and no message is built. The link fields are
     * caught and logged instead, and Active defaults to true.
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
        // Must run after setMessageType, because tagMessage reads the type back through
        // getMessageType.
        this.setMessageTag(this.tagMessage(getMessageType()));
        this.setMarkedAsDeleted(false);
        this.setActive(JSONHelper.getBoolean(jsonObject, "Active", true));
        // A missing or non-string link key only logs. The field then keeps its Java default
        // (null), since its setter is never reached.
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
        this.setMessageGuid(in.readString());
        this.setSubject(in.readString());
        this.setBody(in.readString());
        this.setFileURL(in.readString());
        this.setThumbnail(in.readString());
        this.setMessageType(in.readString());
        this.Link1Name = in.readString();
        this.Link1Url = in.readString();
        this.setResponseOptions(in.readString());
        this.setResponseOptionSelected(in.readString());
        long tmpLastModifiedDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date, so a real date at exactly -1 ms
        // would read back as null.
        this.setLastModifiedDate(tmpLastModifiedDate != -1 ? new Date(tmpLastModifiedDate) : null);
        long tmpCreationDateDate = in.readLong();
        this.setCreationDate(tmpCreationDateDate != -1 ? new Date(tmpCreationDateDate) : null);
        this.setRead(in.readByte() != 0);
        this.setReceived(in.readByte() != 0);
        this.setMarkedAsDeleted(in.readByte() != 0);
    }

    //Empty Constructor for Realm
    public InboxMessage() {
        this.setMessageGuid("");
        this.setSubject("");
        this.setBody("");
        this.setFileURL("");
        this.setThumbnail("");
        this.setMessageType("");
        // Both dates default to construction time, not null.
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

    /**
     * messageTag, isActive and lastModifiedDate are not set here. null link values become ""
     * through their setters.
     */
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
        String tag = null;
        // Matching ignores case and surrounding whitespace, so " promotion " maps to PROMOTIONS. A
        // null messageType throws NullPointerException here. Unlisted types, including anything
        // meant for TAG_URGENT, return null.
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
        isMarkedAsDeleted = markedAsDeleted;
    }

    public boolean isMarkedAsDeleted() {
        return isMarkedAsDeleted;
    }

    public String getMessageGuid() {
        return messageGuid;
    }

    public void setMessageGuid(String messageGuid) {
        this.messageGuid = messageGuid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getResponseOptions() {
        return responseOptions;
    }


    public void setResponseOptions(String responseOptions) {
        this.responseOptions = responseOptions;
    }

    public String getResponseOptionSelected() {
        return responseOptionSelected;
    }

    public void setResponseOptionSelected(String responseOptionSelected) {
        this.responseOptionSelected = responseOptionSelected;
    }

    public String getMessageTag() {
        return messageTag;
    }

    public void setMessageTag(String messageTag) {
        this.messageTag = messageTag;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLink1URL() {
        return Link1Url;
    }

    public String getLink1Name() {
        return Link1Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Write object values to parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // Null dates are written as -1 because a long cannot carry null.
        dest.writeLong(this.getLastModifiedDate() != null ? this.getLastModifiedDate().getTime() : -1);
        dest.writeLong(this.getCreationDate() != null ? this.getCreationDate().getTime() : -1);
        dest.writeByte((byte) (this.isRead() ? 1 : 0));
        dest.writeByte((byte) (this.isReceived() ? 1 : 0));
        dest.writeByte((byte) (this.isMarkedAsDeleted() ? 1 : 0));
    }

    @Override
    public String toString() {
        return "Message{" +
                "messageGuid='" + messageGuid + '\'' +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", fileURL='" + fileURL + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", creationDate=" + creationDate +
                ", isRead=" + isRead +
                ", isReceived=" + isReceived +
                ", responseOptions=" + responseOptions +
                ", responseOptionSelected=" + responseOptionSelected +
                ", lastModifiedDate='" + lastModifiedDate +
                ", isMarkedAsDeleted=" + isMarkedAsDeleted +
                '}';
    }

    /**
     * null is stored as "" so Link1Name is never null after this setter runs.
     */
    public void setLink1Name(String link1Name) {
        if (link1Name == null){
            Link1Name = "";
        }
        else {
            Link1Name = link1Name;
        }
    }

    /**
     * null is stored as "" so Link1Url is never null after this setter runs.
     */
    public void setLink1Url(String link1Url) {
        if (link1Url == null){
            Link1Url = "";
        }
        else {
            Link1Url = link1Url;
        }
    }
}
