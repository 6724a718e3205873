/*
 * Sets up the app's singletons and libraries when the process starts, tracks whether the app is
 * visible or in the background, and offers static helpers for version data, location and server
 * error handling. onCreate initialises Realm, AppData, SystemManager, the network and notification
 * managers, crypto, the SDK and the lifecycle callbacks in a fixed order. The object registers
 * itself as a process lifecycle observer and as the SDK's context provider, and it passes signOut
 * to the SDK as its sign-out callback. A scheduled executor refreshes Realm data while the SDK
 * reports the app in the foreground. signOut stops that executor, wipes the stored registration
 * data and restarts the process.
 */
package com.galvanix.accesscontrol;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.annimon.stream.Optional;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.network.HttpClient;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.accesscontrol.lib.notifications.NotificationManager;
import com.galvanix.accesscontrol.lib.system.SystemManager;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LifecycleHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.squareup.leakcanary.LeakCanary;

import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessControlApplication extends Application implements OpenItemSDK.ContextProvider, LifecycleObserver {

    private static final String TAG = "AccessControlApp";
    private static final String STORE_PASSWORD = "STORE_PASSWORD_PLACEHOLDER";
    /**
     * Set in onCreate only after the LeakCanary check, so it stays null in the analyzer process;
     * getAppContext and the version and package helpers read it.
     */
    private static Context context;
    /**
     * True from any activity's onResume until its onPause; getIsVisible exposes it.
     */
    private static boolean isVisible = false;
    /**
     * Null until setLocation is called or getLocation first builds a placeholder.
     */
    private static Location lastLocation;
    /**
     * Set only through setMainActivity and handed to the SDK by onMainActivityRequired, so it may
     * be null.
     */
    private MainActivity mainActivity;
    /**
     * Stops startActivePINsHeartbeat from scheduling a second executor; only
     * stopActivePinsHeartbeat clears it.
     */
    private boolean hasStartedMobileAppActivePINsHeartbeat = false;
    /**
     * Opened by startActivePINsHeartbeat and closed by stopActivePinsHeartbeat; the scheduled task
     * uses its own instance.
     */
    private Realm realm;
    private ScheduledExecutorService scheduleTaskExecutor;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before onCreate runs any code that loads classes from
        // secondary dex files.
        MultiDex.install(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Logger.d(TAG, "onMoveToForeground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Logger.d(TAG, "onMoveToBackground");
        // Only ON_STOP writes the SDK background flag that the heartbeat task reads;
        // onActivityResumed clears a flag on AppData, which is a separate object.
        OpenItemData.getInstance().setIsInBackground(true);
    }

    @Override
    public void onCreate()  {
        // Any exception from a startup step is logged here, and the steps after it are skipped
        // instead of crashing the process.
        try {
            super.onCreate();

            Log.d("OpenItemInit","Init Application...");

            // Realm has to be initialised before any code opens an instance, including the
            // heartbeat and RealmHelper.
            Realm.init(this);

            // AppData is initialised first because the checks later in onCreate read registration,
            // member and URL values from it.
            AppData.init(getApplicationContext());
            SystemManager.init(getApplicationContext());
            NetworkManager.init(new HttpClient());

            // Init Push Notification Manager
            NotificationManager.init(this);
            // Enabling auto-init on Huawei devices lets HMS create the push token without an
            // explicit request.
            if(BuildHelper.isHuaweiOSDevice(this)){
                // To enable push notifications
                HmsMessaging.getInstance(this).setAutoInitEnabled(true);
            }

            // LeakCanary runs its heap analysis in a separate process, and returning here skips
            // the rest of the setup there.
            if (LeakCanary.isInAnalyzerProcess(this)) {
                return;
            }

            CryptoHelper.init(this);

            context = getApplicationContext();

            // The process-wide lifecycle then delivers ON_START and ON_STOP for the app as a whole
            // through the generated adapter.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

            try {
                // Init Context Provider
                OpenItemSDK.with(this, this::signOut);
                Log.d("AccessApplication","Context Provider");
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
            }


            try {
                //Lifecycle handler
                registerComponentCallbacks(LifecycleHelper.getInstance());
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
            }

            Iconify.with(new FontAwesomeModule());

            this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                    try {
                        // Every activity is locked to landscape on tablets and to portrait on
                        // other devices at creation.
                        if (ScanHelper.isTablet()) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    } catch (Exception ex) {
                        ExceptionHelper.handleException(activity, ex);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    isVisible = true;
                    AppData.getInstance().setIsInBackground(false);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    isVisible = false;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
            // Fills in the hash for users who are already registered with a member number but have
            // no stored hash, so sign-in data stays consistent after an update.
            if (AppData.getInstance().getIsRegistered() && !StringHelper.isNullOrEmpty(AppData.getInstance().getMemberNumber()) && StringHelper.isNullOrEmpty(AppData.getInstance().getRegistrationHash()) ) {
                String registrationHash = generateRegistrationHash(AppData.getInstance().getMemberNumber());
                AppData.getInstance().setRegistrationHash(registrationHash);
            }

            if(!StringHelper.isNullOrEmpty(AppData.getInstance().getBaseUrl())) {
                if(AppData.getInstance().getBaseUrl().contains(".accessvendor.example") && AppData.getInstance().getBaseUrl().startsWith("http://")) {
                    String httpsURL = AppData.getInstance().getBaseUrl().replace("http://", "https://");
                    AppData.getInstance().setBaseUrl(httpsURL);
                }
            }

            // On Huawei devices without Google Play services, the push token comes from HMS.
            // getToken blocks, so it runs on its own thread. The token is stored with an hms_
            // prefix, and an empty token leaves the stored value unchanged.
            if (BuildHelper.isHuaweiOSDevice(this) && !BuildHelper.isGooglePlayServicesSupported(this))
            {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // 读取agconnect-services.json参数
                            String appId = AGConnectServicesConfig.fromContext(AccessControlApplication.this).getString("client/app_id");
                            String token = HmsInstanceId.getInstance(AccessControlApplication.this).getToken(appId, "HCM");
                            Log.i(TAG, "get token:" + token);

                            if (!TextUtils.isEmpty(token))
                                AppData.getInstance().setPushToken("hms_" + token);
                        } catch (ApiException e) {
                            Log.e(TAG, "get token failed, " + e);
                        }
                    }
                }.start();
            }


            // RxJava 2 rethrows errors it cannot deliver and crashes the app unless a global
            // handler is set; here they are logged and recorded instead.
            RxJavaPlugins.setErrorHandler((e) -> {
                Log.d(TAG, e.getMessage() + "");
                Crashlytics.getInstance().recordException("RxJavaErrorHandler", e);
            });


        } catch (Exception ex) {
            Logger.e(TAG, "onCreate", ex, true);
        }
    }

    @Override
    public void onTerminate() {
        try {
            // Undoes the registerComponentCallbacks call from onCreate; Android calls onTerminate
            // only in emulated processes.
            unregisterComponentCallbacks(LifecycleHelper.getInstance());
        } catch (Exception ex) {
            Logger.e(TAG, "unregisterComponentCallbacks", ex);
        }
        super.onTerminate();
    }

    public static boolean getIsVisible() {
        return isVisible;
    }


    /**
     * Joins the member number, an "Android,device,OS" string and the app version with underscores,
     * hashes that string with AuthHelper.getHash and returns it as lowercase hex. For example,
     * member "42" gives "42_Android,<device>,<os>_<version>" before hashing. The result changes
     * whenever the device name, OS details or app version change, and the static context must
     * already be set.
     */
    public static String generateRegistrationHash(String memberNumber) {
        String deviceInfo = String.format("Android,%s,%s", BuildHelper.getDeviceName(), BuildHelper.getDeviceOSDetails());
        String registrationsHash = String.format("%s_%s_%s", memberNumber, deviceInfo, getApplicationVersionName());
        byte[] hashBytes = AuthHelper.getHash(registrationsHash);
        String registrationHash = AuthHelper.bin2hex(hashBytes).toLowerCase();
        return registrationHash;
    }

    /**
     * Resets the registration fields to empty or zero and clears the crash keys, preferences,
     * heartbeat and Realm data. It then deletes the Firebase instance ID on a new thread, because
     * that call blocks. The app restarts only if the deletion succeeds; an IOException is recorded
     * and the process keeps running signed out.
     */
    public void signOut() {
        // Rimuovo la registrazione
      AppData.getInstance().setIsRegistered(false);
      // Rimuovo i dati di registrazione i token
      AppData.getInstance().setCustomerTypeID(0);
      AppData.getInstance().setCustomerID("");
      AppData.getInstance().setCustomerIDDefault("");
      AppData.getInstance().setCustomerIDOnly("");
      AppData.getInstance().setCustomerAddress("");

      AppData.getInstance().setMemberName("");
      AppData.getInstance().setMemberNumber("");
      AppData.getInstance().setClientConfigKey("");
      AppData.getInstance().setRegistrationHash("");
      clearCrashlyticsUserKeys();
      AppPreferences.getInstance().clearAll();
      stopActivePinsHeartbeat();

      RealmHelper.deleteRealm();

      //Cancello il token di Firebase
      Thread thread = new Thread(() -> {
          try {
              FirebaseInstanceId.getInstance().deleteInstanceId();
              restartApp();
          } catch (IOException e) {
              Crashlytics.getInstance().recordException(TAG, e);
          }
      });
      thread.start();
    }

    // Restart dell'app dopo un logout
    public void restartApp() {
        // Schedules LaunchActivity 100 ms ahead through AlarmManager and then kills the process;
        // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code. If no
        // AlarmManager is available, the process exits without relaunching.
        Intent mStartActivity = new Intent(getApplicationContext(), LaunchActivity.class);
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (mgr != null) {
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        }
        System.exit(0);
    }

    /**
     * The started flag is set as soon as a Realm is obtained, even when the user is not registered
     * or the interval is too large. In those cases no executor is created, stopActivePinsHeartbeat
     * leaves the flag set, and later calls do nothing.
     */
    void startActivePINsHeartbeat(){
        try {
            if(!hasStartedMobileAppActivePINsHeartbeat){
                realm =  Realm.getDefaultInstance();
                hasStartedMobileAppActivePINsHeartbeat  = true;
                if(realm!=null){ // Controllo se ho il Realm per il default User
                    if(AppData.getInstance().getIsRegistered()) {
                        // Intervals of 10000 seconds or more schedule nothing. An interval of 30
                        // runs the task at once and then every 30 seconds.
                        if(AppData.getInstance().getMobileAppActivePINsHeartbeatInSeconds() < 10000) {
                            scheduleTaskExecutor = Executors.newScheduledThreadPool(5);
                            scheduleTaskExecutor.scheduleAtFixedRate(() -> {
                                // The task still fires while the app is in the background, but it
                                // skips all refreshes.
                                if(!OpenItemData.getInstance().isInBackground()){
                                    try {
                                        // Realm instances are bound to their thread, so each tick
                                        // opens its own instance on the executor thread instead of
                                        // using the field.
                                        Realm realm1 = RealmController.getInstance().getDefaultInstance(true);
                                        if(OpenItemData.getInstance().hasActivePINS()){
                                            RealmHelper.refreshActivePINS(realm1);
                                        }
                                        if(OpenItemData.getInstance().hasVisitorSchedules()){
                                            RealmHelper.refreshVisitorSchedules(realm1);
                                        }
                                        if(OpenItemData.getInstance().hasContacts()){
                                            RealmHelper.refreshContactsFromLastEditDate(realm1, null);
                                        }
                                        if(OpenItemData.getInstance().hasVisitorRegister()){
                                            RealmHelper.refreshVisitorsFromLastEditDate(realm1, null);
                                        }
                                        // Users are refreshed only when the user register is on
                                        // and access events are off.
                                        if(OpenItemData.getInstance().hasUserRegister() && !OpenItemData.getInstance().hasAccessEvents()){
                                            RealmHelper.refreshUsersFromLastEditDate(realm1);
                                        }
                                        // Tombstones are refreshed on every foreground tick, and
                                        // processTombstones runs in the completion callback after
                                        // that refresh.
                                        RealmHelper.refreshTombstonesFromLastEditDate(realm1,null, ()->{
                                            RealmHelper.processTombstones(realm1);
                                        });
                                        realm1.close();
                                    }catch(Exception ex){
                                        // Catching the exception inside the task matters: an
                                        // exception that escapes a scheduleAtFixedRate task
                                        // cancels every later run.
                                        Logger.e(TAG,"checkToStartMobileAppActivePINsHeartbeat", ex, true);
                                    }
                                }
                            }, 0, AppData.getInstance().getMobileAppActivePINsHeartbeatInSeconds() , TimeUnit.SECONDS);
                        }
                    }
                }
            }
        }catch(Exception ex){
            Logger.e(TAG,"startActivePINsHeartbeat", ex, true);
        }
    }

    /**
     * Acts only when an executor exists. shutdown stops future ticks but lets a running tick
     * finish.
     */
    void stopActivePinsHeartbeat() {
        try {
            if(scheduleTaskExecutor!=null) {
                scheduleTaskExecutor.shutdown();
               hasStartedMobileAppActivePINsHeartbeat = false;
                if(!realm.isClosed()) {
                    realm.close();
                }

            }
        }catch(Exception ex){
            Logger.e(TAG,"stopActivePinsHeartbeat", ex, true);
        }
    }

    public static boolean isAppInstalled(String uri) {
        // A non-null launch intent means the package is installed and has a launcher entry; this
        // needs the static context to be set.
        return getAppContext().getPackageManager().getLaunchIntentForPackage(uri) != null;
    }

    public static String getApplicationVersionName() {
        String gVersionName = "";
        try {
            gVersionName = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            // Falls back to the not_found string resource when the package info cannot be read.
            gVersionName = context.getString(R.string.not_found);
        }
        return gVersionName;
    }

    public static int getApplicationVersionCode() {
        int gVersionCode = -1;
        try {
            // Stays -1 if the package info cannot be read.
            gVersionCode = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return gVersionCode;
    }

    public static boolean isGloportal() {
        // Returns true when the package name contains any of the listed fragments, ignoring case,
        // or when the client config key equals cw70, also ignoring case. The package name comes
        // from the SDK context, not the static field.
        String appId = OpenItemSDK.getContext().getPackageName();
        return (appId.toLowerCase().contains("gloportal")
                ||
                appId.toLowerCase().contains("glovent")
                ||
                appId.toLowerCase().contains("villasvalriche")
                ||
                appId.toLowerCase().contains("villasvalriche")
                ||
                "cw70".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())
        );
    }

    public static Context getAppContext() {
        return context;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public static Location getLocation() {
        // Never returns null. A placeholder at 0,0 with an empty provider is cached until
        // setLocation replaces it, and setLocation(null) makes the next call rebuild it.
        if(lastLocation==null){
            lastLocation = new Location("");
            lastLocation.setLatitude(0);
            lastLocation.setLongitude(0);
        }
        return lastLocation;
    }

    public static void setLocation(Location location){
        lastLocation =  location;
    }

    public static void setCrashlyticsUserKeys(Context context) {
        // Keys are written only for registered users; for anyone else the existing keys are left
        // unchanged.
        if (AppData.getInstance().getIsRegistered()) {
            FirebaseCrashlytics.getInstance().setCustomKey("ClientKey", AppData.getInstance().getClientConfigKey());
            FirebaseCrashlytics.getInstance().setCustomKey("WebViewVersion", BuildHelper.getWebViewVersion(context.getApplicationContext()));
            FirebaseCrashlytics.getInstance().setCustomKey("Contact.ContactNumber", AppData.getInstance().getMemberNumber());
            FirebaseCrashlytics.getInstance().setCustomKey("isGuard", AppData.getInstance().isGuard() ? "yes" : "no");
            FirebaseCrashlytics.getInstance().setCustomKey("MemberName", AppData.getInstance().getMemberName());
            FirebaseCrashlytics.getInstance().setCustomKey("Language",Locale.getDefault().getDisplayLanguage());
        }
    }


    public static void clearCrashlyticsUserKeys() {
        // Overwrites the same six keys that setCrashlyticsUserKeys writes, using empty strings.
        FirebaseCrashlytics.getInstance().setCustomKey("ClientKey", "");
        FirebaseCrashlytics.getInstance().setCustomKey("WebViewVersion", "");
        FirebaseCrashlytics.getInstance().setCustomKey("Contact.ContactNumber", "");
        FirebaseCrashlytics.getInstance().setCustomKey("isGuard", "");
        FirebaseCrashlytics.getInstance().setCustomKey("MemberName", "");
        FirebaseCrashlytics.getInstance().setCustomKey("Language","");
    }


    @Override
    public Context onContextRequired() {
        return getApplicationContext();
    }

    @Override
    public Activity onMainActivityRequired() {
        // May return null if setMainActivity has not been called yet.
        return mainActivity;
    }

    @Override
    public Location onLocationRequired() {
        return getLocation();
    }


    public static void handleReturnCodeOperationResult(Activity activity, WeakReference<View> view, HttpResponseResult result)  {
        // A null JSON result is treated as a lost connection, and the dialog is shown only while
        // the activity is live and the view is still referenced. A missing ReturnCode stays -1 and
        // a missing Message stays empty. For example, {"ReturnCode":702,"Message":"x"} records an
        // exception and shows a dialog whose button signs out, while {"ReturnCode":5} shows a
        // plain error dialog with an empty message.
        JSONObject json = result.JSONObjectResult;
        if (json == null) {
                if (!UIHelper.isFinishingOrNull(activity) && view != null && view.get() != null)
                    DialogHelper.showInternetDisconnected(view);
            return;
        }
        String message = "";
        int returnCode = -1;
        try {
            returnCode = json.getInt("ReturnCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            message = JSONHelper.getString(json, "Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
            if (returnCode == 702) {
                    Crashlytics.getInstance().recordException(TAG, new Exception("702 > : " + message));
                    DialogHelper.showAlertDialog(activity, activity.getString(R.string.error), message, (dialogInterface, i) -> {
                        final Optional<Activity> activityOptional = Optional.ofNullable(activity);
                            activityOptional.map(Activity::getApplication)
                                    .executeIfPresent(application -> ((AccessControlApplication)application).signOut());
                    });
            } else {
                    DialogHelper.showAlertDialog(activity, activity.getString(R.string.error), message);
            }
    }


    public static void handleReturnCodeOperationResult(Activity activity, int errorCode, String title, String message)  {
        // Unlike the JSON overload, the code, title and message are given directly. No dialog is
        // shown once the activity is finishing, and activity must not be null.
        if (errorCode == 702) {
            if (!activity.isFinishing()) {
                DialogHelper.showAlertDialog(activity, title, message, (dialogInterface, i) -> {
                    final Optional<Activity> activityOptional = Optional.ofNullable(activity);
                    activityOptional.map(Activity::getApplication)
                            .executeIfPresent(application -> ((AccessControlApplication) application).signOut());
                });
            }
        } else {
            if (!activity.isFinishing()) {
                DialogHelper.showAlertDialog(activity, title, message);
            }
        }
    }

}
