/*
 * Bound service that exposes a hardware scanner through the remote IScanner interface. A client
 * binds, registers an IScannerListener and then starts or stops scanning, and it also forwards key
 * presses through the binder. The stub passes each call on to the outer service methods, which
 * build or reuse one ScannerBase from ScanHelper, but only when the device reports a hardware
 * scanner. Barcode and tag results arrive on three listener fields and are relayed to the client
 * listener set most recently, so setScannerListener should come before startScanner; otherwise
 * each relay fails and is only logged.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScannerService extends Service {

    private static final String TAG = "Scanner Service";

    /**
     * Set by the binder's setScannerListener, and each later call replaces it. The relay listeners
     * read it at callback time, so while it is null every result is dropped with a logged
     * exception.
     */
    public IScannerListener scannerListener;
    private ScannerService scannerService;
    // establish the service object
    private final IScanner.Stub mBinder = new IScanner.Stub() {

        @Override
        public void basicTypes(final int anInt, final long aLong,
                               final boolean aBoolean, final float aFloat, final double aDouble,
                               final String aString) throws RemoteException {

            // Only logs the values, joined with no separators: for example 1, 2L and true become
            // "12true".
            Logger.d(TAG, "Test basic types: " + anInt + aLong + aBoolean + aFloat + aDouble + aString);
        }

        @Override
        public void setScannerListener(IScannerListener listener) throws RemoteException {
            scannerListener = listener;
            try {
                // Sends fixed sample values to the new listener straight away as a round-trip
                // check. If that call fails, the error is logged and the listener stays
                // registered.
                scannerListener.basicTypes(1, 2L, true, 3.0f, 10.0d, "test");
            }catch (Exception e){
                Logger.e(TAG, "scannerListener error: "+e.getMessage());
            }
        }

        @Override
        public void startScanner() throws RemoteException {
            // Barcode-only start: each "NONE" string parses to the NONE enum constant, and
            // hardware key-down handling is off.
            ScannerService.this.startScanner(true, "NONE", "NONE", "NONE", false);
        }

        @Override
        public void startScannerWithConfig(boolean isBarcodeEnabled, String rfidType, String fingerprintType, String nfcType, boolean enableHardwareKeyDown) {
            ScannerService.this.startScanner(isBarcodeEnabled, rfidType, fingerprintType, nfcType, enableHardwareKeyDown);
        }

        @Override
        public void stopScanner() throws RemoteException {
            ScannerService.this.stopScanner();
        }

        @Override
        public boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount) throws RemoteException {
            return ScannerService.this.onKeyDown(downTime, eventTime, keyCode, repeatCount);
        }

        @Override
        public boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount) throws RemoteException {
            return ScannerService.this.onKeyUp(downTime, eventTime, keyCode, repeatCount);
        }

        @Override
        public boolean isHardwareScanner(){
            return ScanHelper.isHardwareScanner();
        }

        @Override
        public String getHardwareScannerConfig() {

            // Builds a JSON map only on hardware-scanner devices. "barcode" is always listed, and
            // the two device-model substring checks add "rfid", plus "fingerprint" for the first
            // model.
            boolean isHardwareScanner = ScanHelper.isHardwareScanner();
            if (isHardwareScanner){
                Map<String, Object> map = new HashMap<>();
                map.put("isHardwareScanner", String.valueOf(ScanHelper.isHardwareScanner()));
                map.put("model", String.valueOf(BuildHelper.getDeviceModel()));
                map.put("isKeydownSupported", String.valueOf(ScanHelper.isKeyDownSupported()));

                ArrayList<String> hardwareScanners = new ArrayList<>();
                hardwareScanners.add("barcode");

                if (BuildHelper.getDeviceModel().contains("C71")){
                    hardwareScanners.add("rfid");
                    hardwareScanners.add("fingerprint");
                }
                if (BuildHelper.getDeviceModel().contains("C72")){
                    hardwareScanners.add("rfid");
                }
                map.put("hardwareScanners", hardwareScanners);

                Gson gson = new Gson();

                return gson.toJson(map);
            }

            // Without a hardware scanner this returns the plain string "false" instead of JSON, so
            // callers must handle both shapes.
            return String.valueOf(isHardwareScanner);
        }
    };

    /**
     * The single scanner instance, reused across startScanner calls while its configuration
     * matches. stopScanner powers it off but keeps the reference.
     */
    protected ScannerBase hwScanner = null;

    private ScannerEventListener.BarcodeScannedListener scannerEventListener = new ScannerEventListener.BarcodeScannedListener() {
        @Override
        public void onBarcodeEvent(ScannerBaseEventArgs args) {
            try {
                Logger.d(TAG, "onBarcodeEvent");
                // Any exception, including one from a null or disconnected client listener, is
                // logged and swallowed.
                scannerListener.onBarcodeEvent(args.BarcodeData);
            }catch (Exception e){
                Logger.e(TAG, "onBarcodeEvent error: "+e.getMessage());
            }

        }
    };

    /**
     * Sends each string in the batch to the client as its own onTagEvent call. An exception stops
     * delivery of the rest of the batch.
     */
    private ScannerTagEventListener.TagReaderSuccessListener tagReaderSuccessListener = new ScannerTagEventListener.TagReaderSuccessListener() {
        @Override
        public void onSuccess(ArrayList<String> data) {
            try{
                Logger.d(TAG, "onBarcodeEvent");
                for (String item : data) {
                    scannerListener.onTagEvent(item);
                }
            }catch (Exception e){
                Logger.e(TAG, "onBarcodeEvent error: "+e.getMessage());
            }
        }
    };

    private TagScannerEventListener.TagScannedListener tagScannedListener = new TagScannerEventListener.TagScannedListener() {
        @Override
        public void onTagScanned(DataTag dataTag) {
            try {
                Logger.d(TAG, "onBarcodeEvent");
                // Relays a single tag's raw data. Errors are handled the same way as in the
                // barcode relay.
                scannerListener.onTagEvent(dataTag.rawData());
            }catch (Exception e){
                Logger.e(TAG, "onBarcodeEvent error: "+e.getMessage());
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d(TAG,"onBind");
        // Every binding receives the same stub, so all clients share the one listener field and
        // the one scanner.
        return  mBinder;
    }

    @Override
    public void onCreate() {
        Logger.d(TAG,"onCreate");
        super.onCreate();

        scannerService = this;
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG,"onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG,"onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not read.
        return Service.START_STICKY;
    }

    public void startScanner(boolean isBarcodeEnabled, String rfidType, String fingerprintType, String nfcType, boolean isKeydown) {

        // On devices without a hardware scanner this method does nothing, and no scanner is
        // created.
        if (ScanHelper.isHardwareScanner()){
            ScannerBase.RFIDType mRFIDType = ScannerBase.RFIDType.NONE;
            try {
                // The name is uppercased before lookup, so matching ignores case. A null or empty
                // string, or a name with no matching constant, leaves NONE, and the bad name is
                // only logged.
                if (!TextUtils.isEmpty(rfidType)) {
                    mRFIDType = ScannerBase.RFIDType.valueOf(rfidType.toUpperCase());
                }
            }catch (Exception e){
                Logger.e(TAG, "ScannerBase.RFIDType.valueOf", e);
            }

            ScannerBase.NfcType mNfcType = ScannerBase.NfcType.NONE;
            try {
                if (!TextUtils.isEmpty(nfcType)){
                    mNfcType = ScannerBase.NfcType.valueOf(nfcType.toUpperCase());
                }
            }catch (Exception e){
                Logger.e(TAG, "ScannerBase.NfcType.valueOf", e);
            }

            Logger.d(TAG, "startScanner isBarcodeEnabled="+(isBarcodeEnabled ? "YES" : "NO")+"; rfidType="+mRFIDType.name()+"; scanner=null; nfcTypr="+mNfcType.name());

            // Rebuilds the scanner when none exists or when the barcode, RFID or NFC setting
            // differs from the current one. A non-null fingerprintScanner also forces a rebuild.
            // The key-down flag is not compared, so changing only that flag reuses the old
            // scanner.
            if (hwScanner == null || hwScanner.isBarcodeEnabled != isBarcodeEnabled
                    || hwScanner.rfidType != mRFIDType || hwScanner.fingerprintScanner != null
                    || hwScanner.nfcType != mNfcType
            ) {
                // Beep resources are assigned to ScanHelper's static fields before the scanner is
                // created.
                ScanHelper.BeepResource = R.raw.scanner_beep;
                ScanHelper.BeepFailedResource = R.raw.serror;


                hwScanner = ScanHelper.getHardwareScanner(scannerEventListener, null, getApplicationContext(), isBarcodeEnabled, mRFIDType, mNfcType, null, isKeydown);
                hwScanner.setTagScannedListener(tagScannedListener);
                // Only the success listener is registered; the failure and critical-error
                // listeners are passed as null.
                hwScanner.setScannerTagEventListeners(tagReaderSuccessListener, null, null);
            }

            if (hwScanner != null) {
                // Called on every start, including when an existing scanner is reused after
                // stopScanner powered it off.
                hwScanner.onResume(getApplicationContext());
            }
        }
    }

    public void stopScanner(){
        if (ScanHelper.isHardwareScanner()) {
            if (hwScanner != null) {
                Logger.d(TAG, "stopScanner");
                // Only powers off the scanner. The instance is kept, so the next start can reuse
                // it.
                hwScanner.powerOff();
            }
        }
    }

    public boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount) {
        Logger.d(TAG, "onKeyDown: "+keyCode);
        // Rebuilds a KeyEvent from the primitive fields sent across the binder. Meta state and
        // flags are not carried over.
        KeyEvent event = new KeyEvent(downTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, repeatCount);
        return ScanHelper.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount) {
        Logger.d(TAG, "onKeyUp: "+keyCode);
        KeyEvent event = new KeyEvent(downTime, eventTime, KeyEvent.ACTION_UP, keyCode, repeatCount);
        return ScanHelper.onKeyUp(keyCode, event);
    }

}
