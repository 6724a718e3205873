/*
 * Read-only accessors that FCMRemoteMessage and HMSRemoteMessage implement over their push message
 * types.
 */
package com.galvanix.accesscontrol.lib.notifications.messages;

public interface IRemoteMessage {
    String getTitle();

    String getMessage();

    String getFrom();

    String getIcon();

    String getGUID();

    String getSound();

    String getChannelId();
}
