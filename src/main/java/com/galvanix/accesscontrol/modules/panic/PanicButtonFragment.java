/*
 * Runs the panic screen. Touches on the panic, medical and roadside buttons, or a trigger from the
 * custom PanicButton, reach panicButtonClicked, which posts a case through sendPanic and then
 * dials the button's number through startPanicCall. After a successful panic that is not roadside,
 * startRecordingService binds RecordingService; its connection callback starts recording and shows
 * a timer until stopRecordingService copies, shares and uploads the file. Locations come from a
 * fused client registered in onResume and removed in onPause, and from the Google map's listener.
 * Both feed gotLocation, which keeps lastLocation for the next panic. Permission prompts, a
 * paywall and a feature request surround this path, and MainActivity reports feature changes back
 * through refreshFeatures.
 */
package com.galvanix.accesscontrol.modules.panic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.ui.Banner;
import com.galvanix.accesscontrol.modules.panic.ui.PanicButton;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.CopyFileTask;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.ivr.RecordingService;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

/**
 * The fragment is its own callback for both map libraries, for MainActivity's feature status and
 * for location results. Most fields below are state shared between lifecycle methods, touch
 * listeners and network callbacks.
 */
public class PanicButtonFragment extends Fragment implements OnMapReadyCallback, MainActivity.FeatureStatusCallback, LocationResult.LocationResultDelegate, com.huawei.hms.maps.OnMapReadyCallback {
    private View _view;
    final MainActivity.FeatureStatusCallback callback = this;
    private ModulePanicViewModel mViewModel;
    private TextView tvStop;
    private TextView tvRecordingTimer;
    private ConstraintLayout relRecordingContainer;
    private ConstraintLayout panicButtonContainer;
    public Button btnPanicButtonPanic;
    public PanicButton btnPanic;
    private MaterialButton btnManual;
    private static final String TAG = "PanicButtonFragment";

