/*
 * Acts as the entry point for a host app: it keeps the app's context, main activity and sign-out
 * callback, sets up the encrypted default Realm database, and uploads files from the app's
 * external files folder to a server. The host calls with() first. That stores the provider, pulls
 * a context from it, and initialises Realm. Most static helpers then read the shared static
 * context, so calling them before with() fails on a null reference. Upload work runs in AsyncTask
 * subclasses. Each task lists the client folder, filters and converts files, and passes each file
 * to uploadFile(). uploadFile() posts the file and records every state change as a
 * TransactionContract row through RealmHelper.
 */
package com.galvanix.openitemsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.DeadObjectException;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;
import com.galvanix.openitemsdk.helpers.http.HttpMultipartRequestHelper;
import com.galvanix.openitemsdk.ivr.AudioProcessHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All SDK state is held in static fields, so every caller shares one context, provider, callback
 * and location, whichever instance or task reads them.
 */
public class OpenItemSDK {

    public static final String TAG = "OpenItemSDK";

    /**
     * Request codes the host receives back in onActivityResult or onRequestPermissionsResult.
     * Every value below is distinct, so a new code must use a number not already taken.
     */
    public static final int REQUEST_CODE_PIN_ENTRY = 14201;
    public static final int REQUEST_CODE_SCAN_VEHICLE = 14202;
    public static final int REQUEST_CODE_SCAN_DRIVERS = 14203;
    public static final int REQUEST_CODE_OPEN_GATE = 14204;
    public static final int REQUEST_CODE_SELECT_RESIDENCE = 14205;
    public static final int REQUEST_CODE_SCAN_GATE = 14206;
    public static final int REQUEST_CODE_SCAN_PIN = 14207;
    public static final int REQUEST_CODE_SELECT_TRANSPORTER = 15005;
    public static final int REQUEST_CODE_SELECT_LOAD = 15006;
    public static final int REQUEST_CODE_SHOW_SUMMARY = 15007;
    public static final int REQUEST_CODE_TAKE_PHOTO_TRAILER = 15008;
    public static final int REQUEST_CODE_SCAN_ASSET = 15010;
    public static final int REQUEST_CODE_SELECT_LOOKUP_ITEM = 15009;
    public static final int REQUEST_CODE_TAKE_PHOTO_VEHICLE = 15001;
    public static final int REQUEST_CODE_TAKE_PHOTO_IDENTITY = 15000;
    public static final int REQUEST_CODE_BARCODE_GENERIC = 15002;
    public static final int REQUEST_CODE_SELECT_CUSTOMER = 15003;
    public static final int REQUEST_CODE_TAKE_PHOTO_ASSET = 15004;
    public static final int REQUEST_CODE_PERMISSION_WRITE_STORAGE = 176;
    public static final int REQUEST_CODE_DEVICE_ADMIN = 12;

    /**
     * Holds the context most recently passed to setContext. It is weak so the SDK never keeps an
     * activity alive, and get() can return null once that context is collected.
     * getRealmTransactionConfiguration and getDefaultRealmConfiguration dereference it directly.
     */
    public static WeakReference<Context> context;
    private static WeakReference<Activity> activity;
    /**
     * Source of context, main activity and location. getContext() asks it again on every call
     * instead of reading the weak reference.
     */
    public static ContextProvider contextProvider;
    public static OpenItemCallback callback;

    /**
     * Last location pushed in through setLocation. It stays null until then, and
     * getLocationFromSelf substitutes a 0,0 location.
     */
    private static Location lastLocation;

    /**
     * Created lazily by the first getInstance() call. It carries no per-instance state used by the
     * upload path, which works only through the static fields.
     */
    private static OpenItemSDK instance;
    private DevicePolicyManager mDPM;
    private ComponentName mAdminName;

    /**
     * Formats coordinates with at most six fraction digits and no padding. For example, 12.3456789
     * becomes "12.345679" and 5.5 stays "5.5".
     */
    public static DecimalFormat latlngDecimalFormat = new DecimalFormat("###.######");

    public static OpenItemSDK getInstance() {
        if (instance == null) {
            instance = new OpenItemSDK();
        }
        return instance;
    }

    /**
     * Sets the provider before the callback, and setting the provider immediately pulls a context
     * and initialises Realm. A null argument is logged and ignored, so the previous provider or
     * callback stays in place.
     */
    public static void with(ContextProvider contextProvider, OpenItemCallback callback) {
        OpenItemSDK.getInstance().setContextProvider(contextProvider);
        OpenItemSDK.getInstance().setCallback(callback);
    }

