/*
 * Supplies the fixed settings of the promotion notification channel: a constant ID, the hard-coded
 * English name "Promotion", a localized description from string resources, high importance, and a
 * null sound URI so no custom tone is attached to this channel.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.galvanix.accesscontrol.R;

public class PromotionNotificationChannel implements INotificationChannel {

    @Override
    public String getChannelID() {
        return "com.garbezo.promotion";
    }

    @Override
    public String getChannelName(Context context) {
        return "Promotion";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.promo_channel_desc);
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
