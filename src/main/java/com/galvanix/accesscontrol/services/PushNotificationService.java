/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is stored in app data with
 * an fcm_ prefix, the app subscribes to its topics, and a sent flag and a status text are written
 * to default shared preferences. An incoming message is wrapped and passed to the app's
 * notification manager. savePushToken and messageReceived are static and take no service state, so
 * they can be called without a service instance.
 */
package com.galvanix.accesscontrol.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.notifications.NotificationManager;
import com.galvanix.accesscontrol.lib.notifications.messages.FCMRemoteMessage;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PushNotificationService extends FirebaseMessagingService {

    private static final String FCM_TAG = "FcmService";
    private static final String CHANNEL_ID = "openitem";
    private static final String TAG = "PushNotificationService";
    /**
     * Holds one topic, global, which is subscribed on every token save.
     */
    private static final String[] FCM_TOPICS =  new String[] {"global"};

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Crashlytics.getInstance().log("[PushNotificationService][onNewToken] Attempting to Create a New Push Token");
        Log.d(TAG,"[onNewToken] Attempting to Create New Token");
        // The service itself serves as the Context for reaching shared preferences.
        savePushToken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        messageReceived(remoteMessage);
    }

    public static void savePushToken(Context context, String tokenValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // Locks on an interned string constant, so token saves in this process run one at a
            // time.
            synchronized (FCM_TAG) {
                Logger.i(FCM_TAG, "FCM Registration Token received");
                // A token abc is stored as fcm_abc.
                AppData.getInstance().setPushToken("fcm_" + tokenValue);
                // Subscription requests are issued without waiting for their result.
                subscribeTopics();
                // The flag becomes true once the token is saved and the topic requests are made;
                // the catch below sets it back to false.
                sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
                // The old-token part reads the pushToken preference, which this class never
                // writes, and shows an empty string when that key is absent.
                setServerMessage(context, " [New Token] fcm_" + tokenValue + " [Old Token] " + sharedPreferences.getString("pushToken", ""));
            }
        } catch (Exception e) {
            Logger.e(FCM_TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
            Crashlytics.getInstance().recordException(e);
            setServerMessage(context, " [New Token] fcm_" + tokenValue + " [Old Token] " + sharedPreferences.getString("pushToken", "") + " [Message] Failed to Save Push Token: " + e.toString());
        }
    }

    /**
     * Overwrites one PUSH_TOKEN_SERVER_MESSAGE entry, so only the latest outcome is kept; apply
     * writes it asynchronously.
     */
    private static void setServerMessage(Context context, String msg) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("PUSH_TOKEN_SERVER_MESSAGE", msg)
                .apply();
    }

    private static void subscribeTopics() {
        for (String topic : FCM_TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    public static void messageReceived(RemoteMessage remoteMessage) {
        NotificationManager.pushNotification(new FCMRemoteMessage(remoteMessage));
    }
}
