/*
 * Holds one shared instance with the work item being processed, its parent and child work items, a
 * customers snapshot, and many app settings that are mirrored into AppPreferences. Most setting
 * getters load from AppPreferences the first time, using null or 0 in the field to mean "not
 * loaded", and then serve the cached field. Each setter writes both the field and the preference.
 * The flag getters instead re-read the preference on every call. Lookups over child work items
 * scan the list in order and take the first match. The contact-by-device-token data lives in a
 * preference string and also in a JSON file under a folder named after the client, so the client
 * name must be set before that file is read or written.
 */
package com.galvanix.openitemsdk.config;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.jsonclasses.clsCustomers;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.CustomerArrayItem;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Reached through getInstance; the initializer block below sets every field that must not start at
 * the Java default.
 */
public class WorkItemData {

    /**
     * Created by the first getInstance call and never reset by this class, so state persists
     * across callers.
     */
    private static WorkItemData instance = null;

    /**
     * Starts at the epoch, Date(0), to mean "never loaded"; setCustomers replaces it with the time
     * a snapshot was accepted.
     */
    public Date getCustomersTimestamp;

    /**
     * Set to null in the initializer and not written anywhere else in this class.
     */
    public ArrayList<CustomerArrayItem> customersList;

    /**
     * 0 means "not yet seeded"; getRandomNumberForLocalTrigger seeds it on first use and then
     * increments it.
     */
    private int _randomNumberForLocalTrigger;

    private String _serviceBaseUrl;

    private String _clientName;

    private String _PDF417APIKey;

    /**
     * In-memory copy of the "contactByDeviceTokenJSON" preference; null means it has not been
     * parsed yet, or parsing failed.
     */
    private JSONObject _contactByDeviceTokenResult;

    /**
     * These flags are overwritten from AppPreferences on each getter call, so they only hold the
     * last value read.
     */
    private boolean _isMobileAppPasscodeMandatory;
    private boolean _isMobileAppCollectionsDeliveries;
    private boolean _isMobileAppRequireOTPonLogout;
    private boolean _isMobileAppWorkItemList;
    /**
     * For these int settings 0 marks "not loaded", so a stored value of 0 is read again from
     * preferences on every call.
     */
    private int _MobileAppVoiceClearanceMaxDurationSeconds;
    private int _MobileAppActivePINsHeartbeatInSeconds;
    private int _MobileAppScreenPaddingTop;

    /**
     * For these string settings null marks "not loaded"; most setters store "" instead of null so
     * the value loads only once.
     */
    private String _SIPDialTemplate;
    private String _SIPDomain;
    private String _SIPProtocol;
    private String _SIPUserName;
    private String _SIPPassword;
    private String _SIPUserAgent;
    private String _LocalTriggerIpAddress;
    private String _LocalTriggerBaseUrl;
    private String _Remotes;

    /**
     * Preference key and default for the SIP dial template, whose {number} and {domain}
     * placeholders are filled in outside this class.
     */
    public static final String c_SIPDialTemplate = "SIPDialTemplate";
    public static final String c_SIPDialTemplateDefault = "sip:{number}@{domain}";
    public static final String c_SIPProtocol = "SIPProtocol";
    public static final String c_SIPProtocol_Default = "UDP";
    public static final String c_SIPProtocol_TCP = "TCP";
    public static final String c_SIPProtocol_UDP = "UDP";

    /**
     * Preference keys for the local trigger settings; their getters and setters below use these
     * constants.
     */
    public static final String c_LocalTriggerIpAddress = "LocalTriggerIpAddress";
    public static final String c_LocalTriggerBaseUrl = "LocalTriggerBaseUrl";
    public static final String c_Remotes = "Remotes";

    /**
     * May be null; code that needs an object can call getCurrentWorkItemOrEmpty instead.
     */
    public WorkItem currentWorkItem;
    public WorkItem parentWorkItem;

    /**
     * Searched in list order by the static lookup helpers; updateWorkItemInChildWorkItems replaces
     * entries in place.
     */
    public ArrayList<WorkItem> childWorkItems;

    public ArrayList<WorkItemListItem> workItemListItemsCache;

    public static final String c_AccessPoints = "AccessPoints";

    /**
     * Changed only through setCustomers, which rejects snapshots that fail its consistency checks.
     */
    private clsCustomers customers;

    /**
     * In-memory copy of contactByDeviceTokenCache.json; null means not yet loaded, or the file was
     * missing or empty.
     */
    private JSONObject contactByDeviceTokenCache;

