/*
 * Holds the SDK's configuration as a lazily created singleton that extends WorkItemData, backing
 * most settings with AppPreferences and caching many of them in instance fields. Getters typically
 * load a field from preferences the first time it is unset (null, empty, zero or false depending
 * on the field) and return the cached value after that, while setters update the field and persist
 * it in one step; some getters skip the cache and read preferences on every call. A large group of
 * has/is methods switch features on by matching the client config key against fixed lists. The
 * static launchAction and launchRequestCode record whether an external intent started the current
 * flow, which changes the base URL fallback and the offline ExID result. Other helpers derive
 * request hashes, mask person identifiers, judge token age from stored timestamps and hold a
 * short-lived passcode in an expiring cache.
 */
package com.galvanix.openitemsdk.config;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.ILocationActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.ExpiringLruCache;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StorageUtils;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.RefuelContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration Data
 */
public class OpenItemData extends WorkItemData {

    /**
     * Cache key for the passcode; setMobileAppPasscode, getMobileAppPasscodeEffective and
     * clearMobileAppPasscode all use this same key, so they stay in step.
     */
    private static final String PCA_KEY = "PassCodeAuth";

    /**
     * Fallback PIN length that getPinLength returns when no PinLength preference has been stored.
     */
    private static final int d_PinLength = 5;

    /**
     * Number of days subtracted from the current time by getTransactionLogPurgeBeforeDate.
     */
    private static int TRANSACTION_PURGE_DAYS = 5;

    /**
     * Single shared instance, created on the first getInstance call; every cached field below
     * lives on this one object.
     */
    private static OpenItemData instance;

    public static final String RESIDENT_EXTRA   = "RESIDENT_EXTRA";
    public static final String TAG              = "OpenItemData";
    /**
     * Request code checked in isThirdParty; a launch with this code counts as third-party even
     * when launchAction is null.
     */
    public static final int INTENT_SCAN_DL_VL   = 900;
    /**
     * Request codes for activity results; the four values here are all distinct, so a result can
     * be matched to the request that started it.
     */
    public static final int INTENT_RESIDENT_ACTIVITY = 802;
    public static final int INTENT_SCAN_RESULT_ACTIVITY = 803;
    public static final int REQUEST_CODE_VOICE_CLEARANCE = 801;

    /**
     * Static launch state shared by every caller; any non-null value makes isThirdParty return
     * true until resetThirdParty clears it.
     */
    public static String launchAction;
    /**
     * Request code of the launching intent; zero after resetThirdParty.
     */
    public static int launchRequestCode;

    // device FileProvider
    public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".fileprovider";

    /**
     * Intent action names exposed as public constants so other components build and match intents
     * with identical strings.
     */
    public static final String ACTION_SCAN_VEHICLE = "com.galvanix.intent.action.SCAN_VEHICLE";
    public static final String ACTION_SCAN_VEHICLE_AND_DRIVER = "com.galvanix.intent.action.SCAN_DL_VL";
    public static final String ACTION_SCAN_PERSONS = "com.galvanix.intent.action.SCAN_PERSONS";
    public static final String OPENITEM_ACTION_CALL = "com.galvanix.openitemsdk.ACTION_CALL";
    public static final String INTENT_DYNAMIC_EXTRAS = "INTENT_DYNAMIC_EXTRAS";


    public static final String VOICE_CLEARANCE_EXTRA_CONTACT_CONTRACT_ID = "CONTACT_CONTRACT_ID";
    public static final String VOICE_CLEARANCE_EXTRA_VISITOR_SCHEDULE_GUID = "VISITOR_SCHEDULE_GUID";

    public static final String SCAN_RESULT_EXTRA_BARCODE_RAW = "SCAN_RESULT_EXTRA_BARCODE_RAW";
    public static final String SCAN_RESULT_EXTRA_BARCODE = "SCAN_RESULT_EXTRA_BARCODE";

    public static final String SCAN_RESULT_EXTRA_PERSONID = "SCAN_RESULT_EXTRA_PERSONID";
    public static final String SCAN_RESULT_EXTRA_REGNO = "SCAN_RESULT_EXTRA_REGNO";

    public static final String INTENT_SCAN_DL_VL_EXTRA_RESULT_JSON = "INTENT_SCAN_DL_VL_EXTRA_RESULT_JSON";

    /**
     * Preference key for the client config key; getClientConfigKey loads it, and every key-based
     * feature check below depends on it.
     */
    public static final String CLIENT_CONFIG_KEY       = "clientConfigKey";
    /**
     * Preference key read by getMobileAppOfflineExID, which defaults to true when nothing is
     * stored.
     */
    public static final String CONFIG_OFFLINE_EXID     = "MobileAppOfflineExID";

    /**
     * Preference key names used by the matching getters and setters further down; renaming one
     * orphans any value already stored under the old name.
     */
    public static final String c_MobileAppNetworkActivityIndicator = "MobileAppNetworkActivityIndicator";
    public static final String c_MobileAppFacialEnrol = "MobileAppFacialEnrol";
    public static final String c_MobileAppPullResfresh = "MobileAppPullResfresh";

    public static final String APP_STATE_NFC                  = "AppStateMobileAppNFC";

    public static final String c_BaseURL                      = "BaseURL";

    public static final String c_MemoryUsedHeapThreshold      = "MemoryUsedHeapThreshold";
    public static final String c_MemoryHeapLowThreshold       = "MemoryHeapLowThreshold";

    public static final String c_PinLength                    = "PinLength";

    public static final String c_Company                      = "Company";

    public static final String c_ExternalClientID             = "ExternalClientID";

    public static final String c_ExternalID                   = "ExternalID";

    public static final String c_BranchCode                   = "BranchCode";

    public static final String c_GarbezoID                      = "GarbezoID";

    public static final String c_DefaultCountryCode           = "DefaultCountryCode";

    public static final String c_SecsystBaseUrl               = "SecsystBaseUrl";

    public static final String c_SecsystSiteId                = "SecsystSiteId";

    public static final String c_SecsystGateId                = "SecsystGateId";

    /**
     * Private preference key; only showUnsupportedWebViewPrompt and
     * hasShownUnsupportedWebViewPrompt read and write it.
     */
    private static final String c_HasShownUnsupportedWebViewPrompt = "hasShownUnsupportedWebViewPrompt";

    private static final String c_showOverrideWebView                           = "showOverrideWebview";

    public static final String c_SIPPersistConnection       = "SIPPersistRegistration";

    /**
     * Preference key backing setHasPrincipalRegistrar and hasPrincipalRegistrar.
     */
    private static final String MobileAppHasPrincipalRegistrar       = "MobileAppHasPrincipalRegistrar";

    public static final String c_MobileAppEnableSpeaker       = "MobileAppEnableSpeaker";

    public static final String c_MobileAppRemoteFlashLight   = "MobileAppRemoteDefaultFlashLightOn";

    public static final String MobileAppVerboseLog            = "MobileAppVerboseLog";

    public static final String c_MobileAppVoiceClearanceTab       = "MobileAppVoiceClearanceTab";

    public static final String ADHOC_ISACCESSCONTROL       = "ADHOC_ISACCESSCONTROL";

    /**
     * Holds the wall-clock time in milliseconds of the last remote authentication;
     * shouldPerformRemoteAuth counts whole days from it.
     */
    public static final String c_MobileAppRemoteAuthenticationTimestamp = "MobileAppRemoteAuthenticationTimestamp";

    /**
     * Holds the time in milliseconds of the last contact-by-device-token request;
     * hasContactByDeviceTokenExpired and getContactByDeviceTokenTimestamp read it.
     */
    public static final String c_RequestContactByDeviceTokenTimestamp = "RequestContactByDeviceTokenTimestamp";

    /**
     * Preference key under which the NFC access point encryption key is stored.
     */
    public static final String c_MobileAppNFCAccessPointKey = "MobileAppNFC";

    public static final String c_MobileAppDefaultPrinterIpAddress = "MobileAppDefaultPrinterIpAddress";

