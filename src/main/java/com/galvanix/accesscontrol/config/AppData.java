/*
 * Keeps the access-control app's settings in one lazily created singleton that extends
 * OpenItemData. Most feature flags and strings are written through to AppPreferences by their
 * setters and read back by their getters, some with an in-memory copy in a field. parse takes a
 * configuration object and pushes each value through these setters, so later reads return the
 * configured values; it also stores access contracts and visitor types in Realm. A second group of
 * methods runs the pre-booking flow: callers set selectedQuickBooking, the selected phone number,
 * selectedPersonName and selectedCaseDate, then request a PIN or case, and the reply goes to a
 * listener or is sent as a WhatsApp or SMS message. init prepares AppPreferences and creates the
 * instance eagerly, and the accessors reach preferences through AppPreferences.getInstance().
 */
package com.galvanix.accesscontrol.config;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.onegravity.contactpicker.contact.Contact;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.RegularPossibleArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.lib.BookingArrayItem;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TypefaceHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.communication.json.JSONVisitorType;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.CustomerArrayItem;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides what it reads and writes through AppPreferences, the instance holds per-booking
 * selection state, several lists and a number of caches in plain fields. Those fields last only as
 * long as the process and this instance, while anything written through a setter that calls
 * AppPreferences survives restarts.
 */
public class AppData extends OpenItemData {
    public final String cWHATSSAP_BUSINESS_APP_ID = "com.whatsapp.w4b";
    public final String cTELEGRAM = "org.telegram.messenger";

    private final String c_WhatsApp_API = "https://api.whatsapp.com/send?phone=";

    public final boolean useEvents = false;

    /**
     * AppPreferences key for the estate kept by putSelectedEstate and read back by
     * getSelectedEstate.
     */
    public final static String cSelectedEstate = "SelectedEstate";

    /**
     * Booking type names. getBookingType returns one of these for the chosen booking button, and
     * the PIN and case requests send it as the suffix of the symptom parameter, for example
     * pre-book-Visitors.
     */
    public static final String cCollectionsDeliveries = "CollectionsDeliveries";
    public static final String cWHATSSAP_APP_ID = "com.whatsapp";
    public static final String cContractors = "Contractors";
    public static final String cGolf = "Golf";
    public static final String cPedestrian = "Pedestrians";
    public static final String cVisitors = "Visitors";
    public static final String cVehicles = "Vehicles";
    public static final String cImport = "Import";

    public static final String cPermanent = "permanent";

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 704;
    public static final int INTENT_REGISTRATION_ACTIVITY = 701;
    public static final int INTENT_VERIFICATION_ACTIVITY = 702;
    public static final int INTENT_CHOOSE_ESTATE_ACTIVITY = 703;
    public static final int RESULT_CODE_IMAGE_SELECTION = 20002;
    public static final int INTENT_MESSAGE_ACTIVITY = 801;
    public static final int INTENT_NOTIFICATION = 810;
    public static final int INTENT_WEB_ACTIVITY = 820;

    public static final String PUSH_TOKEN_SERVER_MESSAGE = "PUSH_TOKEN_SERVER_MESSAGE";
    public static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";
    public static final String MESSAGE_BODY_EXTRA = "MESSAGE_BODY_EXTRA";
    public static final String MESSAGE_TITLE_EXTRA = "MESSAGE_TITLE_EXTRA";
    public static final String MESSAGE_GUID_EXTRA = "MESSAGE_GUID_EXTRA";
    public static final String TARGET_URL = "TARGET_URL";
    public static final String REQUEST_CODE = "REQUEST_CODE";

    /**
     * Preference key for the tab chosen through setDefaultTab.
     */
    private static final String cDefaultTab = "defaultTab";

    public static final String c_mobileAppPedestrains = "MobileAppPedestrians";

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    /**
     * Log tag used by the request and parse methods.
     */
    public static final String TAG = "AppData";

    /**
     * Preference keys for the app-rating prompt: how many times the app has been used, how many
     * times the prompt has been counted, and whether the user has rated.
     */
    public static final String APP_STATE_USAGE_COUNTER = "AppUsageCounter";
    public static final String APP_STATE_RATING_DIALOG_COUNTER = "AppRatingDialogCounter";
    public static final String APP_STATE_HAS_RATED = "AppHasRated";
    /**
     * Base usage interval for shouldShowAppRating. Each counted prompt adds this value times
     * APP_USAGE_BACKOFF_EXPONENT to the interval, so the prompt comes due less often each time.
     */
    private static int APP_USAGES = 10;
    private static int APP_USAGE_BACKOFF_EXPONENT = 2;

    public static final String cPrebookEmail = "Email";

    /**
     * Many keys below are used twice: parse looks them up as field names in the configuration
     * object, and the matching getter and setter use the same text as the AppPreferences key.
     * Changing one string therefore changes both what is read from the configuration and where the
     * stored value is found.
     */
    public static final String c_AccessContracts = "AccessContracts";
    public static final String c_AccessControlPinLength = "AccessControlPinLength";
    private static final String c_HasBiometricVisitorSchedules = "HasBiometricVisitorSchedules";
    public static final String c_InviteViaPreference = "VisitorInviteViaPreference";
    public static final String c_LinkedToCustomers = "LinkedToCustomers";
    public static final String c_MemberProfilePictureGuid = "PhotoGuid";
    private static final String c_MobileAppAdvancedBookingsMaxDurationDays = "MobileAppAdvancedBookingsMaxDurationDays";
    private static final String c_MobileAppAdvancedBookingsNumberOfMinors = "CustomerMaxNumberOfMinors";
    private static final String c_MobileAppAdvancedBookingsNumberOfPeople = "CustomerMaxNumberOfPeople";
    private static final String c_MobileAppContractorsDisclaimer = "MobileAppContractorsDisclaimer";
    public static final String c_MobileAppContrators = "MobileAppContractors";
    public static final String c_MobileAppInviteContact = "MobileAppInviteContact";
    public static final String c_MobileAppInviteFuture = "MobileAppInviteFuture";
    public static final String c_MobileAppInviteNumber = "MobileAppInviteNumber";
    public static final String c_MobileAppPreBookGolf = "MobileAppPreBookGolf";
    public static final String c_MobileAppPreBookVisitors = "MobileAppPreBookVisitors";
    public static final String c_MobileAppProspectiveVisitorDetailRequired = "MobileAppProspectiveVisitorDetailRequired";
    public static final String c_MobileAppRegularDetailSegue = "MobileAppRegularDetailSegue";
    public static final String c_MobileAppRegularsApproval = "MobileAppRegularsApproval";
    public static final String c_MobileAppRegularsTabHidden = "MobileAppRegularsTabHidden";
    public static final String c_MobileAppRegularsTimePart = "MobileAppRegularsTimePart";
    public static final String c_MobileAppRemoteAuth = "MobileAppRemoteAuth";
    public static final String c_MobileAppRemoteBTProximity = "MobileAppRemoteBTProximity";
    public static final String c_MobileAppRemoteGPSProxmity = "MobileAppRemoteGPSProximity";
    public static final String c_MobileAppRemoteReadOnly = "MobileAppRemoteReadOnly";
    public static final String c_MobileAppRemoteScanBarcode = "MobileAppRemoteScanBarcode";
    public static final String c_MobileAppRemoteScanCheckIn = "MobileAppRemoteScanCheckIn";
    public static final String c_MobileAppRemoteUserManual = "MobileAppRemoteUserManual";
    public static final String c_MobileAppRemoteWifiProximity = "MobileAppRemoteWifiProximitySSIDS";
    public static final String c_MobileAppSOSMedicalNumber = "MobileAppSOSMedicalNumber";
    public static final String c_MobileAppSOSRoadsideNumber = "MobileAppSOSRoadsideNumber";
    public static final String c_MobileAppSOSUserManual = "MobileAppSOSUserManual";
    public static final String c_ProspectiveVisitorName = "MobileAppProspectiveVisitorName";
    public static final String c_VisitorBookingDatePreference = "VisitorBookingDatePreference";
    public static final String c_VisitorTypePreference = "VisitorTypePreference";
    public static final String c_shouldShowUnsupportedWebView = "shouldShowUnsupportedWebview";

    /**
     * Resource id of the booking button the user picked. getBookingType and getPINMessage compare
     * it with R.id.btnBookings* values. 0, the value clearSelectedBooking sets, matches none of
     * them, so the booking type falls back to Events.
     */
    public int selectedQuickBooking;
    /**
     * Name that sendCase URL-encodes and sends as the comments parameter.
     */
    public String selectedPersonName;
    /**
     * Day used by createGroupJSONFromServer; null there means today.
     */
    public Date selectedCaseDate;
    /**
     * Only set through setSelectedPhoneNumber or clearSelectedBooking. sendCase calls replace on
     * it, so one of those must have run before sendCase.
     */
    private String selectedPhoneNumber;

    /**
     * Created empty with the instance and exposed as public fields. No method here adds to or
     * clears them, so their content is managed entirely by the code that uses them.
     */
    public ArrayList<BookingArrayItem> quickBookList = new ArrayList<>();
    public ArrayList<VisitorArrayItem> regularsList = new ArrayList<>();
    public ArrayList<RegularPossibleArrayItem> regularsPossibleList = new ArrayList<>();
    public ArrayList<CustomerArrayItem> customersList = new ArrayList<>();

    /**
     * Preference key for the email given at registration.
     */
    private static final String cRegistrationEmail = "RegistrationEmail";

    /**
     * A null number is ignored and leaves the previous one in place; any other value is normalised
     * by StringHelper.fixMobileNumber before it is kept.
     */
    public void setSelectedPhoneNumber(String selectedPhoneNumber) {
        if (selectedPhoneNumber != null) {
            this.selectedPhoneNumber = StringHelper.fixMobileNumber(selectedPhoneNumber);
        }
    }

    public String getSelectedPhoneNumber() {
        return this.selectedPhoneNumber;
    }

    /**
     * Resets the booking selection. Phone and name become empty strings rather than null, so
     * sendCase can still call replace on the number and URL-encode the name.
     */
    public void clearSelectedBooking() {
        this.selectedQuickBooking = 0;
        this.selectedPhoneNumber = "";
        this.selectedPersonName = "";
        this.selectedCaseDate = null;
    }

    /**
     * Loaded on first use by getFontAwesome and reused afterwards while it is non-null, so the
     * font file is not read again on every call.
     */
    private Typeface _fontAwesome;

    public Typeface getFontAwesome() {
        if (_fontAwesome == null) {
            _fontAwesome = TypefaceHelper.get(AccessControlApplication.getAppContext(), "fontawesome-webfont.ttf");
        }
        return _fontAwesome;
    }

    /**
     * All cooldown methods are synchronized on this instance, so a write cannot interleave with
     * the read-then-compare in isOnAutoTriggerCooldown on the same object. This overload records
     * the current time as the last automatic trigger.
     */
    public synchronized void setRemoteAutoTriggerCooldown() {
        long now = System.currentTimeMillis();
        AppPreferences.getInstance().putLong(AppData.c_LastRemoteAutoTrigger, now);
    }

    /**
     * Stores a caller-supplied epoch time in milliseconds as the last trigger. This lets a caller
     * move the start of the cooldown window.
     */
    public synchronized void setRemoteAutoTriggerCooldown(long millis) {
        AppPreferences.getInstance().putLong(AppData.c_LastRemoteAutoTrigger, millis);
    }

    /**
     * Stores 0, so getRemoteAutoTriggerCooldown returns the whole current epoch time and
     * isOnAutoTriggerCooldown reports false.
     */
    public synchronized void resetRemoteAutoTriggerCooldown() {
        AppPreferences.getInstance().putLong(AppData.c_LastRemoteAutoTrigger, 0l);
    }

    /**
     * Converts the elapsed milliseconds to whole seconds by integer division and compares them
     * with a fixed 60-second window. Example: with the trigger stored at T, a check at T+59,999 ms
     * gives 59 s, still on cooldown. At T+60,000 ms it gives 60 s, which is not below 60, so the
     * cooldown is over. A stored time later than now gives a negative difference and also counts
     * as on cooldown.
     */
    public synchronized boolean isOnAutoTriggerCooldown() {
        long diffSeconds = getRemoteAutoTriggerCooldown() / 1000;
        long cooldown = 60l;
        return diffSeconds < cooldown;
    }

    /**
     * Returns the milliseconds elapsed since the stored trigger time, not the time left. With
     * nothing stored, the default 0 makes the result equal to the current epoch time.
     */
    public synchronized long getRemoteAutoTriggerCooldown() {
        long now = System.currentTimeMillis();
        long last = AppPreferences.getInstance().getLong(AppData.c_LastRemoteAutoTrigger, 0l);
        return now - last;
    }

    /**
     * Cached the same way as _fontAwesome, but loaded from a different font file.
     */
    private Typeface _fontAwesome4;

    public Typeface getFontAwesome4() {
        if (_fontAwesome4 == null) {
            _fontAwesome4 = TypefaceHelper.get(AccessControlApplication.getAppContext(), "fa-regular-400.ttf");
        }
        return _fontAwesome4;
    }

    /**
     * Held in memory only. Nothing writes it to AppPreferences, so it is empty again after a
     * process restart until setContactDetails runs.
     */
    private JSONObject _contactDetails;

    public JSONObject getContactDetails() {
        return _contactDetails;
    }

    public void setContactDetails(JSONObject contactDetails) {
        _contactDetails = contactDetails;
    }

    /**
     * In-memory copy of the estate; putSelectedEstate writes it and the preference together.
     */
    private String mSelectedEstate;

    public void putSelectedEstate(String estate) {
        mSelectedEstate = estate;
        AppPreferences.getInstance().putString(AppData.cSelectedEstate, estate);
    }

    /**
     * Falls back to the stored preference, default empty string, whenever the field is null or
     * empty. An empty stored estate therefore costs a preference read on every call.
     */
    public String getSelectedEstate() {
        if (StringHelper.isNullOrEmpty(mSelectedEstate)) {
            mSelectedEstate = AppPreferences.getInstance().getString(AppData.cSelectedEstate, "");
        }
        return mSelectedEstate;
    }

    /**
     * The two webview settings have different defaults. With nothing stored,
     * shouldShowUnsupportedWebView returns false and shouldShowWebViewPrompt returns true.
     */
    public void setshouldShowUnsupportedWebView(boolean shouldShow) {
        AppPreferences.getInstance().putBoolean(c_shouldShowUnsupportedWebView, shouldShow);
    }

    public boolean shouldShowUnsupportedWebView() {
        return AppPreferences.getInstance().getBoolean(c_shouldShowUnsupportedWebView, false);
    }

    public void setShouldShowWebViewPrompt(boolean shouldShow) {
        AppPreferences.getInstance().putBoolean(c_shouldShowWebViewPrompt, shouldShow);
    }

    public static final String c_shouldShowWebViewPrompt = "shouldShowWebViewPrompt";

    public boolean shouldShowWebViewPrompt() {
        return AppPreferences.getInstance().getBoolean(c_shouldShowWebViewPrompt, true);
    }

    /**
     * Logs the tab, then writes it to memory and to preferences.
     */
    public void setDefaultTab(String defaultTab) {
        Log.d("DefaultTab", "" + defaultTab);
        mDefaultTab = defaultTab;
        AppPreferences.getInstance().putString(cDefaultTab, mDefaultTab);
    }

    private String mDefaultTab;

    /**
     * Always re-reads the preference, default empty string, so a value stored by another instance
     * is seen. The field is overwritten on each call and never serves as a cache.
     */
    public String getDefaultTab() {
        mDefaultTab = AppPreferences.getInstance().getString(cDefaultTab, "");
        return mDefaultTab;
    }

    /**
     * parse only calls this when the configuration has the disclaimer key, so an older disclaimer
     * stays in place when the key is absent.
     */
    public void setMobileAppContractorsDisclaimer(String disclaimer) {
        AppPreferences.getInstance().putString(AppData.c_MobileAppContractorsDisclaimer, disclaimer);
    }

