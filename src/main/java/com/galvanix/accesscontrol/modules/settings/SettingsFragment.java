/*
 * Builds the settings screen: onCreate fills a SettingsAdapter with setting rows, some only for
 * registered users, guards or compliance users, and onCreateView wires the avatar, sign-out button
 * and list. onCreateView then takes either a guard path, with a reachability banner, a timed
 * server check and a troubleshoot menu, or a user path, with profile picture editing. Each
 * onResume posts to the contact endpoint, and loadDetails copies the reply into the AppData
 * singleton before calling loadSettings(true) so that no second request is sent. Sign-out, picture
 * capture, facial enrollment and upload run through dialogs, Rx observers and onActivityResult.
 * Static flags shared by every instance limit the mobile-data handling to one enable attempt and
 * one dialog.
 */
package com.galvanix.accesscontrol.modules.settings;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.OTPDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.settings.adapters.SettingsAdapter;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.accesspoints.AccessPointsSetting;
import com.galvanix.accesscontrol.modules.settings.options.autotrigger.AutoTriggerSetting;
import com.galvanix.accesscontrol.modules.settings.options.banner.BannerSetting;
import com.galvanix.accesscontrol.modules.settings.options.battery.BatterySetting;
import com.galvanix.accesscontrol.modules.settings.options.crash.CrashSetting;
import com.galvanix.accesscontrol.modules.settings.options.detail.DetailsSetting;
import com.galvanix.accesscontrol.modules.settings.options.email.EmailSetting;
import com.galvanix.accesscontrol.modules.settings.options.location.LocationSetting;
import com.galvanix.accesscontrol.modules.settings.options.notification.AdvancedSetting;
import com.galvanix.accesscontrol.modules.settings.options.notification.NotificationPreferencesSource;
import com.galvanix.accesscontrol.modules.settings.options.oiid.OIIDSetting;
import com.galvanix.accesscontrol.modules.settings.options.passcode.PasscodeSetting;
import com.galvanix.accesscontrol.modules.settings.options.passport.PassportSetting;
import com.galvanix.accesscontrol.modules.settings.options.permissions.PermissionsSetting;
import com.galvanix.accesscontrol.modules.settings.options.print.PrintSetting;
import com.galvanix.accesscontrol.modules.settings.options.privacypolicy.PrivacyPolicySetting;
import com.galvanix.accesscontrol.modules.settings.options.rating.RatingSetting;
import com.galvanix.accesscontrol.modules.settings.options.realm.RealmSetting;
import com.galvanix.accesscontrol.modules.settings.options.registration.RegistrationSetting;
import com.galvanix.accesscontrol.modules.settings.options.residence.ResidenceSetting;
import com.galvanix.accesscontrol.modules.settings.options.serial.SerialSetting;
import com.galvanix.accesscontrol.modules.settings.options.storage.StorageSetting;
import com.galvanix.accesscontrol.modules.settings.options.temperature_demo.TemperatureDemoSetting;
import com.galvanix.accesscontrol.modules.settings.options.usermanual.UserManualSetting;
import com.galvanix.accesscontrol.modules.settings.options.vehicle.VehicleSetting;
import com.galvanix.accesscontrol.modules.settings.options.version.VersionSetting;
import com.galvanix.accesscontrol.modules.settings.repository.SettingsRepository;
import com.galvanix.accesscontrol.modules.settings.utils.DumpTransactionLogs;
import com.galvanix.accesscontrol.modules.settings.utils.MarginItemDecoration;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.Battery;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TextToSpeechHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.helpers.exid.TestExIDActivity;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.tcp.TestOpenGateActivity;
import com.galvanix.openitemsdk.helpers.wyobiid.id.LicenseActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.printer.PrintHelper;
import com.galvanix.openitemsdk.utils.printer.Printable;
import com.galvanix.openitemsdk.utils.printer.PrinterInfo;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Settings tab fragment that also receives location fixes through gotLocation, feature refreshes
 * from MainActivity through refreshFeatures, and back presses through onBackPressed, which pops
 * its own child back stack.
 */
public class SettingsFragment extends ModuleFragment implements LocationResult.LocationResultDelegate, MainActivity.FeatureStatusCallback, OnBackPressedHandler {
    /**
     * Static, so it is shared by every instance; gotLocation ignores fixes while it is false, and
     * onStart and onStop both assign true.
     */
    static boolean active = false;
    /**
     * Set right after the mobile-data dialog is first shown, so later reachability ticks in the
     * same process never show it again, whichever button was pressed.
     */
    static boolean dialogDisplayed = false;
    /**
     * Set only when a reflective call in doReachableCheck or setMobileDataEnabled fails. While it
     * is false, finding mobile data off triggers another enable attempt. Once it is true, the next
     * tick shows the dialog instead.
     */
    static boolean automaticDataEnableAttempted = false;
    private static String TAG = "SettingsFragment";
    /**
     * Created only on the guard path without compliance; doReachableCheck skips the server check
     * while this is null.
     */
    protected APIHelper api;

    // Local Views
    public TextView lblSettingsMemberName;
    public Button btnSettingsGetOTP;
    private MainActivity activity;
    private FragmentManager mFragmentManager;
    private CoordinatorLayout lContainer;
    private RecyclerView mSettingsRecycler;
    private SettingsAdapter mSettingsAdapter;
    /**
     * Holds the print and upload subscriptions; onResume replaces it with a new container if it
     * has been disposed.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Chooses the buttons of the memory-information dialog: Print when true, Run GC when false; it
     * starts false.
     */
    private boolean canPrint = false;
    /**
     * Root view returned by onCreateView, also used by getWeakContentView and getWeakContext.
     */
    private View _view;
    private CircleImageView ivAvatar;
    /**
     * Drawable resource loaded into the avatar when no server photo applies.
     */
    private int ivAvatarPlaceholder;
    private ProgressDialog mFacialEnrollmentProgress;
    private TextView tvReachabilityIndicator;
    private NestedScrollView scrollView;
    /**
     * Null whenever no reachability timer runs; startMonitoringReachability creates one only when
     * this is null, and onDestroyView cancels and clears it so the next view starts a new one.
     */
    private Timer monitorReachability = null;
    private ArrayList<DialogHelper.ListDialogItem> residences = new ArrayList<>();
    private ProgressDialog mUploadProfilePictureProgress;

