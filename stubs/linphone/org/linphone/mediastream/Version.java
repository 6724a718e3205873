// Stand-in for the Linphone SDK (org.linphone, not served here): the device's CPU ABIs.
package org.linphone.mediastream;

import android.os.Build;

public class Version {
    private Version() {
    }

    public static String[] getCpuAbis() {
        return Build.SUPPORTED_ABIS;
    }
}
