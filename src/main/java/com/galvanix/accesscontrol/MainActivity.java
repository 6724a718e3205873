/*
 * Runs the main tabbed screen of the access-control app for a registered device; an unregistered
 * device is sent to LaunchActivity and this activity finishes. On the registered path onCreate
 * opens a Realm, builds the tab pager from AppData feature flags and picks a starting tab from the
 * launch request code, the package name or the stored default tab. It then starts the
 * licence-config request and the feature-status check, and both can rebuild the tabs through
 * setupViewPager and setupTabIcons. The inner ViewPagerAdapter keys every page by its tab title,
 * so titles drive tab switching, deep routing and icon choice. The activity also publishes itself
 * through getInstance, runs NFC reader mode between onResume and onPause, and handles location
 * updates, sound playback, server logging and the back-press exit prompt.
 */
package com.galvanix.accesscontrol;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.huawei.hms.push.HmsMessaging;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.TabInfo;
import com.galvanix.accesscontrol.controls.access.NFCAccessPointReader;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSMS;
import com.galvanix.accesscontrol.lib.system.SystemManager;
import com.galvanix.accesscontrol.lib.ui.NonSwipableViewPager;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogHelper;
import com.galvanix.accesscontrol.lib.ui.dialog.MaintenanceMessageDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.MinimumAppVersionDialog;
import com.galvanix.accesscontrol.models.RouterViewModel;
import com.galvanix.accesscontrol.modules.booking.BookingModule;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;
import com.galvanix.accesscontrol.modules.details.AdditionalInformationFragment;
import com.galvanix.accesscontrol.modules.inbox.InboxFragment;
import com.galvanix.accesscontrol.modules.inbox.MessageActivity;
import com.galvanix.accesscontrol.modules.information.InformationFragment;
import com.galvanix.accesscontrol.modules.panic.PanicButtonFragment;
import com.galvanix.accesscontrol.modules.remote.RemoteModule;
import com.galvanix.accesscontrol.modules.scan.ScanFragment;
import com.galvanix.accesscontrol.modules.settings.SettingsControllerFragment;
import com.galvanix.accesscontrol.modules.support.SupportControllerFragment;
import com.galvanix.accesscontrol.modules.visitors.VisitorsControllerFragment;
import com.galvanix.accesscontrol.utils.DeepRoute;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.ILocationActivity;
import com.galvanix.openitemsdk.ITabChild;
import com.galvanix.openitemsdk.ITabDeselect;
import com.galvanix.openitemsdk.ITabParent;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TextToSpeechHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.onBackPressedListener;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.ivr.RecordingService;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.supervisor.SupervisorFragment;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItemListFragment;
import com.garbezo.openitemcore.lib.ui.ITheme;
import com.garbezo.openitemcore.lib.ui.ThemeLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SDK activity interfaces so SDK code can reach this activity's progress dialog,
 * context and location service. It also implements the NFC reader callback, so tag reads come back
 * into onAccessAttempt.
 */
public class MainActivity extends AppCompatActivity implements IAsyncActivity, ITabParent, LocationListener, ILocationActivity, NFCAccessPointReader.AccessControlCallback {

    private static String TAG = "MainActivity";
    private TabLayout tabLayout;
    private TabInfo mLastTab = null;
    private ArrayList<String> onBackPressedListeners;
    private boolean mInternetConnectivity = true;
    private NonSwipableViewPager viewPager;
    /**
     * Set to this only on the registered path of onCreate, so it stays null when that path did not
     * run. The tab-unselect listener, PIN sharing, group messages and notification alerts all read
     * it.
     */
    private FragmentActivity activity;
    private Toolbar toolbar;
    /**
     * Alias of this, read by getWeakContentView.
     */
    private MainActivity self = this;
    private Realm realm;
    /**
     * Built during field initialisation, before onCreate runs. The null check in setupViewPager
     * therefore never replaces it, and one adapter keeps its title list across every rebuild of
     * the tabs.
     */
    private ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
    /**
     * Assigned only on the registered path of onCreate, so getInstance returns null until a
     * registered launch has happened.
     */
    private static MainActivity _instance;
    /**
     * Holds the config-update subscription so onDestroy can dispose it. onCreate creates it before
     * the registration check because checkForAppConfigUpdates adds to it.
     */
    private CompositeDisposable mDisposable;
    /**
     * Held weakly so this activity does not keep a progress dialog alive. getDialog returns null
     * both when no dialog was set and when the dialog has been collected.
     */
    WeakReference<ProgressDialog> dialog;
    LocationManager mLocationManager;
    /**
     * Written by updateDialogWithMessage on the caller's thread and read on the UI thread by
     * updateDialogMessage. Only the value present when the runnable runs is shown, so rapid
     * updates collapse to the latest one.
     */
    String dialogMessage;
    /**
     * One reusable runnable posted through runOnUiThread, so a progress dialog is only touched on
     * the UI thread.
     */
    private Runnable updateDialogMessage = new Runnable() {

        @Override
        public void run() {
            if (dialog != null) {
                dialog.get().setMessage(dialogMessage);
            }
        }
    };
    /**
     * Passed to enableReaderMode. It polls for NFC-A tags only and skips the NDEF check, so tags
     * reach the reader without any NDEF parsing.
     */
    public static int READER_FLAGS =
            NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
    /**
     * Created lazily in checkSupervisorAndFeatureStatus when the app's NFC flag is set and the
     * device has NFC. While it is null, enableForegroundNFCDispatching and onNewIntent do nothing.
     */
    public NFCAccessPointReader mAccessPointReader;
    /**
     * Fragment tag that onActivityResult uses to find the bookings fragment when a keyguard
     * authentication result arrives.
     */
    public static final String TAB_BOOKINGS = "bookings";
    public static final String TAB_REGULARS = "regulars";

    /**
     * Returns null until a registered onCreate has run.
     */
    public static MainActivity getInstance() {
        return _instance;
    }

    private RouterViewModel mNotificationViewModel;
    /**
     * Of these request codes, this class's callbacks handle only CALL in
     * onRequestPermissionsResult and TTS_CHECK and TTS_INSTALL in onActivityResult.
     */
    public static final int REQUEST_CODE_PERMISSION_CALL = 171;
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 172;
    public static final int REQUEST_CODE_PERMISSION_MIC = 173;
    public static final int REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS = 174;
    public static final int REQUEST_CODE_PERMISSION_READ_CONTACTS = 175;
    public static final int REQUEST_CODE_PERMISSION_WRITE_STORAGE = 176;
    public static final int REQUEST_CODE_TTS_CHECK = 180;
    public static final int REQUEST_CODE_TTS_INSTALL = 181;
    /**
     * Holds at most one active player. playSound stops and releases any earlier player first, and
     * the completion listener releases it when playback ends.
     */
    protected MediaPlayer mediaPlayer = null;
    /**
     * Captured in onCreate after the layout is set. It stays null for unregistered launches.
     */
    protected View _contentView;

    @Override
    public View getContentView() {
        return _contentView;
    }

