/*
 * Runs the remotes screen. It inflates the layout and binds its views, then embeds a map: Google
 * Maps when Play services are present, an HMS MapView on Huawei devices, and no map in SOS mode.
 * It also adds a child fragment for each supported remote module (barcode, BLE, online, check-in,
 * auth). An activity-scoped RemotesViewModel drives the screen, and the fragment observes its
 * trigger, location, exception, authentication-failure and permission-request events, answering
 * with dialogs, snackbars, banners and logs. A trigger runs through RemoteController.Trigger under
 * a progress dialog, and its outcome always goes back to the view model through onTriggerComplete.
 * onResume starts location updates, the provider-change receiver and the auto-trigger banner, and
 * onPause stops the ticker, the receiver and the updates, so the two must stay paired.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import java.util.concurrent.TimeoutException;
import com.galvanix.accesscontrol.lib.exceptions.AuthenticationException;
import com.galvanix.accesscontrol.lib.exceptions.DeviceTokenExpiryException;
import com.galvanix.accesscontrol.lib.exceptions.LocationServicesDisabledException;
import com.galvanix.accesscontrol.lib.exceptions.VersionException;
import com.galvanix.accesscontrol.lib.exceptions.WifiDisabledException;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.remote.adapters.RemoteModuleAdapter;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteController;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteConcurrencyException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.RemoteAuthModule;
import com.galvanix.accesscontrol.modules.remote.remotes.barcode.RemoteBarcodeModule;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.RemoteBleModule;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.AutoTriggerState;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.RemoteCheckinModule;
import com.galvanix.accesscontrol.modules.remote.remotes.online.RemoteOnlineModule;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.ui.ActionBanner;
import com.garbezo.openitemcore.ui.InfoBanner;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both map-ready interfaces, so one instance can take either a GoogleMap or a
 * HuaweiMap. It also implements LocationResultDelegate, whose gotLocation is called by the fused
 * location callback for every location it receives.
 */
