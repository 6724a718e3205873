// Stand-in for the Linphone SDK (org.linphone, not served here): creates the core and holds the log settings.
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory instance = new Factory();

    private Factory() {
    }

    public static Factory instance() {
        return instance;
    }

    /**
     * Ignored here, unlike the SDK, which collects its logs under this path.
     */
    public void setLogCollectionPath(String path) {
    }

    public void enableLogCollection(LogCollectionState state) {
    }

    public void setDebugMode(boolean enable, String tag) {
        org.linphone.core.tools.Log.setDebug(enable, tag);
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core();
    }
}