    /**
     * A null callback is rejected, so signOut() keeps using whatever callback was set earlier, or
     * throws if none was ever set.
     */
    public void setCallback(OpenItemCallback openItemCallback) {
        if (openItemCallback != null)
            callback = openItemCallback;
        else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setCallback] Callback is invalid or null.");
        }
    }

    /**
     * Asks the new provider for a context at once, so Realm is ready as soon as this returns. This
     * holds only if the provider returns a non-null context at this point.
     */
    public void setContextProvider(ContextProvider provider) {
        if (provider != null) {
            contextProvider = provider;
            setContext(contextProvider.onContextRequired());
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setContextProvider] Context provider is invalid or null.");
        }
    }

    /**
     * Stores the context and then initialises Realm. The weak reference has to be assigned first,
     * because getDefaultRealmConfiguration reads shared preferences through OpenItemSDK.context.
     * Realm failures are recorded and swallowed, so callers get no signal that the database is
     * unusable. getContext() calls this on every invocation, so Realm.init and the default
     * configuration are rebuilt each time.
     */
    public void setContext(Context context) {

        if (context != null) {
            OpenItemSDK.context = new WeakReference<>(context);
            try {
                Realm.init(context);
                Realm.setDefaultConfiguration(getDefaultRealmConfiguration());

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[setContext] Context set: " + context.toString());
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[setContext] Exception Initializing Realm Context: " + ex.getMessage(), ex);
            }
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setContext] Context is invalid or null.");
        }
    }

    /**
     * Embedded in both database file names. Changing it makes the SDK open new files instead of
     * migrating the old ones: with key "openitem", version 65 gives "openitem_65_encrypted.realm"
     * and "openitem_transaction_log_65.realm".
     */
    public static final int REALM_DB_VERSION = 65;

    /**
     * Builds an unencrypted configuration for the transaction log, placed in a folder named after
     * the client config key on external storage. The folder name comes from OpenItemData, while
     * the file name comes from the "clientConfigKey" preference, which defaults to "openitem". The
     * two can differ if the stores disagree. The configuration has no
     * deleteRealmIfMigrationNeeded, unlike the default one.
     */
    public static RealmConfiguration getRealmTransactionConfiguration() {
        // Called only for its side effect before OpenItemData is read. The returned instance is
        // discarded.
        AppPreferences.getInstance(OpenItemSDK.context.get());
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + OpenItemData.getInstance().getClientConfigKey() + "/";

        SharedPreferences src = context.get().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String clientKey = src.getString("clientConfigKey", "openitem");

        String realmFileName = clientKey + "_transaction_log_" + REALM_DB_VERSION + ".realm";

        RealmConfiguration realmConfiguration = null;
        // This first builder has no directory, so if creating the folder or the second builder
        // throws, the catch block still builds a configuration in Realm's default location.
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder().name(realmFileName).allowWritesOnUiThread(true);
        try {
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            configurationBuilder =
                new RealmConfiguration
                    .Builder()
                    .directory(folder)
                    .allowWritesOnUiThread(true)
                    .name(realmFileName);

            realmConfiguration = configurationBuilder.build();

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[getRealmTransactionConfiguration] Exception: " + ex.getMessage(), ex);
            // Fallback on any exception above. The result is a configuration with the same file
            // name but in the default Realm directory.
            realmConfiguration = configurationBuilder.build();
        }
        return realmConfiguration;
    }

    /**
     * Builds the encrypted main database configuration. The key comes from CryptoHelper, and
     * deleteRealmIfMigrationNeeded means a schema change discards the stored data instead of
     * migrating it. The file lives in Realm's default directory, except for the case below. If
     * building throws, the exception is recorded and null is returned, which setContext passes
     * straight to Realm.setDefaultConfiguration.
     */
    public static RealmConfiguration getDefaultRealmConfiguration() {
        RealmConfiguration realmConfiguration = null;
        SharedPreferences src = context.get().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String clientKey = src.getString("clientConfigKey", "openitem");
        String realmFileName = clientKey + "_"+ REALM_DB_VERSION + "_encrypted.realm";
        byte[] encryptionKey = CryptoHelper.getRealmEncryptionKey(OpenItemSDK.context.get());
        RealmConfiguration.Builder configurationBuilder =
            new RealmConfiguration
                .Builder()
                .name(realmFileName)
                .allowWritesOnUiThread(true)
                .deleteRealmIfMigrationNeeded()
                .encryptionKey(encryptionKey);
        try {
            AppPreferences.getInstance(OpenItemSDK.context.get());

            // Only when access events are enabled and the device model string equals "C4000" is
            // the encrypted file moved to the client folder on external storage. Every other
            // device keeps it in app storage.
            if (OpenItemData.getInstance().hasAccessEvents() && BuildHelper.getDeviceModel().equals("C4000")) {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + OpenItemData.getInstance().getClientConfigKey() + "/";
                    File folder = new File(path);

                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    configurationBuilder =
                            new RealmConfiguration
                                    .Builder()
                                    .directory(folder)
                                    .name(realmFileName)
                                    .allowWritesOnUiThread(true)
                                    .deleteRealmIfMigrationNeeded()
                                    .encryptionKey(encryptionKey);
            }

            // Builds whichever builder survived the branch above, so the file name and key are
            // identical in both locations and only the directory differs.
            realmConfiguration = configurationBuilder.build();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultRealmConfiguration] Exception: " + ex.getMessage(), ex);
        }
        return realmConfiguration;
    }

    /**
     * Re-queries the provider and re-runs setContext each time, so every call repeats Realm
     * initialisation. With no provider set it returns null and never falls back to the stored weak
     * reference.
     */
    public static Context getContext() {
        Context ctx = null;
        if (contextProvider != null) {
            ctx = contextProvider.onContextRequired();
            OpenItemSDK.getInstance().setContext(ctx);
        }
        return ctx;
    }

    /**
     * Requires a provider. If contextProvider is null this throws a NullPointerException, which
     * isMyServiceRunning catches and other callers do not. A null activity is logged and returned
     * as is.
     */
    public static Activity getMainActivity() {
        Activity ctx = contextProvider.onMainActivityRequired();
        if (ctx == null) {
            Logger.e(TAG, "Activity is invalid or null.");
        } else {
            activity = new WeakReference<>(ctx);
        }
        return ctx;
    }

    /**
     * Returns the same cached Location object on every call until setLocation replaces it. Passing
     * null to setLocation makes the next call create a fresh 0,0 location with an empty provider
     * name.
     */
    public static Location getLocationFromSelf() {
        if (lastLocation == null) {
            lastLocation = new Location("");
            lastLocation.setLatitude(0);
            lastLocation.setLongitude(0);
        }
        return lastLocation;
    }

    public static void setLocation(Location location) {
        OpenItemSDK.lastLocation = location;
    }

    /**
     * All checks run on the lower-cased full path, so a folder name counts too. For example,
     * "/a/temp/x.jpg" is never uploaded. "/a/rec.WAV" is uploaded only for development testers.
     * "/a/validation.txt" is never uploaded. "/a/photo.jpg" is always uploaded.
     */
    private static boolean shouldUploadFile(String path) {
        boolean shouldUpload = false;
        if (!path.toLowerCase().contains("temp")) {
            if (path.toLowerCase().contains("wav")) {
                shouldUpload = OpenItemData.getInstance().isDevelopmentTester();
            } else if (!path.toLowerCase().contains("validation.txt")) {
                shouldUpload = true;
            }
        }
        return shouldUpload;
    }

    /**
     * Posts one file and returns the raw server response, a skip message, or "Error " plus the
     * exception message. It opens its own default Realm instance, separate from the caller's, and
     * closes it after the try block on both the success and exception paths. A successful upload
     * deletes the local file. A failed upload leaves the file in place, so the next upload task
     * lists it again.
     */
    private static String uploadFile(final String path, final String uploadFileKey) {
        final Realm realm = Realm.getDefaultInstance();
        String result = "";
        try {

            if (shouldUploadFile(path)) {

                HttpMultipartRequestHelper helper = new HttpMultipartRequestHelper();

                Map<String, String> requestParams = new HashMap<String, String>();
                // Appended as the last query parameter only when a non-empty push token exists. A
                // failure reading it drops the token but does not stop the upload.
                String pushToken = "";
                try {
                    if (OpenItemData.getInstance().getPushToken() != null && !OpenItemData.getInstance().getPushToken().isEmpty()) {
                        pushToken = "&PushToken=" + OpenItemData.getInstance().getPushToken();
                    }
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "[uploadFile] Failed to attached push token to upload request: " + ex.getMessage());
                }

                // The query is built by position: {0} is the base URL plus "Files/UploadJSON" and
                // {1} is "?". Both supervisorNumber and username carry the member number, and
                // description carries uploadFileKey, which the tasks pass as the recipient phone
                // number. Only model, OS details and manufacturer are URL-encoded. The other
                // values are inserted unchanged.
                String url = MessageFormat.format("{0}{1}&deviceModel={2}&deviceOS=Android,{3}" +
                                "&deviceAppVersion={4}&mobileBundleIdentifier={5}" +
                                "&supervisorNumber={6}&deviceManufacturer={7}&username={8}&description={9}{10}",

                        new Object[]{
                                OpenItemData.getInstance().getBaseUrl() + "Files/UploadJSON",
                                "?",
                                URLEncoder.encode(BuildHelper.getDeviceModel(), "UTF-8"),
                                URLEncoder.encode(BuildHelper.getDeviceOSDetails(), "UTF-8"),
                                getApplicationVersionName(),
                                getContext().getPackageName(),
                                OpenItemData.getInstance().getMemberNumber(),
                                URLEncoder.encode(BuildHelper.getDeviceManufacturer(), "UTF-8"),
                                OpenItemData.getInstance().getMemberNumber(),
                                uploadFileKey,
                                pushToken
                        });

                String printUrl = url;
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[uploadFile] Uploading file: " + printUrl);
                // Sends the file as the multipart field "UploadedFile" with a generic binary
                // content type and no extra form fields, because requestParams stays empty.
                result = helper.multipartRequest(url, requestParams,
                        path,
                        "UploadedFile",
                        "application/octet-stream");

                Log.d("UploadFile", "UploadFile Result: " + result);

                // Success is decided by substring matching on the raw body, not by parsing it. A
                // body with "ReturnCode":201 or the text "already exists." counts as success. The
                // "1," and "1}" forms match a return code of exactly 1 but not 10 or 100. A body
                // with "ReturnCode":500 falls through to ERROR_UPLOADING.
                boolean isSuccessfulUpload = result.contains("\"ReturnCode\":200") || result.contains("\"ReturnCode\":201") || result.contains("\"ReturnCode\":700") || result.contains("\"ReturnCode\":701") || result.contains("\"ReturnCode\":1,") || result.contains("\"ReturnCode\":1}") || result.contains("already exists.");
                if (isSuccessfulUpload) {
                    // States are logged in order UPLOADED, DELETING, then DELETED or
                    // ERROR_DELETING. If the process stops midway, the transaction log shows how
                    // far that file got.
                    RealmHelper.Log(realm, new TransactionContract(
                            OpenItemData.getInstance().getClientConfigKey(),
                            getUUIDFromPath(path),
                            path,
                            "UPLOADED",
                            result
                    ));

                    File f = new File(path);
                    RealmHelper.Log(realm, new TransactionContract(
                            OpenItemData.getInstance().getClientConfigKey(),
                            getUUIDFromPath(path),
                            path,
                            "DELETING",
                            ""
                    ));

                    // The local file is removed only after the server accepted it. If delete
                    // fails, the file remains and is uploaded again on the next run, where an
                    // "already exists." response still counts as success.
                    boolean deleted = f.delete();
                    if (deleted) {
                        RealmHelper.Log(realm, new TransactionContract(
                                OpenItemData.getInstance().getClientConfigKey(),
                                getUUIDFromPath(path),
                                path,
                                "DELETED",
                                ""
                        ));
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[uploadFile] Deleted file after upload: " + path);
                    } else {
                        RealmHelper.Log(realm, new TransactionContract(
                                OpenItemData.getInstance().getClientConfigKey(),
                                getUUIDFromPath(path),
                                path,
                                "ERROR_DELETING",
                                ""
                        ));
                        Crashlytics.getInstance().recordException(TAG, "[uploadFile] Unable to delete file after upload " + path, new Exception("UploadDeletionFailure " + path));
                    }
                } else {
                    // On rejection the file is kept, and the server response is stored with the
                    // error state for later inspection.
                    RealmHelper.Log(realm, new TransactionContract(
                            OpenItemData.getInstance().getClientConfigKey(),
                            getUUIDFromPath(path),
                            path,
                            "ERROR_UPLOADING",
                            result
                    ));
                }

            } else {
                // Disallowed paths make no request and write no transaction row.
                result = "Skipped invalid or disallowed file.";
            }

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(OpenItemSDK.TAG, "[uploadFile] Exception Uploading File: " + ex.getMessage(), ex);
            result = "Error " + ex.getMessage();
            // Any exception in the request, including a URL-encoding failure, is logged as
            // ERROR_UPLOADING with the exception message, and the file stays on disk.
            RealmHelper.Log(realm, new TransactionContract(
                    OpenItemData.getInstance().getClientConfigKey(),
                    getUUIDFromPath(path),
                    path,
                    "ERROR_UPLOADING",
                    ex.getMessage()
            ));
        }
        realm.close();
        return result;
    }

    /**
     * Strips only the last extension, so "abc.def.jpg" gives "abc.def". A name without a dot is
     * returned unchanged.
     */
    private static String getUUID(String path) {
        int dot = path.lastIndexOf(".");
        String result = dot >= 0 ? path.substring(0, dot) : path;
        return result;
    }

    /**
     * Takes the text after the last slash and strips its extension, so "/x/y/abc.jpg" gives "abc".
     * A path with no slash is used whole, because lastIndexOf returns -1 and substring(0) keeps
     * everything.
     */
    private static String getUUIDFromPath(String path) {
        int start = path.lastIndexOf("/");
        String file = path.substring(start + 1);
        String result = getUUID(file);
        return result;
    }

    public static void clearLogcat() {
        try {
            // Starts the clear command without waiting for it to finish. SaveLogsToFileTask calls
            // this after a successful save so the next dump does not repeat the same lines.
            Runtime.getRuntime().exec("logcat -c");
        } catch (IOException ex) {
            Crashlytics.getInstance().recordException(TAG, "[clearLogcat] Unable to Clear Logcat Logs: " + ex.getMessage(), ex);
        }
    }

    /**
     * Returns the version name of the application, retrieved from the package manager.
     *
     * @return A string with the version name of the application or "Not found" if no version could be found.
     */
    public static String getApplicationVersionName() {
        // Stays at the default whenever no context is available or the lookup fails.
        String appVersionName = "Not found";
        try {
            Context ctx = getContext();
            if (ctx != null) {
                PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);

                if (packageInfo != null) {
                    appVersionName = packageInfo.versionName;
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Crashlytics.getInstance().recordException(TAG, "[getApplicationVersionName] NameNotFoundException: " + ex.getMessage(), ex);
        } catch (Exception ex) {
            // A DeadObjectException means the package manager service is gone. It is not reported,
            // and the default text is returned.
            if (!(ex instanceof DeadObjectException)) {
                Crashlytics.getInstance().recordException(TAG, "[getApplicationVersionName] Exception: " + ex, ex);
            } else {
                appVersionName = "Not found";
            }
        }
        return appVersionName;
    }

    public void signOut() {
        // Throws a NullPointerException if with() was never given a non-null callback.
        callback.onSignOut();
    }

    /**
     * Schedules the app's launch intent 100 ms ahead and then ends the process, so the alarm is
     * what brings the app back. If the alarm service is unavailable, the process still exits and
     * no restart happens. FLAG_CANCEL_CURRENT replaces any earlier restart intent using the same
     * request code.
     */
    public static void restartApp() {
        final Context ctx = getContext();

        String packageName = ctx.getApplicationContext().getPackageName();

        Intent restartIntent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);

        PendingIntent restartIntentPending = PendingIntent.getActivity(ctx, 123456, restartIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (mgr != null) {
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntentPending);
        }

        System.exit(0);
    }

    /**
     * Get the current location from the context provider.
     *
     * @return android.location.Location
     */
    public Location getLocation() {
        // Asks the provider directly each time, with no caching. This differs from
        // getLocationFromSelf, which returns only what setLocation stored.
        return contextProvider.onLocationRequired();
    }

    /**
     * Check if a service is running or not.
     *
     * @param serviceClass the service class to look for
     * @return true if a service of this class is running
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass) {

        // Needs the main activity to reach the activity manager. Any failure, including a missing
        // provider, is logged and reported as false. Matching uses the fully qualified class name.
        // On newer Android versions getRunningServices returns only the caller's own services.
        try {
            Activity context = getMainActivity();
            if (context != null) {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager != null) {
                    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                        if (serviceClass.getName().equals(service.service.getClassName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "isMyServiceRunning", ex);
        }
        return false;
    }

    /**
     * Implement this to provide the OpenItem SDK with the context, main activity and location.
     */
    public interface ContextProvider {
        /**
         * Called by getContext() on every use and by setContextProvider once. Returning null
         * leaves Realm uninitialised for that call.
         */
        Context onContextRequired();

        /**
         * Used for system service lookups in isMyServiceRunning.
         */
        Activity onMainActivityRequired();

        /**
         * Backs getLocation(). Its result is not stored in lastLocation.
         */
        Location onLocationRequired();
    }

    public interface OpenItemCallback {
        /**
         * Invoked by signOut(). It is the only callback the SDK makes into the host.
         */
        void onSignOut();
    }

    /**
     * Dumps logcat into a file named by the first argument inside the client folder. The optional
     * second argument is a recipient phone number. On the main thread it then clears logcat and
     * starts an UploadFilesTask with that number. The log file sits in the same folder
     * UploadFilesTask scans, so it is uploaded unless its name contains "temp" or
     * "validation.txt".
     */
    public static class SaveLogsToFileTask extends AsyncTask<String, Void, String> {

        private final static String TAG = SaveLogsToFileTask.class.getSimpleName();

        /**
         * Written on the background thread and read in onPostExecute. AsyncTask runs these in
         * order, so the flag is final by the time it is checked.
         */
        boolean savedFiles = false;
        String recipientPhoneNumber = "";

        @Override
        protected String doInBackground(String... strings) {

            try {
                // A missing second argument is caught here, leaving the recipient as an empty
                // string, and the log is still saved.
                recipientPhoneNumber = strings[1];
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Recipient phone number not available for log saver: " + ex.getMessage(), ex);
            }

            // The leading slash lets this string both name a child of the external files folder
            // and be concatenated directly to build fileLocation.
            String filePath = "/" + OpenItemData.getInstance().getClientName();
            File file = new File(getContext().getExternalFilesDir(null), filePath);

            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                String filename = strings[0];
                String fileLocation = getContext().getExternalFilesDir(null) + filePath + "/" + filename;
                File outputFile = new File(fileLocation);
                String absolutePath = outputFile.getAbsolutePath();

                // "-d" makes logcat dump the buffer and exit, so the read loop ends at end of
                // stream instead of blocking. "-v long" writes each entry with its full header.
                Process process = Runtime.getRuntime().exec("logcat -v long -d");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                outputFile.createNewFile();

                // Write the output of the above logcat command
                BufferedWriter out = new BufferedWriter(new FileWriter(outputFile));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    out.write(line);
                    out.newLine();
                }
                out.flush();
                out.close();
                bufferedReader.close();

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Logcat logs saved to " + absolutePath);
                // Set only after the whole dump has been written and closed. Any IOException above
                // leaves it false and triggers the failure toast.
                savedFiles = true;

            } catch (IOException ex) {
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Unable to Retrieve Logcat Logs: " + ex.getMessage(), ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (savedFiles) {

                clearLogcat();

                // The upload runs only when a context is currently available, but the success
                // toast is shown either way.
                if (OpenItemSDK.getContext() != null) {
                    UploadFilesTask uft = new UploadFilesTask(OpenItemSDK.getContext());
                    uft.execute(recipientPhoneNumber);
                }

                Toast.makeText(OpenItemSDK.getContext(), "Saved logs to file.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(OpenItemSDK.getContext(), "Failed to save logs to file.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deletes every entry directly inside the subfolder named by the first argument under the
     * client folder. Subfolders that still hold files fail to delete, because File.delete removes
     * only empty directories, and they are logged as warnings. onPostExecute logs the length of
     * the returned array, which equals the number of entries found.
     */
    public static class DeleteFilesTask extends AsyncTask<String, Integer, String[]> {
        private static final String TAG = "DeleteFilesTask";

        @Override
        protected String[] doInBackground(String... params) {
            try {
                // TextUtils.isEmpty also treats null as empty. Without a client name, the path
                // would point at a folder directly under the external files root, so nothing is
                // deleted.
                if (TextUtils.isEmpty(OpenItemData.getInstance().getClientName())) {
                    return new String[0];
                }
                String path = getContext().getExternalFilesDir(null) + "/" + OpenItemData.getInstance().getClientName() + "/" + params[0] + "/";
                File directory = new File(path);
                // listFiles returns null when the folder does not exist, which becomes an empty
                // array so the loop simply does nothing.
                File[] files = directory.listFiles();

                if (files == null) {
                    files = new File[0];
                }

                String[] result = new String[files.length];
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Deleting " + files.length + " files from: " + path);
                // Reports the entry count once, before deleting. onProgressUpdate ignores it.
                publishProgress(files.length);
                for (int i = 0; i < files.length; i++) {

                    String filepath = files[i].getAbsolutePath();
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Deleting " + filepath);
                    File f = new File(filepath);
                    boolean deleted = f.delete();
                    if (deleted) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] File Deleted: " + filepath);
                    } else {
                        Crashlytics.getInstance().log(Log.WARN, TAG, "[doInBackground] Failed Deleting File: " + filepath);
                    }
                }
                return result;
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Unable to Delete Files: " + ex.getMessage(), ex);
                return new String[0];
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(String[] result) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onPostExecute] Received " + result.length + " results.");
        }
    }

    /**
     * Uploads the top-level files of the client folder one at a time, in listing order. Subfolders
     * are skipped by the filter. The first execute() argument is passed to uploadFile as the
     * description. If it is missing and any file qualifies, the index error is caught by the outer
     * handler, the rest of the batch stops, and an empty result is returned.
     */
    public static class UploadFilesTask extends AsyncTask<String, Integer, String[]> {

        private final static String TAG = UploadFilesTask.class.getSimpleName();
        private final Context mCtx;

        public UploadFilesTask(Context ctx) {
            // Keeps the application context so the task holds no activity reference while it runs
            // in the background.
            mCtx = ctx.getApplicationContext();
        }

        @Override
        protected String[] doInBackground(String... recipientPhoneNumber) {
            // One Realm instance logs the UPLOADING rows for the whole batch. Both return paths
            // close it, and uploadFile opens and closes its own instance for each file.
            Realm realm = Realm.getDefaultInstance();
            String[] result;
            try {
                if (TextUtils.isEmpty(OpenItemData.getInstance().getClientName())) {
                    realm.close();
                    return new String[0];
                }
                String path = mCtx.getExternalFilesDir(null) + "/" + OpenItemData.getInstance().getClientName() + "/";
                Log.d(TAG, "Uploading Files: " + path);
                File directory = new File(path);
                File[] files = directory.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File path) {
                        return !path.isDirectory();
                    }
                });

                if (files == null) {
                    files = new File[0];
                }

                List<File> validatedFiles = new ArrayList<>();
                for (File file : files) {

                    try {
                        // For non-testers, a ".wav" file is swapped for the converted file before
                        // filtering. If conversion throws, the variable still points at the wav,
                        // which shouldUploadFile then rejects for non-testers, so it is not
                        // uploaded. Testers keep the original wav, which shouldUploadFile allows
                        // for them.
                        if (file.getAbsolutePath().toLowerCase().contains(".wav") && !OpenItemData.getInstance().isDevelopmentTester()) {
                            file = new File(AudioProcessHelper.convertWavToAmr(file.getPath()));
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Failed to convert file: " + file.getAbsolutePath());
                    }

                    boolean shouldUpload = shouldUploadFile(file.getAbsolutePath());

                    // File.length() is 0 both for empty files and for files that do not exist.
                    // This also drops a converted path that was never actually written.
                    if (file.length() == 0) {
                        shouldUpload = false;
                    }

                    if (shouldUpload) {
                        validatedFiles.add(file);
                    }

                }

                // Indexes match validatedFiles, so result[i] is the response for the i-th uploaded
                // file.
                result = new String[validatedFiles.size()];
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Uploading " + validatedFiles.size() + " files from: " + path);
                // The count goes to onProgressUpdate on the main thread, which shows it only to
                // supervisors.
                publishProgress(validatedFiles.size());
                for (int i = 0; i < validatedFiles.size(); i++) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Uploading " + validatedFiles.get(i).getAbsolutePath());
                    // Logged before uploadFile so the transaction log has a row even if the upload
                    // throws. uploadFile then logs the outcome under the same identifier derived
                    // from the file name.
                    RealmHelper.Log(realm, new TransactionContract(
                            OpenItemData.getInstance().getClientConfigKey(),
                            getUUID(validatedFiles.get(i).getName()),
                            validatedFiles.get(i).getAbsolutePath(),
                            "UPLOADING",
                            ""
                    ));
                    result[i] = OpenItemSDK.uploadFile(validatedFiles.get(i).getAbsolutePath(), recipientPhoneNumber[0]);
                }
            }
            catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, "[UploadFilesTask] Failed to Upload Files: " + ex.getMessage(), ex);
                result = new String[0];
            }
            realm.close();
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            try {
                // Only supervisors see a toast, and only when at least one file qualified.
                if (OpenItemData.getInstance().getIsSupervisor() && progress[0] > 0) {
                    Toast.makeText(OpenItemSDK.getContext(), "Uploading " + progress[0] + " files.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, "[UploadFilesTask][onProgressUpdate] Failed to Upload Files: " + ex.getMessage(), ex);
            }
        }

        @Override
        protected void onPostExecute(String[] result) {
            try {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[UploadFilesTask][onPostExecute] Received " + result.length + " results.");
                // The count shown is the number of files attempted, not the number the server
                // accepted. Each entry's text is in the log lines below.
                if (OpenItemData.getInstance().getIsSupervisor() && result.length > 0)
                    Toast.makeText(OpenItemSDK.getContext(), "Done uploading " + result.length + " files.", Toast.LENGTH_SHORT).show();
                for (int i = 0; i < result.length; i++) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "[UploadFilesTask][onPostExecute] Result " + i + ": " + result[i]);
                }
            } catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, "[UploadFilesTask][onPostExecute] Error Uploading Files :" + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Its steps match UploadFilesTask one for one: same folder, same filter, same wav conversion
     * and same upload call. Despite the name it uploads every qualifying file type, not only
     * recordings. A change to either task usually needs the same change in the other.
     */
    public static class UploadRecordingsTask extends AsyncTask<String, Integer, String[]> {

        private static final String TAG = UploadRecordingsTask.class.getSimpleName();

        private Context ctx;

        public UploadRecordingsTask(Context ctx) {
            // Application context only, so the running task keeps no activity alive.
            this.ctx = ctx.getApplicationContext();
        }

        @Override
        protected String[] doInBackground(String... recipientPhoneNumber) {
            String[] result;
            // Closed on the early return and after the try block. uploadFile manages its own
            // separate instance for each file.
            Realm realm = Realm.getDefaultInstance();
            try {
                if (TextUtils.isEmpty(OpenItemData.getInstance().getClientName())) {
                    realm.close();
                    return new String[0];
                }
                String path = ctx.getExternalFilesDir(null) + "/" + OpenItemData.getInstance().getClientName() + "/";
                Log.d(TAG, "Uploading Files: " + path);
                File directory = new File(path);
                File[] files = directory.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File path) {
                        return !path.isDirectory();
                    }
                });

                if (files == null) {
                    files = new File[0];
                }

                List<File> validatedFiles = new ArrayList<>();
                for (File file : files) {

                    try {
                        // Same conversion rule as UploadFilesTask: non-testers upload the
                        // converted file, and if conversion fails the wav is then rejected by
                        // shouldUploadFile.
                        if (file.getAbsolutePath().toLowerCase().contains(".wav") && !OpenItemData.getInstance().isDevelopmentTester()) {
                            file = new File(AudioProcessHelper.convertWavToAmr(file.getPath()));
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Failed to convert file: " + file.getAbsolutePath());
                    }

                    boolean shouldUpload = shouldUploadFile(file.getAbsolutePath());

                    // Empty or missing files are skipped, because File.length() returns 0 for
                    // both.
                    if (file.length() == 0) {
                        shouldUpload = false;
                    }

                    if (shouldUpload) {
                        validatedFiles.add(file);
                    }

                }

                result = new String[validatedFiles.size()];
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Uploading " + validatedFiles.size() + " files from: " + path);
                // Drives the supervisor-only "Uploading" toast in onProgressUpdate.
                publishProgress(validatedFiles.size());
                for (int i = 0; i < validatedFiles.size(); i++) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Uploading " + validatedFiles.get(i).getAbsolutePath());
                    RealmHelper.Log(realm, new TransactionContract(
                            OpenItemData.getInstance().getClientConfigKey(),
                            getUUID(validatedFiles.get(i).getName()),
                            validatedFiles.get(i).getAbsolutePath(),
                            "UPLOADING",
                            ""
                    ));
                    // The first execute() argument is passed as the description for every file.
                    // Without it, the index error is caught by the outer handler, the remaining
                    // files are not attempted, and the result is an empty array.
                    result[i] = OpenItemSDK.uploadFile(validatedFiles.get(i).getAbsolutePath(), recipientPhoneNumber[0]);
                }
            }
            catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, "[UploadFilesTask] Failed to Upload Files: " + ex.getMessage(), ex);
                result = new String[0];
            }
            realm.close();
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            try {
                // Shown only to supervisors and only when at least one file qualified. Failures
                // are recorded without affecting the upload.
                if (OpenItemData.getInstance().getIsSupervisor() && progress[0] > 0) {
                    Toast.makeText(OpenItemSDK.getContext(), "Uploading " + progress[0] + " files.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, "[UploadFilesTask][onProgressUpdate] Failed to Upload Files: " + ex.getMessage(), ex);
            }
        }

        @Override
        protected void onPostExecute(String[] result) {
            try {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[UploadFilesTask][onPostExecute] Received " + result.length + " results.");
                // Reports the number of files attempted. Whether each one succeeded is visible
                // only in the per-result log lines that follow.
                if (OpenItemData.getInstance().getIsSupervisor() && result.length > 0)
                    Toast.makeText(OpenItemSDK.getContext(), "Done uploading " + result.length + " files.", Toast.LENGTH_SHORT).show();
                for (int i = 0; i < result.length; i++) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "[UploadFilesTask][onPostExecute] Result " + i + ": " + result[i]);
                }
            } catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, "[UploadFilesTask][onPostExecute] Error Uploading Files :" + ex.getMessage(), ex);
            }
        }
    }

}
