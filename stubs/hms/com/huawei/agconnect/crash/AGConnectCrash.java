// Stand-in for AppGallery Connect Crash (not served here): no crash reports are sent; testIt()
// crashes the app on purpose, as the real one does, so the crash path can be seen.
package com.huawei.agconnect.crash;

import android.content.Context;

public class AGConnectCrash {
    private static final AGConnectCrash instance = new AGConnectCrash();

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return instance;
    }

    public void testIt(Context context) {
        throw new RuntimeException("AGConnectCrash test crash");
    }
}
