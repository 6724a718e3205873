/*
 * Adapts a Firebase RemoteMessage to IRemoteMessage, preferring values from the message's data map
 * and falling back to fields of its notification payload. The data map is captured once in the
 * constructor and replaced by an empty map when absent. Every getter except getFrom catches any
 * exception and returns an empty string.
 */
package com.galvanix.accesscontrol.lib.notifications.messages;

import com.google.firebase.messaging.RemoteMessage;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class FCMRemoteMessage implements IRemoteMessage {
    /**
     * Never null after construction, so the lookups below need no null check on the map itself.
     */
    private Map<String, String> mData;
    private RemoteMessage mMessage;

    public FCMRemoteMessage(RemoteMessage mMessage) {
        this.mMessage = mMessage;

        //Data
        if (mMessage.getData() != null) {
            mData = mMessage.getData();
        } else {
            mData = new HashMap<>();
        }
    }

    @Override
    public String getTitle() {
        try {
            // Looks up "title" in the data map, passing the notification title as the fallback, or
            // "" when the message carries no notification block.
            return StringHelper.getMapValueWithKeyNotNullOrEmpty(mData, "title", mMessage.getNotification() != null ? mMessage.getNotification().getTitle() : "");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getMessage() {
        try {
            return StringHelper.getMapValueWithKeyNotNullOrEmpty(mData, "message", mMessage.getNotification() != null ? mMessage.getNotification().getBody() : "");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getFrom() {
        return mMessage.getFrom();
    }

    @Override
    public String getIcon() {
        try {
            // With no notification block, getNotification() returns null, this call throws
            // NullPointerException, and the catch turns that into "".
            return mMessage.getNotification().getIcon();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getGUID() {
        try {
            // Fallback chain: "ContactMessageGuid", then "contact_message_guid", then the
            // transport message ID; for example, a message carrying only contact_message_guid
            // yields that value.
            return StringHelper.getMapValueWithKeyNotNullOrEmpty(
                    mData,
                    "ContactMessageGuid",
                    StringHelper.getMapValueWithKeyNotNullOrEmpty(
                            mData,
                            "contact_message_guid",
                            mMessage.getMessageId()));
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public String getSound() {
        try {
            // Same nested fallback for the sound: "sound", then "soundname", then the notification
            // sound, or "" when there is no notification block.
            return StringHelper.getMapValueWithKeyNotNullOrEmpty(
                    mData,
                    "sound",
                    StringHelper.getMapValueWithKeyNotNullOrEmpty(
                            mData,
                            "soundname",
                            mMessage.getNotification() != null ? mMessage.getNotification().getSound() : ""));
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public String getChannelId() {
        try {
            // As in getIcon, a missing notification block makes this throw, and the catch yields
            // "".
            return mMessage.getNotification().getChannelId();
        } catch (Exception e) {
            return "";
        }
    }
}