    /**
     * Looks up the content view again on every call instead of returning the cached _contentView.
     */
    @Override
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(self.findViewById(android.R.id.content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the registration check because onDestroy disposes it on both paths.
        mDisposable = new CompositeDisposable();
        // Only registered devices get the full setup. The else branch starts LaunchActivity and
        // finishes, but the deep-link code after the if/else still runs, so that code repeats the
        // registration check itself.
        if (AppData.getInstance().getIsRegistered()) {
            try {
                activity = this;
                mNotificationViewModel = ViewModelProviders.of(this).get(RouterViewModel.class);
                MainActivity._instance = this;
                onBackPressedListeners = new ArrayList<>();
                try {
                    // A Realm failure is recorded but does not stop setup. realm then stays null,
                    // and loadLookupItems and RealmHelper.loadActivePINS later receive that null.
                    if (AppData.getInstance().getIsRegistered()) {
                        this.realm = RealmController.getInstance().getDefaultInstance(true);
                    }
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
                // Registers this activity with the application object so application-level code
                // can reach it.
                getApp().setMainActivity(this);

                AppData appData = AppData.getInstance();
                AccessControlApplication.setCrashlyticsUserKeys(this);

                Intent intent = getIntent();
                // Stores the launch intent's REQUEST_CODE extra in a static field on AppData, or 0
                // when the extra is absent. The value 810 selects the notification branch below.
                AppData.launchRequestCode = intent.getIntExtra("REQUEST_CODE", 0);
                // When logging is disabled, logcat is cleared through the SDK at every registered
                // launch.
                if (!AppData.getInstance().getIsLoggingEnabled()) {
                    OpenItemSDK.clearLogcat();
                }

                // Third-party builds skip the layout and the tabs, which leaves tabLayout and
                // viewPager null. setCurrentTab then does nothing, getContext falls back to the
                // SDK context, and onBackPressed shows the restart prompt.
                if (!appData.isThirdParty()) {
                    setContentView(R.layout.main_activity);
                    initialiseTabHost(savedInstanceState);
                }

                // Read after setContentView so that it refers to the inflated layout's container
                // when there is one.
                _contentView = findViewById(android.R.id.content);

                // For request code 810 the remote tab is selected if the remote module registers,
                // otherwise the inbox tab. MessageActivity is then started for the GUID carried in
                // MESSAGE_GUID_EXTRA.
                if (AppData.launchRequestCode == 810) {
                    if (AppData.getInstance().getIsRegistered()) {

                        if (RemoteModule.getInstance().register(AppData.getInstance())) {
                            setCurrentTab(RemoteModule.getInstance().getTag(this));
                        } else {
                            Log.d(TAG, "Set Inbox");
                            setCurrentTab((getResources().getString(R.string.lblInboxTitleText)));
                        }
                        // A failure to open the message is logged only; the chosen tab stays
                        // selected.
                        try {
                            String guid = intent.getStringExtra("MESSAGE_GUID_EXTRA");
                            Intent messageIntent = new Intent(activity, MessageActivity.class);
                            messageIntent.putExtra("MESSAGE_GUID_EXTRA", guid);
                            startActivityForResult(messageIntent, AppData.INTENT_MESSAGE_ACTIVITY);
                        } catch (Exception ex) {
                            Log.e(TAG, "Could not load message from notification.");
                        }
                    }
                } else if (AppData.getInstance().getIsRegistered()) {

                    // When the package name contains this substring the app starts on the
                    // panic-button tab. Otherwise it starts on the remote tab when that module
                    // registers, and otherwise on the tab title stored as the default.
                    if (this.getPackageName().contains("bss911")) {
                        setCurrentTab((getResources().getString(R.string.lblPanicButtonTitleText)));
                    } else if (RemoteModule.getInstance().register(AppData.getInstance())) {
                        setCurrentTab(RemoteModule.getInstance().getTag(this));
                    } else {
                        setCurrentTab(appData.getDefaultTab());
                    }
                }

                // The result is only logged here. The check itself shows the resolution dialog or
                // finishes the activity when Play Services are missing.
                if (this.checkGooglePlayServices()) {
                    Logger.d(TAG, "checkGooglePlayServices: Passed");
                }

                try {
                    Log.d(TAG, "Check for app config updates.");
                    // checkForAppConfigUpdates only starts an asynchronous POST.
                    // checkSupervisorAndFeatureStatus rebuilds the tabs at once through
                    // setupViewPager, and addFrag's duplicate check stops tabs that already exist
                    // from being doubled.
                    checkForAppConfigUpdates();

                    if (AppData.getInstance().getIsRegistered()) {
                        Log.d(TAG, "Check for supervisor and feature status.");
                        checkSupervisorAndFeatureStatus();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Could not check app version against online.", ex);
                }

                // Runs the SDK's delete-files task once with the "sharing" argument and once with
                // the "downloads" argument, each as its own task.
                new OpenItemSDK.DeleteFilesTask().execute("sharing");
                new OpenItemSDK.DeleteFilesTask().execute("downloads");
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.addCategory(Intent.CATEGORY_HOME);
                // Clears the stored mobile app passcode at every registered launch.
                OpenItemData.getInstance().clearMobileAppPasscode();

                // Locks tablets to landscape and all other devices to portrait. That avoids
                // rotation-driven recreation, which would reach onDestroy and kill the process.
                if (ScanHelper.isTablet()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                // Stores the Firebase instance token as "fcm_" plus the token. Because the
                // listener is bound to this activity, it is dropped once the activity stops.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(MainActivity.this, new OnSuccessListener<InstanceIdResult>() {
                            @Override
                            public void onSuccess(InstanceIdResult instanceIdResult) {
                                String newToken = instanceIdResult.getToken();
                                AppData.getInstance().setPushToken("fcm_" + newToken);
                            }
                        });
            } catch (final Exception ex) {
                // Any failure during setup is recorded and passed to ExceptionHelper, and the
                // activity stays open with whatever parts were already set up.
                Crashlytics.getInstance().recordException(ex);
                ExceptionHelper.handleException(getContext(), ex);
            }
        } else {
            Log.d("DeepLinking", "Not Registered Attempting to Launch Registration");
            Intent intent = new Intent(this, LaunchActivity.class);
            startActivity(intent);
            finish();
        }
        // A deep link is handled only when the intent has both an action and a data URI on a
        // registered device. Routes are chosen by substring tests on the full URL string.
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        Log.d("DeepLinking", "MainActivity Deep Link: " + action);
        if (data != null && action != null && AppData.getInstance().getIsRegistered()) {
            String url = data.toString();
            if (!StringHelper.isNullOrEmpty(url)) {
                if (url.contains("SupportTickets")) {
                    // getPosition returns -1 when the support tickets tab was not added, and in
                    // that case the link is ignored. Otherwise the pager switches to the tab and
                    // the URL is routed under the key "SupportTicket".
                    if (adapter.getPosition(getResources().getString(R.string.lblSupportTickets)) != -1) {
                        viewPager.setCurrentItem(adapter.getPosition(getResources().getString(R.string.lblSupportTickets)));

                        Map<String, Object> dictionary = new HashMap<>();
                        dictionary.put("url", data.toString());
                        mNotificationViewModel.onRoute(new DeepRoute("SupportTicket", dictionary));
                    }
                } else if (url.contains("Cases/Pulse")) {
                    // Runs after 500 ms on the main thread, and the remote QR tab position is
                    // looked up only then. A tab added during that delay is therefore still found,
                    // and the route key is the tab's own title.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    int position = adapter.getPosition(getResources().getString(R.string.lblRemoteQRTitleText));
                                    if (position != -1) {
                                        viewPager.setCurrentItem(position);
                                        Map<String, Object> dictionary = new HashMap<>();
                                        dictionary.put("url", data.toString());
                                        mNotificationViewModel.onRoute(new DeepRoute(getResources().getString(R.string.lblRemoteQRTitleText), dictionary));
                                    }
                                }
                            }, 500);
                }
            }
        }

        // Lets the booking module subscribe to routes from the shared view model; unregistered
        // launches skip this.
        if (AppData.getInstance().getIsRegistered()) {
            BookingModule.subscribe(this, mNotificationViewModel);
        }


        Log.d("DeepLinking", "DEEP LINK INTENT: " + intent.getStringExtra("DEEP_LINK_INTENT"));
        // A nested Intent passed as the DEEP_LINK_INTENT parcelable extra is routed through the
        // view model's onDeepLink.
        if (AppData.getInstance().getIsRegistered() && intent.getParcelableExtra("DEEP_LINK_INTENT") != null) {
            Log.d("DeepLinking", "Preform Deep Link");
            mNotificationViewModel.onDeepLink(this, (Intent) intent.getParcelableExtra("DEEP_LINK_INTENT"));
        }

