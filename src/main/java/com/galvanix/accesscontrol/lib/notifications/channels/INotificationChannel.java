/*
 * Describes one notification channel: its ID, name, description, importance and optional sound
 * URI, with the Context-taking methods able to read app resources.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.content.Context;
import android.net.Uri;

public interface INotificationChannel {
    String getChannelID();

    String getChannelName(Context context);

    String getChannelDescription(Context context);

    int getNotificationPriority();

    Uri getChannelSound(Context context);
}
