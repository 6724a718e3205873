// Stand-in for the Honeywell Data Collection SDK (com.honeywell.aidc, not served here): the
// connection to the scanner service, which here is the stand-in reader itself.
package com.honeywell.aidc;

import android.content.Context;

public final class AidcManager {
    private boolean closed;

    private AidcManager() {
    }

    public interface CreatedCallback {
        void onCreated(AidcManager aidcManager);
    }

    public static void create(Context context, CreatedCallback callback) {
        // The callback runs at once on the caller's thread, while the SDK calls back only after
        // binding its service.
        callback.onCreated(new AidcManager());
    }

    public BarcodeReader createBarcodeReader() {
        if (closed) throw new IllegalStateException("AidcManager is closed");
        return new BarcodeReader();
    }

    public void close() {
        closed = true;
    }
}
