// Stand-in for the Linphone SDK (org.linphone, not served here): an audio codec of the core.
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private final int clockRate;
    private boolean enabled = true;

    PayloadType(String mimeType, int clockRate) {
        this.mimeType = mimeType;
        this.clockRate = clockRate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDescription() {
        return mimeType + "/" + clockRate;
    }

    public int enable(boolean enabled) {
        this.enabled = enabled;
        return 0;
    }

    public boolean enabled() {
        return enabled;
    }
}
