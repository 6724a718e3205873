/*
 * Drives a ScanManager barcode reader. It opens the scanner, registers a broadcast receiver for
 * decode intents, and turns each intent into a ScannerBaseEventArgs for the base class listener.
 * init sets up the scanner, the sound pool and the receiver together. powerOff and onResume
 * rebuild that state by closing the scanner and calling init again. onStop only drops the
 * receiver.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.galvanix.openitemsdk.utils.Crashlytics;

public class ScannerRT920 extends ScannerBase {
    private static final String SCAN_ACTION = "android.intent.ACTION_DECODE_DATA";
    private ScanManager mScanManager;
    private Vibrator mVibrator;
    private SoundPool soundpool = null;
    private int soundid;
    private boolean isScaning = false;

    public ScannerRT920(ScannerEventListener.BarcodeScannedListener listener, Activity activity, Context context) {
        super(listener, activity, context);
        init();
    }

    @Override
    public void onResume(Context context) {
        try {
            // Lets the check below tell whether powerOff rebuilt the scanner. If no scanner
            // exists, both references are null, and init runs here instead.
            ScanManager opened = mScanManager;
            // powerOff opens the scanner again itself, unless onStop already unregistered the receiver
            powerOff();
            if (mScanManager == opened) init();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStop() {

        try {
            // Only the receiver is released here, and the scanner stays open until powerOff closes
            // and reopens it.
            getActivity().unregisterReceiver(mScanReceiver);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            isScaning = false;
            // Uses the sound that init loaded, so soundpool must be set before any broadcast
            // arrives.
            soundpool.play(soundid, 1, 1, 0, 0, 1);

            byte[] byteArray;
            if(intent.hasExtra("barcode")) {
                byte[] buffer = intent.getByteArrayExtra("barcode");
                if (buffer == null) {
                    buffer = new byte[0];
                }
                // Caps the reported length to the bytes actually present. For example, length 12
                // with an 8-byte buffer copies 8, and a negative or missing length copies none.
                int bufferLength = clampLength(intent.getIntExtra("length", 0), buffer.length);
                byteArray = new byte[bufferLength];
                char[] buf = new char[bufferLength];
                for (int i = 0; i < bufferLength; i++) {
                    // Each byte becomes one char directly, with no charset decoding.
                    buf[i] = (char) buffer[i];
                    byteArray[i] = buffer[i];
                }
                String data = new String(buf);

                ScannerBaseEventArgs eventArgs = new ScannerBaseEventArgs(byteArray, data);
                listenerOnBarcodeEvent(eventArgs);

            } else if (intent.hasExtra("barcode_string")) {
                    String data = intent.getStringExtra("barcode_string");
                    if (data == null) {
                        data = "";
                    }
                    char[] dataArray = data.toCharArray();
                    // Only the bytes are cut to the clamped length, while the event still carries
                    // the whole string.
                    int bufferLength = clampLength(intent.getIntExtra("length", 0), dataArray.length);

                    byteArray = new byte[bufferLength];
                    for (int i = 0; i < bufferLength; i++) {
                        // The cast keeps the low 8 bits of each char.
                        byteArray[i] = (byte) dataArray[i];
                    }
                    ScannerBaseEventArgs eventArgs = new ScannerBaseEventArgs(byteArray, data);
                    listenerOnBarcodeEvent(eventArgs);
            }

        }

    };

    private static int clampLength(int length, int available) {
        return Math.max(0, Math.min(length, available));
    }

    private void init() {
        mScanManager = new ScanManager();
        mScanManager.openScanner();
        mScanManager.switchOutputMode(0);
        soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
        soundid = soundpool.load("/etc/Scan_new.ogg", 1);
        mVibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCAN_ACTION);
        // Registered last, so soundpool and soundid are ready for the first broadcast. The same
        // receiver object is registered each time, so it must be unregistered before init runs
        // again.
        getActivity().registerReceiver(mScanReceiver, filter);
    }

    @Override
    public void powerOff() {
        try {
            if (mScanManager != null) {
                mScanManager.closeScanner();
                // If this throws, mScanManager is not nulled and init is skipped. The empty catch
                // hides the error, and onResume relies on that unchanged reference.
                getActivity().unregisterReceiver(mScanReceiver);
                mScanManager = null;
                init();
            }
        }catch (Exception e){

        }
    }



}