public class RemotesFragment extends ModuleFragment implements
        OnMapReadyCallback,
        com.huawei.hms.maps.OnMapReadyCallback,
        LocationResult.LocationResultDelegate {

    /**
     * Text typed here is passed to mViewModel.filter through onSearch. The box is only made
     * visible for one client config key, and it is hidden for every other client.
     */
    @BindView(R.id.et_search_remotes)
    SearchBoxWidget etSearchRemotes;
    /**
     * Switch whose changes go to mViewModel.hide. It is forced on in onCreateView, and it is
     * disabled with its row hidden when Bluetooth proximity mode is configured.
     */
    @BindView(R.id.chkHideOOR)
    Switch chkHideOOR;
    @BindView(R.id.root)
    View vRoot;
    @BindView(R.id.tvAutoTriggerEnableDisable)
    TextView tvAutoTriggerEnableDisable;
    @BindView(R.id.lAutoTriggerEnableDisable)
    ConstraintLayout lAutoTriggerEnableDisable;
    @BindView(R.id.lHideAccessPoints)
    ConstraintLayout lHideAccessPoints;
    @BindView(R.id.btnManual)
    Button btnManual;
    @BindView(R.id.btnAutoTriggerEnableDisable)
    Button btnAutoTriggerEnableDisable;
    @BindView(R.id.lAutoTriggerEnableDisableColor)
    LinearLayout lAutoTriggerEnableDisableColor;
    /**
     * Container for the SupportMapFragment on the Google path. Its visibility is switched by
     * showHideMap together with mMapView.
     */
    @BindView(R.id.frame_map_container)
    FrameLayout mMapContainer;
    /**
     * Shows the seconds left on the auto-trigger cooldown and is rewritten once per second by
     * autoTriggerTicker.
     */
    @BindView(R.id.tvCooldownTicker)
    TextView tvCooldownTicker;
    /**
     * Cooldown banner area, shown only while a cooldown is running and the auto-trigger switch is
     * on.
     */
    @BindView(R.id.autoTriggerBanner)
    CoordinatorLayout lAutoTriggerAnchor;
    /**
     * HMS map view. Of its lifecycle calls, only onCreate, onResume and onPause are forwarded
     * here, and each only on Huawei devices.
     */
    @BindView(R.id.mapView)
    public MapView mMapView;
    /**
     * Receives the rounded accuracy text from the view model's location events in onCreate.
     */
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;

    /**
     * Set only by onMapReady(HuaweiMap); gotLocation draws on the map only once this is non-null.
     */
    private HuaweiMap hMap;
    /**
     * The single position marker; gotLocation removes the old one before adding a new one, so at
     * most one is on the map.
     */
    private Marker mMarker;

    /**
     * Released in onDestroy, after which the bound view fields must not be used.
     */
    private Unbinder mUnbinder;
    public static final String TAG = "RemotesFragment";

    private static final int REQUEST_CODE_CAMERA_PERMISSION = 10001;

    private InfoBanner mAutoTriggerCooldownBanner;

    /**
     * Grey banner with an Ok button, built in onCreateView. onTrigger shows it when an error turns
     * auto trigger off; each show call is wrapped in a try so a banner failure cannot break the
     * error handling.
     */
    private ActionBanner mAutoTriggerDisabled;

    private View mView;
    /**
     * Comes from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity. It stays null if onCreate returned early.
     */
    private RemotesViewModel mViewModel;
    /**
     * Built once in onCreate; onTrigger changes its title and message for each remote before
     * showing it.
     */
    private ProgressDialog mTriggerDialog;

    private RemoteModuleAdapter mAdapter;

    private Timer mRefresher;
    /**
     * Timer that drives the cooldown countdown; null means none is running.
     * showHideAutoTriggerCooldownBanner creates at most one, and that method or onPause cancels it
     * and resets this field to null.
     */
    private Timer autoTriggerTicker;
    private static final int REQUEST_CODE_PERMISSION = 10002;

    //Maps and Location
    private GoogleMap mMap;
    /**
     * Non-null only when the Google path in onCreateView found the map container.
     */
    private SupportMapFragment mMapFragment;
    /**
     * Created in onCreate and used by registerLocationReceiver and deregisterLocationReceiver with
     * the request and callback below.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;

    /**
     * Cache of permission name to granted flag, recreated in each onCreateView. Entries cached as
     * true are not checked again; entries that are false or missing are re-checked on every
     * request.
     */
    private HashMap<String, Boolean> mPermissions;

    /**
     * Static, so the latest PDF download task is shared by every instance of this fragment and
     * each download replaces it.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;
    /**
     * Key under which the HMS MapView state is read from the saved-instance bundle.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Registered in onResume for PROVIDERS_CHANGED_ACTION and unregistered in onPause. When GPS or
     * network location is switched on or off, it re-runs showHideMap so the map appears or
     * disappears.
     */
    private BroadcastReceiver mGpsSwitchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "Location Services Changed");
            showHideMap();
        }
    };

    /**
     * Only afterTextChanged acts: it filters with the complete current text after each edit.
     */
    private TextWatcher onSearch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any failure while filtering is logged and recorded in Crashlytics rather than
            // thrown, so typing cannot crash the screen.
            try {
                if(mViewModel != null) {
                    mViewModel.filter(editable.toString());
                }
            }catch ( Exception ex) {
                Log.e(TAG, "Remotes Exception in afterTextChanged: " + ex.toString());
                Crashlytics.getInstance().recordException(ex);
            }
        }
    };

    @OnClick(R.id.btnAutoTriggerReset)
    public void onAutoTriggerReset() {
        // Resets the auto-trigger state, then recomputes the banner so the cooldown view and the
        // enable/disable row match that state at once.
        AutoTriggerState.reset();
        showHideAutoTriggerCooldownBanner();
    }

    @OnClick(R.id.btnRefresh)
    public void onRefresh() {
        // Does nothing if onCreate returned before the view model was created.
        if(mViewModel != null) {
            mViewModel.refresh();
        }
    }

    @OnClick(R.id.btnManual)
    void onManual() {
        // A URL containing ".pdf" anywhere is downloaded to storage; any other value is handed to
        // ACTION_VIEW so another app can open it.
        String manual = AppData.getInstance().getMobileAppRemoteUserManual();
        if(manual.contains(".pdf")) {
            // Downloading file...
            String fileUrl = manual;
            String fileNameUpdated = DownloadHelper.getFileNameFromURL(manual);
            Context context = getContext();
            // The download starts only when the helper reports write-storage permission as
            // granted; otherwise this tap downloads nothing.
            if(PermissionHelper.isPermissionGrantedAndRequest(context,this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFileFromURL(context,fileUrl,fileNameUpdated);
            }
        }else{
            // The manual string is used as the URI unchanged.
            Uri uri = Uri.parse(manual);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Download File from provided URL
     * @param context - Context of the callee.
     * @param url     - URL Of the file to download
     * @param fileName- File name of file to be downloaded
     */
    private static void downloadFileFromURL(Context context,String url,String fileName) {
        // Without a context nothing is created and the previous task stays in the static field.
        if(context != null) {
            // A new task replaces the static reference on each call; the URL and file name are its
            // two execute arguments, in that order.
            downloadTask = new DownloadHelper.PDFDownloadTask(context);
            downloadTask.execute(url, fileName);
        }
    }

    /**
     * Posts a log entry to the base URL plus "/Contacts/Log/" plus logString, carrying manual as
     * "type", message as "message" and length as "StatusID". The response callback only writes the
     * JSON result to logcat.
     */
    private void log(String logString, int length, String manual, String message) {
        String url = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/" + logString;
        final HashMap<String, Object> data = new HashMap<>();
        data.put("type", manual);
        data.put("message", message);
        data.put("StatusID", length);

        HttpClientHelper.volleyPOST(
                url,
                data,
                (HttpResponseResult result) -> {
                    Log.d(TAG, "" + result.JSONObjectResult);
                }
        );
    }

    /**
     * Handles one trigger request from the view model: it skips handled or empty events, fills in
     * and shows the progress dialog, then subscribes to RemoteController.Trigger. Success, a
     * failed result and an error all end with mViewModel.onTriggerComplete.
     */
    private void onTrigger(Event<Remote> remoteEvent) {
        Log.d(TAG,"Attempt Trigger");
        // Returning on handled events stops the same trigger from running twice when the observer
        // gets the event again.
        if(remoteEvent == null || remoteEvent.isHandled()) {
            return;
        }

        Remote remote = remoteEvent.getEvent();
        if( remote == null ) {
            return;
        }

        // With an empty name, the dialog keeps the title it already has: either the default from
        // onCreate or the previous remote's name.
        if (!StringHelper.isNullOrEmpty(remote.getRemoteName())) {
            mTriggerDialog.setTitle(remote.getRemoteName());
        }
        String message;
        // Auto-trigger remotes get a prefix so the user can tell an automatic trigger from a
        // manual one; both messages end with the remote type.
        if(remote.isAutoTriggerRemote())
        {
            message = "Remote Auto Trigger - " + getResources().getString(R.string.ap_triggering_message)+ "\n Remote Type: " + remote.getRemoteType();
        }else{
            message = getResources().getString(R.string.ap_triggering_message)+ "\n Remote Type: " + remote.getRemoteType();
        }
        mTriggerDialog.setMessage(message);

        // The dialog is shown before subscribing. doFinally below dismisses it on success, error
        // and dispose alike.
        mTriggerDialog.show();
        // The disposable is kept in the trigger field so doFinally can dispose and clear it once
        // the single finishes.
        trigger = RemoteController.Trigger(getContext(), remote)
                .doFinally(() -> {
                    Log.d("BleConnect","QUEUE: Disconnect");
                    // Disposes only if still live, then nulls the field so a later trigger starts
                    // from an empty reference.
                    if (this.trigger != null && this.trigger.isDisposed() == false) {
                        trigger.dispose();
                        trigger = null;
                        Log.d("BleConnect","COMPLETE: Disconnect");
                    }
                    mTriggerDialog.dismiss();
                })
                .subscribeWith(new DisposableSingleObserver<RemoteTriggerResult>() {
                    @Override
                    public void onSuccess(RemoteTriggerResult result) {
                        Log.d("RemoteTrigger", "Remote Successfully Triggered");
                        showHideAutoTriggerCooldownBanner();
                        // onSuccess can still carry a failure: the result may hold an exception,
                        // which is logged with a 500 status, shown as a generic retry message and
                        // recorded in Crashlytics.
                        if (result.getException() == null) {
                            Utils.showSnackbar(
                                    getContext(),
                                    vRoot,
                                    "Successful: " + remote.getRemoteName(),
                                    Utils.Success
                            );
                        } else {
                            LogHelper.logWithDetails(remote.getTransactionID().toString(), 500, remote.getDuration(), "RemoteTrigger", "TriggerMode: " + remote.getRemoteTypeIdentifier(), remote.getStackTrace() + " \n Duration: " + remote.getDuration());
                            Log.d(TAG, result.getException().toString());
                            Utils.showSnackbar(
                                    getContext(),
                                    vRoot,
                                    "Unable to trigger Access Point. Please try again",
                                    Utils.Exception
                            );
                            Crashlytics.getInstance().log("Exception");
                            Crashlytics.getInstance().recordException(result.getException());
                        }
                        // The view model gets the result in both branches, so its state always
                        // reflects the finished trigger.
                        mViewModel.onTriggerComplete(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Wraps the throwable in a RemoteTriggerResult first, so the view model
                        // gets the same type of result as in onSuccess.
                        RemoteTriggerResult result = (new RemoteTriggerResult.Builder(remote)).setException(throwable).build();
                        mViewModel.onTriggerComplete(result);
                        LogHelper.logWithDetails(
                                remote.getTransactionID().toString(),
                                500,
                                remote.getDuration(),
                                "RemoteTrigger",
                                "TriggerMode: " + remote.getRemoteTypeIdentifier(),
                                remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + throwable.toString()
                        );
                        Log.d(TAG, "[RemoteTrigger] StackTrace: " + remote.getStackTrace()+ " Exception: "+ throwable.toString());
                        // Each error type picks one branch of this chain, and the first instanceof
                        // that matches wins. VersionException turns auto trigger off, shows the
                        // disabled banner and offers an app update.
                        if (throwable instanceof VersionException) {
                            AutoTriggerState.disableAutoTrigger();
                            try {
                                mAutoTriggerDisabled.show();
                            } catch (Exception ex) {
                            }
                            final String OK = getResources().getString(R.string.update_string);
                            final String CANCEL = getResources().getString(R.string.cancel);
                            ActionDialog dialog = (new ActionDialog.Builder(getActivity()))
                                    .setTitle(getResources().getString(R.string.app_update_available))
                                    .setMessage(getResources().getString(R.string.app_update_available_message))
                                    .setPrimaryAction(
                                            new ActionDialogButton(
                                                    OK,
                                                    (d, v) -> {
                                                        final String appPackageName = getActivity().getPackageName();
                                                        try {
                                                            // The market: link opens the Play Store app. If no
                                                            // activity can handle it, the https Play Store page
                                                            // is opened instead.
                                                            startActivity(new Intent(
                                                                    Intent.ACTION_VIEW,
                                                                    Uri.parse("market://details?id=" + appPackageName)
                                                            ));
                                                        } catch (ActivityNotFoundException anfe) {
                                                            Intent marketIntent = new Intent(
                                                                    Intent.ACTION_VIEW,
                                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
                                                            );
                                                            startActivity(marketIntent);
                                                        }
                                                        d.dismiss();
                                                    }
                                            )
                                    )
                                    .setSecondaryAction(
                                            new ActionDialogButton(
                                                    CANCEL,
                                                    (d, v) -> {
                                                        d.dismiss();
                                                    }
                                            )
                                    )
                                    .create();
                            dialog.show();
                        } else if(throwable instanceof TimeoutException) {
                            // A timeout calls resetRemoteAutoTriggerCooldown and asks the user to
                            // retry. Auto trigger is left on here, unlike the version, location
                            // and Wi-Fi branches.
                            AppData.getInstance().resetRemoteAutoTriggerCooldown();
                            Utils.showSnackbar(
                                    getContext(),
                                    vRoot,
                                    "Timeout Exception. Please Try Again.",
                                    Utils.Exception
                            );
                        } else if (throwable instanceof LocationServicesDisabledException) {
                            // Location services being off turns auto trigger off and offers a
                            // shortcut to the system location settings.
                            AutoTriggerState.disableAutoTrigger();
                            try {
                                mAutoTriggerDisabled.show();
                            } catch (Exception ex) {
                            }

                            final String ENABLE_SERVICES = "Enable Services";
                            final String DECLINE = "Decline";


                            ActionDialog dialog = (new ActionDialog.Builder(getActivity()))
                                    .setTitle("Location Services")
                                    .setMessage("Location Services Disabled. Please enable location services")
                                    .setPrimaryAction(
                                            new ActionDialogButton(
                                                    ENABLE_SERVICES,
                                                    (d, v) -> {
                                                        // Started from the fragment's context; the dialog is
                                                        // dismissed right after the settings screen opens.
                                                        getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                                        d.dismiss();
                                                    }
                                            )
                                    )
                                    .setDrawable(R.drawable.ic_location)
                                    .setSecondaryAction(
                                            new ActionDialogButton(
                                                    DECLINE,
                                                    (d, v) -> {
                                                        d.dismiss();
                                                    }
                                            )
                                    )
                                    .create();
                            dialog.show();
                        } else if (throwable instanceof WifiDisabledException) {
                            // Wi-Fi being off turns auto trigger off, logs the failure with its
                            // duration and trace, and offers to enable Wi-Fi.
                            AutoTriggerState.disableAutoTrigger();
                            try {
                                mAutoTriggerDisabled.show();
                            } catch (Exception ex) {
                            }

                            LogHelper.logWithDetails(
                                    remote.getTransactionID().toString(),
                                    500,
                                    remote.getDuration(),
                                    remote.getRemoteTypeIdentifier().toString(),
                                    "WifiDisabledException: ",
                                    remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + throwable.toString()
                            );

                            final String ENABLE_WIFI = "Enable Wifi";
                            final String CANCEL = "Cancel";

                            ActionDialog dialog = (new ActionDialog.Builder(getActivity()))
                                    .setTitle("Enable Wifi")
                                    .setMessage("Please enable Wifi for Remotes Functionality")
                                    .setPrimaryAction(
                                            new ActionDialogButton(
                                                    ENABLE_WIFI,
                                                    (d, v) -> {
                                                        // Acts only if Wi-Fi is still off when the button is
                                                        // pressed.
                                                        WifiManager wm = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                                        if (!wm.isWifiEnabled()) {
                                                            // From Android Q an app cannot switch Wi-Fi itself,
                                                            // so the settings screen opens; on older versions
                                                            // setWifiEnabled(true) is called directly.
                                                            if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.Q) {
                                                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                                            } else {
                                                                Log.d(TAG, "Enable Wifi");
                                                                wm.setWifiEnabled(true);
                                                            }
                                                        }
                                                        d.dismiss();
                                                    }
                                            )
                                    )
                                    .setDrawable(R.drawable.wifi_off)
                                    .setSecondaryAction(
                                            new ActionDialogButton(
                                                    CANCEL,
                                                    (d, v) -> {
                                                        d.dismiss();
                                                    }
                                            )
                                    )
                                    .create();
                            dialog.show();
                        } else if (throwable instanceof DeviceTokenExpiryException) {
                            // The message includes the stored device-token timestamp, formatted to
                            // milliseconds. It goes to both the log and the dialog.
                            String message = "Expired Offline Access Token: \n" + DateHelper.getDateTimeMillisecondFormatter().format(AppData.getInstance().getContactByDeviceTokenTimestamp()) + "\n\n Please Restart the App.";
                            LogHelper.logWithDetails(
                                    remote.getTransactionID().toString(),
                                    500,
                                    remote.getDuration(),
                                    remote.getRemoteTypeIdentifier().toString(),
                                    "DeviceTokenExpiryException",
                                    message + remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + throwable.toString()
                            );
                            // Only the Ok action is offered, and it restarts the app; there is no
                            // cancel action.
                            ActionDialog dialog = (new ActionDialog.Builder(getActivity()))
                                    .setTitle("Expired Access")
                                    .setMessage(message)
                                    .setPrimaryAction(
                                            new ActionDialogButton(
                                                    "Ok",
                                                    (d, v) -> {
                                                        OpenItemSDK.restartApp();
                                                    }
                                            )
                                    )
                                    .create();
                            dialog.show();
                        } else if ( throwable instanceof RemoteConcurrencyException ) {
                            // A concurrency conflict is only logged, with no dialog or snackbar,
                            // and the cooldown is left as it is.
                            Log.d(TAG,"RemoteConcurrencyException: " );
                        } else {
                            // Any other error calls resetRemoteAutoTriggerCooldown and shows the
                            // throwable's own message.
                            AppData.getInstance().resetRemoteAutoTriggerCooldown();

                            Utils.showSnackbar(
                                    getContext(),
                                    vRoot,
                                    throwable.getMessage(),
                                    Utils.Exception
                            );
                        }
                    }
                });
    }

    /**
     * Live subscription of the current trigger; null when none is running.
     */
    Disposable trigger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here leaves mViewModel, the location objects and the dialog all null. Later
        // code that touches them assumes onCreate completed.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mViewModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);

        // Observers registered here use the fragment itself as lifecycle owner, so they outlive
        // any single view. Code inside them checks isAdded and null views before touching the UI.
        mViewModel.onLocationUpdate().observe(this, event -> {

            if ( event == null || event.isHandled() ) {
                return;
            }

            Location location = event.getEvent();

            // A null location, or a fragment no longer attached, ends handling before any global
            // or UI update.
            if ( location == null || isAdded() == false ) {
                return;
            }

            //Getting the current user location and updating for rest of app
            AccessControlApplication.setLocation(location);

            FragmentActivity activity = getActivity();

            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // Accuracy is rounded to whole metres; for example, 12.6 shows as the message
                    // followed by " 13 m.".
                    tvAccuracy.setText(getString(R.string.location_accurate_message) + " " + Math.round(location.getAccuracy()) + " m.");
                });
            }

        });

        mViewModel.onException().observe(this, event -> {
            Log.d("RemotesException","Exception");
            if ( event == null || event.isHandled() ) {
                return;
            }

            Throwable t = event.getEvent();

            Log.d(TAG, "" + t.toString());

            // Default text. Authentication errors are logged and replace it with a fixed message,
            // and server messages show the server's own text. Location-disabled errors keep the
            // default, and only unclassified errors go to Crashlytics.
            String message = "Internal System Exception. Please try again.";

            if ( t instanceof AuthenticationException ) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteException", "RemoteAuthException", t.getMessage() + "");
                message = "Unable to Authenticate User";
            } else if ( t instanceof LocationServicesDisabledException ) {
                Log.d(TAG, "Location Services Disabled");
            } else if ( t instanceof ServerMessageException ) {
                message = t.getMessage();
            } else {
                Crashlytics.getInstance().recordException(t);
            }

            Utils.showSnackbar(
                    getContext(),
                    vRoot,
                    message,
                    Utils.Exception

            );
        });

        // Receives fused location batches on the main looper, as set in registerLocationReceiver.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {

                    if ( locationResult == null ) {
                        Log.d(TAG, "Null Location");
                        return;
                    }

                // Handles each location in a batch in order: it draws the Huawei marker through
                // gotLocation, then posts the location to the view model and stores it as
                // mLastLocation, so the last one in the batch wins.
                for (Location loc : locationResult.getLocations()) {
                    gotLocation(loc);

                        if(mViewModel != null){
                            mViewModel.onLocationUpdate(loc);
                            mViewModel.mLastLocation = loc;
                        }

                }
            }
        };

        // Asks for an update about every 1000 ms and accepts them as often as every 500 ms.
        mLocationRequest = LocationRequest.create(getContext());
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(500);
        mLocationRequest.setPriority(100);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());

        // Created once per fragment instance and reused for every trigger.
        mTriggerDialog = new ProgressDialog(getActivity());
        mTriggerDialog.setTitle(getResources().getString(R.string.ap_triggering));
        mTriggerDialog.setMessage(getResources().getString(R.string.ap_triggering_message));

        // Every trigger event from the view model goes to onTrigger, which ignores handled events.
        mViewModel.onTrigger().observe(this, event -> { onTrigger(event); });

        // Authentication failures are logged with the member number, shown as a snackbar, and
        // followed by a banner refresh.
        mViewModel.onAuthenticationFailure().observe(this, event -> {
           if ( event == null || event.isHandled() ) {
               return;
           }

           Exception e = event.getEvent();

           if ( e != null ) {
               Log.e("RemoteAuth", "Authentication Exception: " + e.toString());
               LogHelper.log(
                       AppData.getInstance().getMemberNumber(),
                       500,
                       "Remote Authentication Failure: " + e.getMessage(),
                       "RemoteAuthentication",
                       e.getMessage() + ""
               );
               Utils.showSnackbar(
                       getContext(),
                       vRoot,
                       "Unable to Authenticate User",
                       Utils.Exception

               );
               showHideAutoTriggerCooldownBanner();
           }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle owner, so this observer is removed with the view and added
        // again on the next onViewCreated. It relies on mPermissions having been created in
        // onCreateView.
        mViewModel.onPermissionRequest().observe(getViewLifecycleOwner(), event -> {
            if ( event == null || event.isHandled() ) {
                return;
            }

            String[] permissions = event.getEvent();
            boolean hasPermission = false;
            List<String> permissionsNotGranted = new ArrayList<>();
            for(String permission : permissions) {
                Log.d(TAG, permission + " " + mPermissions.get(permission));
                // Permissions already cached as granted are skipped; all others are checked again
                // and their result cached. For example, a fine-location permission granted in
                // system settings is picked up on the next request.
                if(mPermissions.get(permission) != null && mPermissions.get(permission)) {
                    continue;
                }
                hasPermission = hasPermissions(permission);
                mPermissions.put(permission, hasPermission);
                if(hasPermission == false) {
                    permissionsNotGranted.add(permission);
                }
            }

            // The not-granted names are turned into a String[] with Arrays.copyOf, because
            // requestPermissions takes a String array. An empty list sends no request.
            Object[] notGranted = permissionsNotGranted.toArray();
            if(notGranted != null && notGranted.length != 0) {
                requestPermissions(Arrays.copyOf(notGranted, notGranted.length, String[].class), REQUEST_CODE_PERMISSION);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Everything is inside one try. A failure part-way is passed to ExceptionHelper, and the
        // view, possibly only partly set up, is still returned.
        try {
            mView = inflater.inflate(R.layout.fragment_remotes, container, false);
            mUnbinder = ButterKnife.bind(this, mView);

            mPermissions = new HashMap<>();

            // No map is shown in SOS mode. Otherwise Google Maps is tried first, and HMS is used
            // only when Play services are unavailable and the device is a Huawei device.
            if(AppData.getInstance().getMobileAppSOS() == false) {

                if(BuildHelper.isGooglePlayServicesSupported(getActivity())) {
                    if(mMapContainer != null) {
                        mMapContainer.setVisibility(View.VISIBLE);
                        // The map fragment is added as a child into the container, and getMapAsync
                        // later calls back to onMapReady(GoogleMap).
                        mMapFragment = SupportMapFragment.newInstance();
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frame_map_container, mMapFragment);
                        fragmentTransaction.commit();

                        mMapFragment.getMapAsync(this);
                    }

                } else if(BuildHelper.isHuaweiOSDevice(getContext())) {
                    if(mMapContainer != null) {
                        Log.d("HMSMaps", "Hauwei Device");
                        mMapContainer.setVisibility(View.GONE);
                        //HMS Maps
                        if(mMapView != null) {
                            mMapView.setVisibility(View.VISIBLE);
                            Bundle mapViewBundle = null;
                            // Restores the HMS map state saved under MAPVIEW_BUNDLE_KEY, if a
                            // saved state exists.
                            if (savedInstanceState != null) {
                                mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
                            }
                            // The HMS API key is set before the map view is created.
                            MapsInitializer.setApiKey(getString(R.string.hms_api_key));
                            mMapView.onCreate(mapViewBundle);
                        }
                    }
                }
            } else {
                if(mMapContainer != null && mMapView != null) {
                    mMapContainer.setVisibility(View.GONE);
                    mMapView.setVisibility(View.GONE);
                }
            }

            // The banner starts with empty text and only an Ok button that dismisses it; onTrigger
            // shows it when auto trigger is turned off.
            mAutoTriggerDisabled = ActionBanner.make(
                    mView.findViewById(R.id.root),
                    "",
                    new ActionBanner.ActionButton("Ok", banner -> {
                        banner.dismiss();
                    })
            );
            mAutoTriggerDisabled.setBannerColor(getContext(), R.color.grey);

            // The manual button is shown only when a manual URL or path is configured.
            if(StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppRemoteUserManual()) == false) {
                btnManual.setVisibility(View.VISIBLE);
            }else{
                btnManual.setVisibility(View.GONE);
            }

            etSearchRemotes.addTextChangedListener(onSearch);

            // The comparison ignores case, and a null config key simply hides the box.
            if ("IthembaProperty310".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())){
                //Only show for this Client Specifically
                etSearchRemotes.setVisibility(View.VISIBLE);
            }else{
                etSearchRemotes.setVisibility(View.GONE);
            }

            //Loading up the Barcode Scanner Fragment
            RemoteBarcodeModule barcodeModule = new RemoteBarcodeModule();
            // Each module adds its fragment only if it reports itself supported. replace is used,
            // so a container holds one module fragment even after the view is created again.
            if( barcodeModule.isSupported(getContext()) ) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.rl_barcode, barcodeModule.getFragment());
                fragmentTransaction.commit();
            }

            RemoteBleModule bleModule = new RemoteBleModule();
            if (bleModule.isSupported(getContext())) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.rl_ble, bleModule.getFragment());
                fragmentTransaction.commit();
            }

            RemoteOnlineModule onlineModule = new RemoteOnlineModule();
            if (onlineModule.isSupported(getContext())) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.rl_online, onlineModule.getFragment());
                fragmentTransaction.commit();
            }

            RemoteCheckinModule visitorCheckinModule = new RemoteCheckinModule();
            if (visitorCheckinModule.isSupported(getContext())) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.rl_visitor_checkin, visitorCheckinModule.getFragment());
                fragmentTransaction.commit();
            }

            RemoteAuthModule authModule = new RemoteAuthModule();
            if(authModule.isSupported(getContext())) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.rl_admin_signin, authModule.getFragment());
                fragmentTransaction.commit();
            }

            // The request goes through the view model to the permission observer set up in
            // onViewCreated, which runs after this method returns.
            mViewModel.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            // The listener is set before setChecked(true), so if the switch starts unchecked the
            // view model also receives hide(true).
            chkHideOOR.setOnCheckedChangeListener((checkBox, isChecked) -> {
                mViewModel.hide(isChecked);
            });

            chkHideOOR.setChecked(true);

            // In Bluetooth proximity mode the switch stays locked in the checked state and its row
            // is hidden.
            if(AppData.getInstance().getMobileAppRemoteBTProximity()) {
                chkHideOOR.setEnabled(false);
                lHideAccessPoints.setVisibility(View.GONE);
            }else{
                lHideAccessPoints.setVisibility(View.VISIBLE);
            }

            // The map is requested a second time only when location permission is already granted.
            // The Huawei branch runs when the HMS map view is present.
            if( (mMapFragment != null || mMapView != null) && UIHelper.isFinishingOrNull(getActivity()) == false ) {
                // The static check looks only at fine-location permission and returns false while
                // the activity is finishing.
                if (hasPermissions(getActivity())) {

                    // Repeats getMapAsync on the Google path. On other devices the HMS map view is
                    // asked for its map only on Huawei devices.
                    if(BuildHelper.isGooglePlayServicesSupported(getActivity())) {
                        if(mMapFragment != null) {
                            mMapFragment.getMapAsync(this);
                        }
                    } else {
                        if (BuildHelper.isHuaweiOSDevice(getContext()) && mMapView != null){
                            mMapView.getMapAsync(this);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // ExceptionHelper decides how a creation failure is reported.
            ExceptionHelper.handleException(getContext(), ex);
        }

        return mView;
    }



    /**
     * Treats location as active when either the GPS or the network provider is on. An exception
     * from either check counts as that provider being off, and a null context gives false.
     */
    private boolean isLocationActive(Context context)
    {
        if (context != null) {
            LocationManager locationManager
                    = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            boolean isGpsEnabled = false;
            try{ isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); } catch ( Exception ex) { }

            boolean isNetworkEnabled = false;
            try{ isNetworkEnabled =  locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); } catch ( Exception ex) { }


            if (isGpsEnabled || isNetworkEnabled)
                return true;

        }

        return false;
    }

    /**
     * A map is shown only when SOS mode is off, fine-location permission is granted and a location
     * provider is active; in any other case both views are hidden. Visibility changes only when
     * both map views exist.
     */
    private void showHideMap(){
        if(AppData.getInstance().getMobileAppSOS() == false
                && hasPermissions(getActivity())
                && isLocationActive(getContext())) {
            if(BuildHelper.isGooglePlayServicesSupported(getActivity())) {
                if(mMapContainer != null && mMapView != null) {
                    mMapContainer.setVisibility(View.VISIBLE);
                    mMapView.setVisibility(View.GONE);
                }
            } else if ( BuildHelper.isHuaweiOSDevice(getContext()) ) {
                if(mMapContainer != null && mMapView != null) {
                    mMapContainer.setVisibility(View.GONE);
                    mMapView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if(mMapContainer != null && mMapView != null) {
                mMapContainer.setVisibility(View.GONE);
                mMapView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Unbinding happens in onDestroy, and the null reset stops a second unbind.
        if(mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Static, so it can be called without a fragment instance. It returns true only when
     * fine-location permission is granted to a live activity.
     */
    public static boolean hasPermissions(Activity activity){
        if(activity == null || activity.isFinishing()) return false;

        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The my-location layer and the camera-following listener are set only when fine-location
        // permission is already granted when the map becomes ready.
        if( hasPermissions(getActivity()) ) {
            mMap.setMyLocationEnabled(true);
            try {
                mMap.setOnMyLocationChangeListener(location -> {
                    if (location != null) {
                        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
                        CameraUpdate center = CameraUpdateFactory.newLatLng(loc);
                        // Zoom falls as accuracy worsens: 100 m gives (100 - 1000) / -900 * 10 + 5
                        // = 15, 1000 m gives 5, and 10 m gives 16.
                        float zoom = ( location.getAccuracy() - 1000) / -900 * 10 + 5;
                        CameraUpdate updateZoom = CameraUpdateFactory.zoomTo(zoom);

                        // The camera jumps to the position right away, then the zoom change is
                        // animated.
                        mMap.moveCamera(center);
                        mMap.animateCamera(updateZoom);

                    }
                });
            }catch( Exception ex ) {
                Logger.e(TAG, "setOnMyLocationChangeListener", ex, true);
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        try {
            // The map resume runs in its own try, so a failure there does not stop the location
            // and receiver setup below.
            if (BuildHelper.isHuaweiOSDevice(getContext()) && mMapView != null) {
                mMapView.onResume();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }
        try {

            // Location updates and the provider-change receiver started here are stopped in
            // onPause. The map and banner are then refreshed because permission, location settings
            // or cooldown may have changed while paused.
            registerLocationReceiver();
            getActivity().registerReceiver(mGpsSwitchStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            showHideMap();
            showHideAutoTriggerCooldownBanner();
        } catch ( Exception ex ) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * May be called from the timer thread and from view-model callbacks, so it checks the activity
     * first and does all its work on the UI thread.
     */
    final void showHideAutoTriggerCooldownBanner(){
        if( UIHelper.isFinishingOrNull(getActivity()) || getActivity().isDestroyed()) {
            return;
        }

        getActivity().runOnUiThread(() -> {
        try {
            // The countdown shows only while a cooldown is active and the auto-trigger switch is
            // on; otherwise the enable/disable row is shown or hidden.
            if(lAutoTriggerAnchor != null && AppData.getInstance().isOnAutoTriggerCooldown() && AppData.getInstance().getAutoTriggerSwitch() ) {

                // Guarded so repeated calls during a cooldown do not start a second timer.
                if(autoTriggerTicker == null ) {
                    autoTriggerTicker = new Timer(); //At this line a new Thread will be created
                    // Runs on the Timer thread right away and then every second, and moves each
                    // tick to the UI thread before touching views.
                    autoTriggerTicker.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {

                            if(UIHelper.isFinishingOrNull(getActivity())) {
                                return;
                            }
                            getActivity().runOnUiThread(() -> {
                                try {
                                    // The value read is divided by 1000 and subtracted from 60;
                                    // for example, a reading of 45000 shows 15 seconds left.
                                    long timeLeft = 60 - AppData.getInstance().getRemoteAutoTriggerCooldown() / 1000;
                                    // At zero or below, the method runs again so the banner can
                                    // close and the timer be cancelled once the cooldown has
                                    // ended, and the display is held at 0.
                                    if (timeLeft <= 0) {
                                        showHideAutoTriggerCooldownBanner();
                                        timeLeft = 0;
                                    }
                                    if ( tvCooldownTicker != null) {
                                        tvCooldownTicker.setText(timeLeft + "");
                                    }

                                } catch ( Exception ex) {
                                    Crashlytics.getInstance().recordException(ex);
                                }
                            });
                        }
                    }, 0, 1000); //0 - delay in execution; 1000 - loop every 1000 millisecond(every second)
                }
                if(lAutoTriggerAnchor != null) lAutoTriggerAnchor.setVisibility(View.VISIBLE);
                if (lAutoTriggerEnableDisable != null) lAutoTriggerEnableDisable.setVisibility(View.GONE);
            }else{
                if(lAutoTriggerAnchor != null) lAutoTriggerAnchor.setVisibility(View.GONE);

                // The enable/disable row appears only when the view model reports auto-trigger
                // remotes.
                if(mViewModel.hasAutoTriggers()) {
                    if (lAutoTriggerEnableDisable != null) lAutoTriggerEnableDisable.setVisibility(View.VISIBLE);
                    if(AppData.getInstance().getAutoTriggerSwitch()== true){
                        if (tvAutoTriggerEnableDisable != null) tvAutoTriggerEnableDisable.setText("Auto Trigger Enabled");
                        if (btnAutoTriggerEnableDisable != null) btnAutoTriggerEnableDisable.setText("Disable");
                        if (lAutoTriggerEnableDisableColor != null) lAutoTriggerEnableDisableColor.setBackgroundColor(getResources().getColor(R.color.success));
                        // The click listener is replaced on every call, so the button always flips
                        // the state it currently shows.
                        if (btnAutoTriggerEnableDisable != null) btnAutoTriggerEnableDisable.setOnClickListener(v -> {
                            AppData.getInstance().setAutoTriggerSwitch(false);
                            showHideAutoTriggerCooldownBanner();
                        });
                    }else{
                        if (tvAutoTriggerEnableDisable != null) tvAutoTriggerEnableDisable.setText("Auto Trigger Disabled");
                        if (btnAutoTriggerEnableDisable != null) btnAutoTriggerEnableDisable.setText("Enable");
                        if (lAutoTriggerEnableDisableColor != null) lAutoTriggerEnableDisableColor.setBackgroundColor(getResources().getColor(R.color.colorFailure));
                        if (btnAutoTriggerEnableDisable != null) btnAutoTriggerEnableDisable.setOnClickListener(v -> {
                            // Turning auto trigger back on also resets AutoTriggerState before the
                            // banner is refreshed.
                            AppData.getInstance().setAutoTriggerSwitch(true);
                            AutoTriggerState.reset();
                            showHideAutoTriggerCooldownBanner();
                        });
                    }
                }else{
                    if (lAutoTriggerEnableDisable != null) lAutoTriggerEnableDisable.setVisibility(View.GONE);
                }
                // Outside a cooldown no countdown is needed, so any running timer is cancelled and
                // the field cleared.
                if(autoTriggerTicker != null) {
                    autoTriggerTicker.cancel();
                    autoTriggerTicker = null;
                }
            }
        } catch ( Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        });
    }

    @Override
    public void onPause(){
        super.onPause();

        // The timer is stopped first, so no ticks reach the UI while the fragment is paused.
        if(autoTriggerTicker != null) {
            autoTriggerTicker.cancel();
            autoTriggerTicker = null;
        }

        try {
            if ( BuildHelper.isHuaweiOSDevice(getContext()) && mMapView != null) {
                mMapView.onPause();
            }

            // Undoes the registration done in onResume; failures go to ExceptionHelper.
            getActivity().unregisterReceiver(mGpsSwitchStateReceiver);
            deregisterLocationReceiver();

        } catch ( Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    private void registerLocationReceiver() {
        // Callbacks are delivered on the main looper, so mLocationCallback can update views
        // directly.
        fusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
    }

    private void deregisterLocationReceiver() {
        // Stops the updates started in onResume using the same callback instance.
        fusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Checks any single permission against the current activity, and returns false when the
     * fragment has no activity.
     */
    private boolean hasPermissions(String permission) {
        return getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        // Only stores the map. Markers and camera moves happen later in gotLocation as location
        // updates arrive.
        Log.d(TAG, "[onMapReady] Hauwei Map Ready");
        hMap = huaweiMap;
    }

    /**
     * Called for every fused location, whatever the device. The stored application location is
     * always updated, while the marker and camera change only once a HuaweiMap is ready.
     */
    @Override
    public void gotLocation(Location location) {
        //Getting the current user location and updating for rest of app
        AccessControlApplication.setLocation(location);

        if (hMap != null) {
            if (mMarker != null) {
                // Removing the old marker first keeps a single position marker on the map.
                mMarker.remove();
            }
            // The HMS camera is centred on the new position with a fixed zoom of 17, unlike the
            // accuracy-based zoom on the Google map.
            MarkerOptions markerOptions = new MarkerOptions().position(new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude()));
            mMarker = hMap.addMarker(markerOptions);

            // Define a camera update.
            com.huawei.hms.maps.CameraUpdate cameraUpdate = com.huawei.hms.maps.CameraUpdateFactory
                    .newLatLngZoom(new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude()),
                            17f);
            // Move the camera to a specified position.
            hMap.moveCamera(cameraUpdate);
        }
    }
}
