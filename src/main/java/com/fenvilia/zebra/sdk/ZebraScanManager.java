/*
 * Drives a Zebra barcode scanner through the EMDK. The constructor asks for the EMDK manager,
 * which arrives later in onOpened; onOpened picks a scanner, listens for connection changes and
 * submits a read. A scanner is opened by initScanner, configured by setTrigger and setDecoders,
 * and torn down by deInitScanner; onConnectionChange, onResume, onStop and onDestroy call these in
 * that order. Decoded data arrives in onData and is passed to the listener on the main thread.
 * onStatus submits a new read each time the scanner goes idle, which keeps scanning continuous.
 */
package com.fenvilia.zebra.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.ScannerInfo;
import com.symbol.emdk.barcode.ScannerResults;
import com.symbol.emdk.barcode.StatusData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * The object registers itself as the EMDK, connection, data and status listener, so every callback
 * below lands on this one instance.
 */
abstract class ZebraScanManager implements EMDKManager.EMDKListener, BarcodeManager.ScannerConnectionListener, Scanner.DataListener, Scanner.StatusListener {
    /**
     * Friendly name that enumerateScannerDevices looks for when it chooses a scanner.
     */
    private static final String BARCODE_IMAGER_2D = "2D Barcode Imager";
    private static final String TAG = ZebraScanManager.class.getName();
    private static final Crashlytics crashlytics = Crashlytics.getInstance();
    private EMDKManager emdkManager = null;
    private BarcodeManager barcodeManager = null;
    private Scanner scanner = null;
    /**
     * Starts as an empty list, is replaced by the supported devices on enumeration, and is set to
     * null by onStop until the next enumeration.
     */
    private List<ScannerInfo> deviceList = null;
    /**
     * Index into deviceList. It keeps its previous value when no device has the preferred name.
     */
    private int scannerIndex = 0; // Keep the selected scanner
    /**
     * 0 selects the hardware trigger and 1 selects SOFT_ALWAYS. Nothing shown changes it, so
     * setTrigger always picks HARD.
     */
    private int triggerIndex = 0; // Keep the selected trigger
    /**
     * Holds the latest status text. onConnectionChange also uses it as a prefix for events that
     * concern other scanners.
     */
    private String statusString = "Pre-init"; // Reports the status string from the plug in

    /**
     * When true, onStatus submits a new read every time the scanner reports IDLE.
     */
    private static final boolean isContinuousMode = true;
    private ZebraScanListener.BarcodeScannedListener listener = null;

    /**
     * Every exception is caught and only logged. If setup fails, emdkManager stays null and
     * onResume tries initEMDK again.
     */
    public ZebraScanManager(Context context, ZebraScanListener.BarcodeScannedListener listener) {
        try {
            this.listener = listener;
            deviceList = new ArrayList<>();
            crashlytics.log(Log.DEBUG, TAG, "Version: 2.5");
            initEMDK(context);
        } catch (Exception e) {
            crashlytics.log(Log.ERROR, TAG, "ZebraScanManager: " + e.getMessage());
        }
    }