    /**
     * Gives the anonymous Runnable and callback classes below an explicit handle on this fragment
     * for the isAdded and isRemoving checks.
     */
    private SettingsFragment self = this;
    /**
     * Request code passed to startActivityForResult for the gallery pick and matched by the
     * RESULT_CODE_IMAGE_SELECTION case in onActivityResult.
     */
    private static final int RESULT_CODE_IMAGE_SELECTION = 20002;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. Launched from editProfile when the camera
     * permission is missing.
     */
    ActivityResultLauncher<String> requestPermissionFacialEnrolLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // On grant the enrollment SDK starts with this fragment; onActivityResult has a
                // case for the SDK's enrollment result code.
                if (isGranted) {
                    // Goto Facial Enrol
                    OpenItemFacialEnrollmentSDK.Enroll(this);
                } else {
                    // On denial the dialog offers the device's app settings page, where the
                    // permission can be granted by hand.
                    new ActionDialog.Builder(getActivity())
                            .setTitle("Permission Required")
                            .setMessage("The Camera Permission needs to be Granted for the Facial Enrollment to work. Please grant the permissions in the App Settings.")
                            .setDrawable(R.drawable.camera_color)
                            .setPrimaryAction(new ActionDialogButton("Settings", (f, view) -> {
                                SettingsHelper.showDeviceAppSettings(getActivity());
                                f.dismiss();
                            }))
                            .setSecondaryAction(new ActionDialogButton("Cancel", (f, view) -> {
                                f.dismiss();
                            }))
                            .create().show();
                }
            });


    /**
     * Wraps whatever root view exists now, so before onCreateView has run the reference holds
     * null.
     */
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(_view);
    }

    /**
     * Prefers the root view's context, then the activity's, and returns null when neither is set;
     * callers such as ExceptionHelper.handleException then receive null rather than an empty
     * reference.
     */
    public WeakReference<Context> getWeakContext() {
        if (_view != null)
            return new WeakReference<>(_view.getContext());
        else if (activity != null)
            return new WeakReference<>(activity.getContext());
        else
            return null;
    }

    /**
     * Registers the rows once per fragment instance. The role and registration checks read AppData
     * at this moment, and loadSettings never registers rows, so a later change in role or
     * registration adds or removes no rows until a new fragment is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Both progress dialogs are built once here and reused: the first during gallery-based
            // enrollment, the second by uploadProfilePicture.
            mFacialEnrollmentProgress = new ProgressDialog(getContext());
            mFacialEnrollmentProgress.setTitle("Facial Enrollment");
            mFacialEnrollmentProgress.setMessage("Creating Facial Template");

            mUploadProfilePictureProgress = new ProgressDialog(getContext());
            mUploadProfilePictureProgress.setTitle("Uploading");
            mUploadProfilePictureProgress.setMessage("Uploading Profile Picture");

            mSettingsAdapter = new SettingsAdapter();
            mSettingsAdapter.register(new RegistrationSetting(this));
            mSettingsAdapter.register(new ResidenceSetting(this));
            mSettingsAdapter.register(new AdvancedSetting(this, "Notification Preferences")
                    .setSource(new NotificationPreferencesSource()));
            // Email row only for registered users who are not guards, or who are compliance
            // guards. A registered guard without compliance gets no row; a registered compliance
            // guard gets one.
            if (AppData.getInstance().getIsRegistered() && (!AppData.getInstance().isGuard() || AppData.getInstance().isCompliance())) {
                mSettingsAdapter.register(new EmailSetting(this));
            }
            mSettingsAdapter.register(new VehicleSetting(this));
            mSettingsAdapter.register(new LocationSetting(this));
            mSettingsAdapter.register(new AccessPointsSetting(this));
            mSettingsAdapter.register(new DetailsSetting(this, "Device Settings").setDetail("Manage Device Settings"));
            mSettingsAdapter.register(new TemperatureDemoSetting(this));
            mSettingsAdapter.register(new PasscodeSetting(this));
            mSettingsAdapter.register(new AutoTriggerSetting(this));
            // Same audience as the email row, further limited by the mobile app rating flag.
            if (AppData.getInstance().getIsRegistered() && (!AppData.getInstance().isGuard() || AppData.getInstance().isCompliance()) && AppData.getInstance().getMobileAppRating()) {
                mSettingsAdapter.register(new RatingSetting(this));
            }
            mSettingsAdapter.register(new OIIDSetting(this));
            mSettingsAdapter.register(new UserManualSetting(this));
            mSettingsAdapter.register(new PrivacyPolicySetting(this));
            // Storage and permissions rows appear for registered guards whatever their compliance
            // flag.
            if (AppData.getInstance().getIsRegistered() && AppData.getInstance().isGuard())
                mSettingsAdapter.register(new StorageSetting(this));
            if (AppData.getInstance().getIsRegistered() && AppData.getInstance().isGuard())
                mSettingsAdapter.register(new PermissionsSetting(this));
            mSettingsAdapter.register(new RealmSetting(this));
            mSettingsAdapter.register(new PassportSetting(this));
            mSettingsAdapter.register(new PrintSetting(this));
            mSettingsAdapter.register(new CrashSetting(this));
            // The battery row receives the Battery instance obtained for this fragment's context.
            mSettingsAdapter.register(new BatterySetting(this, Battery.getInstance(getContext())));
            mSettingsAdapter.register(new VersionSetting(this));
            mSettingsAdapter.register(new SerialSetting(this));
            mSettingsAdapter.register(new BannerSetting(this));
        } catch (Exception ex) {
            // A failure stops registration at the failing row, so later rows are missing, but the
            // fragment is still created; the exception is logged, recorded and handed to the
            // exception helper.
            Log.d(TAG, "[SettingsFragment] Exception: " + ex.toString());
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(getWeakContext(), ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            // Without a container the superclass supplies the view instead of the settings layout,
            // and the lookups below run against that view.
            if (container == null)
                _view = super.onCreateView(inflater, container, savedInstanceState);
            else
                _view = inflater.inflate(R.layout.settings, container, false);

            // Requires a parent fragment. Without one this call throws, the outer catch handles
            // it, and the remaining wiring is skipped while the view is still returned.
            mFragmentManager = getParentFragment().getChildFragmentManager();

            if (_view != null) {
                activity = (MainActivity) getActivity();

                lblSettingsMemberName = _view.findViewById(R.id.lblSettingsMemberName);
                if (lblSettingsMemberName != null) {
                    // The name label is hidden rather than left blank when AppData holds no member
                    // name.
                    if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMemberName())) {
                        lblSettingsMemberName.setText(AppData.getInstance().getMemberName());
                    } else {
                        lblSettingsMemberName.setVisibility(View.GONE);
                    }
                }
                lContainer = _view.findViewById(R.id.container);

                // Setup Avatar Imagedata
                ivAvatar = _view.findViewById(R.id.iv_avatar);

                // Set data for avatar
                ivAvatarPlaceholder = R.drawable.avatar_placeholder;
                // The placeholder shows first; on the user path loadProfilePictureFromServer
                // replaces it right away, and loadDetails replaces it after the contact loads.
                if (getActivity() != null)
                    Glide.with(getActivity()).load(ivAvatarPlaceholder).into(ivAvatar);

                // Gets the FontAwesome typeface here; the same id is fetched again as a Button
                // below for visibility and click wiring.
                TextView btnProfileEdit = _view.findViewById(R.id.btnProfileEdit);
                btnProfileEdit.setTypeface(AppData.getInstance().getFontAwesome());

                // The sign-out button runs saveClicked, which shows a busy message instead when
                // the device is not registered.
                btnSettingsGetOTP = _view.findViewById(R.id.btnSettingsGetOTP);
                btnSettingsGetOTP.setOnClickListener(v -> {
                    saveClicked();
                });
                tvReachabilityIndicator = _view.findViewById(R.id.tv_reachability);
                Button editInfoButton = _view.findViewById(R.id.btnProfileEdit);

                // Setup Settings List
                mSettingsRecycler = _view.findViewById(R.id.recycler_settings);
                // The list scrolls with its layout manager inside the NestedScrollView, and
                // setFocusable(false) keeps the list from taking focus.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mSettingsRecycler.setLayoutManager(layoutManager);
                mSettingsRecycler.setAdapter(mSettingsAdapter);
                mSettingsRecycler.addItemDecoration(new MarginItemDecoration(getContext(), 16, 16, 16, 8));
                mSettingsRecycler.setFocusable(false);

                // Guards without compliance get the reachability banner, whose tap opens the
                // troubleshoot menu, and no profile editing. Every other user, compliance guards
                // included, takes the else branch.
                if (AppData.getInstance().isGuard() && !AppData.getInstance().isCompliance()) {
                    tvReachabilityIndicator.setVisibility(View.VISIBLE);
                    tvReachabilityIndicator.setOnClickListener(tvVersionClickHandler);
                    // api must exist before monitoring starts, because doReachableCheck skips the
                    // server check and banner update while it is null.
                    api = new APIHelper(getActivity(), _view);

                    // Guard Specific
                    editInfoButton.setVisibility(View.GONE);

                    startMonitoringReachability();
                } else {
                    // Tapping either the avatar or the edit button leads to the same editProfile
                    // flow.
                    ivAvatar.setOnClickListener(view -> editProfile());
                    loadProfilePictureFromServer(SettingsRepository.getProfilePictureUrl());

                    // User Specific
                    editInfoButton.setVisibility(View.VISIBLE);
                    editInfoButton.setTypeface(AppData.getInstance().getFontAwesome());
                    editInfoButton.setOnClickListener(view -> editProfile());
                }


                // Runs on both paths; for guards it also requests every permission the helper
                // lists and starts text-to-speech.
                promptForPermissions(getContext());
            }
        } catch (Exception ex) {
            Log.d(TAG, "Exception: " + ex.toString());
            ExceptionHelper.handleException(getContext(), ex);
        }

        return _view;
    }


    /**
     * With facial enrollment enabled on API 21 or later, a guidance dialog leads to a camera or
     * gallery choice. Otherwise the cropper opens with an oval, fixed-ratio crop, and its result
     * comes back through the CROP_IMAGE_ACTIVITY_REQUEST_CODE case of onActivityResult.
     */
    private void editProfile() {
        if (AppData.getInstance().getMobileAppFacialEnrol() && BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            new ActionDialog.Builder(getActivity())
                    .setTitle("Profile Picture Upload")
                    .setMessage("Please ensure that the picture uploaded is high in quality. Consider the above when capturing the photo.")
                    .setDrawable(R.drawable.profile_directions)
                    .useAlternateDrawableLayout(true)
                    .setPrimaryAction(new ActionDialogButton("Continue", (f, view) -> {
                        f.dismiss();
                        // Display here Choose dialog Camera or Gallery
                        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                        builder.setTitle("Facial Enrollment");
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // The choice is matched by label text, so each string compared
                                // here must stay equal to the entry in the items array above.
                                if (items[item].equals("Take Photo")) {
                                    // Goto Facial Enrol
                                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                                            == PackageManager.PERMISSION_GRANTED) {
                                        OpenItemFacialEnrollmentSDK.Enroll(SettingsFragment.this);
                                    } else {
                                        requestPermissionFacialEnrolLauncher.launch(Manifest.permission.CAMERA);
                                    }
                                } else if (items[item].equals("Choose from Gallery")) {
                                    // Choose picture from gallery
                                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    // The picked image comes back in the
                                    // RESULT_CODE_IMAGE_SELECTION case, which runs enrollment on
                                    // it before any upload.
                                    startActivityForResult(photoPickerIntent, RESULT_CODE_IMAGE_SELECTION);
                                } else if (items[item].equals("Cancel")) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        builder.show();
                    }))
                    .create()
                    .show();

        } else {
            CropImage.activity()
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setFixAspectRatio(true)
                    .start(getContext(), this);
        }
    }

    /*
        Click Handlers
     */
    View.OnClickListener tvVersionClickHandler = view -> {

        // Each switch case index matches the label's position in the array: 0 cancel, 1 gate test,
        // 2 ExID, 3 permissions, 4 memory, 5 Wi-Fi, 6 WyobiID licence, 7 transaction logs. Adding
        // or reordering a label needs the switch renumbered.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("Troubleshoot")
                .setItems(new CharSequence[]{getString(R.string.cancel), getString(R.string.test_gate),
                        getString(R.string.verify_register_exid), getString(R.string.android_permissions),
                        getString(R.string.show_free_memory), getString(R.string.toffle_wifi),
                        getString(R.string.verify_register_wyobiid),getString(R.string.transaction_logs)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                dialog.dismiss();
                                break;
                            case 1:
                                // The gate test screen opens only when no Secsyst site id is
                                // configured. Otherwise an alert lists the configured base URL,
                                // site id and gate id.
                                if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystSiteId())) {
                                    Intent testOpenGateIntent = new Intent(getActivity(), TestOpenGateActivity.class);
                                    startActivity(testOpenGateIntent);
                                } else {
                                    DialogHelper.showAlertDialog(getActivity(), OpenItemData.getInstance().getSecsystBaseUrl() + "\n\rSiteId:" + OpenItemData.getInstance().getSecsystSiteId() + "\n\rGateId:" + OpenItemData.getInstance().getSecsystGateId());
                                }
                                break;
                            case 2:
                                Intent testExIDActivity = new Intent(getActivity(), TestExIDActivity.class);
                                startActivity(testExIDActivity);
                                break;
                            case 3:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    DialogHelper.showLongToast(getActivity(), getString(R.string.android_permission_not_available));
                                } else {
                                    DialogHelper.showLongToast(getActivity(), getString(R.string.android_permission_not_available));
                                }
                                break;
                            case 4:
                                // Device name, OS details and memory usage on separate lines; the
                                // same text is shown and, on the print path, printed.
                                String memUsage = BuildHelper.getDeviceName() + "\n" + BuildHelper.getDeviceOSDetails() + "\n" + MemoryHelper.getMemoryUsageString();
                                if (canPrint) {
                                    DialogHelper.showConfirmDialog(getActivity(), "Device Memory Information", memUsage,
                                            "Print",
                                            "Dismiss",
                                            new DialogHelper.yesNoDialogListener() {
                                                @Override
                                                public void yesButtonClicked() {
                                                    DialogHelper.showShortToast(getActivity(), "Printing...");
                                                    Log.d(TAG, "Printing...");
                                                    // canPrint resolves the printer info, and the device
                                                    // type picks the route. A ChainwayC75 prints raw
                                                    // text through the hardware scanner, and an
                                                    // EpsonTM20lll goes through PrintHelper.Print. Any
                                                    // other device value matches no case, so nothing
                                                    // prints.
                                                    disposable.add(PrintHelper.canPrint(getActivity())
                                                            .subscribeWith(new DisposableSingleObserver<PrinterInfo>() {
                                                                @Override
                                                                public void onSuccess(PrinterInfo printerInfo) {
                                                                    Printable printable = new Printable(getContext(), printerInfo, memUsage);

                                                                    switch (printerInfo.getDevice()) {
                                                                        case ChainwayC75:
                                                                            // If no hardware scanner is returned, the print is
                                                                            // skipped without a message.
                                                                            ScannerBase hardwareScanner = ScanHelper.getHardwareScanner(null, getActivity(), OpenItemSDK.getContext(), false, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, null, false);
                                                                            if (hardwareScanner != null)
                                                                                hardwareScanner.printToPrinter(printable.getPrint().getRawPrint());
                                                                            break;
                                                                        case EpsonTM20lll:
                                                                            Log.d(TAG, "Network Printing");
                                                                            disposable.add(PrintHelper.Print(getActivity(), printable)
                                                                                    .subscribeWith(new DisposableSingleObserver<Object>() {
                                                                                        @Override
                                                                                        public void onSuccess(Object o) {
                                                                                            // Successful Print
                                                                                            Log.d(TAG, "Success");
                                                                                            try {
                                                                                                // The snackbar is posted to the UI thread, and the
                                                                                                // empty catch absorbs failures such as a null
                                                                                                // activity once the fragment has left.
                                                                                                getActivity().runOnUiThread(() -> {
                                                                                                    Utils.showSnackbar(getActivity(), getActivity().findViewById(R.id.main), "Printed", Utils.Success);
                                                                                                });
                                                                                            } catch (Exception ex) {
                                                                                            }
                                                                                        }

                                                                                        @Override
                                                                                        public void onError(Throwable ex) {
                                                                                            // Failed Print
                                                                                            Log.d(TAG, "Failure");
                                                                                            try {
                                                                                                getActivity().runOnUiThread(() -> {
                                                                                                    Utils.showSnackbar(getActivity(), getActivity().findViewById(R.id.main), "Failed to Print", Utils.Exception);
                                                                                                });
                                                                                            } catch (Exception e) {
                                                                                            }
                                                                                            Crashlytics.getInstance().recordException(TAG, ex);
                                                                                        }
                                                                                    }));
                                                                            break;
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable ex) {
                                                                    // A failure to resolve a printer is only logged; no
                                                                    // message reaches the screen.
                                                                    Log.d(TAG, "On Error");
                                                                }
                                                            }));
                                                }

                                                @Override
                                                public void noButtonClicked() {
                                                    // Nothing to do here...
                                                }
                                            });
                                } else {
                                    DialogHelper.showConfirmDialog(getActivity(), "Device Memory Information", memUsage,
                                            "Run GC",
                                            "Dismiss",
                                            new DialogHelper.yesNoDialogListener() {
                                                @Override
                                                public void yesButtonClicked() {
                                                    // Only asks the runtime for a collection; the dialog
                                                    // is not refreshed afterwards.
                                                    System.gc();
                                                }

                                                @Override
                                                public void noButtonClicked() {
                                                    /* NOTHING TO DO HERE*/
                                                }
                                            });
                                }
                                break;
                            case 5:
                                try {
                                    // Switches Wi-Fi off, then back on 3 × 1000 = 3000 ms later,
                                    // but only if the activity still exists and is not finishing.
                                    // A SecurityException from the first call leads to the alert
                                    // instead.
                                    final WifiManager wm = (WifiManager) OpenItemSDK.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                    wm.setWifiEnabled(false);
                                    DialogHelper.showShortToast(getActivity(), "Wifi OFF");
                                    // Created on the click's thread, so the delayed toggle is
                                    // queued on that thread's looper.
                                    new Handler().postDelayed(() -> {
                                        Activity currentActivity = getActivity();
                                        if (currentActivity == null || currentActivity.isFinishing()) {
                                            return;
                                        }
                                        currentActivity.runOnUiThread(() -> {
                                            wm.setWifiEnabled(true);
                                            DialogHelper.showShortToast(getActivity(), "Wifi ON");
                                        });
                                    }, 3 * 1000);

                                } catch (SecurityException nonFatal) {
                                    DialogHelper.showAlertDialog(getContext(), "Unable to change Wifi State. Required permission not allowed");
                                }
                                break;
                            case 6:
                                Intent licenseActivity = new Intent(getContext(), LicenseActivity.class);
                                startActivity(licenseActivity);
                                break;
                            case 7:
                                Log.d(TAG, "Dump Transaction Logs");
                                // Dumps the "transactions" logs into a folder named after the
                                // client under external storage, for example
                                // <storage>/<clientName>/logs/. It is skipped when there is no
                                // context or files directory.
                                if (getContext() != null && getContext().getFilesDir() != null) {
                                    final DumpTransactionLogs dumpTransactionLogs = new DumpTransactionLogs(getActivity());
                                    dumpTransactionLogs.execute("transactions", Environment.getExternalStorageDirectory() + "/" + OpenItemData.getInstance().getClientName() + "/logs/");
                                }

                                break;
                        }
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .create();

        dialog.show();
    };
    /**
     * Long-press handler on the member name, attached by loadSettings, offering Upload, Toggle and
     * Cancel for logging.
     */
    private View.OnLongClickListener saveLog = view -> {

        DialogHelper.showAlertDialog(activity, getString(R.string.logging), getString(R.string.assisting_user_message),
                new DialogHelper.DialogButton(getString(R.string.upload), (dialog, which) -> {

                    // The pattern yyyyMMdd_HH_mm_ss gives file names of the form
                    // logs_<yyyyMMdd>_<HH>_<mm>_<ss>.txt, unique to the second.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
                    Date currentDate = new Date();
                    String fileName = formatter.format(currentDate);

                    // The log save runs only when the helper returns true for the storage
                    // permission; the dialog is dismissed in every case.
                    if (PermissionHelper.isPermissionGrantedAndRequest(
                            getContext(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        final OpenItemSDK.SaveLogsToFileTask saveLogsToFileTask = new OpenItemSDK.SaveLogsToFileTask();
                        saveLogsToFileTask.execute("logs_" + fileName + ".txt", AppData.getInstance().getMemberNumber());
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }

                }), new DialogHelper.DialogButton(getString(R.string.toggle), (dialog, which) -> {
                    // Inverts the stored logging flag, and the toast then reads the flag back to
                    // show its new state.
                    boolean curValue = AppData.getInstance().getIsLoggingEnabled();
                    AppData.getInstance().setIsLoggingEnabled(!curValue);
                    if (activity != null) {
                        Toast.makeText(activity, getString(R.string.logging) + getString((AppData.getInstance().getIsLoggingEnabled()) ? R.string.enabled : R.string.disabled), Toast.LENGTH_LONG).show();
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }), new DialogHelper.DialogButton(getString(R.string.cancel), (dialog, which) -> {
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }));
        // Returning false reports the long click as not consumed.
        return false;
    };


    /**
     * Stops the reachability timer with the view, so no tick touches the views of a destroyed
     * layout, and clears the field so a new view can restart monitoring.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (monitorReachability != null) {
            monitorReachability.cancel();
            monitorReachability = null;
        }
    }

    /**
     * Checks once at once, then through a Timer on its own thread: first after 30 s, then every 90
     * s. The null check keeps repeated calls from stacking timers.
     */
    protected void startMonitoringReachability() {
        doReachableCheck();
        if (monitorReachability == null) {
            monitorReachability = new Timer();
            try {
                monitorReachability.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            doReachableCheck();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "run monitorReachability error: " + ex.getMessage());
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                }, 30 * 1000L, 90 * 1000L); // first run after 30 seconds, then every 90 seconds
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "monitorReachability error: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Does nothing while the app is in the background or the fragment is being removed. The work
     * is posted to the UI thread only while the fragment is added.
     */
    protected void doReachableCheck() {
        if (OpenItemData.getInstance().isInBackground())
            return;

        if (self.isRemoving()) return;

        // getActivity is only used after isAdded, so the posted Runnable has a host
        // activity at the time it is posted.
        if (self.isAdded()) {
            self.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reads the mobile-data state with a reflective call to
                        // getMobileDataEnabled. When the connectivity service is null the state
                        // stays true, so nothing is attempted.
                        if (OpenItemData.getInstance().getShouldCheckMobileData()) {
                            ConnectivityManager cm =
                                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                            boolean mobileState = true;
                            if (cm != null) {
                                final Class conmanClass = Class.forName(cm.getClass().getName());
                                final Method getMobileDataEnabledMethod = conmanClass.getDeclaredMethod
                                        ("getMobileDataEnabled");
                                getMobileDataEnabledMethod.setAccessible(true);
                                mobileState = (Boolean) getMobileDataEnabledMethod.invoke(cm);
                            }

                            // Data off with no failed attempt yet: try to switch it on. Data off
                            // after a failure, with no dialog shown yet: ask once. For example, if
                            // the first enable fails, the next 90 s tick shows the dialog, and
                            // later ticks do neither.
                            if (!mobileState && !automaticDataEnableAttempted) {
                                // enable it
                                setMobileDataEnabled(activity, true);
                            } else if (!mobileState && automaticDataEnableAttempted && !dialogDisplayed) {
                                // show dialog once
                                DialogHelper.showConfirmDialog(activity, getString(R.string.mobile_data_disabled), getString(R.string.please_enable_mobile_data), getString(R.string.ok_string),
                                        getString(R.string.cancel), new DialogHelper.yesNoDialogListener() {
                                            @Override
                                            public void yesButtonClicked() {
                                                // The dialog's OK opens the general device settings
                                                // screen, not a mobile-data page.
                                                startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                                            }

                                            @Override
                                            public void noButtonClicked() {
                                            }
                                        });
                                dialogDisplayed = true;
                            }
                        }

                        // The server check needs both the banner and api, so in practice it runs
                        // only on the guard path without compliance.
                        if (tvReachabilityIndicator != null && api != null)
                            api.doWithReachableCheck(reachable -> {
                                // The result arrives later, so the background, removing and added
                                // checks are repeated before any view is touched.
                                if (OpenItemData.getInstance().isInBackground())
                                    return;

                                if (self.isRemoving())
                                    return;

                                if (self.isAdded()) {
                                    if (tvReachabilityIndicator != null) {
                                        try {
                                            // Text is the reachable or not-reachable string
                                            // followed by the time of the last check.
                                            tvReachabilityIndicator.setText((reachable ? getString(R.string.server_reachable) : getString(R.string.server_not_reachable)) + " " + api.getLastReachableCheckedDateString());
                                            // With the network activity indicator on, the
                                            // background shows success or important colours by
                                            // reachability; with it off, it always uses the info
                                            // colour.
                                            if (OpenItemData.getInstance().getMobileAppNetworkActivityIndicator()) {
                                                tvReachabilityIndicator.setTextColor(Color.WHITE);
                                                tvReachabilityIndicator.setBackgroundColor(self.getResources().getColor((reachable ? R.color.success : R.color.important)));
                                            } else {
                                                tvReachabilityIndicator.setTextColor(Color.WHITE);
                                                tvReachabilityIndicator.setBackgroundColor(self.getResources().getColor(R.color.info));
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.getInstance().log(Log.ERROR, TAG, "monitorReachability error: " + ex.getMessage());
                                            Crashlytics.getInstance().recordException(ex);
                                        }
                                    }
                                }
                            });
                    } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ex) {
                        // stop all future attempts
                        automaticDataEnableAttempted = true;
                    } catch (Exception ex) {
                        // Other failures are only reported. The reflection failures caught above
                        // instead set automaticDataEnableAttempted, which turns the next tick's
                        // enable attempt into the one-time dialog.
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "monitorReachability error: " + ex.getMessage());
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
            });
        }
    }

    /**
     * Method handling Android L "not allowed" security exception if enabling data via
     * inventionated code. We now use TelephonyManager setDataEnabled
     *
     * @param enabled whether mobile data should be switched on
     */
    @SuppressWarnings("MissingPermission")
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        //check if data setter is allowed in settings
        boolean stateAllowed = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_auto_data", true);
        // Shared-preference key pref_key_auto_data defaults to true, so the switch is tried unless
        // that preference was saved as false.
        if (stateAllowed) {
            // has new API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21 and later: calls setDataEnabled(boolean) on TelephonyManager through
                // reflection. Any failure sets automaticDataEnableAttempted, and success leaves
                // the flag unchanged.
                try {
                    TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                    Method setDataEnabled = telephonyService.getClass().getDeclaredMethod("setDataEnabled", boolean.class);
                    // getDeclaredMethod throws NoSuchMethodException rather than returning null,
                    // so a missing method ends in the catch below.
                    if (null != setDataEnabled) {
                        setDataEnabled.invoke(telephonyService, enabled);
                    }
                } catch (Exception ex) {
                    automaticDataEnableAttempted = true;
                }
            } else {
                // Before API 21: reads the private mService field of ConnectivityManager and calls
                // its setMobileDataEnabled(boolean) through reflection.
                try {
                    ConnectivityManager dataManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Field dataMtd = Class.forName(dataManager.getClass().getName()).getDeclaredField("mService");
                    dataMtd.setAccessible(true);
                    Object service = dataMtd.get(dataManager);
                    Method stateMtd = Class.forName(service.getClass().getName()).getDeclaredMethod("setMobileDataEnabled", boolean.class);
                    stateMtd.setAccessible(true);
                    stateMtd.invoke(service, enabled);
                } catch (NoSuchMethodException ex) {
                    // fall back to the variant that also takes the package name
                    ConnectivityManager dataManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Second form takes the package name before the boolean; if it also fails, the
                    // flag is set.
                    try {
                        Field dataMtd = Class.forName(dataManager.getClass().getName()).getDeclaredField("mService");
                        dataMtd.setAccessible(true);
                        Object service = dataMtd.get(dataManager);
                        Method stateMtd = Class.forName(service.getClass().getName()).getDeclaredMethod("setMobileDataEnabled", String.class, boolean.class);
                        stateMtd.setAccessible(true);
                        stateMtd.invoke(service, new Object[]{context.getPackageName(), enabled});
                    } catch (Exception me) {
                        automaticDataEnableAttempted = true;
                    }
                } catch (Exception ex) {
                    // Any other failure in the older path also sets the flag, moving
                    // doReachableCheck on to the one-time dialog.
                    automaticDataEnableAttempted = true;
                }
            }
        }
    }

    /**
     * loadSettings(false) sends the contact request on every resume for registered devices. For
     * guards, the background flag is cleared before the check, because doReachableCheck returns
     * early while that flag is set.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            loadSettings(false);
            Log.d(TAG, "On Resume");
            // A disposed container rejects new subscriptions, so a disposed one is replaced before
            // printing or uploads add to it.
            if (disposable.isDisposed()) {
                disposable = new CompositeDisposable();
            }

            if (AppData.getInstance().isGuard())
                Crashlytics.getInstance().log(Log.INFO, "SettingsFragment", "Setting screen name: " + "SettingsFragment");
            else
                Crashlytics.getInstance().log(Log.INFO, "SettingsFragment", "Setting screen name: " + "SettingsFragment");

            // Records the current tab as a Crashlytics custom key, which crash reports then carry.
            if (AppData.getInstance().isGuard())
                Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", "SettingsFragment");
            else
                Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", "SettingsFragment");

            if (AppData.getInstance().isGuard()) {
                OpenItemData.getInstance().setIsInBackground(false);
                doReachableCheck();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(getContext(), ex);
        }

    }

    /**
     * Guards get an extra reachability check when view state is restored.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (AppData.getInstance().isGuard()) {
            doReachableCheck();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Registers this fragment for feature-status callbacks, which reach refreshFeatures and prompt
     * for permissions again.
     */
    @Override
    public void onStart() {
        super.onStart();
        active = true;
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setFeatureStatusCallback(this);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to setFeatureStatusCallback.", e);
        }
    }

    /**
     * Clears the callback registered in onStart and closes the text-to-speech engine created in
     * promptForPermissions.
     */
    @Override
    public void onStop() {
        super.onStop();
        active = true;
        // unset active callback on MainActivity to prevent memory leak
        if (getActivity() != null)
            ((MainActivity) getActivity()).setFeatureStatusCallback(null);
        TextToSpeechHelper.close();
    }

    /**
     * Each call reattaches the long-press logging handler. Only showPopup false with a registered
     * device triggers the request; loadDetails passes true, so reloading never loops back into
     * another request.
     */
    public void loadSettings(boolean showPopup) {
        if (lblSettingsMemberName != null) {
            lblSettingsMemberName.setOnLongClickListener(saveLog);
        }
        /* Check Detail Change */
        if (AppData.getInstance().getIsRegistered() && !showPopup) {

            String memberNumber = AppData.getInstance().getMemberNumber();
            // Posts an empty parameter map to the contact-by-device-token endpoint; the reply is
            // handled in the callback below.
            String url = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");

            Map<String, String> dataParams = new HashMap<>();
            Log.d(TAG, url);
            HttpClientHelper.volleyPOSTFormData(url, dataParams, result -> {

                try {

                    if (result.Error == null) {

                        // The timestamp is set for every reply without a transport error, whatever
                        // its ReturnCode.
                        AppData.getInstance().setContactByDeviceTokenTimestamp();

                        int returnCode = -1;
                        String message = "";
                        // ReturnCode stays -1 and Message stays empty when the JSON is missing or
                        // has no ReturnCode, and that case falls through to loadDetails.
                        if (result.JSONObjectResult != null && result.JSONObjectResult.has("ReturnCode")) {
                            returnCode = result.JSONObjectResult.getInt("ReturnCode");
                            message = JSONHelper.getString(result.JSONObjectResult, "Message");
                        }

                        // For 702, a message containing "expired" in any case shows the support
                        // dialog. Any other message shows an error alert whose OK runs the
                        // sign-out.
                        if (returnCode == 702) {
                            // this token is no longer in use, one must sign out
                            if (message.toLowerCase().contains("expired")) {
                                com.galvanix.accesscontrol.utils.DialogHelper.showExpiredUserSupportDialog(getActivity(), message,
                                        getResources().getString(R.string.app_name));
                            } else {
                                DialogHelper.showAlertDialog(activity, getString(R.string.error), message, new DialogHelper.DialogButton(
                                        getString(R.string.ok), (dialog, which) -> {
                                    Utils.signout(getActivity());
                                }), null);
                            }
                        } else if (returnCode == 500) {
                            // For 500 the server message is shown and the stored contact is left
                            // unchanged.
                            DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), message);
                        } else {
                            // Every other code, -1 included, goes to loadDetails; the reply is
                            // cached only when its JSON is present.
                            loadDetails(result.JSONObjectResult);
                            if (result.JSONObjectResult != null) {
                                AppData.getInstance().setContactByDeviceTokenResult(result.JSONObjectResult);
                            }
                        }
                    } else {
                        // A transport error shows the disconnected dialog only while the activity
                        // is alive and not finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Log.d(TAG, "ShowInternetDisconnected");
                            DialogHelper.showInternetDisconnected(getActivity());
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Error in post-execute.", ex);
                }
            });
        }
    }

    /**
     * Copies the contact into AppData. getString and getInt throw when a key is missing, so a
     * missing required key stops the copy midway: earlier setters stay applied, the error dialog
     * shows, and finally still refreshes with loadSettings(true).
     */
    public void loadDetails(JSONObject member) {
        try {
            if (member != null) {
                Log.d(TAG, member.toString());

                // Joins the id and principal name with a space; CustomerID "C1" and PrincipalName
                // "P" give "C1 P".
                AppData.getInstance().setCustomerID(MessageFormat.format("{0} {1}",
                        member.getString("CustomerID"),
                        member.getString("PrincipalName")));
                // Preserve values form webservice.
                if (StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerIDOnly()))
                    AppData.getInstance().setCustomerIDOnly(member.getString("CustomerID"));
                // Unlike CustomerIDOnly just above, which keeps its first value, CustomerIDDefault
                // is overwritten on every load.
                AppData.getInstance().setCustomerIDDefault(member.getString("CustomerID"));
                AppData.getInstance().setCustomerTypeID(member.getInt("CustomerTypeID"));
                AppData.getInstance().setMemberName(member.getString("ContactName"));
                AppData.getInstance().setCustomerAddress(member.getString("CustomerAddress"));
                AppData.getInstance().setIsRegistered(true);
                AppData.getInstance().setMemberLocation(member.getString("Location"));
                AppData.getInstance().setPrincipalPanicNr(member.getString("PrincipalTelNo"));
                AppData.getInstance().setClientConfigKey(member.getString("ClientConfigKey"));
                // Falls back to the literal "za" when the reply has no DefaultCountryCode.
                if (member.has("DefaultCountryCode"))
                    AppData.getInstance().setDefaultCountryCode(member.getString("DefaultCountryCode"));
                else
                    AppData.getInstance().setDefaultCountryCode("za");

                // A PhotoGuid is stored and the server picture reloaded only for users who are not
                // guards, or are compliance guards. Otherwise the placeholder is shown again if
                // the activity is alive.
                if (ivAvatar != null) {
                    if (member.has("PhotoGuid") && (!AppData.getInstance().isGuard() || AppData.getInstance().isCompliance())) {
                        AppData.getInstance().setMemberProfilePictureGuid(member.getString("PhotoGuid"));
                        loadProfilePictureFromServer(SettingsRepository.getProfilePictureUrl());
                    } else {
                        try {
                            if (getActivity() != null && !getActivity().isFinishing())
                                Glide.with(getActivity()).load(ivAvatarPlaceholder).into(ivAvatar);
                        } catch (Exception ex) {
                            Log.e(TAG, "Error Loading Avatar", ex);
                        }
                    }
                }

                AppData.getInstance().setPossibleNotificationTags(member.getString("PossibleNotificationTags"));
                AppData.getInstance().setUserNotificationTags(member.getString("Tags"));
                AppData.getInstance().setActiveLocation(member.getString("Location"));

                // memberNumber is read once. If it is empty and the reply has a number, the
                // reply's number is adopted. Then a reply number that equalsMobileNumbers matches
                // replaces the stored one, taking on the server's formatting.
                String memberNumber = AppData.getInstance().getMemberNumber();
                String contactNumber = member.getString("ContactNumber");
                try {
                    if (StringHelper.isNullOrEmpty(memberNumber)
                            && !StringHelper.isNullOrEmpty(contactNumber)) {
                        AppData.getInstance().setMemberNumber(contactNumber);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception Setting MemberNumber: " + ex.toString());
                }

                if (!StringHelper.isNullOrEmpty(contactNumber)
                        && StringHelper.equalsMobileNumbers(memberNumber, contactNumber)) {
                    AppData.getInstance().setMemberNumber(contactNumber);
                }
                // A missing or empty EmailAddress keeps the stored notification email.
                if (member.has("EmailAddress") && !StringHelper.isNullOrEmpty(member.getString("EmailAddress"))) {
                    AppData.getInstance().setContactNotificationEmail(member.getString("EmailAddress"));
                }

                // A missing or null EmailPreferences turns email notifications on.
                if (member.has("EmailPreferences") && !member.isNull("EmailPreferences")) {
                    boolean receiveEmails = member.getBoolean("EmailPreferences");
                    AppData.getInstance().setEmailNotificationPreference(receiveEmails);
                } else {
                    // register user to receive emails.
                    AppData.getInstance().setEmailNotificationPreference(true);
                }
            }
            // Runs even when member is null, in its own try, so a failure here is only logged and
            // never shows the details error dialog.
            try {
                if (activity != null) {
                    activity.fetchMaintenanceMessage();
                    activity.checkForAppConfigUpdates();
                }
            } catch (Exception ex) {
                Log.e(TAG, "Could not check app version against online.", ex);
            }
        } catch (Exception ex) {
            DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), getString(R.string.error_loading_details));
            ExceptionHelper.handleException(getWeakContext(), getString(R.string.error_loading_details), ex);
        } finally {
            // refresh settings without fetching the contact details again
            loadSettings(true);
        }
    }

    /**
     * Unregistered devices get a busy message instead of the sign-out flow.
     */
    public void saveClicked() {
        try {
            if (!AppData.getInstance().getIsRegistered()) {
                DialogHelper.showAlertDialog(getActivity(), getString(R.string.busy), getString(R.string.busy_message));
            } else {
                signOut();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getActivity(), ex);
        }
    }

    /**
     * The OTP-on-logout flag chooses between the OTP dialog and a plain confirmation; nothing
     * happens while the activity is missing or finishing.
     */
    public void signOut() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            /* supervisor thing */
            if (AppData.getInstance().getMobileAppRequireOTPonLogout()) {
                // perform OTP based sign out
                preformOTPBasedSignOut();
            } else {
                // no OTP, simply confirm and sign out
                preformSimpleSignOut();
            }
        }
    }

    /**
     * Two routes submit. Typing the fifth character signs out with that code, and the sign-out
     * button calls doSignoutFromAlert with an empty code. While OTP is required, that empty call
     * returns at once, so the button only signs out through the empty-base-URL branch.
     */
    private void preformOTPBasedSignOut() {

        final OTPDialog otpDialog = new OTPDialog.Builder()
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.sign_out_supervisor_message) + "\n")
                .setSecondaryAction(
                        new ActionDialogButton(
                                getResources().getString(R.string.cancel),
                                (fragment, view) -> {
                                    try {
                                        fragment.dismiss();
                                    } catch (Exception ex) {
                                        /* Error Dismissing */
                                    }
                                }))
                .hideDimiss()
                .create();


        // The primary action is set after create because its handler reads the input from the
        // dialog it is attached to.
        otpDialog.setPrimaryAction(
                new ActionDialogButton(
                        getResources().getString(R.string.sign_out),
                        (fragment, view) -> {
                            // With no base URL configured there is no server to call, so the
                            // sign-out runs locally.
                            if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getBaseUrl())) {
                                Utils.signout(getActivity());
                            } else {
                                String otp = "";
                                if (fragment instanceof OTPDialog) {
                                    OTPDialog dialog = (OTPDialog) fragment;
                                    if (dialog.getInput() != null) {
                                        otp = dialog.getInput().getText().toString();
                                        // Add validation if pin required here...
                                    }
                                }
                            }
                            try {
                                fragment.dismiss();
                            } catch (Exception ex) {
                                /* Unable to dismiss */
                            }
                            doSignoutFromAlert("");
                        }));
        // Fires each time the input length becomes exactly 5, including when a sixth character is
        // deleted.
        otpDialog.setListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A toast shows, and 500 ms later the dialog closes and the typed code is sent,
                // for example doSignoutFromAlert("12345").
                if (s.length() == 5) {
                    DialogHelper.showShortToast(getActivity(), "Signing out...");
                    // submit form with short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            otpDialog.dismiss();
                            // The Editable is read when the delay ends, so an edit made during the
                            // 500 ms changes the code that is sent.
                            doSignoutFromAlert(s.toString());
                        }
                    }, 500);
                }
            }
        });
        otpDialog.show(getActivity());
    }

    /**
     * The confirm button signs out locally when no base URL is set, then always calls
     * doSignoutFromAlert with an empty code, which reaches the server only when OTP is not
     * required.
     */
    private void preformSimpleSignOut() {
        new ActionDialog.Builder(getActivity())
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.sign_out_message))
                .setSecondaryAction(
                        new ActionDialogButton(
                                getResources().getString(R.string.cancel),
                                (fragment, view) -> {
                                    try {
                                        fragment.dismiss();
                                    } catch (Exception ex) {
                                        /* Error Dismissing */
                                    }
                                }))
                .setPrimaryAction(
                        new ActionDialogButton(
                                getResources().getString(R.string.sign_out),
                                (fragment, view) -> {
                                    if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getBaseUrl())) {
                                        Utils.signout(getActivity());
                                    }
                                    doSignoutFromAlert("");
                                }))
                .create()
                .show();
    }

    /**
     * Proceeds only when no OTP is required or a code was given. A progress dialog shows, and a
     * new APIHelper on this fragment's view posts the sign-out.
     */
    private void doSignoutFromAlert(String otp) {
        if (!AppData.getInstance().getMobileAppRequireOTPonLogout() || !StringHelper.isNullOrEmpty(otp)) {

            // perform sign out with waiting progress dialog
            final com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog progressDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
            progressDialog.setTitle(getString(R.string.signing_out));
            progressDialog.setMessage(getString(R.string.signing_out_details));
            progressDialog.show();
            new APIHelper(activity, getView()).signOut(otp, (success, json) -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        /* Unable to dismiss */
                    }
                }

                // No JSON in the reply: the local sign-out runs only when OTP is not required;
                // with OTP required the user stays signed in.
                if (json == null) {
                    // sign out locally when no OTP is required
                    if (!AppData.getInstance().getMobileAppRequireOTPonLogout()) {
                        Utils.signout(getActivity());
                    }
                } else {
                    String returnCode = JSONHelper.getString(json, "ReturnCode");
                    String message = JSONHelper.getString(json, "Message");
                    // ReturnCode is read as a string and compared with "200" ignoring case; any
                    // other code shows the server's message.
                    if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("200")) {
                        // result is as expected
                        Utils.signout(getActivity());
                    } else {
                        // show message in alert
                        DialogHelper.showAlertDialog(activity,
                                getString(R.string.sign_out_error),
                                message);
                    }
                }
            });
        }
    }

    /* Location Handling */
    protected void startLocationService() {
        // A false result from getLocation asks MainActivity to show its location-activation
        // notification.
        try {
            LocationResult locationResult = new LocationResult();
            if (!locationResult.getLocation(this)) {
                /* Unable to start location services. Ask user to start location services */
                if (getActivity() != null)
                    ((MainActivity) getActivity()).showLocationActivateNotification();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getWeakContext(), ex);
        }
    }

    /**
     * Returns the last fix cached on the application object, which gotLocation updates.
     */
    protected Location getLocation() {
        return AccessControlApplication.getLocation();
    }

    /**
     * Takes a fix only while the static active flag is set and the fragment is added, then stores
     * it in both the SDK and the application.
     */
    @Override
    public void gotLocation(Location location) {
        try {
            // Got the location!
            // Only allow if the Active property is not false.
            if (location != null && active && this.isAdded()) {
                OpenItemSDK.setLocation(location);
                AccessControlApplication.setLocation(location);
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() +
                        " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Possibly update location indicator.
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Guards: requests every listed permission, starts location only if fine location is already
     * granted now, and creates text-to-speech, starting the engine check intent when it is not
     * ready. Others: location starts only when the helper reports fine location granted.
     */
    private void promptForPermissions(Context mContext) {
        if (AppData.getInstance().isGuard()) {
            PermissionHelper.isPermissionGrantedAndRequest(mContext, this, PermissionHelper.allPermissions(mContext));
            if (PermissionHelper.isPermissionGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocationService();
            }
            TextToSpeechHelper.create(getContext(), () -> {
                // TTS Ready
            }, () -> {
                // TTS Not Ready
                TextToSpeechHelper.startTtsCheckIntent(getActivity(), MainActivity.REQUEST_CODE_TTS_CHECK);
            });
        } else if (!AppData.getInstance().isGuard()) {
            if (PermissionHelper.isPermissionGrantedAndRequest(mContext, this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocationService();
            }
        }
    }

    /**
     * Called back through MainActivity after onStart registers this fragment; re-runs the
     * permission prompts while a context exists.
     */
    @Override
    public void refreshFeatures() {
        if (getContext() != null)
            promptForPermissions(getContext());
    }

    /**
     * Pops only while more than one child entry remains, so the first entry is never popped; true
     * means the press was handled here.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null && isAdded()) {
            try {
                if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                    getChildFragmentManager().popBackStack();
                    return true;
                }
            } catch (IllegalArgumentException caughtException) {
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
        return false;
    }

    /* Profile Picture (Avatar Handling Methods) */
    private void loadProfilePictureFromServer(String imagePath) {
        // Uses Glide's default caching, so a repeated URL may be served from cache.
        Glide.with(getContext()).load(imagePath)
                .into(ivAvatar);
    }

    /**
     * Skips both caches so a picture just uploaded from the same local path loads fresh.
     */
    private void loadProfilePicture(String imagePath) {
        Glide.with(getContext()).load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivAvatar);
    }

    /**
     * Shows progress on subscribe and hides it in doFinally for success and error alike.
     * ReturnCode 200 shows the local image, and 707 shows the server message in a dialog. Any
     * other code shows a toast. A null result or a transport error shows nothing, and a missing
     * JSON body is caught and recorded.
     */
    private void uploadProfilePicture(final String imagePath, Uri imageUri) {
        disposable.add(SettingsRepository.UploadMemberProfileImage(imagePath, imageUri)
                .doOnSubscribe((disposable) -> {
                    mUploadProfilePictureProgress.show();
                })
                .doFinally(() -> {
                    if (mUploadProfilePictureProgress != null) {
                        mUploadProfilePictureProgress.dismiss();
                    }
                })
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        try {
                            if (result != null && result.Error == null) {
                                int returnCode = result.JSONObjectResult.getInt("ReturnCode");
                                if (returnCode == 200) {
                                    if (ivAvatar != null)
                                        loadProfilePicture(imagePath);
                                } else if (returnCode == 707) {
                                    String message = result.JSONObjectResult.has("Message") ? result.JSONObjectResult.getString("Message") : "";
                                    new ActionDialog.Builder(getActivity())
                                            .setTitle("Invalid Facial Enrollment")
                                            .setMessage(message)
                                            .setPrimaryAction(new ActionDialogButton("Ok", (f, view) -> {
                                                f.dismiss();
                                            }))
                                            .create().show();
                                } else {
                                    Toast.makeText(getContext(), "Failed to Upload Profile Picture", Toast.LENGTH_LONG).show();
                                }

                            }
                        } catch (Exception exception) {
                            Crashlytics.getInstance().recordException(exception);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Crashlytics.getInstance().recordException(e);
                        Toast.makeText(getContext(), "Failed to Upload Profile Picture", Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Dispatches by request code: keyguard authentication, crop, facial enrollment and gallery
     * pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Finds the OIID row by its tag and hands it the completed authentication.
            case IAuthStrategy.REQUEST_CODE_AUTH_KEYGUARD: {
                // Sign in with OIID
                if (mSettingsAdapter != null) {
                    Setting setting = mSettingsAdapter.findSettingByTag(OIIDSetting.TAG);

                    if (setting != null) {
                        OIIDSetting oiidSetting = (OIIDSetting) setting;
                        oiidSetting.onAuthentication();
                    }
                }
                break;
            }
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // Only a successful crop with an image URI is uploaded, using the URI's path as
                // the local image path.
                if (resultCode == Activity.RESULT_OK && result != null) {
                    if (result.getUri() != null) {
                        Uri imageUri = result.getUri();
                        String imagePath = imageUri.getPath();
                        uploadProfilePicture(imagePath, imageUri);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // The crop error is logged and recorded.
                    Exception error = result.getError();
                    Log.e(TAG, error.toString());
                    Crashlytics.getInstance().recordException(error);
                }
                break;
            }
            case OpenItemFacialEnrollmentSDK.RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT: {
                // Needs data, RESULT_OK and the facial enrollment flag. The file is uploaded only
                // if it exists on disk, and an error result shows the exception dialog with
                // whatever image came back.
                if (data != null && resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppFacialEnrol()) {
                    OpenItemFacialEnrollmentSDK.ActivityResult activityResult = OpenItemFacialEnrollmentSDK.getActivityResult(data);
                    if (activityResult != null && activityResult.getImageURI() != null && activityResult.getError() == null) {
                        // Facial Enrolment Service Result
                        Uri imageUri = activityResult.getImageURI();
                        String imagePath = imageUri.getPath();
                        File enrolledImage = new File(imagePath);
                        if (enrolledImage.exists()) {
                            uploadProfilePicture(enrolledImage.getAbsolutePath(), imageUri);
                        }
                    } else if (activityResult != null && activityResult.getError() != null) {
                        // This branch is entered when a result is present and carries an error.
                        Uri imageUri = activityResult.getImageURI();
                        onFacialEnrollmentException(activityResult.getError(), imageUri);
                    }
                }
                break;
            }
            case RESULT_CODE_IMAGE_SELECTION: {
                // Image selection from Gallery
                if (data != null && resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppFacialEnrol()) {

                    // Progress shows before enrollment runs on the picked image, and both observer
                    // callbacks dismiss it.
                    mFacialEnrollmentProgress.show();
                    final Uri imageUri = data.getData();
                    if (imageUri != null) {
                        Log.d(TAG, "Image URL: " + imageUri.getPath());
                        // Goto Facial Enrollment
                        OpenItemFacialEnrollmentSDK.Enroll(getContext(), imageUri).subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<FacialEnrollmentResult>() {
                            @Override
                            public void onSuccess(FacialEnrollmentResult facialEnrollmentResult) {

                                mFacialEnrollmentProgress.dismiss();

                                // A successful enrollment uploads the returned file if it exists;
                                // an error shows the exception dialog with the original picked
                                // image.
                                if (facialEnrollmentResult.getError() == null) {

                                    /* Proceed to upload to the server */
                                    if (facialEnrollmentResult.getUri() != null) {
                                        Uri finalImageUri = facialEnrollmentResult.getUri();
                                        String imagePath = facialEnrollmentResult.getUri().getPath();
                                        File enrolledImage = new File(imagePath);
                                        if (enrolledImage.exists()) {
                                            Log.d(TAG, "Facial Image Enrolled");
                                            uploadProfilePicture(enrolledImage.getAbsolutePath(), finalImageUri);
                                        }
                                    }
                                } else {
                                    onFacialEnrollmentException(facialEnrollmentResult.getError(), imageUri);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d(TAG, "Exception: " + e.toString());
                                mFacialEnrollmentProgress.dismiss();
                            }
                        });
                    }
                }
                break;

            }

        }
    }

    /**
     * Logs the error under code 500 with the member number. The dialog shows the related image
     * when a URI is given, otherwise the stop-sign drawable.
     */
    private void onFacialEnrollmentException(Throwable error, Uri imageUri) {
        Log.d(TAG, "Image Selected: " + imageUri);
        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "FacialEnrollmentException", "FacialEnrollmentException", error.toString());
        if (imageUri != null) {
            new ActionDialog.Builder(getActivity())
                    .setTitle("Exception")
                    .setMessage(error.getMessage())
                    .setDrawable(imageUri)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.red))
                    .setPrimaryAction(new ActionDialogButton("Ok", (f, view) -> {
                        f.dismiss();
                    }))
                    .create().show();
        } else {
            new ActionDialog.Builder(getActivity())
                    .setTitle("Exception")
                    .setMessage(error.getMessage())
                    .setDrawable(R.drawable.stop_sign)
                    .setPrimaryAction(new ActionDialogButton("Ok", (f, view) -> {
                        f.dismiss();
                    }))
                    .create().show();
        }
    }


}
