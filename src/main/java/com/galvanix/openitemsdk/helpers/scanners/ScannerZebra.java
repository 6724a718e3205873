/*
 * Adapts a scan wrapper to ScannerBase. The wrapper's scan callback is turned into
 * ScannerBaseEventArgs and posted to the main looper. The lifecycle methods resume, stop and
 * destroy the wrapper alongside the base class.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenvilia.zebra.sdk.ZebraScanWrapper;

public class ScannerZebra extends ScannerBase {
    private final static String TAG = ScannerZebra.class.getName();

    private ZebraScanWrapper zebraScanWrapper = null;

    public ScannerZebra(Context context, ScannerEventListener.BarcodeScannedListener listener) {

        super(listener);

        zebraScanWrapper = new ZebraScanWrapper(context, (data, barcode) -> {

            // The listener is checked at callback time, so scans that arrive while no listener is
            // set are dropped.
            if (this.listener != null) {

                ScannerBaseEventArgs args = new ScannerBaseEventArgs(data, barcode);
                // Posting to the main looper runs the listener on the UI thread, whichever thread
                // the wrapper calls back on.
                new Handler(Looper.getMainLooper()).post(() -> listenerOnBarcodeEvent(args));
            }
        });
    }

    @Override
    public void onResume(Context context){
        super.onResume(context);
        Log.d(TAG, "onResume");

        if (zebraScanWrapper != null) zebraScanWrapper.onResume(context);
    }

    @Override
    public void onStop(){

        Log.d(TAG, "onStop");
        if (zebraScanWrapper != null) zebraScanWrapper.onStop();

        super.onStop();
    }

    @Override
    public void onDestroy(){
        Log.d(TAG, "onDestroy");
        if (zebraScanWrapper != null) zebraScanWrapper.onDestroy();
        super.onDestroy();
    }
}
