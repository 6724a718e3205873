/*
 * Drives the scanning hardware of a handheld device through its SDK classes: barcode reading (1D,
 * hardware 2D, or a software 2D decoder with retries and a fallback to hardware 2D), RFID (UHF
 * multi-tag inventory or ISO14443A sector reads), NFC MIFARE Classic reads via foreground
 * dispatch, a fingerprint scanner, a thermal printer and a broadcast-based temperature sensor.
 * Each constructor stores the enabled features and then calls initActivityScanner, which opens
 * each one; powerOff closes them again. Scan trigger keys arriving in onKeyDown/onKeyUp start and
 * end scan cycles. isResultReceived is shared across those cycles: it is cleared on each fresh key
 * press and set by the first delivered result, and the barcode paths then drop later results for
 * that press. Blocking device calls run in AsyncTasks or worker threads, and results are posted
 * back to the main looper through Handlers before they reach the listeners held by ScannerBase.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import com.annimon.stream.Stream;
import com.barcode.BarcodeUtility;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.helpers.tags.DataTagHelper;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener;
import com.galvanix.openitemsdk.helpers.tags.UJTag;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.Barcode1D;
import com.rscja.deviceapi.Barcode2D;
import com.rscja.deviceapi.DeviceConfiguration;
import com.rscja.deviceapi.Fingerprint;
import com.rscja.deviceapi.Printer;
import com.rscja.deviceapi.RFIDWithISO14443A;
import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.SimpleRFIDEntity;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.deviceapi.exception.RFIDReadFailureException;
import com.rscja.deviceapi.exception.RFIDVerificationException;
import com.rscja.utility.StringUtility;
import com.zebra.adc.decoder.Barcode2DWithSoft;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScannerChainway extends ScannerBase {
    /**
     * An instance field rather than a constant; the inner tasks, threads, handlers and receivers
     * all log under this same tag.
     */
    protected String TAG = ScannerChainway.class.getName();

    /**
     * Cleared on each fresh press of a supported key and set by the first delivered barcode or tag
     * batch. The software scan callback and both scan tasks check it, so only the first barcode of
     * a press reaches the listener.
     */
    private boolean isResultReceived = false;
    /**
     * Milliseconds after readUHFTagMultiple starts until turnOffUHFReaderRunnable stops the
     * inventory and sends what was collected.
     */
    private static final long tagReaderTimeInterval = 5000;
    /**
     * Milliseconds during which continueReadingUHFTagMultiple refuses another restart. This is one
     * second longer than the auto-stop interval, and stopReadingUHFTags clears the same flag
     * earlier when reading stops.
     */
    private static final long tagReaderDebounceTimeInterval = 6000;
    private NfcAdapter mNfcAdapter;
    private Fingerprint mFingerprint;
    /**
     * Only one of the two RFID readers is created, chosen by rfidType in openRFIDScanner; the
     * other stays null.
     */
    private RFIDWithISO14443A mRFIDWithISO14443A;
    private RFIDWithUHFUART mUHFReader;
    /**
     * Set by openBarcode1D and openBarcode2D respectively and nulled by closeBarcodeScanner;
     * scanBarcode uses whichever exists.
     */
    private Barcode1D m1DBarcodeReader;
    private Barcode2D m2DBarcodeReader;
    /**
     * Software 2D decoder, held weakly, so every use goes through get(). It is null before the
     * first open, after closeBarcodeScanner, and after the software path gives up and falls back
     * to Barcode2D.
     */
    private WeakReference<Barcode2DWithSoft> mDefaultReader;
    /**
     * Stays null when neither an Activity listener nor a Context was passed to a constructor;
     * initActivityScanner then opens nothing, and the temperature methods log and return.
     */
    private WeakReference<Context> _context = null;
    /**
     * Set by onResume and cleared by onPause. openNfcScanner enables foreground dispatch directly
     * only while this is true, and otherwise leaves it to onResume.
     */
    private Boolean _isResumed = false;
    /**
     * Set and cleared by enableNfcDetection and disableNfcDetection. onResume uses it to avoid
     * registering dispatch twice, and onPause uses it to unregister only what was registered.
     */
    private Boolean _isNfcDetectionEnabled = false;

    /**
     * The flag is used outside this class; here it depends only on the API level being 26 (O) or
     * higher.
     */
    @Override
    public boolean delayRequired () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Full constructor. Temperature support is kept only when it is both requested and supported
     * by the device. This overload does not set isSoftwareScanEnabled, so the base default decides
     * between the software and hardware 2D paths.
     */
    public ScannerChainway(ScannerEventListener.BarcodeScannedListener listener, Context context, boolean isBarcodeScannerEnabled, RFIDType rfidType, NfcType nfcType, IFingerprintScanner fpScanner, boolean isTemperatureEnabled) {
        super(listener);

        // On one specific device model, an ISO14443A request is turned into plain NFC reading:
        // RFID is switched off and NfcType.DEFAULT is used. The parameters are rewritten before
        // they are stored, so the rest of the class never sees ISO14443A on that model.
        if (rfidType == RFIDType.ISO14443A
                && "C70_6735".equals(DeviceConfiguration.getModel())) {
            rfidType = RFIDType.NONE;
            nfcType = NfcType.DEFAULT;
        }
        this.nfcType = nfcType;
        this.fingerprintScanner = fpScanner;
        this.rfidType = rfidType;
        this.isBarcodeEnabled = isBarcodeScannerEnabled;
        this.isTemperatureEnabled = isTemperatureEnabled && temperatureSupported();
        // An Activity listener supplies both the activity and the context, and any passed context
        // is then ignored. The passed context is only used for non-Activity listeners, and in that
        // case _activity stays as the base class left it.
        if (listener instanceof Activity) {
            this._activity = new WeakReference<Activity>((Activity)listener);
            this._context = new WeakReference<Context>(this.getActivity());
        } else if (context != null) {
            this._context = new WeakReference<Context>(context);
        }
        // Runs last so that every feature flag set above is already in place when the readers are
        // opened.
        initActivityScanner();
    }

    /**
     * Constructor that also takes isSoftwareScanEnabled, which routes 2D barcode opening to
     * Barcode2DWithSoft in openBarcodeScanner. The temperature feature is always off with this
     * overload.
     */
    public ScannerChainway(ScannerEventListener.BarcodeScannedListener listener, Context context, boolean isBarcodeScannerEnabled, boolean isSoftwareScanEnabled, RFIDType rfidType, NfcType nfcType, IFingerprintScanner fpScanner) {
        super(listener);

        if (rfidType == RFIDType.ISO14443A
                && "C70_6735".equals(DeviceConfiguration.getModel())) {
            rfidType = RFIDType.NONE;
            nfcType = NfcType.DEFAULT;
        }
        this.nfcType = nfcType;
        this.fingerprintScanner = fpScanner;
        this.rfidType = rfidType;
        this.isBarcodeEnabled = isBarcodeScannerEnabled;
        this.isSoftwareScanEnabled = isSoftwareScanEnabled;
        this.isTemperatureEnabled = false;
        if (listener instanceof Activity) {
            this._activity = new WeakReference<Activity>((Activity)listener);
            this._context = new WeakReference<Context>(this.getActivity());
        } else if (context != null) {
            this._context = new WeakReference<Context>(context);
        }
        initActivityScanner();
    }

    private void initActivityScanner() {
        // Without a context no feature is opened here. isOpen then stays false, so a later
        // scanBarcode still tries to open the barcode reader on demand.
        if (null == _context) return;
        Crashlytics.getInstance().log(Log.INFO, TAG, "initActivityScanner: isBarcodeEnabled = "
                + (isBarcodeEnabled ? "YES" : "NO") + " isRFIDEnabled = "
                + (isRFIDEnabled() ? "YES" : "NO") + " isFingerprintEnabled = "
                + (isFingerprintEnabled() == false ? "NO" : "YES"));
        // is1DScanner is a base field. It is forced on for certain model and manufacturer strings
        // reported by BuildHelper, so those devices take the Barcode1D path. A value that is
        // already true is never cleared here.
        if (!is1DScanner) {
            String deviceModel = BuildHelper.getDeviceModel();
            String deviceManufacturer = BuildHelper.getDeviceManufacturer();
            if (deviceModel.contains("C4000") && "alps".equalsIgnoreCase(deviceManufacturer)) {
                is1DScanner = true;
            }
        }
        // Opening the hardware barcode readers finishes asynchronously. Success or failure is
        // reported later through these two listeners, which only log at start-up.
        if (isBarcodeEnabled)
            openBarcodeScanner(
                    () -> onBarcodeScannerOpened(),
                    () -> onBarcodeScannerFailedToOpen()
            );
        if (isRFIDEnabled())
            openRFIDScanner();
        if (isFingerprintEnabled())
            openFingerprintScanner();
        // _context.get() may return null if the context has been collected; openNfcScanner logs
        // and returns in that case.
        if (isNfcEnabled())
            openNfcScanner(_context.get());
        if (isTemperatureEnabled)
            openTemperatureScanner();
    }

    @Override
    public void powerOff() {
        // Features are closed in the order barcode, RFID, fingerprint, printer, temperature. Each
        // one is closed only if its feature flag is set. autoPrinter is static, so clearing it
        // affects every instance, and closePrinter also clears running, which stops an active
        // print job.
        super.powerOff();

        if (isBarcodeEnabled) closeBarcodeScanner();
        if (isRFIDEnabled()) closeRFIDScanner();
        if (isFingerprintEnabled()) closeFingerprintScanner();

        if (autoPrinter != null) {
            closePrinter();
            autoPrinter = null;
        }
        if (isTemperatureEnabled)
            closeTemperatureScanner();
    }

    //region onResume, onPause, ...
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        _isResumed = true;
        // NFC foreground dispatch is enabled 750 ms after resume on the main looper rather than at
        // once. The runnable re-reads isNfcEnabled, the activity and _isNfcDetectionEnabled when
        // it runs, so it does not register a second time if openNfcScanner already did. Any
        // exception is logged instead of reaching the resume call.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                    () -> {
                        try {
                            Activity activity = getActivity();
                            if (isNfcEnabled() && !_isNfcDetectionEnabled && activity != null) {
                                enableNfcDetection(activity);
                            }
                        }
                        catch (Exception e) {
                            Logger.e(TAG, "enableNfcDetection onResume", e);
                        }
                    }
                , 750);
    }

    @Override
    public void onPause() {
        // Foreground dispatch has to be released before the activity pauses. It is only released
        // when this instance registered it.
        if (isNfcEnabled() && _isNfcDetectionEnabled) disableNfcDetection(getActivity());
        _isResumed = false;
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tag intents arrive here because enableNfcDetection registers a SINGLE_TOP PendingIntent
        // aimed at the same activity class. resolveIntent ignores every other action.
        resolveIntent(intent);
    }
    //endregion

    //region scan barcode Chainway
    private boolean isOpen = false;

    @Override
    public void scanBarcode() {
        // With a reader open, the first available reader is used, in the order software 2D,
        // hardware 2D, 1D. Otherwise the reader is opened first, and
        // onBarcodeScannerOpenedAndScanRequired calls back into scanBarcode once it is ready, so
        // one call both opens and scans.
        if (isOpen) {
            if (mDefaultReader != null && mDefaultReader.get() != null) {
                // The decoder parameters are set again before every scan. Their numeric ids and
                // values belong to the decoder library and are passed through unchanged.
                mDefaultReader.get().setParameter(324, 1);
                mDefaultReader.get().setParameter(300, 0x00);
                mDefaultReader.get().setParameter(361, 10);
                mDefaultReader.get().setParameter(298, 10);
                // scan() only starts decoding; the decoded bytes arrive later in mScanCallback.
                mDefaultReader.get().setScanCallback(mScanCallback);
                mDefaultReader.get().scan();
            } else if (m2DBarcodeReader != null) {
                // ScanBarcode2DTask runs the blocking scanBarcode call off the main thread and
                // delivers the result in onPostExecute.
                if (isOpen)
                    new ScanBarcode2DTask().execute();
                else
                    new InitBarcode2DTask().execute();
            } else if (m1DBarcodeReader != null) {
                new ScanBarcode1DTask().execute();
            }
        } else {
            // The error callback only logs. A failed open leaves isOpen false, so the next call
            // tries to open again.
            openBarcodeScanner(
                    () -> onBarcodeScannerOpenedAndScanRequired(),
                    () -> onBarcodeScannerFailedToOpen()
            );
        }
    }

    private void onBarcodeScannerOpened() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "onBarcodeScannerOpened");
    }

    private void onBarcodeScannerOpenedAndScanRequired() {
        // Used as the success callback when a scan was requested while the reader was closed.
        // Every open path sets isOpen to true before posting onSuccess, so the nested scanBarcode
        // takes the scanning branch instead of opening again.
        onBarcodeScannerOpened();
        scanBarcode();
    }

    private void onBarcodeScannerFailedToOpen() {
        Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to barcode service. Parameters and callbacks not set!");
    }

    private void openBarcodeScanner(ScannerEventListener.BarcodeReaderOpenedListener onSuccess, ScannerEventListener.BarcodeReaderErrorListener onError) {
        // The listeners are stored on the base class as openedListener and errorListener before
        // opening starts, because the open paths report back through those fields.
        this.setBarcodeOpenedEventListeners(onSuccess, onError);
        // is1DScanner takes precedence over isSoftwareScanEnabled. The software path can still end
        // up on Barcode2D through its own fallback.
        if (this.is1DScanner)
            openBarcode1D();
        else
            if (isSoftwareScanEnabled)
                openBarcode2DWithSoft();
            else openBarcode2D();
    }

    /**
     * Retry variant. Each failed attempt schedules the next one 200 ms later on the main looper,
     * and once retryCount reaches 3 it drops the software reader and opens Barcode2D. Example: the
     * no-argument method fails and calls this with 0; attempts 0, 1 and 2 fail and reschedule, and
     * attempt 3 fails into the fallback. That makes five tries in all, counting the first.
     */
    private void openBarcode2DWithSoft(int retryCount) {
        // Cleared first so that scanBarcode treats the reader as closed while this attempt runs.
        isOpen = false;

        try {
            // set barcode encoding format
            if (mDefaultReader == null) BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);

            // A fresh WeakReference is taken to whatever Barcode2DWithSoft.getInstance returns, on
            // every attempt.
            mDefaultReader = new WeakReference<>(Barcode2DWithSoft.getInstance());

            try {
                // An empty marker file named .2DScannerId is created in external storage before
                // open, and a second copy is tried at a fixed sdcard path. createNewFile leaves an
                // existing file in place, and failures are only logged and do not stop the open.
                File newFile = new File(Environment.getExternalStorageDirectory() + File.separator + ".2DScannerId");
                newFile.createNewFile();
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG,"ScannerCameraIdFile: " + ex);
            }

            try {
                File newFile = new File("/storage/sdcard0/.2DScannerId");
                newFile.createNewFile();
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG,"ScannerCameraIdFile: " + ex);
            }

            // open reports success as a boolean. An exception from getInstance or open is caught
            // below, leaving isOpen false, which counts as a failed attempt.
            isOpen = mDefaultReader.get().open(_context.get());

            if (isOpen) {
                // The encoding format is set again after a successful open, in addition to the
                // call made when no reader was held yet.
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened Barcode2DWithSoft.");
                // onSuccess is posted rather than called, so it runs on the main looper after this
                // method returns; in the scan-on-demand case that is where scanning starts.
                if (openedListener != null) new Handler(Looper.getMainLooper()).post(openedListener::onSuccess);
            } else
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to Barcode2DWithSoft service. Results will not be delivered!");
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Failed to get Barcode2DWithSoft instance.");
        }

        // retry, then fall back to Barcode2D if still not open
        if (!isOpen) {
            // After the attempt made with count 3 fails, the reference is dropped and Barcode2D
            // takes over. Its open result then reaches the listeners through InitBarcode2DTask.
            if (retryCount >= 3) {
                mDefaultReader = null;
                openBarcode2D();
            } else {
                Log.d("Scanner", "Retry Attempt: " + retryCount);

                // Retries are scheduled rather than looped, so the main thread is not blocked
                // between attempts.
                new Handler(Looper.getMainLooper())
                        .postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        openBarcode2DWithSoft(retryCount + 1);
                                    }
                                },
                                200);
            }
        }
    }

    private void openBarcode2DWithSoft(){
        // First attempt, called from openBarcodeScanner. It differs from the retry variant in
        // where the first marker file goes: the activity's app-specific external files directory.
        // That needs an activity; without one the inner catch logs the failure and opening
        // continues. On failure this hands over to the retry variant with a count of 0.
        Log.d("Scanner", "Attempt to Initialize Barcode 2D with Soft");

        isOpen = false;

        try {
            // set barcode encoding format
            if (mDefaultReader == null) BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);

            mDefaultReader = new WeakReference<>(Barcode2DWithSoft.getInstance());

            try {
                File newFile = new File(getActivity().getExternalFilesDir(null) + File.separator + ".2DScannerId");
                newFile.createNewFile();
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG,"ScannerCameraIdFile: " + ex);
            }

            try {
                File newFile = new File("/storage/sdcard0/.2DScannerId");
                newFile.createNewFile();
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG,"ScannerCameraIdFile: " + ex);
            }

            isOpen = mDefaultReader.get().open(_context.get());

            if (isOpen) {
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened Barcode2DWithSoft.");
                if (openedListener != null) new Handler(Looper.getMainLooper()).post(openedListener::onSuccess);
            } else
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to Barcode2DWithSoft service. Results will not be delivered!");
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Failed to get Barcode2DWithSoft instance.");
        }

        // start the retry sequence if not open after going through the initialization process
        if (!isOpen) {
            openBarcode2DWithSoft(0);
        }
    }

    private void openBarcode1D() {
        try {
            // The reader is fetched once and kept across calls. The open itself runs in
            // InitBarcode1DTask, which sets isOpen and notifies the listeners.
            if (m1DBarcodeReader == null) m1DBarcodeReader = Barcode1D.getInstance();
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got Barcode1D instance.");

            new InitBarcode1DTask().execute();
        } catch (ConfigurationException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error configuring Barcode1D. Results will not be delivered!");
            // A configuration failure drops the reader and reports the failure at once, without
            // starting the task.
            m1DBarcodeReader = null;
            if (errorListener != null) new Handler(Looper.getMainLooper()).post(errorListener::onFailedToOpen);
        }
    }

    private void openBarcode2D() {
        try {
            // The reader is created, and given a timeout value of 1000, only the first time; later
            // calls reuse it and only run the open again.
            if(m2DBarcodeReader == null){

                // set barcode encoding format
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);

                m2DBarcodeReader = Barcode2D.getInstance();
                m2DBarcodeReader.setTimeOut(1000);
            }

            // set barcode encoding format
            BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);

            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got Barcode2D instance.");

            // execute returns at once. isOpen only changes when InitBarcode2DTask.onPostExecute
            // runs on the main thread.
            new InitBarcode2DTask().execute();

            // set barcode encoding format
            BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
        } catch (ConfigurationException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error configuring Barcode2D. Results will not be delivered!");
            m2DBarcodeReader = null;
            if (errorListener != null) new Handler(Looper.getMainLooper()).post(errorListener::onFailedToOpen);
        }
    }

    private void closeBarcodeScanner () {
        // Closes whichever readers exist and nulls them, ending with isOpen false so the next
        // scanBarcode reopens. Errors from stopScan and close on the software reader are
        // swallowed, including the one raised when the weak reference has already been cleared.
        if (mDefaultReader != null) {
            try { mDefaultReader.get().stopScan(); } catch(Exception ex) {}
            try { mDefaultReader.get().close(); } catch(Exception ex) {}

            // keep closing the reader until it reports power off
            for (int i = 0; i < 20; i++) {
                try {
                    // For up to 20 rounds, 100 ms apart (about 2 s at most), close is repeated
                    // while isPowerOn still reports true. The loop ends as soon as the reader
                    // reports off, the reference is gone, or any call throws.
                    if (mDefaultReader != null
                        && mDefaultReader.get() != null
                        && mDefaultReader.get().isPowerOn()) {
                        try {
                            mDefaultReader.get().close();
                            try {
                                // Each round also has ScanHelper.setInstanceValue set the reader's
                                // context member to null. A failure there is recorded but does not
                                // end the loop.
                                ScanHelper.setInstanceValue(mDefaultReader.get(), "context", null);
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        } catch (Exception ex) {}

                        try { Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
                    }
                    else
                        break;
                } catch(Exception ex) { break; }
            }
            mDefaultReader = null;
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Closed default barcode reader.");
        }

        if (m2DBarcodeReader != null) {
            m2DBarcodeReader.close();
            m2DBarcodeReader = null;
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Closed 2DBarcodeReader.");
        }

        if (m1DBarcodeReader != null) {
            m1DBarcodeReader.close();
            m1DBarcodeReader = null;
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Closed 1DBarcodeReader.");
        }

        // A garbage collection is requested after the readers are released; the runtime may ignore
        // the request.
        try { Runtime.getRuntime().gc(); } catch (Exception ex) {}

        isOpen = false;
    }


    // Barcode callback listeners
    private Barcode2DWithSoft.ScanCallback mScanCallback = new Barcode2DWithSoft.ScanCallback() {
    // Called by the decoder with the symbology, the decoded length and the raw bytes. Results with
    // a length below 1 are dropped. Once a result has been delivered for this key press, later
    // results only stop the scanner. The first result stops the software reader and any UHF
    // inventory, beeps, and sends the event.
    @Override
    public void onScanComplete(int symbology, int length, byte[] data) {
        if(length < 1) return;

        if (isResultReceived) {
            try {
                if (mDefaultReader!=null)
                    mDefaultReader.get().stopScan();
            } catch(Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "ScanCallback: Could not stop scanner.");
                return;
            }
        }
        else {
                isResultReceived = true;

                if (mDefaultReader!=null)
                    mDefaultReader.get().stopScan();

                // stopReadingUHFTags returns at once when RFID is disabled, so for barcode-only
                // setups this call has no effect.
                stopReadingUHFTags();

                playScanBeep();

                // Only the first length bytes of data are copied. The string maps each byte to the
                // char with the same signed value, so this is not a charset decode: 0x41 gives
                // 'A', but a byte of 0xC3 becomes char 0xFFC3.
                byte[] buffer = new byte[length];

                char[] dBA = new char[length];
                for (int k = 0; k < length; k++) {
                    buffer[k] = data[k];
                    dBA[k] = ((char) data[k]);
                }
                String barcode = (new String(dBA));

                ScannerBaseEventArgs barcodeEvent = new ScannerBaseEventArgs(buffer, barcode);
                listenerOnBarcodeEvent(barcodeEvent);
        }
       }
    };

    public class ScanBarcode2DTask extends AsyncTask<String, Integer, byte[]> {

        @Override
        protected byte[] doInBackground(String... params) {
            // Stays null when the reader is not open or missing. onPostExecute treats null and an
            // empty array alike as "no result".
            byte[] bRet = null;

            if (isOpen && m2DBarcodeReader != null)
                bRet = m2DBarcodeReader.scanBarcode();

            return bRet;
        }

        @Override
        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            // Dropped if another source has already delivered a result for this key press.
            if (isResultReceived) return;
            if (result != null && result.length != 0){
                isResultReceived = true;
                playScanBeep();
                String barcode = null;
                try
                {
                    // UTF-8 is always available, so barcode is set here. The raw bytes are sent
                    // alongside the string either way.
                    barcode = new String(result, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                ScannerBaseEventArgs barcodeEvent = new ScannerBaseEventArgs(result, barcode);
                listenerOnBarcodeEvent(barcodeEvent);
            } else
                Crashlytics.getInstance().log(Log.WARN, TAG, "ScanBarcode2DTask got empty result.");
        }

    }

    public class ScanBarcode1DTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // An empty string rather than null comes back when no reader is open;
            // TextUtils.isEmpty in onPostExecute covers both cases.
            String bRet = "";

            if (isOpen && m1DBarcodeReader != null)
                bRet = m1DBarcodeReader.scan();

            return bRet;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (isResultReceived) return;
            if (!TextUtils.isEmpty(result)) {
                isResultReceived = true;
                playScanBeep();
                // bBarcode stays an empty array if encoding fails, so the event always carries a
                // non-null byte array.
                byte[] bBarcode = new byte[0];
                try
                {
                    bBarcode = result.getBytes("UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "ScanBarcode1DTask could not convert to byte array.");
                }
                ScannerBaseEventArgs barcodeEvent = new ScannerBaseEventArgs(bBarcode, result);
                listenerOnBarcodeEvent(barcodeEvent);
            } else
                Crashlytics.getInstance().log(Log.WARN, TAG, "ScanBarcode1DTask got empty result.");
        }

    }

    public class InitBarcode2DTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);

            // The blocking open runs on the background thread; a missing reader counts as a
            // failure.
            return m2DBarcodeReader != null && m2DBarcodeReader.open();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // isOpen is set on the main thread from the result, and exactly one of the two
            // listeners is posted.
            isOpen = result;
            if (isOpen) {
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened Barcode2D.");
                if (openedListener != null) new Handler(Looper.getMainLooper()).post(openedListener::onSuccess);
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to Barcode2D service. Results will not be delivered!");
                if (errorListener != null) new Handler(Looper.getMainLooper()).post(errorListener::onFailedToOpen);
            }
        }

    }

    public class InitBarcode1DTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // Same pattern as InitBarcode2DTask, without the encoding-format calls.
            return m1DBarcodeReader != null && m1DBarcodeReader.open();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            isOpen = result;
            if (isOpen) {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened Barcode1D.");
                if (openedListener != null) new Handler(Looper.getMainLooper()).post(openedListener::onSuccess);
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to Barcode1D service. Results will not be delivered!");
                if (errorListener != null) new Handler(Looper.getMainLooper()).post(errorListener::onFailedToOpen);
            }
        }
    }
    // endregion

    public interface OnReadingStoppedListener {
        public void onReadingStopped();
    }

    // key listeners etc.
    private static boolean isSupportedKeyCode(int keyCode) {
        // A fixed list of scan-trigger key codes, matched with ArrayUtils.contains; any other key
        // goes straight to the base class.
        return ArrayUtils.contains(new int[] { 139, 136, 137, 280, 291, 293 }, keyCode);
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        // This key code asks for a temperature reading when the device supports it. The event
        // still goes through the rest of this method.
        if (keyCode == 142 && temperatureSupported()) {
            checkTemperature();
        }

        // For a trigger key, the first down event (repeat count 0) starts a new scan cycle and
        // consumes the key. Auto-repeat events while the key is held only try to restart UHF
        // inventory, then go to the base class.
        if (isSupportedKeyCode(keyCode)) {
            Crashlytics.getInstance().log(Log.VERBOSE, TAG, "onKeyDown: " + event.getRepeatCount());
            if (event.getRepeatCount() == 0) {
                // Clearing the flag here is what lets the next barcode or tag batch through.
                isResultReceived = false;
                if (isBarcodeEnabled) scanBarcode();
                // For UHF, a press that comes while inventory is already running calls
                // continueReadingUHFTagMultiple, which does nothing while isReadingTags is true.
                // For ISO14443A, each press goes to scanRFIDWithISO14443A.
                if (isRFIDEnabled()) {
                    if (rfidType == RFIDType.UHF) {
                        if (!isReadingTags)
                            readUHFTagMultiple();
                        else
                            continueReadingUHFTagMultiple();
                    } else
                        scanRFIDWithISO14443A();
                }
                return true;
            } else {
                // Repeats from a held key restart UHF inventory after it has stopped, unless a
                // restart is still inside its debounce window.
                if (isRFIDEnabled()) {
                    if (rfidType == RFIDType.UHF && !isDebounceTagReader)
                        continueReadingUHFTagMultiple();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp (int keyCode, KeyEvent event) {
        // Releasing a trigger key ends UHF reading: the pending auto-stop is cancelled, inventory
        // stops, a copy of the collected EPCs is sent, and the list is emptied. If the auto-stop
        // already sent and cleared the list, the empty copy is not sent again.
        if (isSupportedKeyCode(keyCode)) {
            if (isRFIDEnabled()) {
                if (rfidType == RFIDType.UHF) {
                    turnOffUHFReaderHandler.removeCallbacks(turnOffUHFReaderRunnable);
                    stopReadingUHFTags();
                    // The copy keeps the listener's list separate from tags, which is cleared
                    // right after.
                    sendTagReaderResults(new ArrayList<>(tags));
                    if (tags != null)
                        tags.clear();
                    else
                        tags = new ArrayList<String>();
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }
    // endregion

    // region RFID (Chainway)
    private void openRFIDScanner() {
        // Only the reader for rfidType is created. Its init runs in a task that reports readiness
        // to the user. Any other type, such as NONE, opens nothing.
        switch (rfidType) {
            case UHF:
                try {
                    mUHFReader = RFIDWithUHFUART.getInstance();
                    // Power level 8 is set on the instance before init runs; the value is passed
                    // to the reader as is.
                    mUHFReader.setPower(8);
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "RFIDWithUHF error: " + ex.getMessage());
                }
                // If getInstance threw, the field keeps its previous value, and with no reader no
                // init task runs.
                if (mUHFReader != null) new InitUHFTask().execute();
                break;
            case ISO14443A:
                try {
                    mRFIDWithISO14443A = RFIDWithISO14443A.getInstance();
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "RFIDWithISO14443A error: " + ex.getMessage());
                }
                if (mRFIDWithISO14443A != null) new InitRFIDWithISO14443ATask().execute();
                break;
            default:
                break;
        }
    }

    private void closeRFIDScanner () {
        // Any running UHF inventory is stopped before the reader is freed. The reader fields keep
        // their references; only onDestroy nulls them.
        if (mUHFReader != null) {
            stopReadingUHFTags();
            mUHFReader.free();
        }
        if (mRFIDWithISO14443A != null) {
            mRFIDWithISO14443A.free();
        }
    }

    // region using ISO14443A Protocol
    private boolean isRfidWithISO14443AThreadScanning;
    /**
     * Receives results from RFIDWithISO14443ARunnable and MifareClassicRunnable on the main
     * looper, and plays a beep for every message. arg1 selects the case: 2 carries a DataTag with
     * only a UID, 1 a DataTag with block data that DataTagHelper.parseTag interprets, and 0 an
     * empty read. The arg1 0 messages built by nullResponse carry an empty string rather than a
     * DataTag, so case 0 delivers nothing for them and only the beep and log remain.
     */
    private Handler rfidWithISO14443AHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            /** if has response */
            if (msg != null) {
                playScanBeep();
                String logMsg = "";
                switch(msg.arg1) {
                    case 2:
                        // only uid
                        if (msg.obj!=null && msg.obj instanceof DataTag) {
                            DataTag tag = (DataTag)msg.obj;

                            TagScannerEventListener.TagScannedListener t = getTagScannedListener();
                            if (t != null) new Handler(Looper.getMainLooper()).post(() -> t.onTagScanned(tag));
                            // A delivered tag also stops the software barcode scan.
                            if (mDefaultReader!=null) mDefaultReader.get().stopScan();
                        }
                        break;
                    case 1: // DT
                        DataTag tag = DataTagHelper.parseTag((DataTag)msg.obj);
                        logMsg = tag.toString();
                        if (tag != null) {
                            TagScannerEventListener.TagScannedListener t = getTagScannedListener();
                            if (t != null) new Handler(Looper.getMainLooper()).post(() -> t.onTagScanned(tag));
                            if (mDefaultReader!=null) mDefaultReader.get().stopScan();
                        }
                        break;
                    case 0: // Unknown tag type
                        if (msg.obj!=null && msg.obj instanceof DataTag) {
                            if (StringHelper.isNullOrEmpty(logMsg)) logMsg = "Tag Format Not Implemented";
                            Crashlytics.getInstance().log(android.util.Log.DEBUG, TAG, logMsg);

                            DataTag dataTag = new DataTag(logMsg);

                            TagScannerEventListener.TagScannedListener t = getTagScannedListener();
                            if (t != null) new Handler(Looper.getMainLooper()).post(() -> t.onTagScanned(dataTag));
                            if (mDefaultReader!=null) mDefaultReader.get().stopScan();
                        }
                        break;
                }
                Crashlytics.getInstance().log(android.util.Log.DEBUG, TAG, "RfidWithISO14443A: " + logMsg);
            }
        }

    };

    /**
     * Holds the most recent MIFARE read thread; a new tag replaces the reference without waiting
     * for the previous thread to finish.
     */
    private Thread nfcThread;
    @Override
    public boolean isKeyDownSupported() {
        // Returns true unconditionally for this scanner.
        return true;
    }

    /**
     * Reads a MIFARE Classic tag on its own thread through the platform MifareClassic API and
     * sends the result to the given handler with arg1 1. Each sector is authenticated with the
     * default key A. Blocks are stored in a DataTag by sector and offset within the sector.
     * Sectors that fail authentication are logged and skipped instead of failing the whole read.
     */
    class MifareClassicRunnable implements Runnable {

        private final String TAG_RUNNABLE = MifareClassicRunnable.class.getSimpleName();

        private Tag tag = null;
        String result = "";
        /** default Msg */
        Message msg = null;
        Handler handler = null;

        public MifareClassicRunnable(Tag tag, Handler handler) {
            this.tag = tag;
            this.handler = handler;
        }

        private void nullResponse() {
            if (msg != null && handler != null) {
                Message message = handler.obtainMessage();
                message.arg1 = 0;
                message.obj = "";
                handler.sendMessage(message);
            }
        }

        @Override
        public void run() {
            MifareClassic mfc = MifareClassic.get(tag);
            try {
                // Enable I/O operations to the tag from this TagTechnology object.
                mfc.connect();

                try {
                    // toReversedHex writes the id bytes in their stored order. From here on the
                    // local DataTag hides the field of the same name, so this.tag is used for the
                    // platform Tag.
                    DataTag tag = new DataTag(toReversedHex(this.tag.getId()));

                    // read block data
                    for (int section = 1; section <= 9; section++) {
                        boolean auth = false;

                        // blocks
                        int blockIndex = mfc.sectorToBlock(section);
                        // sections 1-8: 3 blocks, section 9: first block only
                        int lastBlock = (section < 9) ? blockIndex + 2 : blockIndex + 0;
                        // Example, on a 1K card: sector 1 starts at absolute block 4, so blocks 4
                        // to 6 are read with offsets 0 to 2. Sector 9 starts at block 36, and only
                        // block 36 is read. That is 25 blocks in all.
                        for (int block = blockIndex; block <= lastBlock; block++) {
                            // default authorization using key A
                            auth = mfc.authenticateSectorWithKeyA(section, MifareClassic.KEY_DEFAULT);
                            if (!auth) {
                                Logger.d(TAG_RUNNABLE, "Authorization denied for sector " + section);
                            }
                            if (auth) {
                                byte[] data = mfc.readBlock(block);
                                // The offset within the sector, 0 to 2 here, is what DataTag uses
                                // as the block index.
                                int blockInSector = block - mfc.sectorToBlock(section);
                                if (blockInSector >= 0)
                                    tag.setHexData(section, blockInSector, toReversedHex(data));
                                else
                                    Logger.w(TAG_RUNNABLE, "Block or sector mismatch: blockInSector=" + blockInSector);
                            }
                        }
                    }

                    // The result is sent even if some sectors could not be read. Only an exception
                    // leads to the other path.
                    if (handler != null) {
                        /** Successful response, pass back the data */
                        Message message = handler.obtainMessage();
                        message.arg1 = 1;
                        message.obj = tag;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Logger.e(TAG_RUNNABLE, "readBlock", e);
                    /** If response is empty*/
                    nullResponse();
                }

            } catch (IOException e) {
                Logger.e(TAG_RUNNABLE, "connect", e);
                /** If response is empty*/
                nullResponse();
            } finally {
                // close runs in finally, so the tag connection is released whatever the outcome.
                if (mfc != null) {
                    try {
                        // Disable I/O operations to the tag from this TagTechnology object, and close all resources.
                        mfc.close();
                    } catch (IOException e) {
                        Logger.e(TAG_RUNNABLE, "close", e);
                    }
                }
            }
        }
    }

    /**
     * Polls the ISO14443A reader for one card per pass on its own thread and reports every pass to
     * rfidWithISO14443AHandler. Ultralight cards are sent with their id only (arg1 2). Other cards
     * have sectors 1 to 9 read with the UJTag key and are sent with arg1 1 only if every block
     * read succeeded; otherwise nullResponse reports an empty read. With isContinuous false,
     * exactly one pass runs.
     */
    class RFIDWithISO14443ARunnable implements Runnable {
        private boolean isContinuous = false;
        String result = "";
        /**
         * Pause in milliseconds after a successful read in continuous mode; scanRFIDWithISO14443A
         * passes 0.
         */
        private long sleepTime = 1000;

        /** default Msg */
        Message msg = null;

        public RFIDWithISO14443ARunnable(boolean isCon) {
            this.isContinuous = isCon;
        }

        public RFIDWithISO14443ARunnable(boolean isCon, int sleepTime) {
            this.isContinuous = isCon;
            this.sleepTime = sleepTime;
        }

        /**
         * Reuses the message obtained for the current pass, marking it arg1 0 with an empty
         * string, so the handler only beeps and logs.
         */
        private void nullResponse() {
            if (msg != null && rfidWithISO14443AHandler != null) {
                msg.arg1 = 0;
                msg.obj = "";
                rfidWithISO14443AHandler.sendMessage(msg);
            }
        }

        @Override
        public void run() {
            // Loops while continuous scanning is active.
            do {
                SimpleRFIDEntity entity;
                // Each pass obtains its own Message, because a message that has already been sent
                // to a handler cannot be queued again.
                msg = rfidWithISO14443AHandler.obtainMessage();

                try {
                    entity = mRFIDWithISO14443A.request(); /** Returns the information of the induction label. */
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "RFIDWithISO14443A request: " + e.getMessage());
                    /** If response is empty*/
                    nullResponse();
                    // continue in a do-while jumps to the loop condition, so with isContinuous
                    // false a failed request ends the thread.
                    continue;
                }

                if (entity == null) {
                    /** If response is empty*/
                    nullResponse();
                    continue;
                }

                try {
                    if ("Ultra_light".equalsIgnoreCase(entity.getType())) {
                        DataTag tag = new DataTag(entity.getId());
                        tag.tagType = entity.getType();

                        /** Successful response, pass back the data */
                        msg.arg1 = 2;
                        msg.obj = tag;
                        rfidWithISO14443AHandler.sendMessage(msg);

                        continue;
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "RFIDReadFailureException Ultra_light : " + e.getMessage());
                    /** If response is empty*/
                    nullResponse();
                    continue;
                }

                DataTag tag = new DataTag(entity.getId());
                Boolean allReadsSuccessful = true;
                // read block data
                for (int section = 1; section <= 9; section++) {
                    // blocks
                    // sections 1-8: 3 blocks, section 9: first block only
                    int lastBlock = (section < 9) ? 2 : 0;
                    // Same layout as the MIFARE path: blocks 0 to 2 of sectors 1 to 8 plus block 0
                    // of sector 9, 25 reads in all. readRFIDData verifies the sector before each
                    // read.
                    for (int block = 0; block <= lastBlock; block++) {
                        try {
                            String hexData = readRFIDData(UJTag.getKey(), UJTag.getKeyType(), section, block);
                            tag.setHexData(section, block, hexData);
                        } catch (RFIDReadFailureException e) {
                            // flag the read as incomplete
                            e.printStackTrace();
                            // A failed block does not stop the loop, and the remaining blocks are
                            // still read, but the whole card is then reported as an empty read.
                            allReadsSuccessful = false;
                        } catch (RFIDVerificationException e) {
                            e.printStackTrace();
                            /** 鉴权失败 Verification failed */
                            allReadsSuccessful = false;
                        }
                    }
                }

                // entity is known to be non-null at this point; the check that decides the outcome
                // is allReadsSuccessful.
                if (entity != null && allReadsSuccessful) {
                    /** Successful response, pass back the data */
                    msg.arg1 = 1;
                    msg.obj = tag;
                    rfidWithISO14443AHandler.sendMessage(msg);

                    if(isContinuous) {
                        try { Thread.sleep(sleepTime); } catch (InterruptedException ignored) {
                            Crashlytics.getInstance().log(Log.WARN, TAG, "Continuous RFID scanning interrupted.");
                        }
                    }
                }
                else {
                    nullResponse();
                }
            } while (isContinuous && isRfidWithISO14443AThreadScanning);
        }
    }

    private String readRFIDData(String key, RFIDWithISO14443A.KeyType keyType, int section, int bank)
            throws RFIDVerificationException, RFIDReadFailureException {
        // Verifies the sector with the given key and key type, then reads one block (bank is the
        // block index) and returns it as hex. Failed verification throws
        // RFIDVerificationException, and a null read gives an empty string rather than an
        // exception.
        boolean vsf = mRFIDWithISO14443A.VerifySector(section, key, keyType);
        //对已验证过的M1卡的某个扇区某个块读取 Read a block of a sector of a verified M1 card

        if (!vsf) { // throw exception
            throw new RFIDVerificationException();
        }
        char[] ds = mRFIDWithISO14443A.M1_ReadData(section, bank);
        if (ds != null) {
            String s = StringUtility.chars2HexString(ds, ds.length);
            return s;
        }
        return "";
    }

    /**
     * Started when a scan button is pressed; a press while the thread is scanning stops it.
     */
    private void scanRFIDWithISO14443A() {
        if (isRfidWithISO14443AThreadScanning) {
            isRfidWithISO14443AThreadScanning = false; /* Stop Thread*/
        }
        else {
            /* Start Thread*/
            rfidWithISO14443AThread = new Thread(new RFIDWithISO14443ARunnable(false, 0));
            // Each call that reaches this branch starts a fresh one-shot thread (isContinuous
            // false, sleep 0), which reads one card and ends.
            rfidWithISO14443AThread.start();
        }
    }

    private Thread rfidWithISO14443AThread;

    private int toInt(String str, int defValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defValue;
        }
    }

    public boolean isValidHex(String s) {
        // Accepts only non-empty strings of even length that StringUtility.isHexNumberRex also
        // accepts; for example "abc" fails on its odd length before the pattern is checked.
        return (s != null) && (s.length() != 0) && (s.length() % 2 == 0) && (StringUtility.isHexNumberRex(s));
    }

    public class InitRFIDWithISO14443ATask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // init runs off the main thread; a null reader counts as a failure.
            return (mRFIDWithISO14443A != null) && mRFIDWithISO14443A.init();
        }
        /** Runs on the UI thread before doInBackground(Params...). */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown on the main thread before init starts.
            DialogHelper.showShortToast(getActivity(), "RFID initialising...");
        }

        /** Runs on the UI thread after doInBackground(Params...). */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The result is only shown while an activity is attached, and the failure is only
            // logged in that case too.
            if (getActivity() != null) {
                if (result) {
                  DialogHelper.showSuccessSnackbar(
                            new WeakReference<>(getActivity()),
                            new WeakReference<>(getActivity().findViewById(android.R.id.content)),
                          "RFID ready.");
                } else {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "InitRFIDWithISO14443ATask failed.");
                  DialogHelper.showImporantSnackbar(
                            new WeakReference<>(getActivity()),
                            new WeakReference<>(getActivity().findViewById(android.R.id.content)),
                          "RFID init failed.");
                }
            }
        }

    }
    // endregion

    // endregion rfid

    // region RFID (UHF)
    private boolean isDebounceTagReader = false;
    /**
     * Holds the pending auto-stop, so onKeyUp can cancel it with removeCallbacks on the same
     * runnable.
     */
    private Handler turnOffUHFReaderHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires 5 s after readUHFTagMultiple. It sends a copy of the list and then clears the list,
     * so the same tags are not sent again on key release.
     */
    private Runnable turnOffUHFReaderRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the main looper, the same thread on which tagHandler adds EPCs, so additions
            // cannot interleave with the copy and the clear.
            stopReadingUHFTags();
            sendTagReaderResults(new ArrayList<>(tags));
            tags.clear();
        }
    };

    private void sendTagReaderResults(ArrayList<String> tagList) {
        // A null or empty list is not sent, so a second send for the same read (auto-stop and then
        // key release) does not fire the listener with nothing. A non-empty send marks the press
        // as answered and stops the software barcode scan. Without a success listener, the user
        // only sees a toast.
        if (tagList != null && tagList.size() > 0) {
            isResultReceived = true;
            if (mDefaultReader != null) mDefaultReader.get().stopScan();
            if (tagReaderSuccessListener == null)
                DialogHelper.showShortToast(getActivity(), "Tag Scanned, but unable to send event.");
            else
                new Handler(Looper.getMainLooper()).post(() -> tagReaderSuccessListener.onSuccess(tagList));
        }
    }

    private void readUHFTagSingle() {
        if (mUHFReader == null) return;

        UHFTAGInfo strUII = mUHFReader.inventorySingleTag();

        if (strUII != null) {
            String strEPC = strUII.getEPC();
            if (tags != null)
                tags.clear();
            else
                tags = new ArrayList<String>();
            tags.add(strEPC);
        } else  {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "readUHFTagSingle failed.");
            if (tagReaderFailureListener != null) new Handler(Looper.getMainLooper()).post(() -> tagReaderFailureListener.onFailure());
            return;
        }
        sendTagReaderResults(tags);
    }

    private void continueReadingUHFTagMultiple() {
        // Restarts inventory for a held key only when RFID is enabled, nothing is being read, and
        // no restart has happened within the debounce window. Two or more buffer read errors take
        // the critical-error path instead.
        if (isRFIDEnabled() && !isReadingTags && !isDebounceTagReader) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "continueReadingUHFTagMultiple");
            if (isCriticalUHFError()) {
                handleCriticalUHFError();
            } else {
                // Set before readUHFTagMultiple, so repeats that arrive in the meantime are
                // ignored.
                isDebounceTagReader = true;

                readUHFTagMultiple();

                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "continueReadingUHFTagMultiple debounce reset");
                            isDebounceTagReader = false;
                        },
                        tagReaderDebounceTimeInterval);
            }
        }
    }


    // region UHF reading
    private void startTagThreadSafely() {
        // A Thread can be started only once, so start is called only while the thread is still
        // NEW. A finished thread must first be dropped by stopTagThreadSafely before a new one is
        // made here.
        if (tagThread == null)
            tagThread = new TagThread(tagReadingStoppedListener);

        if (tagThread.getState() == Thread.State.NEW) {
            Crashlytics.getInstance().log(Log.VERBOSE, TAG, "TagThread will start.");
            tagThread.start();
        }
    }

    private void requestTagReadingStop() {
        // While the thread is alive, clearing isReadingTags is enough: its loop exits, and the
        // stopped listener then calls stopTagThreadSafely on the main looper. Otherwise any
        // remaining thread is dropped directly.
        if (isReadingTags && tagThread != null && tagThread.isAlive()) {
            isReadingTags = false;
            return;
        }
        isReadingTags = false;
        stopTagThreadSafely();
    }

    private void stopTagThreadSafely() {
        if (tagThread == null) return;

        // A thread that has left the NEW state is interrupted and dropped; a thread that was never
        // started is kept for the next startTagThreadSafely.
        if (tagThread.isAlive() || tagThread.getState() != Thread.State.NEW) {
            Crashlytics.getInstance().log(Log.VERBOSE, TAG, "TagThread will stop.");
            // The interrupt wakes the thread from its pause, and the catch there clears
            // isReadingTags.
            tagThread.interrupt();
            tagThread = null;
        }
    }

    private boolean isCriticalUHFError() {
        // Threshold on readUidFromBufferErrors, which TagThread resets to 0 on every successful
        // buffer read.
        return readUidFromBufferErrors >= 2;
    }

    private void handleCriticalUHFError() {
        Crashlytics.getInstance().log(Log.ERROR, TAG, "Detected UHF scanner problem. Requesting reset.");
        // Stops reading, resets the counter so a later read can start, and informs the
        // critical-error listener on the main looper.
        requestTagReadingStop();
        readUidFromBufferErrors = 0;
        if (tagReaderCriticalErrorListener != null) new Handler(Looper.getMainLooper()).post(tagReaderCriticalErrorListener::onCriticalError);
    }

    /**
     * The 5 s auto-stop is scheduled before the null check, so it still fires, harmlessly, when
     * there is no reader. In that case isReadingTags stays true until the read is stopped.
     */
    private void readUHFTagMultiple() {
        // Returns at once while a read is already running, so this method never schedules the
        // auto-stop twice.
        if (isReadingTags) return;
        if (isCriticalUHFError()) {
            handleCriticalUHFError();
            return;
        }

        // Set before the reader starts. TagThread's loop and all the stop logic depend on this
        // flag.
        isReadingTags = true;

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "readUHFTagMultiple");

        // Turn Off Reader After 5 seconds
        turnOffUHFReaderHandler.postDelayed(turnOffUHFReaderRunnable, tagReaderTimeInterval);

        if (mUHFReader == null) return;

        // On success the previous EPCs are discarded and TagThread starts polling the buffer. On
        // failure the inventory is stopped and the failure listener notified, while isReadingTags
        // stays true until the scheduled auto-stop runs stopReadingUHFTags.
        if (mUHFReader.startInventoryTag()) {
            if (tags != null)
                tags.clear();
            else
                tags = new ArrayList<String>();

            startTagThreadSafely();
        } else {
            mUHFReader.stopInventory();
            Crashlytics.getInstance().log(Log.ERROR, TAG, "readUHFTagMultiple failed.");

            if (tagReaderFailureListener != null) new Handler(Looper.getMainLooper()).post(() -> tagReaderFailureListener.onFailure());
        }
    }

    private void stopReadingUHFTags() {
        // Does nothing when RFID is disabled. stopInventory is only sent while a read is running.
        // The debounce flag is cleared so that the next press can restart reading at once.
        if (!isRFIDEnabled()) return;

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "stopReadingUHFTags");
        if (mUHFReader != null) {
            if (isReadingTags)
                mUHFReader.stopInventory();
        }

        isDebounceTagReader = false;

        requestTagReadingStop();
    }

    /**
     * Runs on the main looper once TagThread's loop ends, dropping the finished thread so that
     * startTagThreadSafely builds a new one next time.
     */
    private OnReadingStoppedListener tagReadingStoppedListener = () -> stopTagThreadSafely();
    /**
     * Compared against 2 by isCriticalUHFError, and reset by TagThread on each tag read and by
     * handleCriticalUHFError.
     */
    private int readUidFromBufferErrors = 0;
    /**
     * EPCs gathered in the current read, without duplicates; during a multi-tag read they are
     * added only through tagHandler on the main looper.
     */
    private ArrayList<String> tags = new ArrayList<String>();
    /**
     * Polls the UHF reader's buffer every 80 ms while isReadingTags is true and the thread is not
     * interrupted. Each EPC is posted to tagHandler rather than added to tags from this thread.
     */
    class TagThread extends Thread {
        private int tagReaderPauseMilli = 80;
        private OnReadingStoppedListener onReadingStoppedListener = null;

        public TagThread(OnReadingStoppedListener onReadingStoppedListener) { this.onReadingStoppedListener = onReadingStoppedListener; }

        @Override
        public void run() {
            // Both conditions are checked at the top of each pass, so a stop request takes effect
            // after at most one buffer read and one pause.
            while (isReadingTags && !this.isInterrupted()) {
                UHFTAGInfo info = mUHFReader.readTagFromBuffer();

                // A null result means nothing was buffered, and it does not count as an error.
                if (info != null) {
                    readUidFromBufferErrors = 0;
                    String strEPC = info.getEPC();
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "TagThread EPC = " + strEPC);
                    Message msg = tagHandler.obtainMessage();
                    msg.obj = strEPC;
                    tagHandler.sendMessage(msg);
                }

                try {
                    sleep(tagReaderPauseMilli);

                } catch (InterruptedException ex) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "TagThread interrupted: " + ex.getMessage());

                    // Catching InterruptedException clears the thread's interrupted status, so
                    // isInterrupted() would not end the loop; clearing isReadingTags does.
                    isReadingTags = false;
                }
            }

            // The listener is posted to the main looper, so stopTagThreadSafely never runs on this
            // worker thread.
            if (onReadingStoppedListener != null) new Handler(Looper.getMainLooper()).post(onReadingStoppedListener::onReadingStopped);
        }
    }
    Handler tagHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Each EPC is kept once per read: three reads of the same tag leave a single entry.
            String strEPC = (String) msg.obj;
            if (tags != null) {
                if (!tags.contains(strEPC)) tags.add(strEPC);
            }
        }
    };
    private TagThread tagThread = null;
    /**
     * True from the start of a multi-tag read until it is stopped. TagThread reads it on every
     * pass, and the main thread writes it.
     */
    private boolean isReadingTags = false;
    // endregion
    // endregion


    // region Fingerprint
    private void openFingerprintScanner() {
        if (_context == null) return;

        // Initializes the API, then the scanner, each with an activity. Any failure, thrown or
        // reported through the getters, sets fingerprintScanner to null.
        if (fingerprintScanner != null) {
            Activity activity;
            // Without a stored activity, a bare new Activity instance is passed instead.
            if (this._activity == null) {
                activity = new Activity();
            } else {
                activity = getActivity();
            }
            // initAPI is skipped when it has already been done, and its outcome is read back
            // through getAPIInitialized.
            if (!fingerprintScanner.getAPIInitialized())
                fingerprintScanner.initAPI(activity);

            if (fingerprintScanner.getAPIInitialized()) {
                try {
                    fingerprintScanner.initScanner(activity);
                    if (!(fingerprintScanner.getScannerInitialized()))
                        fingerprintScanner = null;
                } catch (Exception ex) {
                    fingerprintScanner = null;
                }
            } else
                fingerprintScanner = null;
        }
    }

    private void closeFingerprintScanner() {
        // Stops an initialized scanner and nulls the reference. If stopScanner throws, the
        // reference is kept; a scanner that was never initialized is simply dropped.
        if (fingerprintScanner != null && fingerprintScanner.getScannerInitialized()) {
            try {
                fingerprintScanner.stopScanner();
                fingerprintScanner = null;
            } catch (Exception ex) {
            }
        } else {
            fingerprintScanner = null;
        }
    }
    // endregion

    // region NFC
    private void openNfcScanner(Context context) {
        // Stops early, with a log entry, when there is no context, no NFC adapter, or NFC is
        // switched off. In the last case a dialog points the user to the settings. Dispatch is
        // enabled here only while resumed; otherwise onResume does it.
        if (context == null) {
            Logger.w(TAG, "openNfcScanner given invalid context.");
            return;
        }

        mNfcAdapter = NfcAdapter.getDefaultAdapter(context);

        // Check if this device supports NFC
        if (mNfcAdapter == null) {
            // The device does not support NFC
            Logger.d(TAG,"NFC is not supported on this device.");
            return;
        }

        if (!mNfcAdapter.isEnabled()) {
            // The NFC is TURNED OFF
            // redirect to the Settings to prompt the user to activate NFC
            Logger.d(TAG,"NFC is disabled in settings.");
            showWirelessSettingsDialog(context);
            return;
        }

        // The device must turn on NFC to read MIFARE Classic cards
        if (   _activity != null
                && _isResumed) {
            enableNfcDetection(getActivity());
        }
    }

    private void enableNfcDetection(Activity activity) {
        if (activity == null) {
            Logger.w(TAG, "enableNfcDetection given invalid activity.");
            return;
        }

        try {
            if ((mNfcAdapter != null) && mNfcAdapter.isEnabled()) {
                // The tech list names MIFARE Classic. resolveIntent still checks each tag's own
                // tech list before reading it.
                String[][] nfcTechList = new String[][]{new String[]{MifareClassic.class.getName()}};

                // SINGLE_TOP brings the tag intent back to the existing activity through
                // onNewIntent instead of starting a new instance.
                Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                mNfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, nfcTechList);

                // Only set after enableForegroundDispatch returns; if it throws, the flag stays
                // false and onResume will try again.
                _isNfcDetectionEnabled = true;
                Logger.d(TAG, "NFC detection enabled.");
                DialogHelper.showShortToast(activity, "NFC ready");
            }
        }
        catch (Exception e) {
            Logger.e(TAG, "enableNfcDetection", e);
        }
    }

    private void disableNfcDetection(Activity activity) {
        if (activity == null) {
            Logger.w(TAG, "disableNfcDetection given invalid activity.");
            return;
        }

        try {
            // If disableForegroundDispatch throws, _isNfcDetectionEnabled keeps its previous
            // value.
            if (mNfcAdapter != null) {
                mNfcAdapter.disableForegroundDispatch(activity);
                _isNfcDetectionEnabled = false;
                Logger.d(TAG, "NFC detection disabled.");
            }
        }
        catch (Exception e) {
            Logger.e(TAG, "disableNfcDetection", e);
        }
    }

    private void resolveIntent(Intent intent) {
        String action = intent.getAction();

        // Acts only on TAG_DISCOVERED and TECH_DISCOVERED intents while NFC is enabled. MIFARE
        // Classic tags are read on a new thread whose result goes to rfidWithISO14443AHandler, the
        // same handler the ISO14443A reader uses.
        if (   isNfcEnabled()
            && (   NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action))) {
            byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            // ByteToHex writes the id bytes last to first: {0x04, 0xA1} is shown as a104.
            Logger.d(TAG,"NFC tag detected: id=" + ByteToHex(id));

            new Handler(Looper.getMainLooper())
                    .post(() -> DialogHelper.showShortToast(getActivity(), "NFC tag detected: id=" + ByteToHex(id)));

            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (isMifareClassic(tag)) {
                new Handler(Looper.getMainLooper())
                        .post(() -> DialogHelper.showShortToast(getActivity(), "Reading Mifare Classic tag, please wait..."));

                nfcThread = new Thread(new MifareClassicRunnable(tag, rfidWithISO14443AHandler));
                nfcThread.start();
            }
        }
    }

    public static boolean isMifareClassic(Tag tag) {
        // True when the tag's tech list contains the MifareClassic class name.
        return Stream.of(tag.getTechList()).anyMatch(e -> e.equals(MifareClassic.class.getName()));
    }

    //region helper methods:

    private static String ByteToHex(byte data[]) {
        // Builds lowercase hex with two digits per byte, starting from the last byte. A byte below
        // 0x10 gets a leading 0, so 0x0A becomes 0a.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = data.length - 1; i >= 0; --i) {
            // 'and' the byte with 0xFF
            int halfbyte = (data[i] & 0xFF);

            if (halfbyte < 0x10) stringBuilder.append('0');

            // get Integer to Hex
            stringBuilder.append(Integer.toHexString(halfbyte));
        }

        return stringBuilder.toString();
    }

    private static String toReversedHex(byte[] data) {
        // Same hex form as ByteToHex, but in array order with the first byte first: {0x04, 0xA1}
        // gives 04a1.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < data.length; i ++) {
            // First, we get our Byte convert to Integer
            int halfbyte = (data[i] & 0xFF);

            if (halfbyte < 0x10) stringBuilder.append('0');

            // get Integer to Hex
            stringBuilder.append(Integer.toHexString(halfbyte));
        }

        return stringBuilder.toString();
    }

    //endregion

    private void showWirelessSettingsDialog(final Context context) {
        // OK opens the NFC settings screen from API 16 up, and the general wireless settings below
        // that. Cancel only closes the dialog. A failure to start the settings screen is only
        // recorded.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("NFC is not enabled. Please go to the wireless settings to enable it.");
        builder.setPositiveButton(android.R.string.ok,
                (dialog, id) -> {
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        } else {
                            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
        );
        builder.setNegativeButton(android.R.string.cancel,
                (dialog, id) -> {
                });
        builder.create().show();
    }
    //endregion nfc

    @Override
    public void onDestroy() {
        // After the base cleanup, drops the listener and every device object reference. The
        // readers are not freed here; freeing them is left to powerOff.
        super.onDestroy();

        listener = null;
        this.mNfcAdapter = null;
        this.mFingerprint= null;
        this.mRFIDWithISO14443A = null;
        this.mUHFReader = null;
        this.m1DBarcodeReader = null;
        this.m2DBarcodeReader = null;
        this.mScanCallback = null;
    }

    //region printing
    class CallBack implements Printer.PrinterStatusCallBack {
        /**
         * Maps printer status events to the static flags and shows a toast for each. isLeisure
         * gates printing: UNLEISURED (buffer full) clears it and LEISURE sets it, so AutoPrinter
         * waits without advancing through the text until the buffer has room again.
         */
        @Override
        public void message(Printer.PrinterStatus printerStatus) {
            switch (printerStatus) {
                case OVERPRESSURE:
                    isNORMAL = false;
                    sendMessage("Overvoltage on Printer");
                    break;
                case LEISURE:
                    isLeisure = true;
                    sendMessage("Buffer Online");
                    break;
                case LACKOFPAPER:
                    isNORMAL = false;
                    isLackofpaper = true;
                    sendMessage("Low on paper");
                    break;
                case UNLEISURED:
                    isNORMAL = false;
                    isLeisure = false;
                    sendMessage("Printer buffer full");
                    break;
                case NORMAL:
                    // NORMAL after a paper shortage shows Printing, NORMAL after another NORMAL
                    // shows DONE, and NORMAL after any other error shows nothing. In every case
                    // the shortage flag is cleared and isNORMAL becomes true.
                    if (isLackofpaper) {
                        sendMessage("Printing");
                    } else if (isNORMAL) {
                        sendMessage("DONE");
                    }
                    isLackofpaper = false;
                    isNORMAL = true;
                    break;
                case OVERHEATING:
                    isNORMAL = false;
                    sendMessage("Printer overheated");
                    break;
                case PRESSUREAXISOPEN:
                    isNORMAL = false;
                    sendMessage("Printer shaft open");
                    break;
                case PAPERSTUCK:
                    isNORMAL = false;
                    sendMessage("Paperjam");
                    break;
                case SLICINGERROR:
                    isNORMAL = false;
                    sendMessage("Slicing Error");
                    break;
                case PAPERFINISH:
                    isNORMAL = false;
                    sendMessage("Out of paper");
                    break;
                case CANCELPAPER:
                    isNORMAL = false;
                    sendMessage("User did not feed paper");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shared by all instances, like the flags and settings below. openPrinter replaces it, and
     * closePrinter frees it and sets it to null.
     */
    private static Printer mPrinter;
    private static boolean isLackofpaper = false;// Paper shortage
    private static boolean isNORMAL = false;
    private static boolean isLeisure = true;// buffer
    /**
     * Broadcast action sent to switch temperature measurement on or off, and the action on which
     * the readings arrive.
     */
    private static final String TEMPERATURE_FLAG = "com.rscja.android.TemperaturFlag";
    private static final String TEMPERATURE_FILTER = "com.rscja.android.Temperatur";

    /**
     * Print settings applied by initParameters. openPrinter overwrites them only for the options
     * it is given, and because they are static they persist across calls and instances.
     */
    private static int speed = 1;
    private static int gray = 3;
    private static int rowSpacing = 33;
    private static int leftMargin = 0;
    private static int rightMargin = 0;
    /**
     * True while an AutoPrinter job is active. closePrinter clears it, which ends text printing at
     * the next chunk, and printFeed does nothing while it is false.
     */
    private static boolean running = false;

    @Override
    public synchronized void printToPrinter(String jsonData) {
        // Opens the printer with default options and prints the string as plain text by wrapping
        // it under TextData. Printing continues on AutoPrinter's thread after this returns, so
        // synchronized only serializes the setup.
        openPrinter(new JSONObject());
        try {
            JSONObject printData = new JSONObject();
            printData.put("TextData", jsonData);
            print(printData);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "printToPrinter error: " + ex.getMessage());
            closePrinter();
        }
    }

    @Override
    public synchronized void printToPrinter(JSONObject jsonData) {
        // Takes a payload with TextData or JsonData, in the form that print reads.
        try {
            openPrinter(new JSONObject());
            print(jsonData);
        } catch (Exception ex) {
            closePrinter();
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "printToPrinter error: " + ex.getMessage());
        }
    }

    public void openPrinter(JSONObject options) {
        // An option overrides its static setting only when its key is present, and a JSON type
        // error aborts before the printer is touched. The instance is fetched, CallBack registered
        // and init called before initParameters applies the settings; a ConfigurationException
        // skips the settings.
        try {
            if (options.has("IsLeisure")) isLeisure = options.getBoolean("IsLeisure");
            if (options.has("Speed")) speed = options.getInt("Speed");
            if (options.has("Gray")) gray = options.getInt("Gray");
            if (options.has("LeftMargin")) leftMargin = options.getInt("LeftMargin");
            if (options.has("RightMargin")) rightMargin = options.getInt("RightMargin");
            if (options.has("RowsSpacing")) rowSpacing = options.getInt("RowsSpacing");
        } catch (JSONException ex1) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "openPrinter error: " + ex1.getMessage());
            return;
        }

        try {
            mPrinter = Printer.getInstance();
            mPrinter.setPrinterStatusCallBack(new CallBack());
            mPrinter.setPrinterStatusCallBackEnable(true);
            mPrinter.init();
        } catch (ConfigurationException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "openPrinter error: " + e.getMessage());
            return;// Failed to get the printer service instance
        }

        initParameters();
    }

    @Override
    public void setPrinterCallback(Printer.PrinterStatusCallBack callback) {
        // Replaces the status callback with the caller's, so CallBack's toasts and flag updates
        // stop until openPrinter registers a CallBack again.
        try {
            mPrinter = Printer.getInstance();
            mPrinter.setPrinterStatusCallBack(callback);
            mPrinter.setPrinterStatusCallBackEnable(true);
        } catch (ConfigurationException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "setPrinterCallback error: " + e.getMessage());
            return;
        }
    }

    public void initParameters() {
        // Needs mPrinter to be set; openPrinter calls this only after init has succeeded.
        mPrinter.setPrintRowSpacing(rowSpacing);
        mPrinter.setPrintLeftMargin(leftMargin);
        mPrinter.setPrintRightMargin(rightMargin);

        // The stored gray value is passed one higher, so the default 3 is sent as 4.
        mPrinter.setPrintGrayLevel(gray + 1);
        mPrinter.setPrintSpeed(speed);
    }

    public void print(JSONObject jsonData) {
        try {
            String textData = null;
            // TextData wins when it is present and non-empty. Otherwise JsonData must be a string
            // holding a JSON array of print items. Each job assigns a new thread to the static
            // autoPrinter.
            if (jsonData.has("TextData")) {
                try {
                    textData = jsonData.getString("TextData");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (textData != null && textData.length() > 0) {
                running = true;
                autoPrinter = new AutoPrinter(textData, null, false);
                autoPrinter.start();
            } else {
                String json = null;
                if (jsonData.has("JsonData")) {
                    try {
                        json = jsonData.getString("JsonData");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (json != null && json.length() > 0) {
                    try {
                        // A JsonData string that does not parse as an array is logged, and nothing
                        // is printed.
                        JSONArray data = new JSONArray(json);
                        running = true;
                        autoPrinter = new AutoPrinter(null, data, false);
                        autoPrinter.start();
                    } catch (Exception ex3) {
                        Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "print error: " + ex3.getMessage());
                    }
                }
                else {
                    Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "print error: Invalid or no print data");
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "print exception: this should not happen. " + e.getMessage());
        }
    }

    public void closePrinter() {
        try {
            // Clearing running first makes an active AutoPrinter stop before its next text chunk.
            // The printer cache is then cleared, the printer freed, and the reference dropped.
            running = false;
            if (mPrinter != null) {
                mPrinter.clearCache();
                mPrinter.free();
                mPrinter = null;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    public void printFeed() {
        try {
            // Feeds two rows at row spacing 33, then restores the configured spacing. Skipped when
            // no job is running, which is why AutoPrinter calls this before it clears running.
            // Exceptions are ignored.
            if (mPrinter != null && running) {
                mPrinter.setPrintRowSpacing(33);
                mPrinter.setFeedRow(2);
                mPrinter.setPrintRowSpacing(rowSpacing);
                mPrinter.print("");
            }
        } catch (Exception ex) { }
    }

    public void printPicture(Bitmap img, int size) {
        // The image is converted to pure black and white, narrowed to at most 384 pixels, and
        // printed with row spacing 0, after which the configured spacing is restored. A null
        // printer or image prints nothing.
        if (mPrinter != null && img != null) {
            mPrinter.clearCache();
            mPrinter.setPrintRowSpacing(0);

            img = resizeBitmap(toBlackAndWhite(img));

            mPrinter.print(img, size);

            mPrinter.setPrintRowSpacing(rowSpacing);
        }
    }

    /**
     * Each pixel's luma is 0.2989 R + 0.5870 G + 0.1140 B, truncated, then set to 255 when above
     * 128 and to 0 otherwise, keeping alpha. Example: RGB (200, 100, 50) gives 59.78 + 58.70 +
     * 5.70 = 124.18, so 124, which turns black.
     */
    public Bitmap toBlackAndWhite(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap blackAndWhiteBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = bitmap.getPixel(x, y);
                int alpha = Color.alpha(pixel);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);

                int gray = (int)(0.2989 * red + 0.5870 * green + 0.1140 * blue);

                gray = (gray > 128) ? 255 : 0;

                blackAndWhiteBitmap.setPixel(x, y, Color.argb(alpha, gray, gray, gray));
            }
        }

        return blackAndWhiteBitmap;
    }

    /**
     * Draws the bitmap through a zero-saturation colour filter into a new RGB_565 bitmap, which
     * has no alpha channel.
     */
    public Bitmap toGrayscale(Bitmap bitmap) {
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();

        Bitmap grayscaleBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(grayscaleBitmap);
        Paint paint = new Paint();

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixFilter);

        canvas.drawBitmap(bitmap, 0, 0, paint);

        return grayscaleBitmap;
    }

    /**
     * Scales both axes by 384 / width when the width exceeds 384. Example: 768 x 500 gives ratio
     * 0.5 and a 384 x 250 bitmap. Images that are already narrow enough are returned unchanged.
     */
    public Bitmap resizeBitmap(Bitmap bitmap) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int targetWidth = 384;

        if (originalWidth <= targetWidth)
            return bitmap;

        float ratio = (float) targetWidth / originalWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, false);
    }

    public void sendMessage(String msg) {
        // Logs the status and shows it as a toast on the stored activity.
        Log.d(TAG, "Printer Status:" + msg);

        if (msg.contains("DONE") || msg.contains("CANCEL")) {
            DialogHelper.showShortToast(getActivity(), msg);
        }
        else {
            DialogHelper.showShortToast(getActivity(), msg);
        }
    }

    /**
     * Static, so it holds the latest job started from any instance; powerOff closes the printer
     * and clears it.
     */
    private static AutoPrinter autoPrinter;
    class AutoPrinter extends Thread {

        boolean isContinuous = false;
        String data = "";
        JSONArray jData = null;
        /**
         * Number of characters passed to the printer per print call when printing text.
         */
        int size = 50;

        private AutoPrinter(String data, JSONArray jData, boolean isContinuous) {
            this.isContinuous = isContinuous;
            this.data = data;
            this.jData = jData;
        }

        @Override
        public void run() {
            // Works on a snapshot of mPrinter. If the printer was never opened or has already been
            // closed, it clears running and returns without printing.
            final Printer printer = mPrinter;
            if (printer == null) {
                running = false;
                return;
            }
            printer.clearCache();// clear cache
            // With isContinuous false, which print always passes, the body runs once.
            do {
                if (jData != null) {
                    // Each item is an object with a type (text by default, or feed, format or
                    // image) and a data string. A JSON error in one item skips only that item.
                    for (int j = 0; j < jData.length(); j++) {
                        try {
                            JSONObject PrintItem = (JSONObject) jData.get(j);
                            String type = "text";
                            String data = "";
                            if (PrintItem.has("type")) { type = PrintItem.getString("type"); }
                            if (PrintItem.has("data")) { data = PrintItem.getString("data"); }
                            if(type.equalsIgnoreCase("feed")) {//回车
                                printFeed();
                            }
                            else if (type.equalsIgnoreCase("format")) {
                                // format sets the character style for the text printed after it;
                                // any flag missing from the item is false.
                                boolean isItalic = false, isFrame = false, isBold = false, isDoubleWidth = false, isDoubleHigh = false, isWhite = false, isUnderline = false;
                                if (PrintItem.has("isItalic")) { isItalic = PrintItem.getBoolean("isItalic"); }
                                if (PrintItem.has("isFrame")) { isFrame = PrintItem.getBoolean("isFrame"); }
                                if (PrintItem.has("isBold")) { isBold = PrintItem.getBoolean("isBold"); }
                                if (PrintItem.has("isDoubleWidth")) { isDoubleWidth = PrintItem.getBoolean("isDoubleWidth"); }
                                if (PrintItem.has("isDoubleHigh")) { isDoubleHigh = PrintItem.getBoolean("isDoubleHigh"); }
                                if (PrintItem.has("isWhite")) { isWhite = PrintItem.getBoolean("isWhite"); }
                                if (PrintItem.has("isUnderline")) { isUnderline = PrintItem.getBoolean("isUnderline"); }
                                printer.setPrintCharacterStyle(isItalic, isFrame, isBold, isDoubleWidth, isDoubleHigh, isWhite, isUnderline);
                            }
                            else if(data != null && data.length() > 0) {
                                if (type.equalsIgnoreCase("text")) {
                                    // Text is sent in chunks of size characters, with a 100 ms
                                    // pause after every pass. A pass sends nothing while isLeisure
                                    // is false, so a full printer buffer pauses output without
                                    // losing text. Example: 120 characters go out as 50, 50 and
                                    // 20.
                                    for (int i = 0; i < data.length(); ) {
                                        if (!running) {
                                            break;
                                        }
                                        if (isLeisure) {
                                            if (data.length() - i > size) {
                                                String sub = data.substring(i, i + size);
                                                printer.print(sub);
                                                i = i + size;
                                            } else {
                                                String sub = data.substring(i, i + (data.length() - i));
                                                printer.print(sub);
                                                i = i + (data.length() - i);
                                            }
                                        }

                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                else if(type.equalsIgnoreCase("image")) {
                                    if (data != null && data.length() > 0) {
                                        // A data URI is cut down to the part after the first comma
                                        // when its header names base64, so
                                        // "data:image/png;base64,XYZ" becomes "XYZ". A data URI
                                        // without base64 skips the item, and a plain base64 string
                                        // is used as is.
                                        if (data.contains("data:")) {
                                            int index = data.indexOf(";");
                                            String result = data.substring(index + 1);
                                            if (result.contains("base64")) {
                                                index = result.indexOf(",");
                                                data = result.substring(index + 1);
                                            } else {
                                                continue;
                                            }
                                        }
                                        try{
                                            // Invalid base64 or an undecodable image only prints a
                                            // stack trace; BitmapFactory returns null for bytes it
                                            // cannot decode, and printPicture ignores a null
                                            // bitmap.
                                            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                            printPicture(bitmap, 800);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    // The plain-text job uses the same chunking and leisure gating as text items.
                    for (int i = 0; i < data.length(); ) {
                        if (!running) {
                            break;
                        }
                        if (isLeisure) {
                            if (data.length() - i > size) {
                                String sub = data.substring(i, i + size);
                                printer.print(sub);
                                i = i + size;
                            } else {
                                String sub = data.substring(i, i + (data.length() - i));
                                printer.print(sub);
                                i = i + (data.length() - i);
                            }
                        }

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } while (running && isContinuous);
            // Two feeds end every job, and they only take effect while running is still true.
            printFeed();
            printFeed();
            running = false;
        }
    }
    //endregion printing

    // region temperature
    @Override
    public boolean temperatureSupported() {
        // Decided by BuildHelper from the device build.
        return BuildHelper.isTemperatureSupported();
    }

    @Override
    public void checkTemperature() {
        // Broadcasts the start flag at once. Only when lastTemperature is above -1 is the stop
        // flag scheduled 1 s later; otherwise measurement stays on until something else stops it.
        startTemperature();
        if (lastTemperature > -1) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> stopTemperature(), 1000);
        }
    }

    private void startTemperature() {
        setTemperatureScan(true);
    }

    private void stopTemperature() {
        setTemperatureScan(false);
    }

    private void setTemperatureScan(boolean isEnabled){
        // Resolves the weak context, and logs instead of broadcasting when it was never set or has
        // been collected.
        if (_context == null) {
            Logger.w(TAG, "setTemperatureScan: No context has been set.");
            return;
        }
        Context context = _context.get();
        if (context == null) {
            Logger.w(TAG, "setTemperatureScan: Context reference has been lost.");
            return;
        }
        setTemperatureScan(context, isEnabled);
    }

    private void setTemperatureScan(Context context, boolean isEnabled){
        Intent intent = new Intent(TEMPERATURE_FLAG);
        // The flag extra is 1 to start and 0 to stop. The broadcast is implicit, so any registered
        // receiver for the action gets it.
        intent.putExtra("flag", isEnabled ? 1 : 0);
        try {
            context.sendBroadcast(intent);
        }
        catch (Exception ex) {
            Logger.e(TAG, "setTemperatureEnabled", ex);
        }
    }

    private void openTemperatureScanner () {
        // Registers a single TemperatureReceiver on the stored context; further calls do nothing
        // while one is registered.
        if (_context == null) {
            Logger.w(TAG, "openTemperatureScanner: No context has been set.");
            return;
        }
        Context context = _context.get();
        if (context == null) {
            Logger.w(TAG, "openTemperatureScanner: Context reference has been lost.");
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(TEMPERATURE_FILTER);
            if (temperatureReceiver == null) {
                temperatureReceiver = new TemperatureReceiver();
                context.registerReceiver(temperatureReceiver, filter);
            }
        }
        catch (Exception ex) {
            Logger.e(TAG, "openTemperatureScanner", ex);
        }
    }

    private void closeTemperatureScanner () {
        // Sends the stop flag before unregistering. If unregistering throws, the receiver
        // reference is kept, so openTemperatureScanner will not register another.
        if (_context == null) {
            Logger.w(TAG, "closeTemperatureScanner: No context has been set.");
            return;
        }
        Context context = _context.get();
        if (context == null) {
            Logger.w(TAG, "closeTemperatureScanner: Context reference has been lost.");
            return;
        }
        if (temperatureReceiver != null) {
            try { stopTemperature(); } catch(Exception ex) { Logger.e(TAG, "stopTemperature", ex); }
            try {
                context.unregisterReceiver(temperatureReceiver);
                temperatureReceiver = null;
            }
            catch (Exception ex) {
                Logger.e(TAG, "closeTemperatureScanner", ex);
            }
        }
    }

    private class TemperatureReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the float extra iris, defaulting to 0.0, and handles it on the main looper.
            // While lastTemperature is -1, a reading is only stored, with no beep and no listener
            // call. Each later reading is passed to the temperature listener with a beep chosen by
            // range.
            if ((intent != null) && TEMPERATURE_FILTER.equals(intent.getAction())) {
                Logger.d(TAG, "TemperatureReceiver (float):" + intent.getFloatExtra("iris", 0.0f));
                Logger.d(TAG, "TemperatureReceiver (int):" + intent.getLongExtra("irisO", 0L));
                try {
                    float temperature = intent.getFloatExtra("iris", 0.0f);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        try {
                            if (lastTemperature != -1) {
                                double t = (double) temperature;
                                // Readings outside 35 to 41 play the failure beep: 36.5 beeps
                                // normally, while 34.9 or 41.2 beep as failures. Both outcomes
                                // still reach the listener.
                                if (t < 35 || t > 41) {
                                    playScanFailedBeep();
                                    if (getTemperatureListener() != null) {
                                        getTemperatureListener().onTemperature(temperature);
                                    }
                                } else {
                                    playScanBeep();
                                    if (getTemperatureListener() != null) {
                                        getTemperatureListener().onTemperature(temperature);
                                    }
                                }
                            }
                            lastTemperature = temperature;
                        } catch (Exception ex) {
                            Logger.e(TAG, "Temperature callback", ex);
                            playScanFailedBeep();
                        }
                    });
                } catch (Exception ex) {
                    Logger.e(TAG, "TemperatureReceiver", ex);
                    playScanFailedBeep();
                }
            }
        }
    }
    private TemperatureReceiver temperatureReceiver = null;
    //endregion

    public class InitUHFTask extends AsyncTask<String, Integer, Boolean> {
        /**
         * Spinner shown during UHF init. It is only built when an activity is stored, using
         * _context, which the constructors then point at that same activity.
         */
        ProgressDialog mypDialog = null;

        @Override
        protected Boolean doInBackground(String... params) {
            // UHF init runs off the main thread; a null reader counts as a failure.
            return (mUHFReader != null) && mUHFReader.init();
        }
        /** Runs on the UI thread before doInBackground(Params...). */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (_activity != null) {
                mypDialog = new ProgressDialog(_context.get());
                mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mypDialog.setMessage("Loading scanner...");
                mypDialog.setCanceledOnTouchOutside(false);
                mypDialog.show();
            }
        }

        /** Runs on the UI thread after doInBackground(Params...). */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The spinner is dismissed before the result is shown; a failure to dismiss it is only
            // logged.
            try { if (mypDialog != null) mypDialog.cancel(); } catch (Exception ex) { Logger.e(TAG, "InitUHFTask onPostExecute mypDialog.cancel", ex); }

            // The outcome is also recorded on the current work item, if one exists, as a UHF init
            // scan item. Success is recorded only when an activity is stored; failure is always
            // recorded.
            if (result) {
                if (_activity != null) {
                    if (OpenItemData.getInstance().currentWorkItem != null)
                        OpenItemData.getInstance().currentWorkItem.addScanItem("UHF", "ready", "init", 0, 0);
                    DialogHelper.showSuccessSnackbar(
                            new WeakReference<>(getActivity()),
                            new WeakReference<>(getActivity().findViewById(android.R.id.content)),
                      "UHF ready.");
                }
            } else {
                if (OpenItemData.getInstance().currentWorkItem != null)
                    OpenItemData.getInstance().currentWorkItem.addScanItem("UHF", "failed", "init", 0, 0);
                Crashlytics.getInstance().log(Log.ERROR, TAG, "InitUHFTask failed.");
                if (_activity != null) {
                  DialogHelper.showImporantSnackbar(
                            new WeakReference<>(getActivity()),
                            new WeakReference<>(getActivity().findViewById(android.R.id.content)),
                    "UHF init failed.");
                }
            }
        }

    }

}