    public String getMobileAppContractorsDisclaimer() {
        return AppPreferences.getInstance().getString(AppData.c_MobileAppContractorsDisclaimer, "");
    }

    /**
     * The boolean overload stores whether automatic triggers have been registered; the no-argument
     * overload reads it back, default false.
     */
    public void hasRegisteredAutoTriggers(boolean value) {
        AppPreferences.getInstance().putBoolean("HasRegisteredAutoTriggers", value);
    }

    public boolean hasRegisteredAutoTriggers() {
        return AppPreferences.getInstance().getBoolean("HasRegisteredAutoTriggers", false);
    }

    /**
     * Uses the key held by the base class when there is one. Otherwise it takes the
     * ClientConfigKey string resource, stores it through setClientConfigKey so later calls find it
     * in the base class, and returns it. The result is never null: it is an empty string when both
     * sources are empty.
     */
    @Override
    public String getClientConfigKey() {
        String key = super.getClientConfigKey();
        if (TextUtils.isEmpty(key)) {
            String configKey = AccessControlApplication.getAppContext().getString(R.string.ClientConfigKey);

            if (!TextUtils.isEmpty(configKey)) {
                setClientConfigKey(configKey);
                return configKey;
            } else {
                return "";
            }
        }
        return key;
    }

    /**
     * getMobileAppRemoteUserManual re-reads the preference on every call with default null, so
     * callers must handle null. The field only mirrors the last read or write.
     */
    private String MobileAppRemoteUserManual;

    public String getMobileAppRemoteUserManual() {
        MobileAppRemoteUserManual = AppPreferences.getInstance().getString(c_MobileAppRemoteUserManual, null);
        return MobileAppRemoteUserManual;
    }

    public void setMobileAppRemoteUserManual(String mobileAppRemoteUserManual) {
        this.MobileAppRemoteUserManual = mobileAppRemoteUserManual;
        AppPreferences.getInstance().putString(c_MobileAppRemoteUserManual, this.MobileAppRemoteUserManual);
    }

    //region Access Tags
    private String AccessTags;

    /**
     * Access tags are kept in memory only. parse sets them when the configuration has a non-empty
     * value, and an empty value leaves the previous tags in place.
     */
    public void setAccessTags(String tag) {
        this.AccessTags = tag;
    }

    public String getAccessTags() {
        return AccessTags;
    }
    //endregion

    //region NFC
    private String NFCAccessPointEncryptionKey;

    /**
     * Overrides the base accessors to hold the NFC key in this object's field only, with no
     * preference write. parse sets it here and also through OpenItemData.getInstance().
     */
    @Override
    public void setNFCAccessPointEncryptionKey(String encryptionKey) {
        NFCAccessPointEncryptionKey = encryptionKey;
    }

    @Override
    public String getNFCAccessPointEncryptionKey() {
        return NFCAccessPointEncryptionKey;
    }
    //endregion

    private String _principalPanicNr;

    /**
     * Read from preferences on the first call and cached, default null. Once the value is
     * non-null, it is returned without another read.
     */
    public String getPrincipalPanicNr() {
        if (_principalPanicNr == null) {
            _principalPanicNr = AppPreferences.getInstance().getString("principalPanicNr", null);
        }
        return _principalPanicNr;
    }

    public void setPrincipalPanicNr(String principalPanicNr) {
        _principalPanicNr = principalPanicNr;
        AppPreferences.getInstance().putString("principalPanicNr", _principalPanicNr);
    }

    private String _userNotificationTags;

    /**
     * Comma-separated list of the user's notification tags, loaded once from preferences and then
     * cached in the field.
     */
    public String getUserNotificationTags() {
        if (_userNotificationTags == null) {
            _userNotificationTags = AppPreferences.getInstance().getString("userNotificationTags", null);
        }
        return _userNotificationTags;
    }

