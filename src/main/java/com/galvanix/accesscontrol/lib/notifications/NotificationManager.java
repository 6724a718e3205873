/*
 * Singleton that registers the app's notification channels with Android and posts a notification
 * for each incoming remote message. The constructor registers six channel types through the
 * chainable addNotificationChannel. From Android O onward, that method creates a system channel
 * with vibration and the channel's sound, and in every case it stores the channel by ID.
 * pushNotification finds its channel through getChannelById and builds an intent for the launch or
 * message screen. It also sets the notification volume and posts the notification. init must run
 * first, or pushNotification returns without posting.
 */
package com.galvanix.accesscontrol.lib.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.notifications.channels.BulkNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.DefaultNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.EmergencyNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.EnterNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.ExitNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.INotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.PromotionNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.messages.IRemoteMessage;
import com.galvanix.accesscontrol.modules.inbox.MessageActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NotificationManager {
    private static final String TAG = "NotificationManager";

    private static NotificationManager mInstance;
    private Context mCtx;
    private Map<String, INotificationChannel> mNotificationChannels;

    private NotificationManager(Context context) {
        // The application context is kept, so the singleton never holds on to an Activity passed
        // in.
        mCtx = context.getApplicationContext();
        // Channels keyed by channel ID; adding another channel with the same ID replaces the
        // earlier map entry.
        mNotificationChannels = new HashMap<>();

        addNotificationChannel(new EmergencyNotificationChannel())
                .addNotificationChannel(new BulkNotificationChannel())
                .addNotificationChannel(new DefaultNotificationChannel())
                .addNotificationChannel(new EnterNotificationChannel())
                .addNotificationChannel(new ExitNotificationChannel())
                .addNotificationChannel(new PromotionNotificationChannel());
    }

    public NotificationManager addNotificationChannel(INotificationChannel channel) {
        try {
            // NotificationChannel exists only from API 26. On older devices the channel is just
            // stored in the map, and pushNotification applies its sound to each notification
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                android.app.NotificationManager notificationManager = mCtx.getSystemService(android.app.NotificationManager.class);

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                NotificationChannel notificationChannel = new NotificationChannel(channel.getChannelID(), channel.getChannelName(mCtx), channel.getNotificationPriority());

                notificationChannel.setDescription(channel.getChannelDescription(mCtx));
                notificationChannel.enableVibration(true);

                // Without a channel sound, the system channel keeps the platform's default sound.
                if(channel.getChannelSound(mCtx) != null){
                    notificationChannel.setSound(channel.getChannelSound(mCtx), audioAttributes);
                } else {
                    Log.d(TAG, "Sound File Missing: " + channel.getChannelName(mCtx));
                }

                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The map entry is added only after system registration succeeds. Any exception, for
            // example from a channel getter, is recorded to Crashlytics and skips the put, but
            // this is still returned, so the constructor's chain continues with the next channel.
            mNotificationChannels.put(channel.getChannelID(), channel);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return this;
    }

    /**
     * Only the first call constructs the instance; later calls, even with another context, are
     * ignored.
     */
    public static void init(Context context) {
        if(mInstance == null){
            mInstance = new NotificationManager(context);
        }
    }

    public static NotificationManager getInstance() {
        return mInstance;
    }

    /**
     * Unknown or null IDs fall back to a new DefaultNotificationChannel. Calling this before init
     * throws a NullPointerException.
     */
    public static INotificationChannel getChannelById(String channelId) {
        if(getInstance().mNotificationChannels.get(channelId) != null) {
            return getInstance().mNotificationChannels.get(channelId);
        } else {
            return new DefaultNotificationChannel();
        }
    }

    public static void pushNotification(IRemoteMessage message) {
        // The method stops here only when the user is both unregistered and has no member number;
        // either one alone lets the notification through.
        if(!OpenItemData.getInstance().getIsRegistered() && StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMemberNumber())) {
            return;
        }

        if(getInstance() == null) {
            return;
        }

        if(getInstance().mCtx == null) {
            return;
        }

        Log.d(TAG, "[pushNotification] Push Notification {" +
                " MessageGUID: " + message.getGUID() +
                " ChannelID: " + message.getChannelId() +
                " Message: " + message.getMessage() +
                " Sound: " + message.getSound() +
                " }");


        NotificationManager mm = getInstance();

        if(mm != null) {
            Intent mainActivityIntent;

            mainActivityIntent = new Intent(mm.mCtx, LaunchActivity.class);

            // A message with a GUID opens MessageActivity, carrying its GUID, body and title as
            // extras; otherwise LaunchActivity opens.
            if(!StringHelper.isNullOrEmpty(message.getGUID())){
                mainActivityIntent = new Intent(mm.mCtx, MessageActivity.class);

                mainActivityIntent.putExtra("MESSAGE_GUID_EXTRA", message.getGUID());
                mainActivityIntent.putExtra("MESSAGE_BODY_EXTRA", message.getMessage());
                mainActivityIntent.putExtra("MESSAGE_TITLE_EXTRA", message.getTitle());
            }

            mainActivityIntent.putExtra("REQUEST_CODE", 810);

            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // nextInt(9999) gives 0 to 9998, so requestID lies in 1 to 9999. Android matches
            // PendingIntents by intent and request code, not extras, so a fresh code keeps one
            // message's extras from being reused for another. Two messages can still draw the same
            // code.
            final int requestID = (new Random()).nextInt(9999) + 1;

            // The default title is the app label; a non-empty message title replaces it.
            String notificationTitle = getInstance().mCtx.getString(getInstance().mCtx.getApplicationInfo().labelRes);

            if(!StringHelper.isNullOrEmpty(message.getTitle())){
                notificationTitle = message.getTitle();
            }

            // FLAG_ONE_SHOT lets the pending intent be sent once.
            PendingIntent pendingIntent = PendingIntent.getActivity(OpenItemSDK.getContext(), requestID, mainActivityIntent, PendingIntent.FLAG_ONE_SHOT);

            INotificationChannel channel = mm.getChannelById(message.getChannelId());

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getInstance().mCtx, channel.getChannelID());

            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(mm.mCtx.getResources(), R.drawable.ic_notification));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            }

            notificationBuilder
                    .setContentTitle(notificationTitle)
                    .setContentText(message.getMessage())
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent);

            // Each setDefaults call replaces the previous value. Once the next line runs, the
            // defaults are vibrate and lights only, until the pre-O branch sets them again.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

            // Volume Change
            AudioManager amanager = (AudioManager)OpenItemSDK.getContext().getSystemService(Context.AUDIO_SERVICE);

            try {
                // The notification stream is set to half its maximum by integer division, showing
                // the volume UI, for example max 7 gives 3. A maximum of 0 sets the volume to 0. A
                // failure is logged locally and to LogHelper with code 500, and posting continues.
                if(amanager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) > 0) {
                    amanager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, amanager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / 2, AudioManager.FLAG_SHOW_UI);
                } else {
                    amanager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, amanager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), AudioManager.FLAG_SHOW_UI);
                }
            } catch (Exception ex){
                Log.d(TAG, "Exception: "+ ex.toString());

                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "NotificationException", ex.toString());
            }

            // Before O there are no system channels, so the channel's sound is set on the
            // notification itself; when it has no sound, the default-sound flag set here is kept.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

                Uri assetUri = channel.getChannelSound(mm.mCtx);

                if (assetUri != null) {
                    notificationBuilder.setSound(assetUri);
                } else {
                    notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
                }
            }

            android.app.NotificationManager notificationManager = (android.app.NotificationManager) mm.mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

            if(notificationManager != null && message.getMessage() != null) {
                // The notification ID is the hash of the message text, so a later message with
                // identical text replaces the earlier notification instead of adding another. A
                // message with null text is not posted.
                notificationManager.notify(message.getMessage().hashCode() /* ID of notification */, notificationBuilder.build());
            }
        }
    }
}
