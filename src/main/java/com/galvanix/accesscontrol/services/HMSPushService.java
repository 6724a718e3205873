package com.galvanix.accesscontrol.services;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.notifications.NotificationManager;
import com.galvanix.accesscontrol.lib.notifications.messages.HMSRemoteMessage;

/**
 * Huawei push (devices without Google services): stores the token with an "hms_" prefix and hands
 * each message to the app's NotificationManager.
 */
public class HMSPushService extends HmsMessageService {

    private static final String TAG = "HMSPushService";

    @Override
    public void onNewToken(String token) {
        // Each new token replaces the stored one. The hms_ prefix marks it as a Huawei token, so
        // "abc" is stored as "hms_abc".
        super.onNewToken(token);
        Log.d(TAG, "HMS push token received");
        AppData.getInstance().setPushToken("hms_" + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The Huawei message is wrapped so NotificationManager gets the same kind of message from
        // every push service.
        NotificationManager.pushNotification(new HMSRemoteMessage(remoteMessage));
    }
}