    Handler recordingHandler = new Handler();
    /**
     * Redraws the elapsed recording time once a second while the recording panel is visible.
     * hideRecordingUI makes the panel invisible, so the next run stops posting itself again.
     * Example: a duration of 125 seconds gives 2 minutes and 5 seconds, shown as 02:05.
     */
    Runnable recordingRunnable = new Runnable() {
        @Override
        public void run() {
            // mService is assigned in onServiceConnected before showRecordingUI first posts this
            // runnable, so the first tick comes after the binding.
            long seconds = mService.getRecordingDuration();
            long minutes = seconds / 60;
            seconds = seconds % 60;

            if (tvRecordingTimer != null) {
                tvRecordingTimer.setText(String.format("%02d:%02d", minutes, seconds));

                if (relRecordingContainer != null &&  relRecordingContainer.getVisibility() == View.VISIBLE) {
                    recordingHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    private TextView tvAccuracy;
    /**
     * lastLocation is written only by gotLocation while the fragment is active and added, and it
     * is the position panicButtonClicked uses. mLastLocation records every location the fused
     * callback delivers, whatever the fragment state.
     */
    private Location lastLocation;
    private Location mLastLocation;
    private String panicPhoneNumber;
    /**
     * Set when the case POST fails, so that startPanicCall still dials for a roadside panic;
     * startPanicCall clears it again before dialling.
     */
    private boolean serviceCallError = false;
    public Button btnPanicButtonMedical;
    public Button btnPanicButtonRoadside;
    private ConstraintLayout relPayWall;
    private TextView tvPayWall;
    private TextView tvPayWallBuy;
    private ProgressDialog progressDialog;
    /**
     * Mirrors whether displayPayWallIfNecessary last showed the paywall, so a Google map that
     * becomes ready later starts with its gestures in the matching state.
     */
    private boolean isPayWallEnabled;
    /**
     * Recomputed by getPanicNumberForButtonPressed on each press. A roadside panic skips the call
     * after a successful POST and never starts a recording.
     */
    private boolean roadsidePanic = false;
    /**
     * Holds the progress dialog of requestAdvancedFeatureSOS. refreshFeatures uses a non-null
     * value as the sign that a feature request is pending, and then sets it back to null.
     */
    private ProgressDialog dialog;
    private TextView tvPanicButtonTitle;

    //Dynamic UI Changes
    private View vTransition;
    private TextView tvPanicButtonHold;
    /**
     * The countdown from setTimer, kept so that a release or cancel on any of the three buttons
     * can stop it.
     */
    private CountDownTimer count;
    /**
     * Delay in milliseconds before the long-press runnable fires. It is 1 ms by default, so a tap
     * triggers almost at once, or 3000 ms when the SOS long-press setting is on.
     */
    private int touchDelay = 1;
    /**
     * The two flags tell the shared long-press runnable which button started the hold. It picks
     * panic when isPanicLongPress is true, medical when only isMedicalLongPress is true, and
     * roadside when both are false.
     */
    private boolean isPanicLongPress =  true;
    private boolean isMedicalLongPress = false;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationResult mLocationResult;

    private SupportMapFragment mMapFragment;
    private GoogleMap googleMap;

    private MapView mMapView;
    private FrameLayout mMapContainer;
    /**
     * Key under which the saved instance state is searched for the Huawei MapView's own bundle
     * before mMapView.onCreate.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * The single Huawei map marker. gotLocation removes the previous marker before adding the
     * next, so at most one marker is on the map.
     */
    private Marker mMarker;
    private HuaweiMap hMap;
    private PanicButtonFragment self = this;

    //Audio Recording
    private RecordingService mService;
    /**
     * True from onServiceConnected until the fragment unbinds or the service disconnects.
     * stopRecordingService and onDestroy unbind only while it is set, because unbinding a
     * connection that is not registered throws.
     */
    private boolean mBound = false;
    /**
     * Static, so it holds the most recently started manual download across all instances of this
     * fragment.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;
    /**
     * Empty until a panic case is created. It then holds the server's reference with the quotes
     * removed, and onServiceConnected uses it as the recording name.
     */
    private String recordingID = "";

    /**
     * Starts the manual PDF download with the URL first and the file name second. With a null
     * context nothing is started and downloadTask keeps its previous value.
     */
    private static void downloadFileFromURL(Context context, String fileURL, String fileName) {
        if (context != null){
            downloadTask = new DownloadHelper.PDFDownloadTask(context);
            downloadTask.execute(fileURL, fileName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configure the Location Settings
        locationRequest = LocationRequest.create(getContext());
        // Requests an update every 1000 ms and accepts them no closer than 500 ms apart. The
        // priority value is passed through as given.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(100);

        // The client and the callback are built once per fragment instance, before any view
        // exists. This lets onResume register, and onPause remove, the same callback object each
        // time.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());

        // Location callback which is invoked when there has been location data.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                // A null batch is only logged. No location is passed on, and lastLocation keeps
                // its previous value.
                if (locationResult == null) {
                    Log.d(TAG, "Null Location");
                    return;
                }

                // Get the location information.
                for (Location location : locationResult.getLocations()) {
                    // Each location in a batch goes through gotLocation in order. The last one
                    // therefore ends up as mLastLocation, and also as lastLocation if the fragment
                    // is active.
                    gotLocation(location);
                    mLastLocation = location;
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, so its support flags are the same object other
        // fragments of that activity see.
        mViewModel = ViewModelProviders.of(getActivity()).get(ModulePanicViewModel.class);

        // With no container the base Fragment implementation is used. It yields no view when no
        // layout id was given, and the null check below then returns before any lookup.
        if (container == null) {
            _view = super.onCreateView(inflater, container, savedInstanceState);
        }
        else {
            Log.d(TAG, "Panic Supported: " + mViewModel.supportsPanicAssistance()
                    + " Medical Supported: " + mViewModel.supportsMedicalAssistance()
                    + " Roadside Supported: " + mViewModel.supportsRoadsideAssistance());

            // A panic-only configuration inflates the single-button layout, and otherwise the
            // layout with separate panic, medical and roadside buttons. Both roots must be
            // LinearLayouts for the casts.
            if(mViewModel.isPanicOnly())
            {
                _view = (LinearLayout) inflater.inflate(R.layout.panic_single_button, container, false);
            }
            else{
                _view = (LinearLayout) inflater.inflate(R.layout.panic_button, container, false);
            }
        }

        AccessControlApplication app = (AccessControlApplication)getActivity().getApplication();

        if( _view == null) {
            return null;
        }

        //Dynamic UI Changes
        tvPanicButtonTitle = _view.findViewById(R.id.lblPanicButtonPanic);
        vTransition = _view.findViewById(R.id.transition);
        tvPanicButtonHold = _view.findViewById(R.id.tvPanicButtonHold);

        // Views looked up from here on may be absent from one of the two layouts. That is why most
        // uses below check for null first.
        btnPanic = (PanicButton) _view.findViewById(R.id.btnPanic);

        btnManual = _view.findViewById(R.id.btnManual);
        if (btnManual != null){
            // The manual button appears only when a manual URL is configured, and the URL is read
            // again at click time.
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSUserManual())){
                btnManual.setVisibility(View.VISIBLE);

                btnManual.setOnClickListener(view -> {
                    String manual = AppData.getInstance().getMobileAppSOSUserManual();
                    //A pdf manual gets downloaded.
                    if (manual.contains(".pdf")){
                        String filename = DownloadHelper.getFileNameFromURL(manual);
                        if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            downloadFileFromURL(getContext(), manual, filename);
                        }

                    }
                    else {
                        //Open in browser.
                        Uri u = Uri.parse(manual);
                        // Any other URL is handed to whatever app handles ACTION_VIEW for it, such
                        // as a browser for web links.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(u);
                        startActivity(i);
                    }
                });
            }
            else {
                btnManual.setVisibility(View.GONE);
            }
        }

        //Triggers
        btnPanicButtonPanic = (Button) _view.findViewById(R.id.btnPanicButtonPanic);
        btnPanicButtonMedical = (Button) _view.findViewById(R.id.btnPanicButtonMedical);
        btnPanicButtonRoadside = (Button) _view.findViewById(R.id.btnPanicButtonRoadside);

        // Created on the main thread during view creation, so the long-press runnable posted by
        // the touch listeners runs on the main looper.
        Handler mHandler = new Handler();

        //Initializing Runnable
        Runnable mLongPressed = () -> {
            // Runs touchDelay after a press unless the finger lifts first. It sends a panic only
            // when the hold label exists in the layout, and chooses the button from the two
            // long-press flags.
            Logger.d(TAG, "in long click");
            if (tvPanicButtonHold != null) {
                tvPanicButtonHold.setVisibility(View.GONE);
                if (isPanicLongPress) {
                    panicButtonClicked(btnPanicButtonPanic);
                } else if (isMedicalLongPress) {
                    panicButtonClicked(btnPanicButtonMedical);
                } else {
                    panicButtonClicked(btnPanicButtonRoadside);
                }
            }
        };

        //If the Panic Button has a long click on it
        if (tvPanicButtonHold != null && AppData.getInstance().getMobileAppSOSLongPress()) {
            // With long press on, a 3000 ms hold is needed, the same length as the hold animation
            // in scaleView. The hint text is shown from the start.
            touchDelay = 3000;
            tvPanicButtonHold.setVisibility(View.VISIBLE);
            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
        }

        if (btnPanic != null) {
            if (AppData.getInstance().getMobileAppSOSLongPress()) {
                // PanicButton does its own press timing and calls onTrigger. Only whether it waits
                // for a long press is decided here.
                btnPanic.doTriggerOnLongPress(true);
            } else {
                btnPanic.doTriggerOnLongPress(false);
            }

            btnPanic.setOnPanicListener(new PanicButton.TriggerListener() {
                @Override
                public void onTrigger() {
                    Log.d(TAG, "Panic Button Pressed");
                    panicButtonClicked(btnPanic);
                }

                @Override
                public void onReset() {
                    Log.d(TAG, "Panic Button Reset");
                }
            });
        }

        if (btnPanicButtonPanic != null) {
            // Returning true consumes every event, so ACTION_UP still reaches this listener and no
            // click is generated. isPanicLongPress is set on every event and the medical flag is
            // left as it was. The runnable tests the panic flag first, so the medical flag does
            // not affect it here.
            btnPanicButtonPanic.setOnTouchListener((v, event) -> {
                isPanicLongPress = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // ACTION_DOWN schedules the trigger. A touchDelay of 1 ms fires it almost
                    // immediately; 3000 ms requires the finger to stay down.
                    mHandler.postDelayed(mLongPressed, touchDelay);
                    if (tvPanicButtonHold != null && AppData.getInstance().getMobileAppSOSLongPress()) {
                        tvPanicButtonHold.setVisibility(View.VISIBLE);
                        if (vTransition != null) {
                            startOnHoldAnimation(vTransition, 0.0f, 1.0f);
                        }
                        {
                            // The background is cast to TransitionDrawable, so the button's
                            // background drawable has to be one. It fades over the platform's long
                            // animation time and fades back over the short one on release.
                            if (btnPanicButtonPanic != null) {
                                ((TransitionDrawable) btnPanicButtonPanic.getBackground()).startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                            }
                        }
                    }
                    // The countdown starts on every press, including when long press is off, and
                    // it writes into the hold label.
                    setTimer();
                }
                // A release or cancel before touchDelay elapses removes the pending runnable, so
                // nothing is sent. The countdown, the hold animation and the background fade are
                // undone, and the hint is restored or hidden depending on the long-press setting.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (count != null) {
                        count.cancel();
                    }
                    {
                        if (btnPanicButtonPanic != null) {
                            ((TransitionDrawable) btnPanicButtonPanic.getBackground()).reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
                        }
                    }
                    if (vTransition != null) {
                        stopOnHoldAnimation(vTransition);
                    }
                    mHandler.removeCallbacks(mLongPressed);
                    if (tvPanicButtonHold != null) {
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                        } else {
                            tvPanicButtonHold.setVisibility(View.GONE);
                        }
                    }
                }
                return true;
            });

        }

        // Touch handling for the medical button is attached only when the view model reports
        // medical support; otherwise the button is hidden.
        if(mViewModel.supportsMedicalAssistance())
        {
            if (btnPanicButtonMedical != null) {
                btnPanicButtonMedical.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Unlike the panic listener, this one and the roadside one set the flags
                        // only on ACTION_DOWN: medical here, and both false for roadside.
                        isPanicLongPress = false;
                        isMedicalLongPress = true;
                        mHandler.postDelayed(mLongPressed, touchDelay);
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                            startOnHoldAnimation(vTransition, 0.0f, 1.0f);
                            {
                                ((TransitionDrawable) btnPanicButtonMedical.getBackground()).startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                            }
                        }
                        setTimer();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (count != null) {
                            count.cancel();
                        }
                        {
                            ((TransitionDrawable) btnPanicButtonMedical.getBackground()).reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
                        }
                        stopOnHoldAnimation(vTransition);
                        mHandler.removeCallbacks(mLongPressed);
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                        } else {
                            tvPanicButtonHold.setVisibility(View.GONE);
                        }
                    }
                    return true;
                });
            }
        }
        else {
            Log.d(TAG, "Medical Assistance Not Supported");
            if (btnPanicButtonMedical != null) {
                btnPanicButtonMedical.setVisibility(View.GONE);
            }
        }

        // Touch handling for the roadside button is attached whenever the button exists.
        // HideRoadSideOption below then hides it when roadside assistance is not supported.
        if (btnPanicButtonRoadside != null) {
            btnPanicButtonRoadside.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isPanicLongPress = false;
                    isMedicalLongPress = false;
                    mHandler.postDelayed(mLongPressed, touchDelay);
                    if (AppData.getInstance().getMobileAppSOSLongPress()) {
                        tvPanicButtonHold.setVisibility(View.VISIBLE);
                        startOnHoldAnimation(vTransition, 0.0f, 1.0f);
                        {
                            ((TransitionDrawable) btnPanicButtonRoadside.getBackground()).startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                        }
                    }
                    setTimer();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (count != null) {
                        count.cancel();
                    }
                    {
                        ((TransitionDrawable) btnPanicButtonRoadside.getBackground()).reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
                    }
                    stopOnHoldAnimation(vTransition);
                    mHandler.removeCallbacks(mLongPressed);
                    if (AppData.getInstance().getMobileAppSOSLongPress()) {
                        tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                        tvPanicButtonHold.setVisibility(View.VISIBLE);
                    } else {
                        tvPanicButtonHold.setVisibility(View.GONE);
                    }
                }
                return true;
            });
        }

        if(!mViewModel.supportsRoadsideAssistance())
        {
            HideRoadSideOption();
        }

        // Recording views exist only in layouts that have the recording panel. All later uses are
        // guarded for null.
        tvStop =  _view.findViewById(R.id.tv_recording_stop);
        tvRecordingTimer =  _view.findViewById(R.id.tv_recording_timer);
        relRecordingContainer =  _view.findViewById(R.id.rel_recording_container);
        panicButtonContainer =  _view.findViewById(R.id.panic_button_container);

        if(tvStop != null)
        {
            // The stop label ends recording through stopRecordingService. That method does nothing
            // but log when the service is not bound.
            tvStop.setOnClickListener(v -> { stopRecordingService(); });
        }

        TextView txtAccuracy = (TextView) _view.findViewById(R.id.tv_accuracy);
        tvAccuracy = txtAccuracy;
        if (tvAccuracy != null) {
            tvAccuracy.setOnClickListener(v -> {
            });
        }

        ImageView ivBanner = (ImageView) _view.findViewById(R.id.iv_banner);
        if (ivBanner != null) {
            Utils.setBanner(getActivity(), ivBanner);
        }

        // The location manager is stored once in AppData and reused by later instances if it is
        // already set.
        if (AppData.getInstance().getLocationManager() == null)
            AppData.getInstance().setLocationManager((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE));

        // At most one map is set up. Google's map fragment is used when Play services are
        // available, otherwise the Huawei MapView on Huawei devices, otherwise none. Each map
        // calls back into the matching onMapReady overload.
        if (BuildHelper.isGooglePlayServicesSupported(getActivity())) {
            Log.d(TAG, "Google Play Services Available");
            mMapFragment = SupportMapFragment.newInstance();
            // The map fragment becomes a child of this fragment inside the frame container.
            // getMapAsync later delivers the map to onMapReady(GoogleMap).
            FragmentTransaction t = getChildFragmentManager().beginTransaction();
            t.add(R.id.frame_map_container, mMapFragment);
            t.commit();
            mMapFragment.getMapAsync(this);
        }
        else if (BuildHelper.isHuaweiOSDevice(getContext())) {
            mMapView = _view.findViewById(R.id.mapView);
            mMapContainer = _view.findViewById(R.id.frame_map_container);

            if (mMapContainer != null) {
                // The frame container is hidden and the MapView shown in its place. Both are
                // needed, so nothing changes if either view is missing.
                mMapContainer.setVisibility(View.GONE);

                if (mMapView != null) {
                    mMapView.setVisibility(View.VISIBLE);

                    Bundle mapBundle = null;
                    if (savedInstanceState != null) {
                        mapBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
                    }

                    // The API key is set before mMapView.onCreate. Afterwards the MapView gets
                    // forwarded calls from onStart, onResume, onPause, onStop and onDestroy of
                    // this fragment.
                    MapsInitializer.setApiKey(getString(R.string.hms_api_key));
                    mMapView.onCreate(mapBundle);
                    mMapView.getMapAsync(this);
                }
            }
        }

        // The screen starts in button mode. showRecordingUI switches to the recording panel once
        // the recording service connects.
        hideRecordingUI();

        //Paywall
        relPayWall = _view.findViewById(R.id.rel_paywall_panic);
        tvPayWall = _view.findViewById(R.id.tv_paywall_panic);
        tvPayWallBuy = _view.findViewById(R.id.tv_paywall_buy);

        // Confirming the dialog calls requestAdvancedFeatureSOS; cancelling only dismisses it, and
        // any error from dismissing is ignored.
        tvPayWallBuy.setOnClickListener(view -> {
            Logger.d(TAG, "Paywall > Enable Panic clicked.");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.enable_panic));
            builder.setMessage(getString(R.string.confirm_enable_panic));
            builder.setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
                requestAdvancedFeatureSOS(getActivity());
            });

            builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                try {
                    dialogInterface.dismiss();
                } catch (Exception ignored) {
                }
            });
            builder.show();
        });

        return _view;
    }

    /**
     * Hides only the roadside button; the touch listener attached earlier stays on the hidden
     * view.
     */
    public void HideRoadSideOption(){
        if(btnPanicButtonRoadside != null)
        {
            btnPanicButtonRoadside.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the SDK's last known location right away. gotLocation uses it only if it is not
        // null and the static active flag is already set.
        gotLocation(OpenItemSDK.getInstance().getLocation());
    }

    /**
     * Scans the running services for one whose class name equals the given class's name.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The button panel becomes invisible rather than gone, so the layout keeps its size. The first
     * timer tick is posted one second later.
     */
    public void showRecordingUI(){
        if (panicButtonContainer != null){
            panicButtonContainer.setVisibility(View.INVISIBLE);
        }

        if (relRecordingContainer !=  null){
            relRecordingContainer.setVisibility(View.VISIBLE);
        }

        if (recordingHandler != null){
            recordingHandler.postDelayed(recordingRunnable, 1000);
        }
    }

    public void hideRecordingUI(){
        if (panicButtonContainer != null){
            panicButtonContainer.setVisibility(View.VISIBLE);
        }

        if (relRecordingContainer != null){
            relRecordingContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Without microphone permission this shows an indefinite Snackbar whose OK asks for it with
     * the mic request code. A grant comes back through onRequestPermissionsResult, which calls
     * this method again. With permission it binds with BIND_AUTO_CREATE, unless the service is
     * already listed as running. Recording itself starts in mConnection.onServiceConnected.
     */
    public void startRecordingService() {
        // Binding to the service
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Snackbar.make(_view, getString(R.string.cannot_record_panic_without_permission), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.ok_string), view -> requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, MainActivity.REQUEST_CODE_PERMISSION_MIC)).show();
        }
        else {
            Intent serviceIntent = new Intent(getActivity(), RecordingService.class);
            if (!isMyServiceRunning(RecordingService.class)) {
                getActivity().bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    public void stopRecordingService(){
        // Stops the recording, copies the file to /<client name>/sharing, shares and uploads it.
        if (mBound && mService != null){
            // Recording is stopped before the copy task is built from mService.audiofile.
            mService.stopRecording();

            try{
                // The copy target is rooted at the client name. For example, a client name of demo
                // gives /demo/sharing.
                String dirPath = "/" + AppData.getInstance().getClientName() + "/sharing";
                Log.d(TAG, "Stop Recording");
                // The callback receives the URIs of the copied files. Only the first is shared,
                // and nothing is shared or uploaded when the array is empty.
                CopyFileTask task = new CopyFileTask(getActivity().getApplicationContext(), mService.audiofile, uris -> {
                    Log.d(TAG, "Attempt to Process the Recording and Upload: " + mService.audiofile + " newURIS: " + uris.length);
                    if (uris.length > 0) {
                        String path = uris[0].getPath();

                        // Create a share intent for the recording...
                        Logger.d(TAG, "Path to recording: " + path);

                        File incidentReportFile = new File(path);
                        // The content URI comes from the FileProvider registered under the package
                        // name plus .fileprovider, so the chosen app reads the file through a
                        // content URI rather than a file path.
                        Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileprovider", incidentReportFile);
                        Logger.d(TAG, "Content uri for recording: " + contentUri);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        shareIntent.setType("audio/AMR");

                        startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_recording)));

                        // Actually upload the files
                        Log.d(TAG, "Upload Recording File");
                        // The upload task starts right after the chooser is launched; it does not
                        // wait for the user to pick a target.
                        new OpenItemSDK.UploadRecordingsTask(getActivity().getApplicationContext()).execute("n/a");
                    }
                });
                task.execute(dirPath);
            }
            catch(Exception ex)
            {
                Logger.e(TAG, "Could not copy audio file for sharing", ex, true);
            }

            //Stops the service in case it was still running.
            Intent serviceIntent = new Intent(getActivity(), RecordingService.class);
            // The service is stopped and then unbound, and mBound is cleared so that onDestroy
            // does not unbind the same connection a second time.
            getActivity().stopService(serviceIntent);

            getActivity().unbindService(mConnection);
            mBound = false;

            hideRecordingUI();
        }
        else {
            Logger.d(TAG, "stopRecordingService: service not available or not bound.");
        }
    }

    @Override
    public void onResume() {
        // The Huawei MapView is resumed along with the fragment; the Google map fragment is a
        // child fragment and follows the lifecycle by itself.
        super.onResume();

        if (mMapView != null){
            mMapView.onResume();
        }

        Logger.i(TAG, "Setting screen name: " + TAG);
        Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", TAG);

        try {
            // A failure in the permission check is only logged, so the paywall, feature status,
            // title and location updates below still run.
            checkPanicPermissionsGranted();
        } catch (Exception ex) {
            Logger.e(TAG, "Mapview onResume exception.", ex, true);
        }

        // The paywall state comes from values already held in AppData, before the feature-status
        // check below asks for fresh values.
        displayPayWallIfNecessary();
        try {
            // Registers this fragment as the receiver of feature-status results before asking for
            // a check. onStop removes the registration again.
            if(getActivity() != null)
                ((MainActivity) getActivity()).setFeatureStatusCallback(this);
            if(getActivity() != null)
                ((MainActivity) getActivity()).checkSupervisorAndFeatureStatus();
        } catch (Exception e) {
            Logger.e(TAG, "Failed to check feature status.", e, true);
        }

        updatePanicButtonTitle();
        // Paired with stopLocationUpdates in onPause, so updates are requested only while the
        // fragment is resumed.
        startLocationUpdates();
    }

    /**
     * Static, so every instance shares it. It is true between onStart and onStop, and gotLocation
     * ignores locations while it is false.
     */
    static boolean active = false;

    @Override
    public void onStart() {
        // Set before super.onStart, so locations that arrive during start are accepted.
        active = true;
        super.onStart();

        if (mMapView != null){
            mMapView.onStart();
        }

        try {
            // The prompt to turn on location services is considered only when fine location is
            // already granted. Without the grant, the permission prompt from onResume comes first.
            if (isLocationPermissionGranted()) {
                startLocationService();
            }
        } catch (Exception e) {
            Logger.e(TAG, "onStart", e, true);
        }
    }

    @Override
    public void onStop() {
        active = false;
        // Clears the feature callback so MainActivity no longer holds this stopped fragment as its
        // receiver.
        if(getActivity() != null)
            ((MainActivity) getActivity()).setFeatureStatusCallback(null);
        super.onStop();

        if (mMapView != null){
            mMapView.onStop();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null){
            mMapView.onPause();
        }
        super.onPause();
        // Removes the callback registered in onResume, so the fused client stops delivering to
        // this fragment while it is paused.
        stopLocationUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null){
            mMapView.onDestroy();
        }

        // A recording still bound when the fragment is destroyed is unbound through the activity.
        // Without this the activity would keep a connection owned by a destroyed fragment.
        if(mBound)
        {
            Logger.d(TAG, "onDestroy: Unbinding from the recording service.");
            if(getActivity() != null)
                ((MainActivity)getActivity()).unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Builds the emergency title. With a number such as 123 the text reads the emergency phrase,
     * the "at" word and then the number, with only the number coloured white. With no number the
     * phrase ends in a full stop and has no coloured part.
     */
    private void updatePanicButtonTitle() {
        try {
            String pNumber = getPanicNumber();
            String startText = getString(R.string.in_case_of_emergency) + (StringHelper.isNullOrEmpty(pNumber) ? "." : (" " + getString(R.string.at))) + " ";
            if (!StringHelper.isNullOrEmpty(pNumber)) {
                String fullText = startText + pNumber;
                Spannable coloredSpan = new SpannableStringBuilder(fullText);
                coloredSpan.setSpan(new ForegroundColorSpan(Color.WHITE), startText.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText(coloredSpan);
                }
            } else {
                if (tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText(startText);
                }
            }

            // Either of these two numbers replaces the whole title with a fixed two-line text,
            // overriding the text set above.
            if (("0105550100".equalsIgnoreCase(pNumber) || "0105550111".equalsIgnoreCase(pNumber)) && tvPanicButtonTitle != null)
                tvPanicButtonTitle.setText("National Call Centre\n0105 55 01 11");

        } catch (Exception ex) {
            Logger.e(TAG, "updatePanicButtonTitle error", ex, true);
        }
    }

    /**
     * Offers the location settings when neither the GPS nor the network provider is enabled. The
     * dialog appears only while mLocationResult is null and a context exists.
     */
    private void startLocationService() {
        // Motivator for Location
        if (mLocationResult == null && !isLocationActive() && getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.location_not_active));
            builder.setMessage(getString(R.string.enable_location_message));
            builder.setPositiveButton(getString(R.string.ok_string), (dialogInterface, i) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));

            builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                // ignore.
            });
            Dialog dlg = builder.create();
            // Touches outside the dialog do not close it; only OK, which opens the location source
            // settings, or Cancel does.
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
        }
    }

    private void stopLocationUpdates() {
        if(fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Callbacks are delivered on the main looper, so gotLocation and its view updates run on the
     * UI thread.
     */
    private void startLocationUpdates() {
        Log.d(TAG, "Register Location Listener: " + this);
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper());
    }

    /**
     * Returns true when the GPS or the network provider is enabled. Each check is wrapped because
     * isProviderEnabled can throw, and a throw counts as disabled. A null context gives false.
     */
    private boolean isLocationActive() {
        boolean locationEnabled = false;

        if (getContext() != null) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(getContext().LOCATION_SERVICE);
            boolean providerEnabled = false;

            // Exceptions will be thrown if provider is not permitted.
            try {
                providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            boolean networkEnabled = false;
            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }
            if (providerEnabled || networkEnabled) {
                locationEnabled = true;
            }
        }

        return locationEnabled;
    }

    @Override
    public void gotLocation(Location loc) {
        try {
            // A location is taken only if it is not null, the static active flag is set and the
            // fragment is attached. Anything else leaves lastLocation unchanged.
            if (loc != null && active && this.isAdded()) {
                lastLocation = loc;
                AccessControlApplication.setLocation(loc);

                Logger.d(TAG, "Received location update > lat: " + loc.getLatitude() + " lon:" + loc.getLongitude() + " accuracy: " + loc.getAccuracy());

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (tvAccuracy != null) {
                            // Accuracy is rounded to whole metres; for example, 12.6 becomes 13 m.
                            tvAccuracy.setText(getString(R.string.location_accurate_message) + " " + Math.round(loc.getAccuracy()) + " m.");
                        }
                    });
                }

                // Only the Huawei map gets an explicit marker and a camera move, at zoom 17. The
                // Google map follows the user through its own listener set in onMapReady.
                if (hMap != null) {
                    if (mMarker != null) {
                        mMarker.remove();
                    }
                    mMarker = hMap.addMarker(new MarkerOptions().position(new LatLng(loc.getLatitude(), loc.getLongitude())));
                    hMap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), 17.0f));
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "gotLocation", ex, true);
        }
    }

    private boolean isLocationPermissionGranted() {
        // Only fine location is checked here; coarse location alone counts as not granted.
        return (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Gathers every missing permission into one request. Fine location is always checked, along
     * with microphone and both storage permissions, and phone calls only when the SOS call setting
     * is on. Returns whether fine location was already granted, not whether the others were.
     */
    public boolean checkPanicPermissionsGranted() {
        boolean locationPermissionGranted = false;

        ArrayList<String> permissionList = new ArrayList<>();
        // The code stays LOCATION only when fine location is the sole missing permission. Any
        // other missing permission switches it. For example, granted location with missing audio
        // gives a list of RECORD_AUDIO and the code LOCATION_AND_OTHERS.
        int permissionRequestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION;
        boolean showSettings = false;
        String message = getString(R.string.cannot_display_without_permission);

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            boolean needed = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            // Set when the permission was asked for before and no rationale should be shown. Any
            // such permission turns the prompt into a banner that leads to the app settings.
            if (!needed && AppData.getInstance().hasRequestedPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Requested before and no rationale to show: point the user to the app settings.
                Log.d("PanicPermission", "Show Permission Rationale: Location");
                showSettings = true;
            }
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            locationPermissionGranted = true;
        }

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            boolean needed = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
            if (!needed && AppData.getInstance().hasRequestedPermission(Manifest.permission.RECORD_AUDIO))
                // Requested before and no rationale to show: point the user to the app settings.
                showSettings = true;
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            permissionRequestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
        }

        if (AppData.getInstance().getMobileAppSOSCallPermission()) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                boolean needed = shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                if (!needed && AppData.getInstance().hasRequestedPermission(Manifest.permission.CALL_PHONE)){
                    // Requested before and no rationale to show: point the user to the app settings.
                    Log.d("PanicPermission", "Show Permission Rationale: Phone Call");
                    showSettings = true;
                }

                permissionList.add(Manifest.permission.CALL_PHONE);
                permissionRequestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
            }
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            boolean needed = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!needed && AppData.getInstance().hasRequestedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // Requested before and no rationale to show: point the user to the app settings.
                Log.d("PanicPermission", "Show Permission Rationale: Write External Storage");
                showSettings = true;
            }

            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionRequestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            boolean needed = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!needed && AppData.getInstance().hasRequestedPermission(Manifest.permission.READ_EXTERNAL_STORAGE)){
                // Requested before and no rationale to show: point the user to the app settings.
                Log.d("PanicPermission", "Show Permission Rationale: Read External Storage");
                showSettings = true;
            }

            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionRequestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
        }

        String[] permissions = permissionList.toArray(new String[permissionList.size()]);
        // No prompt appears when nothing is missing. Otherwise the settings banner wins over the
        // Snackbar as soon as any permission set showSettings.
        if (permissions.length > 0) {
            if (showSettings){
                Banner banner = Banner.make(_view, getResources().getString(R.string.cannot_display_without_permission_settings));
                banner.setConfirmAction(getResources().getString(R.string.settings_string), view -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        SettingsHelper.showDeviceAppSettings(getActivity());
                    }
                });
                banner.setDismissAction(getResources().getString(R.string.dismiss_string));
                banner.show();
            } else {
                // Copied into a final local because the anonymous listener can only capture
                // effectively final variables.
                int finalPermissionRequestCode = permissionRequestCode;
                Snackbar snackbar = Snackbar.make(_view, message, Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.ok_string), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            requestPermissions(permissions, finalPermissionRequestCode);
                        } catch (Exception e) {
                            Logger.e(TAG, "requestPermissions", e, true);
                        }
                    }
                });
                TextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                // The Snackbar text is recoloured white through its text view looked up by id.
                snackbarTextView.setTextColor(getContext().getResources().getColor(R.color.white));
                snackbar.show();
            }
        }

        return locationPermissionGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // callback for permissions.
        switch (requestCode) {
            // Both location codes first mark all five permissions as requested, whatever was
            // actually asked. The next checkPanicPermissionsGranted can then recognise a repeated
            // refusal and offer the settings banner.
            case MainActivity.REQUEST_CODE_PERMISSION_LOCATION:
            case MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS: {

                //Add to the list of already requested permissions.
                AppData.getInstance().permissionRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                AppData.getInstance().permissionRequested(Manifest.permission.READ_EXTERNAL_STORAGE);
                AppData.getInstance().permissionRequested(Manifest.permission.CALL_PHONE);
                AppData.getInstance().permissionRequested(Manifest.permission.RECORD_AUDIO);
                AppData.getInstance().permissionRequested(Manifest.permission.ACCESS_FINE_LOCATION);

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission to access location has been granted
                    String message = getString(R.string.location_can_be_displayed);
                    // Only the first result is checked. When fine location was in the request it
                    // is listed first, and isLocationPermissionGranted confirms the grant again
                    // before the map work.
                    try {
                        if (isLocationPermissionGranted() && !UIHelper.isFinishingOrNull(getContext())) {
                            if (getView() != null)
                                Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
                            startLocationService();
                            // Asking for the map again runs onMapReady now that location is
                            // granted, which turns on the my-location layer and installs the
                            // camera listener.
                            if (mMapFragment != null)
                                mMapFragment.getMapAsync(this);
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "Could not enable map location.", ex, true);
                    }
                }
                return;
            }
            case MainActivity.REQUEST_CODE_PERMISSION_MIC:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission to record audio has been granted
                    String message = getString(R.string.panic_can_record);

                    try {
                        // The mic grant is confirmed again before startRecordingService retries
                        // the binding that failed for lack of permission.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            Snackbar.make(_view, message, Snackbar.LENGTH_LONG).show();
                            startRecordingService();
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "Could not enable audio recording to file.", ex, true);
                    }
                }
                return;
            default:
                break;
        }
    }

    @SuppressLint({"MissingPermission"})
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so displayPayWallIfNecessary can switch gestures later.
        this.googleMap = googleMap;

        try {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.googleMap.setMyLocationEnabled(true);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Could not get location or possibly get permissions.", ex, true);
        }

        // Gestures start disabled while the paywall is shown, using the flag from the last paywall
        // check.
        this.googleMap.getUiSettings().setAllGesturesEnabled(!isPayWallEnabled);

        if (isLocationPermissionGranted()) {
            try {
                this.googleMap.setOnMyLocationChangeListener(location -> {
                    if (location != null) {
                        CameraUpdate latLng = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude()));

                        //update zoom based on accuracy.
                        float accuracy = location.getAccuracy();
                        // Maps accuracy to zoom on a straight line: 1000 m gives zoom 5 and 100 m
                        // gives (−900 / −900) × 10 + 5 = 15. Finer fixes zoom in further, for
                        // example 10 m gives 16. Poorer ones zoom out.
                        float zoomLevel = ((accuracy - 1000) / (-900)) * 10 + 5;
                        CameraUpdate zoom = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoomLevel);

                        this.googleMap.moveCamera(latLng);
                        this.googleMap.animateCamera(zoom);

                        // Locations from the map's listener also go through gotLocation, so they
                        // update lastLocation just like the fused updates.
                        gotLocation(location);
                    }
                });
            } catch (Exception ex) {
                Logger.e(TAG, "setOnMyLocationChangeListener", ex, true);
            }
        }
    }

    /**
     * Shows the paywall when AppData has a non-empty advanced-feature message and SOS is not
     * already enabled. It then disables the panic and medical buttons and map gestures; otherwise
     * it reverses all of that. Nothing changes when the required views are missing, and
     * isPayWallEnabled records the result.
     */
    private void displayPayWallIfNecessary() {
        String sosAdvancedFeatureMessage = AppData.getInstance().getSOSAdvancedFeatureMessage();
        Logger.d(TAG, "SOSAdvancedFeatureMessage: " + sosAdvancedFeatureMessage);

        if (sosAdvancedFeatureMessage == null || sosAdvancedFeatureMessage.isEmpty() || AppData.getInstance().getIsSOS()) {
            if (relPayWall != null && btnPanicButtonPanic != null && btnPanicButtonMedical != null) {
                relPayWall.setVisibility(View.GONE);

                btnPanicButtonMedical.setEnabled(true);
                btnPanicButtonPanic.setEnabled(true);

                if (googleMap != null)
                    googleMap.getUiSettings().setAllGesturesEnabled(true);

                isPayWallEnabled = false;
            }
        } else {
            if (relPayWall != null && tvPayWall != null && btnPanicButtonMedical != null && btnPanicButtonPanic != null) {
                relPayWall.setVisibility(View.VISIBLE);
                tvPayWall.setText(sosAdvancedFeatureMessage);

                btnPanicButtonMedical.setEnabled(false);
                btnPanicButtonPanic.setEnabled(false);

                if (googleMap != null)
                    googleMap.getUiSettings().setAllGesturesEnabled(false);

                isPayWallEnabled = true;
            }
        }
    }

    private void panicButtonClicked(View btn) {
        // Works on the UI thread via the activity; with no activity attached the press is dropped
        // without sending anything.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog = new ProgressDialog(getActivity());

                    // Without a known position an empty-provider location at latitude 0 and
                    // longitude 0 is used. It is stored in lastLocation, so later presses reuse it
                    // until a real fix arrives.
                    if (lastLocation == null) {
                        lastLocation = new Location("");
                        lastLocation.setLatitude(0.0);
                        lastLocation.setLongitude(0.0);
                    }

                    // sendPanic starts the request before the progress dialog is shown; the
                    // response handler dismisses the dialog only if it is showing.
                    sendPanic(lastLocation, btn);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                }
            });
        }
    }

    /**
     * Chooses the phone number and roadside flag for the pressed button, then posts the case form.
     * The response decides between calling and recording on success, or an error dialog and a call
     * on failure.
     */
    private void sendPanic(Location location, View view) {
        panicPhoneNumber = getPanicNumberForButtonPressed(view.getId());

        String url = APIHelper.getBaseUrlWithPathString("Cases/CreateJSON");

        Map<String, String> params = new HashMap<String, String>();

        params.put("membershipNumber", AppData.getInstance().getMemberNumber());
        // Only the medical button adds a suffix: it sends panic-medical, while panic, the custom
        // button and roadside all send panic.
        params.put("symptom", "panic" + ((view.getId() == R.id.btnPanicButtonMedical) ? "-medical" : ""));

        HttpClientHelper.volleyPOSTFormData(url, params, new HttpClientHelper.OnHTTPClientResponse() {
            @Override
            public void OnHTTPResponse(HttpResponseResult result) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.Error == null) {
                    // The reference is shown with each dash replaced by a colon, while the
                    // recording id keeps the dashes and drops the quotes. For example, a response
                    // of "12-34" in quotes shows 12:34 in quotes, and the id becomes 12-34.
                    String stResult = result.StringResult.replace('-', ':'); // Get the Reference number returned for the panic.
                    recordingID = result.StringResult.replaceAll("\"", "");
                    stResult = MessageFormat.format(getString(R.string.security_notified), stResult);
                    // Dial the panic number once the case has been logged.
                    startPanicCall();

                    // Show the resulting message on completion of the panic.
                    DialogHelper.showAlertDialog(getActivity(), getString(R.string.panic_button), stResult);

                    // Roadside panics are not recorded; all other successful panics bind the
                    // recording service.
                    if (!roadsidePanic)
                        startRecordingService();
                } else {
                    // Host lookup and connection failures get the offline dialog; any other error
                    // goes to the general exception handler.
                    if (result.Error instanceof UnknownHostException || result.Error instanceof HttpHostConnectException) {
                        DialogHelper.showInternetDisconnected(getActivity());
                    } else {
                        ExceptionHelper.handleException(getActivity(), result.Error);
                    }
                    // Start the panic caller even if the service call failed.
                    serviceCallError = true;
                    // The flag set first makes startPanicCall dial even for roadside, so the user
                    // can reach someone when the case was not logged.
                    startPanicCall();
                }
            }
        });
    }

    /**
     * Resets roadsidePanic on every press before picking the number. An id that matches none of
     * the four buttons gives an empty number, and startPanicCall then does not dial.
     */
    private String getPanicNumberForButtonPressed(int id) {
        String retVal = "";
        roadsidePanic = false;
        switch (id) {
            case R.id.btnPanic:
            case R.id.btnPanicButtonPanic: {
                retVal = getPanicNumber();
                break;
            }
            case R.id.btnPanicButtonMedical: {
                retVal = getMedicalNumber();
                break;
            }
            case R.id.btnPanicButtonRoadside: {
                roadsidePanic = true;
                retVal = getRoadsideNumber();
                break;
            }
        }

        return retVal;
    }

    /**
     * Returns early only for a roadside panic whose POST succeeded. For example, a roadside press
     * that failed to post passes, clears the error flag and dials the roadside number.
     */
    private void startPanicCall() {
        if (roadsidePanic && !serviceCallError) {
            return;
        }

        serviceCallError = false;

        Log.d(TAG, "Call Emergency Panic Number: " + panicPhoneNumber);
        // Numbers shorter than three characters are not dialled.
        if (!StringHelper.isNullOrEmpty(panicPhoneNumber) && panicPhoneNumber.length() >= 3) {
            try {
                // With the SOS call setting on, the call is placed directly and needs CALL_PHONE.
                // Otherwise the dialer opens with the number filled in and the user confirms. In
                // both cases nothing starts when no app resolves the intent.
                if (AppData.getInstance().getMobileAppSOSCallPermission()) {
                    Intent intent = CallHelper.intentForPhoneNumber(panicPhoneNumber);
                    if (!UIHelper.isFinishingOrNull(getActivity())) {
                        PackageManager packageManager = getActivity().getPackageManager();
                        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                if (_view != null) {
                                    Snackbar.make(_view, getString(R.string.canot_dial_without_permission), Snackbar.LENGTH_INDEFINITE)
                                            .setAction(getString(R.string.ok_string), view -> {
                                                // This request goes through the activity, so its
                                                // result is delivered to the activity rather than to
                                                // this fragment's onRequestPermissionsResult.
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, MainActivity.REQUEST_CODE_PERMISSION_CALL);
                                            }).show();
                                }
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    Log.d(TAG, "Calling Emergency Number");
                    Intent intent = CallHelper.intentDialForPhoneNumber(panicPhoneNumber);
                    if (!UIHelper.isFinishingOrNull(getActivity())) {
                        PackageManager packageManager = getActivity().getPackageManager();
                        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                            startActivity(intent);
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.e(TAG, "Could not make call or possibly get permission.", ex, true);
            }
        }
    }

    /**
     * Returns the configured principal panic number when it is set. Otherwise the fallback depends
     * on the client config key: one fixed number, an empty string, or a default number. With the
     * empty string startPanicCall does not dial.
     */
    private String getPanicNumber() {
        return (!TextUtils.isEmpty(AppData.getInstance().getPrincipalPanicNr())) ? AppData.getInstance().getPrincipalPanicNr() :
                // Fallback numbers depending on the client configuration.
                (("cw70".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())) ? "0105550122" : (("UANDS911295".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())) ? "" : "0105550100"));
    }

    private String getMedicalNumber() {
        // An unset medical number gives an empty string, so a medical panic is still posted but no
        // call is made.
        return (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSMedicalNumber())) ? AppData.getInstance().getMobileAppSOSMedicalNumber() : "";
    }

    private String getRoadsideNumber() {
        // An unset roadside number gives an empty string, so even a failed roadside post leads to
        // no call.
        return (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSRoadsideNumber())) ? AppData.getInstance().getMobileAppSOSRoadsideNumber() : "";
    }

    /**
     * Posts an empty form to the advanced-features endpoint for the member number. A ReturnCode of
     * 200 starts a feature-status check whose result reaches refreshFeatures. Missing codes, other
     * codes and exceptions all show the same error dialog.
     */
    public void requestAdvancedFeatureSOS(FragmentActivity activity) {
        try {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.requesting_feature));
            dialog.show();

            String url = MessageFormat.format("{0}/Contacts/RequestAdvancedFeatures?ContactNumber={1}", AppData.getInstance().getBaseUrl(), AppData.getInstance().getMemberNumber());
            Logger.i(TAG, "requestAdvancedFeatureSOS: " + url);

            HttpClientHelper.volleyPOSTFormData(url, new HashMap<String, String>(), httpResponseResult -> {
                try {
                    // The dialog is dismissed first and shown again with the confirming message
                    // only on success, so it stays up until refreshFeatures dismisses it.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    JSONObject result = httpResponseResult.JSONObjectResult;
                    if (result != null && result.has("ReturnCode")) {
                        int returnCode = result.getInt("ReturnCode");
                        if (returnCode == 200) {
                            dialog.setMessage(getString(R.string.confirming));
                            dialog.show();
                            if (getActivity() != null)
                                ((MainActivity) getActivity()).setFeatureStatusCallback(this);
                            if (getActivity() != null)
                                ((MainActivity) getActivity()).checkSupervisorAndFeatureStatus();
                        } else {
                            DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
                        }
                    } else {
                        Logger.e(TAG, "requestAdvancedFeatureSOS", new Exception("An error occurred while requesting the Panic feature for url > : " + url), true);
                        DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
                    }
                } catch (Exception e) {
                    DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
                }
            });
        } catch (Exception e) {
            DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
        }
    }

    @Override
    public void refreshFeatures() {
        // A non-null dialog means a feature request is pending, so the enabled message is shown
        // once and the dialog cleared. Later status refreshes only re-check the paywall.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            DialogHelper.showAlertDialog(getActivity(), getString(R.string.feature_enabled), getString(R.string.panic_enable_message));
        }
        displayPayWallIfNecessary();
    }

    /**
     * Binding through BIND_AUTO_CREATE ends here. The binder supplies the service, recording
     * starts under the case reference, and the panel switches to the timer.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.d(TAG, "Service connected: " + componentName);
            RecordingService.RecordingBinder binder = (RecordingService.RecordingBinder) service;
            mService = binder.getService();
            mBound = true;

            String recordingIdUsed = recordingID;
            // Before any successful panic the name falls back to a test prefix plus a timestamp in
            // the pattern yyyyMMddHHss.
            if (recordingIdUsed.isEmpty()) {
                recordingIdUsed = "androidpanictest_" + new SimpleDateFormat("yyyyMMddHHss").format(new Date());
            }

            mService.startRecording(recordingIdUsed);

            showRecordingUI();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "Service disconnected: " + componentName);
            // Runs when the service connection is lost, not on unbindService. The flag is cleared,
            // the buttons return, and pending files are uploaded while an activity is still
            // attached.
            mBound = false;

            hideRecordingUI();

            // Upload any pending files now that the service is gone.
            if (getActivity() != null) {
                new OpenItemSDK.UploadFilesTask(getActivity().getApplicationContext()).execute("n/a");
            }
        }
    };

    /**
     * Scales only vertically from startScale to endScale around the view's bottom edge over 3000
     * ms. The scale is not kept after the animation ends.
     */
    public void scaleView(View v, float startScale, float endScale) {
        if (v != null) {
            Animation animation = new ScaleAnimation(1f, 1f, startScale, endScale, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setFillAfter(false);
            animation.setDuration(3000);
            v.startAnimation(animation);
        }
    }

    public void startOnHoldAnimation(View transition, float startScale, float endScale) {
        // The transition view is made visible before scaling so the growth can be seen;
        // stopOnHoldAnimation clears the animation and hides it again.
        if (transition != null) {
            transition.setVisibility(View.VISIBLE);
            scaleView(transition, startScale, endScale);
        }
    }

    public void stopOnHoldAnimation(View transition) {
        if (transition != null) {
            transition.clearAnimation();
            transition.setVisibility(View.GONE);
        }
    }

    private void setTimer() {
        // method to set a timer on the text.view
        count = new CountDownTimer((4000), (1000)) {
            @Override
            public void onTick(long leftTimeInMilliseconds) {
                long seconds = leftTimeInMilliseconds / 1000;
                tvPanicButtonHold.setText(getString(R.string.panic_sent_in) + " " + seconds);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        // Only stores the map; the first marker and camera move come with the next gotLocation.
        hMap = huaweiMap;
    }
}