        // The in-app review is requested only when a rating is due, Play Services are supported
        // and the SDK version is above 21. Any launch that does not meet all of these increments
        // the usage counter instead.
        if (AppData.getInstance().getIsRegistered() && AppData.getInstance().shouldShowAppRating() && BuildHelper.isGooglePlayServicesSupported(this) && BuildHelper.getSDKVersion() > 21) {
            Log.d(TAG, "Show App Rating Flow");
            ReviewManager manager = ReviewManagerFactory.create(MainActivity.this);

            // The rating-dialog counter increments once the review flow completes, whatever the
            // user did. A failed review-info request increments neither counter.
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    manager.launchReviewFlow(MainActivity.this, reviewInfo).addOnCompleteListener(reviewFlowTask -> {
                        AppData.getInstance().incAppRatingDialogCounter();
                    });
                }
            });
        } else {
            AppData.getInstance().incAppUsageCounter();
        }
    }

    /**
     * Casts the application object; this assumes the manifest declares AccessControlApplication as
     * the application class.
     */
    private AccessControlApplication getApp() {
        return (AccessControlApplication) getApplication();
    }

    private void deleteRealm() {
        RealmHelper.deleteRealm();
    }


    /**
     * Clears the SDK's background flag when an activity started from here returns with a
     * transition.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (OpenItemData.getInstance().isInBackground()) {
            Log.d(TAG, "app went to foreground");
            OpenItemData.getInstance().setIsInBackground(false);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Records tab as the default even when no page has that title. In that case getPosition gives
     * -1, getTabAt(-1) returns null and nothing is selected. Nothing happens at all when tabLayout
     * is null or the device is not registered.
     */
    public void setCurrentTab(String tab) {
        if (tabLayout != null && AppData.getInstance().getIsRegistered()) {
            int position = adapter.getPosition(tab);
            TabLayout.Tab currentTab = tabLayout.getTabAt(position);
            AppData.getInstance().setDefaultTab(tab);
            if (currentTab != null) {
                currentTab.select();
            }

        }
    }

    /**
     * Compares the selected tab's position with the title's position. An unknown title gives -1,
     * which matches only when no tab is selected. tabLayout must not be null here.
     */
    @Override
    public boolean isTabSelected(String tab) {
        boolean selected = false;
        if (tabLayout.getSelectedTabPosition() == adapter.getPosition(tab)) {
            selected = true;
        }
        return selected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A failed text-to-speech data check starts the install flow, and its result comes
            // back under REQUEST_CODE_TTS_INSTALL, where it is only logged.
            if (REQUEST_CODE_TTS_CHECK == requestCode) {
                if (TextToSpeechHelper.isTtsCheckPassed(resultCode)) {
                    Logger.d(TAG, "TTS check intent passed.");
                } else {
                    Logger.d(TAG, "TTS check intent failed. Starting install...");
                    TextToSpeechHelper.startTtsInstallIntent(this, REQUEST_CODE_TTS_INSTALL);
                }
            }

            if (REQUEST_CODE_TTS_INSTALL == requestCode) {
                Logger.d(TAG, "TTS install intent resultCode=" + resultCode);
            }

            // Request code 12 starts TService unless the running-service scan already finds it.
            if (12 == requestCode) {
                if (!isMyServiceRunning(TService.class)) {
                    Intent tsIntent = new Intent(this, TService.class);
                    this.startService(tsIntent);
                }
            }

            // A RESULT_OK for request code 701 re-runs the maintenance-message fetch, the
            // feature-status check and the config check. Each has its own try block, so one
            // failure does not skip the others.
            if (701 == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        fetchMaintenanceMessage();
                    } catch (Exception e) {
                        Log.e(TAG, "Could not check maintenance message status.", e);
                    }

                    try {
                        checkSupervisorAndFeatureStatus();
                    } catch (Exception ex) {
                        Log.e(TAG, "Could not check supervisor and feature status.", ex);
                    }


                    try {
                        checkForAppConfigUpdates();
                    } catch (Exception ex) {
                        Log.e(TAG, "Could not check app version against online.", ex);
                    }
                }
            }

            // Keyguard authentication results are passed on to the bookings fragment, found by its
            // TAB_BOOKINGS tag, when that fragment exists.
            if (IAuthStrategy.REQUEST_CODE_AUTH_KEYGUARD == requestCode) {
                if (getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BOOKINGS) != null) {
                    ((BookingsFragment) getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BOOKINGS)).onActivityResult(requestCode, resultCode, data);
                }
            }


        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // The snackbar is anchored to the main layout view, which exists only when the layout
            // was inflated.
            View rootView = findViewById(R.id.main);

            switch (requestCode) {

                // Only the first grant result is checked. A grant shows the direct-call snackbar,
                // and a denial or an empty result returns without a message.
                case REQUEST_CODE_PERMISSION_CALL: {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "[MainActivity] On Permission Call.");
                        String message = getString(R.string.make_calls_directly);
                        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
                    } else {
                        return;
                    }
                }

            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    // Custom method to determine whether a service is running
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Matches by fully qualified class name against every service ActivityManager reports,
        // with no limit on the count.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("RegistrationProcess", "onStart");
        try {
            // Play Services are checked again on every start. An unregistered device that is not a
            // third-party build is signed out.
            this.checkGooglePlayServices();

            if (!AppData.getInstance().getIsRegistered() && !AppData.getInstance().isThirdParty()) {
                Utils.signout(this);
            }

            // Pending files and recordings are uploaded only while RecordingService is not
            // running.
            if (AppData.getInstance().getIsRegistered()) {
                if (!OpenItemSDK.isMyServiceRunning(RecordingService.class)) {
                    new OpenItemSDK.UploadFilesTask(this.getApplicationContext()).execute("unknown");
                    new OpenItemSDK.UploadRecordingsTask(this.getApplicationContext()).execute("unknown");
                }
            }

        } catch (final Exception ex) {
            Logger.e(TAG, "onStart", ex, true);
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    @Override
    protected void onResume() {
        // Marks the app as foreground before reader mode is enabled, mirroring onPause, which
        // disables reader mode and then marks the app as background.
        super.onResume();
        OpenItemData.getInstance().setIsInBackground(false);

        enableForegroundNFCDispatching();

        try {
            String tag = "MainActivity";
            Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + tag);
        } catch (Exception ex) {
            Logger.e(TAG, "Could not register connectivity receiver.", ex, true);
            ExceptionHelper.handleException(getContext(), ex);
        }

        Log.d("ServerMessage", "onResume");
        if (!BuildHelper.isGooglePlayServicesSupported(this)) {
            Log.d("HMSPushKit", "Initilizing HMS");

            // On devices without Google Play Services, HMS push auto-initialisation is switched on
            // at every resume.
            HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        }
        // Retries any pending token message on each resume.
        sendServerMessages();
    }

    /**
     * Sends the token message saved under PUSH_TOKEN_SERVER_MESSAGE to the contacts log endpoint,
     * with the member number in brackets first, for example "[123] abc". Nothing is sent when the
     * stored value is null or empty.
     */
    public void sendServerMessages() {
        Log.d("ServerMessage", "Send Server Token Message");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String serverToken = prefs.getString("PUSH_TOKEN_SERVER_MESSAGE", "");
        if (!StringHelper.isNullOrEmpty(serverToken)) {
            Log.d("ServerMessage", "Attempting to Send Server Message");
            String url = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/PushNotificationToken";
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("type", "PushNotificationToken");
            parameters.put("message", "[" + OpenItemData.getInstance().getMemberNumber() + "] " + serverToken);

            // The stored message is overwritten with an empty string only when the response has no
            // error. A failed post therefore leaves it in place, and the next onResume sends it
            // again.
            HttpClientHelper.volleyPOST(url, parameters, result -> {
                Log.d("ServerMessage", "" + result.JSONObjectResult);
                if (result != null) {
                    if (result.Error == null) {
                        prefs.edit().putString("PUSH_TOKEN_SERVER_MESSAGE", "").apply();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reader mode is turned off while the activity is not in the foreground, and turned back
        // on in onResume.
        disableForegroundNFCDispatching();
        OpenItemData.getInstance().setIsInBackground(true);

    }

    @Override
    public void onDestroy() {
        // Closes the Realm, disposes any pending config request and stops sound, and only then
        // ends the process.
        super.onDestroy();
        if (this.realm != null) {
            try {
                this.realm.close();
            } catch (Exception ignored) {
            }
        }

        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        stopPlayingSound();
        // Kills this app's whole process, so no background work or other activity of the app
        // outlives this destroy.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * Returns true only when Play Services are supported and available on a build that is not
     * third-party. A resolvable error shows Google's error dialog with request code 404, while an
     * unresolvable one finishes the activity. Every other case, including an exception, returns
     * false.
     */
    private boolean checkGooglePlayServices() {
        try {

            // On unsupported devices and third-party builds the check is skipped and false is
            // returned, with no dialog and no finish.
            if (BuildHelper.isGooglePlayServicesSupported(this) && !AppData.getInstance().isThirdParty()) {
                // 1. Check if has Google Play Services
                GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
                int result = googleAPI.isGooglePlayServicesAvailable(this);
                if (result != ConnectionResult.SUCCESS) {
                    if (googleAPI.isUserResolvableError(result)) {
                        googleAPI.getErrorDialog(this, result,
                                404).show();
                    } else {
                        String message = "This device does not support Google Play Services.";
                        Crashlytics.getInstance().log(Log.INFO, "MainActivity", message);
                        this.finish();
                    }
                    return false;
                }
                return true;
            }
        } catch (final Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(getContext(), ex);
            return false;
        }
        return false;
    }

    /**
     * Exceptions from the superclass save are logged and recorded instead of being thrown out of
     * the lifecycle call.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
        } catch (final Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Sets up the toolbar, the view pager and the tab layout with its tab listeners and icons.
     */
    private void initialiseTabHost(Bundle args) {
        try {
            // The toolbar field is assigned inside the call, so it is set before the action bar
            // enables the up arrow.
            setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = findViewById(R.id.viewpager);
            setupViewPager();

            tabLayout = findViewById(R.id.tabs);
            // Creates one tab per adapter page, titled by getPageTitle. Tab text therefore equals
            // the adapter title that getPosition and setupTabIcons match on.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.d("OpenItem", "Tab Selected=" + tab.getText());
                    Logger.v(TAG, "onTabSelected: " + "text=" + tab.getText() + "; position=" + tab.getPosition());
                    // Stores the selected title as the default, so the next normal launch opens on
                    // this tab through getDefaultTab.
                    AppData.getInstance().setDefaultTab(tab.getText().toString());
                    try {
                        // Looks the fragment up in the adapter's list by the tab's index and
                        // notifies it only if it implements ITabChild.
                        Fragment fragment = adapter.getItem(tab.getPosition());
                        if (fragment instanceof ITabChild) {
                            ((ITabChild) fragment).onTabSelected();
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "onTabSelected", ex);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {


                    try {
                        // Hides the soft keyboard using the focused view's window token, or a new
                        // unattached view's token when nothing has focus. The two try blocks are
                        // separate, so a null-pointer in the first one still lets ITabDeselect
                        // fragments be notified.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        View view = activity.getCurrentFocus();

                        //If no view currently has focus, create a new one, just so we can grab a window token from it
                        if (view == null) {
                            view = new View(activity);
                        }

                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        Fragment fragment = adapter.getItem(tab.getPosition());
                        if (fragment instanceof ITabChild) {
                            ((ITabChild) fragment).onTabDeselected();
                        }
                    } catch (NullPointerException ex) {
                        Log.d(TAG, ex.toString());
                    }
                    try {
                        Fragment fragment = adapter.getItem(tab.getPosition());
                        if (fragment instanceof ITabDeselect) {
                            ((ITabDeselect) fragment).onTabUnSelected();
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "onTabSelected", ex);
                    }

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {


                }
            });

            // Icons are set after the listener is attached, because tabs created by
            // setupWithViewPager start without icons.
            setupTabIcons();
        } catch (final Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    /**
     * Matches each tab's text case-insensitively against the known titles and takes the first
     * branch that matches. With a client theme the drawable is wrapped and tinted with the theme's
     * deselected tint; without one the plain resource is used. A tab matching no title keeps no
     * icon.
     */
    private void setupTabIcons() {
        ITheme theme = ThemeLoader.Load(AppData.getInstance().getClientConfigKey());
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            // The bookings title is tested first, so a configured tab name equal to the bookings
            // text gets the bookings icon.
            if (getResources().getString(R.string.bookings).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonRegulars = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_bookings));
                    DrawableCompat.setTint(buttonRegulars, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonRegulars);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_bookings);
                }
            } else if ((AppData.getInstance().getMobileAppInformationLinkTabName()).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonInfo = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_info));
                    DrawableCompat.setTint(buttonInfo, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonInfo);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_info);
                }
            } else if (getResources().getString(R.string.lblPanicButtonTitleText).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonPanicButton = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_panic_button));
                    DrawableCompat.setTint(buttonPanicButton, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonPanicButton);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_panic_button);
                }
            } else if ((getResources().getString(R.string.lblInboxTitleText)).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonInbox = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_inbox));
                    DrawableCompat.setTint(buttonInbox, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonInbox);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_inbox);
                }
            } else if ((getResources().getString(R.string.lblSettingsTitleText)).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonSettings = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_settings));
                    DrawableCompat.setTint(buttonSettings, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonSettings);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_settings);
                }
            } else if (getResources().getString(R.string.lblWorkItemListTitleText).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonScan = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_scan));
                    DrawableCompat.setTint(buttonScan, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonScan);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_scan);
                }
            } else if (getResources().getString(R.string.lblScanTitleText).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonScan = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_scan));
                    DrawableCompat.setTint(buttonScan, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonScan);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_scan);
                }
            } else if (getResources().getString(R.string.lblSupervisorTitleText).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable supervisor = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_settings));
                    DrawableCompat.setTint(supervisor, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(supervisor);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_settings);
                }
            } else if ((AppData.getInstance().getMobileAppAdditionalInformationLinkTabName()).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonAdditionalInfo = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_additional_info));
                    DrawableCompat.setTint(buttonAdditionalInfo, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonAdditionalInfo);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_additional_info);
                }
            } else if (getResources().getString(R.string.lblRemotesTitleText).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonQR = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_remote));
                    DrawableCompat.setTint(buttonQR, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonQR);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_remote);
                }
            } else if (getResources().getString(R.string.lblRemoteQRTitleText).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonQR = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_qr));
                    DrawableCompat.setTint(buttonQR, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonQR);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_qr);
                }
            } else if (getResources().getString(R.string.lblEditRegularTitleText).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonRegulars = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_regulars));
                    DrawableCompat.setTint(buttonRegulars, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonRegulars);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_regulars);
                }
            } else if (getResources().getString(R.string.lblEditRegularTitleTextfragmentName).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonRegulars = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_regulars));
                    DrawableCompat.setTint(buttonRegulars, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonRegulars);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_regulars);
                }
            } else if ((getResources().getString(R.string.lblVisitors)).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                if (theme != null) {
                    Drawable buttonRegulars = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_regulars));
                    DrawableCompat.setTint(buttonRegulars, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonRegulars);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_regulars);
                }
            } else if ((getResources().getString(R.string.lblSupportTickets)).equalsIgnoreCase(tabLayout.getTabAt(i).getText().toString())) {
                // The support tickets tab reuses the info drawable.
                if (theme != null) {
                    Drawable buttonInfo = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.button_info));
                    DrawableCompat.setTint(buttonInfo, theme.getTabDeselectedTint());
                    tabLayout.getTabAt(i).setIcon(buttonInfo);
                } else {
                    tabLayout.getTabAt(i).setIcon(R.drawable.button_info);
                }
            }
        }
    }

    /**
     * Adds or removes each feature tab by its title according to AppData flags. addFrag ignores
     * titles already present and removeFrag ignores titles that are absent, so a repeated call
     * keeps existing pages in place, drops disabled ones and appends newly enabled ones at the
     * end, after Settings.
     */
    private void setupViewPager() {
        if (adapter == null) {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
        }
        // BookingModule.register returns the bookings fragment, or null when bookings are off, and
        // null removes any existing bookings tab.
        Fragment bookingFragment = BookingModule.register(AppData.getInstance());
        if (bookingFragment != null) {
            adapter.addFrag(bookingFragment, getResources().getString(R.string.bookings));
        } else {
            adapter.removeFrag(getResources().getString(R.string.bookings));
        }
        // The regulars tab appears only when regulars are enabled and that tab is not marked
        // hidden.
        if (AppData.getInstance().getMobileAppRegulars() && !AppData.getInstance().getMobileAppRegularsTabHidden()) {
            adapter.addFrag(new VisitorsControllerFragment(), getResources().getString(R.string.lblEditRegularTitleTextfragmentName));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblEditRegularTitleTextfragmentName));
        }
        if (AppData.getInstance().getMobileAppSOS()) {
            adapter.addFrag(new PanicButtonFragment(), getResources().getString(R.string.lblPanicButtonTitleText));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblPanicButtonTitleText));
        }
        if (AppData.getInstance().getMobileAppInbox()) {
            adapter.addFrag(new InboxFragment(), getResources().getString(R.string.lblInboxTitleText));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblInboxTitleText));
        }

        // With an information link set, the tab is added if the WebView is supported or the user
        // chose to show it anyway. Otherwise the prompt is shown once, because its flag is cleared
        // before the dialog opens.
        if (!TextUtils.isEmpty(AppData.getInstance().getMobileAppInformationLink())) {
            if (BuildHelper.isWebViewVersionSupported(this) || AppData.getInstance().shouldShowUnsupportedWebView()) {
                adapter.addFrag(new InformationFragment(), AppData.getInstance().getMobileAppInformationLinkTabName());
            } else {
                if (AppData.getInstance().shouldShowWebViewPrompt()) {
                    // Clearing the flag here also means the additional-information branch below
                    // sees it as false in the same pass. With both links set and an unsupported
                    // WebView, only one prompt appears.
                    AppData.getInstance().setShouldShowWebViewPrompt(false);
                    showUnsupportedWebViewPrompt(this).create().show();
                }
            }
        } else {
            adapter.removeFrag(AppData.getInstance().getMobileAppInformationLinkTabName());
        }

        // Remote Tabs
        RemoteModule remoteModuleInstance = RemoteModule.getInstance();

        // The remote module decides both whether its tab exists and what its title is, and init
        // builds that tab's controller fragment.
        if (remoteModuleInstance.register(AppData.getInstance())) {
            Fragment controller = remoteModuleInstance.init(this, AppData.getInstance());
            adapter.addFrag(controller, remoteModuleInstance.getTag(this));
        } else {
            adapter.removeFrag(remoteModuleInstance.getTag(this));
        }

        // Uses the same WebView rule as the information tab, but this branch does not clear the
        // prompt flag itself.
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppAdditionalInformationLink())) {
            if (BuildHelper.isWebViewVersionSupported(this) || AppData.getInstance().shouldShowUnsupportedWebView()) {
                adapter.addFrag(new AdditionalInformationFragment(), AppData.getInstance().getMobileAppAdditionalInformationLinkTabName());
            } else {
                if (AppData.getInstance().shouldShowWebViewPrompt()) {
                    showUnsupportedWebViewPrompt(this).create().show();
                }
            }
        } else {
            adapter.removeFrag(AppData.getInstance().getMobileAppAdditionalInformationLinkTabName());
        }


        // A guard without scan gets the work item list tab, and a non-guard with scan gets the
        // scan tab. When both flags are set, or neither is, both tabs are removed.
        if (AppData.getInstance().isGuard() && AppData.getInstance().getMobileAppScan() == false) {
            adapter.addFrag(new WorkItemListFragment(), getResources().getString(R.string.lblWorkItemListTitleText));
        } else if (AppData.getInstance().getMobileAppScan() && AppData.getInstance().isGuard() == false) {
            adapter.addFrag(new ScanFragment(), getResources().getString(R.string.lblScanTitleText));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblWorkItemListTitleText));
            adapter.removeFrag(getResources().getString(R.string.lblScanTitleText));
        }
        if (AppData.getInstance().getMobileAppVoiceClearanceTab()) {
            adapter.addFrag(new SupervisorFragment(), getResources().getString(R.string.lblSupervisorTitleText));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblSupervisorTitleText));
        }
        if (AppData.getInstance().getMobileAppSupportTickets()) {
            adapter.addFrag(new SupportControllerFragment(), getResources().getString(R.string.lblSupportTickets));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblSupportTickets));
        }
        // Settings is added unconditionally. Because duplicate titles are refused, it appears
        // exactly once, and on the first build it is last.
        adapter.addFrag(new SettingsControllerFragment(), getResources().getString(R.string.lblSettingsTitleText));

        // The adapter is attached only the first time. Later changes reach the pager through
        // notifyDataSetChanged in addFrag and removeFrag.
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }

    }

    /**
     * Builds the dialog but does not show it, and logs the WebView version under code 500 on every
     * call. "Hide Webview" turns both flags off. "Show Anyway" enables the unsupported WebView and
     * rebuilds tabs and icons so the web tabs appear at once. "View Guide" keeps the prompt flag
     * on and opens the guide URL.
     */
    public ActionDialog.Builder showUnsupportedWebViewPrompt(FragmentActivity activity) {
        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "UnsupportedWebview",  "UnsupportedWebview: " + BuildHelper.getWebViewVersion(activity));
        return new ActionDialog.Builder(this)
                .setTitle("Unsupported")
                .setMessage("Unsupported WebView Detected.( " + BuildHelper.getWebViewVersion(activity) + " ) Please follow the following Guide to Upgrade to the Latest Web View. \n If you continue anyways this could result in a Crash and the App may need to be reinstalled.")
                .setDrawable(R.drawable.error)
                .hideDimiss()
                .setTertiaryAction(new ActionDialogButton("Hide Webview", (fragmentInterface, view) -> {
                    AppData.getInstance().setShouldShowWebViewPrompt(false);
                    AppData.getInstance().setshouldShowUnsupportedWebView(false);
                    fragmentInterface.dismiss();
                }))
                .setPrimaryAction(new ActionDialogButton("Show Anyway", (fragmentInterface, view) -> {
                    // Rebuilding here works because shouldShowUnsupportedWebView is now true, so
                    // the information branches in setupViewPager add their tabs.
                    AppData.getInstance().setShouldShowWebViewPrompt(false);
                    AppData.getInstance().setshouldShowUnsupportedWebView(true);
                    setupViewPager();
                    setupTabIcons();
                    fragmentInterface.dismiss();
                }))
                .setSecondaryAction(new ActionDialogButton("View Guide", (fragmentInterface, view) -> {
                    AppData.getInstance().setShouldShowWebViewPrompt(true);
                    AppData.getInstance().setshouldShowUnsupportedWebView(false);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.webview_guide))));
                    fragmentInterface.dismiss();
                }));
    }

    /**
     * Called by NFCAccessPointReader with the outcome. message is a string resource id passed to
     * Snackbar.make.
     */
    @Override
    public void onAccessAttempt(boolean granted, String data, int message) {
        // Assumes the main layout was inflated; third-party builds without it have no such view to
        // anchor the snackbar.
        View rootView = this.findViewById(R.id.main);
        Crashlytics.getInstance().log(Log.ERROR, TAG, "[MainActivity] On Access Attempt.");
        // The background uses the access_success or access_failure colour resource, and the text
        // is forced to the white colour resource.
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        if (granted) {
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.access_success));
        } else {
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.access_failure));
        }

        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
        // Each attempt, granted or not, is reported to the server with the tag data.
        pulseBarcode(data, granted);
    }

    /**
     * Does nothing once the activity is finishing. The "View" action opens MessageActivity for the
     * given guid, with the result returned under INTENT_MESSAGE_ACTIVITY.
     */
    public void showNotificationAlert(String guid, String title, String body, String type) {
        try {
            if (!this.isFinishing()) {
                // An empty or null body falls back to the received_notification_view string.
                String message = !TextUtils.isEmpty(body) ? body : activity.getString(R.string.received_notification_view);
                Snackbar snackbar = Utils.showSnackbarWithAction(this, findViewById(R.id.main), message, Utils.Info);
                if (snackbar != null) {
                    snackbar.setActionTextColor(getResources().getColor(R.color.access_success));
                    View.OnClickListener listener = new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, MessageActivity.class);
                            intent.putExtra("MESSAGE_GUID_EXTRA", guid);
                            startActivityForResult(intent, AppData.INTENT_MESSAGE_ACTIVITY);
                        }
                    };
                    snackbar.setAction(R.string.view, listener);
                }
                snackbar.show();
            }
        } catch (final Exception ex) {
            Logger.e(TAG, "Error in MainActivity.showNotificationAlert", ex, true);
        }
    }

    /**
     * Null phone and email values become empty strings before the server request. The dialog work
     * happens later, in the listener, once the server replies.
     */
    public void getPINMessageAndShowActionSheet(String visitorPhone, String visitorEmail, Date dateOfEvent) {
        if (visitorPhone == null) visitorPhone = "";
        if (visitorEmail == null) visitorEmail = "";

        AppData.getInstance().getPINMessageFromServer(activity, visitorPhone, visitorEmail, dateOfEvent, new AppData.PINMessageListener() {
            @Override
            public void onReceivedPINMessageFromServer(String body, String title) {
                // When BuildHelper.isBlackBerryOS() is true, the message is shared through SMS;
                // otherwise the message-type action sheet is shown.
                if (BuildHelper.isBlackBerryOS()) {
                    //just send an SMS message instead
                    ShareViaSMS shareViaSMS = new ShareViaSMS();
                    ShareManager.shareVia(activity, shareViaSMS, body, title);
                } else {
                    ActionDialogHelper.showMessageTypeActionSheet(getSupportFragmentManager(), body, title);
                }

                // The selected booking is cleared after either path, so the next PIN request
                // starts with no selection.
                AppData.getInstance().clearSelectedBooking();
            }
        });
    }

    /**
     * Lets a caller react once group messages were created and the success dialog was shown.
     */
    public interface GroupBookingListener {
        void onSuccessfulCreateGroupMessages();
    }

    public void createGroupMessage(JSONArray gMessageQ, GroupBookingListener groupBookingListener) {

        // The server call is made by AppData. On success the returned message is shown with the
        // booking-success title, and then the listener, if any, is called.
        AppData.getInstance().createGroupJSONFromServer(activity, gMessageQ, message -> {
            DialogHelper.showAlertDialog(activity, getString(R.string.booking_successfull), message);

            if (groupBookingListener != null) {
                groupBookingListener.onSuccessfulCreateGroupMessages();
            }
        });
    }

    /**
     * Returns true when the installed version is lower than minimumVersion, comparing
     * dot-separated parts numerically from the left. For example, minimum 2.5.0 against installed
     * 2.4.9 gives equal 2, then 4 < 5, so true. Minimum 2.4.1 against installed 2.4 gives true,
     * because the extra minimum part 1 is above 0.
     */
    public boolean isGreaterThanAppVersion(String minimumVersion) {
        try {
            // split takes a regex, so the dot is escaped; an unescaped "." would match every
            // character.
            String[] minimumVersionParts = minimumVersion.split("\\.");
            String[] currentVersionParts = AccessControlApplication.getApplicationVersionName().split("\\.");
            for (int i = 0; i < minimumVersionParts.length; i++) {
                if (i < currentVersionParts.length) {
                    if (Integer.parseInt(currentVersionParts[i]) < Integer.parseInt(minimumVersionParts[i])) {
                        return true;
                    }

                    if (Integer.parseInt(currentVersionParts[i]) > Integer.parseInt(minimumVersionParts[i])) {
                        return false;
                    }
                } else {
                    // Once the installed version has run out of parts, any further minimum part
                    // above zero means the installed version is older. Trailing zeros, as in 2.4.0
                    // against 2.4, count as equal.
                    if (Integer.parseInt(minimumVersionParts[i]) > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            // A non-numeric part, such as "2.4-beta", throws and ends here, and false is returned.
            // Equal versions also fall through to false.
            Log.e(TAG, "Could not parse version.", ex);
        }

        return false;
    }

    /**
     * Returns null both when no dialog was set and when the weak reference has been cleared.
     */
    @Override
    public ProgressDialog getDialog() {
        if (dialog == null) {
            return null;
        } else {
            return dialog.get();
        }
    }

    /**
     * Replaces the reference each time, so only the latest dialog is tracked.
     */
    @Override
    public void setDialog(ProgressDialog dialog) {
        this.dialog = new WeakReference<>(dialog);
    }

    /**
     * Uses the tab layout's context when tabs exist. Otherwise it uses the SDK's global context,
     * which is what third-party and unregistered launches get.
     */
    @Override
    public Context getContext() {
        if (tabLayout == null) {
            return OpenItemSDK.getContext();
        } else {
            return tabLayout.getContext();
        }
    }

    /**
     * Ignored when no dialog was ever set. Otherwise the message is stored and applied on the UI
     * thread, so callers may be on any thread.
     */
    @Override
    public void updateDialogWithMessage(String message) {

        if (dialog != null) {
            dialogMessage = message;
            // Posted rather than applied directly, because only the UI thread may change the
            // dialog.
            runOnUiThread(updateDialogMessage);
        }
    }

    /**
     * Implemented by a screen that must redraw after feature flags change;
     * checkSupervisorAndFeatureStatus calls it after rebuilding the tabs.
     */
    public interface FeatureStatusCallback {
        void refreshFeatures();
    }

    /**
     * Only one callback is kept; setting a new one replaces the old one.
     */
    private FeatureStatusCallback featureStatusCallback = null;

    public void setFeatureStatusCallback(FeatureStatusCallback featureStatusCallback) {
        this.featureStatusCallback = featureStatusCallback;
    }

    /**
     * Returns early when there is no client config key. Otherwise it refreshes lookup items,
     * rebuilds tabs and icons, starts the active-PINs heartbeat when work item list, scan or voice
     * clearance is enabled, notifies the callback, and then prepares NFC.
     */
    public void checkSupervisorAndFeatureStatus() {
        if (StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())){
            return;
        }
        // Runs before the tab rebuild. Lookup loading itself runs only when lookup items exist and
        // the work item list is off.
        loadLookupItems();
        setupViewPager();
        setupTabIcons();

        // Active PINs are loaded into the activity's Realm only when the SDK reports that there
        // are some.
        if (AppData.getInstance().getMobileAppWorkItemList() || AppData.getInstance().getMobileAppScan() || AppData.getInstance().getMobileAppVoiceClearanceTab()) {
            getApp().startActivePINsHeartbeat();

            if (OpenItemData.getInstance().hasActivePINS()) {
                RealmHelper.loadActivePINS(realm, null, null);
            }
        }

        // Notified after the tabs are rebuilt, so the callback sees the new tab set.
        if (featureStatusCallback != null) {
            featureStatusCallback.refreshFeatures();
        }

        try {
            // Runs only for registered devices with the app's NFC flag set and NFC hardware
            // present. A disabled adapter offers a dialog that opens NFC settings, or wireless
            // settings before Jelly Bean.
            if (AppData.getInstance().getIsRegistered() && AppData.getInstance().getMobileAppNFC() && Utils.hasNFC(getContext())) {
                NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
                if (!mNfcAdapter.isEnabled()) {
                    DialogHelper.showAlertDialog(MainActivity.this, getString(R.string.nfc_settings_title), getString(R.string.nfc_settings_desc), new DialogHelper.DialogButton(getString(R.string.ok), (dialog, which) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        } else {
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }), new DialogHelper.DialogButton(getString(R.string.cancel), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }));
                }

                // The reader is created even while NFC is switched off. Because onCreate calls
                // this method before the first onResume, the reader already exists when
                // enableForegroundNFCDispatching runs.
                if (mAccessPointReader == null) {
                    mAccessPointReader = new NFCAccessPointReader(this);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }


    /**
     * Loads lookup items changed since the last edit date into the activity's Realm, which is null
     * if opening it failed. Failures are logged and not rethrown.
     */
    public void loadLookupItems() {
        Log.d(TAG, "Fetch Mobile App Work Item List.");
        // Skipped when the SDK holds no lookup items or the work item list feature is on.
        if (OpenItemData.getInstance().hasLookupItems() && AppData.getInstance().getMobileAppWorkItemList() == false) {
            try {
                Log.d(TAG, "Fetch Look up items.");
                RealmHelper.loadLookupItemsFromLastEditDate(this.realm, this, "",
                        () -> Logger.d(TAG, "loadLookupItemsFromLastEditDate success"));
            } catch (final Exception ex) {
                Logger.e(TAG, "loadLookupItemsFromLastEditDate", ex, true);
            }
        }
    }

    /**
     * POSTs empty parameters to the licence URL with the client config key appended, then copies
     * banner, contact number, minimum version and feature flags into AppData. Returns at once
     * without a config key.
     */
    public void checkForAppConfigUpdates() throws JSONException {
        if (StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())){
            return;
        }
        // The key is appended directly, so licUrl must already end in whatever separator the
        // endpoint expects.
        String url = this.getString(R.string.licUrl) + AppData.getInstance().getClientConfigKey();
        Log.d("checkUpdates", "" + url);

        Map<String, Object> parameters = new HashMap<>();
        // The subscription is added to mDisposable, so onDestroy cancels it if the response has
        // not arrived yet.
        mDisposable.add(HttpClientHelper.volleyPOSTWithObservable(url, parameters, 10000).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {

            @Override
            public void onSuccess(HttpResponseResult result) {
                try {
                    // Non-null results with no error update AppData; a missing JSON body changes
                    // nothing.
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            JSONObject license = result.JSONObjectResult;
                            String bannerImageURL = JSONHelper.getString(license, "MobileAppPromotionalBannerImage");
                            // A missing, empty or literal "null" banner URL is stored as an empty
                            // string, which clears any earlier banner. The target URL below
                            // follows the same rule.
                            if (bannerImageURL != null && !bannerImageURL.equals("null") && !bannerImageURL.isEmpty()) {
                                AppData.getInstance().setBannerImageURL(bannerImageURL);
                            } else {
                                AppData.getInstance().setBannerImageURL("");
                            }
                            String bannerTarget = JSONHelper.getString(license, "MobileAppPromotionalBannerTarget");
                            if (bannerTarget != null && !bannerTarget.equals("null") && !bannerTarget.isEmpty()) {
                                AppData.getInstance().setBannerTargetURL(bannerTarget);
                            } else {
                                AppData.getInstance().setBannerTargetURL("");
                            }

                            String whatsAppNumber = JSONHelper.getString(license, "WhatsAppNumber");

                            // Only a registered device with a number different from the stored one
                            // saves it. It then prompts only when the number is not yet a contact
                            // and the com.whatsapp package is installed.
                            if (whatsAppNumber != null && !whatsAppNumber.equals("null") && !whatsAppNumber.isEmpty()) {
                                if (AppData.getInstance().getIsRegistered()) {
                                    if (!whatsAppNumber.equals(AppData.getInstance().getWhatsAppNumber())) {
                                        AppData.getInstance().setWhatsAppNumber(whatsAppNumber);
                                        // The OK button checks the contacts again before adding,
                                        // so the contact is not added twice if it appeared while
                                        // the dialog was open. Its name is the client name
                                        // followed by the app name.
                                        if (!isNumberInContacts(AppData.getInstance().getWhatsAppNumber()) && AccessControlApplication.isAppInstalled("com.whatsapp")) {
                                            DialogHelper.showAlertDialog(getContext(), getString(R.string.update_whatsapp), getString(R.string.add_updated_contact), new DialogHelper.DialogButton(getString(R.string.ok_string), (dialog, i) -> {
                                                        if (!isNumberInContacts(AppData.getInstance().getWhatsAppNumber())) {
                                                            addNumberToContacts(AppData.getInstance().getWhatsAppNumber(), AppData.getInstance().getClientName() + getString(R.string.app_name));
                                                        }
                                                    }
                                            ), new DialogHelper.DialogButton(getString(R.string.cancel), (dialog, i) -> {
                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception ex) {
                                                }
                                            }), true);
                                        }
                                    }
                                }

                            }

                            // Stores the Android minimum version whatever its value.
                            String minimumVersion = JSONHelper.getString(license, "MobileAppAndroidMinimumVersion");
                            AppData.getInstance().setMobileAppMinimumVersion(minimumVersion);

                            // When the Huawei key is present, its value overwrites the Android
                            // minimum that was just stored.
                            if (license.has("MobileAppHuaweiMinimumVersion")) {
                                String huaweiMinimumVersion = JSONHelper.getString(license, "MobileAppHuaweiMinimumVersion");
                                AppData.getInstance().setMobileAppMinimumVersion(huaweiMinimumVersion);
                            }

                            // The comparison uses the minimum that SystemManager holds. Guards
                            // never see the update dialog, and the dialog is posted to the UI
                            // thread.
                            if (!StringHelper.isNullOrEmpty(SystemManager.getMinimumClientVersion())) {
                                if (SystemManager.isAppBelowMinimumClientVersion()) {
                                    if (!AppData.getInstance().isGuard()) {
                                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "App needs updating, current minimum = " + minimumVersion);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                MinimumAppVersionDialog dialog = new MinimumAppVersionDialog(MainActivity.this, SystemManager.getMinimumClientVersion(), BuildHelper.isHuaweiOSDevice(MainActivity.this));
                                                dialog.show();
                                            }
                                        });
                                    }
                                }
                            }

                            // Contractors and pedestrians flags are set on every response.
                            // Pre-book visitors is set only when its key is present, so an absent
                            // key keeps the previous value.
                            boolean mobileAppContractorsEnabled = JSONHelper.getBoolean(license, "MobileAppContractors");
                            AppData.getInstance().setMobileAppContractors(mobileAppContractorsEnabled);

                            if (license.has("MobileAppPreBookVisitors")) {
                                boolean mobileAppPreBookVisitorsEnabled = JSONHelper.getBoolean(license, "MobileAppPreBookVisitors");
                                AppData.getInstance().setMobileAppPreBookVisitors(mobileAppPreBookVisitorsEnabled);
                            }

                            boolean mobileAppPedestriansEnabled = JSONHelper.getBoolean(license, "MobileAppPedestrians");
                            AppData.getInstance().setMobileAppPedestrians(mobileAppPedestriansEnabled);

                            // Unlike the other strings, an empty SOS message is stored, and only a
                            // missing or literal "null" value is skipped.
                            String sosMessage = JSONHelper.getString(license, "MobileAppSOSAdvancedFeatureMessage");
                            if (sosMessage != null && !sosMessage.equals("null")) {
                                AppData.getInstance().setSOSAdvancedFeatureMessage(sosMessage);
                            }


                            String userManual = JSONHelper.getString(license, "MobileAppAndroidUserManual");
                            if (userManual != null && !userManual.equals("null") && !userManual.isEmpty()) {
                                AppData.getInstance().setMobileAppAndroidUserManual(userManual);
                            }
                        }
                    } else {
                        // An unknown host or a refused connection shows the internet-disconnected
                        // dialog; any other error goes to ExceptionHelper.
                        if (result.Error instanceof UnknownHostException || result.Error instanceof HttpHostConnectException) {
                            DialogHelper.showInternetDisconnected(MainActivity.this);
                        } else {
                            ExceptionHelper.handleException(activity, result.Error);
                        }
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(activity, ex);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Only SSL failures are acted on. In that case the minimum version already held by
                // SystemManager is still checked, so the update dialog can appear without a fresh
                // response. Other errors are ignored.
                if (ex instanceof SSLException) {
                    if (!StringHelper.isNullOrEmpty(SystemManager.getMinimumClientVersion())) {
                        if (SystemManager.isAppBelowMinimumClientVersion()) {
                            MinimumAppVersionDialog dialog = new MinimumAppVersionDialog(MainActivity.this, SystemManager.getMinimumClientVersion(), BuildHelper.isHuaweiOSDevice(MainActivity.this));
                            dialog.show();
                        }
                    }
                }
            }
        }));
    }

    /**
     * Adds a leading + when none is present, for example 123 becomes +123, and then queries the
     * phone-lookup URI. Returns true only when the first match has a non-empty display name. No
     * cursor or no rows returns false.
     */
    public boolean isNumberInContacts(String phoneNumber) {

        // The + is added only when absent anywhere in the string, so the lookup and
        // addNumberToContacts use the same form of the number.
        if (!phoneNumber.contains("+")) {
            phoneNumber = "+" + phoneNumber;
        }

        String[] projection = new String[]{
                ContactsContract.Contacts.DISPLAY_NAME,};

        // encode the phone number and build the filter URI
        Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

        // query time
        Cursor c = this.getContentResolver().query(contactUri, projection, null, null, null);
        // A null cursor is treated as not found.
        if (c == null) {//onerror
            return false;
        }
        String contactName = null;
        // Get the user name corresponding to the current contactUri (should be only one, so get the first)
        if (c.moveToFirst()) {
            // Only the first row is read, and the cursor is closed before the result is returned.
            contactName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        // An empty display name counts as not found, as does a missing one.
        if (StringHelper.isNullOrEmpty(contactName)) return false;
        return true;
    }

    /**
     * Builds one batch: a raw contact with no account, then name and phone data rows tied to it by
     * back-reference. A failed batch is logged only, with no message to the user.
     */
    public void addNumberToContacts(String number, String name) {
        if (!number.contains("+")) {
            number = "+" + number;
        }
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Adding contact : " + number + " " + name);
        ArrayList<ContentProviderOperation> cv = new ArrayList<ContentProviderOperation>();
        // This is index 0, the raw-contact insert, which the data rows reference to get the new
        // contact's id.
        int rawContactInsertIndex = cv.size();
        cv.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // Name of the contact
        if (name != null) {
            // The name row is added only for a non-null name; the phone row is stored as a mobile
            // number.
            cv.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                            ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            name)
                    .build());
        }

        // Phone number
        if (number != null) {
            cv.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        try {
            // applyBatch runs the three operations as one request, so the back-references resolve
            // within it.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, cv);
        } catch (Exception ex) {
            Log.e(TAG, "Could not add number to contacts.", ex);
        }
    }

    /**
     * Keeps parallel fragment and title lists in which index i of each belongs to the same page.
     * Titles are unique because addFrag refuses duplicates.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter tags the fragments it attaches by position, which onBackPressed
         * relies on to find the active page.
         */
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * A duplicate title is logged and ignored, so the first fragment registered under a title
         * stays even when a new instance is passed.
         */
        public void addFrag(Fragment fragment, String title) {
            // The check is on titles only, so two different fragments may not share a title.
            if (titleList.contains(title)) {
                Logger.w("ViewPagerAdapter", "You cannot add duplicate fragments in this custom class.");
            } else {
                fragmentList.add(fragment);
                titleList.add(title);
                notifyDataSetChanged();
            }
        }

        // A neat way to remove a fragment if need be
        public void removeFrag(String title) {
            if (!titleList.contains(title)) {
                Logger.v("ViewPagerAdapter", "You cannot remove a fragment that has not been added.");
            } else {
                // Removes the same index from both lists to keep them paired. Later pages move
                // down by one; for example, removing B from [A, B, C] leaves C at index 1.
                int position = titleList.indexOf(title);
                // The title was found, so the index is always below getCount here.
                if (!fragmentList.isEmpty() && position < this.getCount()) {
                    fragmentList.remove(position);
                    titleList.remove(position);
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * Returns -1 for a title that was never added; callers check for -1 before switching.
         */
        public int getPosition(String title) {
            return titleList.indexOf(title);
        }
    }

    @Override
    public APIHelper getApi() {
        return null;
    }

    /**
     * Does nothing without a client config key. The response is handled in a callback, not
     * returned.
     */
    public void fetchMaintenanceMessage() throws JSONException {
        // Fetch the maintenance message; show a dialog when the server reports a non-200 return code.
        if (StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())){
            return;
        }
        // MessageFormat puts "api/" directly after the base URL, so that base must end with a
        // slash. ClientID is always sent as 0.
        String url = MessageFormat.format("{0}api/MaintenanceMessage?ClientID=0&ClientConfigKey={1}", AppData.getInstance().getMaintenanceBaseUrl(), AppData.getInstance().getClientConfigKey());
        HttpClientHelper.GET(url, (result) -> {
            try {
                if (result.Error == null) {
                    if (result.JSONObjectResult != null) {
                        JSONObject license = result.JSONObjectResult;
                        // getInt throws when ReturnCode is missing, and the catch below logs that.
                        int returnCode = license.getInt("ReturnCode");
                        String message = JSONHelper.getString(license, "Message");
                        // Any code other than 200 shows the server's Message in a maintenance
                        // dialog. On 200 the MaintenanceMessage text is stored in AppData.
                        if (returnCode != 200) {
                            MaintenanceMessageDialog dialog = new MaintenanceMessageDialog(this, message);
                            dialog.show();
                        } else {
                            String maintenanceMessage = JSONHelper.getString(license, "MaintenanceMessage");
                            AppData.getInstance().setMaintenanceMessage(maintenanceMessage);
                        }
                    } else {
                        Log.e(TAG, "Could not fetch maintenance Message");
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "Could not fetch  Maintenance Message.", ex);
            }
        });
    }

    /**
     * Null locations are ignored, so the SDK keeps its last stored fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            OpenItemSDK.setLocation(location);
        }
    }

    /**
     * Location updates are removed whenever the activity finishes, including the finish on
     * unregistered launches.
     */
    @Override
    public void finish() {
        super.finish();
        stopLocationService();
    }

    /**
     * Requires fine location permission; without it the helper requests the permission and nothing
     * else happens now.
     */
    @Override
    public void startLocationService() {
        if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Tries the last GPS fix first and falls back to the last network fix.
            Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (location == null) {
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            // With no fix, or a fix 120000 ms (two minutes) old or older, updates are requested
            // from both providers with no time or distance threshold. A fresher fix is delivered
            // straight to onLocationChanged.
            if (location == null || location.getTime() <= (Calendar.getInstance().getTimeInMillis() - 120000)) {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            } else {
                onLocationChanged(location);
            }
        }
    }

    /**
     * Removing updates and clearing the manager means a later start begins again with the
     * last-known lookup.
     */
    @Override
    public void stopLocationService() {
        try {
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(this);
                mLocationManager = null;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    protected Location getLocation() {
        return OpenItemSDK.getLocationFromSelf();
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Disabling either provider removes updates for both, but mLocationManager is kept, so
     * stopLocationService can still run.
     */
    @Override
    public void onProviderDisabled(String provider) {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    /**
     * Stops and releases the player and then drops the reference, so stop is never called on a
     * released player. Errors are only logged.
     */
    public void stopPlayingSound() {
        try {

            //only if sound is playing
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "stopPlayingSound: " + e.toString());
        }
    }

    public void playValidBeep() {
        playSound("valid_beep");
    }

    public void playSound(String databaseFileName) {
        Uri resourceUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + databaseFileName);

        playSound(resourceUri);
    }

    /**
     * Any earlier sound is stopped first, so only one player exists at a time.
     */
    public void playSound(Uri resourceUri) {
        stopPlayingSound();
        try {
            if (resourceUri != null) {
                // Defaults to 90 unless the current work item supplies its own volume; 0 or less
                // plays nothing at all.
                int playSoundVolume = 90;
                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                    playSoundVolume = OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();
                }

                if (playSoundVolume > 0) {

                    // Converts the percentage to the player's 0 to 1 range; for example, 45 gives
                    // 0.45 on both channels.
                    float volume = (float) playSoundVolume / 100;

                    final AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    if (mAudioManager != null) {
                        int volumeLevel = mAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volumeLevel, AudioManager.FLAG_PLAY_SOUND);
                    }

                    // Applies the current notification stream level again with FLAG_PLAY_SOUND
                    // before the player is created.
                    mediaPlayer = MediaPlayer.create(this, resourceUri);

                    // create returns null when the URI cannot be played. The default notification
                    // ringtone then plays at system volume, and the computed volume is not applied
                    // to it.
                    if (mediaPlayer == null) {
                        try {
                            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), alert);
                            ringtone.play();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    } else {
                        mediaPlayer.setVolume(volume, volume); //set the audio output volume, setVolume(float leftVolume, float rightVolume)
                        mediaPlayer.start();
                        // The completion listener releases the player as soon as the sound ends.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopPlayingSound();
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions whose message mentions Do Not Disturb are dropped silently, and all
            // others go to ExceptionHelper. A null message makes contains throw, and the inner
            // catch records that.
            try {
                if (!ex.getMessage().contains("Do Not Disturb")) {
                    ExceptionHelper.handleException(MainActivity.this, ex);
                }
            } catch (Exception ex2) {
                Crashlytics.getInstance().recordException(ex2);
            }
        }

    }

    /**
     * Does nothing while the activity is finishing. Any exception is recorded and passed to
     * ExceptionHelper.
     */
    @Override
    public void onBackPressed() {
        try {
            // Defaults to showing the exit prompt, so fragments implementing neither back
            // interface still get it.
            onBackPressedListener.enumOnBackPressedResult onBackPressedEventRet = onBackPressedListener.enumOnBackPressedResult.ExecuteBackWithPrompt;

            if (!UIHelper.isFinishingOrNull(this)) {
                // Let the active fragment handle the back press if it implements OnBackPressedHandler,
                // otherwise ask an onBackPressedListener fragment how to proceed.
                if (viewPager != null) {
                    int position = viewPager.getCurrentItem();
                    // Uses the tag FragmentPagerAdapter gives each attached page,
                    // "android:switcher:<pager id>:<position>", to find the visible fragment.
                    Fragment activeFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
                    Log.d(TAG, "On Back Pressed Fragment: " + activeFragment + " " + (activeFragment instanceof onBackPressedListener));
                    // An OnBackPressedHandler that returns true consumes the press. One that
                    // returns false falls through to the exit prompt.
                    if (activeFragment instanceof OnBackPressedHandler) {
                        Log.d("DEBUG", "On Back Pressed Fragment: " + activeFragment);
                        if (((OnBackPressedHandler) activeFragment).onBackPressed()) {
                            return;
                        }
                    } else if (activeFragment instanceof onBackPressedListener) {
                        Log.d(TAG, "fragment: " + activeFragment.toString());
                        // An onBackPressedListener fragment picks how the press ends instead of
                        // the default.
                        onBackPressedEventRet = ((onBackPressedListener) activeFragment).onBackPressedEvent();

                    }


                    // Without a prompt the normal back behaviour runs. Any result other than the
                    // two handled here does nothing, so the press is swallowed.
                    switch (onBackPressedEventRet) {
                        case ExecuteBackWithoutPrompt:
                            super.onBackPressed();
                            break;
                        case ExecuteBackWithPrompt:
                            // " - Access Control" is appended unless the title already contains
                            // "Access", and an empty title becomes "Access Control".
                            String title = getResources().getString(R.string.title_activity_main);

                            if (!TextUtils.isEmpty(title)) {
                                if (!title.contains("Access")) {
                                    title = title + " - Access Control";
                                }
                            } else {
                                title = "Access Control";
                            }
                            // "Yes" kills the process and exits; the finish call after that is not
                            // reached. "No" only dismisses the dialog.
                            DialogHelper.showAlertDialog(this, getString(R.string.close) + " " + title, getString(R.string.close_message) + " " + title + " ?", new DialogHelper.DialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), (dialog, which) -> {
                                try {
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                }
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                                finish();
                            }), new DialogHelper.DialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), (dialog, which) -> {
                                try {
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                }
                            }));
                            break;
                        default:
                            break;
                    }
                } else {
                    // Without a pager (a third-party build or failed setup) a restart prompt is
                    // shown instead, with the same title rule.
                    String title = getResources().getString(R.string.title_activity_main);

                    if (!TextUtils.isEmpty(title)) {
                        if (!title.contains("Access")) {
                            title = title + " - Access Control";
                        }
                    } else {
                        title = "Access Control";
                    }
                    // "Yes" ends the process the same way as the exit prompt, and "No" keeps the
                    // app open.
                    DialogHelper.showAlertDialog(this, getString(R.string.close) + " " + title, "There seems to be an unexpected issue with your app - " + title + " Would you like to restart?", new DialogHelper.DialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), (dialog, which) -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                        }
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                        finish();
                    }), new DialogHelper.DialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), (dialog, which) -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                        }
                    }));
                }
            }

        } catch (final Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    /**
     * "OK" opens the system location-source settings, and cancel just closes the dialog.
     */
    public void showLocationActivateNotification() {
        DialogHelper.DialogButton button1 = new DialogHelper.DialogButton(getResources().getString(R.string.ok_string), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });

        DialogHelper.DialogButton button2 = new DialogHelper.DialogButton(getResources().getString(R.string.cancel), (dialog, which) -> {
        });

        DialogHelper.showAlertDialog(MainActivity.this, getResources().getString(R.string.location_not_active), getResources().getString(R.string.enable_location_message), button1, button2);
    }

    /**
     * Requires the NFC permission, the app's NFC flag, an adapter and a reader. Reader mode
     * delivers tags to mAccessPointReader's callback while this activity is in the foreground.
     */
    private void enableForegroundNFCDispatching() {
        if ((getContext().checkCallingOrSelfPermission(Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED) && AppData.getInstance().getMobileAppNFC()) {

            //We want to be notified when NFC tags are in range.
            Log.d(TAG, "Enabling Reader Mode");
            // Devices without NFC return a null adapter, so reader mode is skipped.
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);

            if (adapter != null) {
                if (mAccessPointReader != null) {
                    adapter.enableReaderMode(activity, mAccessPointReader, READER_FLAGS, null);
                }
            }
        }
    }

    /**
     * Uses the same permission and flag checks as enabling, but does not require a reader to
     * exist.
     */
    private void disableForegroundNFCDispatching() {
        if ((getContext().checkCallingOrSelfPermission(Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED) && AppData.getInstance().getMobileAppNFC()) {
            Log.d(TAG, "Disabling Reader Mode");

            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);

            if (adapter != null) {
                adapter.disableReaderMode(this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only tech-discovered NFC intents are handled, by passing their tag straight to the
        // reader. Other new intents are ignored, and getIntent keeps the original launch intent.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            if (mAccessPointReader != null) {
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                mAccessPointReader.onTagDiscovered(tag);
            }
        }
    }

    /**
     * Reports a scanned tag and the access result to the server. The response is only logged, so a
     * failed report leaves no trace for the user.
     */
    private void pulseBarcode(String barcode, boolean accessAllowed) {
        Logger.d(TAG, String.format(Locale.ENGLISH, "pulseBarcode: barcode=%s", barcode));
        // A null or empty barcode sends nothing.
        if (!StringHelper.isNullOrEmpty(barcode)) {
            String url = MessageFormat.format("{0}Cases/PulseBarcode?membershipNumber={1}&Barcode={2}&random={4}&transactionid={3}&accessallowed={4}", AppData.getInstance().getBaseUrl(), AppData.getInstance().getMemberNumber(), StringHelper.UTF8URLEncode(barcode), "todo", accessAllowed);
            Log.d("NFC", url);
            Map<String, Object> parameters = new HashMap<>();
            // The barcode is URL-encoded into the query, default API parameters are appended, and
            // the POST body is empty.
            HttpClientHelper.POST(APIHelper.appendDefaultParameters(url), parameters, (result) -> {
                Log.d("NFC", "" + result.Error);
            });
        }

    }


}
