/*
 * Wraps every call the app makes to its server. It builds URLs from the base URL in OpenItemData
 * and appends a shared set of device, registration and location query parameters. Requests go
 * through the Volley queue from VolleyRequestQueue or through HttpClientHelper form posts, replies
 * are parsed with Gson plus DateDeserializer into contract objects, and results come back through
 * the small listener interfaces at the end. Several lookups fall back to local Realm data through
 * RealmHelper when the server call or parsing fails. Static fields cache device identifiers and
 * the last reachability result for all instances, while each instance holds weak references to the
 * activity and view used for dialogs. Work items are either posted at once or written to external
 * files for later upload, and each step is recorded as a TransactionContract.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.Uri.Builder;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.DateDeserializer;
import com.galvanix.openitemsdk.helpers.communication.LocationContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.SecsystTriggerContract;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.helpers.communication.WorkItemContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.http.VolleyRequestQueue;
import com.galvanix.openitemsdk.helpers.jsonclasses.ConvertToJSONTask;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import io.reactivex.Single;
import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one activity and one view through weak references. The gate, case and
 * work-item methods read and write OpenItemData.getInstance().currentWorkItem, so several of them
 * need a current work item to be set before they are called.
 */
public class APIHelper {
    /**
     * Value in milliseconds offered to callers. The retry policies below carry their own timeouts
     * of 10000 and 60000 milliseconds and do not read this constant.
     */
    public static final int networkTimeout = 20000;
    private static final String TAG = "APIHelper";
    /**
     * Filled lazily by getBaseHostname and never cleared in this class, so it keeps the host
     * derived from the base URL seen on the first call.
     */
    private static String baseHostName;
    /**
     * Cached by getIMEI. It is set to "unknown" before the lookup, so a lookup that throws is not
     * tried again; a lookup that returns null leaves it null and is tried again on the next call.
     */
    private static String IMEI;
    /**
     * Cached by getMacAddress with the colons already removed. Like IMEI it holds "unknown" when
     * the lookup was skipped or threw.
     */
    private static String macAddress;
    /**
     * Overwritten on each getIpAddress call that gets past the setting and permission checks;
     * otherwise getIpAddress returns whatever was stored before, or null.
     */
    private static String ipAddress;
    /**
     * Result of the most recent ping in isReachable, shared by every instance. It starts false, so
     * the first successful ping counts as a change to reachable and shows the connected banner.
     */
    private static boolean reachable;
    /**
     * Time in epoch milliseconds of the last ping attempt. Zero means no ping has run yet, which
     * forces isReachable to ping.
     */
    protected static long lastReachableChecked;
    /**
     * Held weakly so a pending request does not keep a finished activity alive. After the activity
     * is gone, activity.get() returns null and that null is what the queues and dialogs receive.
     */
    private WeakReference<Activity> activity;
    /**
     * Same object as this; the anonymous Volley listeners use it to reach currentView.
     */
    private APIHelper self = this;
    /**
     * View on which the connected and disconnected banners are shown.
     */
    private WeakReference<View> currentView;

    /**
     * Formats lastReachableChecked with DateHelper; before any ping has run, the value passed is
     * 0.
     */
    public String getLastReachableCheckedDateString() {
        return DateHelper.getDefaultDateTimeFormatted(lastReachableChecked);
    }

    /**
     * Returns the cached result without pinging, so it stays false until isReachable has seen a
     * 200 reply.
     */
    public boolean isServerLastReachable() {
        return APIHelper.reachable;
    }

    private static String getBaseHostname() {
        if (baseHostName == null) {
            baseHostName = OpenItemData.getInstance().getBaseUrl().replace("https://", "").replace("http://", "").replace("/", "");
        }
        return baseHostName;
    }


    /**
     * Returns the same weak reference the constructor stored, not a new one.
     */
    public WeakReference<View> getWeakContentView() {
        return currentView;
    }

