// Stand-in for the Intermec AIDC SDK (com.intermec.aidc, not served here): binding to the scanner
// service, which here is the stand-in reader itself, so the service connects at once.
package com.intermec.aidc;

import android.content.Context;

public final class AidcManager {
    private AidcManager() {
    }

    public interface IServiceListener {
        void onConnect();

        void onDisconnect();
    }

    public static void connectService(Context context, IServiceListener listener) {
        listener.onConnect();
    }

    public static void disconnectService() {
    }
}