    /**
     * Splits on commas and the whitespace around them. Example: "alerts , news,gate" gives
     * [alerts, news, gate]. String.split drops trailing empty parts, so "a,b," gives [a, b].
     * Whitespace at the very start or end of the whole string is kept. Null or empty input returns
     * a new empty list, never null.
     */
    public ArrayList<String> getUserNotificationTagsArray() {
        String _userNotificationTags = getUserNotificationTags();
        if (_userNotificationTags != null && !_userNotificationTags.isEmpty()) {
            return new ArrayList<>(Arrays.asList(_userNotificationTags.split("\\s*,\\s*")));

        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Updates the cache and the preference together, so getUserNotificationTags sees the new value
     * without a reload.
     */
    public void setUserNotificationTags(String userNotificationTags) {
        _userNotificationTags = userNotificationTags;
        AppPreferences.getInstance().putString("userNotificationTags", _userNotificationTags);
    }

    /**
     * Joins the list with plain commas, the form getUserNotificationTagsArray splits again. An
     * empty list stores an empty string, which reads back as an empty list.
     */
    public void setUserNotificationTags(ArrayList<String> userNotificationTags) {
        setUserNotificationTags(TextUtils.join(",", userNotificationTags));
    }

    /**
     * Each call reads the stored count, adds one and writes it back; shouldShowAppRating uses the
     * result.
     */
    public void incAppUsageCounter() {
        int counter = getAppUsageCounter() + 1;
        AppPreferences.getInstance().putInt(APP_STATE_USAGE_COUNTER, counter);
    }

    private int getAppUsageCounter() {
        int counter = AppPreferences.getInstance().getInt(APP_STATE_USAGE_COUNTER, 0);
        return counter;
    }

    /**
     * Counts how many times the rating prompt has been counted. Each increment widens the interval
     * used by shouldShowAppRating.
     */
    public void incAppRatingDialogCounter() {
        int counter = getAppRatingDialogCounter() + 1;
        AppPreferences.getInstance().putInt(APP_STATE_RATING_DIALOG_COUNTER, counter);
    }

    private int getAppRatingDialogCounter() {
        int counter = AppPreferences.getInstance().getInt(APP_STATE_RATING_DIALOG_COUNTER, 0);
        return counter;
    }

    /**
     * Returns true only when rating is enabled in configuration, isGuard() is false and the user
     * has not rated. Then the usage count must be a multiple of an interval: APP_USAGES plus the
     * dialog count times APP_USAGE_BACKOFF_EXPONENT times APP_USAGES. Example: with dialog count 0
     * the interval is 10, so usages 10, 20 and 30 match; with count 1 it is 30, and with count 2
     * it is 50. A usage count of 0 is also a multiple and returns true.
     */
    public boolean shouldShowAppRating() {
        if (getMobileAppRating() && !isGuard() && !hasRated()) {
            int usages = APP_USAGES;
            int usageCounter = getAppUsageCounter();
            String debugMessage = "Usages: " + usageCounter + " Dialog Counter: " + getAppRatingDialogCounter();
            Log.d(TAG, debugMessage);
            usages += (getAppRatingDialogCounter() * APP_USAGE_BACKOFF_EXPONENT * APP_USAGES);

            boolean shouldShow = (usageCounter % usages == 0);
            return shouldShow;
        }
        return false;
    }

    /**
     * Once true is stored, shouldShowAppRating returns false until this is set back to false.
     */
    public void setHasRated(boolean hasRated) {
        AppPreferences.getInstance().putBoolean(APP_STATE_HAS_RATED, hasRated);
    }

    private boolean hasRated() {
        return AppPreferences.getInstance().getBoolean(APP_STATE_HAS_RATED, false);
    }

    /**
     * Writes the email to the cache and the preference together.
     */
    public void setRegistrationEmail(String email) {
        _registrationEmail = email;
        AppPreferences.getInstance().putString(AppData.cRegistrationEmail, email);
    }

    private String _registrationEmail;

    /**
     * Falls back to the stored value, default empty string, whenever the cached copy is null or
     * empty.
     */
    public String getRegistrationEmail() {
        if (StringHelper.isNullOrEmpty(_registrationEmail)) {
            _registrationEmail = AppPreferences.getInstance().getString(AppData.cRegistrationEmail, "");
        }
        return _registrationEmail;
    }

    private String _possibleNotificationTags;

    /**
     * Comma-separated list of all tags the user may choose from, cached after the first read.
     * parse stores it when the configuration has the PossibleNotificationTags field.
     */
    public String getPossibleNotificationTags() {
        if (_possibleNotificationTags == null) {
            _possibleNotificationTags = AppPreferences.getInstance().getString("possibleNotificationTags", null);
        }
        return _possibleNotificationTags;
    }

    /**
     * Uses the same splitting rule as getUserNotificationTagsArray: commas with surrounding
     * whitespace removed, and null or empty input gives an empty list.
     */
    public ArrayList<String> getPossibleNotificationTagsArray() {
        String _possibleNotificationTags = getPossibleNotificationTags();
        if (_possibleNotificationTags != null && !_possibleNotificationTags.isEmpty()) {
            return new ArrayList<>(Arrays.asList(_possibleNotificationTags.split("\\s*,\\s*")));

        } else {
            return new ArrayList<>();
        }
    }

    public void setPossibleNotificationTags(String possibleNotificationTags) {
        _possibleNotificationTags = possibleNotificationTags;
        AppPreferences.getInstance().putString("possibleNotificationTags", _possibleNotificationTags);
    }

    /**
     * Most flag accessors from here on follow one pattern. The getter re-reads AppPreferences on
     * every call with its own default and copies the result into a field, and the setter writes
     * both field and preference, so the field is never the source of truth. The passcode switch
     * defaults to false.
     */
    private boolean _isPasscodeEnabled;

    public boolean getPasscodeSwitch() {
        _isPasscodeEnabled = AppPreferences.getInstance().getBoolean("isPasscodeEnabled", false);
        return _isPasscodeEnabled;
    }

    public void setPasscodeSwitch(boolean isPasscodeEnabled) {
        _isPasscodeEnabled = isPasscodeEnabled;
        AppPreferences.getInstance().putBoolean("isPasscodeEnabled", _isPasscodeEnabled);
    }

    private static final String c_AutoTriggerEnabled = "isAutoTriggerEnabled";

    /**
     * Auto-trigger switch kept only in preferences, default false.
     */
    public boolean getAutoTriggerSwitch() {
        return AppPreferences.getInstance().getBoolean(c_AutoTriggerEnabled, false);
    }

    public void setAutoTriggerSwitch(boolean isAutoTriggerEnabled) {
        AppPreferences.getInstance().putBoolean(c_AutoTriggerEnabled, isAutoTriggerEnabled);
    }

    private boolean _isMobileAppScan;

    public boolean getMobileAppScan() {
        _isMobileAppScan = AppPreferences.getInstance().getBoolean("isMobileAppScan", false);
        return _isMobileAppScan;
    }

    public void setMobileAppScan(boolean isMobileAppScan) {
        _isMobileAppScan = isMobileAppScan;
        AppPreferences.getInstance().putBoolean("isMobileAppScan", _isMobileAppScan);
    }

    private boolean _isMobileAppInbox;

    public boolean getMobileAppInbox() {
        _isMobileAppInbox = AppPreferences.getInstance().getBoolean("isMobileAppInbox", false);
        return _isMobileAppInbox;
    }

    public void setMobileAppInbox(boolean isMobileAppInbox) {
        _isMobileAppInbox = isMobileAppInbox;
        AppPreferences.getInstance().putBoolean("isMobileAppInbox", _isMobileAppInbox);
    }

    private boolean _isMobileAppSupportTickets;

    public void setMobileAppSupportTickets(boolean hasSupportTickets) {
        _isMobileAppSupportTickets = hasSupportTickets;
        AppPreferences.getInstance().putBoolean("isMobileAppSupportTickets", _isMobileAppSupportTickets);
    }

    public boolean getMobileAppSupportTickets() {
        _isMobileAppSupportTickets = AppPreferences.getInstance().getBoolean("isMobileAppSupportTickets", false);
        return _isMobileAppSupportTickets;
    }

    private boolean _isMobileAppPreBook;

    public boolean getMobileAppPreBook() {
        _isMobileAppPreBook = AppPreferences.getInstance().getBoolean("isMobileAppPreBook", false);
        return _isMobileAppPreBook;
    }

    public void setMobileAppPreBook(boolean isMobileAppPreBook) {
        _isMobileAppPreBook = isMobileAppPreBook;
        AppPreferences.getInstance().putBoolean("isMobileAppPreBook", _isMobileAppPreBook);
    }

    /**
     * Defaults to true when nothing is stored; parse overwrites it from the
     * HasBiometricVisitorSchedules field.
     */
    public boolean hasBiometricVisitorSchedules() {
        return AppPreferences.getInstance().getBoolean(c_HasBiometricVisitorSchedules, true);
    }

    public void hasBiometricVisitorSchedules(boolean value) {
        AppPreferences.getInstance().putBoolean(c_HasBiometricVisitorSchedules, value);
    }

    private int _mobileAppRegularsMaxDurationDays;

    /**
     * Reads the stored maximum with default 365, and also replaces any stored value of zero or
     * less with 365. Example: stored 30 returns 30; stored 0 or -5 returns 365; nothing stored
     * returns 365.
     */
    public int getMobileAppRegularsMaxDurationDays() {
        _mobileAppRegularsMaxDurationDays = AppPreferences.getInstance().getInt("MobileAppRegularsMaxDurationDays", 365);
        if (_mobileAppRegularsMaxDurationDays <= 0) {
            _mobileAppRegularsMaxDurationDays = 365;
        }
        return _mobileAppRegularsMaxDurationDays;
    }

    /**
     * Stores the value as given, including zero or negative numbers; the getter applies the 365
     * fallback on read.
     */
    public void setMobileAppRegularsMaxDurationDays(int maxDuration) {
        _mobileAppRegularsMaxDurationDays = maxDuration;
        AppPreferences.getInstance().putInt("MobileAppRegularsMaxDurationDays", _mobileAppRegularsMaxDurationDays);
    }

    boolean _isMobileAppRegularsTimePart;

    public boolean getMobileAppRegularsTimePart() {
        _isMobileAppRegularsTimePart = AppPreferences.getInstance().getBoolean("MobileAppRegularsTimePart", false);
        return _isMobileAppRegularsTimePart;
    }

    public void setMobileAppRegularsTimePart(boolean value) {
        _isMobileAppRegularsTimePart = value;
        AppPreferences.getInstance().putBoolean("MobileAppRegularsTimePart", _isMobileAppRegularsTimePart);
    }

    boolean _isMobileAppRegularsApproval;

    public boolean getMobileAppRegularsApproval() {
        _isMobileAppRegularsApproval = AppPreferences.getInstance().getBoolean("MobileAppRegularsApproval", false);
        return _isMobileAppRegularsApproval;
    }

    public void setMobileAppRegularsApproval(boolean value) {
        _isMobileAppRegularsApproval = value;
        AppPreferences.getInstance().putBoolean("MobileAppRegularsApproval", _isMobileAppRegularsApproval);
    }

    private boolean _isMobileAppRegulars;

    /**
     * Defaults to true, unlike most module flags here, so it returns true until a stored value
     * exists.
     */
    public boolean getMobileAppRegulars() {
        _isMobileAppRegulars = AppPreferences.getInstance().getBoolean("isMobileAppRegulars", true);
        return _isMobileAppRegulars;
    }

    public void setMobileAppRegulars(boolean isMobileAppRegulars) {
        _isMobileAppRegulars = isMobileAppRegulars;
        AppPreferences.getInstance().putBoolean("isMobileAppRegulars", _isMobileAppRegulars);
    }

    private boolean _isMobileAppRegularsTabHidden;

    /**
     * Also defaults to true before any configuration has been stored.
     */
    public boolean getMobileAppRegularsTabHidden() {
        _isMobileAppRegularsTabHidden = AppPreferences.getInstance().getBoolean(AppData.c_MobileAppRegularsTabHidden, true);
        return _isMobileAppRegularsTabHidden;
    }

    public void setMobileAppRegularsTabHidden(boolean appRegularTabHidden) {
        _isMobileAppRegularsTabHidden = appRegularTabHidden;
        AppPreferences.getInstance().putBoolean(AppData.c_MobileAppRegularsTabHidden, _isMobileAppRegularsTabHidden);
    }

    public static final String c_MobileAppMobileAdvancedBookings = "MobileAppAdvancedBookings";

    private boolean _isMobileAppMobileAdvancedBookings;

    /**
     * Advanced bookings flag, default false. parse writes false when the field is absent.
     */
    public boolean getMobileAppMobileAdvancedBookings() {
        _isMobileAppMobileAdvancedBookings = AppPreferences.getInstance().getBoolean(AppData.c_MobileAppMobileAdvancedBookings, false);
        return _isMobileAppMobileAdvancedBookings;
    }

    public void setMobileAppMobileAdvancedBookings(boolean value) {
        _isMobileAppMobileAdvancedBookings = value;
        AppPreferences.getInstance().putBoolean(AppData.c_MobileAppMobileAdvancedBookings, _isMobileAppMobileAdvancedBookings);
    }

    private boolean _isMobileAppSOS;

    public boolean getMobileAppSOS() {
        _isMobileAppSOS = AppPreferences.getInstance().getBoolean("isMobileAppSOS", false);
        return _isMobileAppSOS;
    }

    public void setMobileAppSOS(boolean isMobileAppSOS) {
        _isMobileAppSOS = isMobileAppSOS;
        AppPreferences.getInstance().putBoolean("isMobileAppSOS", _isMobileAppSOS);
    }

    private boolean _isMobileAppRating;

    /**
     * shouldShowAppRating checks this first. The default is false, so shouldShowAppRating returns
     * false until configuration stores true.
     */
    public void setMobileAppRating(boolean isMobileAppRating) {
        _isMobileAppRating = isMobileAppRating;
        AppPreferences.getInstance().putBoolean("isMobileAppRating", _isMobileAppRating);
    }

    public boolean getMobileAppRating() {
        _isMobileAppRating = AppPreferences.getInstance().getBoolean("isMobileAppRating", false);
        return _isMobileAppRating;
    }

    /**
     * Stored under the same text as c_MobileAppSOSUserManual. parse calls this only when that
     * field is present, and the getter returns an empty string when nothing is stored.
     */
    public void setMobileAppSOSUserManual(String mobileAppSOSUserManual) {
        AppPreferences.getInstance().putString("MobileAppSOSUserManual", mobileAppSOSUserManual);
    }

    public String getMobileAppSOSUserManual() {
        return AppPreferences.getInstance().getString("MobileAppSOSUserManual", "");
    }

    /**
     * Fixed at false; no preference or configuration value is consulted.
     */
    public boolean getMobileAppSOSCallPermission() {
        return false;
    }

    /**
     * Fixed at true; no preference or configuration value is consulted.
     */
    public boolean hasBLERemotes() {
        return true;
    }

    private boolean _isMobileAppRemote;

    public boolean getMobileAppRemote() {
        _isMobileAppRemote = AppPreferences.getInstance().getBoolean("isMobileAppRemote", false);
        return _isMobileAppRemote;
    }

    public void setMobileAppRemote(boolean isMobileAppRemote) {
        _isMobileAppRemote = isMobileAppRemote;
        AppPreferences.getInstance().putBoolean("isMobileAppRemote", _isMobileAppRemote);
    }

    boolean _isMobileAppRemoteReadOnly;

    /**
     * Read-only remote flag, default false.
     */
    public boolean getMobileAppRemoteReadOnly() {
        _isMobileAppRemoteReadOnly = AppPreferences.getInstance().getBoolean(AppData.c_MobileAppRemoteReadOnly, false);
        return _isMobileAppRemoteReadOnly;
    }

    public void setMobileAppRemoteReadOnly(boolean readOnly) {
        _isMobileAppRemoteReadOnly = readOnly;
        AppPreferences.getInstance().putBoolean(AppData.c_MobileAppRemoteReadOnly, _isMobileAppRemoteReadOnly);
    }

    /**
     * Visitor type, booking date and invite channel are remembered between invites. They are
     * stored only through their setters; parse does not touch them.
     */
    public void setVisitorTypePreference(String preference) {
        AppPreferences.getInstance().putString(AppData.c_VisitorTypePreference, preference);
    }

    /**
     * Stores the date as the string form produced by DateHelper.getDatePreferenceAsString. The
     * getter parses it back with DateHelper.getDatePreference, passing an empty string when
     * nothing is stored.
     */
    public void setVisitorInviteBookingDatePreference(Date date) {
        Log.d("InviteVisitor", "Set Booking Date Preference: " + DateHelper.getDatePreferenceAsString(date));
        AppPreferences.getInstance().putString(AppData.c_VisitorBookingDatePreference, DateHelper.getDatePreferenceAsString(date));
    }

    public Date getVisitorInviteBookingDatePreference() {
        return DateHelper.getDatePreference(AppPreferences.getInstance().getString(AppData.c_VisitorBookingDatePreference, ""));
    }

    public String getVisitorTypePreference() {
        return AppPreferences.getInstance().getString(AppData.c_VisitorTypePreference, "");
    }

    public void setVisitorInviteViaPreference(String preference) {
        AppPreferences.getInstance().putString(AppData.c_InviteViaPreference, preference);
    }

    /**
     * Defaults to SMS when no channel has been remembered.
     */
    public String getVisitorInviteViaPreferecne() {
        return AppPreferences.getInstance().getString(AppData.c_InviteViaPreference, "SMS");
    }

    boolean _isMobileAppRemoteScanBarcode;

    public boolean getMobileAppRemoteScanBarcode() {
        _isMobileAppRemoteScanBarcode = AppPreferences.getInstance().getBoolean("MobileAppRemoteScanBarcode", false);
        return _isMobileAppRemoteScanBarcode;
    }

    public void setMobileAppRemoteScanBarcode(boolean MobileAppRemoteScanBarcode) {
        _isMobileAppRemoteScanBarcode = MobileAppRemoteScanBarcode;
        AppPreferences.getInstance().putBoolean("MobileAppRemoteScanBarcode", _isMobileAppRemoteScanBarcode);
    }

    boolean _isMobileAppGPSPromixity;

    public void setMobileAppRemoteGPSProxmity(boolean MobileAppRemotGPSPromixity) {
        _isMobileAppGPSPromixity = MobileAppRemotGPSPromixity;
        AppPreferences.getInstance().putBoolean(AppData.c_MobileAppRemoteGPSProxmity, _isMobileAppGPSPromixity);
    }

    /**
     * GPS proximity defaults to true when nothing is stored.
     */
    public boolean getMobileAppRemoteGPSProximity() {
        _isMobileAppGPSPromixity = AppPreferences.getInstance().getBoolean(AppData.c_MobileAppRemoteGPSProxmity, true);
        return _isMobileAppGPSPromixity;
    }

    String _isMobileAppWIFIProximity;

    public void setMobileAppRemoteWifiProximity(String MobileAppRemototeWifiProximity) {
        _isMobileAppWIFIProximity = MobileAppRemototeWifiProximity;
        AppPreferences.getInstance().putString(AppData.c_MobileAppRemoteWifiProximity, _isMobileAppWIFIProximity);
    }

    /**
     * Wi-Fi proximity is kept as a string under a key ending in SSIDS, default empty string. parse
     * writes whatever JSONHelper.getString returns for it.
     */
    public String getMobileAppRemoteWifiProximity() {
        _isMobileAppWIFIProximity = AppPreferences.getInstance().getString(AppData.c_MobileAppRemoteWifiProximity, "");
        return _isMobileAppWIFIProximity;
    }

    private boolean _isMobileAppSOSLongPress;

    /**
     * Long-press setting, default true before anything is stored. parse writes false when the
     * configuration omits the field.
     */
    public boolean getMobileAppSOSLongPress() {
        _isMobileAppSOS = AppPreferences.getInstance().getBoolean("isMobileAppSOSLongPress", true);
        return _isMobileAppSOS;
    }

    public void setMobileAppSOSLongPress(boolean isMobileAppSOSHoldDown) {
        _isMobileAppSOS = isMobileAppSOSHoldDown;
        AppPreferences.getInstance().putBoolean("isMobileAppSOSLongPress", _isMobileAppSOS);
    }

    private String _mobileAppInformationLinkTabName;

    /**
     * Recomputes the tab name while it is unset or still equal to the localized information
     * string, so a fallback name does not stop a link set later from supplying its own. The name
     * comes from the tabname query parameter of the stored link, which Uri decodes. With no link
     * or no parameter, the localized information string is used. MainActivity.getInstance() must
     * be non-null, and the link must parse as a hierarchical URI, because Uri.getQueryParameter
     * throws for opaque ones.
     */
    public String getMobileAppInformationLinkTabName() {
        if (StringHelper.isNullOrEmpty(_mobileAppInformationLinkTabName) || MainActivity.getInstance().getResources().getString(R.string.information).equalsIgnoreCase(_mobileAppInformationLinkTabName)) {
            if (!StringHelper.isNullOrEmpty(this.getMobileAppInformationLink())) {
                Uri uri = Uri.parse(this.getMobileAppInformationLink());
                _mobileAppInformationLinkTabName = uri.getQueryParameter("tabname");
            }

            if (StringHelper.isNullOrEmpty(_mobileAppInformationLinkTabName)) {
                _mobileAppInformationLinkTabName = MainActivity.getInstance().getResources().getString(R.string.information);
            }

            if (_mobileAppInformationLinkTabName == null) {
                _mobileAppInformationLinkTabName = "";
            }
        }
        return _mobileAppInformationLinkTabName;
    }

    private String _mobileAppInformationLink;

    /**
     * Loaded from preferences on the first call and cached, default null. parse only stores it
     * when the configuration value is neither null nor the text null.
     */
    public String getMobileAppInformationLink() {
        if (_mobileAppInformationLink == null) {
            _mobileAppInformationLink = AppPreferences.getInstance().getString("mobileAppInformationLink", null);
        }
        return _mobileAppInformationLink;
    }

    public void setMobileAppInformationLink(String mobileAppInformationLink) {
        _mobileAppInformationLink = mobileAppInformationLink;
        AppPreferences.getInstance().putString("mobileAppInformationLink", _mobileAppInformationLink);
    }

    private boolean _isMobileAppPedestrians;

    public boolean getMobileAppPedestrians() {
        _isMobileAppPedestrians = AppPreferences.getInstance().getBoolean(c_mobileAppPedestrains, true);
        return _isMobileAppPedestrians;
    }

    public void setMobileAppPedestrians(boolean MobileAppPedestrians) {
        _isMobileAppPedestrians = MobileAppPedestrians;
        AppPreferences.getInstance().putBoolean(c_mobileAppPedestrains, _isMobileAppPedestrians);
    }

    private String _mobileAppAdditionalInformationLinkTabName;

    /**
     * Unlike the information tab name, this name is computed once, while the field is null, and
     * then kept even if the additional link changes later. It takes the tabname query parameter of
     * the additional link and falls back to the localized additional_information_tab string.
     */
    public String getMobileAppAdditionalInformationLinkTabName() {
        if (_mobileAppAdditionalInformationLinkTabName == null) {
            if (!StringHelper.isNullOrEmpty(this.getMobileAppAdditionalInformationLink())) {
                Uri uri = Uri.parse(this.getMobileAppAdditionalInformationLink());

                _mobileAppAdditionalInformationLinkTabName = uri.getQueryParameter("tabname");
            }

            if (StringHelper.isNullOrEmpty(_mobileAppAdditionalInformationLinkTabName)) {
                _mobileAppAdditionalInformationLinkTabName = MainActivity.getInstance().getResources().getString(R.string.additional_information_tab);
            }

            if (_mobileAppAdditionalInformationLinkTabName == null) {
                _mobileAppAdditionalInformationLinkTabName = "";
            }
        }
        return _mobileAppAdditionalInformationLinkTabName;
    }

    private String _mobileAppAdditionalInformationLink;

    /**
     * Cached after the first read. parse writes whatever JSONHelper.getString returns for it,
     * without the null checks used for the main information link.
     */
    public String getMobileAppAdditionalInformationLink() {
        if (_mobileAppAdditionalInformationLink == null) {
            _mobileAppAdditionalInformationLink = AppPreferences.getInstance().getString("mobileAppAdditionalInformationLink", null);
        }
        return _mobileAppAdditionalInformationLink;
    }

    public void setMobileAppAdditionalInformationLink(String mobileAppAdditionalInformationLink) {
        _mobileAppAdditionalInformationLink = mobileAppAdditionalInformationLink;
        AppPreferences.getInstance().putString("mobileAppAdditionalInformationLink", _mobileAppAdditionalInformationLink);
    }

    private String _mobileAppGroupBookingsMinMax;

    /**
     * Holds min and max as one "min,max" string, default "0,0", cached once non-null.
     */
    public String getMobileAppGroupBookingsMinMax() {
        if (_mobileAppGroupBookingsMinMax == null)
            _mobileAppGroupBookingsMinMax = AppPreferences.getInstance().getString("mobileAppGroupBookingsMinMax", "0,0");
        return _mobileAppGroupBookingsMinMax;
    }

    public void setMobileAppGroupBookingsMinMax(String mobileBookingsMinMax) {
        _mobileAppGroupBookingsMinMax = mobileBookingsMinMax;
        AppPreferences.getInstance().putString("mobileAppGroupBookingsMinMax", _mobileAppGroupBookingsMinMax);
    }

    /**
     * Returns the part before the comma when the string splits into exactly two parts, otherwise
     * 0. Any parse failure is swallowed and also gives 0. Example: "2,10" gives 2. "5" (no comma)
     * and "1,2,3" (three parts) give 0. " 2,10" gives 0 because Integer.parseInt rejects the
     * space.
     */
    public int getMobileAppGroupBookingsMin() {
        int min = 0;
        if (getInstance().getMobileAppGroupBookingsMinMax().contains(",")) {
            try {
                String[] groups = getInstance().getMobileAppGroupBookingsMinMax().split(",");
                if (groups.length == 2) {
                    min = Integer.parseInt(groups[0]);
                }
            } catch (Exception ex) {

            }
        }
        return min;
    }

    /**
     * Mirror of getMobileAppGroupBookingsMin for the part after the comma. Example: "2,10" gives
     * 10, and "x,4" gives 4 even though the minimum fails to parse, because each side is parsed on
     * its own.
     */
    public int getMobileAppGroupBookingsMax() {
        int max = 0;
        if (getInstance().getMobileAppGroupBookingsMinMax().contains(",")) {
            try {
                String[] groups = getInstance().getMobileAppGroupBookingsMinMax().split(",");
                if (groups.length == 2) {
                    max = Integer.parseInt(groups[1]);
                }
            } catch (Exception ex) {

            }
        }

        return max;
    }

    private String _mobileAppGroupBookingsDisclaimer;

    /**
     * Cached after the first read with an empty-string default; parse rewrites it on every call.
     */
    public String getMobileAppGroupBookingsDisclaimer() {
        if (_mobileAppGroupBookingsDisclaimer == null)
            _mobileAppGroupBookingsDisclaimer = AppPreferences.getInstance().getString("mobileAppGroupBookingsDisclaimer", "");
        return _mobileAppGroupBookingsDisclaimer;
    }

    public void setMobileAppGroupBookingsDisclaimer(String disclaimer) {
        _mobileAppGroupBookingsDisclaimer = disclaimer;
        AppPreferences.getInstance().putString("mobileAppGroupBookingsDisclaimer", _mobileAppGroupBookingsDisclaimer);
    }

    private boolean _isMobileAppContractors;

    /**
     * The contractors, visitor pre-booking, invite-contact, invite-future and invite-number flags
     * all default to true when nothing is stored.
     */
    public boolean getMobileAppContractors() {
        _isMobileAppContractors = AppPreferences.getInstance().getBoolean(c_MobileAppContrators, true);
        return _isMobileAppContractors;
    }

    public void setMobileAppContractors(boolean MobileAppContractors) {
        _isMobileAppContractors = MobileAppContractors;
        AppPreferences.getInstance().putBoolean(c_MobileAppContrators, _isMobileAppContractors);
    }

    private boolean _isMobileAppVisitors;

    public boolean getMobileAppPreBookVisitors() {
        _isMobileAppVisitors = AppPreferences.getInstance().getBoolean(c_MobileAppPreBookVisitors, true);
        return _isMobileAppVisitors;
    }

    public void setMobileAppPreBookVisitors(boolean mobileAppVisitors) {
        _isMobileAppVisitors = mobileAppVisitors;
        AppPreferences.getInstance().putBoolean(c_MobileAppPreBookVisitors, _isMobileAppVisitors);
    }

    private boolean _isMobileAppRegularDetailSegue;

    /**
     * Defaults to false; parse writes false when the field is absent.
     */
    public boolean getMobileAppRegularDetailSegue() {
        _isMobileAppRegularDetailSegue = AppPreferences.getInstance().getBoolean(c_MobileAppRegularDetailSegue, false);
        return _isMobileAppRegularDetailSegue;
    }

    public void setMobileAppRegularDetailSegue(boolean value) {
        _isMobileAppRegularDetailSegue = value;
        AppPreferences.getInstance().putBoolean(c_MobileAppRegularDetailSegue, _isMobileAppRegularDetailSegue);
    }

    private boolean _isMobileAppInviteContact;

    public boolean getMobileAppInviteContact() {
        _isMobileAppInviteContact = AppPreferences.getInstance().getBoolean(c_MobileAppInviteContact, true);
        return _isMobileAppInviteContact;
    }

    public void setMobileAppInviteContact(boolean isMobileAppInviteContact) {
        _isMobileAppInviteContact = isMobileAppInviteContact;
        AppPreferences.getInstance().putBoolean(c_MobileAppInviteContact, _isMobileAppInviteContact);
    }

    private boolean _isMobileAppInviteFuture;

    public boolean getMobileAppInviteFuture() {
        _isMobileAppInviteFuture = AppPreferences.getInstance().getBoolean(c_MobileAppInviteFuture, true);
        return _isMobileAppInviteFuture;
    }

    public void setMobileAppInviteFuture(boolean isMobileAppInviteFuture) {
        _isMobileAppInviteFuture = isMobileAppInviteFuture;
        AppPreferences.getInstance().putBoolean(c_MobileAppInviteFuture, _isMobileAppInviteFuture);
    }

    public static final String c_MaintenanceMessage = "MaintenanceMessage";

    private String _MaintenanceMessage;

    /**
     * Re-read from preferences on every call, default empty string.
     */
    public String getMaintenanceMessage() {
        _MaintenanceMessage = AppPreferences.getInstance().getString(AppData.c_MaintenanceMessage, "");
        return _MaintenanceMessage;
    }

    public void setMaintenanceMessage(String value) {
        _MaintenanceMessage = value;
        AppPreferences.getInstance().putString(AppData.c_MaintenanceMessage, _MaintenanceMessage);
    }

    private boolean _isMobileAppInviteNumber;

    public boolean getMobileAppInviteNumber() {
        _isMobileAppInviteNumber = AppPreferences.getInstance().getBoolean(c_MobileAppInviteNumber, true);
        return _isMobileAppInviteNumber;
    }

    public void setMobileAppInviteNumber(boolean isMobileAppInviteNumber) {
        _isMobileAppInviteNumber = isMobileAppInviteNumber;
        AppPreferences.getInstance().putBoolean(c_MobileAppInviteNumber, _isMobileAppInviteNumber);
    }

    /**
     * Looks for the LinkedToCustomers array in the object last stored by
     * setContactByDeviceTokenResult, which parse fills with the whole configuration. A missing
     * key, a value that is not an array, or a missing stored object (any exception) all give a new
     * empty array, so callers never get null.
     */
    public JSONArray getLinkedToCustomers() {
        try {
            JSONObject jsonObject = getContactByDeviceTokenResult();

            if (jsonObject.has(AppData.c_LinkedToCustomers)) {
                JSONArray linkedToCustomers = jsonObject.getJSONArray(c_LinkedToCustomers);
                return linkedToCustomers;
            }
        } catch (Exception ex) {
            return new JSONArray();
        }

        return new JSONArray();
    }

    /**
     * True when at least one linked customer is present.
     */
    public boolean hasPossibleLinkedCustomers() {
        return getInstance().getLinkedToCustomers().length() != 0;
    }

    public static final String c_MobileAppCollectionsDeliveries = "MobileAppCollectionsDeliveries";

    private boolean _isMobileAppCollectionsDeliveries;

    /**
     * Overrides the base accessors to keep the collections and deliveries flag under this class's
     * preference key, default false.
     */
    @Override
    public boolean getMobileAppCollectionsDeliveries() {
        _isMobileAppCollectionsDeliveries = AppPreferences.getInstance().getBoolean(c_MobileAppCollectionsDeliveries, false);
        return _isMobileAppCollectionsDeliveries;
    }

    @Override
    public void setMobileAppCollectionsDeliveries(boolean mobileAppCollectionsDeliveries) {
        _isMobileAppCollectionsDeliveries = mobileAppCollectionsDeliveries;
        AppPreferences.getInstance().putBoolean(c_MobileAppCollectionsDeliveries, _isMobileAppCollectionsDeliveries);
    }

    public static final String c_MobileAppPasscodeMandatory = "MobileAppPasscodeMandatory";

    private boolean _isMobileAppPasscodeMandatory;

    /**
     * Overrides the base accessors for the mandatory-passcode flag, default false.
     */
    @Override
    public boolean getMobileAppPasscodeMandatory() {
        _isMobileAppPasscodeMandatory = AppPreferences.getInstance().getBoolean(c_MobileAppPasscodeMandatory, false);
        return _isMobileAppPasscodeMandatory;
    }

    @Override
    public void setMobileAppPasscodeMandatory(boolean mobileAppPasscodeMandatory) {
        _isMobileAppPasscodeMandatory = mobileAppPasscodeMandatory;
        AppPreferences.getInstance().putBoolean(c_MobileAppPasscodeMandatory, _isMobileAppPasscodeMandatory);
    }

    private String _mobileAppProspectiveVisitorName;

    /**
     * Loaded once from preferences with an empty-string default and then cached. The SOS medical
     * and roadside numbers below follow the same pattern.
     */
    public String getMobileAppProspectiveVisitorName() {
        if (_mobileAppProspectiveVisitorName == null) {
            _mobileAppProspectiveVisitorName = AppPreferences.getInstance().getString("MobileAppProspectiveVisitorName", "");
        }

        return _mobileAppProspectiveVisitorName;
    }

    public void setMobileAppProspectiveVisitorName(String _mobileAppProspectiveVisitorName) {
        this._mobileAppProspectiveVisitorName = _mobileAppProspectiveVisitorName;
        AppPreferences.getInstance().putString("MobileAppProspectiveVisitorName", this._mobileAppProspectiveVisitorName);
    }

    private String _mobileAppSOSMedicalNumber;

    public String getMobileAppSOSMedicalNumber() {
        if (_mobileAppSOSMedicalNumber == null) {
            _mobileAppSOSMedicalNumber = AppPreferences.getInstance().getString("MobileAppSOSMedicalNumber", "");
        }
        return _mobileAppSOSMedicalNumber;
    }

    public void setMobileAppSOSMedicalNumber(String _mobileAppSOSMedicalNumber) {
        this._mobileAppSOSMedicalNumber = _mobileAppSOSMedicalNumber;
        AppPreferences.getInstance().putString("MobileAppSOSMedicalNumber", _mobileAppSOSMedicalNumber);
    }

    private String _mobileAppSOSRoadsideNumber;

    public String getMobileAppSOSRoadsideNumber() {
        if (_mobileAppSOSRoadsideNumber == null) {
            _mobileAppSOSRoadsideNumber = AppPreferences.getInstance().getString("MobileAppSOSRoadsideNumber", "");
        }
        return _mobileAppSOSRoadsideNumber;
    }

    public void setMobileAppSOSRoadsideNumber(String _mobileAppSOSRoadsideNumber) {
        this._mobileAppSOSRoadsideNumber = _mobileAppSOSRoadsideNumber;
        AppPreferences.getInstance().putString("MobileAppSOSRoadsideNumber", _mobileAppSOSRoadsideNumber);
    }


    /**
     * Decides only from the ClientConfigKey string resource: an empty resource means a generic
     * build. Unlike getClientConfigKey, a key stored later through setClientConfigKey does not
     * change the answer.
     */
    public boolean getIsGenericApp() {
        String key = AccessControlApplication.getAppContext().getString(R.string.ClientConfigKey);
        return StringHelper.isNullOrEmpty(key);
    }

    private String _whatsAppNumber;

    /**
     * Writes the number to the field and the preference.
     */
    public void setWhatsAppNumber(String whatsAppNumber) {
        if (StringHelper.isNullOrEmpty(_whatsAppNumber)) {
            _whatsAppNumber = null;
        }

        _whatsAppNumber = whatsAppNumber;
        AppPreferences.getInstance().putString("whatsAppNumber", _whatsAppNumber);
    }

    /**
     * Reloads from preferences whenever the cached number is null or empty; default null.
     */
    public String getWhatsAppNumber() {
        if (StringHelper.isNullOrEmpty(_whatsAppNumber)) {
            _whatsAppNumber = AppPreferences.getInstance().getString("whatsAppNumber", null);
        }
        return _whatsAppNumber;
    }

    private String _bannerImageURL;

    /**
     * Banner image and target URLs are loaded from preferences on the first call and cached; both
     * default to null.
     */
    public String getBannerImageURL() {
        if (_bannerImageURL == null) {
            _bannerImageURL = AppPreferences.getInstance().getString("bannerImageURL", null);
        }
        return _bannerImageURL;
    }

    public void setBannerImageURL(String bannerImageURL) {
        _bannerImageURL = bannerImageURL;
        AppPreferences.getInstance().putString("bannerImageURL", _bannerImageURL);
    }

    private String _bannerTargetURL;

    public String getBannerTargetURL() {
        if (_bannerTargetURL == null) {
            _bannerTargetURL = AppPreferences.getInstance().getString("bannerTargetURL", null);
        }
        return _bannerTargetURL;
    }

    public void setBannerTargetURL(String bannerTargetURL) {
        _bannerTargetURL = bannerTargetURL;
        AppPreferences.getInstance().putString("bannerTargetURL", _bannerTargetURL);
    }

    /**
     * Checks in order. No banner URL gives false. A supervisor gets true even when also a guard.
     * Otherwise a guard gets false and everyone else true. Example: a supervisor who is also a
     * guard, with a URL set, gets true; a guard who is not a supervisor gets false.
     */
    public boolean shouldShowBannerImage() {
        if (StringHelper.isNullOrEmpty(getBannerImageURL())) {
            return false;
        }

        if (getIsSupervisor()) {
            return true;
        }

        if (getInstance().isGuard()) {
            return false;
        }

        return true;
    }

    private boolean _isSOS;

    /**
     * A true value, once read or set, stays in the field and is returned without reading
     * preferences. A false field triggers a fresh read on each call. So a true stored by another
     * instance is picked up, while a later false only shows after setIsSOS(false) runs on this
     * object.
     */
    public boolean getIsSOS() {
        if (!_isSOS) {
            _isSOS = AppPreferences.getInstance().getBoolean("isSOS", false);
        }
        return _isSOS;
    }

    public void setIsSOS(boolean isSOS) {
        _isSOS = isSOS;
        AppPreferences.getInstance().putBoolean("isSOS", _isSOS);
    }

    private String _SOSAdvancedFeatureMessage;

    /**
     * Cached after the first read; default null.
     */
    public String getSOSAdvancedFeatureMessage() {
        if (_SOSAdvancedFeatureMessage == null) {
            _SOSAdvancedFeatureMessage = AppPreferences.getInstance().getString("SOSAdvancedFeatureMessage", null);
        }
        return _SOSAdvancedFeatureMessage;
    }

    public void setSOSAdvancedFeatureMessage(String SOSAdvancedFeatureMessage) {
        _SOSAdvancedFeatureMessage = SOSAdvancedFeatureMessage;
        AppPreferences.getInstance().putString("SOSAdvancedFeatureMessage", _SOSAdvancedFeatureMessage);
    }

    private String _mobileAppAndroidUserManual;

    /**
     * Cached after the first read; default null.
     */
    public String getMobileAppAndroidUserManual() {
        if (_mobileAppAndroidUserManual == null) {
            _mobileAppAndroidUserManual = AppPreferences.getInstance().getString("mobileAppAndroidUserManual", null);
        }
        return _mobileAppAndroidUserManual;
    }

    public void setMobileAppAndroidUserManual(String mobileAppAndroidUserManual) {
        _mobileAppAndroidUserManual = mobileAppAndroidUserManual;
        AppPreferences.getInstance().putString("mobileAppAndroidUserManual", _mobileAppAndroidUserManual);
    }

    public long _verificationOTPSentSeconds;

    /**
     * Epoch time in seconds at which the verification OTP was sent. With nothing stored the
     * default is the current time, so a caller that subtracts it from now gets zero rather than a
     * huge elapsed time.
     */
    public long getVerificationOTPSentSeconds() {
        _verificationOTPSentSeconds = AppPreferences.getInstance().getLong("verificationOTPSentSeconds", System.currentTimeMillis() / 1000);
        return _verificationOTPSentSeconds;
    }

    public void setVerificationOTPSentSeconds(long verificationOTPSentSeconds) {
        _verificationOTPSentSeconds = verificationOTPSentSeconds;
        AppPreferences.getInstance().putLong("verificationOTPSentSeconds", _verificationOTPSentSeconds);
    }

    private boolean _isRegistrationOTPSent;

    /**
     * Caches the same way as getIsSOS: true sticks in the field and false re-reads, here through
     * AppPreferences.getBooleanSafely.
     */
    public boolean getIsRegistrationOTPSent() {
        if (!_isRegistrationOTPSent) {
            _isRegistrationOTPSent = AppPreferences.getBooleanSafely("isRegistrationOTPSent", false);
        }
        return _isRegistrationOTPSent;
    }

    public void setIsRegistrationOTPSent(boolean isRegistrationOTPSent) {
        _isRegistrationOTPSent = isRegistrationOTPSent;
        AppPreferences.getInstance().putBoolean("isRegistrationOTPSent", _isRegistrationOTPSent);
    }

    public static final String c_LastRemoteAutoTrigger = "MobileAppLastRemoteAutoTrigger";

    /**
     * Restart-pending flags are read straight from preferences with no cache, default false.
     */
    public boolean getIsGuardRestartPending() {
        return AppPreferences.getInstance().getBoolean("isGuardRestartPending", false);
    }

    public void setIsGuardRestartPending(boolean isGuardRestartPending) {
        AppPreferences.getInstance().putBoolean("isGuardRestartPending", isGuardRestartPending);
    }

    public boolean getIsResidentRestartPending() {
        return AppPreferences.getInstance().getBoolean("isResidentRestartPending", false);
    }

    public void setIsResidentRestartPending(boolean isResidentRestartPending) {
        AppPreferences.getInstance().putBoolean("isResidentRestartPending", isResidentRestartPending);
    }

    private String _phoneNumberForVerification;

    /**
     * Cached after the first read, default empty string.
     */
    public String getPhoneNumberForVerification() {
        if (_phoneNumberForVerification == null) {
            _phoneNumberForVerification = AppPreferences.getInstance().getString("phoneNumberForVerification", "");
        }
        return _phoneNumberForVerification;
    }

    public void setPhoneNumberForVerification(String _phoneNumberForVerification) {
        this._phoneNumberForVerification = _phoneNumberForVerification;
        AppPreferences.getInstance().putString("phoneNumberForVerification", this._phoneNumberForVerification);
    }

    /**
     * Field names that parse reads from the configuration object. CONFIG_SETTINGS_LOCATION and
     * CONFIG_LOCATION share the text Location. Some of these names (location, minimum versions,
     * maintain vehicles, remote-scan passcode) are also the AppPreferences keys their values are
     * stored under.
     */
    public static final String CONFIG_OPEN_ITEM_SERVICE_BASE_URL = "OpenItemServiceBaseUrl";
    public static final String CONFIG_CONTACT_NAME = "ContactName";
    public static final String CONFIG_CUSTOMER_ADDRESS = "CustomerAddress";
    public static final String CONFIG_SETTINGS_LOCATION = "Location";
    public static final String CONFIG_LOCATION = "Location";
    public static final String CONFIG_PRINCIPAL_TEL_NO = "PrincipalTelNo";
    public static final String CONFIG_PRINCIPAL_ID = "PrincipalID";
    public static final String CONFIG_BOOKINGS_GROUP_BOOKINGS = "MobileAppGroupBookingsMinMax";
    public static final String CONFIG_BOOKINGS_DISCLAIMER = "MobileAppGroupBookingsDisclaimer";
    public static final String CONFIG_VOICE_CLEARANCE_DURATION = "MobileAppVoiceClearanceMaxDurationSeconds";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_DOMAIN = "SIPDomain";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_PASSWORD = "SIPPassword";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_USERNAME = "SIPUserName";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_USER_AGENT = "SIPAgentHeader";
    public static final String CONFIG_ACTIVE_PINS_HEARTBEAT = "MobileAppActivePINsHeartbeatInSeconds";
    public static final String CONFIG_HAS_PRINCIPAL_REGISTRAR = "hasPrinicpalRegister";
    public static final String CONFIG_LOGOUT_OTP = "MobileAppRequireOTPonLogout";
    public static final String CONFIG_MINIMUM_APP_HUAWEI_VERSION = "MobileAppHuaweiMinimumVersion";
    public static final String CONFIG_MINIMUM_APP_VERSION = "MobileAppAndroidMinimumVersion";
    public static final String CONFIG_MODULE_ADDITIONAL_INFORMATION = "MobileAppAdditionalInformationLink";
    public static final String CONFIG_MODULE_ADHOC = "MobileAppAdhoc";
    public static final String CONFIG_MODULE_INBOX = "MobileAppInbox";
    public static final String CONFIG_MODULE_INFORMATION = "MobileAppInformationLink";
    public static final String CONFIG_MODULE_NFC = "MobileAppNfcKey";
    public static final String CONFIG_MODULE_PANIC = "IsSOS";
    public static final String CONFIG_MODULE_PRE_BOOK = "MobileAppPreBook";
    public static final String CONFIG_MODULE_REGULARS = "MobileAppRegulars";
    public static final String CONFIG_MODULE_REMOTE = "MobileAppRemote";
    public static final String CONFIG_MODULE_SCAN = "MobileAppScan";
    public static final String CONFIG_MODULE_SOS = "MobileAppSOS";
    public static final String CONFIG_MODULE_SUPPORT = "MobileAppSupportTickets";
    public static final String CONFIG_MODULE_WORKLIST = "MobileAppWorkList";
    public static final String CONFIG_NFC_ACCESS_TAGS = "AccessTags";
    public static final String CONFIG_PADDING_TOP = "MobileAppScreenPaddingTop";
    public static final String CONFIG_SCANNER_API_KEY = "PDF417APIKey";
    public static final String CONFIG_SETTINGS_BANNER_URL = "MobileAppPromotionalBannerImage";
    public static final String CONFIG_SETTINGS_EMAIL_PREFERENCE = "EmailPreferences";
    public static final String CONFIG_SETTINGS_MAINTAIN_VEHICLES = "MobileAppMaintainVehicles";
    public static final String CONFIG_SETTINGS_MASK_IDENTITY = "MaskPersonIdentifierAfterDigits";
    public static final String CONFIG_SETTINGS_NOTIFICATION_CATEGORIES = "PossibleNotificationTags";
    public static final String CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN = "MobileAppRemotePasscodeMandatory";
    public static final String CONFIG_SETTINGS_PREFERED_EMAIL = "EmailAddress";
    public static final String CONFIG_SETTINGS_RATE_APP = "MobileAppShowRateApp";
    public static final String CONFIG_SETTINGS_USER_NOTIFICATION_CATEGORIES = "Tags";
    public static final String CONFIG_SOS_LONG_PRESS = "MobileAppSOSLongPress";
    public static final String CONFIG_SUPERVISOR = "IsSupervisor";
    public static final String CONFIG_SUPPORT_DESC = "MobileAppSupportDesc";
    public static final String CONFIG_SUPPORT_NUMBER = "MobileAppSupportNumber";

    public static final String cPermanentPersonIdentifier = "permanent-personidentifier";

    public static final String cPermanentContractorPersonIdentifier = "permanent-contractors-personidentifier";

    public static final String cPermanentShortTermRental = "permanent-ShortTermRental";

    /**
     * The number-of-people and minors limits default to 0. parse only writes them when the
     * configuration has the matching field, so earlier values survive a configuration without
     * them.
     */
    public int getMobileAppAdvancedBookingsNumberOfPeople() {
        return AppPreferences.getInstance().getInt(AppData.c_MobileAppAdvancedBookingsNumberOfPeople, 0);
    }

    public int getMobileAppAdvancedBookingsNumberOfMinors() {
        return AppPreferences.getInstance().getInt(AppData.c_MobileAppAdvancedBookingsNumberOfMinors, 0);
    }

    public void setMobileAppAdvancedBookingsNumberOfPeople(int number) {
        AppPreferences.getInstance().putInt(AppData.c_MobileAppAdvancedBookingsNumberOfPeople, number);
    }

    public void setMobileAppAdvancedBookingsNumberOfMinors(int number) {
        AppPreferences.getInstance().putInt(AppData.c_MobileAppAdvancedBookingsNumberOfMinors, number);
    }

    /**
     * Receives the Message text returned for a group booking; it is only called when that text is
     * present.
     */
    public interface GroupJsonListener {
        void onReceivedCreateGroupMessageFromServer(String messagePrinterResult);
    }

    /**
     * Receives the URL-decoded phone number and the Message text returned for a PIN request; it is
     * only called when that text is present.
     */
    public interface PINMessageListener {
        void onReceivedPINMessageFromServer(String phoneNumber, String messagePrinterResult);
    }

    /**
     * Full form of the PIN request, which the shorter overloads call. It normalises the number,
     * formats the dates, shows a progress dialog on the activity and posts form fields to
     * Cases/CreatePIN. The reply goes to the listener, or an error dialog is shown instead.
     */
    public void getPINMessageFromServer(final FragmentActivity activity, final String phoneNumber, String comments, Date startDate, Date endDate, int people, int minors, boolean isPermanent, final PINMessageListener listener) {
        final String finalPhoneNumber = StringHelper.fixMobileNumber(phoneNumber);

        // Dates are sent as yyyy-MM-dd text; a null date is sent as an empty string.
        String _startDate = "";
        if (startDate != null) {
            _startDate = DateFormat.format("yyyy-MM-dd", startDate).toString();
        }
        Log.d("BookPin", "StartDate: " + _startDate);
        String _endDate = "";
        if (endDate != null) {
            _endDate = DateFormat.format("yyyy-MM-dd", endDate).toString();
        }
        Log.d("BookPin", "EndDate: " + _endDate);

        try {
            // The dialog is shown before the request starts and is dismissed in the callback, but
            // only while it is still showing.
            final com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog dialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(activity);
            dialog.setTitle("Requesting Pin");
            dialog.setMessage("Loading...");
            dialog.show();

            // The booking type comes from selectedQuickBooking, so that field must be set before
            // this call. It becomes the symptom, for example pre-book-Contractors.
            String bookingType = getBookingType();
            String url = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");
            Log.i(TAG, "getPINMessageFromServer: " + url);

            Map<String, String> params = new HashMap<String, String>();
            params.put("membershipNumber", getMemberNumber());
            params.put("cellphone", finalPhoneNumber);
            params.put("symptom", "pre-book-" + bookingType);
            params.put("comments", comments);
            params.put("abid", "");
            // The permanent flag and the counts are sent as text: true or false, and decimal
            // numbers such as 2 and 0.
            params.put("permanent", isPermanent + "");
            params.put("Date", _startDate);
            params.put("EndDate", _endDate);
            params.put("TotalAdults", people + "");
            params.put("TotalMinors", minors + "");
            // CustomerID is only sent when the instance has a non-empty customer id.
            if (!StringHelper.isNullOrEmpty(getInstance().getCustomerIDOnly())) {
                params.put("CustomerID", getInstance().getCustomerIDOnly());
            }


            // The callback runs when the form post completes. Everything inside it is wrapped, so
            // any exception ends in the same booking error dialog.
            HttpClientHelper.volleyPOSTFormData(url, params, result -> {
                Log.d("Server", "On Pin Result");
                try {
                    if (dialog.isShowing()) {
                        Log.d("Server", "Dismiss Dialog");
                        dialog.dismiss();
                    }

                    // The number is URL-decoded before it goes to the listener, so percent-escapes
                    // in it arrive as plain characters.
                    String decodedPhoneNumber = URLDecoder.decode(finalPhoneNumber, "UTF-8");
                    String message = JSONHelper.getString(result.JSONObjectResult, "Message");

                    // A missing message, an empty one, or the literal text null all count as
                    // failure. With a valid message but no listener, nothing further happens.
                    if (message == null || message.equals("null") || message.isEmpty())
                        DialogHelper.showAlertDialog(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.booking_process_error));
                    else
                        if (listener != null)
                            listener.onReceivedPINMessageFromServer(decodedPhoneNumber, message);
                } catch (Exception ex) {
                    DialogHelper.showAlertDialog(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.booking_process_error));
                }
            });
        } catch (Exception ex) {
            // Covers failures while building the dialog or the request, before anything is sent.
            DialogHelper.showAlertDialog(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.booking_process_error));
        }
    }

    /**
     * Single-date overload: no end date, not permanent, zero people and zero minors.
     */
    public void getPINMessageFromServer(FragmentActivity activity, String phoneNumber, String comments, Date date, PINMessageListener listener) {
        getPINMessageFromServer(activity, phoneNumber, comments, date, null, listener);
    }

    /**
     * Date-range overload: not permanent, zero people and zero minors.
     */
    public void getPINMessageFromServer(FragmentActivity activity, String phoneNumber, String comments, Date startDate, Date endDate, PINMessageListener listener) {
        getPINMessageFromServer(activity, phoneNumber, comments, startDate, endDate, false, listener);
    }


    /**
     * multipleEntry is passed through as the permanent flag, with zero people and zero minors.
     */
    public void getPINMessageFromServer(FragmentActivity activity, String phoneNumber, String comments, Date startDate, Date endDate, boolean multipleEntry, PINMessageListener listener) {
        getPINMessageFromServer(activity, phoneNumber, comments, startDate, endDate, 0, 0, multipleEntry, listener);
    }

    // region Group Advanced Booking

    private ProgressDialog dialog;

    /**
     * Posts the visitors array to Cases/createGroupJSON for the date in selectedCaseDate, or for
     * today when that is null. The symptom is always pre-book-Visitors, whichever booking button
     * is selected. The progress dialog is kept in a field so the callback can dismiss it. The
     * reply's Message text goes to the listener. A missing, empty or null message, or any
     * exception, shows the booking error dialog instead.
     */
    public void createGroupJSONFromServer(final FragmentActivity activity, JSONArray visitors, final GroupJsonListener createGroupListener) {

        try {
            String _startDate = "";
            Date selectedDate = getInstance().selectedCaseDate;
            if (selectedDate == null) {
                selectedDate = new Date();
            }
            // The date is sent in the date-only ISO form produced by DateHelper.
            _startDate = DateHelper.getISODateOnlyFormatted(selectedDate);

            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getResources().getString(R.string.loading));
            dialog.show();

            Uri.Builder builder = new Uri.Builder();
            // Uri.Builder adds and encodes the path and query. APIHelper.appendDefaultParameters
            // then adds its own parameters and returns the final URL text.
            builder = Uri.parse(this.getBaseUrl()).buildUpon();
            builder.appendPath("Cases").appendPath("createGroupJSON");
            builder.appendQueryParameter("symptom", "pre-book-" + cVisitors);
            builder.appendQueryParameter("Date", _startDate);
            String url = APIHelper.appendDefaultParameters(builder);

            Map<String, Object> params = new HashMap<String, Object>();
            // The request body carries the visitors array under the key visitors.
            params.put("visitors", visitors);

            Log.i(TAG, "createGroupJSON: " + url);
            HttpClientHelper.POST(url, params, new HttpRequestAsyncTask.HttpResponseDelegate() {

                @Override
                public void onPostExecute(HttpResponseResult result) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        String message = JSONHelper.getString(result.JSONObjectResult, "Message");

                        if (message == null || message.equals("null") || message.isEmpty())
                            DialogHelper.showAlertDialog(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.booking_process_error));
                        else
                            if (createGroupListener != null)
                                createGroupListener.onReceivedCreateGroupMessageFromServer(message);
                    } catch (Exception ex) {
                        DialogHelper.showAlertDialog(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.booking_process_error));
                    }
                }
            });
        } catch (Exception ex) {
            DialogHelper.showAlertDialog(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.booking_process_error));
        }
    }

    // endregion

    // region Send Notifications

    public String sendCase(final int messageType, final FragmentActivity activity) {
        // Builds a GET for Cases/CreateJSON from the current selection and forwards the reply as a
        // WhatsApp or text message. Spaces and parentheses are stripped from the stored number:
        // for example, (012) 345 6789 becomes 0123456789. The return value is always an empty
        // string; outcomes are handled in the callback.
        final String _phoneNumber = selectedPhoneNumber.replace(" ", "");
        final String phoneNumber = _phoneNumber.replace("(", "").replace(")", "");
        String _memberName = "";
        try {
            // The person's name is URL-encoded and sent as comments. If encoding fails, the name
            // is dropped and an empty comment is sent.
            _memberName = getInstance().selectedPersonName;
            _memberName = URLEncoder.encode(_memberName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ExceptionHelper.handleException(activity, e);
            _memberName = "";
        }
        String bookingType = getBookingType();
        final String comments = _memberName;
        // A fresh random UUID in the random parameter gives each request URL a distinct value.
        final String session = UUID.randomUUID().toString();
        // getBaseUrl must end with a slash, because Cases/CreateJSON is appended directly. The
        // phone number and member number go into the query without further encoding.
        String url = MessageFormat.format("{0}Cases/CreateJSON?membershipNumber={1}&cellphone={2}&symptom=pre-book-{3}&comments={4}&abid={5}&random={6}", getBaseUrl(), getMemberNumber(), phoneNumber, bookingType, comments, "", session);
        Log.i(TAG + ".sendCase", url);

        HttpClientHelper.GET(url, new HttpRequestAsyncTask.HttpResponseDelegate() {
            @Override
            public void onPostExecute(HttpResponseResult result) {
                // Only a non-empty reply that starts with a double quote, i.e. a JSON string,
                // counts as success. The message type picks the channel: the WhatsApp action-sheet
                // string sends through WhatsApp, the text-message one through SMS, and any other
                // value does nothing.
                if (StringHelper.isNullOrEmpty(result.StringResult) || !result.StringResult.startsWith("\"")) {
                    DialogHelper.showAlertDialog(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.booking_process_error));
                } else {
                    if (messageType == R.string.btnMessageTypeActionSheetWhatsAppText) {
                        sendWhatsApp(result.StringResult, phoneNumber, activity);
                    } else if (messageType == R.string.btnMessageTypeActionSheetTextMessageText) {
                        sendTextMessage(result.StringResult, phoneNumber, activity);
                    }
                }
            }
        });

        return "";
    }

    /**
     * Expects sender in the form first-second and splits it on hyphens. The second part goes into
     * the AZTEC/Index URL and the message; the first part goes into the message too. Fewer than
     * two parts throws IndexOutOfBoundsException. Example: "ABC-1234" gives the base URL plus
     * AZTEC/Index/1234. The seven values fill temp_pin_message in this order: second part, member
     * name, customer id, first part, instruction, URL, map link.
     */
    public String getPINMessage(String sender) {
        List<String> items = Arrays.asList(sender.split("-"));

        String url = MessageFormat.format("{0}AZTEC/Index/{1}", getBaseUrl(), items.get(1));
        // A contractor booking gets the at_contractors_gate instruction; every other selection
        // gets to_security.
        String instruction = selectedQuickBooking == R.id.btnBookingsContractors ? OpenItemSDK.context.get().getResources().getString(R.string.at_contractors_gate) : OpenItemSDK.context.get().getResources().getString(R.string.to_security);
        // The map link is left empty when the member location is null, empty or the text null.
        // Otherwise it is the location appended to a maps place URL.
        String mapUrl = (getMemberLocation() == null || getMemberLocation().isEmpty() || getMemberLocation().equals("null")) ? "" : MessageFormat.format("Open Map : {0}{1}", "https://www.google.co.za/maps/place/", getMemberLocation());
        return MessageFormat.format(OpenItemSDK.context.get().getResources().getString(R.string.temp_pin_message), items.get(1), getMemberName(), getCustomerID(), items.get(0), instruction, url, mapUrl);
    }

    /**
     * Removes all double quotes, so the quoted JSON string returned by sendCase becomes plain
     * text. When WhatsApp is installed, it opens an api.whatsapp.com send link with the
     * country-coded number and the text, both encoded as query parameters by Uri.Builder, and pins
     * the intent to that package.
     */
    public void sendWhatsApp(String message, String phoneNumber, final Context context) {

        final String finalMessage = message.replace("\"", "");
        try {
            if (AccessControlApplication.isAppInstalled("com.whatsapp")) {
                String phoneNumberWithCountryCode = StringHelper.fixMobileNumberCountryCode(phoneNumber);

                Uri uri = Uri.parse("https://api.whatsapp.com/send").buildUpon().appendQueryParameter("phone", phoneNumberWithCountryCode).appendQueryParameter("text", finalMessage).build();
                try {
                    // getPackageInfo throws NameNotFoundException if the package is missing, which
                    // leads to the not-installed dialog instead of starting the intent.
                    context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    intent.setPackage("com.whatsapp");
                    context.startActivity(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    DialogHelper.showAlertDialog(context, context.getResources().getString(R.string.error), context.getResources().getString(R.string.whatsapp_not_installed));
                    e.printStackTrace();
                }
            } else {
                DialogHelper.showAlertDialog(context, context.getResources().getString(R.string.error), context.getResources().getString(R.string.whatsapp_not_installed));
            }
        } catch (Exception ex) {
            // Any other failure is reported through ExceptionHelper. A plain text share to the
            // same package is then tried from the application context, and a failure there is only
            // reported.
            ExceptionHelper.handleException(context, ex);
            try {
                Intent emailIntent = new Intent();
                emailIntent.setAction(Intent.ACTION_SEND);
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.putExtra(Intent.EXTRA_TEXT, finalMessage);
                emailIntent.setType("text/plain");
                emailIntent.setPackage("com.whatsapp");
                AccessControlApplication.getAppContext().startActivity(emailIntent);
            } catch (Exception e) {
                ExceptionHelper.handleException(context, e);
            }
        }

    }


    /**
     * Opens a compose screen for the number with the message filled in. Double quotes are removed
     * first, and StringHelper adds a leading plus to the number when needed. The text is put under
     * both EXTRA_TEXT and sms_body. The activity is started from the application context, which is
     * why FLAG_ACTIVITY_NEW_TASK is set.
     */
    public void sendTextMessage(String message, String phoneNumber, Context context) {

        final String finalMessage = message.replace("\"", "");

        try {
            String pn = StringHelper.prefixPhoneNumberWithPlusIfNeeded(phoneNumber);
            Uri uri = Uri.parse("sms:" + pn);

            final Intent messageIntent = new Intent(Intent.ACTION_VIEW);
            messageIntent.setData(uri);
            messageIntent.putExtra(Intent.EXTRA_TEXT, finalMessage);
            messageIntent.putExtra("sms_body", finalMessage);
            messageIntent.putExtra("address", pn);
            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // On KitKat and later the action becomes SENDTO, aimed at the default SMS app when one
            // is set; otherwise the system chooses a handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                messageIntent.setAction(Intent.ACTION_SENDTO);
                // Need to choose a SMS app.
                final String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
                if (defaultSmsPackageName != null) {
                    messageIntent.setPackage(defaultSmsPackageName);
                }
            } else {
                messageIntent.setAction(Intent.ACTION_VIEW);
                messageIntent.setType("vnd.android-dir/mms-sms");
            }

            AccessControlApplication.getAppContext().startActivity(messageIntent);

        } catch (ActivityNotFoundException anfe) {
            // When no app can handle the intent, a dedicated dialog is shown; other failures go to
            // ExceptionHelper.
            DialogHelper.showAlertDialog(context, context.getResources().getString(R.string.sms_app_not_found), context.getResources().getString(R.string.sms_app_not_found_message));
        } catch (Exception ex) {
            ExceptionHelper.handleException(context, ex);
        }
    }

    /**
     * Posts the reason to Cases/Delete followed by the case number, placed into the path as given.
     * No dialog is shown, and the raw result goes to the caller's delegate.
     */
    public void deleteCase(String caseNumber, String reason, final HttpRequestAsyncTask.HttpResponseDelegate httpResponseDelegate) {
        String url = MessageFormat.format("{0}Cases/Delete/{1}", getBaseUrl(), caseNumber);
        HashMap<String, Object> params = new HashMap<>();
        params.put("Reason", reason);
        Log.i(TAG + ".deleteCase", url);
        HttpClientHelper.POST(url, params, httpResponseDelegate);
    }

    /**
     * Deletes with an empty reason.
     */
    public void deleteCase(String caseNumber, final HttpRequestAsyncTask.HttpResponseDelegate httpResponseDelegate) {
        deleteCase(caseNumber, "", httpResponseDelegate);
    }

    // endregion

    // region Statics Instance

    public AppData() {
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards. The constructor is
     * public, so other instances can exist; they share the AppPreferences values but not the
     * in-memory fields.
     */
    public static AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    /**
     * Initialises AppPreferences first, then creates the shared instance at startup rather than on
     * first use.
     */
    public static void init(Context context) throws Exception {
        AppPreferences.init(context);

        // Make sure the instance is created at startup and not on demand.
        AppData.getInstance();
    }

    private static AppData instance;

    //endregion

    // region Private Methods

    private String getBookingType() {
        // Maps the selected booking button to a booking type name. Example: the contractors button
        // gives Contractors. 0 after clearSelectedBooking, or any other id, gives Events.
        if (this.selectedQuickBooking == R.id.btnBookingsContractors) {
            return AppData.cContractors;
        } else if (this.selectedQuickBooking == R.id.btnBookingsVisitors) {
            return AppData.cVisitors;
        } else if (this.selectedQuickBooking == R.id.btnBookingsPedestrians) {
            return AppData.cPedestrian;
        } else {
            if (this.selectedQuickBooking == R.id.btnBookingsGolf) {
                return AppData.cGolf;
            }

        }
        return "Events";
    }

    // endregion


    public static String getNumberForContactPickerContact(Contact item) {
        // Picks a phone number from a contact picker entry. Null gives an empty string. Otherwise
        // it tries getPhone with types 4, 1, 3 and 7 in that order and keeps the first non-empty
        // result. If none is found, it walks the keys of getMapPhone and stops at the first
        // non-empty key. When every key is empty it returns the last key seen, and with an empty
        // map it returns what getPhone(7) gave, which may be null.
        if (item == null) {
            return "";
        }
        String number = item.getPhone(4);
        if (StringHelper.isNullOrEmpty(number))
            number = item.getPhone(1);
        if (StringHelper.isNullOrEmpty(number))
            number = item.getPhone(3);
        if (StringHelper.isNullOrEmpty(number))
            number = item.getPhone(7);

        if (StringHelper.isNullOrEmpty(number)) {
            for (String key : item.getMapPhone().keySet()) {
                number = key;
                if (!StringHelper.isNullOrEmpty(key)) {
                    break;
                }
            }
        }
        return number;
    }

    /**
     * Stores whether NFC is enabled. parse calls this only with true, when a non-empty NFC key
     * arrives, so parse never clears it.
     */
    public void setMobileAppNFC(boolean isMobileAppNFC) {
        this._isMobileAppNFC = isMobileAppNFC;
        AppPreferences.getInstance().putBoolean("AppStateMobileAppNFC", this._isMobileAppNFC);
    }

    private boolean _isMobileAppNFC;

    /**
     * The setter writes the email to memory and preferences. The getter prefers a non-empty
     * in-memory value; otherwise it reads the preference, default empty string, without caching
     * it.
     */
    public void setContactNotificationEmail(String email) {
        contactNotificationEmail = email;
        AppPreferences.getInstance().putString("ContactNotificationEmail", contactNotificationEmail);
    }

    private String contactNotificationEmail;

    public String getContactNotificationEmail() {
        if (!StringHelper.isNullOrEmpty(contactNotificationEmail)) {
            return contactNotificationEmail;
        }
        return AppPreferences.getInstance().getString("ContactNotificationEmail", "");
    }

    /**
     * A Boolean object, so null can mean not set in memory; the getter then reads the stored
     * preference with default true.
     */
    public void setEmailNotificationPreference(Boolean preference) {
        notificationPreference = preference;
        AppPreferences.getInstance().putBoolean("ContactEmailNotificationPreference", notificationPreference);
    }

    private Boolean notificationPreference;

    public Boolean getEmailNotificationPreference() {
        if (notificationPreference != null) {
            return notificationPreference;
        }
        return AppPreferences.getInstance().getBoolean("ContactEmailNotificationPreference", true);
    }

    //*****************************
    //****** Remote Data Set *******
    //*****************************

    public void setMobileAppRemoteBTProximity(boolean bluetoothProximity) {
        AppPreferences.getInstance().putBoolean(c_MobileAppRemoteBTProximity, bluetoothProximity);
    }

    /**
     * The remote and booking options in this group live only in preferences. Bluetooth proximity
     * defaults to true. Golf pre-booking, scan check-in and remote auth default to false, and the
     * advanced bookings maximum defaults to 14 days. parse writes each one only when its field is
     * present.
     */
    public boolean getMobileAppRemoteBTProximity() {
        return AppPreferences.getInstance().getBoolean(c_MobileAppRemoteBTProximity, true);
    }

    public void setMobileAppPreBookGolf(boolean configPreBookGolf) {
        AppPreferences.getInstance().putBoolean(c_MobileAppPreBookGolf, configPreBookGolf);
    }

    public boolean getMobileAppPreBookGolf() {
        return AppPreferences.getInstance().getBoolean(c_MobileAppPreBookGolf, false);
    }

    public void setMobileAppRemoteScanCheckIn(boolean hasCheckInRemote) {
        AppPreferences.getInstance().putBoolean(c_MobileAppRemoteScanCheckIn, hasCheckInRemote);
    }

    public boolean getMobileAppRemoteScanCheckIn() {
        return AppPreferences.getInstance().getBoolean(c_MobileAppRemoteScanCheckIn, false);
    }

    public void setMobileAppRemoteAuth(boolean hasRemoteAuth) {
        AppPreferences.getInstance().putBoolean(c_MobileAppRemoteAuth, hasRemoteAuth);
    }

    public int getMobileAppAdvancedBookingsMaxDurationDays() {
        return AppPreferences.getInstance().getInt(c_MobileAppAdvancedBookingsMaxDurationDays, 14);
    }

    public void setMobileAppAdvancedBookingsMaxDurationDays(int days) {
        AppPreferences.getInstance().putInt(c_MobileAppAdvancedBookingsMaxDurationDays, days);
    }

    public boolean getMobileAppRemoteAuth() {
        return AppPreferences.getInstance().getBoolean(c_MobileAppRemoteAuth, false);
    }

    //***************************************
    //********* Remote Data Set End *********
    //***************************************

    private static final String c_isFirstFineLocationPermissionRequest = "isFirstFineLocationPermissionRequest";

    private boolean isFirstFineLocationPermissionRequest() {
        return AppPreferences.getInstance().getBoolean(c_isFirstFineLocationPermissionRequest, true);
    }

    private static final String c_hasRequestedFineLocationPermission = "hasRequestedFineLocationPermission";
    private static final String c_hasRequestedStorageWritePermission = "hasRequestedStorageReadPermission";
    private static final String c_hasRequestedStorageReadPermission = "hasRequestedStorageReadPermission";
    private static final String c_hasRequestedCallPhonePermission = "hasRequestedCallPhonePermission";
    private static final String c_hasRequestedAudioRecordPermission = "hasRequestedAudioRecordPermission";
    private static final String c_hasRequestedCameraPermission = "hasRequestedCameraPermission";


    /**
     * Maps a permission name to an internal code and the code to a preference key, then returns
     * whether permissionRequested has recorded it. A permission outside the handled set falls
     * through to -1 and returns false.
     */
    public boolean hasRequestedPermission(String permission) {
        int permissionCode = -1;

        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionCode = 5;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionCode = 4;
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionCode = 3;
                break;
            case Manifest.permission.CALL_PHONE:
                permissionCode = 2;
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                permissionCode = 1;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionCode = 0;
                break;
        }

        switch (permissionCode) {
            case 5:
                return AppPreferences.getInstance().getBoolean(AppData.c_hasRequestedCameraPermission, false);
            case 4:
                return AppPreferences.getInstance().getBoolean(AppData.c_hasRequestedFineLocationPermission, false);
            case 3:
                return AppPreferences.getInstance().getBoolean(AppData.c_hasRequestedAudioRecordPermission, false);
            case 2:
                return AppPreferences.getInstance().getBoolean(AppData.c_hasRequestedCallPhonePermission, false);
            case 1:
                return AppPreferences.getInstance().getBoolean(AppData.c_hasRequestedStorageReadPermission, false);
            case 0:
                return AppPreferences.getInstance().getBoolean(AppData.c_hasRequestedStorageReadPermission, false);
        }

        return false;
    }

    /**
     * Records that a permission has been requested by setting its preference to true; unhandled
     * permissions are ignored. No method in this class sets the preference back to false.
     */
    public void permissionRequested(String permission) {
        int permissionCode = -1;

        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionCode = 5;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionCode = 4;
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionCode = 3;
                break;
            case Manifest.permission.CALL_PHONE:
                permissionCode = 2;
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                permissionCode = 1;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionCode = 0;
                break;
        }

        switch (permissionCode) {
            case 5:
                AppPreferences.getInstance().putBoolean(AppData.c_hasRequestedCameraPermission, true);
                break;
            case 4:
                AppPreferences.getInstance().putBoolean(AppData.c_hasRequestedFineLocationPermission, true);
                break;
            case 3:
                AppPreferences.getInstance().putBoolean(AppData.c_hasRequestedAudioRecordPermission, true);
                break;
            case 2:
                AppPreferences.getInstance().putBoolean(AppData.c_hasRequestedCallPhonePermission, true);
                break;
            case 1:
                AppPreferences.getInstance().putBoolean(AppData.c_hasRequestedStorageReadPermission, true);
                break;
            case 0:
                AppPreferences.getInstance().putBoolean(AppData.c_hasRequestedStorageReadPermission, true);
                break;
        }
    }

    /**
     * Support description and number: the setters write memory and preferences, and the getters
     * load once with an empty-string default and then cache. parse writes both on every call.
     */
    public void setMobileAppSupportDesc(String value) {
        mobileAppSupportDesc = value;
        AppPreferences.getInstance().putString("MobileAppSupportDesc", mobileAppSupportDesc);
    }

    private String mobileAppSupportDesc = null;

    /**
     * Boxed so that null means not yet loaded; the getter then reads the preference once, default
     * false.
     */
    private Boolean mobileAppProspectiveVisitorDetailRequired;

    public void setMobileAppProspectiveVisitorDetailRequired(boolean value) {
        mobileAppProspectiveVisitorDetailRequired = value;
        AppPreferences.getInstance().putBoolean("MobileAppProspectiveVisitorDetailRequired", mobileAppProspectiveVisitorDetailRequired);
    }

    public boolean getMobileAppProspectiveVisitorDetailRequired() {
        if (mobileAppProspectiveVisitorDetailRequired == null) {
            mobileAppProspectiveVisitorDetailRequired = AppPreferences.getInstance().getBoolean("MobileAppProspectiveVisitorDetailRequired", false);
        }
        return mobileAppProspectiveVisitorDetailRequired;
    }

    public String getMobileAppSupportDesc() {
        if (mobileAppSupportDesc == null) {
            mobileAppSupportDesc = AppPreferences.getInstance().getString("MobileAppSupportDesc", "");
        }
        return mobileAppSupportDesc;
    }

    public void setMobileAppSupportNumber(String value) {
        mobileAppSupportNumber = value;
        AppPreferences.getInstance().putString("MobileAppSupportNumber", mobileAppSupportNumber);
    }

    private String mobileAppSupportNumber = null;

    public String getMobileAppSupportNumber() {
        if (mobileAppSupportNumber == null) {
            mobileAppSupportNumber = AppPreferences.getInstance().getString("MobileAppSupportNumber", "");
        }
        return mobileAppSupportNumber;
    }

    /**
     * Replaces every stored AccessContracts row with the parsed array in one Realm transaction, so
     * readers see either the old set or the new one. Elements that throw JSONException are
     * recorded to Crashlytics and skipped, as are elements that AccessContracts.Parse turns into
     * null. The Realm instance is closed after the transaction.
     */
    public void setAccessContracts(JSONArray accessContracts) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(t -> {
            t.delete(AccessContracts.class);
            Log.d("AccessContracts", t.getConfiguration().getRealmFileName());
            for (int i = 0; i < accessContracts.length(); i++) {
                try {
                    JSONObject jsonObject = accessContracts.getJSONObject(i);
                    Log.d(TAG, "AccessContract: " + jsonObject.toString());
                    AccessContracts contract = AccessContracts.Parse(jsonObject);
                    if (contract != null) {
                        Log.d("AccessContracts", contract.realmGet$CheckpointName());
                        t.copyToRealm(contract);
                    }
                } catch (JSONException e) {
                    Crashlytics.getInstance().recordException(e);
                }
            }
        });
        realm.close();
    }

    /**
     * Unlike setAccessContracts, existing visitor types are not deleted. Each element is upserted
     * by primary key in its own transaction, so a failure on one element keeps those stored before
     * it. Parse errors are recorded and skipped.
     */
    public void setVisitorTypes(JSONArray visitorTypes) {
        Realm realm = Realm.getDefaultInstance();
        for (int i = 0; i < visitorTypes.length(); i++) {
            try {
                JSONObject jsonObject = visitorTypes.getJSONObject(i);
                VisitorTypeContract type = JSONVisitorType.Parse(jsonObject);
                realm.executeTransaction(t -> {
                    t.copyToRealmOrUpdate(type);
                });
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
        realm.close();
    }

    private String location;

    /**
     * The setter writes memory and the Location preference. The getter prefers a non-null
     * in-memory value; otherwise it reads the preference, default empty string.
     */
    public void setActiveLocation(String location) {
        this.location = location;
        AppPreferences.getInstance().putString(CONFIG_SETTINGS_LOCATION, location);
    }

    public String getActiveLocation() {
        if (location != null) {
            return location;
        }

        return AppPreferences.getInstance().getString(CONFIG_SETTINGS_LOCATION, "");
    }

    private Boolean mRemoteScanningPasscodeMandatory = null;

    /**
     * Returns true until configuration or a caller stores false. An in-memory value set on this
     * object takes precedence over the preference.
     */
    public boolean getRemoteScanPasscodeMandatory() {
        if (mRemoteScanningPasscodeMandatory != null)
            return mRemoteScanningPasscodeMandatory;

        return AppPreferences.getInstance().getBoolean(CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN, true);
    }

    public void setRemoteScanPasscodeMandatory(boolean isMandatory) {
        mRemoteScanningPasscodeMandatory = isMandatory;
        AppPreferences.getInstance().putBoolean(CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN, isMandatory);
    }

    private String mobileAppMinimumAppVersion = null;

    /**
     * Null or empty versions are ignored, so a configuration that sends an empty value keeps the
     * previously stored minimum. The other minimum-version setter below follows the same rule.
     */
    public void setMobileAppMinimumVersion(String version) {
        if (!StringHelper.isNullOrEmpty(version)) {
            mobileAppMinimumAppVersion = version;
            AppPreferences.getInstance().putString(CONFIG_MINIMUM_APP_VERSION, version);
        }
    }

    public void setMobileAppHuaweiMinimumVersion(String version) {
        if (!StringHelper.isNullOrEmpty(version)) {
            AppPreferences.getInstance().putString(CONFIG_MINIMUM_APP_HUAWEI_VERSION, version);
        }
    }

    /**
     * Loaded once and cached; default empty string.
     */
    public String getMobileAppMinimumAppVersion() {
        if (mobileAppMinimumAppVersion == null) {
            mobileAppMinimumAppVersion = AppPreferences.getInstance().getString(CONFIG_MINIMUM_APP_VERSION, "");
        }
        return mobileAppMinimumAppVersion;
    }

    public String getMobileAppHuaweiMinimumVersion() {
        return AppPreferences.getInstance().getString(CONFIG_MINIMUM_APP_HUAWEI_VERSION, "");
    }

    private String mobileAppAdvancedBookingsMultiEntryPins = null;

    /**
     * Reads the permanent-pins key, default false; the setter and parse write the same key.
     */
    public boolean getMobileAppAdvancedBookingsMultiEntryPins() {
        return AppPreferences.getInstance().getBoolean(AppData.c_MobileAppAdvancedBookingsPermanentPins, false);
    }

    /**
     * Profile picture GUID, stored under PhotoGuid; parse only updates it for a non-empty value.
     */
    public void setMemberProfilePictureGuid(String guid) {
        Log.d("ProfilePicture", "Guid: " + guid);
        AppPreferences.getInstance().putString(c_MemberProfilePictureGuid, guid);
    }

    public String getMemberProfilePictureGuid() {
        return AppPreferences.getInstance().getString(c_MemberProfilePictureGuid, "");
    }

    public void setMobileAppAdvancedBookingsMultiEntryPins(boolean bool) {
        AppPreferences.getInstance().putBoolean(AppData.c_MobileAppAdvancedBookingsPermanentPins, bool);
    }

    private static final String c_MobileAppAdvancedBookingsPermanentPins = "MobileAppAdvancedBookingsPermanentPins";

    public void setMobileAppMaintainVehicles(boolean bool) {
        AppPreferences.getInstance().putBoolean(AppData.CONFIG_SETTINGS_MAINTAIN_VEHICLES, bool);
    }

    public static final String c_MobileAppAdvancedBookingsTitle = "MobileAppAdvancedBookingsTitle";

    public void setMobileAppAdvancedBookingsTitle(String title) {
        AppPreferences.getInstance().putString(AppData.c_MobileAppAdvancedBookingsTitle, title);
    }

    public String getMobileAppAdvancedBookingsTitle() {
        return AppPreferences.getInstance().getString(AppData.c_MobileAppAdvancedBookingsTitle, "");
    }

    public boolean getMobileAppMaintainVehicles() {
        return AppPreferences.getInstance().getBoolean(AppData.CONFIG_SETTINGS_MAINTAIN_VEHICLES, false);
    }

    /**
     * Applies a configuration object to this instance field by field through the setters above, so
     * the stored preferences reflect it afterwards. Fields read with jsonObject.getString or
     * getInt are required: they throw JSONException when missing (getInt also when the value is
     * not a number), which stops parsing with earlier values already stored. Fields read through
     * JSONHelper or behind a has check are optional. Some values are also pushed to
     * OpenItemData.getInstance().
     */
    public void parse(JSONObject jsonObject) throws JSONException {
        Log.d("AppDataConfiguration", jsonObject.toString());

        // The service base URL, contact name, customer address, Location and principal telephone
        // number are read with getString, so all five must be present.
        setServiceBaseUrl(jsonObject.getString(AppData.CONFIG_OPEN_ITEM_SERVICE_BASE_URL));
        Log.d(TAG, "Set Client Config Key");
        // Copies the resolved client config key to the OpenItemData instance when it is not empty.
        if (!StringHelper.isNullOrEmpty(getClientConfigKey())) {
            Log.d(TAG, "ClientConfigKey: " + getClientConfigKey());
            OpenItemData.getInstance().setClientConfigKey(getClientConfigKey());
        }
        setMemberName(jsonObject.getString(AppData.CONFIG_CONTACT_NAME));
        setCustomerAddress(jsonObject.getString(AppData.CONFIG_CUSTOMER_ADDRESS));
        setMemberLocation(jsonObject.getString(AppData.CONFIG_SETTINGS_LOCATION));
        setPrincipalPanicNr(jsonObject.getString(AppData.CONFIG_PRINCIPAL_TEL_NO));
        setMobileAppProspectiveVisitorName(JSONHelper.getStringHackNotNull(jsonObject, AppData.c_ProspectiveVisitorName));
        setExternalID(JSONHelper.getStringHackNotNull(jsonObject, "ExternalID"));
        setExternalClientID(JSONHelper.getStringHackNotNull(jsonObject, "ExternalClientID"));
        // A failure while setting the company is ignored, so the rest of the configuration is
        // still applied.
        try {
            setCompany(JSONHelper.getStringHackNotNull(jsonObject, "Company"));
        } catch (Exception ignored) {
        }
        setPrincipalID(JSONHelper.getStringHackNotNull(jsonObject, AppData.CONFIG_PRINCIPAL_ID));
        // The memory thresholds default to -1 when absent.
        setMemoryHeapLowThreshold(JSONHelper.getInteger(jsonObject, "MemoryHeapLowThreshold", -1));
        setMemoryUsedHeapThreshold(JSONHelper.getInteger(jsonObject, "MemoryUsedHeapThreshold", -1));

        // PIN length only changes when the field is present; a non-numeric value throws and stops
        // parsing.
        if (jsonObject.has(AppData.c_AccessControlPinLength)) {
            setPinLength(jsonObject.getInt(AppData.c_AccessControlPinLength));
        }

        setMobileAppPreBook(JSONHelper.getBoolean(jsonObject, CONFIG_MODULE_PRE_BOOK));
        setMobileAppCollectionsDeliveries(JSONHelper.getBoolean(jsonObject, c_MobileAppCollectionsDeliveries, false));
        setMobileAppRegularDetailSegue(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppRegularDetailSegue, false));
        setMobileAppPasscodeMandatory(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppPasscodeMandatory, false));
        setMobileAppMobileAdvancedBookings(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppMobileAdvancedBookings, false));
        setMobileAppGroupBookingsMinMax(JSONHelper.getString(jsonObject, CONFIG_BOOKINGS_GROUP_BOOKINGS));

        // The people and minors limits are only written when present, so earlier values stay.
        if (jsonObject.has(AppData.c_MobileAppAdvancedBookingsNumberOfPeople))
            setMobileAppAdvancedBookingsNumberOfPeople(JSONHelper.getInteger(jsonObject, AppData.c_MobileAppAdvancedBookingsNumberOfPeople, 0));
        if (jsonObject.has(AppData.c_MobileAppAdvancedBookingsNumberOfMinors))
            setMobileAppAdvancedBookingsNumberOfMinors(JSONHelper.getInteger(jsonObject, AppData.c_MobileAppAdvancedBookingsNumberOfMinors, 0));
        if (jsonObject.has(AppData.c_MobileAppContractorsDisclaimer)) {
            String disclaimer = JSONHelper.getString(jsonObject, AppData.c_MobileAppContractorsDisclaimer);
            Log.d(TAG, "Disclaimer: " + disclaimer);
            setMobileAppContractorsDisclaimer(disclaimer);
        }

        setMobileAppGroupBookingsDisclaimer(JSONHelper.getString(jsonObject, CONFIG_BOOKINGS_DISCLAIMER));

        setMobileAppInviteContact(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppInviteContact, true));
        setMobileAppInviteFuture(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppInviteFuture, true));
        setMobileAppInviteNumber(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppInviteNumber, true));

        // Visitor pre-booking is only written when present. Contractors and pedestrians, just
        // below, are written on every parse from whatever JSONHelper.getBoolean returns.
        if (jsonObject.has(AppData.c_MobileAppPreBookVisitors)) {
            boolean hasVisitors = JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppPreBookVisitors);
            getInstance().setMobileAppPreBookVisitors(hasVisitors);
        }
        boolean hasContractors = JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppContrators);
        getInstance().setMobileAppContractors(hasContractors);
        boolean hasPedestrians = JSONHelper.getBoolean(jsonObject, AppData.c_mobileAppPedestrains);
        getInstance().setMobileAppPedestrians(hasPedestrians);

        try {
            // The permanent-pins flag is read once for the log line and again for the setter. Any
            // exception is recorded and parsing continues.
            boolean permanentPins = JSONHelper.getBoolean(jsonObject, c_MobileAppAdvancedBookingsPermanentPins, false);
            Log.d("AdvancedBookings", "Permanent Pins: " + permanentPins);
            setMobileAppAdvancedBookingsMultiEntryPins(JSONHelper.getBoolean(jsonObject, c_MobileAppAdvancedBookingsPermanentPins, false));
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        setMobileAppRegulars(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_MODULE_REGULARS));
        setMobileAppRegularsTabHidden(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppRegularsTabHidden));
        // The regulars maximum duration defaults to 365 when absent; the getter also turns stored
        // non-positive values into 365.
        setMobileAppRegularsMaxDurationDays(JSONHelper.getInteger(jsonObject, "MobileAppRegularsMaxDurationDays", 365));
        setMobileAppRegularsTimePart(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppRegularsTimePart));
        setMobileAppRegularsApproval(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppRegularsApproval));
        hasBiometricVisitorSchedules(JSONHelper.getBoolean(jsonObject, AppData.c_HasBiometricVisitorSchedules));

        setMobileAppSOS(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_MODULE_SOS));
        setMobileAppSOSLongPress(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_SOS_LONG_PRESS, false));
        setMobileAppSOSMedicalNumber(JSONHelper.getStringHackNotNull(jsonObject, AppData.c_MobileAppSOSMedicalNumber));
        setMobileAppSOSRoadsideNumber(JSONHelper.getStringHackNotNull(jsonObject, AppData.c_MobileAppSOSRoadsideNumber));

        // IsSOS is read as text. true in any letter case turns SOS on, any other text turns it
        // off, and a missing value or the text null leaves the stored setting as it was. Example:
        // TRUE gives true; false or 0 gives false.
        final String sosFeatureAccess = JSONHelper.getString(jsonObject, AppData.CONFIG_MODULE_PANIC);
        if (sosFeatureAccess != null) {
            if (!sosFeatureAccess.equals("null")) {
                if (sosFeatureAccess.toLowerCase().equals("true")) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "This user is has access to Advanced Features: SOS");
                    setIsSOS(true);
                } else {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "This user does not have access to Advanced Features: SOS");
                    setIsSOS(false);
                }
            }
        }

        // The SOS manual is only replaced when the field exists.
        if (jsonObject.has(AppData.c_MobileAppSOSUserManual)) {
            String sosUserManual = jsonObject.getString(AppData.c_MobileAppSOSUserManual);
            setMobileAppSOSUserManual(sosUserManual);
        }
        setMobileAppRating(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_SETTINGS_RATE_APP));
        setMobileAppFacialEnrol(JSONHelper.getBoolean(jsonObject, "MobileAppFacialEnrol"));

        // Pull-to-refresh and its activity indicator default to true when absent; the keys are
        // read exactly as spelled here.
        boolean usePullRefresh = JSONHelper.getBoolean(jsonObject, "MobileAppPullResfresh", true);
        getInstance().setMobileAppPullResfresh(usePullRefresh);
        boolean usePullRefreshIndicator = JSONHelper.getBoolean(jsonObject, "MobileAppNetworkActivityIndicator", true);
        getInstance().setMobileAppNetworkActivityIndicator(usePullRefreshIndicator);
        // Identifiers are masked after 6 digits unless the configuration gives another count.
        setMaskPersonIdentifierAfterDigits(JSONHelper.getInteger(jsonObject, CONFIG_SETTINGS_MASK_IDENTITY, 6));

        setMobileAppInbox(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_MODULE_INBOX));

        setMobileAppSupportTickets(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_MODULE_SUPPORT, false));
        String supportDesc = JSONHelper.getString(jsonObject, AppData.CONFIG_SUPPORT_DESC);
        String supportNumber = JSONHelper.getString(jsonObject, AppData.CONFIG_SUPPORT_NUMBER);
        setMobileAppSupportDesc(supportDesc);
        setMobileAppSupportNumber(supportNumber);

        // hasScan is kept because, below, it also decides whether scanner, trigger and SIP
        // settings are read.
        boolean hasScan = JSONHelper.getBoolean(jsonObject, AppData.CONFIG_MODULE_SCAN);
        setMobileAppScan(hasScan);

        boolean hasVoiceClearance = JSONHelper.getBoolean(jsonObject, "MobileAppVoiceClearanceTab");
        setMobileAppVoiceClearanceTab(hasVoiceClearance);

        // The voice clearance duration defaults to 120 seconds.
        setMobileAppVoiceClearanceMaxDurationSeconds(JSONHelper.getInteger(jsonObject, AppData.CONFIG_VOICE_CLEARANCE_DURATION, 120));

        setMobileAppRemote(JSONHelper.getBoolean(jsonObject, CONFIG_MODULE_REMOTE));
        setMobileAppRemoteReadOnly(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppRemoteReadOnly));

        boolean isScanBarcode = JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppRemoteScanBarcode);
        Log.d("Remotes", isScanBarcode + "");
        setMobileAppRemoteScanBarcode(isScanBarcode);

        setMobileAppRemoteGPSProxmity(JSONHelper.getBoolean(jsonObject, AppData.c_MobileAppRemoteGPSProxmity));
        setMobileAppRemoteWifiProximity(JSONHelper.getString(jsonObject, AppData.c_MobileAppRemoteWifiProximity));

        // Remotes are only replaced when the value is present and not the text null.
        final String remotes = JSONHelper.getString(jsonObject, "Remotes");

        if (remotes != null) {
            if (!remotes.equals("null")) {
                setRemotes(remotes);
            }
        }

        setRemoteScanPasscodeMandatory(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN));

        // A non-empty NFC key turns NFC on and stores the key both in the OpenItemData instance
        // and here. An empty or missing key changes neither, so parse never switches NFC off.
        final String MobileAppNfcKey = JSONHelper.getString(jsonObject, AppData.CONFIG_MODULE_NFC);
        if (!StringHelper.isNullOrEmpty(MobileAppNfcKey)) {
            setMobileAppNFC(true);
            OpenItemData.getInstance().setNFCAccessPointEncryptionKey(MobileAppNfcKey);
            setNFCAccessPointEncryptionKey(MobileAppNfcKey);
        }

        final String AccessPointTags = JSONHelper.getString(jsonObject, AppData.CONFIG_NFC_ACCESS_TAGS);
        if (!StringHelper.isNullOrEmpty(AccessPointTags)) {
            setAccessTags(AccessPointTags);
        }

        // The information link is only replaced when it is present and not the text null, whereas
        // the additional link below is written unconditionally.
        final String informationLink = JSONHelper.getString(jsonObject, AppData.CONFIG_MODULE_INFORMATION);
        if (informationLink != null) {
            if (!informationLink.equals("null")) {
                setMobileAppInformationLink(informationLink);
            }
        }

        setMobileAppAdditionalInformationLink(JSONHelper.getString(jsonObject, AppData.CONFIG_MODULE_ADDITIONAL_INFORMATION));

        final boolean hasWorkList = JSONHelper.getBoolean(jsonObject, AppData.CONFIG_MODULE_WORKLIST);
        Log.d("AppData", "MobileWorksItemList: " + hasWorkList);
        setMobileAppWorkItemList(hasWorkList);

        setMobileAppRequireOTPonLogout(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_LOGOUT_OTP));

        if (jsonObject.has("MobileAppDefaultPrinterIpAddress"))
            setMobileAppDefaultPrinterIpAddress(jsonObject.getString("MobileAppDefaultPrinterIpAddress"));

        boolean mobileAppOfflineExID = JSONHelper.getBoolean(jsonObject, "MobileAppOfflineExID", true);
        getInstance().setMobileAppOfflineExID(mobileAppOfflineExID);

        // Scanner key, local trigger, SIP settings, screen padding and PIN heartbeat are only read
        // when at least one of scan, work list or voice clearance is on; otherwise their previous
        // values stay. For example, with scan and work list off but voice clearance on, the SIP
        // settings are still updated. In this block the scanner key and trigger addresses skip
        // null or the text null, while the SIP values are written as returned.
        if (hasScan || hasWorkList || hasVoiceClearance) {
            final String PDF417APIKey = JSONHelper.getString(jsonObject, AppData.CONFIG_SCANNER_API_KEY);
            if (PDF417APIKey != null && !PDF417APIKey.equals("null")) {
                setPDF417APIKey(PDF417APIKey);
            }

            final String triggerIpAddress = JSONHelper.getString(jsonObject, "LocalTriggerIpAddress");
            if (triggerIpAddress != null && !triggerIpAddress.equals("null")) {
                setLocalTriggerIpAddress(triggerIpAddress);
            }

            final String triggerBaseUrl = JSONHelper.getString(jsonObject, "LocalTriggerBaseUrl");
            if (triggerBaseUrl != null && !triggerBaseUrl.equals("null")) {
                setLocalTriggerBaseUrl(triggerBaseUrl);
            }
            setSIPDialTemplate(JSONHelper.getString(jsonObject, "SIPDialTemplate"));

            setSIPDomain(JSONHelper.getString(jsonObject, AppData.CONFIG_VOICE_CLEARANCE_SIP_DOMAIN));
            setSIPUserName(JSONHelper.getString(jsonObject, AppData.CONFIG_VOICE_CLEARANCE_SIP_USERNAME));
            setSIPPassword(JSONHelper.getString(jsonObject, AppData.CONFIG_VOICE_CLEARANCE_SIP_PASSWORD));
            setSIPUserAgent(JSONHelper.getString(jsonObject, AppData.CONFIG_VOICE_CLEARANCE_SIP_USER_AGENT));
            setSIPProtocol(JSONHelper.getString(jsonObject, "SIPProtocol"));
            // Padding and heartbeat fall back to the default_ constants when absent.
            setMobileAppScreenPaddingTop(JSONHelper.getInteger(jsonObject, CONFIG_PADDING_TOP, default_MobileAppScreenPaddingTop));
            setMobileAppActivePINsHeartbeatInSeconds(JSONHelper.getInteger(jsonObject, CONFIG_ACTIVE_PINS_HEARTBEAT, default_MobileAppActivePINsHeartbeatInSeconds));
        }

        // Principal registrar defaults to false and is stored only on the OpenItemData instance.
        boolean hasPrincipalRegistrar = JSONHelper.getBoolean(jsonObject, AppData.CONFIG_HAS_PRINCIPAL_REGISTRAR, false);
        OpenItemData.getInstance().setHasPrincipalRegistrar(hasPrincipalRegistrar);

        if (jsonObject.has(AppData.c_MobileAppRemoteUserManual)) {
            setMobileAppRemoteUserManual(JSONHelper.getString(jsonObject, AppData.c_MobileAppRemoteUserManual));
        }

        setMobileAppAdhoc(JSONHelper.getBoolean(jsonObject, AppData.CONFIG_MODULE_ADHOC));

        // Supervisor status follows the same text rule as IsSOS: true in any case sets it, other
        // text clears it, and missing or null text leaves it unchanged.
        String isSupervisor = JSONHelper.getString(jsonObject, AppData.CONFIG_SUPERVISOR);
        if (isSupervisor != null) {
            if (!isSupervisor.equals("null")) {
                if (isSupervisor.toLowerCase().equals("true")) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "This user is a supervisor.");
                    getInstance().setIsSupervisor(true);
                } else {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "This user is NOT a supervisor.");
                    getInstance().setIsSupervisor(false);
                }
            }
        }

        // The Location field was already read with getString near the top, so parsing only reaches
        // this point when it exists. The active location is therefore refreshed on every parse
        // that gets this far.
        if (jsonObject.has(AppData.CONFIG_SETTINGS_LOCATION)) {
            getInstance().setActiveLocation(jsonObject.getString(AppData.CONFIG_SETTINGS_LOCATION));
        }

        // The preferred email only replaces the stored one when it is non-empty.
        if (jsonObject.has(AppData.CONFIG_SETTINGS_PREFERED_EMAIL)) {
            if (!StringHelper.isNullOrEmpty(jsonObject.getString(AppData.CONFIG_SETTINGS_PREFERED_EMAIL))) {
                getInstance().setContactNotificationEmail(jsonObject.getString(AppData.CONFIG_SETTINGS_PREFERED_EMAIL));
            }
        }

        // Email notifications default to true when the field is missing or JSON null. Otherwise
        // the field must be a boolean or the text true or false, as getBoolean requires.
        if (jsonObject.has(AppData.CONFIG_SETTINGS_EMAIL_PREFERENCE)) {
            if (jsonObject.isNull(AppData.CONFIG_SETTINGS_EMAIL_PREFERENCE)) {
                // Default setting
                getInstance().setEmailNotificationPreference(true);
            } else {
                getInstance().setEmailNotificationPreference(jsonObject.getBoolean(AppData.CONFIG_SETTINGS_EMAIL_PREFERENCE));
            }
        } else {
            getInstance().setEmailNotificationPreference(true);
        }

        // User and possible notification tags are stored as the raw comma-separated text and split
        // later by the Array getters.
        if (jsonObject.has(AppData.CONFIG_SETTINGS_USER_NOTIFICATION_CATEGORIES)) {
            getInstance().setUserNotificationTags(jsonObject.getString(AppData.CONFIG_SETTINGS_USER_NOTIFICATION_CATEGORIES));
        }

        if (jsonObject.has(AppData.CONFIG_SETTINGS_NOTIFICATION_CATEGORIES)) {
            getInstance().setPossibleNotificationTags(jsonObject.getString(AppData.CONFIG_SETTINGS_NOTIFICATION_CATEGORIES));
        }

        // Access contracts are only replaced when the value's text form is non-empty. The value
        // must then be a JSON array; otherwise getJSONArray throws and parsing stops here.
        if (jsonObject.has(AppData.c_AccessContracts)) {
            if (!StringHelper.isNullOrEmpty(jsonObject.get(AppData.c_AccessContracts).toString())) {
                getInstance().setAccessContracts(jsonObject.getJSONArray(AppData.c_AccessContracts));
            }
        }

        if (jsonObject.has(AppData.CONFIG_SETTINGS_BANNER_URL)) {
            if (!StringHelper.isNullOrEmpty(jsonObject.getString(AppData.CONFIG_SETTINGS_BANNER_URL))) {
                setBannerImageURL(jsonObject.getString(AppData.CONFIG_SETTINGS_BANNER_URL));
            }
        }

        // The fields from here on are applied only when present. Boolean and integer fields use
        // the strict JSONObject getters, so a present value that is not a boolean or a number
        // stops parsing.
        if (jsonObject.has(CONFIG_SETTINGS_MAINTAIN_VEHICLES)) {
            setMobileAppMaintainVehicles(jsonObject.getBoolean(CONFIG_SETTINGS_MAINTAIN_VEHICLES));
        }

        if (jsonObject.has(c_MobileAppAdvancedBookingsTitle)) {
            setMobileAppAdvancedBookingsTitle(jsonObject.getString(c_MobileAppAdvancedBookingsTitle));
        }

        if (jsonObject.has(CONFIG_MINIMUM_APP_VERSION)) {
            setMobileAppMinimumVersion(JSONHelper.getString(jsonObject, CONFIG_MINIMUM_APP_VERSION));
        }

        if (jsonObject.has(CONFIG_MINIMUM_APP_HUAWEI_VERSION)) {
            setMobileAppHuaweiMinimumVersion(JSONHelper.getString(jsonObject, CONFIG_MINIMUM_APP_HUAWEI_VERSION));
        }

        if (jsonObject.has(c_MobileAppProspectiveVisitorDetailRequired)) {
            setMobileAppProspectiveVisitorDetailRequired(jsonObject.getBoolean(c_MobileAppProspectiveVisitorDetailRequired));
        }

        if (jsonObject.has(c_MobileAppPreBookGolf)) {
            setMobileAppPreBookGolf(jsonObject.getBoolean(c_MobileAppPreBookGolf));
        }

        if (jsonObject.has(c_MobileAppRemoteScanCheckIn)) {
            setMobileAppRemoteScanCheckIn(jsonObject.getBoolean(c_MobileAppRemoteScanCheckIn));
        }

        if (jsonObject.has(c_MobileAppRemoteAuth)) {
            setMobileAppRemoteAuth(jsonObject.getBoolean(c_MobileAppRemoteAuth));
        }

        if (jsonObject.has(c_MobileAppAdvancedBookingsMaxDurationDays)) {
            setMobileAppAdvancedBookingsMaxDurationDays(jsonObject.getInt(c_MobileAppAdvancedBookingsMaxDurationDays));
        }

        if (jsonObject.has(c_MobileAppRemoteBTProximity)) {
            setMobileAppRemoteBTProximity(jsonObject.getBoolean(c_MobileAppRemoteBTProximity));
        }

        // PhotoGuid is only stored when non-empty, so an empty value keeps the previous picture
        // GUID.
        if (jsonObject.has("PhotoGuid")) {
            if (!StringHelper.isNullOrEmpty(jsonObject.getString("PhotoGuid"))) {
                setMemberProfilePictureGuid(jsonObject.getString("PhotoGuid"));
            }
        }

        // The whole configuration object is kept as the contact result, from which
        // getLinkedToCustomers reads its LinkedToCustomers array.
        setContactByDeviceTokenResult(jsonObject);


        // Verbose logging and SIP persistence are changed only when their fields exist.
        if (jsonObject.has("MobileAppVerboseLog")) {
            setVerboseLoggingRequired(jsonObject.getBoolean("MobileAppVerboseLog"));
        }

        if (jsonObject.has("SIPPersistRegistration")) {
            setSIPPersistConnection(jsonObject.getBoolean("SIPPersistRegistration"));
        }

        // Visitor types are upserted when the field holds an array. If it is not an array, the
        // error is swallowed and no types are written.
        if (jsonObject.has("VisitorTypeContracts") && jsonObject.get("VisitorTypeContracts") != null) {
            JSONArray visitorTypes = null;
            try {
                visitorTypes = jsonObject.getJSONArray("VisitorTypeContracts");
                Log.d("VisitorTypes", "Visitor Types: " + visitorTypes.length());
            } catch (Exception ex) {

            }

            if (visitorTypes != null) {
                setVisitorTypes(visitorTypes);
            }

        }
    }


}
