/*
 * Contract for saving a push token and sending a notification built from text fields, an id and a
 * type.
 */
package com.galvanix.accesscontrol.services;

import android.content.Context;

public interface PushService {
    void savePushToken(Context context, String pushToken);
    void sendNotification(String title, String description, String body, String id, String type);
}
