/*
 * Public entry point to the package-private abstract ZebraScanManager. It builds a concrete
 * private subclass in the constructor and passes the lifecycle calls to it unchanged.
 */
package com.fenvilia.zebra.sdk;

import android.content.Context;

public class ZebraScanWrapper {
    private MyZebraScanManager zebraScanManager = null;

    public ZebraScanWrapper(Context context, ZebraScanListener.BarcodeScannedListener listener) {
        zebraScanManager = new MyZebraScanManager(context, listener);
    }

    public void onResume(Context context) {
        zebraScanManager.onResume(context);
    }

    public void onStop() {
        zebraScanManager.onStop();
    }

    public void onDestroy() {
        zebraScanManager.onDestroy();
    }

    /**
     * Adds nothing of its own; it lets the abstract manager be instantiated.
     */
    private class MyZebraScanManager extends ZebraScanManager {
        MyZebraScanManager(Context context, ZebraScanListener.BarcodeScannedListener listener) {
            super(context, listener);
        }
    }
}