    public static final String TAG = "WorkItemData";

    {
        // Null until the residence selection first loads the customers.
        customersList = null;

        customers = null;

        // The epoch date marks customers as never fetched until setCustomers accepts a snapshot.
        getCustomersTimestamp = new Date(0);

        // Zero makes the first getRandomNumberForLocalTrigger call pick a random seed.
        _randomNumberForLocalTrigger = 0;

        // Lists start empty rather than null, so the child lookups can iterate before any work
        // items arrive.
        workItemListItemsCache = new ArrayList<>();
        childWorkItems = new ArrayList<>();

        currentWorkItem = null;
        parentWorkItem = null;

        _contactByDeviceTokenResult = null;

        contactByDeviceTokenCache = null;
    }

    /**
     * Builds a new WorkItem on each call when none is current, so changes made to that placeholder
     * are not kept.
     */
    public WorkItem getCurrentWorkItemOrEmpty() {
        return currentWorkItem == null ? new WorkItem() : currentWorkItem;
    }

    /**
     * Records the new item's guid, or "NONE" when there is no item or guid, plus the third-party
     * flag as Crashlytics keys, so crash reports show which work item was active.
     */
    public void setCurrentWorkItem(WorkItem value, Context context) {
        currentWorkItem = value;

        String wio = currentWorkItem != null && currentWorkItem.workItemGuid != null ? currentWorkItem.workItemGuid.toString() : "NONE";

        Crashlytics.getInstance().setCustomKey("CurrentWorkItemGuid", wio);

        String iso = OpenItemData.getInstance().isThirdParty().toString();

        Crashlytics.getInstance().setCustomKey("isThirdParty", iso);

        if (currentWorkItem != null) {
            // Stores a memory usage snapshot taken at the moment the item becomes current.
            currentWorkItem.freeMemoryStartInfo = MemoryHelper.getMemoryUsageString();
        }
    }

    /**
     * Writes the current item back into the child list so later child lookups see its latest
     * state.
     */
    public void updateCurrentWorkItemInChildWorkItems() {
        updateWorkItemInChildWorkItems(currentWorkItem);
    }

    /**
     * Finds the first child whose template item guid equals wi's, ignoring case, and puts wi in
     * that slot. For example, children with guids "A1" and "b2" and wi with "B2" replace index 1.
     * When nothing matches, the list is left unchanged and wi is not appended. Any exception, such
     * as a null list item or guid, is caught and recorded.
     */
    public void updateWorkItemInChildWorkItems(WorkItem wi) {
        try {
            if (childWorkItems != null && wi != null) {
                Optional<WorkItem> oWorkItem = Stream.of(childWorkItems).filter(workItem ->
                        workItem.getWorkItemListItem().getWorkItemTemplateItemGuid().equalsIgnoreCase(wi.getWorkItemListItem().getWorkItemTemplateItemGuid())
                ).findFirst();
                if (oWorkItem.isPresent()) {
                    // indexOf uses equals, so this finds the first element equal to the matched
                    // one.
                    childWorkItems.set(childWorkItems.indexOf(oWorkItem.get()), wi);
                }
            }
        } catch (Exception exc) {
            Crashlytics.getInstance().recordException(TAG, "[updateWorkItemInChildWorkItems] Exception: " + exc.getMessage(), exc);
        }
    }

    /**
     * False when there is no current item or it has no list item.
     */
    public boolean workItemCanReject() {
        if (currentWorkItem != null && currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.CanReject;
        } else {
            return false;
        }
    }

    public boolean parentWorkItemCanReject() {
        if (parentWorkItem != null && parentWorkItem.workItemListItem != null) {
            return parentWorkItem.workItemListItem.CanReject;
        } else {
            return false;
        }
    }

    public boolean parentWorkItemEnforceSequence() {
        if (parentWorkItem != null && parentWorkItem.workItemListItem != null) {
            return parentWorkItem.workItemListItem.enforceSequence();
        } else {
            return false;
        }
    }

    /**
     * True only when the preference, default true, is set and a service base URL exists. For
     * example, a stored true with no URL returns false.
     */
    public boolean getMobileAppRequireOTPonLogout() {
        _isMobileAppRequireOTPonLogout = AppPreferences.getInstance().getBoolean("MobileAppRequireOTPonLogout", true);

        return _isMobileAppRequireOTPonLogout && !StringHelper.isNullOrEmpty(getServiceBaseUrl());
    }

