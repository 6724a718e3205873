/*
 * Describes the enter notification channel: a fixed ID and name, a localized description, high
 * importance, and a sound taken from a raw resource bundled in the app. The sound URI is built
 * from the android.resource scheme, the package name and a numeric resource ID, and is checked
 * before being returned.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.LogHelper;

import java.io.InputStream;

public class EnterNotificationChannel implements INotificationChannel {

    @Override
    public String getChannelID() {
        return "com.garbezo.enter";
    }

    @Override
    public String getChannelName(Context context) {
        return "Enter";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.enter_channel_desc);
    }

    @Override
    public int getNotificationPriority() {
        return NotificationManagerCompat.IMPORTANCE_HIGH;
    }

    @Override
    public Uri getChannelSound(Context context) {
        // Raw sound resource id of the enter tone
        Uri mUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/2131820593");

        // Opening and closing a stream only proves the resource resolves; if openInputStream
        // throws or returns null, which makes close throw, the catch logs the miss with the member
        // number and code 500 and returns null instead of the URI.
        try {
            InputStream fis = context.getContentResolver().openInputStream(mUri);
            fis.close();
        } catch (Exception e) {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "ResourceMissingException", "Enter Sound Missing Exception");
            mUri = null;
        }

        return mUri;
    }
}
