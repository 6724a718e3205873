/*
 * Shows a QR scan card and starts a scan only when camera permission is held, plus fine location
 * when GPS proximity is configured. A tap calls Authenticate on BarcodeViewModel. Its
 * onAuthenticate observer either runs device authentication or goes straight to Scan. The onScan
 * observer launches the barcode scanner, and onActivityResult passes the scanned content back to
 * the view model. The onTrigger observer hands any Remote it receives to the activity-scoped
 * RemotesViewModel, which also receives authentication failures and the view model's exceptions.
 * Permissions are requested through that parent view model, or through a local launcher behind the
 * on-screen button that offers device settings on denial.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.AuthenticationException;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteFragment;
import com.galvanix.accesscontrol.modules.remote.remotes.barcode.model.BarcodeViewModel;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoteBarcodeFragment extends RemoteFragment {
	
    private static final String TAG = "QRRemote";
    
    private View mView;

    @BindView(R.id.cardBarcodeScan)
    CardView mContainer;

    @BindView(R.id.txScanRemoteChevron)
    TextView tvChevron;
    
    /**
     * Both view models are set only in onCreate. They stay null if the activity was absent or
     * finishing then.
     */
    BarcodeViewModel mViewModel;
    /**
     * Scoped to the activity, so this instance is shared with anything else that asks the same
     * activity for a RemotesViewModel.
     */
    RemotesViewModel mParentViewModel;
    
    @OnClick({R.id.cardBarcodeScan})
    public void onScanBarcode(View view) {
        // Logs the tap against the current member number before the permission check, so the tap
        // is logged even when scanning does not start.
        LogHelper.log(AppData.getInstance().getMemberNumber(),
                0,
                "QR Remote Scan Pressed",
                "QRButtonTrigger",
                "Attempting QR Remote Scan");
        onScanBarcode();
    }


    @BindView(R.id.lPermissionRequest)
    LinearLayout lPermissionRequest;

    @BindView(R.id.tvPermissionRequest)
    TextView tvPermissionRequest;

    @BindView(R.id.btnRequestPermissions)
    Button btnRequestPermissions;


    /**
     * registerForActivityResult has to run before the fragment reaches CREATED, which a field
     * initializer guarantees.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                // Starts as true and turns false if any requested permission was denied. An empty
                // result map leaves it true, and no dialog appears.
                boolean granted = true;

                Iterator<String> permissionDictionary = isGranted.keySet().iterator();
                while(permissionDictionary.hasNext()) {
                    String permissionType = permissionDictionary.next();

                    if(!isGranted.get(permissionType)) {
                        granted = false;
                    }
                }

                if(!granted) {
                    // The dialog links to the app's device settings. onResume re-checks
                    // permissions when the user comes back, so the card updates there.
                    new ActionDialog.Builder(getActivity())
                            .setTitle("User Permissions")
                            .setMessage("Location & Camera Permissions are Required for QR Barcode Access.\nPlease Eanble them in the App Settings")
                            .setPrimaryAction(new ActionDialogButton("Settings", (dialog, view) -> {
                                SettingsHelper.showDeviceAppSettings(getActivity());
                                dialog.dismiss();
                            }))
                            .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, view) -> {
                                dialog.dismiss();
                            })).create().show();
                }
            });


    private void onScanBarcode() {
        // A missing permission triggers a request and returns without authenticating, so the user
        // has to tap again once access is granted.
        if (!hasPermissions()) {
            Log.d(TAG, "Request Permissions");
            requestPermissions();
            return;
        }
    	
        mViewModel.Authenticate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the card shows as soon as a permission dialog or the settings
        // screen grants access.
        if (hasPermissions()) {
            lPermissionRequest.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        } else {
            lPermissionRequest.setVisibility(View.VISIBLE);
            mContainer.setVisibility(View.GONE);

            String errorText = getPermissionMessage();
            tvPermissionRequest.setText(errorText);
            // The button's listener is reinstalled on each resume that lacks permissions. It asks
            // only for what is still missing at the moment of the click.
            btnRequestPermissions.setOnClickListener(v -> {
                String[] permissions = getPermissions();

                // Nothing is launched for an empty array. For example, if camera and location are
                // both granted, getPermissions returns an empty array.
                if(permissions.length > 0)
                    requestPermissionLauncher.launch(permissions);
            });
        }
    }


    /**
     * Adds fine location whenever it is not granted, without consulting the GPS proximity setting
     * that hasPermissions uses. With camera denied and location granted it returns just CAMERA.
     */
    private String[] getPermissions() {
        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return permissions.toArray(new String[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers use the fragment as lifecycle owner, so they stop delivering once it is
        // destroyed.
        if(getActivity() != null && !getActivity().isFinishing()) {
            mParentViewModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);
            mViewModel = ViewModelProviders.of(this).get(BarcodeViewModel.class);

            mViewModel.onAuthenticate().observe(this, event -> {
                Log.d(TAG, AppData.getInstance().getRemoteScanPasscodeMandatory() + "");

                // The passcode setting is read each time an event arrives, so a configuration
                // change applies to the next tap.
                if (AppData.getInstance().getRemoteScanPasscodeMandatory()) {
                    // Authentication Required
                    if (event == null || event.isHandled()) return;
                    try {
                        // On success Scan is called, which feeds the onScan observer below. A
                        // negative result is reported to the parent with the SDK level and whether
                        // user authentication is available.
                        AuthHelper.launchAuthenticationProcess(this, new AuthHelper.AuthenticationCallbacks() {
                            @Override
                            public void onAuthenticationComplete(boolean isAuthenticated) {
                                if (isAuthenticated) {
                                    mViewModel.Scan();
                                } else if (mParentViewModel != null) {
                                    String message = "Failed to Authenticate the User the authentication process was not successful. (SDK: " + Build.VERSION.SDK_INT + ")(User Authentication Available: " + AuthHelper.isUserAuthenticationAvailable(RemoteBarcodeFragment.this) + " )";
                                    mParentViewModel.onAuthenticationFailure(new AuthenticationException(message));
                                }
                            }

                            @Override
                            public void onAuthenticationError(Exception e) {
                                Log.d("RemoteAuth", "[RemoteQRBarcode][onAuthenticationError] Exception: " + e);
                                if (mViewModel != null) {
                                    String message = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + e.toString();
                                    mParentViewModel.onAuthenticationFailure(new AuthenticationException(message));
                                }
                            }
                        });
                    } catch (Exception e) {
                        // If launching authentication throws, the exception is logged, recorded to
                        // Crashlytics and reported to the parent as an authentication failure.
                        Log.d("RemoteAuth", "[RemoteQRBarcode] Exception: " + e.toString());
                        Crashlytics.getInstance().log("Unable to Authentication User");
                        Crashlytics.getInstance().recordException(e);
                        String message = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + e.toString();
                        mParentViewModel.onAuthenticationFailure(new AuthenticationException(message));
                    }
                } else {
                    // No Authentication Required
                    mViewModel.Scan();
                }
            });

            mViewModel.onException().observe(this, event -> {
                if (event == null || event.isHandled()) return;

                // Exceptions reach the user only through the parent view model. If the parent is
                // null they are dropped.
                if (mParentViewModel != null) mParentViewModel.onException(event.getEvent());
            });

            mViewModel.onScan().observe(this, event -> {
                if (event == null || event.isHandled()) return;
                Log.d(TAG, "On Scan Event...");
                try {
                    // The scanner's result comes back through onActivityResult. A failure to
                    // launch is fed back into the view model's exception stream, which the
                    // observer above forwards.
                    BarcodeScanner.Scan(this);
                } catch (Exception e) {
                    mViewModel.onException(e);
                }
            });

            mViewModel.onTrigger().observe(this, event -> {
                if (event == null || event.isHandled()) return;

                Remote remote = event.getEvent();
                // The parent view model performs the actual trigger of the scanned Remote.
                if (mParentViewModel != null) mParentViewModel.doTrigger(remote);
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_remote_qr, container, false);
        // ButterKnife must bind before any bound field is touched, including the chevron just
        // below.
        ButterKnife.bind(this, mView);

        // The chevron text is drawn with the app's FontAwesome typeface.
        tvChevron.setTypeface(AppData.getInstance().getFontAwesome());

        if (!hasPermissions()) {
            // Permissions are also requested as soon as the view is created, not only on a tap.
            requestPermissions();
        }

        return mView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.d(TAG, "[BarcodeRemote] Received Results");

        // 252: result of the device PIN / pattern authentication
        if (requestCode == IAuthStrategy.REQUEST_CODE_AUTH_KEYGUARD) {
        	
            // Success notifies both the view model and AuthManager. Any other outcome, including a
            // null view model, is reported as an authentication failure to the parent and to
            // AuthManager.
            if (mViewModel != null && resultCode == Activity.RESULT_OK) {

                mViewModel.onAuthenticated(resultCode);
                AuthManager.getInstance().onAuthenticationComplete(true);

            } else {
                String message = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ") Pin / Pattern Based Authentication Failure";
                AuthenticationException ex = new AuthenticationException(message);
                mParentViewModel.onException(ex);
                AuthManager.getInstance().onAuthenticationError(ex);
            }

        } else if (resultCode == Activity.RESULT_OK) {

            Log.d(TAG, "[BarcodeRemote] Barcode Received...");
        	
            if(intent != null) {
        		// parseActivityResult returns null for request codes that IntentIntegrator does
        		// not own, so unrelated results stop here.
        		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        		
        		if (result == null) return;
        		        		        		
        		// Passes both the decoded text and the saved barcode image path; what happens next
        		// is up to the view model.
        		if (mViewModel != null) mViewModel.onBarcodeScanned(getContext(), 
                    result.getContents(),
                    result.getBarcodeImagePath());
            }
        	
        } 
    }


    /**
     * Camera is always required. Fine location is required only when GPS proximity is enabled.
     * Example: proximity on, camera granted, location denied gives false; proximity off with only
     * camera granted gives true.
     */
    private boolean hasPermissions() {
        boolean access = true;

        boolean locationRequired = AppData.getInstance().getMobileAppRemoteGPSProximity();

        if(locationRequired && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            access = false;
        }

        if(getActivity() == null) {
            access = false;
        } else if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            access = false;
        }

        return access;
    }

    /**
     * Marks both permissions as requested in AppData and asks the parent to request both,
     * including any that are already granted.
     */
    private void requestPermissions() {
        AppData.getInstance().permissionRequested(Manifest.permission.ACCESS_FINE_LOCATION);
        AppData.getInstance().permissionRequested(Manifest.permission.CAMERA);

        mParentViewModel.requestPermission(new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        });
    }


    /**
     * Only called when permissions are missing. If proximity is on and location is missing, the
     * location text takes precedence over the camera text, even when camera is also missing.
     */
    private String getPermissionMessage() {

        String message = "Camera Permission is Required to Perform QR Based Access. Please Grant Camera Permissions";

        if (AppData.getInstance().getMobileAppRemoteGPSProximity()) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                message = "Location Permission is Required for Performing QR Based Access. Please Grant Location Permissions";
            }
        }

        return message;
    }
}