    public void setMobileAppRequireOTPonLogout(boolean value) {
        _isMobileAppRequireOTPonLogout = value;

        AppPreferences.getInstance().putBoolean("MobileAppRequireOTPonLogout", _isMobileAppRequireOTPonLogout);
    }

    /**
     * Re-reads the preference on each call, defaulting to true when unset.
     */
    public boolean getMobileAppCollectionsDeliveries() {
        _isMobileAppCollectionsDeliveries = AppPreferences.getInstance().getBoolean("MobileAppCollectionsDeliveries", true);

        return _isMobileAppCollectionsDeliveries;
    }

    public void setMobileAppCollectionsDeliveries(boolean value) {
        _isMobileAppCollectionsDeliveries = value;

        AppPreferences.getInstance().putBoolean("MobileAppCollectionsDeliveries", _isMobileAppCollectionsDeliveries);
    }

    /**
     * Re-reads the preference on each call, defaulting to true when unset.
     */
    public boolean getMobileAppPasscodeMandatory() {
        _isMobileAppPasscodeMandatory = AppPreferences.getInstance().getBoolean("MobileAppPasscodeMandatory", true);

        return _isMobileAppPasscodeMandatory;
    }

    public void setMobileAppPasscodeMandatory(boolean value) {
        _isMobileAppPasscodeMandatory = value;

        AppPreferences.getInstance().putBoolean("MobileAppPasscodeMandatory", _isMobileAppPasscodeMandatory);
    }