    /**
     * Wraps the current activity in a fresh weak reference each call; if the activity has been
     * collected, the returned reference holds null.
     */
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<Context>(activity.get());
    }

    /**
     * Stores both arguments weakly; neither is checked for null.
     */
    public APIHelper(Activity activity, View v) {
        this.activity = new WeakReference<Activity>(activity);
        this.currentView = new WeakReference<View>(v);
    }


    /**
     * Ten-second timeout with one retry at the default backoff multiplier. With Volley's
     * DefaultRetryPolicy the retry's timeout grows by timeout times multiplier, so at the default
     * 1.0 the retry waits up to 20 seconds.
     */
    public static RetryPolicy getDefaultRetryPolicy() {
        return new DefaultRetryPolicy(
                10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    /**
     * Sixty-second timeout with zero retries, so a slow request gets one long attempt and no
     * second one.
     */
    public static RetryPolicy getLongRequestDefaultRetryPolicy() {
        return new DefaultRetryPolicy(
                60000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    /**
     * Starts from the parsed base URL and appends each non-empty segment of path; Uri.Builder
     * encodes each segment. Both "Cases/CreatePIN" and "/Cases//CreatePIN/" give
     * base/Cases/CreatePIN, because empty pieces from the split are skipped. It returns null when
     * the base URL is empty or when anything throws, a null path included.
     */
    public static Builder getBaseUrlWithPath(final String path) {
        Builder builder;
        try {
            if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getBaseUrl())) {
                builder = Uri.parse(OpenItemData.getInstance().getBaseUrl()).buildUpon();
                for (String p : path.split("/")) {
                    if (!StringHelper.isNullOrEmpty(p)) {
                        builder.appendPath(p);
                    }
                }
                return builder;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(APIHelper.TAG, "[getBaseUrlWithPath] Exception: " + ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * Builds the URI from getBaseUrlWithPath, or returns an empty string when that gave null, so
     * callers can receive "" as a URL.
     */
    public static String getBaseUrlWithPathString(final String path) {
        Builder urlBuilder = getBaseUrlWithPath(path);
        Uri uri = null;
        if (urlBuilder != null) {
            uri = urlBuilder.build();
            return uri.toString();
        }
        return "";
    }

    /**
     * Parses the string into a builder and hands it to the Builder overload; a null or empty url
     * leaves the builder null, which makes the result "".
     */
    public static String appendDefaultParameters(final String url) {
        Builder builder = null;
        if (!StringHelper.isNullOrEmpty(url)) {
            Uri uri = Uri.parse(url);
            builder = uri.buildUpon();
        }
        return appendDefaultParameters(builder);
    }

    /**
     * Builds the full parameter map and reads the last known location from the given context's
     * LocationManager. Compared with the overload without arguments, it always adds DeviceToken,
     * adds Language, adds HardwareSerialNumber for guards, and adds location accuracy, date and
     * provider. It omits WorkItemSystemTypeID.
     */
    public static Map<String, String> getDefaultParameters(Context context) {
        String locationProvider = "";
        Map<String, String> params = new HashMap<>();
        // MessageFormat fills the two slots, giving text such as "Android,<device name>,<OS
        // details>".
        params.put("Platform", MessageFormat.format("Android,{0},{1}", BuildHelper.getDeviceName(), BuildHelper.getDeviceOSDetails()));
        // ANDROID_ID is read through the SDK's stored context, not the context argument, so this
        // line runs even when context is null.
        String deviceToken = Settings.Secure.getString(OpenItemSDK.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("DeviceToken", deviceToken);
        params.put("Version", OpenItemSDK.getApplicationVersionName());
        params.put("RegistrationHash", OpenItemData.getInstance().getRegistrationHash());
        params.put("Bundleidentifier", OpenItemSDK.getContext().getPackageName());
        params.put("PushToken", OpenItemData.getInstance().getPushToken());
        params.put("DeviceName", BuildHelper.getSanitizedCustomDeviceName());
        params.put("IMEI", APIHelper.getIMEI());
        params.put("MacAddress", APIHelper.getMacAddress());
        params.put("WifiSSID", APIHelper.getSSID());
        params.put("Language", Locale.getDefault().getDisplayLanguage());
        params.put("TimeStamp", DateHelper.getDateTimeFileNameFormatted());
        // The serial is only sent for guards. Any exception from BuildHelper is swallowed, so the
        // map is still returned without the key.
        if (OpenItemData.getInstance().isGuard()) {
            try {
                params.put("HardwareSerialNumber", BuildHelper.getDeviceSerial());
            } catch (Exception d) {

            }

        }

        // The GUID is dereferenced without a null check here, so a current work item must carry a
        // workItemGuid whenever this overload is used.
        if (OpenItemData.getInstance().currentWorkItem != null) {
            params.put("WorkItemGuid", OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                // The template GUID is added only when it is non-empty; otherwise the key is
                // absent rather than blank.
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getWorkItemTemplateItemGuid())) {
                    params.put("WorkItemTemplateItemGuid", OpenItemData.getInstance().currentWorkItem.workItemListItem.getWorkItemTemplateItemGuid());
                }
            }
        }
        // Records "true" or "false" for whether the device has NFC, only while the mobile NFC
        // setting is on. Failures are recorded and the remaining keys are still added.
        try {
            if (OpenItemData.getInstance().getMobileAppNFC()) {
                if (OpenItemSDK.getContext() != null && OpenItemSDK.getContext().getPackageManager() != null) {
                    params.put("NFC", "" + OpenItemSDK.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC));
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(APIHelper.TAG, "[getDefaultParameters] NFC Exception: " + ex.getMessage(), ex);
        }
        // Credentials are attached when the device is registered or a member number is set.
        // ExternalID is skipped when null and ExternalHash when empty; the other values go in even
        // if null.
        if (OpenItemData.getInstance().getIsRegistered() || StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMemberNumber()) == false) {
            params.put("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
            params.put("ContactNumber", OpenItemData.getInstance().getMemberNumber());
            if (OpenItemData.getInstance().getExternalID() != null)
                params.put("ExternalID", OpenItemData.getInstance().getExternalID());
            params.put("ExternalClientID", OpenItemData.getInstance().getExternalClientID());
            params.put("ClientConfigKey", OpenItemData.getInstance().getClientConfigKey());
            String externalHash = OpenItemData.getInstance().getExternalHash();
            if (!StringHelper.isNullOrEmpty(externalHash)) {
                params.put("ExternalHash", externalHash);
            }
        }
        // Location keys are added only when a context is given. The GPS fix is preferred, and the
        // network provider is asked only when GPS is off or has no last fix.
        if (context != null) {
            if (params.get("Latitude") == null && params.get("Longitude") == null) {
                LocationManager currentLocation = null;
                boolean gps_enabled = false;
                boolean network_enabled = false;
                // LocationManager comes from the context argument, so it uses that context's
                // permissions.
                currentLocation = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                gps_enabled = currentLocation.isProviderEnabled(LocationManager.GPS_PROVIDER);
                network_enabled = currentLocation.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (currentLocation != null) {
                    Location loc = null;
                    try {
                        // getLastKnownLocation returns a cached fix without starting updates, so
                        // the values can be old; LocationDate below carries the fix time for that
                        // reason.
                        if (gps_enabled) {
                            loc = currentLocation.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            locationProvider = "GPS";
                        }
                        // Also covers an enabled GPS provider that has no cached fix, in which
                        // case the provider label switches to NETWORK.
                        if (loc == null && network_enabled) {
                            loc = currentLocation.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            locationProvider = "NETWORK";
                        }

                        // Accuracy is cast to int, so 12.7 metres is sent as "12". LocationDate is
                        // the fix time formatted with DateHelper's millisecond formatter, and
                        // LocationProvider tells which branch produced the fix.
                        if (loc != null) {
                            double latitude = loc.getLatitude();
                            double longitude = loc.getLongitude();
                            params.put("Latitude", String.valueOf(latitude));
                            params.put("Longitude", String.valueOf(longitude));
                            double accuracy = loc.getAccuracy();
                            params.put("LocationAccuracy", String.valueOf((int) accuracy));
                            params.put("LocationDate", DateHelper.getDateTimeMillisecondFormatter().format(new Date(loc.getTime())));
                            params.put("LocationProvider", locationProvider);
                        }

                    } catch (Exception e) {

                    }
                }
            }
        }
        return params;
    }
    /**
     * Uses the same order as above: the GPS last known fix first, then the network one when GPS is
     * off or empty. A null context, no fix, or any exception gives null.
     */
    @Nullable
    public static Location getLocation(Context context) {

        if (context != null) {
            LocationManager currentLocation = null;
            boolean gps_enabled = false;
            boolean network_enabled = false;
            currentLocation = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gps_enabled = currentLocation.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = currentLocation.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (currentLocation != null) {
                Location loc = null;
                try {
                    if (gps_enabled) {
                        loc = currentLocation.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    if (loc == null && network_enabled) {
                        loc = currentLocation.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }

                    if (loc != null) {
                        return loc;
                    }

                } catch (Exception e) {

                }
            }
        }
        return null;
    }

    /**
     * Lighter parameter map used whenever defaults are appended to a URL. DeviceToken is added
     * only for registered devices, location comes from OpenItemSDK.getInstance().getLocation()
     * instead of a LocationManager, and the work-item block adds WorkItemSystemTypeID.
     */
    public static Map<String, String> getDefaultParameters() {
        Map<String, String> params = new HashMap<>();
        params.put("Platform", MessageFormat.format("Android,{0},{1}", BuildHelper.getDeviceName(), BuildHelper.getDeviceOSDetails()));

        params.put("Version", OpenItemSDK.getApplicationVersionName());
        params.put("RegistrationHash", OpenItemData.getInstance().getRegistrationHash());
        params.put("Bundleidentifier", OpenItemSDK.getContext().getPackageName());
        params.put("PushToken", OpenItemData.getInstance().getPushToken());
        params.put("DeviceName", BuildHelper.getSanitizedCustomDeviceName());
        params.put("IMEI", APIHelper.getIMEI());
        params.put("MacAddress", APIHelper.getMacAddress());
        params.put("WifiSSID", APIHelper.getSSID());
        params.put("TimeStamp", DateHelper.getDateTimeFileNameFormatted());
        try {
            // The SDK context and its content resolver are null-checked first, and failures go to
            // ExceptionHelper instead of stopping the build of the map.
            if (OpenItemSDK.getContext() != null && OpenItemSDK.getContext().getContentResolver() != null && OpenItemData.getInstance().getIsRegistered()) {
                String deviceToken = Settings.Secure.getString(OpenItemSDK.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                params.put("DeviceToken", deviceToken);
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), ex);
        }
        // Unlike the context overload, this guards against a null GUID, so the work-item keys are
        // skipped instead of failing.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemGuid != null) {
            params.put("WorkItemGuid", OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                // Both values are concatenated with "", so a null template GUID is sent as the
                // text "null". The template GUID is read from the field directly, not through the
                // getter used above.
                params.put("WorkItemSystemTypeID", "" + OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID);
                params.put("WorkItemTemplateItemGuid", "" + OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemTemplateItemGuid);
            }
        }
        try {
            if (OpenItemData.getInstance().getMobileAppNFC()) {
                if (OpenItemSDK.getContext() != null && OpenItemSDK.getContext().getPackageManager() != null) {
                    params.put("NFC", "" + OpenItemSDK.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC));
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(APIHelper.TAG, "[getDefaultParameters] NFC Exception: " + ex.getMessage(), ex);
        }
        if (OpenItemData.getInstance().getIsRegistered() || StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMemberNumber()) == false) {
            params.put("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
            params.put("ContactNumber", OpenItemData.getInstance().getMemberNumber());
            if (OpenItemData.getInstance().getExternalID() != null)
                params.put("ExternalID", OpenItemData.getInstance().getExternalID());
            params.put("ExternalClientID", OpenItemData.getInstance().getExternalClientID());
            params.put("ClientConfigKey", OpenItemData.getInstance().getClientConfigKey());
            String externalHash = OpenItemData.getInstance().getExternalHash();
            if (!StringHelper.isNullOrEmpty(externalHash)) {
                params.put("ExternalHash", externalHash);
            }
        }

        // Only the latitude and longitude are taken from the SDK's location. Values whose text
        // contains "?" are left out, and any failure is only logged.
        try {
            if (params.get("Latitude") == null && params.get("Longitude") == null) {
                Location location = OpenItemSDK.getInstance().getLocation();
                if (location != null) {
                    String latitude = "" + location.getLatitude();
                    String longitude = "" + location.getLongitude();
                    if (!StringHelper.isNullOrEmpty(latitude) && !StringHelper.isNullOrEmpty(longitude)) {
                        if (!latitude.contains("?") && !longitude.contains("?")) {
                            params.put("Latitude", latitude);
                            params.put("Longitude", longitude);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("HttpClientHelper", "Error Getting Location.", ex);
        }
        return params;
    }

    /**
     * Merges the context-based defaults into params without overriding. A key already present
     * keeps the caller's value, and defaults whose value is null are skipped. The passed map is
     * changed in place and returned. For example, a caller map holding Version "x" still holds "x"
     * afterwards.
     */
    public static Map<String, Object> appendDefaultParametersMapStringObj(final Context context, Map<String, Object> params) {
        Map<String, String> defaultParams = getDefaultParameters(context);
        Iterator iterator = defaultParams.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = defaultParams.get(key);
            if (!params.containsKey(key)) {
                if (value != null) {
                    params.put((String) key, value.toString());
                }
            }
        }
        return params;
    }
    /**
     * Same merge as above but with the defaults that need no context, so no Language, serial or
     * location accuracy keys are added.
     */
    public static Map<String, Object> appendDefaultParametersMapStringObj(Map<String, Object> params) {
        Map<String, String> defaultParams = getDefaultParameters();
        Iterator iterator = defaultParams.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = defaultParams.get(key);
            if (!params.containsKey(key)) {
                if (value != null) {
                    params.put((String) key, value.toString());
                }
            }
        }
        return params;
    }
    /**
     * String-valued twin of the merge above: caller keys win, null defaults are skipped, and the
     * same map object is returned.
     */
    public static Map<String, String> appendDefaultParametersMap(Map<String, String> params) {
        Map<String, String> defaultParams = getDefaultParameters();
        Iterator iterator = defaultParams.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = defaultParams.get(key);
            if (!params.containsKey(key)) {
                if (value != null) {
                    params.put((String) key, value.toString());
                }
            }
        }
        return params;
    }

    /**
     * Appends every default from getDefaultParameters() to the builder as a query parameter,
     * except RequestVerificationToken matched in any case. The order follows HashMap iteration, so
     * it is not fixed. A null builder gives "".
     */
    public static String appendDefaultParameters(final Builder builder) {
        String url = "";
        if (builder != null) {
            Map<String, String> params = getDefaultParameters();
            Set<String> set = params.keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                if ("RequestVerificationToken".equalsIgnoreCase(key)) {
                    // The verification token is never put into the query string
                } else {
                    builder.appendQueryParameter(key, value);
                }
            }
            // appendQueryParameter adds entries and never replaces them, so a key already in the
            // URL with the same spelling would appear twice.
            url = builder.build().toString();
        }
        return url;
    }

    /**
     * Cached after the first call. The lookup only runs when the work-item list setting is on and
     * the main activity holds READ_PHONE_STATE; otherwise "unknown" stays cached. Any exception
     * thrown by getDeviceId, a SecurityException included, is logged and also leaves "unknown" in
     * place.
     */
    public static String getIMEI() {
        if (IMEI == null) {
            IMEI = "unknown";
            try {
                if (OpenItemData.getInstance().getMobileAppWorkItemList()) {
                    if (OpenItemSDK.getMainActivity() != null && ActivityCompat.checkSelfPermission(OpenItemSDK.getMainActivity(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        TelephonyManager telephonyManager = ((TelephonyManager) OpenItemSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE));
                        IMEI = telephonyManager.getDeviceId();
                    }
                }
            } catch (Exception ex) {
                Log.e("getIMEI", "Failed to get device IMEI.", ex);
            }
        }
        return IMEI;
    }

    /**
     * Cached after the first call, under the same setting and the ACCESS_WIFI_STATE permission
     * check as getIMEI. Colons are removed, so "AA:BB:CC:DD:EE:FF" is stored as "AABBCCDDEEFF";
     * "unknown" passes through unchanged.
     */
    public static String getMacAddress() {
        if (macAddress == null) {
            macAddress = "unknown";
            try {
                if (OpenItemData.getInstance().getMobileAppWorkItemList()) {
                    if (OpenItemSDK.getMainActivity() != null && ActivityCompat.checkSelfPermission(OpenItemSDK.getMainActivity(), android.Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                        WifiManager wifiManager = (WifiManager) OpenItemSDK.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        macAddress = wifiInfo.getMacAddress();
                    }
                }
                // Guards the replace, because getMacAddress on the WifiInfo may return null; a
                // null is then stored and looked up again on the next call.
                if (macAddress != null) {
                    macAddress = macAddress.replace(":", "");
                }

            } catch (Exception ex) {
                Log.e("getMacAddress", "Failed to get device MacAddress.", ex);
            }

        }
        return macAddress;
    }

    /**
     * Not cached, so it reflects the current Wi-Fi connection on each call. Quotes and angle
     * brackets are removed, so "\"Office\"" becomes "Office" and "<unknown ssid>" becomes "unknown
     * ssid". A null or empty SSID gives "", while a disabled setting, a missing permission or an
     * exception gives "unknown".
     */
    public static String getSSID() {
        try {
            if (OpenItemData.getInstance().getMobileAppWorkItemList()) {
                if (OpenItemSDK.getMainActivity() != null && ActivityCompat.checkSelfPermission(OpenItemSDK.getMainActivity(), android.Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                    WifiManager wifiManager = (WifiManager) OpenItemSDK.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String ssid = wifiInfo.getSSID();
                    if (StringHelper.isNullOrEmpty(ssid)) {
                        ssid = "";
                    }
                    return ssid
                            .replace("\"", "")
                            .replace("<", "")
                            .replace(">", "");
                }
            }

        } catch (Exception ex) {
            Log.e("getSSID", "Failed to get getSSID.", ex);
        }
        return "unknown";
    }

    public static String getIpAddress() {

        try {
            if (OpenItemData.getInstance().getMobileAppWorkItemList()) {
                if (ActivityCompat.checkSelfPermission(OpenItemSDK.getMainActivity(), android.Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                    WifiManager wifiManager = (WifiManager) OpenItemSDK.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ip = wifiInfo.getIpAddress();
                    ipAddress = Formatter.formatIpAddress(ip);
                }
            }


        } catch (Exception ex) {
            Log.e("getMacAddress", "Failed to get device MacAddress.", ex);
        }
        return ipAddress;
    }


    public static boolean sameNetwork(InetAddress inetAddress1, InetAddress inetAddress2, String subnet) throws Exception {


        // Convert to raw address bytes
        byte[] ip1Bytes = inetAddress1.getAddress();
        byte[] ip2Bytes = inetAddress2.getAddress();
        byte[] subnetBytes = InetAddress.getByName(subnet).getAddress();

        // Compare
        for (int i = 0; i < ip1Bytes.length; i++) {
            // Both sides of the comparison sign-extend their bytes the same way, so bytes above
            // 127 still compare correctly.
            if ((ip1Bytes[i] & subnetBytes[i]) != (ip2Bytes[i] & subnetBytes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * String form of the check above. getByName resolves host names through DNS and throws
     * UnknownHostException when one cannot be resolved, which the caller receives through the
     * throws clause.
     */
    public static boolean sameNetwork(String ip1, String ip2, String subnet) throws Exception
    {
        // An ip1 that starts with this fixed prefix returns true before any address is parsed or
        // compared.
        if (ip1.startsWith("10.11.2.")) {
            return true;
        }

        // Convert to raw address bytes
        byte[] ip1Bytes = InetAddress.getByName(ip1).getAddress();
        byte[] ip2Bytes = InetAddress.getByName(ip2).getAddress();
        byte[] subnetBytes = InetAddress.getByName(subnet).getAddress();

        // Compare
        for (int i = 0; i < ip1Bytes.length; i++) {
            if ((ip1Bytes[i] & subnetBytes[i]) != (ip2Bytes[i] & subnetBytes[i]))
                return false;
        }
        return true;
    }

    /**
     * GETs the customer list with a limit of max, default parameters included, and hands the JSON
     * array to the listener. Volley delivers both callbacks on the main thread, so dialogs can be
     * shown from them directly.
     */
    public void getCustomers(final int from, final int max, final GetCustomersListener listener) {
        Context appContext = activity.get();
        RequestQueue queue = VolleyRequestQueue.getInstance(appContext).getRequestQueue();
        final String url = APIHelper.appendDefaultParameters(String.format("%s//data/customers.ashx?limit=%s", OpenItemData.getInstance().getBaseUrl(), max));
        Log.d(APIHelper.TAG, "getCustomers request: " + url);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                try {
                    Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "getCustomers Response: " + response.toString());
                    // If the listener throws on success, an alert dialog is shown and the listener
                    // is called a second time with false and null.
                    listener.gotCustomers(true, response);
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getCustomers Parsing Exception: " + ex.getMessage());
                    Log.e(APIHelper.TAG, "getCustomers Parsing Exception", ex);
                    DialogHelper.showAlertDialog(activity.get(), "Error", "There was an error handling your request: " + ex.getMessage());
                    try {
                        listener.gotCustomers(false, null);
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getCustomers Listener Exception: " + e.getMessage());
                        Log.e(APIHelper.TAG, "getCustomers Listener Exception", e);
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getCustomers Error: " + error.getMessage());
                Log.e(APIHelper.TAG, "getCustomers Error Trace", error.getCause());
                // Errors are handled in three ways: a network failure shows the disconnected
                // banner, a reply with a body shows that body in a dialog, and anything else goes
                // to ExceptionHelper. In each case the listener is then told of the failure.
                if (ExceptionHelper.isNetworkException(error)) {
                    try {
                        DialogHelper.showInternetDisconnected(self.currentView);
                    } catch (Exception ex) {
                    }
                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                    String ern = new String(error.networkResponse.data);
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getCustomers Error Response: " + ern);
                    DialogHelper.showAlertDialog(activity.get(), "Server Error", ern);
                } else {
                    ExceptionHelper.handleException(activity.get(), error.getCause());
                }
                try {
                    listener.gotCustomers(false, null);
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getCustomers Listener Exception: " + e.getMessage());
                    Log.e(APIHelper.TAG, "getCustomers Listener Exception", e);
                }
            }
        });
        // Ten-second timeout with one retry; see getDefaultRetryPolicy.
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * Expects a url that already has a query string, because username and contactNumber are joined
     * with "&"; both carry the URL-encoded member number. URLEncoder.encode throws on a null
     * member number, and only UnsupportedEncodingException is caught, so a member number must be
     * set before calling.
     */
    public void getJSONObject(final String url, final GetJSONObjectListener listener) {
        RequestQueue queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueue();
        String totalUrl = null;
        try {
            totalUrl = String.format("%s&username=%s&contactNumber=%s", url,
                    URLEncoder.encode(OpenItemData.getInstance().getMemberNumber(), "UTF-8"),
                    URLEncoder.encode(OpenItemData.getInstance().getMemberNumber(), "UTF-8")
                    );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Defaults are appended after username and contactNumber. A null totalUrl makes this
        // return "".
        String appendedUrl = APIHelper.appendDefaultParameters(totalUrl);
        Log.d(APIHelper.TAG, "getJSONObject request: " + appendedUrl);
        StringRequest request = new StringRequest(Request.Method.GET, appendedUrl, response -> {
            try {
                Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "getJSONObject Response: " + response);
                // The body is parsed before the empty check. An empty or non-object body therefore
                // lands in the catch below and is reported as failure after an alert dialog.
                JSONObject jsonObject = new JSONObject(response);
                if (StringHelper.isNullOrEmpty(response)) {
                    listener.gotJSONObject(false, response, null);
                } else {
                    listener.gotJSONObject(true, response, jsonObject);
                }

            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getJSONObject Parsing Exception: " + ex.getMessage());
                Log.e(APIHelper.TAG, "getJSONObject Parsing Exception", ex);
                DialogHelper.showAlertDialog(activity.get(), "Error", "There was an error handling your request: " + ex.getMessage());
                // A listener that throws on success is called once more with failure, so listeners
                // can see both calls for one response.
                try {
                    listener.gotJSONObject(false, null, null);
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getJSONObject Listener Exception: " + e.getMessage());
                    Log.e(APIHelper.TAG, "getJSONObject Listener Exception", e);
                }
            }
        }, (error) -> {
                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getJSONObject Error: " + error.getMessage());
                Log.e(APIHelper.TAG, "getJSONObject Error Trace", error.getCause());
                // Same three-way error handling as getCustomers, followed by a failure call to the
                // listener.
                if (ExceptionHelper.isNetworkException(error)) {
                    DialogHelper.showInternetDisconnected(self.currentView);
                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                    String ern = new String(error.networkResponse.data);
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getJSONObject Error Response: " + ern);
                    DialogHelper.showAlertDialog(activity.get(), "Server Error", ern);
                } else {
                    ExceptionHelper.handleException(activity.get(), error.getCause());
                } try {
                    listener.gotJSONObject(false, null, null);
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getJSONObject Listener Exception: " + e.getMessage());
                    Log.e(APIHelper.TAG, "getJSONObject Listener Exception", e);
                }
        });
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
}

    /**
     * Shows a progress dialog only when both a context and a message are given, and hides it in
     * the callback under the same test. Replies that parsed as a JSON object are then parsed again
     * by Gson into OperationResult. The success flag from getJSONObject is passed through
     * unchanged.
     */
    public void getOperationResult(final String url, final OperationResultListener listener, final Context context, final String dialogMsg) {
        if (context != null && !StringHelper.isNullOrEmpty(dialogMsg)) {
            DialogHelper.showProgressDialog(context, dialogMsg);
        }
        getJSONObject(url, new GetJSONObjectListener() {
            @Override
            public void gotJSONObject(boolean success, String response, JSONObject jsonObject) throws Exception {
                if (context != null && !StringHelper.isNullOrEmpty(dialogMsg)) {
                    DialogHelper.hideProgressDialog();
                }
                OperationResult result = null;
                if (jsonObject != null) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    DateDeserializer.Register(gsonBuilder);
                    Gson gson = gsonBuilder.create();
                    result = gson.fromJson(response, OperationResult.class);
                }
                if (listener != null) {
                    listener.gotOperationResult(success, response, result);
                }
            }
        });
    }

    /**
     * Posts the form through HttpClientHelper. The result counts as a success only when
     * result.Error is null, and only then is StringResult parsed into OperationResult. A throwing
     * listener is passed to ExceptionHelper with the current activity.
     */
    public void postFormDataOperationResult(final String url, final Map<String, String>formParams, final OperationResultListener listener) {
        HttpClientHelper.volleyPOSTFormData(url, formParams, (result) -> {
            OperationResult opr = null;
            if (result.Error == null) {
                GsonBuilder builder = new GsonBuilder();
                DateDeserializer.Register(builder);
                Gson gson = builder.create();
                opr = gson.fromJson(result.StringResult, OperationResult.class);
            }
            if (listener != null) {
                try {
                    listener.gotOperationResult(result.Error == null, result.StringResult, opr);
                } catch (Exception ex) {
                    ExceptionHelper.handleException(activity.get(), ex);
                }
            }
        });
    }

    /**
     * Posts a PIN request to Cases/CreatePIN. The symptom defaults to "Adhoc", abid is always sent
     * empty, and CustomerID is sent only when abId is given. The deviceusername key is added only
     * while a work item is current. Any exception is logged silently, shown in an alert, and
     * logged again through Logger.
     */
    public void createPINOperationResult(final String cellphone, final String comments, final String membershipNumber, final String abId, final String symptom, final OperationResultListener listener) {
        try {
            // When no base URL is set this gives "", and the post is then made to an empty URL.
            String url = getBaseUrlWithPathString("Cases/CreatePIN");
            String presetSymptom = symptom;
            if (StringHelper.isNullOrEmpty(presetSymptom)) {
                presetSymptom = "Adhoc";
            }
            Log.i("AppData", "getPINMessageFromServer: " + url);
            Map<String, String> params = new HashMap<>();
            params.put("membershipNumber", membershipNumber);
            params.put("cellphone", cellphone);
            params.put("comments", comments);
            params.put("abid", "");
            if (!StringHelper.isNullOrEmpty(abId)) {
                params.put("CustomerID", abId);
            }
            if (OpenItemData.getInstance().currentWorkItem != null) {
                params.put("deviceusername", OpenItemData.getInstance().getDeviceUserId());
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                    // The substitution only happens when the symptom is still "Adhoc", in any
                    // case, after defaulting, so a symptom supplied by the caller is never
                    // replaced.
                    if (presetSymptom.equalsIgnoreCase("Adhoc")) {
                        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_SecurityCheckEntranceContactor) { // VoiceClearanceContractor
                            presetSymptom = "Voice Clearance Contractor";
                        }
                    }
                }
            }
            params.put("symptom", presetSymptom);
            postFormDataOperationResult(url, params, listener);
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(OpenItemSDK.getContext(), ex);
            DialogHelper.showAlertDialog(OpenItemSDK.getContext(), "Error", "An error occurred during the adhoc booking process!", (dialog, which) -> {

            });
            Logger.e(APIHelper.TAG, "getAdhocPINFromServer", ex, true);
        }
    }

    /**
     * Builds a ValidateFirearm query. A null parent GUID is sent empty, while a null workitemGuid
     * is formatted as "null". URLEncoder.encode throws on a null firearmId, and that exception
     * reaches the caller. The URL already has a query, so getJSONObject can add its parameters
     * with "&".
     */
    public void validateFirearm(final UUID workitemGuid, final UUID parentWorkitemGuid, final int workItemSystemTypeID, final String firearmId, final Context ctx, final OperationResultListener listener) {
        String url = "";
        try {
            url = String.format("%s/API/ValidateFirearm?WorkItemGuid=%s&parentWorkItemGuid=%s&WorkItemSystemTypeID=%s&firearmid=%s",
                    OpenItemData.getInstance().getBaseUrl(),
                    workitemGuid,
                    parentWorkitemGuid == null ? "" : parentWorkitemGuid.toString(),
                    workItemSystemTypeID,
                    URLEncoder.encode(firearmId, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperationResult(url, listener, ctx, "Validating");
    }

    /**
     * Each string value is encoded with StringHelper.UTF8URLEncode and the system type id is
     * formatted as a number. A progress dialog reading "Validating" is shown while the request
     * runs when ctx is non-null.
     */
    public void checkFirearmCompetency(final int workItemSystemTypeId, final String firearmId, final String userId, final String userCardNo, final String periodOfUse, final Context ctx, final OperationResultListener listener) {
        String format = "%s/API/CheckFirearmCompetency?userid=%s&officerid=%s&firearmid=%s&periodofuse=%s&WorkItemSystemTypeID=%s";
        String url = String.format(format,
                OpenItemData.getInstance().getBaseUrl(),
                StringHelper.UTF8URLEncode(firearmId),
                StringHelper.UTF8URLEncode(userId),
                StringHelper.UTF8URLEncode(userCardNo),
                StringHelper.UTF8URLEncode(periodOfUse),
                workItemSystemTypeId);
        getOperationResult(url, listener, ctx, "Validating");
    }

    /**
     * Only forwards to getCaseFromService; no local lookup happens before the request.
     */
    public void getCase(final String pin, final String direction, final GetCaseListener listener) {
        getCaseFromService(pin, direction, listener);
    }

    /**
     * Looks up a case by PIN and direction on the server. Default parameters are not appended
     * here; username and contactNumber both carry the member number, and deviceusername carries
     * the device user id. When the reply cannot be parsed or the server call fails, local Realm
     * data is searched instead.
     */
    private void getCaseFromService(final String pin, final String direction, final GetCaseListener listener) {
        Context appContext = activity.get();
        RequestQueue queue = VolleyRequestQueue.getInstance(appContext).getRequestQueue();
        String url = String.format("%s/Cases/GetCase?pin=%s&direction=%s&username=%s&contactNumber=%s"
                + "&deviceusername=%s", OpenItemData.getInstance().getBaseUrl(),
                StringHelper.UTF8URLEncode(pin),
                StringHelper.UTF8URLEncode(direction),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getDeviceUserId()));
        // The request URL is stored in the current work item's localTriggerInfo under
        // "getCaseFromServiceUrl", creating that object when it is missing.
        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.localTriggerInfo == null) {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo = new JSONObject();
            }
            try {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("getCaseFromServiceUrl", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "GetCase Response: " + response);
                    GsonBuilder builder = new GsonBuilder();
                    DateDeserializer.Register(builder);
                    Gson gson = builder.create();
                    CaseContract c = gson.fromJson(response, CaseContract.class);

                    // Success is reported with both the raw text and the CaseContract parsed from
                    // it.
                    listener.gotCase(true, response, c);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(APIHelper.TAG, "[getCaseFromService] GetCase Parsing Exception: " + ex.getMessage(), ex);
                    Log.e(APIHelper.TAG, "GetCase Parsing Exception", ex);
                    // When parsing or the listener fails, an active PIN stored in Realm for the
                    // same pin and direction is reported as success, serialized with JSONHelper.
                    // If none is found, an alert is shown and failure is reported.
                    RealmHelper.findActivePINsByPINWithCallback(pin, direction, (validatedUser -> {
                        if (validatedUser == null) {
                            try {
                                DialogHelper.showAlertDialog(activity.get(), "Error PIN :" + pin,"There was an error handling your request: " + ex.getMessage());
                                listener.gotCase(false, null, null);
                            } catch (Exception e) {
                                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetCase Listener Exception: " + e.getMessage());
                                Log.e(APIHelper.TAG, "GetCase Listener Exception", e);
                            }
                        } else {
                            try {
                                listener.gotCase(true, JSONHelper.toJSONString(validatedUser), validatedUser);
                            } catch (Exception req_parsing) {
                                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "Parsing Exception: " + req_parsing.getMessage());
                                Log.e(APIHelper.TAG, " Parsing Exception", req_parsing);
                                try {
                                    listener.gotCase(false, null, null);
                                } catch (Exception e) {
                                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetCase Listener Exception: " + e.getMessage());
                                    Log.e(APIHelper.TAG, "GetCase Listener Exception", e);
                                }
                            }
                        }
                    }));

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error the lookup runs in three steps: first an active PIN in Realm,
                // then a regular visitor schedule for the pin, and only if both are missing the
                // error UI and a failure call.
                RealmHelper.findActivePINsByPINWithCallback(pin, direction, validatedUser -> {
                    if (validatedUser != null) {
                        try {
                            listener.gotCase(true, JSONHelper.toJSONString(validatedUser), validatedUser);
                        } catch (Exception req_parsing) {
                            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "Parsing Exception: " + req_parsing.getMessage());
                            Log.e(APIHelper.TAG, " Parsing Exception", req_parsing);
                            try {
                                listener.gotCase(false, null, null);
                            } catch (Exception e) {
                                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetCase Listener Exception: " + e.getMessage());
                                Log.e(APIHelper.TAG, "GetCase Listener Exception", e);
                            }
                        }
                    } else {
                        RealmHelper.findVisitorScheduleRegular(pin, ( RegularContract regular) -> {
                            if (regular != null) {
                                CaseContract c = new CaseContract();
                                // Builds a minimal case from the regular schedule: DayID is parsed
                                // from its PIN and the message names the visitor with the
                                // identifier passed through StringHelper.maskString. The reply
                                // string is null on this path.
                                c.DayID = StringHelper.parsePIN(regular.PIN);
                                try {
                                    c.ValidationMessage = "Regular PIN requires Identification to be scanned for:\r\n" + regular._display() + " " + StringHelper.maskString(regular.PersonIdentifier, 6, regular.PersonIdentifier.length(), '#');
                                    listener.gotCase(true, null, c);
                                } catch (Exception req_parsing) {
                                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetCase Listener Exception: " + req_parsing.getMessage());
                                    Log.e(APIHelper.TAG, "GetCase Listener Exception", req_parsing);
                                }
                            } else {
                                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetCase Error: " + error.getMessage());
                                Log.e(APIHelper.TAG, "GetCase Error Trace", error.getCause());
                                // Network failures show the disconnected banner. A server body is
                                // only logged, and any other error goes to ExceptionHelper with
                                // the PIN in the message.
                                if (ExceptionHelper.isNetworkException(error)) {
                                    DialogHelper.showInternetDisconnected(self.currentView);
                                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                                    String ern = new String(error.networkResponse.data);
                                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetCase Error Response: " + ern);
                                    DialogHelper.showInternetDisconnected(self.currentView);
                                } else if (error != null) {
                                    ExceptionHelper.handleException(activity.get(), "Local Validate PIN Error: " + pin, error);
                                }
                                try {
                                    listener.gotCase(false, null, null);
                                } catch (Exception e) {
                                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetCase Listener Exception: " + e.getMessage());
                                    Log.e(APIHelper.TAG, "GetCase Listener Exception", e);
                                }
                            }
                        });
                    }
                });
            }
        });
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * In third-party mode it returns at once and the listener is never called. Otherwise it posts
     * an empty form to API/GetVehicle/<encoded regNo>; URLEncoder.encode throws on a null regNo.
     */
    public void getVehicle(final String regNo, final GetVehicleListener listener) {
        if(OpenItemData.getInstance().isThirdParty()){
            return;
        }
        String url = null;
        try {
            url = String.format("%s/API/GetVehicle/%s", OpenItemData.getInstance().getBaseUrl(), URLEncoder.encode(regNo, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(APIHelper.TAG, "UnsupportedEncodingException", e);
        }
        HttpClientHelper.volleyPOSTFormData(url, new HashMap<String, String>(), (result) -> {
            // The progress dialog is hidden on every reply, success or failure, before the
            // listener runs.
            DialogHelper.hideProgressDialog();
            // An error or an empty body leads to the local vehicle register when it is enabled,
            // matched by registration number only, with the barcode or VIN argument null. Without
            // a match, or without the register, failure is reported with nulls.
            if (result.Error != null || StringHelper.isNullOrEmpty(result.StringResult)) {
                if (OpenItemData.getInstance().hasVehicleRegister()) {
                    VehicleContract vehicle = RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(regNo, null);
                    if (vehicle != null) {
                        listener.onGetVehicle(true, null, vehicle);
                    } else {
                        listener.onGetVehicle(false, null, null);
                    }
                } else {
                    listener.onGetVehicle(false, null, null);
                }
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "GetVehicle Response: " + result.StringResult);
                GsonBuilder builder = new GsonBuilder();
                DateDeserializer.Register(builder);
                Gson gson = builder.create();
                VehicleContract vehicle = gson.fromJson(result.StringResult, VehicleContract.class);
                listener.onGetVehicle(true, result.StringResult, vehicle);
            }
        });
    }

    /**
     * Calls the shared lookup with the given registration number and document ID; the PIN,
     * identifier and tag are sent empty.
     */
    public void GetLastSecurityCheckByVehicleAndDocumentID(final String regNo, final String documentId, final GetLastSecurityCheckEntranceListener listener) {
        getGetLastSecurityCheckEntranceMethod("GetLastSecurityCheckByVehicleAndDocumentID", "", regNo, "", "",documentId, listener);
    }
    /**
     * Calls the shared lookup with only the tag filled in; every other field is sent empty.
     */
    public void getLastSecurityCheckWeighBridgeForTag(final String tag, final GetLastSecurityCheckEntranceListener listener) {
        getGetLastSecurityCheckEntranceMethod("GetLastSecurityCheckWeighBridgeForTag", "", "", "", tag, "", listener);
    }
    /**
     * Forwards pin, regNo and personIdentifier to the shared lookup; the tag and document ID reach
     * it as empty strings.
     */
    public void getGetLastSecurityCheckEntrance(final String pin, final String regNo, final String personIdentifier, final String tag, final GetLastSecurityCheckEntranceListener listener) {
        getGetLastSecurityCheckEntranceMethod("GetLastSecurityCheckEntrance", pin, regNo, personIdentifier, "", "", listener);
    }

    /**
     * Sends a GET to API/<name>/ with every lookup field as a query parameter, then appends the
     * default parameters. Null pin and regNo are turned into "" before encoding, while the other
     * three fields go to StringHelper.UTF8URLEncode unchanged. In third-party mode it returns
     * without calling the listener.
     */
    public void getGetLastSecurityCheckEntranceMethod(final String name, final String pin, final String regNo, String personIdentifier, final String tag, final String documentId, final GetLastSecurityCheckEntranceListener listener) {
        if(OpenItemData.getInstance().isThirdParty()){
            return;
        }
        RequestQueue queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueue();
        String url;
        String pinURLEncoded = pin == null ? "" : pin;
        String regNoURLEncoded = regNo == null ? "" : regNo;
        String piURLEncoded = StringHelper.UTF8URLEncode(personIdentifier);
        String tagURLEncoded = StringHelper.UTF8URLEncode(tag);
        String documentIdURLEncoded = StringHelper.UTF8URLEncode(documentId);
        url = String.format("%s/API/%s/?username=%s&contactNumber=%s&PIN=%s&VehicleRegNo=%s&PersonIdentifier=%s&tag=%s&DocumentID=%s",
                OpenItemData.getInstance().getBaseUrl(),
                name,
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                StringHelper.UTF8URLEncode(pinURLEncoded),
                StringHelper.UTF8URLEncode(regNoURLEncoded),
                piURLEncoded,
                tagURLEncoded,
                documentIdURLEncoded);
        final String appendedUrl = APIHelper.appendDefaultParameters(url);
        Log.d(APIHelper.TAG, name + " request: " + appendedUrl);
        StringRequest request = new StringRequest(Request.Method.GET, appendedUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, name + " Response: " + response);
                    GsonBuilder builder = new GsonBuilder();
                    DateDeserializer.Register(builder);
                    Gson gson = builder.create();
                    // The reply is parsed into a SecurityCheckContract. A parse or listener
                    // failure shows an alert and reports failure once more.
                    SecurityCheckContract securityCheckContract = gson.fromJson(response, SecurityCheckContract.class);
                    listener.onGetLastSecurityCheckEntrance(true, response, securityCheckContract);
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, name + " Parsing Exception: " + ex.getMessage());
                    Log.e(APIHelper.TAG, name + " Parsing Exception", ex);
                    DialogHelper.showAlertDialog(activity.get(), "Error", "There was an error handling your request: " + ex.getMessage());
                    try {
                        listener.onGetLastSecurityCheckEntrance(false, null, null);
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, name + " Listener Exception: " + e.getMessage());
                        Log.e(APIHelper.TAG, name + " Listener Exception", e);
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, name + " Error: " + error.getMessage());
                Log.e(APIHelper.TAG, name + " Error Trace", error.getCause());
                // Same three-way error handling as getCustomers, then the listener receives
                // failure.
                if (ExceptionHelper.isNetworkException(error)) {
                    DialogHelper.showInternetDisconnected(self.currentView);
                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                    String ern = new String(error.networkResponse.data);
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, name + " Error Response: " + ern);
                    DialogHelper.showAlertDialog(activity.get(), "Server Error", ern);
                } else {
                    ExceptionHelper.handleException(activity.get(), error.getCause());
                }
                try {
                    listener.onGetLastSecurityCheckEntrance(false, null, null);
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, name + " Listener Exception: " + e.getMessage());
                    Log.e(APIHelper.TAG, name + " Listener Exception", e);
                }
            }
        });
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * Looks up a visitor by identifier with all spaces removed, so "AB 12 34" is requested as
     * "AB1234". In third-party mode it returns without calling the listener. A null
     * personIdentifier throws before the request is built.
     */
    public void getVisitor(final String personIdentifier, final GetVisitorListener listener) {
        if(OpenItemData.getInstance().isThirdParty()){
            return;
        }
        RequestQueue queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueue();
        String url = null;
        try {
            url = String.format("%s/API/GetVisitor/%s", OpenItemData.getInstance().getBaseUrl(), URLEncoder.encode(personIdentifier.replace(" ", ""), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(APIHelper.TAG, "UnsupportedEncodingException", e);
        }
        url = APIHelper.appendDefaultParameters(url);
        Log.d(APIHelper.TAG, "GetVisitor request: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "GetVisitor Response: " + response);
                    GsonBuilder builder = new GsonBuilder();
                    DateDeserializer.Register(builder);
                    Gson gson = builder.create();
                    // The reply is parsed into a VisitorContract and reported as success with the
                    // raw text.
                    VisitorContract visitor = gson.fromJson(response, VisitorContract.class);
                    listener.gotVisitor(true, response, visitor);

                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetVisitor Parsing Exception: " + ex.getMessage());
                    Log.e(APIHelper.TAG, "GetVisitor Parsing Exception", ex);
                    DialogHelper.showAlertDialog(activity.get(), "Error", "There was an error handling your request getVisitor: " + ex.getMessage());


                        try {
                            // After a parse failure and its alert, a regular visitor schedule with
                            // the same spaceless identifier is converted with toVisitorContract
                            // and reported as success; if none is found, failure is reported.
                            RealmHelper.findVisitorScheduleRegular(personIdentifier.replace(" ", ""), new RealmHelper.RegularSearchListener() {
                                @Override
                                public void onSearchExactResult(RegularContract regularContract) {
                                    try {
                                        if (regularContract != null) {
                                            VisitorContract visitor = regularContract.toVisitorContract();
                                            listener.gotVisitor(true, null, visitor);
                                        } else {
                                            listener.gotVisitor(false, null, null);
                                        }
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetVisitor Listener Exception: " + ex.getMessage());
                                        Log.e(APIHelper.TAG, "GetVisitor Listener Exception", ex);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetVisitor Listener Exception: " + e.getMessage());
                            Log.e(APIHelper.TAG, "GetVisitor Listener Exception", e);
                        }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetVisitor Error: " + error.getMessage());
                Log.e(APIHelper.TAG, "GetVisitor Error Trace", error.getCause());
                // The error UI is shown first and the local regular-schedule search runs
                // afterwards, so the listener can get a success after an error banner or dialog
                // has appeared.
                if (ExceptionHelper.isNetworkException(error)) {
                    DialogHelper.showInternetDisconnected(self.currentView);
                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                    String ern = new String(error.networkResponse.data);
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetVisitor Error Response: " + ern);
                    DialogHelper.showAlertDialog(activity.get(), "Server Error", ern);
                } else {
                    ExceptionHelper.handleException(activity.get(), error.getCause());
                }
                try {
                    RealmHelper.findVisitorScheduleRegular(personIdentifier.replace(" ", ""), new RealmHelper.RegularSearchListener() {
                        @Override
                        public void onSearchExactResult(RegularContract regularContract) {
                            try {
                                if (regularContract != null) {
                                    // Builds the visitor by hand from the regular schedule, with
                                    // exactly one schedule converted by
                                    // RegularContract.convertToVisitorSchedule. The reply string
                                    // is null on this path.
                                    VisitorContract visitor = new VisitorContract();
                                    visitor.VisitorGuid = regularContract.VisitorGuid;
                                    visitor.ContactNumber = regularContract.ContactNumber;
                                    visitor.VisitorName = regularContract.VisitorName;
                                    visitor.PersonIdentifier = regularContract.PersonIdentifier;
                                    visitor.Gender = regularContract.Gender;
                                    visitor.Schedules = new VisitorScheduleContract[1];
                                    visitor.Schedules[0] = RegularContract.convertToVisitorSchedule(regularContract);
                                    listener.gotVisitor(true, null, visitor);
                                } else {
                                    listener.gotVisitor(false, null, null);
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetVisitor Listener Exception: " + ex.getMessage());
                                Log.e(APIHelper.TAG, "GetVisitor Listener Exception", ex);
                            }
                        }
                    });

                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "GetVisitor Listener Exception: " + ex.getMessage());
                    Log.e(APIHelper.TAG, "GetVisitor Listener Exception", ex);
                }
            }
        });
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * Variant of openGate that always targets the local trigger base URL, adds the symptom and the
     * optional StartDate and EndDate, and records its trace in localTriggerInfo1 instead of
     * localTriggerInfo. It needs a current work item and a non-null workItemGuid. The reply goes
     * through the same handlers as openGate.
     */
    public void openGateLocal(int attempt,
                              Boolean useSecsyst,
                              final String username,
                              final String checkPointBarCode,
                              final String checkPointShortName,
                              final String tagBarcode,
                              final String direction,
                              String contactNumber,
                              final String principalId,
                              final String personIdentifier,
                              final String visitorname,
                              final String pin,
                              final String symptom,
                              final boolean shouldSendVoiceClearancePINSMS,
                              final String xml,
                              UUID workItemGuid,
                              Date startDate,
                              Date endDate,
                              final OpenGateListener listener) {
        RequestQueue queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueue();
        String jsonString = null;
        // With a Secsyst base URL configured and useSecsyst true, the gate is opened through
        // openGateManually and nothing below runs. The == true comparison unboxes useSecsyst, so
        // it must not be null once a Secsyst URL is set.
        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystBaseUrl()) && useSecsyst == true) {
            openGateManually(checkPointBarCode, direction, pin, listener);
            return;
        }

        if (OpenItemData.getInstance().currentWorkItem.localTriggerInfo1 == null) {
            OpenItemData.getInstance().currentWorkItem.localTriggerInfo1 = new JSONObject();
        }
        String baseUrl = OpenItemData.getInstance().getLocalTriggerBaseUrl();
        // Without a local trigger base URL, the path and query are built on an empty Uri.Builder,
        // so the resulting URL carries no scheme or host.
        Builder builder = new Uri.Builder();
        if (!StringHelper.isNullOrEmpty(baseUrl)) {
            builder = Uri.parse(baseUrl).buildUpon();
        }
        builder.appendPath("API").appendPath("OpenGate")
                .appendQueryParameter("username", username)
                .appendQueryParameter("tagBarcode", tagBarcode)
                .appendQueryParameter("principalId", principalId)
                .appendQueryParameter("checkpointBarcode", checkPointBarCode)
                .appendQueryParameter("direction", direction)
                .appendQueryParameter("contactNumber", contactNumber)
                .appendQueryParameter("personIdentifier", personIdentifier)
                .appendQueryParameter("visitorName", visitorname)
                .appendQueryParameter("PIN", pin)
                .appendQueryParameter("symptom", symptom)
                .appendQueryParameter("shouldSendVoiceClearancePINSMS", shouldSendVoiceClearancePINSMS ? "true" : "false")
                .appendQueryParameter("xmlData", xml)
                .appendQueryParameter("workItemGuid", workItemGuid.toString());
        // Dates are sent only when given, formatted with DateHelper's default date-time format.
        if (startDate != null) {
            builder.appendQueryParameter("StartDate", DateHelper.getDefaultDateTimeFormatted(startDate));
        }
        if (endDate != null) {
            builder.appendQueryParameter("EndDate", DateHelper.getDefaultDateTimeFormatted(endDate));
        }
        if (!StringHelper.isNullOrEmpty(checkPointShortName)) {
            builder.appendQueryParameter("checkpointShortName", checkPointShortName);
        }
        // Default parameters are added after the gate-specific ones, and RequestVerificationToken
        // stays out of the query.
        final String urlFinal = APIHelper.appendDefaultParameters(builder);

        if (urlFinal != null && urlFinal.startsWith("http://")) {
            queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueueWithoutPinning();
        }

        try {
            if (OpenItemData.getInstance().currentWorkItem.isImproGateCheckpoint()) {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo1.put("isImproGateCheckpoint", true);
            }
            OpenItemData.getInstance().currentWorkItem.localTriggerInfo1.put("LocalTriggerBaseUrl", OpenItemData.getInstance().getLocalTriggerBaseUrl());
            // The key includes the attempt number, so attempt 0 is stored as "Attempt0url" and
            // each retry keeps its own entry.
            OpenItemData.getInstance().currentWorkItem.localTriggerInfo1.put("Attempt" + attempt + "url", urlFinal);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(APIHelper.TAG, "OpenGate request: " + urlFinal);

        JSONObject jsonObjectRequest = null;


        if (jsonString != null) {
            try {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("jsonString", jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sent as a GET with no body; the JSON reply and any error go to openGateResponseHandler
        // and openGateErrorHandler.
        JsonObjectRequest request = new JsonObjectRequest(Method.GET, urlFinal, jsonObjectRequest,
                (response) -> {
                    openGateResponseHandler("OpenGate", urlFinal, response, listener);
                },
                (error) -> {
                    openGateErrorHandler("OpenGate", error, listener);
                }
        );
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * Asks the server to open a gate and records the URL used in the current work item's
     * localTriggerInfo. It needs a current work item and a non-null workItemGuid. The request
     * normally goes to the main base URL.
     */
    public void openGate(int attempt,
                         Boolean useSecsyst,
                         final String username,
                         final String checkPointBarCode,
                         final String checkPointShortName,
                         final String tagBarcode,
                         final String direction,
                         String contactNumber,
                         final String principalId,
                         final String personIdentifier,
                         final String visitorname,
                         final String pin,
                         final boolean shouldSendVoiceClearancePINSMS,
                         final String xml,
                         UUID workItemGuid,
                         final OpenGateListener listener) {
        RequestQueue queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueue();
        String jsonString = null;
        // Same Secsyst shortcut as openGateLocal, taken before any URL is built.
        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystBaseUrl()) && useSecsyst == true) {
            openGateManually(checkPointBarCode, direction, pin, listener);
            return;
        }

        if (OpenItemData.getInstance().currentWorkItem.localTriggerInfo == null) {
            OpenItemData.getInstance().currentWorkItem.localTriggerInfo = new JSONObject();
        }
        String baseUrl = OpenItemData.getInstance().getBaseUrl();
        // The local trigger URL replaces the base URL only when the checkpoint is an Impro gate or
        // NFC checkpoint, a local trigger URL is set, this is attempt 0 and useSecsyst is true.
        // Because the Secsyst shortcut above already took useSecsyst true when a Secsyst URL
        // exists, this branch is reached only when no Secsyst URL is configured.
        if (OpenItemData.getInstance().currentWorkItem.isImproGateCheckpoint() || OpenItemData.getInstance().currentWorkItem.isNFCCheckpoint()) {
            if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getLocalTriggerBaseUrl())) {
                if (attempt == 0) {
                    if (useSecsyst == true ) {
                        baseUrl = OpenItemData.getInstance().getLocalTriggerBaseUrl();
                    }
                }
            }
        }
        Builder builder = new Uri.Builder();
        if (!StringHelper.isNullOrEmpty(baseUrl)) {
            builder = Uri.parse(baseUrl).buildUpon();
        }
        builder.appendPath("API").appendPath("OpenGate")
                .appendQueryParameter("username", username)
                .appendQueryParameter("tagBarcode", tagBarcode)
                .appendQueryParameter("principalId", principalId)
                .appendQueryParameter("checkpointBarcode", checkPointBarCode)
                .appendQueryParameter("direction", direction)
                .appendQueryParameter("contactNumber", contactNumber)
                .appendQueryParameter("personIdentifier", personIdentifier)
                .appendQueryParameter("visitorName", visitorname)
                .appendQueryParameter("PIN", pin)
                .appendQueryParameter("shouldSendVoiceClearancePINSMS", shouldSendVoiceClearancePINSMS ? "true" : "false")
                .appendQueryParameter("xmlData", xml)
                .appendQueryParameter("workItemGuid", workItemGuid.toString());
        if (!StringHelper.isNullOrEmpty(checkPointShortName)) {
            builder.appendQueryParameter("checkpointShortName", checkPointShortName);
        }
        // Default parameters are appended after the gate-specific ones.
        final String urlFinal  = APIHelper.appendDefaultParameters(builder);

        // Same queue choice as openGateLocal: plain http URLs use getRequestQueueWithoutPinning.
        if (urlFinal != null && urlFinal.startsWith("http://")) {
            queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueueWithoutPinning();
        }

        try {
            if (OpenItemData.getInstance().currentWorkItem.isImproGateCheckpoint()) {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("isImproGateCheckpoint", true);
            }
            OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("LocalTriggerBaseUrl", OpenItemData.getInstance().getLocalTriggerBaseUrl());
            // Each attempt stores its final URL under its own key, for example "Attempt1url" on a
            // second try.
            OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("Attempt"+attempt+"url", urlFinal);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(APIHelper.TAG, "OpenGate request: " + urlFinal);
        JSONObject jsonObjectRequest = null;
        if (jsonString != null) {
            try {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("jsonString", jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A GET with no body; the reply and any error share the handlers used by openGateLocal and
        // openGateManually.
        JsonObjectRequest request = new JsonObjectRequest(Method.GET, urlFinal, jsonObjectRequest,
                (response) -> {
                    openGateResponseHandler("OpenGate", urlFinal, response, listener);
                },
                (error) -> {
                        openGateErrorHandler("OpenGate", error, listener);
                    }
                );
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * POSTs a SecsystTriggerContract as JSON to <Secsyst base URL>/data, always through the
     * default queue. Any failure while filling the contract is only logged, and the request is
     * still sent with whatever was built.
     */
    private void openGateManually(String checkPointBarCode, String direction, String pin, OpenGateListener listener) {
        RequestQueue queue = VolleyRequestQueue.getInstance(activity.get()).getRequestQueue();
        SecsystTriggerContract contract = null;
        String url = null;
        JSONObject jsonObjectRequest = null;
        try {
            contract = new SecsystTriggerContract();
            contract.CheckPointBarcode = checkPointBarCode;
            contract.apiKey = "YOUR_SECSYST_API_KEY";
            // The direction is lowercased before "enter" is replaced, so "Enter" becomes "entry"
            // and "Exit" becomes "exit". A null direction throws and is caught by the surrounding
            // catch.
            contract.Direction = direction.toLowerCase().replace("enter", "entry");
            contract.CaseID = pin;
            contract.PIN = pin;
            contract.siteId = OpenItemData.getInstance().getSecsystSiteId();
            // Vehicle data from the work item's string map is copied onto the contract first;
            // VehicleRegNo and RegNo are then set from the work item's vehicleRegNo, replacing
            // anything the map supplied.
            JSONHelper.updateFromStringMap(contract, OpenItemData.getInstance().currentWorkItem.vehicleData);
            contract.VehicleRegNo = OpenItemData.getInstance().currentWorkItem.vehicleRegNo;
            contract.RegNo = contract.VehicleRegNo;
            url = String.format("%s/data", OpenItemData.getInstance().getSecsystBaseUrl());
            if (OpenItemData.getInstance().currentWorkItem.localTriggerInfo == null) {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo = new JSONObject();
            }
            try {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("url", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "secsystTriggerContract error: " + e.getMessage());
        }
        final String urlFinal  = url;
        Log.d(APIHelper.TAG, "OpenGate request: " + url);
        // The serialized contract is both recorded under "jsonString" and parsed back into the
        // request body; a JSONException leaves the body null.
        String jsonString = JSONHelper.toJSONString(contract);
        if (jsonString != null) {
            try {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("jsonString", jsonString);
                jsonObjectRequest = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, urlFinal, jsonObjectRequest,
                (response) -> {
                    openGateResponseHandler("OpenGate", urlFinal, response, listener);
                },
                (error) -> {
                        openGateErrorHandler("OpenGate", error, listener);
                    }
                );
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }



    /**
     * Stores the reply text in localTriggerInfo and adds a "url" key to the reply object before
     * passing it to the listener with true. A null reply is still reported as a success with null.
     */
    private void openGateResponseHandler(String serviceName, final String url, JSONObject response, final OpenGateListener listener) {
        try {
            if (response != null) {
                Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, serviceName + " Response: " + response.toString());
                if (OpenItemData.getInstance().currentWorkItem.localTriggerInfo == null) {
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo = new JSONObject();
                }
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("responseString", response.toString());
                response.put("url", url);
            }
            // If the listener throws on success, the catch shows an alert and calls it again with
            // false and null.
            listener.openedGate(true, response);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, serviceName + " Parsing Exception: " + ex.getMessage());
            Log.e(APIHelper.TAG, serviceName + " Parsing Exception", ex);
            DialogHelper.showAlertDialog(activity.get(), "Error", "There was an error handling your request: " + ex.getMessage());
            try {
                listener.openedGate(false, null);
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, serviceName + " Listener Exception: " + e.getMessage());
                Log.e(APIHelper.TAG, serviceName + " Listener Exception", e);
            }
        }
    }

    /**
     * Records the error message in localTriggerInfo under "openGateErrorHandler", shows the same
     * three-way error UI as the other requests, then reports failure.
     */
    private void openGateErrorHandler(String serviceName, VolleyError error, final OpenGateListener listener) {
        Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, serviceName + " Error: " + error.getMessage());
        Log.e(APIHelper.TAG, serviceName + " Error Trace", error.getCause());
        try {
            if (OpenItemData.getInstance().currentWorkItem.localTriggerInfo == null) {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo = new JSONObject();
            }
            OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("openGateErrorHandler", error.getMessage());
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, serviceName + " Listener Exception: " + error.getMessage());
        }
        if (ExceptionHelper.isNetworkException(error)) {
            DialogHelper.showInternetDisconnected(self.currentView);
        } else if (error.networkResponse != null && error.networkResponse.data != null) {
            String ern = new String(error.networkResponse.data);
            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, serviceName + " Error Response: " + ern);
            DialogHelper.showAlertDialog(activity.get(), "Server Error", ern);
        } else {
            ExceptionHelper.handleException(activity.get(), error.getCause());
        }
        try {
            listener.openedGate(false, null);
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, serviceName + " Listener Exception: " + e.getMessage());
            Log.e(APIHelper.TAG, serviceName + " Listener Exception", e);
        }
    }

    /**
     * Checks that app storage is writable by writing the current timestamp to validation.txt under
     * <external files dir>/<client name>/. It returns null on success, the caught exception on
     * failure, and an exception with message "NullContextException" when context is null.
     */
    public static Throwable doFileSystemValidation(Context context) {
        Exception ex = null;
        if (context != null) {
            String filePath = context.getExternalFilesDir(null) + "/" + OpenItemData.getInstance().getClientName() + "/";
            String s = DateHelper.getDateTimeFileNameFormatter().format(new Date());
            try {
                File directory = new File(filePath);
                if (!directory.exists()) {
                    try {
                        directory.mkdirs();
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.INFO, APIHelper.TAG, "[doFileSystemValidation] Exception: " + filePath + "validation.txt");
                        Crashlytics.getInstance().recordException(APIHelper.TAG, e);
                        return e;
                    }
                }
                // createNewFile does nothing when the file exists, and FileOutputStream truncates
                // it, so the file only ever holds the latest timestamp.
                File f = new File(filePath + "validation.txt");
                f.createNewFile();
                FileOutputStream fOut = new FileOutputStream(f);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                BufferedWriter bw = new BufferedWriter(myOutWriter);
                bw.write(s, 0, s.length());
                bw.flush();
                myOutWriter.flush();
                fOut.flush();
                bw.close();
                myOutWriter.close();
                fOut.close();
            } catch (Exception ex2) {
                Crashlytics.getInstance().recordException(APIHelper.TAG, "[doFileSystemValidation] Save Exception: " + ex2.getMessage(), ex2);
                return ex2;
            }
        } else {
            ex = new Exception("NullContextException");
        }
        return ex;
    }

    /**
     * Writes contents to a text file under the external storage directory and the client name, and
     * logs each stage as a TransactionContract in the default Realm. On success the file path is
     * stored against transactionKey in the transaction Realm. With empty contents nothing is
     * written and only the SAVING entry is logged.
     */
    public static void saveStringFileForUpload(String prefix, String suffix, String contents) {
        // Two Realm instances are opened here and both are closed in the finally block, on the
        // same thread, whatever path is taken.
        Realm uiRealm = Realm.getDefaultInstance();
        Realm btaRealm = Realm.getInstance(OpenItemSDK.getRealmTransactionConfiguration());
        String path = Environment.getExternalStorageDirectory() + "/" + OpenItemData.getInstance().getClientName() + "/";
        // The file name and transaction key share the form prefix_<timestamp>_suffix; the file
        // name only adds ".txt".
        String filename = prefix + "_" + DateHelper.getDateTimeFileNameFormatted() + "_" + suffix + ".txt";
        String transactionKey = prefix + "_" + DateHelper.getDateTimeFileNameFormatted() + "_" + suffix;
        String workitemName = "";
        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                workitemName = OpenItemData.getInstance().currentWorkItem.workItemListItem.getWorkItemName();
            }
        }
        TransactionContract t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "SAVING", "");
        RealmHelper.Log(uiRealm, t);
        try {
            if (!TextUtils.isEmpty(contents)) {
                File directory = new File(path);
                if (!directory.exists()) {
                    try {
                        directory.mkdirs();
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(APIHelper.TAG, "[saveStringFileForUpload] FilePath Exception: " + path + filename + " " + e.getMessage(), e);
                        t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "ERROR_SAVING", e.toString());
                        RealmHelper.Log(uiRealm, t);
                    }
                }
                // A header is placed before the contents: the file name, a line of equals signs,
                // and a blank line. For prefix "log" and suffix "gate" the file starts with
                // "log_<timestamp>_gate.txt".
                contents = filename + "\n========================\n\n" + contents;
                File f = new File(path + filename);
                f.createNewFile();
                FileOutputStream fOut = new FileOutputStream(f);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                BufferedWriter bw = new BufferedWriter(myOutWriter);
                bw.write(contents, 0, contents.length());
                bw.flush();
                myOutWriter.flush();
                fOut.flush();
                bw.close();
                myOutWriter.close();
                fOut.close();
                // The SAVED entry and the filename update happen only after all three streams have
                // been flushed and closed.
                t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "SAVED", "");
                RealmHelper.Log(uiRealm, t);
                RealmHelper.UpdateWorkItemFilename(btaRealm, transactionKey, path + filename);
            }
        } catch (Exception ex) {
            t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "ERROR_SAVING", ex.getMessage());
            RealmHelper.Log(uiRealm, t);
            Crashlytics.getInstance().recordException(APIHelper.TAG, "[saveStringFileForUpload] Exception: " + ex.getMessage(), ex);
        } finally {
            btaRealm.close();
            uiRealm.close();
        }

    }

    /**
     * Writes a work item's JSON to workitem_<guid>.json under <app external files dir>/<client
     * name>/ and logs SAVING, then SAVED or ERROR_SAVING, in the default Realm. On success the
     * path is stored against the GUID in the transaction Realm. Sending the same GUID again
     * overwrites the file, since the stream truncates it.
     */
    public void saveWorkItemFileForUpload(final String json, String  workItemGuid) {
        Realm uiRealm = Realm.getDefaultInstance();
        Realm btaRealm = Realm.getInstance(OpenItemSDK.getRealmTransactionConfiguration());

        String path = OpenItemSDK.getContext().getApplicationContext().getExternalFilesDir(null) + "/" + OpenItemData.getInstance().getClientName() + "/";
        Log.d(APIHelper.TAG, "Directory: " + path);
        String filename = "workitem_" + workItemGuid + ".json";
        String transactionKey = "workitem_" + workItemGuid;
        Crashlytics.getInstance().log(Log.INFO, "saveWorkItemFileForUpload", path + filename);

        Log.d("TransactionLog", filename);
        String workitemName = "";
        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                workitemName = OpenItemData.getInstance().currentWorkItem.workItemListItem.getWorkItemName();
            }
        }
        TransactionContract t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "SAVING", "");
        RealmHelper.Log(uiRealm, t);
        try {
            // Empty JSON is recorded as an exception with message
            // "NullWorkItemJSONStringException"; no file is written and no dialog is shown.
            if (TextUtils.isEmpty(json)) {
                Crashlytics.getInstance().recordException(new Exception("NullWorkItemJSONStringException"));
            } else {
                File directory = new File(path);
                if (!directory.exists()) {
                    try {
                        directory.mkdirs();
                    } catch (Exception e) {
                        t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "ERROR_SAVING", e.toString());
                        RealmHelper.Log(uiRealm, t);
                        Crashlytics.getInstance().log(Log.INFO, APIHelper.TAG, "[saveWorkItemFileForUpload] Exception: " + path + filename);
                        Crashlytics.getInstance().recordException(APIHelper.TAG, e);
                    }
                }
                File f = new File(path + filename);
                f.createNewFile();
                FileOutputStream fOut = new FileOutputStream(f);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                BufferedWriter bw = new BufferedWriter(myOutWriter);
                bw.write(json, 0, json.length());
                bw.flush();
                myOutWriter.flush();
                fOut.flush();
                bw.close();
                myOutWriter.close();
                fOut.close();
                t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "SAVED", "");
                RealmHelper.Log(uiRealm, t);
                RealmHelper.UpdateWorkItemFilename(btaRealm, workItemGuid, path + filename);
            }
        } catch (Exception ex) {
            // Any failure while writing is logged as ERROR_SAVING with the exception message and
            // shown to the user as an alert.
            t = new TransactionContract(workitemName, OpenItemData.getInstance().getClientConfigKey(), transactionKey, path + filename, "ERROR_SAVING", ex.getMessage());
            RealmHelper.Log(uiRealm, t);
            Crashlytics.getInstance().recordException(APIHelper.TAG, "[saveWorkItemFileForUpload] Save Exception: " + ex.getMessage(), ex);
            DialogHelper.showAlertDialog(activity.get(), "Error", "Unable to save. SD card not available");
        } finally {
            uiRealm.close();
            btaRealm.close();
        }
    }

    /**
     * Callback that receives the outcome of doWithReachableCheck on the main thread.
     */
    public interface ReachableListener {
        public void onReachableResult(boolean result);
    }

    /**
     * Runs isReachable in an AsyncTask background thread, because it opens a blocking HTTP
     * connection, and delivers the result through onPostExecute on the main thread. AsyncTask's
     * default executor runs tasks one at a time, so checks queue behind each other.
     */
    public void doWithReachableCheck(ReachableListener reachableListener) {
        APIHelper apiHelper = this;
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                if (apiHelper != null) {
                    return apiHelper.isReachable();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Boolean result) {
              if (reachableListener != null) {
                  reachableListener.onReachableResult(result);
              }
            }

            private void doOneThing() {


            }
        } .execute();
    }

    /**
     * Blocking check that the server answers api/ping with HTTP 200, so it must not run on the
     * main thread. Inside the one-second window it returns the cached result without a network
     * call. Whenever the result is false, the disconnected banner is shown, including cached
     * results.
     */
    public boolean isReachable()
    {
        boolean exists = false;
        HttpURLConnection connection = null;
        try {

            // Ping the server at most once per second; otherwise the last result is reused
            if (lastReachableChecked == 0L || (System.currentTimeMillis() - lastReachableChecked) / 1000.0f > 1.0f) {
                // The time is stored before the request, so a ping that fails still starts the
                // one-second window. For example, a call 400 ms later reuses the result, while one
                // 1500 ms later gives 1.5 > 1.0 and pings again.
                lastReachableChecked = System.currentTimeMillis();
                // The ping URL carries the default query parameters like the other requests.
                String url = APIHelper.appendDefaultParameters(OpenItemData.getInstance().getBaseUrl() + "api/ping");
                URL newURL = new URL(url);
                connection = (HttpURLConnection) newURL.openConnection();
                // For URLs that BuildHelper says need SSL pinning, the connection gets the pinned
                // socket factory from HttpClientHelper, which requires the URL to be https for the
                // cast to succeed.
                if (BuildHelper.isSSLPinningRequired(newURL)) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
                }
                // Five seconds each for connect and read, so one ping can block for up to about
                // ten seconds.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();
                // Only 200 counts; any other code, such as 204 or 500, marks the server
                // unreachable.
                exists = (connection.getResponseCode() == 200);
                Crashlytics.getInstance().log("Connection Response Code: " + connection.getResponseCode());
                // The connected banner only appears on a change from unreachable to reachable, not
                // on every successful ping.
                if (exists == true && APIHelper.reachable == false) {
                    DialogHelper.showInternetConnected(currentView);
                }
                APIHelper.reachable = exists;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            APIHelper.reachable = false;
            if (BuildHelper.isDebugDeviceSerial()) {
                Logger.e(APIHelper.TAG, "isReachable", e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            APIHelper.reachable = false;
            if (BuildHelper.isDebugDeviceSerial()) {
                Logger.e(APIHelper.TAG, "isReachable", e);
            }
        } catch (Exception e) {
            if (BuildHelper.isDebugDeviceSerial()) {
                Logger.e(APIHelper.TAG, "isReachable", e);
            }
            e.printStackTrace();
            APIHelper.reachable = false;
        } finally {
            // The connection is closed on every path, including exceptions.
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (APIHelper.reachable == false)  {
            try {
                DialogHelper.showInternetDisconnected(currentView);
            } catch (Exception ct) {

            }
        }
        return APIHelper.reachable;
    }


    /**
     * Completes the current work item and sends it to API/Create/<guid>. Without a current work
     * item it returns at once and the listener is not called. The item's JSON is built by
     * ConvertToJSONTask; in offline mode it is saved to a file and an upload task is started,
     * otherwise it goes through sendWorkItemOnline.
     */
    public void sendWorkItem(final WeakReference<View> currentContentView, String memberNumber, String contactNumber, final SendWorkItemListener listener) {
        try {
            final WorkItem workitem = OpenItemData.getInstance().currentWorkItem;
            if (workitem == null) {
                return;
            }
            String url = "";
            String workitemName = "";
            String wiGuid = "";
            boolean offlineMode = false;
            if (OpenItemData.getInstance().currentWorkItem != null) {
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                    workitemName = OpenItemData.getInstance().currentWorkItem.workItemListItem.getWorkItemName();
                }
            }
            if (OpenItemData.getInstance().currentWorkItem != null) {
                // The GUID is dereferenced without a null check, so the current work item must
                // have one.
                wiGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
            }
            // This Realm instance is opened only to log the SENDING_WORK_ITEM entry and is closed
            // right after.
            Realm btaRealm = Realm.getDefaultInstance();
            TransactionContract t = new TransactionContract(
                        OpenItemData.getInstance().getClientConfigKey(),
                        wiGuid,
                        "",
                        "SENDING_WORK_ITEM",
                        workitemName);
            RealmHelper.Log(btaRealm, t);
                btaRealm.close();
            // commitWorkItemAsync's return value decides between offline and online sending;
            // workItemListItem must be non-null at this point.
            offlineMode = workitem.workItemListItem.commitWorkItemAsync();
            workitem.Complete();
            try {
                // memberNumber and contactNumber are put into the query as given, before the
                // default parameters are appended.
                url = String.format("%s/API/Create/%s?username=%s&contactNumber=%s", OpenItemData.getInstance().getBaseUrl(), workitem.workItemGuid, memberNumber, contactNumber);
                url = APIHelper.appendDefaultParameters(url);
                Location currentLocation = OpenItemSDK.getLocationFromSelf();
                if (currentLocation != null) {
                    // Location values are formatted with OpenItemSDK.latlngDecimalFormat, appended
                    // after the defaults, and also stored on the work item as a LocationContract.
                    url = url + String.format("&Latitude=%s&Longitude=%s&LocationAccuracy=%s",
                            OpenItemSDK.latlngDecimalFormat.format(currentLocation.getLatitude()),
                            OpenItemSDK.latlngDecimalFormat.format(currentLocation.getLongitude()),
                            OpenItemSDK.latlngDecimalFormat.format(currentLocation.getAccuracy()));
                    OpenItemData.getInstance().currentWorkItem.location = new LocationContract(currentLocation);
                }
            } catch (Exception ex) {
                ExceptionHelper.handleException(getWeakContext(), ex);
            }
            final String urlFinal = url;
            final String wiGuidFinal = wiGuid;
            final boolean offlineModeFinal = offlineMode;
            // ConvertToJSONTask serializes the work item and hands the JSON string to this
            // callback.
            new ConvertToJSONTask(jsonObject -> {
                if (offlineModeFinal) {
                    try {
                        // With verbose logging required, the JSON is also stored as a
                        // WorkItemContract in the transaction Realm before the file is written.
                        if (OpenItemData.getInstance().requireVerboseLogging() ) {
                            Realm realm = Realm.getInstance(OpenItemSDK.getRealmTransactionConfiguration());
                            WorkItemContract contract = new WorkItemContract(wiGuidFinal, jsonObject);
                            RealmHelper.SaveWorkitem(realm, contract);
                            realm.close();
                        }
                        saveWorkItemFileForUpload(jsonObject, workitem.workItemGuid.toString());
                        if (OpenItemSDK.getContext() != null) {
                            // Starts an upload of pending files for the current member number
                            // right after the file is saved.
                            new OpenItemSDK.UploadFilesTask(OpenItemSDK.getContext()).execute(OpenItemData.getInstance().getMemberNumber());
                        }
                        if (listener != null) {

                            try {
                                // Offline mode reports success with a null reply, since the item
                                // has been queued as a file rather than sent.
                                listener.workItemSent(true, null);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(TAG, "[sendWorkItem] Exception: " + ex.getMessage(), ex);
                        // Any failure in the offline path sends the item online instead.
                        sendWorkItemOnline(currentContentView, wiGuidFinal, urlFinal, jsonObject, listener);
                    }
                } else {
                    sendWorkItemOnline(currentContentView, wiGuidFinal, urlFinal, jsonObject, listener);
                }
            }).execute(workitem);

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[sendWorkItem] Exception: " + ex.getMessage(), ex);
        }
    }


    /**
     * Checks reachability first. When the server is unreachable, the JSON is saved as a file and
     * success is reported with a null reply. When it is reachable, the JSON is POSTed and the
     * server's reply is passed on. Every failure path below saves the file before doing anything
     * else.
     */
    private void sendWorkItemOnline(final WeakReference<View> currentContentView, final String workItemGuid, final String url, final String json, final SendWorkItemListener listener) {
        doWithReachableCheck((onlineResult -> {
            if (onlineResult == false) {
                saveWorkItemFileForUpload(json, workItemGuid);
                if (listener != null) {
                    try {
                        listener.workItemSent(true, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                Context context = activity.get();
                RequestQueue queue = VolleyRequestQueue.getInstance(context).getRequestQueue();

                Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "sendWorkItemOnline request: " + url);
                JSONObject jsonObjectRequest = null;
                try {
                    // An unparseable JSON string throws here and is saved to a file by the
                    // JSONException catch below.
                    jsonObjectRequest = new JSONObject(json);
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObjectRequest, response -> {
                                try {
                                    Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "sendWorkItemOnline Response: " + response.toString());
                                    if (listener != null) {
                                        // If the listener throws on success, the item is also
                                        // saved to a file, an alert is shown and the listener is
                                        // called again with false.
                                        listener.workItemSent(true, response);
                                    }
                                } catch (Exception ex) {
                                    saveWorkItemFileForUpload(json, workItemGuid);
                                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "sendWorkItemOnline Parsing Exception: " + ex.getMessage());
                                    Log.e(APIHelper.TAG, "sendWorkItemOnline Parsing Exception", ex);
                                    DialogHelper.showAlertDialog(activity.get(), "Error", "There was an error handling your request: " + ex.getMessage());
                                    try {
                                        listener.workItemSent(false, null);
                                    } catch (Exception e) {
                                        Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "sendWorkItemOnline Listener Exception: " + e.getMessage());
                                        Log.e(APIHelper.TAG, "sendWorkItemOnline Listener Exception", e);
                                    }
                                }
                            },

                            (error) -> {
                                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "sendWorkItemOnline Error: " + error.getMessage());
                                Log.e(APIHelper.TAG, "sendWorkItemOnline Error Trace", error.getCause());
                                // The file is saved before the error UI, so the item is kept for
                                // upload whatever kind of error occurred.
                                saveWorkItemFileForUpload(json, workItemGuid);
                                if (ExceptionHelper.isNetworkException(error)) {
                                    DialogHelper.showInternetDisconnected(self.currentView);
                                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                                    String ern = new String(error.networkResponse.data);
                                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "sendWorkItemOnline Error Response: " + ern);
                                    DialogHelper.showAlertDialog(activity.get(), "Server Error", ern);
                                } else {
                                    ExceptionHelper.handleException(activity.get(), error.getCause());
                                }
                                try {
                                    listener.workItemSent(false, null);
                                } catch (Exception e) {
                                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "sendWorkItemOnline Listener Exception: " + e.getMessage());
                                    Log.e(APIHelper.TAG, "sendWorkItemOnline Listener Exception", e);
                                }
                            }
                        );
                    // Ten-second timeout with one retry; a POST that times out can therefore reach
                    // the server twice.
                    request.setRetryPolicy(getDefaultRetryPolicy());
                    queue.add(request);
                } catch (JSONException e) {
                    saveWorkItemFileForUpload(json, workItemGuid);
                    Crashlytics.getInstance().recordException(APIHelper.TAG, "[sendWorkItem] Failed to Parse JSON String : "+ json + " " + e.getMessage(), e);
                } catch (Exception ex) {
                    saveWorkItemFileForUpload(json, workItemGuid);
                }
            }
        }));
    }

    /**
     * With no base URL configured, success is reported at once with no request. Otherwise it POSTs
     * the OTP to Contacts/LogOut.
     */
    public void signOut(final String otp, final SignOutListener listener) {
        if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getBaseUrl())) {
            try {
                listener.signedOut(true, null);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException("APIHelper", "[signOut] Exception: " + ex.getMessage(), ex);
            }
        } else {
            String url = getBaseUrlWithPathString("Contacts/LogOut");
            Log.d(APIHelper.TAG, "SignOut request: " + url);
            Map<String, String> params = new HashMap<>();
            params.put("OTP", otp);
            HttpClientHelper.volleyPOSTFormData(url, params, (result) -> {
                try {
                    // The first call always passes true with result.JSONObjectResult, whether or
                    // not the post failed. Only when the listener throws does the split below
                    // apply: non-guards are called again with true and null, guards get an alert
                    // and false.
                    listener.signedOut(true, result.JSONObjectResult);
                } catch (Exception ex) {
                    if (!OpenItemData.getInstance().isGuard()) {
                        try {
                            listener.signedOut(true, null);
                        } catch (Exception e) {
                            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "SignOut Listener Exception: " + e.getMessage());
                        }
                    } else {
                        Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "SignOut Parsing Exception: " + ex.getMessage());
                        Log.e(APIHelper.TAG, "SignOut Parsing Exception", ex);
                        DialogHelper.showAlertDialog(activity.get(), "Error", "There was an error handling your request: " + ex.getMessage());
                        try {
                            listener.signedOut(false, null);
                        } catch (Exception e) {
                            Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "SignOut Listener Exception: " + e.getMessage());
                            Log.e(APIHelper.TAG, "SignOut Listener Exception", e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes the entry getURLWithCache stored for url; it uses the same "0:<url>" key form, so
     * both methods must build keys through cacheKeyForURL.
     */
    public void invalidateURLWithCache(String url) {
        Context appContext = activity.get();
        RequestQueue queue = VolleyRequestQueue.getInstance(appContext).getRequestQueue();
        Cache cache = queue.getCache();
        cache.remove(cacheKeyForURL(url));
    }

    /**
     * fromcache is true only when the JSON came from the cache without a network call; volleyError
     * is set only on failure.
     */
    public interface GetURLWithCacheListener {
        void gotURLWithCache(boolean success, boolean fromcache, final String url, JSONObject jsonObject, VolleyError volleyError);
    }

    private String cacheKeyForURL(String url) {
        return Request.Method.GET + ":" + url;
    }

    /**
     * Cache first: an entry under the key is decoded as UTF-8, parsed and reported with fromcache
     * true, and no request is made. This method does not look at the entry's expiry fields, so an
     * entry is used as long as it exists. If the cached bytes fail to parse, the network request
     * runs instead.
     */
    public void getURLWithCache(final String url, final GetURLWithCacheListener listener) {
        String cacheKey = cacheKeyForURL(url);
        Context appContext = activity.get();
        RequestQueue queue = VolleyRequestQueue.getInstance(appContext).getRequestQueue();
        Cache cache = queue.getCache();
        try {
            Cache.Entry entry = cache.get(cacheKey);
            if (entry != null) {
                String cachedJsonString= new String(entry.data, "UTF-8");
                JSONObject jsonObject = new JSONObject(cachedJsonString);
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Cached GetURLWithCache response: " + cachedJsonString);
                if (listener != null) {
                    listener.gotURLWithCache(true, true, url, jsonObject, null);
                }
                return;
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "No cached response.");
            }
        } catch (Exception ex) {
             Crashlytics.getInstance().log(Log.ERROR, TAG, "GetURLWithCache: " + ex.getMessage());
        }
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "GetURLWithCache: " + url);
        JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null, (response) -> {
            // cache the response
            String cacheKey1 = cacheKeyForURL(url);
            // The new entry has only its data set before it is stored under the same key, so later
            // reads in this method get the JSON text back.
            Cache.Entry entry = new Cache.Entry();
            try {
                byte[] bytes = response.toString().getBytes("UTF-8");
                entry.data = bytes;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            cache.put(cacheKey1, entry);
            if (listener != null) {
                listener.gotURLWithCache(true, false, url, response, null);
            }
        }, (volleyError) -> {
            // On an error the cached entry is dropped, so the next call goes to the network again.
            invalidateURLWithCache(url);
            if (listener != null) {
                listener.gotURLWithCache(false, false, url, null, volleyError);
            }
        });
        // Volley may also cache the reply under its own cache key, which is logged below and can
        // differ from the key used here.
        request.setShouldCache(true);
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Cached under: " + request.getCacheKey());
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }
    /**
     * Listener methods may throw; signOut catches what they throw.
     */
    public interface SignOutListener {
        void signedOut(boolean success, JSONObject operationResult) throws Exception;
    }

    /**
     * Receives the server reply, or null when the item was saved for later upload.
     */
    public interface SendWorkItemListener {
        void workItemSent(boolean success, JSONObject response) throws Exception;
    }

    /**
     * Local integer codes with the same values as Volley's Request.Method constants; inside this
     * class the unqualified Method.GET and Method.POST refer to this interface.
     */
    private interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }


    /**
     * An empty or null tag gives a Single that fails with "Invalid Tag Exception" without any
     * request. Otherwise it POSTs an empty form through HttpClientHelper and returns its Single.
     */
    public Single<HttpResponseResult> getLastEnterVisitorContractForTag(final String tag) {
        if (!StringHelper.isNullOrEmpty(tag)) {
            String url = String.format("%s/api/GetLastEnterVisitorContractForTag/?tag=%s", OpenItemData.getInstance().getBaseUrl(), tag);
            Log.d(APIHelper.TAG, "[getLastEnterVisitorContractForTag] Url: " + url);
            return HttpClientHelper.volleyPOSTFormDataWithObservable(url, new HashMap<String, String>());
        } else {
            return Single.error(new Exception("Invalid Tag Exception"));
        }
    }
    /**
     * Returns without calling the listener when both regno and personIdentifier are empty. The two
     * parameters are joined with "&" only when both are present; regno "ABC 123" with identifier
     * "X1" gives "VehicleRegNo=ABC+123&PersonIdentifier=X1", since URLEncoder turns spaces into
     * "+".
     */
    public void getLastTagUsed(final String regno, final String personIdentifier, final GetTagListener listener) {
        if (TextUtils.isEmpty(regno) && TextUtils.isEmpty(personIdentifier)) {
            return;
        }
        Context context = activity.get();
        RequestQueue queue = VolleyRequestQueue.getInstance(context).getRequestQueue();
        String url = String.format("%s/API/GetLastTag?", OpenItemData.getInstance().getBaseUrl());

        try {
            if (!TextUtils.isEmpty(regno)) {
                url += "VehicleRegNo=" + URLEncoder.encode(regno, "UTF-8");
            }
            if (!TextUtils.isEmpty(personIdentifier)) {
                url += (TextUtils.isEmpty(regno) ? "" : "&") + "PersonIdentifier=" + URLEncoder.encode(personIdentifier, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String appendedUrl = APIHelper.appendDefaultParameters(url);
        StringRequest request = new StringRequest(Request.Method.GET, appendedUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "getLastTagUsed Response: " + response);
                    GsonBuilder builder = new GsonBuilder();
                    DateDeserializer.Register(builder);
                    Gson gson = builder.create();
                    // The reply is parsed into OperationResult; a parse or listener failure shows
                    // an alert and reports failure with nulls.
                    OperationResult opr = gson.fromJson(response, OperationResult.class);
                    listener.onTag(true, opr, response);

                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getLastTagUsed Parsing Exception: " + ex.getMessage());
                    Log.e(APIHelper.TAG, "getLastTagUsed Parsing Exception", ex);
                    DialogHelper.showAlertDialog(getWeakContext(), "Error", "There was an error handling your request: " + ex.getMessage());
                    try {
                        listener.onTag(false, null, null);
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getLastTagUsed Listener Exception: " + e.getMessage());
                        Log.e(APIHelper.TAG, "getLastTagUsed Listener Exception", e);
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getLastTagUsed Error: " + error.getMessage());
                Log.e(APIHelper.TAG, "getLastTagUsed Error Trace", error.getCause());
                // Same three-way error handling as getCustomers, then the listener receives
                // failure with nulls.
                if (ExceptionHelper.isNetworkException(error)) {
                    DialogHelper.showInternetDisconnected(self.currentView);
                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                    String ern = new String(error.networkResponse.data);
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getLastTagUsed Error Response: " + ern);
                    DialogHelper.showAlertDialog(activity.get(), "Server Error", ern);
                } else {
                    ExceptionHelper.handleException(activity.get(), error.getCause());
                }
                try {
                    listener.onTag(false, null, null);
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, APIHelper.TAG, "getLastTagUsed Listener Exception: " + e.getMessage());
                    Log.e(APIHelper.TAG, "getLastTagUsed Listener Exception", e);
                }
            }
        });
        request.setRetryPolicy(getDefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * Listener methods may throw; getLastTagUsed catches what they throw.
     */
    public interface GetTagListener {
        void onTag(boolean success, OperationResult operationResult, String response) throws Exception;
    }

    /**
     * Called with true and the reply, which carries an added "url" key, or with false and null
     * after an error.
     */
    public interface OpenGateListener {
        void openedGate(boolean success, JSONObject response) throws Exception;
    }

    /**
     * A success can carry a null response string when the visitor was built from a local regular
     * schedule.
     */
    public interface GetVisitorListener {
        void gotVisitor(boolean success, String response, VisitorContract visitor) throws Exception;
    }
    /**
     * Unlike most listeners here, this method declares no checked exception.
     */
    public interface GetLastSecurityCheckEntranceListener {
        void onGetLastSecurityCheckEntrance(boolean success, String response, SecurityCheckContract securityCheckContract);
    }
    public interface GetVehicleListener {
        void onGetVehicle(boolean success, String response, VehicleContract vehicleContract);
     }
    /**
     * A success can carry a null response when the case was built from a local regular schedule.
     */
    public interface GetCaseListener {
        void gotCase(boolean success, String response, CaseContract caseContract) throws Exception;
    }

    /**
     * The operationResult is null when no JSON object was received or the post failed.
     */
    public interface OperationResultListener {
        void gotOperationResult(boolean success, String response, OperationResult operationResult) throws Exception;
    }

    public interface GetJSONObjectListener {
        void gotJSONObject(boolean success, String response, JSONObject jsonObject) throws Exception;
    }

    public interface GetCustomersListener {
        void gotCustomers(boolean success, JSONArray jsonObject) throws Exception;
    }


    /**
     * Target type for Gson. The field names match the JSON keys exactly, so renaming a field stops
     * it from being filled.
     */
    public class OperationResult {
        //{"OperationIdentity":"status","DurationInSeconds":0.0172128,"Message":null,"ReturnCode":200,"ReturnValue":"OK","DebugInformation":null,"Url":null,"OperationStatus":"Success"}
        public String OperationIdentity;
        /**
         * Boxed so that a missing or null value stays null instead of 0.0.
         */
        public Double DurationInSeconds;
        public String Message;
        /**
         * A primitive int, so a missing ReturnCode leaves 0 and isSuccess then returns false.
         */
        public int ReturnCode;
        public String ReturnValue;
        public String DebugInformation;
        public String Url;
        public String OperationStatus;

        /**
         * Only ReturnCode 200 counts as success; OperationStatus is not consulted.
         */
        public boolean isSuccess() {
            return (ReturnCode == 200);
        }
    }

    /**
     * Strips spaces, parentheses and plus signs from the cellphone before URL encoding, so "+1
     * (555) 010 2000" becomes "15550102000". It then POSTs the case update with default parameters
     * in the URL and returns the Single from HttpClientHelper. A null cellphone is passed to
     * ExceptionHelper and an empty value is sent.
     */
    public Single<HttpResponseResult> updateCellphone(Context ctx, View currentView, String caseId, String cellphone, String name, String residentContactNumber, boolean sendSMSMessage) {
        String cellphoneToSend = "";

        try {
            try {
                cellphoneToSend = StringHelper.UTF8URLEncode(cellphone.replace(" ", "").replace("(", "").replace(")", "").replace("+", ""));
            } catch (Exception ex) {
                ExceptionHelper.handleException(ctx, ex);
            }
            String url = APIHelper.appendDefaultParameters(String.format("%s/Cases/UpdateCellphoneAndSendMessage/%s", OpenItemData.getInstance().getBaseUrl(), caseId));

            Crashlytics.getInstance().log(Log.DEBUG, APIHelper.TAG, "UpdateCellphoneAndSendMessage request: " + url);
            Map<String, Object> params = new HashMap<>();
            params.put("cellphone", cellphoneToSend);
            // The send flag is sent under both sendMessage and sendSMSMessage, with the same
            // "true" or "false" value.
            params.put("sendMessage", sendSMSMessage ? "true" : "false");
            params.put("sendSMSMessage", sendSMSMessage ? "true" : "false");
            params.put("visitorName", name);
            if (!StringHelper.isNullOrEmpty(residentContactNumber)) {
                params.put("residentContactNumber", residentContactNumber);
            }
            if (OpenItemData.getInstance().currentWorkItem != null) {
                // The update is also recorded on the current work item as a scan item, with the
                // flag written as "sendSMSMessage:true" or "sendSMSMessage:false" and both counts
                // set to 1 or 0.
                OpenItemData.getInstance().currentWorkItem.addScanItem("UpdateCellphoneAndSendMessage", cellphoneToSend, "sendSMSMessage:" + (sendSMSMessage ? "true" : "false"), (sendSMSMessage ? 1 : 0), (sendSMSMessage ? 1 : 0));
            }
            return HttpClientHelper.volleyPOSTWithObservable(url, params);

        } catch (Exception ex) {
            ExceptionHelper.handleException(ctx,"Error in Update Cellphone" , ex);
            Crashlytics.getInstance().recordException(TAG, "[updateCellphone] Exception: " + ex.getMessage(), ex);
            // Failures are reported to ExceptionHelper and logged, then returned as a failed
            // Single instead of being thrown.
            return Single.error(ex);
        }
    }

}