    /**
     * Set by callers and cleared together with previousRefuelContract in clearPreviousHistory.
     */
    public String previousCustomerID;

    public RefuelContract previousRefuelContract;

    /**
     * In-memory copy updated by setVerboseLoggingRequired; requireVerboseLogging reads the stored
     * preference instead, so the two can differ until the setter has run.
     */
    public Boolean isMobileAppVerboseLog = false;

    /*
     * This indicates if the current activity state was opened by a third-party app by
     * means of an intent.
     */
    public Boolean isThirdParty(){

        // Any non-null action, including an empty string, counts as a third-party launch.
        if( launchAction != null )
            return true;

        // A launch with the driver/vehicle scan request code also counts, even with no action set.
        if( launchRequestCode == OpenItemData.INTENT_SCAN_DL_VL )
            return true;

        if( !TextUtils.isEmpty(launchAction) )
            return true;

        // Neither marker is set, so the current flow is not a third-party launch.
        return false;
    }

    public List<VisitorTypeContract> getVisitorTypes() {
        // Starts as an empty list so a failed query hands back an empty list rather than null.
        List<VisitorTypeContract> visitorTypes = new ArrayList<>();
        // Each call opens its own Realm instance on the calling thread; the finally block below
        // closes it.
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyFromRealm returns detached copies, so the list stays usable after the Realm is
            // closed.
            visitorTypes = realm.copyFromRealm(realm.where(VisitorTypeContract.class).findAll());
        } catch (Exception e) {
            // Query failures are recorded and swallowed; the caller still gets the empty list.
            Crashlytics.getInstance().recordException(e);
        } finally{
            // Closing in finally releases the instance on both the success and the failure path.
            realm.close();
        }
        return visitorTypes;
    }

    public void setRemoteAuthenticationTimestamp() {
        // Overwrites the stored value with the current time; shouldPerformRemoteAuth counts days
        // from here.
        AppPreferences.getInstance().putLong(c_MobileAppRemoteAuthenticationTimestamp, System.currentTimeMillis());
    }

    public long getRemoteAuthenticationTimestamp() {
        // Returns 0 when no authentication has ever been recorded.
        return AppPreferences.getInstance().getLong(c_MobileAppRemoteAuthenticationTimestamp, 0L);
    }

    public void setContactByDeviceTokenTimestamp() {
        Log.d("OpenAuth", "[ExpiryToken] timestamp: " + System.currentTimeMillis());
        // Stores the time of this request; hasContactByDeviceTokenExpired compares the current
        // time against it.
        AppPreferences.getInstance().putLong(c_RequestContactByDeviceTokenTimestamp, System.currentTimeMillis());
    }

    public Date getContactByDeviceTokenTimestamp() {
        // With nothing stored, the default 0 gives a Date at the Unix epoch rather than null.
        long contactByDeviceTokenTimeStamp = AppPreferences.getInstance().getLong(c_RequestContactByDeviceTokenTimestamp, 0L);
        return new Date( contactByDeviceTokenTimeStamp );
    }

    public boolean hasContactByDeviceTokenExpired() {
        long now = System.currentTimeMillis();
        long tokenTime = AppPreferences.getInstance().getLong(c_RequestContactByDeviceTokenTimestamp, 0L);
        // With no stored request the token counts as expired, so a fresh request is made.
        if (tokenTime == 0L) return true;

        long remoteServerSyncGap = now - tokenTime;
        // The millisecond gap is divided by 3,600,000 to get whole hours and then by 24, so the
        // value is whole days: a gap of 30 hours gives 30 / 24 = 1, while 23 hours gives 0.
        int hours = (int) ((remoteServerSyncGap / (60L * 60L * 1000L)) / 24L);
        Log.d("OpenAuth", "hours since server checkin: " + hours);
        // Expired once at least one full day has passed; a gap of 23 hours 59 minutes still counts
        // as fresh.
        if (hours > 0) return true;
        return false;
    }

    public boolean shouldPerformRemoteAuth() {
        long now = System.currentTimeMillis();
        long tokenTime = AppPreferences.getInstance().getLong(c_MobileAppRemoteAuthenticationTimestamp, 0L);
        // Unlike hasContactByDeviceTokenExpired, a missing timestamp means no remote auth is due,
        // so setRemoteAuthenticationTimestamp must have run once before this can return true.
        if (tokenTime == 0L) return false;

        long remoteServerSyncGap = now - tokenTime;
        // Same whole-day arithmetic: a gap of 49 hours yields 2, a gap of 20 hours yields 0.
        int hours = (int) ((remoteServerSyncGap / (60L * 60L * 1000L)) / 24L);
        Log.d(TAG, "daysSinceLastAuth: " + hours);
        // Due once one or more complete days have passed since the stored authentication time.
        return hours >= 1;
    }

    public void resetThirdParty(){
        // Clears both markers checked by isThirdParty; afterwards getBaseUrl no longer applies its
        // third-party fallback.
        launchRequestCode = 0;
        launchAction = null;
    }

    public String getContactGUID(){

        // The inherited device-token result is fetched twice here, once to test for the key and
        // once to read it.
        if (getContactByDeviceTokenResult().has("ContactGuid")) {
            try{

                return getContactByDeviceTokenResult().getString("ContactGuid");

            } catch (JSONException e) {
                // A parse failure is recorded and falls through to the empty-string result.
                Crashlytics.getInstance().recordException(TAG, "[getContactGUID] Exception Parsing JSON: " + e.getMessage(), e);
            }
        }
        // Empty string, not null, when the GUID is missing or unreadable.
        return "";
    }

    public void setIsInBackground(boolean isInBackground) {
        this.isInBackground = isInBackground;
    }

    public boolean isInBackground() {
        return isInBackground;
    }

    /**
     * Starts true, so the SDK counts as backgrounded until setIsInBackground(false) is called.
     */
    private boolean isInBackground = true;

    public void setVerboseLoggingRequired( boolean useVerboseLogging ){
        this.isMobileAppVerboseLog = useVerboseLogging;
        // Persisted so the setting survives restarts; requireVerboseLogging reads this stored
        // value.
        AppPreferences.getInstance().putBoolean(MobileAppVerboseLog,this.isMobileAppVerboseLog);
    }

    public boolean requireVerboseLogging(){
        return AppPreferences.getInstance().getBoolean(MobileAppVerboseLog,false);
    }

    private final String c_isRegistered    = "isRegistered";
    /**
     * Null until first read; getIsRegistered fills it from preferences.
     */
    private Boolean _isRegistered       = null;

    /**
     * Last computed request token and the exact input string it was hashed from;
     * getRequestVerificationToken compares that input to decide whether to recompute.
     */
    private String _RequestVerificationToken = null;
    private String _RequestVerificationTokenSource = null;
    /**
     * Cached result of generateExternalHash; stays null while either ID is missing.
     */
    private String _externalHash            = null;

    /**
     * Null means not yet loaded; hasPrincipalRegistrar fills it.
     */
    private Boolean _mobileAppHasPrincipalRegistrar = null;

    public void clearPreviousHistory(){
        this.previousCustomerID = null;
        this.previousRefuelContract = null;
    }

    public void setMobileAppFacialEnrol( boolean isFacialEnrolEnabled){
        AppPreferences.getInstance().putBoolean( c_MobileAppFacialEnrol, isFacialEnrolEnabled );
    }

    public boolean getMobileAppFacialEnrol(){
        return AppPreferences.getInstance().getBoolean( c_MobileAppFacialEnrol, false );
    }

    public String getRequestVerificationToken(){
        // Uses the stored member number; getRequestVerificationToken(String) describes how the
        // token is formed.
        String memberNumber = getMemberNumber();
        return getRequestVerificationToken(memberNumber);
    }

    public String getRequestVerificationToken( String memberNumber){
        // The token is cached and recomputed whenever the day of year or the memberNumber
        // changes.
        Calendar calendar = Calendar.getInstance();
        // The day of year (1 to 366) is part of the hashed input, so the token changes at local
        // midnight.
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Example: member "12 345 678 901" keeps digits "12345678901", trimmed to the last nine
        // "345678901"; on day 45 the input becomes "345678901_45_REQUEST_HASH_SALT".
        String hashString = String.format("%s_%s_REQUEST_HASH_SALT", getDigits9(memberNumber), dayOfYear);
        // Recomputed when no token is cached or the input differs from the one it was built from,
        // so a change of member or of day both produce a new hash.
        if (StringHelper.isNullOrEmpty(_RequestVerificationToken) || !hashString.equals(_RequestVerificationTokenSource)) {
            // The hash bytes from AuthHelper are hex-encoded and lowercased before caching.
            _RequestVerificationToken = AuthHelper.bin2hex(AuthHelper.getHash(hashString)).toLowerCase();
            _RequestVerificationTokenSource = hashString;
        }

        return _RequestVerificationToken;
    }

    public boolean getIsRegistered() {
        // A cached true is kept, but null or false re-reads preferences on every call, so a
        // registration stored later is picked up.
        if (_isRegistered == null || _isRegistered == false) {
            // Without AppPreferences the device counts as unregistered.
            if( AppPreferences.getInstance() == null ){
                _isRegistered = false;
            }else {
                _isRegistered = AppPreferences.getInstance().getBoolean(c_isRegistered, false);
            }
            Log.d(TAG, "Registered: " + _isRegistered);
        }

        // A registration with no base URL counts as unregistered; this changes only the in-memory
        // value, not the stored flag, and a third-party launch can still supply a base URL through
        // getBaseUrl's fallback.
        if(_isRegistered && StringHelper.isNullOrEmpty(getBaseUrl()))
            _isRegistered = false;

        return _isRegistered;
    }

    public void showUnsupportedWebViewPrompt(){
        AppPreferences.getInstance().putBoolean(c_HasShownUnsupportedWebViewPrompt, true);
    }

    public boolean hasShownUnsupportedWebViewPrompt() { return AppPreferences.getInstance().getBoolean(c_HasShownUnsupportedWebViewPrompt, false);  }

    public void showOverrideWebView(boolean showOverrideWebView){
        AppPreferences.getInstance().putBoolean(c_showOverrideWebView, showOverrideWebView);
    }

    public boolean showOverrideWebView() { return AppPreferences.getInstance().getBoolean(c_showOverrideWebView, false);  }

    public void setIsRegistered(boolean registered) {
        // Updates the cache and the stored flag together; an unregistration is also logged to
        // Crashlytics at debug level.
        _isRegistered = registered;
        if (_isRegistered == false) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[setIsRegistered] Unregistered");
        }

        AppPreferences.getInstance().putBoolean(c_isRegistered, _isRegistered);
    }

    /**
     * Cached copy of the stored registration hash; null or empty means reload from preferences.
     */
    private String _registrationHash;
    private static final String c_RegistrationHash  = "registrationHash";

    public Date getTransactionLogPurgeBeforeDate(){
        Date now = new Date();
        // Passes -TRANSACTION_PURGE_DAYS to DateHelper.addDay, so a call at time T returns T minus
        // five days.
        now = DateHelper.addDay(now, TRANSACTION_PURGE_DAYS * -1);
        return now;
    }

    public String getExternalHash() {
        // Computed lazily; while either ID is missing generateExternalHash returns null, so the
        // next call tries again. Once computed it is kept, and setExternalID and
        // setExternalClientID do not clear it.
        if (StringHelper.isNullOrEmpty(_externalHash)) {
            _externalHash = generateExternalHash(getExternalID(), getExternalClientID());
        }

        return _externalHash;
    }

    // static publics
    public static String generateExternalHash(String externalId, String externalClientId) {
        // Both IDs are required; with either one null or empty there is no hash.
        if(StringHelper.isNullOrEmpty(externalId) || StringHelper.isNullOrEmpty(externalClientId))
            return null;

        // The input is externalId, an underscore, externalClientId and a fixed suffix: IDs "A1"
        // and "C9" give "A1_C9_REQUEST_HASH_SALT", which is hashed and hex-encoded in lowercase.
        String hashString = String.format("%s_%s_REQUEST_HASH_SALT", externalId, externalClientId);
        return AuthHelper.bin2hex(AuthHelper.getHash(hashString)).toLowerCase();
    }

    public String getRegistrationHash() {

        // Reloads while null or empty; the stored default is an empty string, so an unset hash is
        // read from preferences again on each call.
        if (TextUtils.isEmpty(_registrationHash)) {
            _registrationHash = AppPreferences.getInstance().getString(c_RegistrationHash, "");
        }

        return _registrationHash;
    }

    public void setRegistrationHash(String registrationHash) {
        _registrationHash = registrationHash;
        // Written through to preferences so getRegistrationHash finds it after a restart.
        AppPreferences.getInstance().putString(c_RegistrationHash, registrationHash);
    }

    public static String getDigits9(String member) {
        // Keeps only the digits of the member string; StringHelper decides how null input is
        // handled.
        String digits = StringHelper.toDigitsOnly(member);
        String digits9 = digits;
        // Keeps the last nine digits: "1234567890123" (13 digits) becomes "567890123"; nine or
        // fewer digits come back whole.
        if (digits.length() > 9)
            digits9 = digits.substring(digits.length() - 9);
        return digits9;
    }

    public String getDigits9() {
        // Same as the static version, applied to the stored member number.
        return getDigits9(getMemberNumber());
    }

    public String getMemberNumber() {
        // Reloaded from the "username" preference when unset or empty; can return null when
        // nothing is stored.
        if (StringHelper.isNullOrEmpty(_memberNumber))
            _memberNumber = AppPreferences.getInstance().getString("username", null);

        // Spaces are stripped on every read, so a value stored with spaces still comes back
        // compact.
        if( _memberNumber != null )
            _memberNumber = _memberNumber.replace(" ", "");

        return _memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        // The argument must not be null; spaces are removed before caching and storing, so "12 34
        // 56" becomes "123456".
        memberNumber = memberNumber.replace(" ", "");

        _memberNumber = memberNumber;
        AppPreferences.getInstance().putString("username", memberNumber);
    }

    public String getDefaultCountryCode() {
        // Loaded once; "za" is the value when no country code has been stored, and spaces are
        // removed on each read.
        if (_DefaultCountryCode == null)
            _DefaultCountryCode = AppPreferences.getInstance().getString(c_DefaultCountryCode, "za");

        if( _DefaultCountryCode != null )
            _DefaultCountryCode = _DefaultCountryCode.replace(" ", "");

        return _DefaultCountryCode;
    }

    public void setDefaultCountryCode(String default_country_code) {
        _DefaultCountryCode = default_country_code;
        AppPreferences.getInstance().putString(c_DefaultCountryCode, _DefaultCountryCode);
    }

    public void setPinLength(int pinLength) {
        // Writes the cache directly, so getPinLength skips its preference read afterwards.
        this.pinLength = pinLength;
        AppPreferences.getInstance().putInt(c_PinLength, pinLength);
    }

    public int getPinLength() {
        // Integer cache, so null means not yet loaded; the fallback is d_PinLength (5) when
        // nothing is stored.
        if (this.pinLength == null)
            this.pinLength = AppPreferences.getInstance().getInt(c_PinLength, d_PinLength);

        return pinLength;
    }

    public boolean isDevelopmentTester() {

        // True only when the stored member number exactly equals one of six fixed numbers;
        // getMemberNumber runs again for each comparison until one matches. hasPassportMRZOCR
        // relies on this to skip its storage scan.
        return "0000000920".equals(getMemberNumber()) ||
                "0000004000".equals(getMemberNumber()) ||
                "0000004071".equals(getMemberNumber()) ||
                "0000007500".equals(getMemberNumber()) ||
                "0000006601".equals(getMemberNumber()) ||
                "0710000000".equals(getMemberNumber());
    }

    public String getMemberName() {
        // Null means not loaded; if the stored value is also null, the preference is read again on
        // the next call.
        if (_memberName == null)
            _memberName = AppPreferences.getInstance().getString("memberName", null);

        return _memberName;
    }

    public void setMemberName(String memberName) {
        this._memberName = memberName;
        AppPreferences.getInstance().putString("memberName", memberName);
    }

    public String getMemberLocation() {
        // Same load-once pattern as getMemberName, keyed on "memberLocation".
        if (_memberLocation == null)
            _memberLocation = AppPreferences.getInstance().getString("memberLocation", null);

        return _memberLocation;
    }

    public void setMemberLocation(String memberLocation) {
        this._memberLocation = memberLocation;
        AppPreferences.getInstance().putString("memberLocation", _memberLocation);
    }

    public String getPushToken() {
        // Reloaded while null or empty, so an empty token is re-read from preferences each call.
        if (TextUtils.isEmpty(_pushToken)) {
            _pushToken = AppPreferences.getInstance().getString("pushToken", null);
        }
        return _pushToken;
    }


    public void setPushToken(String pushToken) {
        _pushToken = pushToken;
        AppPreferences.getInstance().putString("pushToken", _pushToken);
    }

    public boolean getMobileAppVoiceClearanceTab() {
        // Reads preferences on every call; the field only mirrors the last value read or set.
        // hasVisitorSchedules and hasActivePINS return false while this is on.
        _isMobileAppVoiceClearanceTab =
                AppPreferences.getInstance().getBoolean(c_MobileAppVoiceClearanceTab, false);
        return _isMobileAppVoiceClearanceTab;
    }

    public void setMobileAppVoiceClearanceTab(boolean voiceClearance) {
        _isMobileAppVoiceClearanceTab = voiceClearance;
        AppPreferences.getInstance().putBoolean(c_MobileAppVoiceClearanceTab, _isMobileAppVoiceClearanceTab);
    }

    public boolean getMobileAppAdhoc() {
        // Read from preferences on each call, default false.
        _isMobileAppAdhoc = AppPreferences.getInstance().getBoolean("isMobileAppAdhoc", false);
        return _isMobileAppAdhoc;
    }

    public void setMobileAppAdhoc(boolean adhoc) {
        _isMobileAppAdhoc = adhoc;
        AppPreferences.getInstance().putBoolean("isMobileAppAdhoc", _isMobileAppAdhoc);
    }

    @Override
    public int getMobileAppVoiceClearanceMaxDurationSeconds() {
        // Read from preferences on each call, with 120 seconds when nothing is stored.
        _mobileAppVoiceClearanceMaxDurationSeconds =
                AppPreferences.getInstance().getInt("MobileAppVoiceClearanceMaxDurationSeconds", 120);

        // Zero or negative stored values fall back to 120, so
        // setMobileAppVoiceClearanceMaxDurationSeconds(0) reads back as 120.
        if( _mobileAppVoiceClearanceMaxDurationSeconds <= 0 )
            _mobileAppVoiceClearanceMaxDurationSeconds = 120;

        return _mobileAppVoiceClearanceMaxDurationSeconds;
    }

    @Override
    public void setMobileAppVoiceClearanceMaxDurationSeconds( int seconds ) {
        _mobileAppVoiceClearanceMaxDurationSeconds = seconds;
        // Stored exactly as given; the range check happens only on read.
        AppPreferences.getInstance().putInt("MobileAppVoiceClearanceMaxDurationSeconds", seconds);
    }

    public void setHasPrincipalRegistrar(boolean hasPrincipalRegister) {
        _mobileAppHasPrincipalRegistrar = hasPrincipalRegister;
        // This is the explicit per-client flag; hasPrincipalRegistrar also consults the client
        // config key.
        AppPreferences.getInstance().putBoolean(MobileAppHasPrincipalRegistrar, _mobileAppHasPrincipalRegistrar);
    }

    public boolean hasPrincipalRegistrar() {
        // Loaded once from preferences; a false result is then replaced by hasPrinicpalRegister,
        // so a matching client config key turns it on and that true stays cached for the session.
        if(_mobileAppHasPrincipalRegistrar == null)
            _mobileAppHasPrincipalRegistrar = AppPreferences.getInstance().getBoolean(MobileAppHasPrincipalRegistrar,false);

        // not set for this client, but clientconfig has principalregister
        if(_mobileAppHasPrincipalRegistrar == false)
            _mobileAppHasPrincipalRegistrar = hasPrinicpalRegister(); // then allow it to be to true

        // Because a true is cached, setHasPrincipalRegistrar(false) holds only for keys that
        // hasPrinicpalRegister rejects; for the matching key the next call turns it true again.
        return _mobileAppHasPrincipalRegistrar;
    }

    public boolean shouldTryOfflineExID() {

        // If this is a third-party invoking this SDK, don't try to perform offline exID.
        if( isThirdParty() ) return false;

        // Outside third-party launches every branch returns the offline ExID preference, so the
        // scanner checks do not change the outcome.
        if(ScanHelper.isHardwareScanner()) return getMobileAppOfflineExID();
        if(ScanHelper.isExIDCompatibleModel()) return getMobileAppOfflineExID();
        return getMobileAppOfflineExID();
    }

    public boolean getMobileAppOfflineExID() {
        int releaseVersion = Build.VERSION.SDK_INT;

        // Devices below API 21 always report true, regardless of the stored preference.
        if (releaseVersion < Build.VERSION_CODES.LOLLIPOP)
            return true;

        // True when no value has been stored.
        _isMobileAppOfflineExID = AppPreferences.getInstance().getBoolean(CONFIG_OFFLINE_EXID, true);
        return _isMobileAppOfflineExID;
    }

    public void setMobileAppOfflineExID(boolean offlineExID) {
        _isMobileAppOfflineExID = offlineExID;
        AppPreferences.getInstance().putBoolean(CONFIG_OFFLINE_EXID, _isMobileAppOfflineExID);
    }

    public boolean getMobileAppPullResfresh() {
        // Read on each call, default true.
        _isMobileAppPullResfresh = AppPreferences.getInstance().getBoolean(c_MobileAppPullResfresh, true);
        return _isMobileAppPullResfresh;
    }

    public void setMobileAppPullResfresh(boolean pullRefresh) {
        _isMobileAppPullResfresh = pullRefresh;
        AppPreferences.getInstance().putBoolean(c_MobileAppPullResfresh, _isMobileAppPullResfresh);
    }

    public boolean getMobileAppNetworkActivityIndicator() {
        // Read on each call, default true.
        _isMobileAppNetworkActivityIndicator = AppPreferences.getInstance().getBoolean(c_MobileAppNetworkActivityIndicator, true);
        return _isMobileAppNetworkActivityIndicator;
    }

    public void setMobileAppNetworkActivityIndicator(boolean networkActivityIndicator) {
        _isMobileAppNetworkActivityIndicator = networkActivityIndicator;
        AppPreferences.getInstance().putBoolean(c_MobileAppNetworkActivityIndicator, _isMobileAppNetworkActivityIndicator);
    }


    public boolean getMobileAppNFC() {
        // No setter in this class writes APP_STATE_NFC; the stored value is read on each call with
        // default false.
        return AppPreferences.getInstance().getBoolean(APP_STATE_NFC, false);
    }
    public void setCompany(String company) {
        AppPreferences.getInstance().putString(c_Company, company);
    }
    public String getCompany() {
        // Empty string when no company has been stored.
        return AppPreferences.getInstance().getString(c_Company, "");
    }

    public String getExternalClientID() {
        // Reloaded while null or empty; the stored default is empty, which hasUserRegister treats
        // as having no external client.
        if (StringHelper.isNullOrEmpty(_ExternalClientID)) {
            _ExternalClientID = AppPreferences.getInstance().getString(c_ExternalClientID, "");
        }
        return _ExternalClientID;
    }
    public void setExternalClientID(String ExternalClientID) {
        _ExternalClientID = ExternalClientID;
        AppPreferences.getInstance().putString(c_ExternalClientID, ExternalClientID);
    }

    public String getExternalID() {
        // Loaded once when null; stays null when unset, and then generateExternalHash yields null.
        if (_ExternalID == null)
            _ExternalID = AppPreferences.getInstance().getString(c_ExternalID, null);

        return _ExternalID;
    }

    public void setExternalID(String ExternalID) {
        _ExternalID = ExternalID;
        AppPreferences.getInstance().putString(c_ExternalID, ExternalID);
    }

    public String getSecsystSiteId() {
        // Load-once pattern shared by the three secsyst settings: null means unloaded, and a
        // stored null is read again next time.
        if (_secsystSiteId == null)
            _secsystSiteId = AppPreferences.getInstance().getString(c_SecsystSiteId, null);

        return _secsystSiteId;
    }

    public void setSecsystSiteId(String secsystSiteId) {
        _secsystSiteId = secsystSiteId;
        AppPreferences.getInstance().putString(c_SecsystSiteId, secsystSiteId);
    }

    public String getSecsystGateId() {
        if (_secsystGateId == null)
            _secsystGateId = AppPreferences.getInstance().getString(c_SecsystGateId, null);

        return _secsystGateId;
    }

    public void setSecsystGateId(String secsystGateId) {
        _secsystGateId = secsystGateId;
        AppPreferences.getInstance().putString(c_SecsystGateId, secsystGateId);
    }

    public String getSecsystBaseUrl() {
        if (_secsystBaseUrl == null)
            _secsystBaseUrl = AppPreferences.getInstance().getString(c_SecsystBaseUrl, null);

        return _secsystBaseUrl;
    }

    public void setSecsystBaseUrl(String secsystBaseUrl) {
        _secsystBaseUrl = secsystBaseUrl;
        AppPreferences.getInstance().putString(c_SecsystBaseUrl, secsystBaseUrl);
    }


    public int getCustomerTypeID() {
        // Zero is both the unloaded marker and a possible stored value; the default is 1, so a
        // stored 0 is re-read on every call.
        if (_customerTypeID == 0)
            _customerTypeID = AppPreferences.getInstance().getInt("customerTypeID", 1);

        return _customerTypeID;
    }

    public void setCustomerTypeID(int customerTypeID) {
        _customerTypeID = customerTypeID;
        AppPreferences.getInstance().putInt("customerTypeID", _customerTypeID);
    }


    public String getCustomerID() {
        // Loaded once when null.
        if (_customerID == null)
            _customerID = AppPreferences.getInstance().getString("customerID", null);

        return _customerID;
    }

    public void setCustomerID(String customerID) {
        _customerID = customerID;
        AppPreferences.getInstance().putString("customerID", _customerID);
    }

    public String getCustomerIDDefault() {
        // Unlike getCustomerID, this and getCustomerIDOnly read preferences on every call.
        _customerIDDefault = AppPreferences.getInstance().getString("customerIDDefault", null);

        return _customerIDDefault;
    }

    public void setCustomerIDDefault(String customerIDDefault) {
        _customerIDDefault = customerIDDefault;
        AppPreferences.getInstance().putString("customerIDDefault", _customerIDDefault);
    }

    public String getCustomerIDOnly() {
        _customerIDOnly = AppPreferences.getInstance().getString("customerIDOnly", null);

        return _customerIDOnly;
    }
    public void setCustomerIDOnly(String customerIDOnly) {
        _customerIDOnly = customerIDOnly;
        AppPreferences.getInstance().putString("customerIDOnly", customerIDOnly);
    }

    public String getPrincipalID() {
        // The stored default is an empty string, so after the first read the field is non-null and
        // is not reloaded.
        if (_PrincipalID == null)
            _PrincipalID = AppPreferences.getInstance().getString("PrincipalID", "");

        return _PrincipalID;
    }

    public void setPrincipalID(String PrincipalID) {
        _PrincipalID = PrincipalID;
        AppPreferences.getInstance().putString("PrincipalID", _PrincipalID);
    }

    public String getCustomerAddress() {
        // Loaded once when null.
        if (_customerAddress == null)
            _customerAddress = AppPreferences.getInstance().getString("customerAddress", null);

        return _customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        _customerAddress = customerAddress;
        AppPreferences.getInstance().putString("customerAddress", _customerAddress);
    }

    public void setMaskPersonIdentifierAfterDigits(int maskPersonIdentifierAfterDigits) {
        _maskPersonIdentifierAfterDigits = maskPersonIdentifierAfterDigits;
        AppPreferences.getInstance().putInt("maskPersonIdentifierAfterDigits", _maskPersonIdentifierAfterDigits);
    }

    public int getMaskPersonIdentifierAfterDigits() {

        try {
            // 6 when unset, and any failure reading the preference also yields 6; a stored -1
            // switches masking off.
            _maskPersonIdentifierAfterDigits = AppPreferences.getInstance().getInt("maskPersonIdentifierAfterDigits", 6);
        } catch( Exception e) {

            return 6;
        }

        return _maskPersonIdentifierAfterDigits;
    }

    public String getMaskedPersonIdentifier(String personIdentifier) {

        // Null or empty input yields an empty string.
        if( StringHelper.isNullOrEmpty(personIdentifier) ) return "";

        int startIndex = getMaskPersonIdentifierAfterDigits();
        // -1 switches masking off and returns the identifier untouched.
        if( startIndex == -1 ) return personIdentifier;

        char[] array = personIdentifier.toCharArray();
        // Replaces every character from startIndex to the end with '#': with 6, "ABCDEFGHIJ"
        // becomes "ABCDEF####". When startIndex is at or past the length nothing is masked; a
        // value below -1 makes the first write use a negative index and throws
        // ArrayIndexOutOfBoundsException.
        for( int i=startIndex;i< array.length;i++){

            array[i] = '#';
        }

        String value = new String(array);
        return value;
    }


    public String getBaseUrl() {
        // Checks the field first and then the stored preference, but never copies the preference
        // value into the field.
        String baseUrl = _baseUrl;

        if( baseUrl == null ) baseUrl = AppPreferences.getInstance().getString("baseUrl", null);

        // Third-party callers fall back to the default base url
        if( baseUrl == null && isThirdParty())
            baseUrl = "https://access.vendor.example/";

        // Null when nothing is set and the launch is not third-party; getIsRegistered then reports
        // unregistered.
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        _baseUrl = baseUrl;
        // Caches and persists in one step, including a null value.
        AppPreferences.getInstance().putString("baseUrl", _baseUrl);
    }

    public String getLicUrl() {
        // Dereferences currentWorkItem and its workItemListItem without null checks, so both must
        // be set; an empty server URL from the work item selects the built-in default.
        if (!StringHelper.isNullOrEmpty(currentWorkItem.workItemListItem.licensingServerUrl()))
            return currentWorkItem.workItemListItem.licensingServerUrl();
        else
            return "https://licensing.vendor.example/";
    }

    public String getANPRUrl() {
        // Fixed address, not taken from preferences.
        return "http://anpr.vendor.example/";
    }

    public String getMaintenanceBaseUrl() {

        // Read from a string resource through the SDK context, so OpenItemSDK must have its
        // context before this runs.
        return OpenItemSDK.getContext().getString(com.galvanix.openitemsdk.R.string.maintenanceBaseUrl);
    }

    public int getMemoryUsedHeapThreshold() {
        // Zero marks unloaded; the default -1 is non-zero and so is cached, meaning an absent
        // setting is read only once.
        if (_MemoryUsedHeapThreshold == 0)
            _MemoryUsedHeapThreshold = AppPreferences.getInstance().getInt(c_MemoryUsedHeapThreshold, -1);

        return _MemoryUsedHeapThreshold;
    }

    public void setMemoryUsedHeapThreshold(int heapThreshold) {
        _MemoryUsedHeapThreshold = heapThreshold;

        AppPreferences.getInstance().putInt(c_MemoryUsedHeapThreshold, _MemoryUsedHeapThreshold);
    }

    public int getMemoryHeapLowThreshold() {
        // Same zero-marker scheme as getMemoryUsedHeapThreshold, with -1 when unset.
        if (_MemoryHeapLowThreshold == 0)
            _MemoryHeapLowThreshold = AppPreferences.getInstance().getInt(c_MemoryHeapLowThreshold, -1);

        return _MemoryHeapLowThreshold;
    }

    public void setMemoryHeapLowThreshold(int heapLow) {
        _MemoryHeapLowThreshold = heapLow;
        AppPreferences.getInstance().putInt(c_MemoryHeapLowThreshold, _MemoryHeapLowThreshold);
    }


    public String getClientConfigKey() {
        // The stored default is an empty string, so after a read from preferences the key is
        // non-null, which the contains and toLowerCase calls in hasTransporters and
        // hasUserRegister depend on.
        if (_clientConfigKey == null)
            _clientConfigKey = AppPreferences.getInstance().getString(CLIENT_CONFIG_KEY, "");

        return _clientConfigKey;
    }

    public void setClientConfigKey(String config_key) {
        if(StringHelper.isNullOrEmpty(_clientConfigKey)) {
            _clientConfigKey = null;
        }

        _clientConfigKey = config_key;
        // The new key takes effect at once for every config-key check below, since they read the
        // cached field.
        AppPreferences.getInstance().putString(CLIENT_CONFIG_KEY, config_key);
    }

    public boolean shouldShowCustomerID() {
        // Feature checks here go through the singleton rather than this and compare the key
        // case-insensitively against fixed values.
        if ("PINTRY".equalsIgnoreCase(getInstance().getClientConfigKey())) {
            return true;
        }
        return false;
    }

    public boolean hasAccessEvents() {

        // True for a fixed set of whole-key matches plus whatever isWits accepts; the trailing
        // false leaves the result unchanged and lets the list end with ||.
        if ("UP".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "UP10125".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "UP20125".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "UP30125".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                isWits() ||
                ("UJ83").equalsIgnoreCase(getInstance().getClientConfigKey()) || //UJ - UJ83
                "NWU261".equalsIgnoreCase(getInstance().getClientConfigKey()) || //NWU - NWU261
                "UKZN271".equalsIgnoreCase(getInstance().getClientConfigKey()) || //UKZN - 271
                false) {
            return true;
        }

        return false;
    }

    public boolean isFancourtGolfEstate() {

        if("FancourtGolfEstate472".equalsIgnoreCase(getInstance().getClientConfigKey())  )
            return true;
        return false;
    }

    public boolean isWits() {

        // Whole-key, case-insensitive match; hasAccessEvents includes this key through this
        // method.
        if("WITS147".equalsIgnoreCase(getInstance().getClientConfigKey())
        )

            return true;
        return false;
    }

    public boolean isAssmangKhumani() {

        if("AssmangKhumani494".equalsIgnoreCase(getInstance().getClientConfigKey())  )
            return true;
        return false;
    }

    /* Hidden when access events are shown */
    public boolean hasCustomersContacts() {
        // Exact inverse of hasAccessEvents, so for any key exactly one of the two is true.
        return !hasAccessEvents();
    }

    public boolean hasTransporters() {

        // Mixes match styles: the first entry is a case-sensitive substring test, the second and
        // fourth lowercase the key before a substring test, and the rest are whole-key
        // case-insensitive matches. Substring entries also match any longer key that contains
        // them.
        if (getInstance().getClientConfigKey().contains("Labucon") ||
                getInstance().getClientConfigKey().toLowerCase().contains("newgx") || //NEWGX
                "SFTEnergy204".equalsIgnoreCase(getInstance().getClientConfigKey()) || // Vehicles
                getInstance().getClientConfigKey().toLowerCase().contains("Nampak134".toLowerCase()) || // Vehicles
                "engen77".equalsIgnoreCase(getInstance().getClientConfigKey()) || // Vehicles
                "EngenLubesAndChemicals215".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "ZambeziCountryEstate438".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "GowrieVillage409".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                false) {

            return true;
        }

        return false;
    }

    public boolean hasFacialVerification() {

        // A single key enables this; the trailing false has no effect.
        if ("AC60".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                false) {

            return true;
        }

        return false;
    }

    public boolean hasVehicleRegister() {

        // Whole-key, case-insensitive list; one entry appears twice, which does not change the
        // result.
        if ("Labucon58".equalsIgnoreCase(getInstance().getClientConfigKey()) || // Vehicles
                "VLOG".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "BarnesReinforcingIndustries167".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "SFTEnergy204".equalsIgnoreCase(getInstance().getClientConfigKey()) || // Vehicles
                "engen77".equalsIgnoreCase(getInstance().getClientConfigKey()) || // Vehicles
                "EngenLubesAndChemicals215".equalsIgnoreCase(getInstance().getClientConfigKey()) || // Vehicles
                "Babcock244".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "AC60".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "SFTEnergy204".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "TerraStrata".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "ChromTech332".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Unitrans359".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Nimbus274".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "MillTrans394".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "karanbeef372".equalsIgnoreCase(getInstance().getClientConfigKey())
                || false) {

            return true;
        }

        return false;
    }

    /**
     * Null until the storage scan has run once.
     */
    private Boolean _hasPassportMRZOCR = null;

    public boolean hasPassportMRZOCR() {

        // Development testers always get MRZ OCR, skipping the storage scan.
        if (getInstance().isDevelopmentTester())
            return true;

        // Look for a SanDisk storage device; re-checked on every call while a debugger is attached
        if (_hasPassportMRZOCR == null || Debug.isDebuggerConnected()) {
            // The scan result is cached, except that with a debugger attached it is redone on
            // every call.
            _hasPassportMRZOCR = StorageUtils.storageListContainsSanDisk();
        }

        // Counts as unavailable when the scan gave no result.
        if (_hasPassportMRZOCR == null || _hasPassportMRZOCR == false)
            return false;

        return true;
    }

    private boolean isExternalStorageAvailable() {
        return Environment.isExternalStorageRemovable();
    }

    public boolean shouldAutoTimeoutDurationInSeconds() {
        // These two keys turn automatic timeout off; every other key keeps it on.
        if("engen77".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "EngenLubesAndChemicals215".equalsIgnoreCase(getInstance().getClientConfigKey()) )
            return false;
        return true;
    }

    public boolean getShouldCheckMobileData() {
        // The same two keys as shouldAutoTimeoutDurationInSeconds, with the opposite result.
        if("engen77".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "EngenLubesAndChemicals215".equalsIgnoreCase(getInstance().getClientConfigKey()) )
            return true;
        return false;
    }

    public boolean hasUserRegister() {
        // True when an earlier feature applies (access events, visitor register, a non-empty
        // external client ID) or the key is in the fixed list; one entry is a case-sensitive
        // substring test, the rest are whole-key matches. hasVisitorRegister may itself call
        // hasFingerPrintTemplates.
        if (hasAccessEvents()
                || hasVisitorRegister()
                || !StringHelper.isNullOrEmpty(getInstance().getExternalClientID())

                // by clientconfig key
                || "Labucon58".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Labucon69".equalsIgnoreCase(getInstance().getClientConfigKey())
                || getInstance().getClientConfigKey().contains("sbv")
                || "DHL".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "RMD".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "G4S".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "SFTEnergy204".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Nampak134".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "UJ83".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "NWU261".equalsIgnoreCase(getInstance().getClientConfigKey()) //NWU - NWU261
                || "UKZN271".equalsIgnoreCase(getInstance().getClientConfigKey()) //UKZN - 271
                || "engen77".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "EngenLubesAndChemicals215".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "UP".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Babcock244".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "VillasValriche255".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "CashInTransit259".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "MillTrans394".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "RESIDENTRY".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "gems-gov-za400".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "DeptOfHealth378".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "PPC239".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Vergenoeg470".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Mentis422".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "CDP353".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "AspenOfficePark341".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "DubeTradeport448".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "Liebherr164".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "AssmangKhumani494".equalsIgnoreCase(getInstance().getClientConfigKey())
                ) {

            return true;
        }

        return false;
    }


    public boolean hasFingerPrintTemplates() {
        // Whole-key, case-insensitive matches; hasVisitorRegister also returns true for these
        // keys, except the one it rejects first.
        if ("AC60".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "Shell262".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "Zimbali222".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "Nimbus274".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "GateCo279".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "CDP353".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                "OlifantsWestNatureReserve354".equalsIgnoreCase(getInstance().getClientConfigKey()) ||
                false)
            return true;
        return false;
    }

    public boolean hasVisitorRegister() {

        // Checked first because this key is also in hasFingerPrintTemplates, which would otherwise
        // turn the visitor register on.
        if ("Zimbali222".equalsIgnoreCase(getInstance().getClientConfigKey())) {
            return false;
        }

        // Enabled by a default country code of "mu", a few whole-key matches, or any key that has
        // fingerprint templates.
        if ("mu".equalsIgnoreCase(getInstance().getDefaultCountryCode())
                || "BankofEswatini280".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "huawei293".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "WBHO449".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "CDP353".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "WaterkloofEstate446".equalsIgnoreCase(getInstance().getClientConfigKey())
                || hasFingerPrintTemplates())
            return true;
        return false;
    }

    public boolean hasPrinicpalRegister() {

        // Only one key matches; hasPrincipalRegistrar uses this as its fallback when the stored
        // flag is false.
        if ("GateCo279".equalsIgnoreCase(getInstance().getClientConfigKey())) {

            return true;
        }

        return false;
    }

    public boolean hasVisitorScheduleApproval() {

        // Only one key enables schedule approval.
        if ("CashInTransit259".equalsIgnoreCase(getInstance().getClientConfigKey())) {

            return true;
        }

        return false;
    }

    public boolean hasVisitorSchedules() {

        // Cater for VC Tab (No schedules from pin only system)
        if (getInstance().getMobileAppVoiceClearanceTab())
            return false;

        // Schedules show for every configuration except while the voice clearance tab is on.
        return true;
    }

    public boolean hasActivePINS() {

        // Cater for VC Tab (No PIN Sub panel in pin only system)
        if (getInstance().getMobileAppVoiceClearanceTab())
            return false;

        // Active PINs show for every configuration except while the voice clearance tab is on.
        return true;
    }

    public boolean hasCheckPoints() {

        // Always enabled.
        return true;
    }

    public boolean hasLookupItems() {

        // Always enabled.
        return true;
    }

    public boolean hasAssets() {
        // Firearms and assets are mutually exclusive: a client with firearms never shows assets.
        if (hasFirearms()) {

            return false;
        }

        return true;
    }

    public boolean hasFirearms() {

        // Two whole-key, case-insensitive matches; hasAssets turns off for exactly these.
        if ("G4S".equalsIgnoreCase(getInstance().getClientConfigKey())
                || "SpecialForces243".equalsIgnoreCase(getInstance().getClientConfigKey())) {

            return true;
        }

        return false;
    }

    public boolean hasContacts() {

        return true;
    }

    /**
     * -1 marks unloaded and is also the default when nothing is stored, so an unset state is read
     * from preferences on each call.
     */
    private int _supervisorRequestState = -1;
    private static final String c_SupervisorRequestState = "SupervisorRequestState";

    public int getSupervisorRequestState() {
        if (_supervisorRequestState == -1) {
            _supervisorRequestState = AppPreferences.getInstance().getInt(c_SupervisorRequestState, -1);
        }

        return _supervisorRequestState;
    }

    public boolean getSupervisorRequestStateIsGranted() {
        // Granted for status 200 or 300; any other value, including the unset -1, is not granted.
        return getSupervisorRequestState() == 200 || getInstance().getSupervisorRequestState() == 300;
    }

    public void setSupervisorRequestState(int requestState) {
        _supervisorRequestState = requestState;
        // Caches and persists together, so the next getSupervisorRequestState returns this value
        // without a preference read.
        AppPreferences.getInstance().putInt(c_SupervisorRequestState, requestState);
    }

    public String getSupervisorResidentNumber() {
        // Loaded once when null.
        if (_supervisorResidentNumber == null) {
            _supervisorResidentNumber = AppPreferences.getInstance().getString(c_supervisorResidentNumber, null);
        }

        return _supervisorResidentNumber;
    }

    public void setSupervisorResidentNumber(String supervisorResidentNumber) {
        _supervisorResidentNumber = supervisorResidentNumber;
        AppPreferences.getInstance().putString(c_supervisorResidentNumber, supervisorResidentNumber);
    }


    public String getIVRRecordingPath(Context context) {
        // The application's external files directory followed by the inherited client name, each
        // ending in a slash.
        String path = context.getApplicationContext().getExternalFilesDir(null) + "/";
        path = path + getInstance().getClientName() + "/";

        return path;
    }

    private String _supervisorRecordingPath;
    private static final String c_supervisorResidentNumber  = "supervisorResidentNumber";
    private static final String c_supervisorRecordingPath   = "supervisorRecordingPath";

    public String getSupervisorRecordingPath() {
        // Loaded once when null.
        if (_supervisorRecordingPath == null) {
            _supervisorRecordingPath = AppPreferences.getInstance().getString(c_supervisorRecordingPath, null);
        }

        return _supervisorRecordingPath;
    }

    public void setSupervisorRecordingPath(String supervisorRecordingPath) {
        _supervisorRecordingPath = supervisorRecordingPath;
        AppPreferences.getInstance().putString(c_supervisorRecordingPath, supervisorRecordingPath);
    }

    private boolean _isSupervisor = false;
    private static final String c_IsSupervisor  = "isSupervisor";

    public boolean getIsSupervisor() {
        // A cached true is never re-read; false re-reads preferences on each call.
        if (!_isSupervisor) {
            _isSupervisor = AppPreferences.getInstance().getBoolean(c_IsSupervisor, false);
        }
        return _isSupervisor;
    }

    public void setIsSupervisor(boolean isSupervisor) {
        _isSupervisor = isSupervisor;
        AppPreferences.getInstance().putBoolean(c_IsSupervisor, _isSupervisor);
    }



    /**
     * Boolean so null can mean not yet loaded; once loaded, only setIsLoggingEnabled changes it.
     */
    private Boolean _isLoggingEnabled = null;
    private static final String c_IsLoggingEnabled  = "isLoggingEnabled";

    public boolean getIsLoggingEnabled() {
        if (_isLoggingEnabled == null) {
            _isLoggingEnabled = AppPreferences.getInstance().getBoolean(c_IsLoggingEnabled, false);
        }

        return _isLoggingEnabled;
    }

    public void setIsLoggingEnabled(boolean isLoggingEnabled) {
        _isLoggingEnabled = isLoggingEnabled;
        AppPreferences.getInstance().putBoolean(c_IsLoggingEnabled, _isLoggingEnabled);
    }

    public void startLocationService() {
        try {
            // Casting the main activity throws ClassCastException when it does not implement
            // ILocationActivity; that, like any other failure here, is logged and ignored.
            ILocationActivity iLocationActivity = (ILocationActivity) OpenItemSDK.getMainActivity();
            if (iLocationActivity != null)
                iLocationActivity.startLocationService();
        } catch (Exception ex) {
            Logger.e(TAG, "startLocationService", ex, true);
        }
    }

    public void stopLocationService() {
        try {

            // Same contract as startLocationService: the activity must implement
            // ILocationActivity, and failures are only logged.
            Activity activity = OpenItemSDK.getMainActivity();
            if (activity != null)
                ((ILocationActivity)activity).stopLocationService();
        } catch (Exception ex) {
            Logger.e(TAG, "startLocationService", ex, true);
        }
    }

    /**
     * Held weakly so this singleton does not keep the LocationManager alive; getLocationManager
     * returns null once it has been collected.
     */
    private WeakReference<LocationManager> _locationManager;

    public LocationManager getLocationManager(){
        // Null before setLocationManager has been called.
        if(_locationManager == null)
            return null;
        return _locationManager.get();
    }

    public void setLocationManager(LocationManager lm){
        _locationManager = new WeakReference<>(lm);
    }

    public static OpenItemData getInstance() {
        // Created on first use and kept in the static field for the life of the process.
        if (instance == null) {
            instance = new OpenItemData();
        }
        return instance;
    }

    public String getMobileAppDefaultPrinterIpAddress() {
        // Empty string when no printer address has been stored.
        return AppPreferences.getInstance().getString(c_MobileAppDefaultPrinterIpAddress, "");
    }

    public void setMobileAppDefaultPrinterIpAddress(String networkPrinterIpAddress) {
        Log.d(TAG, "Default Printer IP: " + networkPrinterIpAddress);
        AppPreferences.getInstance().putString(c_MobileAppDefaultPrinterIpAddress, networkPrinterIpAddress);
    }

    public boolean getMobileAppPasscodeEffective() {
        // True while the expiring cache still returns an entry under PCA_KEY; once the cache drops
        // it, the passcode is no longer effective.
        return PassCodeAuthCache.get(PCA_KEY) != null;
    }

    public void setMobileAppPasscode(String pass) {

        // Replaces any earlier passcode under the same key.
        PassCodeAuthCache.put(PCA_KEY, pass);
    }

    public void clearMobileAppPasscode() {
        try {
            // Removal errors are ignored, so clearing when nothing is stored does not throw.
            PassCodeAuthCache.remove(PCA_KEY);
        } catch( Exception e) {}
    }


    /**
     * Generate default FacialResult
     *
     * @return Default FacialResult
     */
    public FacialResult createFacialResultFromCurrentWorkItem(){
        // Only DateLogged and, when available, the coordinates are filled; nothing is read from
        // the current work item.
        FacialResult facialResult = new FacialResult();
        facialResult.DateLogged     = new Date();

        Location location = OpenItemSDK.getLocationFromSelf();
        // Without a location fix, Latitude and Longitude keep FacialResult's defaults.
        if(location != null) {
            facialResult.Latitude   = location.getLatitude();
            facialResult.Longitude  = location.getLongitude();
        }

        return facialResult;
    }

    public void addException(String exception) {
        // The key is the current time formatted to milliseconds, so entries added within the same
        // formatted millisecond share a key.
        addException(DateHelper.getDateTimeMillisecondFormatted(), exception);
    }

    public void addException(String key, String exception) {
        // Dropped silently when there is no current work item or it has no exceptions map.
        if (currentWorkItem != null && currentWorkItem.exceptions != null) {
            currentWorkItem.exceptions.put(key, exception);
        }
    }

    public boolean shouldSIPPersistConnection() {
        // False when nothing has been stored.
        return AppPreferences.getInstance().getBoolean(c_SIPPersistConnection, false);
    }

    public void setSIPPersistConnection(boolean persistConnection) {
        AppPreferences.getInstance().putBoolean(c_SIPPersistConnection, persistConnection);
    }

    /**
     * Refreshed from preferences by each getMaskPersonIdentifierAfterDigits call.
     */
    private int _maskPersonIdentifierAfterDigits;


    /**
     * Cache fields for the getters above; each getter uses its own unloaded marker (null, empty,
     * zero or -1), so check the getter before changing a default.
     */
    private Integer pinLength;
    private String _baseUrl;
    private String _clientConfigKey;
    private String _memberName;
    private String _memberLocation;
    private String _memberNumber;
    private String _DefaultCountryCode;
    private String _pushToken;
    private boolean _isMobileAppVoiceClearanceTab;
    private boolean _isMobileAppAdhoc;
    private int _mobileAppVoiceClearanceMaxDurationSeconds;
    private boolean _isMobileAppOfflineExID;
    private String _supervisorResidentNumber;
    private boolean _isMobileAppPullResfresh;
    private boolean _isMobileAppNetworkActivityIndicator;
    private String _customerAddress;
    private String _customerID;
    private String _customerIDDefault;
    private String _customerIDOnly;
    private int _customerTypeID;
    private String _PrincipalID;
    /**
     * Mirrors the last value read or set through the NFC access point key methods.
     */
    private String accessPointEncryptionKey;
    private String _ExternalClientID;
    private String _ExternalID;
    private String _secsystSiteId;
    private String _secsystGateId;
    private String _secsystBaseUrl;
    private int _MemoryUsedHeapThreshold;
    private int _MemoryHeapLowThreshold;
    /**
     * Passcode store used by the passcode methods; entries expire as configured for this
     * ExpiringLruCache, which is what makes getMobileAppPasscodeEffective time-limited.
     */
    private ExpiringLruCache<String, Object> PassCodeAuthCache = new ExpiringLruCache<>(1, 2, TimeUnit.MINUTES);
    private boolean _MobileAppEnableSpeaker;
    private Boolean mMobileAppRemoteFlashLight;

    /**
     * Public flag with no persistence; it starts false whenever the singleton is created.
     */
    public boolean mSIPRegistrationStatus = false;
    public boolean getMobileAppEnableSpeaker() {

        // Read on each call, default true.
        _MobileAppEnableSpeaker = AppPreferences.getInstance().getBoolean(c_MobileAppEnableSpeaker, true);
        return _MobileAppEnableSpeaker;
    }

    public void setMobileAppEnableSpeaker(boolean enableSpeaker) {
        _MobileAppEnableSpeaker = enableSpeaker;
        AppPreferences.getInstance().putBoolean(c_MobileAppEnableSpeaker, _MobileAppEnableSpeaker);
    }

    public void setNFCAccessPointEncryptionKey(String accessPointEncryptionKey) {
        this.accessPointEncryptionKey = accessPointEncryptionKey;
        AppPreferences.getInstance().putString(c_MobileAppNFCAccessPointKey, accessPointEncryptionKey);
    }

    public String getNFCAccessPointEncryptionKey() {
        // Read on each call, empty string when unset.
        this.accessPointEncryptionKey = AppPreferences.getInstance().getString(c_MobileAppNFCAccessPointKey, "");
        return this.accessPointEncryptionKey;
    }

    public void setMobileAppRemoteFlashLight(Boolean isFlashLightOn) {
        this.mMobileAppRemoteFlashLight = isFlashLightOn;
        // Boolean cache, so null means not yet loaded by getMobileAppRemoteFlashLight.
        AppPreferences.getInstance().putBoolean(c_MobileAppRemoteFlashLight, isFlashLightOn);
    }

    public Boolean getMobileAppRemoteFlashLight() {
        if(mMobileAppRemoteFlashLight == null) {
            // Loaded once, default false.
            mMobileAppRemoteFlashLight = AppPreferences.getInstance().getBoolean(c_MobileAppRemoteFlashLight, false);
        }
        return mMobileAppRemoteFlashLight;
    }

    public String getGarbezoIDLicenseKey() {

        JSONObject jsonObject = getContactByDeviceTokenResult();

        String garbezo = null;

        // One config key gets a fixed license value without consulting the device-token result.
        if ("UP10125".equalsIgnoreCase(getClientConfigKey())) {

            return "demo123";
        }

        // Returns null when the device-token result is absent, has no GarbezoID entry, or the entry
        // cannot be read as a string.
        if (jsonObject != null) {
            // Null when the device-token result is absent, has no GarbezoID entry, or the entry
            // cannot be read as a string.
            if (jsonObject.has("GarbezoID")) {

                try {

                    // A read failure leaves garbezo null.
                    garbezo = jsonObject.getString("GarbezoID");
                } catch (Exception e) {

                }
            }
        }

        return garbezo;
    }

    public boolean getShouldShowAPNRCutOut(int currentService) {

        // True only for three fixed service codes.
        if(currentService == 15018 ||
                currentService == 15016 ||
                currentService == 15017)
            return true;

        return false;
    }

    public boolean shouldUseRealm() {

        // Always true.
        return true;
    }

    public boolean shouldNotUseGPSToDetermineEstate() {

        // Always true.
        return true;
    }
}