    /**
     * The client config key is compared ignoring case.
     */
    public boolean isCompliance() {
        return "QuickComply373".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey());
    }

    /**
     * Guard mode is defined entirely by the work item list flag.
     */
    public boolean isGuard() {
        return getMobileAppWorkItemList();
    }

    /**
     * Defaults to false when the preference has never been written.
     */
    public boolean getMobileAppWorkItemList() {
        _isMobileAppWorkItemList = AppPreferences.getInstance().getBoolean("isMobileAppWorkItemList", false);

        return _isMobileAppWorkItemList;
    }

    public void setMobileAppWorkItemList(boolean value) {
        _isMobileAppWorkItemList = value;

        AppPreferences.getInstance().putBoolean("isMobileAppWorkItemList", _isMobileAppWorkItemList);
    }


    /**
     * Parses the stored JSON once and caches it. A missing or empty string returns null, and a
     * parse failure is recorded and also returns null, so the next call tries again.
     */
    public JSONObject getContactByDeviceTokenResult() {
        if (_contactByDeviceTokenResult == null) {
            String json = AppPreferences.getInstance().getString("contactByDeviceTokenJSON", null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    _contactByDeviceTokenResult = new JSONObject(json);
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(TAG, "[getContactByDeviceTokenResult] Exception: " + e.getMessage(), e);
                }
            }
        }

        return _contactByDeviceTokenResult;
    }

    /**
     * value must be non-null because it is serialized straight into the preference.
     */
    public void setContactByDeviceTokenResult(JSONObject value) {
        _contactByDeviceTokenResult = value;

        String json = value.toString();
        AppPreferences.getInstance().putString("contactByDeviceTokenJSON", json);
    }

    /**
     * Loads once, but if the preference is absent the field stays null, so the lookup repeats on
     * later calls and null is returned. An exception returns "".
     */
    public String getClientName() {

        try {
            if (_clientName == null) {
                _clientName = AppPreferences.getInstance().getString("clientName", null);
            }

            return _clientName;
        } catch (Exception exc) {
            return "";
        }
    }

    public void setClientName(String value) {
        _clientName = value;

        AppPreferences.getInstance().putString("clientName", _clientName);
    }

    /**
     * Returns null while no URL is stored, and the preference is read again on each call until one
     * is.
     */
    public String getServiceBaseUrl() {
        if (_serviceBaseUrl == null) {
            _serviceBaseUrl = AppPreferences.getInstance().getString("serviceBaseUrl", null);
        }

        return _serviceBaseUrl;
    }

    public void setServiceBaseUrl(String value) {
        _serviceBaseUrl = value;

        AppPreferences.getInstance().putString("serviceBaseUrl", _serviceBaseUrl);
    }

    /**
     * A stored key takes precedence. When the stored key is empty, the bundled resource string is
     * used and cached in the field but not written to preferences.
     */
    public String getPDF417APIKey() {
        if (_PDF417APIKey == null) {
            _PDF417APIKey = AppPreferences.getInstance().getString("PDF417APIKey", "");
        }

        if (StringHelper.isNullOrEmpty(_PDF417APIKey)) {
            _PDF417APIKey = OpenItemSDK.getContext().getResources().getString(R.string.microblink_key);
        }

        return _PDF417APIKey;
    }

    public void setPDF417APIKey(String value) {
        _PDF417APIKey = value;

        AppPreferences.getInstance().putString("PDF417APIKey", _PDF417APIKey);
    }

    /**
     * Reads the SIP user name held by OpenItemData, not the one cached by this class.
     */
    public boolean isSIPEnabled() {
        return !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPUserName());
    }

    public String getSIPDialTemplate() {
        // Checks for empty as well as null, so an empty stored template is replaced by the default
        // on each call.
        if (StringHelper.isNullOrEmpty(_SIPDialTemplate)) {
            _SIPDialTemplate = AppPreferences.getInstance().getString(c_SIPDialTemplate, c_SIPDialTemplateDefault);
        }

        if (StringHelper.isNullOrEmpty(_SIPDialTemplate)) {
            _SIPDialTemplate = c_SIPDialTemplateDefault;
        }

        return _SIPDialTemplate;
    }

    /**
     * null is stored as "", and getSIPDialTemplate then returns the default template for it.
     */
    public void setSIPDialTemplate(String value) {
        if (value == null) {
            value = "";
        }

        _SIPDialTemplate = value;

        AppPreferences.getInstance().putString(c_SIPDialTemplate, _SIPDialTemplate);
    }

    public String getSIPDomain() {
        if (_SIPDomain == null) {
            _SIPDomain = AppPreferences.getInstance().getString("SIPDomain", "");
        }

        return _SIPDomain;
    }

    public void setSIPDomain(String value) {
        if (value == null) {
            value = "";
        }

        _SIPDomain = value;

        AppPreferences.getInstance().putString("SIPDomain", _SIPDomain);
    }

    /**
     * Falls back to UDP when the stored value is empty. The value is not checked against the TCP
     * and UDP constants.
     */
    public String getSIPProtocol() {
        if (_SIPProtocol == null) {
            _SIPProtocol = AppPreferences.getInstance().getString(c_SIPProtocol, c_SIPProtocol_Default);

            if (StringHelper.isNullOrEmpty(_SIPProtocol)) {
                _SIPProtocol = c_SIPProtocol_UDP;
            }
        }

        return _SIPProtocol;
    }

    /**
     * An empty or null value is saved as UDP, so the stored protocol is never empty.
     */
    public void setSIPProtocol(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            value = c_SIPProtocol_UDP;
        }

        _SIPProtocol = value;

        AppPreferences.getInstance().putString(c_SIPProtocol, _SIPProtocol);
    }

    /**
     * Returns "" when nothing is stored; because "" is non-null, the preference is read only once.
     */
    public String getSIPUserName() {
        if (_SIPUserName == null) {
            _SIPUserName = AppPreferences.getInstance().getString("SIPUserName", "");
        }

        return _SIPUserName;
    }

    /**
     * Storing "" instead of null keeps the getter from reloading the preference.
     */
    public void setSIPUserName(String value) {
        if (value == null) {
            value = "";
        }

        _SIPUserName = value;

        AppPreferences.getInstance().putString("SIPUserName", _SIPUserName);
    }

    public void setSIPUserAgent(String value) {
        if (value == null) {
            value = "";
        }

        _SIPUserAgent = value;

        AppPreferences.getInstance().putString("SIPUserAgent", _SIPUserAgent);
    }

    public String getSIPUserAgent() {
        if (_SIPUserAgent == null) {
            _SIPUserAgent = AppPreferences.getInstance().getString("SIPUserAgent", "");
        }

        return _SIPUserAgent;
    }

    /**
     * Returns "" when nothing is stored; the value is read from preferences once and then cached.
     */
    public String getSIPPassword() {
        if (_SIPPassword == null) {
            _SIPPassword = AppPreferences.getInstance().getString("SIPPassword", "");
        }

        return _SIPPassword;
    }

    public void setSIPPassword(String value) {
        if (value == null) {
            value = "";
        }

        _SIPPassword = value;

        AppPreferences.getInstance().putString("SIPPassword", _SIPPassword);
    }

    /**
     * An empty or missing stored address falls back to the fixed default, which is cached in the
     * field but not written to preferences.
     */
    public String getLocalTriggerIpAddress(){
        if (_LocalTriggerIpAddress == null) {
            _LocalTriggerIpAddress = AppPreferences.getInstance().getString(c_LocalTriggerIpAddress, "");
        }

        if (StringHelper.isNullOrEmpty(_LocalTriggerIpAddress)) {
            _LocalTriggerIpAddress = "192.168.0.5";
        }

        return _LocalTriggerIpAddress;
    }

    /**
     * The value is stored as given; a null makes the next getter call reload from preferences.
     */
    public void setLocalTriggerIpAddress(String value){
        _LocalTriggerIpAddress = value;

        AppPreferences.getInstance().putString(c_LocalTriggerIpAddress,_LocalTriggerIpAddress);
    }

    /**
     * Returns "" when unset; unlike the IP address there is no fallback default.
     */
    public String getLocalTriggerBaseUrl(){
        if(_LocalTriggerBaseUrl == null){
            _LocalTriggerBaseUrl = AppPreferences.getInstance().getString(c_LocalTriggerBaseUrl,"");
        }
        return _LocalTriggerBaseUrl;
    }

    public void setLocalTriggerBaseUrl(String value){
        _LocalTriggerBaseUrl = value;

        AppPreferences.getInstance().putString(c_LocalTriggerBaseUrl,_LocalTriggerBaseUrl);
    }

    /**
     * Returns the raw stored string, or "" when unset; it is not parsed here.
     */
    public String getRemotes(){
        if(_Remotes == null){
            _Remotes = AppPreferences.getInstance().getString(c_Remotes,"");
        }

        return _Remotes;
    }

    public void setRemotes(String value){
        _Remotes = value;

        AppPreferences.getInstance().putString(c_Remotes, _Remotes);
    }

    /**
     * The first call picks a seed from 1 to 100000: Math.random() is in [0,1), so x * 100000 + 1
     * truncates to 1 through 100000. Each later call pre-increments, so a seed of 4217 gives 4217,
     * then 4218, then 4219.
     */
    public int getRandomNumberForLocalTrigger() {
        if (_randomNumberForLocalTrigger == 0) {
            int randomNumber = (int) (Math.random() * 100000 + 1);
            if (_randomNumberForLocalTrigger == randomNumber) {
                randomNumber = (int) (Math.random() * 100000 + 1);
            }
            _randomNumberForLocalTrigger = randomNumber;
            return _randomNumberForLocalTrigger;
        } else {
            return ++_randomNumberForLocalTrigger;
        }
    }

    /**
     * Mutable static default, 10 * 1000 = 10000, used when the preference is unset.
     */
    public static int default_MobileAppActivePINsHeartbeatInSeconds = 10 * 1000;

    public int getMobileAppActivePINsHeartbeatInSeconds() {
        if (_MobileAppActivePINsHeartbeatInSeconds == 0) {
            _MobileAppActivePINsHeartbeatInSeconds = AppPreferences.getInstance().getInt("MobileAppActivePINsHeartbeatInSeconds", default_MobileAppActivePINsHeartbeatInSeconds);
        }

        return _MobileAppActivePINsHeartbeatInSeconds;
    }

    public void setMobileAppActivePINsHeartbeatInSeconds(int value) {
        _MobileAppActivePINsHeartbeatInSeconds = value;

        AppPreferences.getInstance().putInt("MobileAppActivePINsHeartbeatInSeconds", _MobileAppActivePINsHeartbeatInSeconds);
    }

    /**
     * With a default of 0, an unset preference leaves the field at 0, so preferences are read
     * again on each call.
     */
    public static int default_MobileAppScreenPaddingTop = 0;

    public int getMobileAppScreenPaddingTop() {
        if (_MobileAppScreenPaddingTop == 0) {
            _MobileAppScreenPaddingTop = AppPreferences.getInstance().getInt("MobileAppScreenPaddingTop", default_MobileAppScreenPaddingTop);
        }

        return _MobileAppScreenPaddingTop;
    }

    public void setMobileAppScreenPaddingTop(int value) {
        _MobileAppScreenPaddingTop = value;

        AppPreferences.getInstance().putInt("MobileAppScreenPaddingTop", _MobileAppScreenPaddingTop);
    }

    /**
     * Used when no value is stored: 90.
     */
    public static int default_MobileAppVoiceClearanceMaxDurationSeconds = 90;

    public int getMobileAppVoiceClearanceMaxDurationSeconds() {
        if (_MobileAppVoiceClearanceMaxDurationSeconds == 0) {
            _MobileAppVoiceClearanceMaxDurationSeconds = AppPreferences.getInstance().getInt("MobileAppVoiceClearanceMaxDurationSeconds", default_MobileAppVoiceClearanceMaxDurationSeconds);
        }

        return _MobileAppVoiceClearanceMaxDurationSeconds;
    }

    public void setMobileAppVoiceClearanceMaxDurationSeconds(int value) {
        _MobileAppVoiceClearanceMaxDurationSeconds = value;

        AppPreferences.getInstance().putInt("MobileAppVoiceClearanceMaxDurationSeconds", _MobileAppVoiceClearanceMaxDurationSeconds);
    }

    /**
     * Lazily creates the single instance with no locking.
     */
    public static WorkItemData getInstance() {
        if (instance == null) {
            instance = new WorkItemData();
        }
        return instance;
    }


    /**
     * Reads <external files dir>/<client name>/cache/contactByDeviceTokenCache.json once and
     * caches the parsed object. A missing file or empty text returns null, and the file is read
     * again on the next call. Read or parse failures are recorded and return null.
     */
    public JSONObject getContactByDeviceTokenCache() {
        if (contactByDeviceTokenCache == null) {
            // String concatenation turns a null client name into the folder "null", giving
            // "/null/cache/".
            String relativePath = "/" + WorkItemData.getInstance().getClientName() + "/cache/";
            File folder = new File(OpenItemSDK.getContext().getExternalFilesDir(null), relativePath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            String filename = folder.getAbsolutePath();
            try {
                File file = new File(filename, "contactByDeviceTokenCache.json");
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                    StringBuilder sb = new StringBuilder();
                    String str = null;
                    // readLine strips line ends, so "\n" is added back; JSONObject ignores the
                    // extra whitespace.
                    while ((str = br.readLine()) != null) {
                        sb.append(str);
                        sb.append("\n");
                    }
                    br.close();
                    fis.close();
                    String json = sb.toString();
                    if (!TextUtils.isEmpty(json)) {
                        contactByDeviceTokenCache = new JSONObject(json);
                    }
                }
            } catch (Exception exc) {
                Crashlytics.getInstance().recordException(TAG, "[getContactByDeviceTokenCache] Load Exception: " + exc.getMessage(), exc);
            }
        }
        return contactByDeviceTokenCache;
    }

    /**
     * Does nothing for null or for the object already cached. Otherwise it replaces the in-memory
     * cache first and then tries to write the file. The return value is the cache, which holds the
     * new value even when writing is skipped or fails.
     */
    public JSONObject setContactByDeviceTokenCache(Context context, JSONObject value) {
        if (value != contactByDeviceTokenCache && value != null) {
            contactByDeviceTokenCache = value;

            String relativePath = "/" + WorkItemData.getInstance().getClientName() + "/cache/";
            File folder = new File(context.getExternalFilesDir(null), relativePath);
            boolean exists = true;
            if (!folder.exists()) {
                // mkdirs reports whether it created the folder; the result is only logged and does
                // not stop the write.
                exists = folder.mkdirs();
            }
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "setContactByDeviceTokenCache directory exists: " + (exists ? "YES" : "NO"));

            String filename = folder.getAbsolutePath();
            String json = value.toString();
            try {
                // Without the write permission, returns before touching the file, leaving only the
                // in-memory copy updated.
                if (!PermissionHelper.isPermissionGrantedAndRequest(OpenItemSDK.getContext(), OpenItemSDK.getMainActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return contactByDeviceTokenCache;
                }

                File file = new File(filename, "contactByDeviceTokenCache.json");
                // createNewFile returns false if the file already exists; the output stream below
                // truncates it in either case.
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                OutputStreamWriter ow = new OutputStreamWriter(fos);
                BufferedWriter buffWriter = new BufferedWriter(ow);
                buffWriter.write(json, 0, json.length());
                buffWriter.flush();
                ow.flush();
                fos.flush();
                // Closes the outer writer first and then the wrapped streams.
                buffWriter.close();
                ow.close();
                fos.close();
            } catch (Exception exc) {
                Crashlytics.getInstance().recordException(TAG, "[setContactByDeviceTokenCache] Save Exception: " + exc.getMessage(), exc);
            }
        }

        return contactByDeviceTokenCache;
    }

    /**
     * Null until setCustomers accepts a snapshot.
     */
    public clsCustomers getCustomers() {
        return customers;
    }

    /**
     * Ignores null values, null data, the same object again, and snapshots where total does not
     * equal data.length. For example, total 12 with 11 entries is rejected. An accepted snapshot
     * also stamps getCustomersTimestamp with the current time.
     */
    public void setCustomers(clsCustomers value) {
        if (value == null) {
            return;
        }

        if (value.data == null) {
            return;
        }

        if (value == customers) {
            return;
        }

        if (value.total != value.data.length) {
            return;
        }

        customers = value;
        getCustomersTimestamp = Calendar.getInstance().getTime();
    }

    /**
     * Uses the case contract of the first child that has one; returns "" when there are no
     * children or none has a contract.
     */
    public String getWorkFlowCaseContractPin() {
        if (childWorkItems == null) {
            return "";
        }

        CaseContract caseContract = getWorkFlowCaseContract(childWorkItems);

        return caseContract != null ? caseContract.getPIN() : "";
    }

    public String getFirearmId() {
        return getFirearmId(childWorkItems);
    }

    /**
     * Takes the first item whose list item type is "FirearmLog", ignoring case, and reads the
     * FirearmGuid of its "FirearmContract" entry. Every item needs a non-null workItemListItem
     * because the filter runs outside the try. A missing or wrongly typed entry is logged and ""
     * is returned.
     */
    public static String getFirearmId(ArrayList<WorkItem> workItems) {
        Optional<WorkItem> firearmWorkItem = Stream.of(workItems).filter(workItem ->
                "FirearmLog".equalsIgnoreCase(workItem.workItemListItem.WorkItemType)
        ).findFirst();

        String FirearmGuid = "";
        if (firearmWorkItem != null && firearmWorkItem.isPresent()) {
            try {
                FirearmGuid = ((FirearmContract) firearmWorkItem.get().additionalData.get("FirearmContract")).realmGet$FirearmGuid();
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getFirearmId] Failed to get FirearmGuid: " + e.getMessage());
            }
        }

        return FirearmGuid;
    }

    /**
     * Returns the UserName from the UserContract for property deviceuser
     *
     * @return username
     */
    public String getDeviceUserId() {
        // The current item's "deviceuser" entry takes precedence; the children are searched only
        // when it is absent or null. Here the cast is not guarded, unlike getDeviceUserContract.
        UserContract userContract = null;
        if (currentWorkItem != null && currentWorkItem.additionalData.containsKey("deviceuser")) {
            userContract = (UserContract) currentWorkItem.additionalData.get("deviceuser");
        }

        if (userContract == null) {
            userContract = getDeviceUserContract(childWorkItems);
        }
        return userContract == null ? "" : userContract.realmGet$UserName();
    }

    /**
     * A failed cast on the current item is logged, and the method then falls back to searching the
     * children.
     */
    public UserContract getDeviceUserContract() {
        if (currentWorkItem != null && currentWorkItem.additionalData.containsKey("deviceuser")) {
            try {
                return (UserContract) currentWorkItem.additionalData.get("deviceuser");
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getDeviceUserContract] Failed to get UserName: " + e.getMessage());
            }
        }

        return getDeviceUserContract(childWorkItems);
    }

    /**
     * Returns the case contract of the first child that has one, or null when none has.
     */
    public static CaseContract getWorkFlowCaseContract(ArrayList<WorkItem> workItems) {
        Optional<WorkItem> workItem = Stream.of(workItems).filter(wi ->
                wi.caseContract != null
        ).findFirst();

        CaseContract caseContract = null;
        if (workItem != null && workItem.isPresent()) {
            try {
                caseContract = workItem.get().caseContract;
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[caseContract] Failed to get getWorkFlowCaseContract: " + e.getMessage());
            }
        }

        return caseContract;
    }

    /**
     * Returns the deviceuser UserContract from all child WorkItems
     *
     * @param workItems the WorkItems to search
     * @return UserContract object for property deviceuser
     */
    public static UserContract getDeviceUserContract(ArrayList<WorkItem> workItems) {
        // Matches on containsKey, so an item that maps "deviceuser" to null is still selected and
        // the search stops there with null.
        Optional<WorkItem> workItem = Stream.of(workItems).filter(wi ->
                wi.additionalData.containsKey("deviceuser")
        ).findFirst();

        UserContract userContract = null;
        if (workItem != null && workItem.isPresent()) {
            try {
                userContract = (UserContract) workItem.get().additionalData.get("deviceuser");
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getDeviceUserContract] Failed to get UserName: " + e.getMessage());
            }
        }

        return userContract;
    }

    /**
     * Returns "" when no child carries an "employee" entry.
     */
    public String getEmployeeUserId() {
        UserContract userContract = getEmployeeUserContract(childWorkItems);

        return userContract == null ? "" : userContract.realmGet$UserName();
    }

    public UserContract getEmployeeUserContract() {
        return getEmployeeUserContract(childWorkItems);
    }

    /**
     * Returns the employee UserContract from all child WorkItems
     *
     * @param workItems the WorkItems to search
     * @return UserContract object for property employee
     */
    public static UserContract getEmployeeUserContract(ArrayList<WorkItem> workItems) {
        // As with "deviceuser", a key mapped to null is selected and ends the search with null.
        Optional<WorkItem> employeeWorkItem = Stream.of(workItems).filter(workItem ->
                workItem.additionalData.containsKey("employee")
        ).findFirst();
        UserContract employeeUserContract = null;
        if (employeeWorkItem != null && employeeWorkItem.isPresent()) {
            try {
                employeeUserContract = (UserContract) employeeWorkItem.get().additionalData.get("employee");
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getEmployeeUserContract] Failed to get UserName: " + e.getMessage());
            }
        }

        return employeeUserContract;
    }

    /**
     * False when there is no current item or it has no list item.
     */
    public boolean allowOverrideOnVoiceClearance() {
        if (currentWorkItem != null && currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.allowOverrideOnVoiceClearance();
        } else {
            return false;
        }
    }

    /**
     * currentWorkItem must be non-null because it is dereferenced here. Returns null when "user"
     * is absent or is not an AccessEventContract; instanceof is also false for a null value.
     */
    public AccessEventContract getAccessEventContract() {
        if (currentWorkItem.additionalData != null &&
                currentWorkItem.additionalData.containsKey("user") &&
                (currentWorkItem.additionalData.get("user") instanceof AccessEventContract)) {
            return (AccessEventContract) currentWorkItem.additionalData.get("user");
        }

        return null;
    }

    public String getDriverPersonIdentifierName() {
        return getDriverPersonIdentifierName(childWorkItems);
    }

    /**
     * The filter compares by value, so any empty name is skipped. Otherwise the first item's name
     * is returned.
     */
    public static String getDriverPersonIdentifierName(ArrayList<WorkItem> workItems) {
        // "".equals(null) is false, so an item whose name is null passes the filter and null can
        // be returned.
        Optional<WorkItem> employeeWorkItem = Stream.of(workItems).filter(workItem ->
                !"".equals(workItem.getPersonIdentifierName())
        ).findFirst();
        String PersonIdentifierName = "";
        if (employeeWorkItem != null && employeeWorkItem.isPresent()) {
            try {
                PersonIdentifierName = employeeWorkItem.get().getPersonIdentifierName();
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getDriverPersonIdentifierName] Failed to get getDriverPersonIdentifierName: " + e.getMessage());
            }
        }
        return PersonIdentifierName;
    }

    /**
     * Checks whether a user name Regular Expression matches or not
     *
     * @param userName the user name to check
     * @return true if RegEx matches, otherwise false
     */
    public boolean isUserNameRegExMatch(String userName) {
        // Null or empty names never match.
        if (StringHelper.isNullOrEmpty(userName)) {
            return false;
        }

        if (currentWorkItem != null && currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.isUserNameRegExMatch(userName);
        } else {
            // With no current item, any name of 5 to 50 characters inclusive is accepted: "abcd"
            // fails and "abcde" passes.
            return userName.length() >= 5 && userName.length() <= 50;
        }
    }

    /**
     * Checks whether a tag Regular Expression matches or not
     *
     * @param tag the tag to check
     * @return true if RegEx matches, otherwise false
     */
    public boolean isTagRegExMatch(String tag) {
        // Null or empty tags never match.
        if (StringHelper.isNullOrEmpty(tag)) {
            return false;
        }
        if (currentWorkItem != null && currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.isTagRegExMatch(tag);
        } else {
            // With no current item, a tag passes when its lower-cased form starts with "tag":
            // "TAG123" passes and "xtag" fails.
            return tag.toLowerCase().startsWith("tag");
        }
    }
}
