// Stand-in for Huawei HMS Core push (not served here): there is no HMS Core push service on this
// machine, so switching auto-init on starts nothing and no token or message ever arrives.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static final HmsMessaging instance = new HmsMessaging();

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
