/*
 * Wraps the FingerprintWithFIPS device API behind IFingerprintScanner. initScanner obtains and
 * initializes the device instance. The scan, match, auth and enroll entry points each start a new
 * AsyncTask that drives the device off the main thread. Templates passed to addFingerprint are
 * held in an in-memory map keyed by template ID, and match mode feeds every map value to the
 * device before a verifyALL call. Each task then polls responseContinue until it reads a final
 * status code, and posts a FingerEventType result to the listener on the main looper. initScanner
 * must succeed before any task runs, because the tasks call mFingerprint without a null check.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rscja.deviceapi.FingerprintWithFIPS;
import com.rscja.utility.StringUtility;

import java.util.Arrays;
import java.util.HashMap;

public class ChainwayFIPSScanner implements IFingerprintScanner {

    /**
     * Device handle. It is null until initScanner succeeds and is set back to null by stopScanner.
     */
    public FingerprintWithFIPS mFingerprint;
    /**
     * Static, so every instance sees the same value. initAPI sets it, and the try block only sets
     * the flag.
     */
    public static boolean apiInitialized = false;
    public boolean scannerInitialized = false;
    FingerprintScannerEventListener.FingerprintScannedListener listener;
    /**
     * Keyed by FingerprintTemplate.getID(), so adding a template whose ID is already present
     * replaces the earlier one. ScanTask relies on the HashMap's value iteration order twice: to
     * feed templates to the device and to turn a returned ID back into a template.
     */
    public HashMap<String, FingerprintTemplate> templates = new HashMap<String, FingerprintTemplate>();

    /**
     * Set by EnrollTask on a successful enrollment. It is cleared at the start of each match, auth
     * or enroll call, and by a failed enrollment.
     */
    private  FingerprintTemplate lastScannedTemplate = null;

    public void initAPI(Activity context) {
        try {
            apiInitialized = true;
        } catch (UnsatisfiedLinkError e) {
            Log.e("MainActivity", "Exception in loadLibrary: " + e);
            e.printStackTrace();
            apiInitialized = false;
        }
    }

    /**
     * Returns true only when getInstance yields an instance and init() reports success. An
     * Exception from either call is swallowed and reported as false.
     */
    public boolean initScanner(Activity context) throws Exception {
        // The flag is cleared first, so any failure path below leaves it false.
        scannerInitialized = false;
        // Releases the previous instance before acquiring a new one, so repeated calls do not skip
        // free().
        if (this.mFingerprint != null) { stopScanner(); }
        try {
            this.mFingerprint = FingerprintWithFIPS.getInstance();
            if (this.mFingerprint != null) {
                if (this.mFingerprint.init()) {
                    scannerInitialized = true;
                    return true;
                }
            }
        }catch(Exception e) {
            scannerInitialized = false;
        }
        return false;
    }

    /**
     * Requires a current instance. initScanner checks for null before calling this.
     */
    public void stopScanner() throws Exception {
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

    /**
     * Starts the same match-mode task as scanMatchFingerprint, but leaves lastScannedTemplate
     * untouched.
     */
    public void scanFingerprint() {
        ChainwayFIPSScanner.ScanTask scan = new ChainwayFIPSScanner.ScanTask(this.listener,true, false, null);
        scan.execute();
    }

    public void addFingerprint(FingerprintTemplate template) throws Exception {
        this.templates.put(template.getID(), template);
    }

    public void removeFingerprint(String ID) {
        this.templates.remove(ID);
    }

    public void clearFingerprints() {
        this.templates.clear();
    }

    /**
     * Returns null when no template is stored under the ID.
     */
    public FingerprintTemplate getFingerprint(String ID) {
        if(this.templates.containsKey(ID)) {
            return this.templates.get(ID);
        }
        return null;
    }

    /**
     * The index array is not read. Match mode always uses every stored template.
     */
    public void scanMatchFingerprint(int[] templateFingerIndexes) throws Exception {
        this.lastScannedTemplate = null;
        ScanTask scan = new ScanTask(this.listener,true, false, null);
        scan.execute();
    }

    /**
     * Verify mode compares a single live scan against toMatch only. The stored map is not
     * consulted.
     */
    public void scanAuthFingerprint(int[] templateFingerIndexes, FingerprintTemplate toMatch) throws Exception {
        this.lastScannedTemplate = null;
        ScanTask scan = new ScanTask(this.listener,false, true, toMatch);
        scan.execute();
    }

    /**
     * enrollFingerprint returns immediately. The result arrives later through the listener as
     * FINGER_ENROLLED, INVALID_FINGER or NO_FINGER.
     */
    public void enrollFingerprint(String userID, FingerTemplateType templateType) {
        this.lastScannedTemplate = null;
        EnrollTask enroll = new EnrollTask(this.listener, templateType, userID);
        enroll.execute();
    }

    /**
     * ScanTask declares fields with these same names, so inside ScanTask the names resolve to the
     * task's own copies, not to these.
     */
    Boolean scanMatch;
    Boolean scanVerify;
    FingerprintTemplate toMatch;
    int searchPageID = -1, searchScore = -1;

    // Enroll New Finger
    /**
     * Scan enroll fingerprint task
     */
    class EnrollTask extends AsyncTask<Integer, Integer, String> {

        String strMsg;
        FingerTemplateType enrollType;
        String userId;
        FingerprintScannerEventListener.FingerprintScannedListener listener;

        private boolean mStop = false;

        /**
         * Keeps its own reference to the listener, so a later setFingerEventListener call does not
         * redirect this running task.
         */
        public EnrollTask(FingerprintScannerEventListener.FingerprintScannedListener listener, FingerTemplateType type, String id) {
            this.listener = listener;
            enrollType = type;
            userId = id;
        }

        /**
         * Starts enrollment, then polls the device. The first four bytes of each response are a
         * status code: 0 ends with a template, a negative value ends with a failure, and any
         * positive value keeps the loop polling.
         */
        @Override
        protected String doInBackground(Integer... params) {
            byte[] response;
            // The enroll() return value is published as the first progress code, before polling
            // starts.
            setMsg("Continue:", mFingerprint.enroll());

            while (true) {
                response = mFingerprint.responseContinue();
                int code = StringUtility.bytesToInt(Arrays.copyOfRange(response, 0, 4));
                setMsg("Continue:", code);
                //Receive enroll response
                if (code == 0) {
                    // Success layout read here: bytes 8–12 hold an ID, bytes 12–16 hold a size
                    // from which 4 is subtracted, and the template is everything from byte 16 to
                    // the end of the response. For example, a size field of 4 gives 0, which takes
                    // the INVALID_FINGER branch.
                    int templatdId = StringUtility.bytesToInt(Arrays.copyOfRange(response, 8, 12));
                    int tempLatdtSize = StringUtility.bytesToInt(Arrays.copyOfRange(response, 12, 16)) - 4;
                    byte[] template = Arrays.copyOfRange(response, 16, response.length);
                    if(tempLatdtSize > 0) {
                        // The template is always tagged UNKNOWN_FINGER and Morpho_CFV, whatever
                        // enrollType was requested.
                        FingerprintTemplate fpTemplate =  new FingerprintTemplate( userId, template, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_CFV);
                        lastScannedTemplate = fpTemplate;
                        // Posting to the main looper makes the listener run on the UI thread
                        // rather than on the AsyncTask worker thread.
                        new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED, fpTemplate); });
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null); });
                    }
                    return "OK";
                } else if (code < 0) {
                    // A negative code ends the task and clears lastScannedTemplate, so callers
                    // never see a stale template after a failed enrollment.
                    setMsg("Please try again:", code);
                    lastScannedTemplate = null;
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.NO_FINGER, null); });
                    }
                    return "Please try again";
                }

                // mStop is checked only after a non-final code, so the loop exits only between
                // polls.
                if (mStop) {
                    break;
                }
            }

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

        /**
         * Stores the text and publishes the code. onProgressUpdate only calls super, so published
         * codes are not shown anywhere by this class.
         */
        private void setMsg(String msg, int code) {
            strMsg = msg;
            this.publishProgress(code);
        }
    }

    /**
     * Scan fingerprint task
     */
    class ScanTask extends AsyncTask<Integer, Integer, String> {

        String strMsg;

        private boolean mStop = false;
        Boolean scanVerify;
        Boolean scanMatch;
        FingerprintTemplate toMatch;
        FingerprintScannerEventListener.FingerprintScannedListener listener;

        /**
         * When both flags are true, verify mode wins, because doInBackground tests scanVerify
         * first.
         */
        public ScanTask(FingerprintScannerEventListener.FingerprintScannedListener listener, boolean isMatch, boolean isVerify, FingerprintTemplate toMatch) {
            this.listener = listener;
            this.scanMatch = isMatch;
            this.scanVerify = isVerify;
            this.toMatch = toMatch;
        }

        /**
         * Maps a device status code to readable text. Codes 12, 13 and 14 share one message. Any
         * code without a case, including every negative code, falls to the default. For example,
         * -3 gives "Message codes" followed by a full-width colon and -3.
         */
        public String getStatusMsg(int status) {
            String strMsg = null;
            switch (status) {
                case 0:
                    strMsg = "Completed";
                    break;
                case 1:
                    strMsg = "No finger detected";
                    break;
                case 2:
                    strMsg = "Finger image is too light";
                    break;
                case 3:
                    strMsg = "Finger is too dry";
                    break;
                case 4:
                    strMsg = "Finger image is too dark";
                    break;
                case 5:
                    strMsg = "Finger is too high";
                    break;
                case 6:
                    strMsg = "Finger is too low";
                    break;
                case 7:
                    strMsg = "Finger is too left";
                    break;
                case 8:
                    strMsg = "Finger is too right";
                    break;
                case 9:
                    strMsg = "Finger image is too small";
                    break;
                case 10:
                    strMsg = "Finger image is too strange";
                    break;
                case 11:
                    strMsg = "Finger has bad quality";
                    break;
                case 12:
                    strMsg = "Put finger";
                    break;
                case 13:
                    strMsg = "Put finger";
                    break;
                case 14:
                    strMsg = "Put finger";
                    break;
                case 15:
                    strMsg = "Remove finger";
                    break;
                case 16:
                    strMsg = "Consolidation failed";
                    break;
                case 17:
                    strMsg = "Consolidation succeed";
                    break;
                case 18:
                    strMsg = "Clean the sensor";
                    break;
                case 19:
                    strMsg = "Keep finger on the sensor";
                    break;
                case 20:
                    strMsg = "Non specific GUI start (not used now)";
                    break;
                case 21:
                    strMsg = "GUI start for verification";
                    break;
                case 22:
                    strMsg = "GUI start for enrollment";
                    break;
                case 23:
                    strMsg = "GUI start for finger detection";
                    break;
                case 24:
                    strMsg = "GUI finished without specification of success of biometric operation";
                    break;
                case 25:
                    strMsg = "GUI finished signaling success of biometric operation";
                    break;
                case 26:
                    strMsg = "GUI finished signaling failure of biometric operation";
                    break;
                case 27:
                    strMsg = "GUI start for sensor calibration";
                    break;
                case 28:
                    strMsg = "Finger was swiped too fast";
                    break;
                case 29:
                    strMsg = "Finger was too skewed during swipe";
                    break;
                case 30:
                    strMsg = "Finger swipe was too short";
                    break;
                case 31:
                    strMsg = "Touch sensor with finger";
                    break;
                case 32:
                    strMsg = "Image processing started";
                    break;
                case 33:
                    strMsg = "Finger swipe is in progress";
                    break;
                case 34:
                    strMsg = "Backward movement detected";
                    break;
                case 35:
                    strMsg = "Finger joint detected";
                    break;
                case 36:
                    strMsg = "Center finger and press harder";
                    break;
                case 37:
                    strMsg = "Image processing finished";
                    break;
                case 38:
                    strMsg = "Put finger 4th time";
                    break;
                case 39:
                    strMsg = "Put finger 5th time";
                    break;

                //======================================
                //Processing, please keep finger on the sensor
                case 101:
                    strMsg = "Processing, please keep finger on the sensor";
                    break;
                //======================================
                // Applicable to fingerprint enrollment
                case 45:
                    strMsg = "Finger doesn't match";
                    break;
                case 46:
                    strMsg = "Signal progress of dynamic enrollment";
                    break;
                //======================================
                // Applicable to fingerprint matching
                case 47:
                    strMsg = "Scanned good image";
                    break;
                case 48:
                    strMsg = "NO MATCH";
                    break;

                default:
                    strMsg =  "Message codes\uff1a" + status;
                    break;
            }

            return strMsg;
        }

        /**
         * Issues the verify or match command, reports its status, then polls responseContinue.
         * Code 0 yields FINGER_VALIDATED, while code 48 or a negative code yields INVALID_FINGER.
         * Any other code keeps polling.
         */
        @Override
        protected String doInBackground(Integer... params) {
            byte[] response;
            int status = 0;

            //verify template
            if(this.scanVerify) {

                char[] ch_temp;

                byte[] template = toMatch.getFingerData();
                if (template != null && template.length > 0) {
                    // The bytes are converted to a hex string and then to a char array, the form
                    // Verify takes along with its length.
                    ch_temp = StringUtility.hexString2Chars(StringUtility.bytes2HexString(template));
                    status = mFingerprint.Verify(ch_temp, ch_temp.length);
                    this.strMsg = "message:" + getStatusMsg(status);
                }
            }
            else if(this.scanMatch) {
                // Match path. The device's finger store is cleared, then Verify is called once per
                // stored template in map iteration order, then verifyALL runs. Each call's status
                // text is appended to strMsg.
                mFingerprint.deleteAllFingers();
                char[] ch_temp;
                for(FingerprintTemplate template: ChainwayFIPSScanner.this.templates.values()) {
                    ch_temp = StringUtility.hexString2Chars(StringUtility.bytes2HexString(template.getFingerData()));
                    int verif = mFingerprint.Verify(ch_temp, ch_temp.length);
                    this.strMsg = this.strMsg +"message:" + getStatusMsg(verif);
                }

                status = mFingerprint.verifyALL();
                this.strMsg = this.strMsg +"message:" + getStatusMsg(status);
            }
            // The listener is called here and at each poll without a null check. These calls run
            // on the worker thread, not the main looper.
            listener.onFingerprintMessage(this.strMsg);
            this.publishProgress(status);
            while (true) {
                response = mFingerprint.responseContinue();
                int code = StringUtility.bytesToInt(Arrays.copyOfRange(response, 0, 4));
                this.strMsg = "message:" + getStatusMsg(code);
                listener.onFingerprintMessage(this.strMsg);
                this.publishProgress(code);
                // In verify mode the reported template is toMatch.
                if (code == 0) {
                    // The ID comes from bytes 8–12 of the response.
                    int templatdId = StringUtility.bytesToInt(Arrays.copyOfRange(response, 8, 12));
                    this.strMsg = "Fingerprint ID:" + templatdId;
                    this.publishProgress(templatdId);
                    if(listener != null)
                    {
                        if(scanVerify) {
                            new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, toMatch); });
                        } else {
                            // In match mode the ID is used as a zero-based position in the map's
                            // value order. For example, ID 2 selects the third value, so the ID
                            // must fall between 0 and size − 1.
                            new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, (FingerprintTemplate) templates.values().toArray()[templatdId]); });
                        }

                    }

                    return "OK";
                } else if (code == 48) {
                    if(this.listener != null)
                    {
                        new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null); });
                    }
                    return "NO";
                } else if (code < 0) {
                    strMsg = "Please try again\uff1a" + getStatusMsg(code);
                    this.publishProgress(code);
                    if(this.listener != null)
                    {
                        new Handler(Looper.getMainLooper()).post(() -> { listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null); });
                    }

                    return "NO";
                }

                // Reached only for codes other than 0, 48 or negative, so polling continues until
                // a final code arrives.
                if (mStop) {
                    break;
                }
            }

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
