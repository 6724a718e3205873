/*
 * Chooses and holds one device-specific hardware scanner, and turns scanned barcodes into person
 * or vehicle records. getHardwareScanner matches the device model against fixed strings, builds
 * the matching ScannerBase wrapper and keeps it in a soft reference. The key-forwarding and reset
 * methods read that reference under the same class lock, and a new call resets any earlier scanner
 * first. getPersonFromBarcode sends short text to string parsers. Longer or missing text goes
 * through an offline licence decoder (ExID via SADLHelper, then GarbezoID via Rosetta), then an
 * ISO 18013 decoder, then an online lookup whose answer arrives later through CredentialListener.
 * Other helpers test gate names, decide whether camera scanning is allowed and render QR codes.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Gender;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.iso.ISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.iso.exid.EXIDISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.iso.wyobiid.GarbezoIDISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.sadl.RosettaSADLCard;
import com.galvanix.openitemsdk.helpers.sadl.SADLCardInfo;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.sadl.SADLVehicleLicenses;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.exceptions.SADLFormatException;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanHelper {

    private static String TAG = "ScanHelper";
    /**
     * Label for the ExID decoder; decodeSadlOffline writes the same word into DecodedBy as a
     * literal.
     */
    public static final String c_ExID = "ExID";
    /**
     * Two gates count as the same when the text before the first dot matches, ignoring case:
     * "GATE1.IN" and "gate1.out" reduce to "GATE1" and "gate1", so the result is true. Null or
     * empty input on either side returns false.
     */
    public static boolean isSameGate(String gate1, String gate2){
        if(StringHelper.isNullOrEmpty(gate1) || StringHelper.isNullOrEmpty(gate2)){
            return false;
        }

        // split takes a regular expression, so the dot must be escaped; when there is no dot,
        // index 0 holds the whole string.
        String gate2Split = gate1.split("\\.")[0];
        String gate3Split = gate2.split("\\.")[0];

        return gate2Split.equalsIgnoreCase(gate3Split);

    }

    /**
     * True only for a non-null checkpoint whose type is "NFC" in any letter case; the type is
     * logged first, as null when no checkpoint is given.
     */
    public static boolean isLocalNFCGate(CheckPointContract checkpoint){
        Log.d("NFCTrigger", "Checkpoint Type: " + (checkpoint == null ? null : checkpoint.realmGet$CheckpointType()));
        return checkpoint != null && "NFC".equalsIgnoreCase(checkpoint.realmGet$CheckpointType());
    }

    /**
     * Only the literal prefix "0000" marks a virtual gate, so "00001234" is virtual while
     * "0001234" is not; null or empty returns false.
     */
    public static boolean isVirtualGate(String gate){
        if(StringHelper.isNullOrEmpty(gate)){
            return false;
        }

        return gate.startsWith("0000");
    }

    /**
     * Request codes and result codes for scan activities; the result codes run from 5010 to 5018,
     * and callers compare against these exact values.
     */
    public static final int REQUEST_SCAN = 5000;
    public static final int REQUEST_SCAN_FINGER = 6000;
    public static final int RESULT_ARGS_MISSING = 5010;
    public static final int RESULT_ARGS_INVALID = 5011;
    public static final int RESULT_FILES_MISSING = 5012;
    public static final int RESULT_MATCH_SUCCEEDED = 5013;
    public static final int RESULT_MATCH_FAILED = 5014;
    public static final int RESULT_ENROL_SUCCEEDED = 5015;

    public static final int RESULT_MATCH_OVERRIDE = 5017;
    public static final int RESULT_CANCELLED = 5018;



    /**
     * Each argument key holds its own name as its value.
     */
    public static final String REQUEST_ARG_SCAN_TYPE = "REQUEST_ARG_SCAN_TYPE";
    public static final String REQUEST_SCAN_ENROL = "REQUEST_SCAN_ENROL";
    public static final String REQUEST_ARG_LANDMARK_FILE = "REQUEST_ARG_LANDMARK_FILE";
    public static final String REQUEST_ARG_TRAINING_FILE = "REQUEST_ARG_TRAINING_FILE";
    public static final String REQUEST_ARG_FACENET_FILE = "REQUEST_ARG_FACENET_FILE";
    public static final String REQUEST_ARG_MATCH_FILE = "REQUEST_ARG_MATCH_FILE";

    public static final String RESPONSE_ARG_MATCH_FILE = "RESPONSE_ARG_MATCH_FILE";

    public static String REQUEST_ARG_CAMERA_FACING = "REQUEST_ARG_CAMERA_FACING";

    public static final String RESPONSE_ARG_ELAPSED_TIME = "RESPONSE_ARG_ELAPSED_TIME";

    public static final String FacialScanIntent = "com.chainway.facialscan.SCAN";




    /**
     * Single shared scanner. The soft reference lets the garbage collector drop the scanner under
     * memory pressure, so every reader checks both the reference and get() for null. Every method
     * that touches it is static synchronized, so they all share the class lock.
     */
    private static SoftReference<ScannerBase> scanInstance;

    /**
     * Powers the scanner off before destroying it. Any exception is only logged, and the finally
     * block clears the reference even then, so a later getHardwareScanner always starts with no
     * scanner.
     */
    public synchronized static void resetScanInstance(){
        try {
            if (scanInstance != null && scanInstance.get() != null) {
                scanInstance.get().powerOff();
                scanInstance.get().onDestroy();
            }
        }
        catch(Exception e){
            Logger.e(TAG, "resetScanInstance", e);
        }
        finally{
            scanInstance = null;
        }
    }

    /**
     * A live scanner answers for itself. Without one, the answer falls back to the device: true
     * when BuildHelper's manufacturer check passes or the model contains "S700", and false
     * otherwise.
     */
    public synchronized static boolean isKeyDownSupported() {
        if(scanInstance != null && scanInstance.get() != null){
            return scanInstance.get().isKeyDownSupported();
        }

        final String deviceModel = BuildHelper.getDeviceModel();
        if(BuildHelper.isChainway()){
            return true;
        }
        else if(deviceModel.contains("S700")){
            return true;
        }

        return false;
    }

    /**
     * Forwards the key to the live scanner; with none, false is returned and the scanner does not
     * consume the event.
     */
    public synchronized static boolean onKeyDown(int keyCode, KeyEvent event) {
        if(scanInstance != null && scanInstance.get() != null){
            return scanInstance.get().onKeyDown(keyCode, event);
        }

        return false;
    }

    /**
     * Same forwarding as onKeyDown, for key releases.
     */
    public synchronized static boolean onKeyUp(int keyCode, KeyEvent event) {
        if(scanInstance != null && scanInstance.get() != null){
            return scanInstance.get().onKeyUp(keyCode, event);
        }

        return false;
    }

    /**
     * Barcode-only setup: RFID and NFC are NONE, there is no fingerprint listener and 1D mode is
     * off.
     */
    public synchronized static ScannerBase getHardwareBarcodeScanner(ScannerEventListener.BarcodeScannedListener listener, Activity context, Context appContext){
        return getHardwareScanner(listener, context, appContext, true, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, null, false);
    }

    /**
     * Builds the scanner for this device and replaces any earlier one. Model checks run top to
     * bottom and the first match wins, so a model that fits two branches gets the earlier wrapper.
     * Substring checks accept variants: a model "EDA51K" contains "EDA51" and takes the first
     * branch. A model that matches nothing leaves the reference null and returns null, as an empty
     * model does.
     */
    public synchronized static ScannerBase getHardwareScanner(ScannerEventListener.BarcodeScannedListener listener, Activity context, Context appContext, boolean enableBarcode, ScannerBase.RFIDType rfidType, ScannerBase.NfcType nfcType, IFingerprintScanner fpListener, boolean use1D ){
        // Resetting first powers off and destroys the old scanner, so at most one wrapper holds
        // the hardware at a time.
        if(scanInstance != null){
            resetScanInstance();
        }

        final String deviceModel = BuildHelper.getDeviceModel();
        final String deviceTradeName = BuildHelper.getDeviceManufacturer();
        Log.d(TAG, "Device Model: " + deviceModel);

        // The reset above has already run, so an empty model leaves no scanner at all.
        if(TextUtils.isEmpty(deviceModel)){
            return null;
        }
        else if(deviceModel.contains("CT50") || deviceModel.contains("CT60") || deviceModel.contains("EDA50") || deviceModel.contains("EDA51")){
            scanInstance = new SoftReference<>(new ScannerHoneywell(listener));
        }
        else if(deviceModel.contains("CN51")){
            scanInstance = new SoftReference<>(new ScannerIntermec(listener, appContext));
        }
        else if (BuildHelper.isChainway() || ("QUALCOMM".equalsIgnoreCase(deviceTradeName) && "tablet".equalsIgnoreCase(deviceModel))) {

            // Listed device serials use a different ScannerChainway setup
            if(    BuildHelper.getDeviceSerial().equals("HC710E190301197")
                || BuildHelper.getDeviceSerial().equals("HCW00018110001")
                || BuildHelper.getDeviceSerial().equals("HC710E190301198")
                || BuildHelper.getDeviceSerial().equals("HC710E190301199")) {
                // These serials get the constructor with an extra false flag and no use1D value,
                // so use1D has no effect on them.
                scanInstance = new SoftReference<>(new ScannerChainway(listener, appContext, enableBarcode, false, rfidType, nfcType, fpListener));
            }
            else {
                scanInstance = new SoftReference<>(new ScannerChainway(listener, appContext, enableBarcode, rfidType, nfcType, fpListener, use1D));
            }
        }
        else if("SQ42".equalsIgnoreCase(deviceModel)){
            // An exact, case-insensitive match rather than a substring test, and the only branch
            // that passes the Activity as well as the application context.
            scanInstance = new SoftReference<>(new ScannerRT920(listener, context, appContext));
        }
        else if(deviceModel.contains("TC55") || deviceModel.contains("TC25")){
            scanInstance = new SoftReference<>(new ScannerZebra(appContext, listener));
        }
        else if("PM85".equalsIgnoreCase(deviceModel)){
            scanInstance = new SoftReference<>(new ScannerPointMobile(appContext, listener));
        }

        // get() may already be null once the reference is cleared, so callers must handle a null
        // scanner even for a matched model.
        return scanInstance != null ? scanInstance.get() : null;
    }





    /**
     * True only below Android 10 (API 29), and only when the manufacturer string matches the one
     * name checked, ignoring case; on newer releases it is false for every device.
     */
    public static boolean isExIDCompatibleModel(){
        if(BuildHelper.getSDKVersion() < Build.VERSION_CODES.Q){
            final String deviceModel = BuildHelper.getDeviceModel();
            final String deviceTradeName = BuildHelper.getDeviceManufacturer();
            if("Sonimtech".equalsIgnoreCase(deviceTradeName)){
                return true;
            }
        }

        return false;
    }

    /**
     * Requires both the exact manufacturer and the exact model "tablet", ignoring case;
     * getHardwareScanner and isHardwareScanner use the same pair of checks.
     */
    public static boolean isTablet(){
        String deviceModel = BuildHelper.getDeviceModel();
        final String deviceTradeName = BuildHelper.getDeviceManufacturer();

        return "QUALCOMM".equalsIgnoreCase(deviceTradeName) && "tablet".equalsIgnoreCase(deviceModel);
    }

    public static boolean canPrint(){
        return BuildHelper.isHardwarePrinter();
    }

    /**
     * Always false.
     */
    public static boolean isCameraScanningSelected(){
        return false;
    }

    /**
     * Devices that are not hardware scanners may always use the camera. On hardware scanners the
     * camera is allowed when the current work item's list item asks for a scan button, or for two
     * model exceptions. Every other case returns false. A model containing "C4000" qualifies only
     * together with the manufacturer string it is paired with.
     */
    public static boolean allowCameraScanning(){
        if(isHardwareScanner()){
            if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null){
                if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowScanButton()){
                    return true;
                }
            }

            String deviceModel = BuildHelper.getDeviceModel();
            final String deviceTradeName = BuildHelper.getDeviceManufacturer();
            if(deviceModel.contains("EDA50")){//EDA50 may also use the camera
                return true;
            }
            if(deviceModel.contains("C4000") && "alps".equalsIgnoreCase(deviceTradeName)){
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Writes a field by reflection. getDeclaredField searches only the object's runtime class and
     * not its superclasses, so an inherited field throws NoSuchFieldException. setAccessible lets
     * private fields be written, and every reflective failure is thrown to the caller.
     */
    public static void setInstanceValue(Object parentObj, String fieldName, Object newVal) throws SecurityException, NoSuchFieldException, ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
        Field field = parentObj.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);

        field.set(parentObj, newVal);
    }

    /**
     * Both variants parse only the text through StringHelper.GetCredential; the byte array is not
     * read.
     */
    public static CredentialBase getPersonFromBarcodeSAeId(String raw, byte[] rawbytes){
        return StringHelper.GetCredential(raw);
    }
    public static CredentialBase getPersonFromBarcodeSAId(String raw, byte[] rawbytes){
        return StringHelper.GetCredential(raw);
    }

    /**
     * Decodes a driving-licence barcode on the device. ExID is tried first and GarbezoID (Rosetta)
     * second. Returns null when the user is a development tester, when both decoders are
     * unavailable, or when decoding fails.
     */
    public static SADLCardInfo decodeSadlOffline(Activity activity, byte[] barcodeBytes){
        // Development testers never decode offline. The skip is recorded as an exception entry and
        // null is returned, which makes getPersonFromBarcode move on to the ISO decoder.
        if(OpenItemData.getInstance().isDevelopmentTester()) {
            OpenItemData.getInstance().addException("ScanHelper.decodeSadlOffline.isDevelopmentTester", "Not Decoding Offline because isDevelopmentTester");
            return null;
        }

        SADLHelper sadlHelper = null;
        try {
            // A failure to obtain the helper is recorded and not rethrown, so decoding still falls
            // through to GarbezoID.
            sadlHelper = SADLHelper.getInstance(activity, null);
        }
        catch(Exception e){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }


        // An active ExID helper takes precedence, and its result is returned as it is, null
        // included. This call sits outside any try, so exceptions from decodeBarcode reach the
        // caller.
        if (sadlHelper != null && sadlHelper.isActive()){
            //Use ExID
            if(OpenItemData.getInstance().currentWorkItem != null){
                OpenItemData.getInstance().currentWorkItem.DecodedBy = "ExID";
            }
            return sadlHelper.decodeBarcode(barcodeBytes);
        }
        else{
            if(sadlHelper == null || !sadlHelper.isActive()) {
                // GarbezoID is skipped below Lollipop.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "GarbezoID: Minimum SDK - " + Build.VERSION_CODES.LOLLIPOP + " Current SDK - " + Build.VERSION.SDK_INT);
                    return null;
                }
                else {
                    try {
                        // Rosetta is initialised with the client key and device identifier before
                        // its state is read. The decoder counts as disabled when no licence key is
                        // configured or the state is DISABLED, and then null is returned without
                        // decoding.
                        Rosetta.init(activity, OpenItemData.getInstance().getClientConfigKey(), BuildHelper.getDeviceIdentifer());

                        if(StringHelper.isNullOrEmpty(OpenItemData.getInstance().getGarbezoIDLicenseKey()) || Rosetta.getState(activity, OpenItemData.getInstance().getClientConfigKey()) == Rosetta.State.DISABLED){
                            Log.d(TAG, "GarbezoID is Disabled.");
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "GarbezoID disabled");
                            return null;
                        }

                        Crashlytics.getInstance().log(Log.INFO, TAG, "Init GarbezoID");
                        // DecodedBy is set before decoding, so a failed decode still leaves the
                        // work item marked "GarbezoID".
                        if(OpenItemData.getInstance().currentWorkItem != null){
                            OpenItemData.getInstance().currentWorkItem.DecodedBy = "GarbezoID";
                        }
                        // blockingGet makes the call synchronous: the calling thread waits until
                        // the decode finishes or fails.
                        com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo cardInfo = Rosetta.getInstance().decode(barcodeBytes).blockingGet();
                        RosettaSADLCard card = new RosettaSADLCard(cardInfo);
                        Log.d("GarbezoID", "Gender: " + card.Gender());
                        return card;


                    } catch (Exception e) {
                        // Format errors, meaning barcodes the decoder cannot parse, are not sent
                        // to the crash log. When a work item and bytes exist, every failure is
                        // still stored on the work item and posted to the server as hex.
                        if(!(e instanceof SADLFormatException)) {
                            Crashlytics.getInstance().recordException(e);
                        }
                        if(OpenItemData.getInstance() != null && OpenItemData.getInstance().currentWorkItem != null && barcodeBytes != null) {
                            OpenItemData.getInstance().addException("SADLException", BinUtils.byteArrayToHexString(barcodeBytes));
                            // The work item must carry a guid, since it becomes part of the log
                            // URL.
                            log(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString(), 500, "SADLException", BinUtils.byteArrayToHexString(barcodeBytes));
                        }
                    }
                }

            }
        }

        // Reached only after a GarbezoID failure has been handled above.
        return null;
    }

    /**
     * Posts a log entry for the work item to the base URL plus "/Contacts/Log/" and the guid, so
     * guid "abc" gives ".../Contacts/Log/abc". Type, message and the numeric StatusID travel in
     * the request map, and the reply is only written to the debug log.
     */
    private static void log(String workItemGuid, int msgCode, String type, String message){
        String _url = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/" + workItemGuid;

        HashMap headers = new HashMap<>();
        headers.put("type", type);
        headers.put("message", message);
        headers.put("StatusID", msgCode);

        HttpClientHelper.volleyPOST(_url, headers, (response) ->{
            Log.d(TAG, "" + response.JSONObjectResult);
        });
    }
    /**
     * ISO 18013 counterpart of decodeSadlOffline. GarbezoID is used when ExID is missing or
     * inactive; any GarbezoID failure returns null. This method always gets the helper from the SDK
     * main activity rather than the activity argument.
     */
    private static ISO18013CardInfo decodeOSODLOffline(Activity activity, byte[] barcodeBytes){
        SADLHelper sadlHelper = null;
        try {
            sadlHelper = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper.decodeOSODLOffline error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }


        // Only the Rosetta branch is inside this try, so any Rosetta failure yields null. The ExID
        // call after the try runs outside it, and its exceptions reach getPersonFromBarcode.
        try {
            if (sadlHelper == null || !sadlHelper.isActive()) {
                //Use GarbezoID
                return new GarbezoIDISO18013CardInfo(Rosetta.getInstance().decodeISO(barcodeBytes).blockingGet());
            }
        }
        catch (Exception e)
        {
            return null;
        }

        //Use ExID
        return new EXIDISO18013CardInfo(sadlHelper.decodeBarcodeISO18013(barcodeBytes));
    }

    /**
     * Copies licence fields into a new CredentialBase. Failures are caught and logged, and
     * whatever was built so far is returned: null if the failure comes before the object is
     * created, otherwise a partly filled object.
     */
    public static CredentialBase getCredentialFromSADLCardInfo(SADLCardInfo cardInfo){
        CredentialBase _credentialbase = null;
        try {
            String lastName = cardInfo.Initials() + " " + cardInfo.LastName();

            String displayName = String.format("%s\r\n%s", lastName, OpenItemData.getInstance().getMaskedPersonIdentifier(cardInfo.IDNo()));
            if (!TextUtils.isEmpty(cardInfo.Gender())) {
                String _value = cardInfo.Gender();
                String _genderString = _value.startsWith("M") ? "Male" : "Female";
            }

            GregorianCalendar dte = new GregorianCalendar(1900, 1, 1);

            _credentialbase = new CredentialBase();
            _credentialbase.DateOfBirth = cardInfo.BirthDate();

            _credentialbase.LastName = cardInfo.LastName();
            _credentialbase.FirstNames = cardInfo.Initials();
            _credentialbase.CountryOIssue = cardInfo.IssuedPlace();
            // Only a gender starting with uppercase "M" maps to Male. "F", "m" or an empty string
            // all map to Female, and a null gender throws into the catch.
            _credentialbase.Gender_2 = cardInfo.Gender().startsWith("M") ? Gender.Male : Gender.Female;
            _credentialbase.DocumentNumber = cardInfo.LicenceNo();
            _credentialbase.ValidFrom = cardInfo.ValidDateFrom();
            _credentialbase.ValidTo = cardInfo.ValidDateTo();
            _credentialbase.PersonIdentificationNumber = cardInfo.IDNo();
            // A fixed document type for this licence format, unlike the ISO mapping, which uses
            // the issuing state.
            _credentialbase.DocumentType = "ZADL";
            // The name part uses FirstNames, or Initials when FirstNames is null. The masked
            // identifier follows on a new line, and the gender word further down adds another. For
            // initials "AB" and surname "XY" the result is "AB XY\r\n<masked id>\r\nMale".
            _credentialbase.DisplayName = (_credentialbase.FirstNames == null ? _credentialbase.Initials : _credentialbase.FirstNames) + " " + _credentialbase.LastName;
            _credentialbase.DisplayName = String.format("%s\r\n%s", _credentialbase.DisplayName,
                    OpenItemData.getInstance().getMaskedPersonIdentifier(_credentialbase.PersonIdentificationNumber));

            _credentialbase.DL_ClassRestriction = cardInfo.Restrictions();
            _credentialbase.DL_LicenceType = cardInfo.LicenceType();

            if (!TextUtils.isEmpty(cardInfo.Gender())) {
                String _value = cardInfo.Gender();
                String _genderString = _value.startsWith("M") ? "Male" : "Female";
                _credentialbase.DisplayName = _credentialbase.DisplayName + "\r\n" + _genderString;
            }

            Log.d(TAG, "Process Vehicle Codes");
            SADLVehicleLicenses[] licensess = cardInfo.vehicleLicenses();

            // Each usable code is trimmed and appended, with a trailing comma, to whatever
            // DL_ClassCode already holds, so codes "B ", "-" and "EB" add "B,EB,". Null entries,
            // empty codes and "-" are skipped, and a null array throws into the catch.
            for (SADLVehicleLicenses license : licensess) {
                Log.d(TAG, "Processing Vehicle Codes...");
                if (license != null &&
                        !StringHelper.isNullOrEmpty(license.Code) &&
                        !"-".equalsIgnoreCase(license.Code)) {
                    _credentialbase.DL_ClassCode = _credentialbase.DL_ClassCode + license.Code.trim() + ",";
                }
            }

            Log.d(TAG, "Prcess Permit");
            // The permit is optional; without one the expiry date stays unset.
            if (cardInfo.Permit() != null) {
                _credentialbase.DL_PermitExpiryDate = cardInfo.Permit().ExpiryDate;
            }

            // The image is set last, so any earlier failure returns the credential without it.
            _credentialbase.setImage(cardInfo.FacialImage());
        }
        catch(Exception e){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "getCredentialFromSADLCardInfo Error: " + e.toString() + " " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
        return _credentialbase;
    }

    /**
     * Same pattern for ISO 18013 data: it catches everything and returns null or a partly filled
     * object. The issuing state fills both CountryOIssue and DocumentType, and the document number
     * doubles as PersonIdentificationNumber. The display name has no gender line.
     */
    public static CredentialBase getCredentialFromISODLCardInfo(ISO18013CardInfo cardInfo){
        CredentialBase _credentialbase = null;
        try {
            String lastName = cardInfo.getFirstName() + " " + cardInfo.getSurname();

            String displayName = String.format("%s\r\n%s", lastName, cardInfo.getDocumentNo());
            if (!TextUtils.isEmpty(cardInfo.getGender())) {
                String _value = cardInfo.getGender();
                String _genderString = _value.startsWith("M") ? "Male" : "Female";
            }

            GregorianCalendar dte = new GregorianCalendar(1900, 1, 1);

            _credentialbase = new CredentialBase();
            _credentialbase.DateOfBirth = cardInfo.getDOB();

            _credentialbase.LastName = cardInfo.getSurname();
            _credentialbase.FirstNames = cardInfo.getFirstName();
            _credentialbase.CountryOIssue = cardInfo.getState();
            // Same gender rule as the licence mapping: only a leading uppercase "M" gives Male,
            // and a null gender throws into the catch.
            _credentialbase.Gender_2 = cardInfo.getGender().startsWith("M") ? Gender.Male : Gender.Female;
            _credentialbase.DocumentNumber = cardInfo.getDocumentNo();
            _credentialbase.ValidFrom = cardInfo.getIssueDate();
            _credentialbase.ValidTo = cardInfo.getExpiryDate();
            _credentialbase.PersonIdentificationNumber = cardInfo.getDocumentNo();
            _credentialbase.DocumentType = cardInfo.getState();
            _credentialbase.DisplayName = (_credentialbase.FirstNames == null ? _credentialbase.Initials : _credentialbase.FirstNames) + " " + _credentialbase.LastName;
            // The masking is applied to the document number here.
            _credentialbase.DisplayName = String.format("%s\r\n%s", _credentialbase.DisplayName,
                    OpenItemData.getInstance().getMaskedPersonIdentifier(_credentialbase.PersonIdentificationNumber));
        }
        catch(Exception e){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "getCredentialFromSADLCardInfo Error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
        return _credentialbase;
    }

    /**
     * Two shapes are recognised. Text of exactly 17 characters is taken as a VIN, and its
     * DisplayName is "VIN:" followed by that text. Text over 80 characters that starts with "%" is
     * split into licence-disc fields. Any other text returns null. A null raw fails at
     * raw.length() below; the exception is caught, an error dialog is shown and null is returned.
     */
    public static VehicleContract getVehicleFromBarcode(Activity activity, byte[] barcodeBytes, String raw){
        VehicleContract vehicleBase = null;
        try {
            if(!StringHelper.isNullOrEmpty(raw) && raw.length() == 17){
                vehicleBase = new VehicleContract();
                vehicleBase.realmSet$VIN(raw);
                vehicleBase.realmSet$DisplayName("VIN:" + raw);
            }

            // A 17-character VIN can never pass this length test, so the two branches never both
            // apply. Long text without the "%" prefix, or text that parses without a RegNo,
            // returns null.
            if(raw.length() > 80) {
                Map<String, String> _parsed = null;
                if (raw.startsWith("%")) {
                    _parsed = StringHelper.SplitLicenseString(raw);
                }

                if (_parsed == null) {
                    return vehicleBase;
                }

                if (TextUtils.isEmpty(_parsed.get("RegNo"))) {
                    return vehicleBase;
                }

                // The registration number fills both VehicleRegNo and VIN. The display text puts
                // it first, then make, model and colour each on its own line, e.g.
                // "ABC123\r\nMake\nModel\nColour\n".
                vehicleBase = new VehicleContract();
                vehicleBase.realmSet$VehicleRegNo(_parsed.get("RegNo"));
                vehicleBase.realmSet$VIN(_parsed.get("RegNo"));
                vehicleBase.realmSet$DisplayName(String.format("%s\r\n%s\n%s\n%s\n",
                        vehicleBase.realmGet$VehicleRegNo(),
                        _parsed.get("Make"),
                        _parsed.get("Model"),
                        _parsed.get("Color")));
            }
        } catch (Exception e) {
            Log.e(TAG, "getVehicleFromBarcode", e);
            DialogHelper.showAlertDialog(activity, "Error", "An error occurred while looking up this vehicle.");
        }

        return vehicleBase;
    }

    /**
     * Resolves a scan to a person. It returns the result and also passes it to the callback when
     * one is given. Text under 600 characters goes to the string parsers. Null or longer text goes
     * through the offline licence decoder, then the ISO 18013 decoder, then the online lookup. On
     * that last path the method returns null at once, and any answer comes later through the
     * callback. An exception shows a toast, returns null and skips the callback.
     */
    public static CredentialBase getPersonFromBarcode(Activity activity, byte[] barcodeBytes, String raw, CredentialListener callback){

        try{
            CredentialBase credentialBase = null;

            // The Base64 text is used only by the online lookup. Base64.DEFAULT wraps its output
            // with line breaks, and an encoding failure leaves the empty string.
            String barcodeBytesBase64 = "";
            if(barcodeBytes != null) {
                try {
                    Crashlytics.getInstance().log(Log.INFO, "ScanHelper", "rawBarcode length: " + barcodeBytes.length);
                    barcodeBytesBase64 = Base64.encodeToString(barcodeBytes, Base64.DEFAULT);
                    URLEncoder.encode(barcodeBytesBase64, "UTF-8");
                } catch (Exception e) {
                    Log.e("lookupBarcodeInfo", "Failed to encode barcode for request.", e);
                }
            }

            if(raw != null && raw.length() < 600){
                // A 9-character text such as "A12345678" is first tried as a passport number
                // against the work item's pattern. Only a non-null credential returns here;
                // otherwise the general parser below runs.
                if(raw.length() == 9 && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null){
                    credentialBase = StringHelper.getPassportCredential(raw, OpenItemData.getInstance().currentWorkItem.workItemListItem.passportNumberRegEx());
                    if(credentialBase != null){
                        if(callback != null){
                            callback.onUserSearchResult(credentialBase);
                        }
                        return credentialBase;
                    }
                }

                // This result, null included, is returned and also passed to the callback.
                credentialBase = StringHelper.GetCredential(raw);
                if(callback != null){
                    callback.onUserSearchResult(credentialBase);
                }
                return credentialBase;
            }
            else{
                // Null text reaches this branch as well, because the condition above needs a
                // non-null string.
                SADLCardInfo cardInfo = decodeSadlOffline(activity, barcodeBytes);
                if(cardInfo != null){
                    credentialBase = getCredentialFromSADLCardInfo(cardInfo);
                    if(callback != null){
                        callback.onUserSearchResult(credentialBase);
                    }

                    return credentialBase;
                }
                else {

                    // The ISO decoder runs only when the licence decoder returned null, including
                    // when it was skipped for a development tester.
                    ISO18013CardInfo iso18013CardInfo = decodeOSODLOffline(activity, barcodeBytes);
                    if(iso18013CardInfo != null){
                        credentialBase = getCredentialFromISODLCardInfo(iso18013CardInfo);
                        if(callback != null){
                            callback.onUserSearchResult(credentialBase);
                        }

                        return credentialBase;
                    }
                    else {
                        // credentialBase is still null here; the online result is delivered only
                        // through the callback.
                        getSADLOnlineWithCachedGet(activity, callback, barcodeBytesBase64);
                        return credentialBase;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "lookupBarcodeInformation", e);
            DialogHelper.showLongToast(activity, "An error occurred while looking up this person. ONLINE Drivers License Decoding");
        }

        return null;

    }

    /**
     * Fetches the facial image for a licence from the lookup service. The callback runs only when
     * the reply has JSON and its FacialImage field decodes and compresses without error. A missing
     * reply or a decode failure is recorded instead as a scan item on the current work item.
     */
    public static void OnlineSADLFacialImage(Activity activity, byte[] barcodeBytes, SADLCardInfo cardInfo, ImageRequestCallback callback){
        String barcodeBytesBase64 = Base64.encodeToString(barcodeBytes, Base64.DEFAULT);
        Log.d("OnlineSADLFacialImage", barcodeBytesBase64);
        if(StringHelper.isNullOrEmpty(barcodeBytesBase64)) return;
        // appendQueryParameter percent-encodes each value, so the Base64 text, with its "+", "/"
        // and line breaks, survives in the query string.
        String _url = Uri
                .parse("https://lic.scanservice.example")
                .buildUpon()
                .appendPath("API")
                .appendPath("GetPerson")
                .appendQueryParameter("ClientID", "0")
                .appendQueryParameter("ClientConfigKey", OpenItemData.getInstance().getClientConfigKey())
                .appendQueryParameter("ContactNumber", OpenItemData.getInstance().getMemberNumber())
                .appendQueryParameter("ScanItemRaw", barcodeBytesBase64)
                .build().toString();
        Log.d(TAG, _url);

        // With verbose logging, the whole request URL, barcode included, is stored as a scan item.
        if(OpenItemData.getInstance().requireVerboseLogging() && OpenItemData.getInstance().currentWorkItem != null){
            OpenItemData.getInstance().currentWorkItem.addScanItem("OnlineSADLFacialImage", _url, "MobileAppVerboseLog", 0, 0);
        }

        new APIHelper(activity, null).getURLWithCache(_url, (isSucess, isCached, jsonResult, jsonObject, error) -> {
            if (jsonObject != null) {
                // A reply that did not come from the cache is noted on the work item before it is
                // used.
                if(!isCached){
                    if(OpenItemData.getInstance().currentWorkItem != null){
                        OpenItemData.getInstance().currentWorkItem.addScanItem("ScanHelper.OnlineSADLFacialImage", "Facial Image was not cached", "NotCached", 0, 0);
                    }
                }
                try {
                    callback.onRecieved(PhotoHelper.compressImage(PhotoHelper.base64Decode(JSONHelper.getString(jsonObject, "FacialImage")), 100));
                }
                catch (Exception e) {
                    ExceptionHelper.handleExceptionSilent(activity, e);
                    if(OpenItemData.getInstance().currentWorkItem != null) {
                        OpenItemData.getInstance().currentWorkItem.addScanItem("OnlineSADLFacialImage", barcodeBytesBase64, "Exception", 0, 0);
                    }
                }
            }
            else{
                if(OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("OnlineSADLFacialImage", barcodeBytesBase64, "ResponseNull", 0, 0);
                }
            }
        });
    }

    /**
     * Looks the person up online by the Base64 barcode. Text under 720 characters, or none,
     * reports null to the callback. A JSON reply becomes a CredentialBase for the callback; with
     * no reply only a toast is shown and the callback is not called.
     */
    private static void getSADLOnlineWithCachedGet(Activity activity, CredentialListener callback, String barcodeBytesBase64){
        if(StringHelper.isNullOrEmpty(barcodeBytesBase64) || barcodeBytesBase64.length() < 720){
            if(callback != null){
                callback.onUserSearchResult(null);
            }
        }
        String _url = Uri
                .parse("https://lic.scanservice.example")
                .buildUpon()
                .appendPath("API")
                .appendPath("GetPerson")
                .appendQueryParameter("ClientID", "0")
                .appendQueryParameter("ClientConfigKey", OpenItemData.getInstance().getClientConfigKey())
                .appendQueryParameter("ContactNumber", OpenItemData.getInstance().getMemberNumber())
                .appendQueryParameter("ScanItemRaw", barcodeBytesBase64)
                .build().toString();
        // getURLWithCache may answer from its cache; a fresh answer is recorded as the exception
        // entry "SADL was not cached".
        new APIHelper(activity, null).getURLWithCache(_url, (isSucess, isCached, jsonResult, jsonObject, error) -> {
            if (jsonObject != null) {
                if(!isCached){
                    OpenItemData.getInstance().addException("ScanHelper.getSADLOnlineWithCachedGet", "SADL was not cached");
                }
                CredentialBase credentialBase = new CredentialBase(jsonObject);

                if(callback != null){
                    callback.onUserSearchResult(credentialBase);
                }

            } else {
                DialogHelper.showLongToast(activity, "An error occurred while looking up this person. ONLINE Drivers License Decoding");
            }
        });
    }

    /**
     * POST variant of the online lookup: the Base64 barcode travels as the ScanItemRaw form field
     * instead of in the URL. The member number is URL-encoded, and the work item guid is left
     * empty when there is no work item. The callback runs only for a response with no error and a
     * JSON body. An error response does nothing, while a missing body or a thrown exception shows
     * a toast.
     */
    private static void getSADLOnlineWithVolleyPost(Activity activity, CredentialListener callback, String barcodeBytesBase64){
        // MessageFormat fills {0} to {3} in order. The lic URL is joined directly to "API/...", so
        // it has to end with a slash.
        String _url = MessageFormat.format("{0}API/GetPersonJSON?ClientID=0&ClientConfigKey={1}&ContactNumber={2}&WorkItemGuid={3}",
                OpenItemData.getInstance().getLicUrl(),
                OpenItemData.getInstance().getClientConfigKey(),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                OpenItemData.getInstance().currentWorkItem != null ? OpenItemData.getInstance().currentWorkItem.workItemGuid.toString() : "");

        // The URL passes through APIHelper.appendDefaultParameters before it is logged and sent.
        _url = APIHelper.appendDefaultParameters(_url);
        Crashlytics.getInstance().log(Log.INFO, TAG, ("GetPerson: " + _url));

        Map headers = new HashMap<>();
        headers.put("ScanItemRaw", barcodeBytesBase64);

        HttpClientHelper.volleyPOSTFormData(_url, headers, (response) ->{
            CredentialBase credentialBase;
            try {
                if (response.Error == null) {
                    JSONObject httpJSONResult = response.JSONObjectResult;
                    if (httpJSONResult != null) {
                        credentialBase = new CredentialBase(httpJSONResult);

                        if(callback != null){
                            callback.onUserSearchResult(credentialBase);
                        }

                    } else {
                        DialogHelper.showLongToast(activity, "An error occurred while looking up this person. ONLINE Drivers License Decoding");
                    }


                }
            } catch (Exception e) {
                DialogHelper.showLongToast(activity, "An error occurred while looking up this person. ONLINE Drivers License Decoding");
                Log.e(TAG, "GetPerson", e);
            }
        });
    }

    /**
     * Synchronous lookup. Text under 700 characters is only parsed: exactly 13 characters, or 100
     * to 399 characters, go to the ID parser, and every other length returns null. Longer or null
     * text tries the offline licence decoder and then a blocking GET. That path returns a
     * CredentialBase even when the reply holds no person, with its fields left unset.
     */
    public static CredentialBase getPersonFromBarcode_obsolete(Activity activity, byte[] barcodeBytes, String raw){
        CredentialBase credentialBase = null;
        try{
            String barcodeBytesBase64 = "";
            if(barcodeBytes != null) {
                try {
                    Crashlytics.getInstance().log(Log.INFO, "ScanHelper", "rawBarcode length: " + barcodeBytes.length);
                    barcodeBytesBase64 = Base64.encodeToString(barcodeBytes, Base64.DEFAULT);
                    URLEncoder.encode(barcodeBytesBase64, "UTF-8");
                } catch (Exception e) {
                    Log.e("lookupBarcodeInfo", "Failed to encode barcode for request.", e);
                }
            }

            if(raw != null && raw.length() < 700){
                if(raw.length() == 13) {//13 = SA ID
                    credentialBase = getPersonFromBarcodeSAId(raw, barcodeBytes);
                    if(credentialBase != null) {
                        // For 13 characters, the display shows the masked identifier and the
                        // gender on separate lines. If this parse gives null, the 100 to 399 check
                        // cannot match, so null is returned.
                        credentialBase.DisplayName = String.format("%s\r\n%s", OpenItemData.getInstance().getMaskedPersonIdentifier(credentialBase.PersonIdentificationNumber), credentialBase.Gender_2);
                        return credentialBase;
                    }
                }
                if(raw.length() >= 100 && raw.length() < 400) {
                    credentialBase = getPersonFromBarcodeSAId(raw, barcodeBytes);
                    if(credentialBase != null) {
                        // Longer ID text also shows the first names and last name above the masked
                        // identifier and gender.
                        credentialBase.DisplayName = credentialBase.FirstNames + " " + credentialBase.LastName;
                        credentialBase.DisplayName = String.format("%s\r\n%s\r\n%s", credentialBase.DisplayName, OpenItemData.getInstance().getMaskedPersonIdentifier(credentialBase.PersonIdentificationNumber), credentialBase.Gender_2);
                        return credentialBase;
                    }
                }

                return null;

            }
            else{
                SADLCardInfo cardInfo = decodeSadlOffline(activity, barcodeBytes);
                if(cardInfo != null){
                    return getCredentialFromSADLCardInfo(cardInfo);
                }
            }


            String apiUrl = MessageFormat.format("{0}API/GetPerson?ClientID=0&ClientConfigKey={1}&ContactNumber={2}&WorkItemGuid={3}",
                    OpenItemData.getInstance().getLicUrl(),
                    OpenItemData.getInstance().getClientConfigKey(),
                    StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                    OpenItemData.getInstance().currentWorkItem != null ? OpenItemData.getInstance().currentWorkItem.workItemGuid.toString() : "");

            Crashlytics.getInstance().log(Log.INFO, TAG, ("GetPerson: " + apiUrl));

            // Created before the request, so a failed or empty reply still returns this blank
            // object rather than null.
            credentialBase = new CredentialBase();

            Map<String, Object> headers = new HashMap<>();
            headers.put("ScanItemRaw", barcodeBytesBase64);

            // Blocks the calling thread until the reply arrives.
            HttpResponseResult res = HttpClientHelper.getHttpResponseResultAndBlock(apiUrl);
            if (res != null) {
                try {
                    if (res.Error == null) {
                        JSONObject httpJSONResult = res.JSONObjectResult;
                        if (httpJSONResult != null) {
                            // Fields are filled only when the reply carries a PersonGuid. The
                            // display name then shows FirstName (or Initials when FirstName is
                            // null) and LastName, the unmasked PersonIdentifier, and the gender if
                            // present.
                            if(!TextUtils.isEmpty(JSONHelper.getString(httpJSONResult, "PersonGuid"))){
                                credentialBase.FirstNames = JSONHelper.getString(httpJSONResult, "FirstName");
                                credentialBase.Initials = JSONHelper.getString(httpJSONResult, "Initials");
                                JSONHelper.getString(httpJSONResult, "FacialImage");
                                credentialBase.DisplayName = (credentialBase.FirstNames == null ? credentialBase.Initials: credentialBase.FirstNames)
                                        + " " + JSONHelper.getString(httpJSONResult, "LastName");
                                credentialBase.PersonIdentificationNumber = JSONHelper.getString(httpJSONResult, "PersonIdentifier");
                                credentialBase.DisplayName = String.format("%s\r\n%s", credentialBase.DisplayName, credentialBase.PersonIdentificationNumber);
                                if(!TextUtils.isEmpty(JSONHelper.getString(httpJSONResult, "Gender"))) {
                                    credentialBase.DisplayName = credentialBase.DisplayName + "\r\n" + JSONHelper.getString(httpJSONResult, "Gender");
                                }
                            }
                        } else {
                            DialogHelper.showLongToast(activity, "An error occurred while looking up this person. ONLINE Drivers License Decoding");
                        }

                        Log.d(TAG, "onPostExecute GET");
                    }
                } catch (Exception e) {
                    DialogHelper.showLongToast(activity, "An error occurred while looking up this person. ONLINE Drivers License Decoding");
                }
            }

            Log.d(TAG, "After GET");

            return credentialBase;
        } catch (Exception e) {
            Log.e(TAG, "lookupBarcodeInformation", e);
            DialogHelper.showLongToast(activity, "An error occurred while looking up this person.");
        }

        return null;
    }

    /**
     * Despite the name, this always renders a QR code at the given width and height in pixels. An
     * encoding failure is sent to the crash log and null is returned.
     */
    public static Bitmap generateBarcodeBitmap(String contents, int width, int height){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(contents, BarcodeFormat.QR_CODE, width, height);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            return bitmap;
        } catch (WriterException e) {
            Crashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Base64 text of the same QR bitmap; when generation fails, the null bitmap is passed on to
     * bitmapToBase64.
     */
    public static String generateBarcodeBase64(String contents, int width, int height){
        return PhotoHelper.bitmapToBase64(generateBarcodeBitmap(contents, width, height));
    }

    /**
     * Sound resource ids, holding -1 until something assigns them.
     */
    public static int BeepResource = -1;

    public static int BeepFailedResource = -1;


    /**
     * Receives the person found by a lookup. The value can be null, for example from the string
     * parser or from the online lookup when the barcode is too short.
     */
    public interface CredentialListener {
        void onUserSearchResult(CredentialBase credential);
    }

    /**
     * Receives the compressed facial image bytes from OnlineSADLFacialImage, and only on success.
     */
    public interface ImageRequestCallback {
        void onRecieved(byte[] result);
    }
    /**
     * Decides from model and manufacturer alone, without building a scanner, and an empty model
     * returns false. The list overlaps getHardwareScanner but is not the same. A model containing
     * "S700" counts here, while getHardwareScanner builds nothing for it. "PM85" and "SQ42" are
     * substring tests here but exact matches there.
     */
    public static boolean isHardwareScanner(){
        final String deviceModel = BuildHelper.getDeviceModel();
        Log.d(TAG, "Model: " + deviceModel);
        final String deviceTradeName = BuildHelper.getDeviceManufacturer();
        if(TextUtils.isEmpty(deviceModel)){
            return false;
        }

        if(BuildHelper.isHoneywell()) return true;

        if(BuildHelper.isChainway()) return true;

        if(deviceModel.contains("PM85")) return true;

        if(deviceModel.contains("SQ42")) return true;

        if(deviceModel.contains("CN51")) return true;

        if(deviceModel.contains("TC55") || deviceModel.contains("TC25")) return true;

        if(deviceModel.contains("S700")) return true;

        if ("QUALCOMM".equalsIgnoreCase(deviceTradeName) && "tablet".equalsIgnoreCase(deviceModel)) {
            return true;
        }

        return false;
    }
}