    private void initEMDK(Context context) {
        // The call returns at once, and the manager itself is delivered through onOpened. On
        // failure nothing but the log entry happens.
        EMDKResults results = EMDKManager.getEMDKManager(context, this);
        if (results.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {
            crashlytics.log(Log.ERROR, TAG, "EMDKManager object request failed!");
        }
    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        crashlytics.log(Log.DEBUG, TAG, "onOpened");
        this.emdkManager = emdkManager;
        this.barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
        // Enumeration must run before startScan, because initScanner needs deviceList and
        // scannerIndex to open a device.
        enumerateScannerDevices();
        if (barcodeManager != null) {
            barcodeManager.addConnectionListener(this);
        }
        // On this path setTrigger and setDecoders are not called. startScan opens the scanner if
        // needed and submits the first read.
        startScan();
    }

    @Override
    public void onClosed() {
        crashlytics.log(Log.DEBUG, TAG, "onClosed");
        // Drops the connection listener and releases the whole manager. The error line is logged
        // whether or not a manager was held.
        if (this.emdkManager != null) {
            // Remove connection listener
            if (barcodeManager != null) {
                barcodeManager.removeConnectionListener(this);
                barcodeManager = null;
            }
            // Release the barcode manager resources
            emdkManager.release();
            emdkManager = null;
	}
        crashlytics.log(Log.ERROR, TAG, "EMDK closed unexpectedly! Please close and restart the application.");
    }

    private void enumerateScannerDevices() {
        if (barcodeManager != null) {
            deviceList = barcodeManager.getSupportedDevicesInfo();
            // Keeps the entries whose friendly name equals "2D Barcode Imager", ignoring case,
            // maps each back to its position and takes the first. For example, with ["Camera
            // Scanner", "2D Barcode Imager"] the index becomes 1. With no match, the previous
            // scannerIndex is kept.
            scannerIndex = Stream.of(deviceList)
                    .filterIndexed((index, value) -> BARCODE_IMAGER_2D.equalsIgnoreCase(value.getFriendlyName()))
                    .map(value -> deviceList.indexOf(value))
                    .findFirst()
                    .orElse(scannerIndex);
            crashlytics.log(Log.DEBUG, TAG, "Selected scanner index: " + scannerIndex);
        }
        // When barcodeManager is null, deviceList keeps whatever it held before, which is the
        // empty list from the constructor on first use.
        if(deviceList.isEmpty()) {
            crashlytics.log(Log.ERROR, TAG, "Failed to get the list of supported scanner devices! Please close and restart the application.");
        } else {
            crashlytics.log(Log.DEBUG, TAG, "Scanners available: " + TextUtils.join(", ", Stream.of(deviceList).map(value -> value.getFriendlyName()).toArray()));
        }
    }

    // Listener that detects a change in scanner connection
    @Override
    public void onConnectionChange(ScannerInfo scannerInfo, BarcodeManager.ConnectionState connectionState) {
        crashlytics.log(Log.DEBUG, TAG, "onConnectionChange");
        String statusExtScanner = connectionState.toString();
        String scannerNameExtScanner = scannerInfo.getFriendlyName();

        String currentDevice = "";
        // With no device, currentDevice stays "" and no change is matched to the selected scanner.
        if (deviceList.size() > 0) {
            // get scanner name from device list
            currentDevice = deviceList.get(scannerIndex).getFriendlyName();
        }
        // Only events for the selected scanner restart or stop it. Events for other scanners are
        // just logged, after the current status text.
        if (currentDevice.equalsIgnoreCase(scannerNameExtScanner)) {
            switch (connectionState) {
                case CONNECTED:
                    // The scanner is released first because initScanner does nothing while a
                    // scanner is still held, so a fresh device is opened and then configured.
                    deInitScanner();
                    initScanner();
                    setTrigger();
                    setDecoders();
                    break;

                // On DISCONNECTED the scanner is only released. It is reopened on the next
                // CONNECTED event or on onResume.
                case DISCONNECTED:
                    deInitScanner();
                    break;
            }
            reportStatus(scannerNameExtScanner + ":" + statusExtScanner);
        } else {
            reportStatus(statusString + " " + scannerNameExtScanner + ":" + statusExtScanner);
        }
    }

    /**
     * Cancels any read and disables, then detaches the listeners, then releases. The two try
     * blocks are separate, so release still runs when cancel or disable throws. The field is
     * cleared so that initScanner can open a new device.
     */
    private void deInitScanner() {
        if (scanner != null) {
            try {
                // Release the scanner
                scanner.cancelRead();
                scanner.disable();
            } catch (ScannerException e) {
                crashlytics.log(Log.ERROR, TAG, "deInitScanner: " + e.getMessage());
            }

            scanner.removeDataListener(this);
            scanner.removeStatusListener(this);

            try {
                scanner.release();
            } catch (ScannerException e) {
                crashlytics.log(Log.ERROR, TAG, "deInitScanner: " + e.getMessage());
            }
            scanner = null;
        }
    }

    private void initScanner() {
        // Does nothing when a scanner is already held; callers that need a fresh device call
        // deInitScanner first.
        if (scanner == null) {
            // A scanner is only opened when the list holds at least one device.
            if ((deviceList != null) && (deviceList.size() > 0)) {
                // Opens the device at scannerIndex. Its friendly name is the one
                // onConnectionChange compares against.
                scanner = barcodeManager.getDevice(deviceList.get(scannerIndex));
                if (scanner != null) {
                    // Add listeners
                    scanner.addDataListener(this);
                    scanner.addStatusListener(this);
                    try {
                        // Enable the scanner
                        scanner.enable();
                        crashlytics.log(Log.DEBUG, TAG, "Scanner Enabled");
                    } catch (ScannerException e) {
                        crashlytics.log(Log.ERROR, TAG, "initScanner: " + e.getMessage());
                    }
                } else {
                    crashlytics.log(Log.ERROR, TAG, "Failed to initialize the scanner device.");
                }
            } else {
                crashlytics.log(Log.ERROR, TAG, "Failed to get the specified scanner device! Please close and restart the application.");
            }
        }
    }

    private void setTrigger() {
        if (scanner == null) {
            initScanner();
        }
        if ((scanner != null)) {
            // Values other than 0 and 1 leave the scanner's triggerType as it was.
            switch (triggerIndex) {
                case 0:
                    scanner.triggerType = Scanner.TriggerType.HARD;
                    break;

                case 1:
                    scanner.triggerType = Scanner.TriggerType.SOFT_ALWAYS;
                    break;

                default:
                    break;
            }
        }
    }

    private void setDecoders() {
        if (scanner == null) {
            initScanner();
        }
        // Only an enabled scanner is configured. The current config is read, the four symbologies
        // are switched on and it is written back, so every other decoder setting keeps its value.
        if ((scanner != null) && (scanner.isEnabled())) {
            try {
                ScannerConfig config = scanner.getConfig();

                // Set EAN8
                config.decoderParams.ean8.enabled = true;

                // Set EAN13
                config.decoderParams.ean13.enabled = true;

                // Set Code39
                config.decoderParams.code39.enabled = true;

                // Set Code128
                config.decoderParams.code128.enabled = true;

                // Set the new configuration
                scanner.setConfig(config);
            } catch (ScannerException e) {
                // A config failure is only logged; the scanner stays enabled with its earlier
                // decoders.
                crashlytics.log(Log.ERROR, TAG, "setDecoders: " + e.getMessage());
            }
        }
    }

    // Scanner data has arrived
    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        // Collections with any result other than SUCCESS are dropped without a log entry.
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            ArrayList<ScanDataCollection.ScanData> scanData = scanDataCollection.getScanData();

            // Iterate through scanned data and pass each barcode to the listener
            for (ScanDataCollection.ScanData data : scanData) {
                // Defaults used when reading the data fails: an empty string and no raw bytes.
                String barcode = "";
                byte[] rawBarcode = null;
                // A failing getData is swallowed, so that barcode is passed on as an empty string.
                try {
                    barcode = data.getData();
                } catch (Exception e) {
                }
                crashlytics.log(Log.DEBUG, TAG, "onData: " + barcode);
                try {
                    // Fails on EMDK versions without getRawData
                    data.getClass().getMethod("getRawData");
                    rawBarcode = data.getRawData();
                } catch (Exception e) {
                }
                // For example, the text "ABC" becomes the three bytes 0x41 0x42 0x43. When the
                // text is empty and no raw bytes were read, the listener receives null bytes and
                // "".
                if (rawBarcode == null && !TextUtils.isEmpty(barcode)) { // fall back to the bytes of the string data
                    try {
                        rawBarcode = barcode.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        crashlytics.log(Log.ERROR, TAG, "onData: Could not convert to raw data. " + e.getMessage());
                    }
                }

                if (listener != null) {
                    // Copies go into final locals so that the posted lambda can capture them.
                    final byte[] rawBarcodeFinal = rawBarcode;
                    final String barcodeFinal = barcode;
                    // Each barcode is posted separately to the main looper, so the listener runs
                    // on the UI thread, in scan order, after onData returns.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> listener.onBarcodeData(rawBarcodeFinal, barcodeFinal));
                }
            }
        }
    }

    // Get the status from the scanner
    @Override
    public void onStatus(StatusData statusData) {
        crashlytics.log(Log.DEBUG, TAG, "onStatus");
        StatusData.ScannerStates state = statusData.getState();
        switch (state) {
            case IDLE:
                // The 100 ms sleep blocks the status callback thread before the next read is
                // submitted. If the read fails, its error message becomes the status text.
                statusString = statusData.getFriendlyName() + " is enabled and idle...";
                try {
                    try {
                        long wait = 100;
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        // An interruption is only printed, and the read is still submitted.
                        e.printStackTrace();
                    }
                    if (isContinuousMode) {
                        crashlytics.log(Log.DEBUG, TAG, "Continuous scanner read starting...");
                        scanner.read();
                    }
                } catch (ScannerException e) {
                    statusString = e.getMessage();
                }
                break;

            case WAITING:
                statusString = "Scanner is waiting for trigger press...";
                break;

            case SCANNING:
                statusString = "Scanning...";
                break;

            case DISABLED:
                statusString = statusData.getFriendlyName() + " is disabled.";
                break;

            case ERROR:
                statusString = "An error has occurred.";
                break;

            default:
                break;
        }
        // Every status callback is logged, even when the text has not changed. States that match
        // no case keep the previous text.
        reportStatus();
    }

    private void reportStatus() {
        if (TextUtils.isEmpty(statusString)) return;
        reportStatus(statusString);
    }

    /**
     * Status text is not used anywhere else; its only effect is a debug log line.
     */
    private void reportStatus(String statusString) {
        if (TextUtils.isEmpty(statusString)) return;
        crashlytics.log(Log.DEBUG, TAG, "Status: " + statusString);
    }

    /**
     * Opens the scanner if none is held, then submits a read only when the scanner is enabled.
     */
    private void startScan() {
        if (scanner == null) {
            initScanner();
        }
        if (scanner != null) {
            crashlytics.log(Log.DEBUG, TAG, "startScan");

            try {
                // Submit a new read.
                if (scanner.isEnabled()) {
                    scanner.read();
                } else {
                    crashlytics.log(Log.ERROR, TAG, "Scanner is not enabled.");
                }
            } catch (ScannerException e) {
                crashlytics.log(Log.ERROR, TAG, "startScan: " + e.getMessage());
            }
        }
    }

    /**
     * Only cancels the pending read; the scanner stays enabled and held.
     */
    private void stopScan() {
        if (scanner != null) {
            crashlytics.log(Log.DEBUG, TAG, "stopScan");

            try {
                // Cancel the pending read
                scanner.cancelRead();
            } catch (ScannerException e) {
                crashlytics.log(Log.ERROR, TAG, "stopScan: " + e.getMessage());
            }
        }
    }

    /**
     * If EMDK is already open, this fetches the barcode manager again, because onStop dropped it,
     * then re-enumerates and opens and configures the scanner. Otherwise it requests EMDK again,
     * and onOpened opens the scanner once the manager arrives.
     */
    public void onResume(Context context) {
        crashlytics.log(Log.DEBUG, TAG, "onResume");
        if (emdkManager != null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            enumerateScannerDevices();
            if (barcodeManager != null) {
                barcodeManager.addConnectionListener(this);
            }

            initScanner();
            setTrigger();
            setDecoders();
        } else {
            initEMDK(context);
        }
        startScan();
    }

    /**
     * Cancels the read, releases the scanner, drops the connection listener and device list, and
     * releases only the barcode feature. The EMDK manager is kept, so onResume can get the barcode
     * feature again without calling initEMDK.
     */
    public void onStop() {
        crashlytics.log(Log.DEBUG, TAG, "onStop");
	stopScan();
	deInitScanner();
        if (barcodeManager != null) {
            // Remove connection listener
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
            deviceList = null;
        }
        if (emdkManager != null) {
            // Release the barcode feature resources
            emdkManager.release(EMDKManager.FEATURE_TYPE.BARCODE);
        }
    }

    /**
     * Releases the whole EMDK manager and clears it, so a later onResume goes through initEMDK.
     */
    public void onDestroy() {
        crashlytics.log(Log.DEBUG, TAG, "onDestroy");
	deInitScanner();
        if (barcodeManager != null) {
            // Remove connection listener
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
        }
        if (emdkManager != null) {
            // Release all the resources
            emdkManager.release();
            emdkManager = null;
        }
    }
}
