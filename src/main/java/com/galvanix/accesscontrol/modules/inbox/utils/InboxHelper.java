package com.galvanix.accesscontrol.modules.inbox.utils;

import android.app.Activity;
import android.text.format.DateUtils;

import com.galvanix.accesscontrol.modules.inbox.api.MessageAPI;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the inbox and the read receipt of a message.
 */
public class InboxHelper {

    /**
     * A date for file names, e.g. 20211026-142501.
     */
    public static String dateString(Date date) {
        // Locale.US keeps the digits ASCII whatever the device's language is.
        return new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(date);
    }

    /**
     * Only the time for today's messages, the date and time for older ones.
     */
    public static String dateFriendly(Date date) {
        // No date gives an empty text.
        if (date == null)
            return "";
        if (DateUtils.isToday(date.getTime()))
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Marks the message read on the device and tells the server it was opened.
     */
    public static void sendReadReceipt(Activity activity, String messageGuid) {
        // The local flag is written and the Realm closed before the server is told; the finally
        // closes it even when the transaction fails.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                InboxMessage message = r.where(InboxMessage.class).equalTo("messageGuid", messageGuid).findFirst();
                // An unknown guid changes nothing on the device; the server is still told.
                if (message != null)
                    message.setRead(true);
            });
        } finally {
            realm.close();
        }
        // The answer is ignored; a failure is only recorded.
        MessageAPI.fetchMessage(messageGuid).subscribe(result -> { }, error -> Crashlytics.getInstance().recordException(error));
    }
}
