/*
 * Adapts an HMS push RemoteMessage to IRemoteMessage using only its notification payload, which is
 * fetched once in the constructor. Title, body, sound and channel ID fall back to "" on any
 * exception, while sender and icon are always empty strings.
 */
package com.galvanix.accesscontrol.lib.notifications.messages;

import com.huawei.hms.push.RemoteMessage;

public class HMSRemoteMessage implements IRemoteMessage {
    private RemoteMessage mMessage;
    private RemoteMessage.Notification mNotificationData;

    public HMSRemoteMessage(RemoteMessage mMessage) {
        this.mMessage = mMessage;
        this.mNotificationData = mMessage.getNotification();
    }


    @Override
    public String getTitle() {
        try {
            // If mNotificationData is null, the call throws, and the catch returns ""; the sound
            // and channel getters behave the same way.
            return mNotificationData.getTitle();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getMessage() {
        try {
            return mNotificationData.getBody();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getFrom() {
        return "";
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getGUID() {
        // Reads the message ID from the message itself rather than from its notification payload,
        // and has no catch around it.
        return mMessage.getMessageId();
    }

    @Override
    public String getSound() {
        try {
            return mNotificationData.getSound();
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public String getChannelId() {
        try {
            return mNotificationData.getChannelId();
        } catch (Exception e) {
            return "";
        }
    }
}
