/*
 * Drives a clip-on fingerprint reader through the rscja Fingerprint device to enroll, capture,
 * identify and verify fingerprints. Templates are held in memory in a map keyed by ID. Before an
 * identify scan, LoadFingers writes them into the device's slots, and the array of IDs it returns
 * maps a slot number back to a template. Enroll and scan work runs in AsyncTask background
 * threads, and results reach the listener as callbacks posted to the main looper. initScanner must
 * have returned true before any scan or enroll, because the tasks call mFingerprint directly.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.rscja.deviceapi.Fingerprint;

import java.util.HashMap;

public class ChainwayCliponScanner implements IFingerprintScanner {

    /**
     * Device handle, null until initScanner succeeds and again after stopScanner.
     */
    public Fingerprint mFingerprint;

    /**
     * Static, so its value is shared by every instance; initAPI sets it and nothing in this class
     * resets it.
     */
    public static boolean apiInitialized = false;
    public boolean scannerInitialized = false;
    public boolean nfiq2_available = false;
    private FingerprintScannerEventListener.FingerprintScannedListener listener;
    /**
     * Keyed by template ID, so adding a template whose ID is already present replaces the old one;
     * addFingerprint caps the size at 255, matching the slot range 1 to 255 searched by ScanTask.
     */
    public HashMap<String, FingerprintTemplate> templates = new HashMap<String, FingerprintTemplate>();

    /**
     * Cleared when an enroll, match or verify call starts, and set or cleared by ScanTask after
     * each capture.
     */
    private  FingerprintTemplate lastScannedTemplate = null;

    public void initAPI(Activity context) {
        apiInitialized = true;
    }

    public boolean initScanner(Activity context) throws Exception {
        scannerInitialized = false;
        // Frees any handle already held, so the device is released before a new instance is
        // acquired.
        if (this.mFingerprint != null) { stopScanner(); }
        try {
            this.mFingerprint = Fingerprint.getInstance();
            if (this.mFingerprint != null) {
                if (this.mFingerprint.init()) {
                    scannerInitialized = true;
                    return true;
                }
            }
        }catch(Exception e) {
            // Exceptions from getInstance or init are swallowed here, so callers see false rather
            // than an exception.
            scannerInitialized = false;
        }
        return false;
    }

    public void stopScanner() throws Exception {
        // Requires a held handle; with mFingerprint null this line throws NullPointerException.
        this.mFingerprint.free();
        this.mFingerprint = null;
        scannerInitialized = false;
    }

    public boolean getAPIInitialized() {
        return apiInitialized;
    }

    public boolean getScannerInitialized() {
        return scannerInitialized;
    }

    public void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener) {
        this.listener = listener;
    }

    public void scanFingerprint() {
        // Neither match nor verify, so a good capture ends with FINGER_SCANNED. The listener is
        // captured now, so a later setFingerEventListener call does not affect a task that has
        // already started.
        ScanTask scan = new ScanTask(this.listener,false, false, null);
        scan.execute();
    }

    public void addFingerprint(FingerprintTemplate template) throws Exception {
        // Only CLIPON_UNKNOWN is accepted, which is the type this class gives the templates it
        // captures and enrolls.
        if(template.getFingerTemplateType() != FingerTemplateType.CLIPON_UNKNOWN) {
            throw new Exception("Unsupported Template, please use CliponWithMorpho");
        }
        // The size check runs before put, so at 255 entries even replacing an existing ID is
        // rejected.
        if(templates.size() >= 255) {
            throw new Exception("Only 255 Hardware FP's Supported");
        }
        this.templates.put(template.getID(), template);
    }

    public void removeFingerprint(String ID) {
        this.templates.remove(ID);
    }

    public void clearFingerprints() {
        this.templates.clear();
    }

    public FingerprintTemplate getFingerprint(String ID) {
        if(this.templates.containsKey(ID)) {
            return this.templates.get(ID);
        }
        return null;
    }

    // Stores all known templates on the device, numbered from 1.
    private String[] LoadFingers() {
        // Erases the device's stored templates first, so slots left over from an earlier load
        // cannot produce matches.
        mFingerprint.empty();

        // Snapshot of the keys in map iteration order; the same array is returned and later
        // indexed by slot number minus one.
        String[] ids = templates.keySet().toArray(new String[]{});
        short templateIndex = 1;
        for(String id: ids) {
            FingerprintTemplate template = templates.get(id);
            if (mFingerprint.downChar(Fingerprint.BufferEnum.B1,
                    BinUtils.byteArrayToHexString(template.getFingerData()))) {
                mFingerprint.storChar(Fingerprint.BufferEnum.B1,templateIndex);
            }
            // Advanced even when downChar fails, so slot n always belongs to ids[n-1]. For
            // example, with ids {a, b, c} and b failing, a is stored in slot 1, slot 2 stays
            // empty, and c is stored in slot 3.
            templateIndex++;
        }

        return ids;
    }
    public void enrollFingerprint(String userID, FingerTemplateType templateType) {
        this.lastScannedTemplate = null;
        // Clears device storage before enrolling, so templates written by an earlier LoadFingers
        // are gone until the next match call reloads them.
        mFingerprint.empty();
        EnrollTask enroll = new EnrollTask(this.listener, templateType, userID);
        enroll.execute();
    }
    public void scanMatchFingerprint(int[] templateFingerIndexes) throws Exception {
        this.lastScannedTemplate = null;
        // Runs synchronously on the calling thread, so the device holds every template before the
        // search task starts.
        String[] ids = LoadFingers();
        ScanTask scan = new ScanTask(this.listener,true, false, null);
        scan.matchIds = ids;
        scan.execute();
    }

    public void scanAuthFingerprint(int[] templateFingerIndexes, FingerprintTemplate toMatch) throws Exception {
        this.lastScannedTemplate = null;
        if(toMatch.getFingerTemplateType() != FingerTemplateType.CLIPON_UNKNOWN) {
            throw new Exception("Unsupported Template, please use CliponWithMorpho");
        }
        // toMatch is written into device slot 1 inside the task, after the live capture.
        ScanTask scan = new ScanTask(this.listener,false, true, toMatch);
        scan.execute();
    }


    class EnrollTask extends AsyncTask<Integer, Integer, String> {
        FingerTemplateType enrollType;
        String userId;
        FingerprintScannerEventListener.FingerprintScannedListener listener;

        public EnrollTask(FingerprintScannerEventListener.FingerprintScannedListener listener, FingerTemplateType type, String id) {
            this.listener = listener;
            enrollType = type;
            userId = id;
        }

        @Override
        protected String doInBackground(Integer... params) {

            // Only -1 counts as failure here; any other value goes on to read the result back with
            // loadChar, using the same 10, then upChar into a hex string.
            int ret = mFingerprint.autoEnroll(3, 10);
            if (ret == -1) {
                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                return "Fail";
            }


            if (mFingerprint.loadChar(Fingerprint.BufferEnum.B1,10)) {
                String data = mFingerprint.upChar(Fingerprint.BufferEnum.B1);
                byte[] template_data = null;
                if (data != null) {
                    template_data = BinUtils.hexStringToByteArray(data);
                }
                // Bytes are signed, so this rejects a first pair of 0x00,0x00 and also 0x01,0xFF,
                // since 1 + (-1) = 0.
                if (template_data != null && template_data.length > 0 && (template_data[0] + template_data[1]) != 0) {// verification of data validity
                    FingerprintTemplate template =  new FingerprintTemplate(userId, template_data, FingerType.UNKNOWN_FINGER, FingerTemplateType.CLIPON_UNKNOWN);
                    try {
                        // A failed add, for example a 256th template, is only logged;
                        // FINGER_ENROLLED is still posted even though the template is not in the
                        // map.
                        addFingerprint(template);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posting to the main looper makes the listener run on the UI thread rather
                    // than this worker thread.
                    new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED, template); });
                    return "OK";
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
            return "Fail";

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Captures one template from two finger reads. When both scanVerify and scanMatch are set, the
     * verify branch runs.
     */
    class ScanTask extends AsyncTask<Integer, Integer, String> {

        Boolean scanMatch;
        Boolean scanVerify;
        FingerprintTemplate toMatch;
        String[] matchIds;
        int searchPageID = -1, searchScore = -1;
        FingerprintScannerEventListener.FingerprintScannedListener listener;

        public ScanTask(FingerprintScannerEventListener.FingerprintScannedListener settingsActivity, boolean scanMatch, boolean scanVerify, FingerprintTemplate toMatch) {
            this.listener = settingsActivity;
            this.scanMatch = scanMatch;
            this.scanVerify = scanVerify;
            this.toMatch = toMatch;
        }

        @Override
        protected String doInBackground(Integer... params) {
            // The finger is read twice into buffers B1 and B2 and regModel combines them; a
            // failure at any of the five steps is reported as NO_FINGER.
            if (!mFingerprint.getImage()) {
                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                return "Fail";
            }
            if (!mFingerprint.genChar(Fingerprint.BufferEnum.B1)) {
                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                return "Fail";
            }
            if (!mFingerprint.getImage()) {
                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                return "Fail";
            }
            if (!mFingerprint.genChar(Fingerprint.BufferEnum.B2)) {
                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                return "Fail";
            }
            if (!mFingerprint.regModel()) {
                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                return "Fail";
            }

            String data = mFingerprint.upChar(Fingerprint.BufferEnum.B1);
            byte[] template_data = null;
            if (data != null) {
                template_data = BinUtils.hexStringToByteArray(data);
            }

            if (template_data != null && template_data.length > 0 && (template_data[0] + template_data[1]) != 0) {// verification of data validity
                FingerprintTemplate template = new FingerprintTemplate((String) null, template_data, FingerType.UNKNOWN_FINGER, FingerTemplateType.CLIPON_UNKNOWN);

                // With a null listener no callback is posted, but lastScannedTemplate is still
                // updated.
                if(listener != null)
                {
                    if (scanVerify) {
                        // Wipes device storage, so templates loaded by an earlier match call have
                        // to be reloaded, which scanMatchFingerprint does each time.
                        mFingerprint.empty();

                        if (mFingerprint.downChar(Fingerprint.BufferEnum.B1, BinUtils.byteArrayToHexString(toMatch.getFingerData()))) {
                            mFingerprint.storChar(Fingerprint.BufferEnum.B1,1);
                        }

                        // The live template goes into B1 and the search covers only slot 1, where
                        // toMatch was stored.
                        mFingerprint.downChar(Fingerprint.BufferEnum.B1, BinUtils.byteArrayToHexString(template.getFingerData()));
                        int retry = 0;
                        int[] ret;
                        // Tries up to three searches while the result is null; if all three return
                        // null, no callback is posted.
                        do{
                            retry=retry+1;
                            ret = mFingerprint.search(Fingerprint.BufferEnum.B1, 1, 1);
                        }while(ret == null && retry < 3);

                        if (ret != null) {
                            if (ret[0] == 1) {
                                int index = ret[1];

                                // On a hit the listener receives the stored toMatch template, not
                                // the live capture.
                                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED,  toMatch); });
                            } else if(ret[0] == 0) { // Not Valid / Matching
                                new Handler(Looper.getMainLooper()).post(() -> {  listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, template); });
                            }
                        }
                    } else if (scanMatch) {
                        mFingerprint.downChar(Fingerprint.BufferEnum.B1, BinUtils.byteArrayToHexString(template.getFingerData()));
                        int retry = 0;
                        int[] ret = null;
                        do{
                            retry=retry+1;
                            // The range 1 to 255 covers every slot LoadFingers can fill under the
                            // 255-template cap.
                            ret = mFingerprint.search(Fingerprint.BufferEnum.B1, 1, 255);
                        }while(ret == null && retry < 3);
                        if (ret != null){
                            if (ret[0] == 1) {
                                // ret[1] is a 1-based slot number, so slot 3 maps to matchIds[2].
                                // If that ID was removed after loading, get returns null and
                                // FINGER_MATCHED carries null.
                                FingerprintTemplate matched = templates.get(matchIds[ret[1] - 1]);
                                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.FINGER_MATCHED, matched); });
                            } else if(ret[0] == 0) { // Not Valid / Matching
                                new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, template); });
                            }
                        }
                    }
                    else
                    {
                        new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.FINGER_SCANNED, template); });
                    }
                }

                // Written from the background thread.
                lastScannedTemplate = template;
            } else {
                lastScannedTemplate = null;
                if(listener != null)
                {
                    boolean isBadQuality = false;
                    // Non-empty data that failed the validity check is reported as INVALID_FINGER;
                    // no data at all is reported as NO_FINGER.
                    if(null != template_data && template_data.length > 0) {
                        // We have data, but it is bad quality
                        isBadQuality = true;
                    }
                    if(isBadQuality) {
                        new Handler(Looper.getMainLooper()).post(() ->  { listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null); });
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                    }
                }
            }

            // Returns "OK" even after a failed read in this branch; onPostExecute does nothing
            // with the string.
            return "OK";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
