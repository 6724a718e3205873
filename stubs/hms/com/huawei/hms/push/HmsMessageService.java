// Stand-in for Huawei HMS Core push (not served here): the service the app extends to get push
// tokens and messages. There is no HMS Core push service on this machine, so nothing calls it
// unless a run calls onNewToken/onMessageReceived itself; it does not bind.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
