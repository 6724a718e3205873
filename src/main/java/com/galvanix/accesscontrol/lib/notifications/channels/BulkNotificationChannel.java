/*
 * Supplies the fixed settings of the bulk notification channel: a constant ID, the hard-coded
 * English name "Bulk", a localized description read from string resources, high importance, and a
 * null sound URI so the channel is given no custom tone.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.galvanix.accesscontrol.R;

public class BulkNotificationChannel implements INotificationChannel {

    @Override
    public String getChannelID() {
        return "com.garbezo.bulk";
    }

    @Override
    public String getChannelName(Context context) {
        return "Bulk";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.bulk_channel_desc);
    }

    @Override
    public int getNotificationPriority() {
        return NotificationManagerCompat.IMPORTANCE_HIGH;
    }

    @Override
    public Uri getChannelSound(Context context) {
        return null;
    }
}
