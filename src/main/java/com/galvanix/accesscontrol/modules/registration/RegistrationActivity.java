/*
 * Runs phone-number registration: the user enters a number and country, the code finds which
 * client the number belongs to, loads that client's details into AppData, requests a one-time
 * password and then opens VerificationActivity for a result. Enter or the Next button calls
 * onRegisteration, which validates the number and chains getClientDetails (through getClient when
 * no config key is set) into viewModel.requestOTP. AppData holds state shared across launches: an
 * OTP-sent flag, the send time and the number. onResume reads that flag to skip straight to
 * verification, and onActivityResult clears it. Failures are mapped by exception type to snackbars
 * or dialogs.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.hbb20.CountryCodePicker;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.location.OnSuccessListener;
import com.galvanix.accesscontrol.lib.system.SystemManager;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.MinimumAppVersionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;
import com.galvanix.accesscontrol.modules.registration.lib.exception.EnrollmentException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UnknownEnrollmentException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UnspecifiedClientException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UserNotFoundException;
import com.galvanix.accesscontrol.modules.registration.models.RegistrationViewModel;
import com.galvanix.accesscontrol.modules.registration.utils.RegistrationHelper;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.exceptions.registration.UnspecifiedEstateException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public class RegistrationActivity extends FragmentActivity {

    /**
     * Used as the log tag and also as the screen name logged in onResume.
     */
    private static final String TAG = "RegistrationActivity";
    /**
     * Intent extra keys. showVerification puts EXTRA_PHONE_NUMBER_REGISTRATION and
     * EXTRA_SELECTED_ESTATE on the intent it sends to VerificationActivity.
     */
    public static final String EXTRA_LIST_OF_ESTATES = "LIST_OF_ESTATES";
    public static final String EXTRA_SELECTED_ESTATE = "SELECTED_ESTATE";
    public static final String EXTRA_PHONE_NUMBER_REGISTRATION = "PHONE_NUMBER_REGISTRATION";
    public static final String EXTRA_OTP = "EXTRA_OTP";

    /**
     * Reference to this activity, used inside anonymous classes where `this` would mean the inner
     * object.
     */
    private Activity _activity = this;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder _unbinder;

    /**
     * The view fields below are filled by ButterKnife from the layout ids. They stay null until
     * bind runs after setContentView.
     */
    @BindView(R.id.tv_title)
    public TextView tvRegistration;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.lContainer)
    public ScrollView lContainer;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.ccp)
    public CountryCodePicker ccp;
    @BindView(R.id.btn_action_bar_next)
    public Button btnNext;
    @BindView(R.id.tv_app)
    public TextView tvAppName;
    @BindView(R.id.button_support)
    public Button btnEmailSupport;
    /**
     * `dialog` covers the client lookup and mOTPRequestDialog covers the OTP request. Both are
     * built once in onCreate and reused for each attempt.
     */
    public ProgressDialog dialog;
    private ProgressDialog mOTPRequestDialog;

    /**
     * Holds the phone number, country code and dialling prefix as the user edits them. The click
     * handlers read the number from here, not from the EditText.
     */
    private RegistrationViewModel viewModel;

    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Both composites are disposed in onDestroy, and onActivityResult recreates this one if it was
     * disposed. The registration chain is added to mDisposable.
     */
    private CompositeDisposable disposables;

    private CompositeDisposable mDisposable;

    /**
     * Set on the first SSL failure so that a later SSL failure shows the minimum-version dialog
     * instead of a retry message. It is never cleared, so every SSL failure after the first takes
     * the dialog path. It is a plain field, so it starts false again in a new activity instance.
     */
    private boolean mSslFailedBefore;

    public static final int LOCATION_PERMISSION_REQUEST = 1001;

    /**
     * Uses the number kept current by the TextWatcher in onCreate.
     */
    @OnClick(R.id.btn_action_bar_next)
    public void onNextClick() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Registration: Proceed...");

        onRegisteration(viewModel.getPhonenumber());
    }

    @OnClick(R.id.button_support)
    public void onSupportClick(){
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Registration: Email Support...");
        // Only an "Email Support" action is set on this dialog. It closes itself and sends a mail
        // with the current number.
        new ActionDialog.Builder(this)
                .setTitle("Support")
                .setMessage(getResources().getString(R.string.registration_support))
                .setPrimaryAction(new ActionDialogButton("Email Support", (dialog1, which) -> {
                    dialog1.dismiss();

                    // SupportHelper reads the "phoneNumber" key. The UserNotFoundException dialog
                    // also adds a "body" key.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phoneNumber", viewModel.getPhonenumber());
                    SupportHelper.sendMailWithComplexName(this, map, new ProgressDialog(this));

                }))
                .create().show();
    }


    @OnClick(R.id.tv_privacy_policy)
    public void onPrivacyPolicy() {
        // resolveActivity is checked first so that a device with no app for ACTION_VIEW gets a
        // toast instead of an ActivityNotFoundException. Any other exception is only logged.
        try {
            String url = OpenItemSDK.getContext().getString(R.string.privacy_policy);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));

            if(i.resolveActivity(getPackageManager()) != null) {
                startActivity(i);
            } else {
                Toast.makeText(OpenItemSDK.getContext(), "Unable to Open Web Browser", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Log.e(TAG, "RegistrationActivity.onPrivacyPolicy", ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView must come before ButterKnife.bind or every bound
        // field stays null. The view model must exist before the TextWatcher and the country
        // listener use it.
        super.onCreate(savedInstanceState);

        // API 21 and 22 get their own layout. Every later level uses the default layout.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            setContentView(R.layout.registration_activity_v22);
        } else {
            setContentView(R.layout.registration_activity);
        }

        _unbinder = ButterKnife.bind(this);

        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);

        AccessControlApplication mAC = (AccessControlApplication) _activity.getApplication();

        disposables = new CompositeDisposable();
        mDisposable = new CompositeDisposable();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Builds "<version label>: <versionName>". A lookup failure such as an unknown package is
        // only logged, and the version text stays unset.
        try {
            if (getResources() != null) {
                String versionNumber = getResources().getString(R.string.version) + ": " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                tvVersion.setText(versionNumber);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Could not set version number.", ex);
        }

        // The filters run in array order. numberFilter rejects any insertion that contains a
        // non-digit, and LengthFilter caps the field at 10 characters. For example, pasting "12a4"
        // inserts nothing, and typing an eleventh digit is dropped.
        etPhoneNumber.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(10)});
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the text into the view model after every edit, including deletions, so
                // the view model always matches the field.
                viewModel.setPhonenumber(editable.toString());
            }
        });

        etPhoneNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int key, KeyEvent event) {
                // Only the ACTION_DOWN of Enter starts registration and is consumed. The matching
                // ACTION_UP returns false, so one press sends one request.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (key == KeyEvent.KEYCODE_ENTER)) {
                    onRegisteration(viewModel.getPhonenumber());
                    return true;
                }
                return false;
            }
        });

        dialog = new ProgressDialog(this);
        dialog.setTitle(getResources().getString(R.string.loading_progress_dialog));
        dialog.setMessage(getResources().getString(R.string.check_access_message));

        mOTPRequestDialog = new ProgressDialog(this);
        mOTPRequestDialog.setTitle(getResources().getString(R.string.otp_request));
        mOTPRequestDialog.setMessage(getResources().getString(R.string.otp_desc));

        // The view model's default country is set as both the picker's default and its current
        // selection. After that, each user change copies the picker's name code and numeric
        // dialling prefix back into the view model.
        if (ccp != null) {
            ccp.setDefaultCountryUsingNameCode(viewModel.getDefaultCountryCode());
            ccp.setCountryForNameCode(viewModel.getDefaultCountryCode());

            ccp.setOnCountryChangeListener(() -> {
                viewModel.setCountryCode(ccp.getSelectedCountryNameCode());
                viewModel.setCountryPrefix(ccp.getSelectedCountryCode());
            });
        }

        tvAppName.setText(R.string.app_name);
    }




    /**
     * Follows the InputFilter contract: returning null accepts the proposed text, and returning ""
     * replaces the inserted range with nothing. A deletion has start == end, so the loop does not
     * run and the deletion is accepted. Typing "7" returns null and is kept. Pasting "08 12" hits
     * the space and inserts nothing.
     */
    private InputFilter numberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (source != null && !Character.isDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Invalid numbers get a dialog and no request. Valid numbers start the lookup-then-OTP chain,
     * whose single result is handled by the observer below.
     */
    public void onRegisteration(String phoneNumber) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Registration: Preforming Next.");

        if(PhoneNumberUtil.validatePhoneNumber(phoneNumber)) {
            // When this resource is empty, getClientDetails first looks up which client the number
            // belongs to. When it is set, the details are requested for that key directly.
            String config = getResources().getString(R.string.ClientConfigKey);

            Log.d(TAG, "Registration: Client Config Key -> " + config);

            mDisposable.add(getClientDetails(phoneNumber, config)
                    .doOnSubscribe((disposable) -> {
                        dialog.show();
                    })
                    .doFinally(() -> {
                        dialog.dismiss();
                    })
                    .flatMap((clientDetail) -> {
                        Log.d(TAG, "Client Details: " + clientDetail.getClientName());

                        // AppData is updated before the OTP is requested, so these client values
                        // stay stored even if the OTP request later fails.
                        AppData.getInstance().setClientName(clientDetail.getClientName());
                        AppData.getInstance().setClientConfigKey(clientDetail.getClientConfigKey());
                        AppData.getInstance().setRegistrationEmail(clientDetail.getRegistrationEmail());
                        AppData.getInstance().setBaseUrl(clientDetail.getReportURL());

                        Log.d(TAG, "Enroll Device for OTP");

                        // Swaps the lookup dialog for the OTP dialog. The OTP dialog is dismissed
                        // in onSuccess or onError.
                        dialog.dismiss();
                        mOTPRequestDialog.show();

                        return viewModel.requestOTP(this, phoneNumber, clientDetail);
                    }).subscribeWith(new DisposableSingleObserver<OTPRequest>() {
                @Override
                public void onSuccess(OTPRequest request) {
                    Log.d(TAG, "OTP Requested");

                    // The send time is stored in whole seconds; for example, 12345678 ms becomes
                    // 12345 s. The flag set here makes onResume reopen verification if the
                    // activity comes back before a result arrives.
                    AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis()/1000);
                    AppData.getInstance().setIsRegistrationOTPSent(true);
                    AppData.getInstance().setPhoneNumberForVerification(request.getPhoneNumber());

                    showVerification(request.getPhoneNumber(), request.getClientName());

                    mOTPRequestDialog.dismiss();
                }

                @Override
                public void onError(Throwable ex) {
                    // Each error path dismisses the OTP dialog first. The type checks below run in
                    // order and the first match wins.
                    mOTPRequestDialog.dismiss();

                    Log.d(TAG, "Exception: " + ex.toString());

                    // A NoConnectionError whose cause is an SSLHandshakeException, or any
                    // SSLException, takes the SSL branch. A NoConnectionError with any other cause
                    // gets the "Network Unavailable" snackbar.
                    if(ex instanceof NoConnectionError || ex instanceof SSLException) {
                        if((ex.getCause() instanceof SSLHandshakeException) || ex instanceof SSLException) {

                            // First SSL failure: ask the user to try again while pinning stays on; after that, offer the minimum version dialog.
                            if (!mSslFailedBefore) {

                                mSslFailedBefore = true;

                                Utils.showSnackbar(OpenItemSDK.getContext(), findViewById(R.id.lContainer), "Network Exception: Please try again." , Utils.Exception);
                            } else {
                                // The minimum-version dialog appears only when SystemManager
                                // reports a non-empty minimum client version. Otherwise a repeated
                                // SSL failure shows nothing.
                                if (!StringHelper.isNullOrEmpty(SystemManager.getMinimumClientVersion())) {
                                    MinimumAppVersionDialog minimumAppVersionDialog = new MinimumAppVersionDialog(RegistrationActivity.this, SystemManager.getMinimumClientVersion(),
                                            BuildHelper.isHuaweiOSDevice(RegistrationActivity.this));
                                    minimumAppVersionDialog.show();
                                }
                            }
                        } else {
                            Utils.showSnackbar(OpenItemSDK.getContext(), findViewById(R.id.lContainer), "Network Unavailable. Please check connection", Utils.Exception);
                        }
                    } else if (ex instanceof TimeoutError) {
                        Utils.showSnackbar(OpenItemSDK.getContext(), findViewById(R.id.lContainer), "Network Timeout. Please try again.", Utils.Exception);
                    } else if (ex instanceof EnrollmentException) {
                        // Shows the support alert with the exception message and the number that
                        // was submitted.
                        SupportHelper.showSupportAlert((FragmentActivity) _activity, "RegistrationActivity", ex.getMessage(), phoneNumber);
                    } else if (ex instanceof UnknownEnrollmentException) {
                        // Lets the user go on to verification despite the error. "Continue" stores
                        // the same AppData state as the success path, using the submitted number
                        // and the client name carried by the exception.
                        new ActionDialog.Builder(RegistrationActivity.this)
                                .setTitle("OTP Request")
                                .setMessage(ex.getMessage())
                                .setDrawable(R.drawable.error)
                                .useAlternateDrawableLayout(true)
                                .setPrimaryAction(new ActionDialogButton("Continue", (dialog, which) -> {

                                    AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis()/1000);
                                    AppData.getInstance().setIsRegistrationOTPSent(true);
                                    AppData.getInstance().setPhoneNumberForVerification(phoneNumber);

                                    showVerification(phoneNumber, ((UnknownEnrollmentException) ex).getClientName());

                                    dialog.dismiss();

                                }))
                                .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, which) -> dialog.dismiss()))
                                .create().show();
                    } else if (ex instanceof UnspecifiedEstateException) {
                        // Nothing is shown for this case.
                    } else if (ex instanceof UserNotFoundException) {
                        // getClient raises this when no client matches the number. "Email Support"
                        // sends the number with the exception message as the mail body.
                        new ActionDialog.Builder(RegistrationActivity.this)
                                .setTitle("User Registration")
                                .setMessage(ex.getMessage())
                                .setDrawable(R.drawable.error)
                                .useAlternateDrawableLayout(true)
                                .setPrimaryAction(new ActionDialogButton("Email Support", (dialog, which) -> {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("phoneNumber", viewModel.getPhonenumber());
                                    map.put("body", ex.getMessage());

                                    SupportHelper.sendMailWithComplexName(RegistrationActivity.this, map, new ProgressDialog(RegistrationActivity.this));

                                    dialog.dismiss();
                                }))
                                .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, which) -> dialog.dismiss()))
                                .create().show();
                    } else {
                        // Any other error is recorded for crash reporting and gets a generic retry
                        // snackbar.
                        Crashlytics.getInstance().recordException(ex);
                        Utils.showSnackbar(OpenItemSDK.getContext(), RegistrationActivity.this.findViewById(R.id.lContainer), "Registration Exception: Please try again.", Utils.Exception);
                    }
                }
            }));
        } else {
            // Shown when PhoneNumberUtil rejects the number. No request is made.
            new ActionDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.invalid_number))
                    .setMessage(getResources().getString(R.string.phone_number_request))
                    .setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.dismiss()))
                    .create().show();
        }
    }

    /**
     * Resolves the number to one client. An empty list errors with UserNotFoundException, whose
     * message is formatted with the number. One client is emitted directly. With two or more
     * clients, ClientSelectionDialog gets the emitter, so the Single completes only when the
     * dialog reports through it. For example, three matches show the picker.
     */
    public Single<Client> getClient(String phoneNumber) {
        return this.viewModel.requestClients(this, phoneNumber)
                .flatMap((list) -> {
                    return Single.create(new SingleOnSubscribe<Client>() {
                        @Override
                        public void subscribe(SingleEmitter<Client> emitter) throws Exception {
                            if (list.size() <= 0) {
                                String message = String.format(getResources().getString(R.string.number_not_in_any_estate), phoneNumber);
                                emitter.onError(new UserNotFoundException(message));
                            } else if (list.size() == 1) {
                                emitter.onSuccess(list.get(0));
                            } else {
                               new ClientSelectionDialog.Builder(RegistrationActivity.this)
                                       .setClients(list)
                                       .setClientSelectionListener(emitter)
                                       .build()
                                       .show(getSupportFragmentManager(), "Clients");
                            }
                        }
                    });
                });
    }

    /**
     * With an empty key, the code resolves a client and calls itself with that client's key. The
     * second call has a non-empty key and goes straight to requestClientDetails, so it recurses at
     * most one level. A client with an empty key ends in UnspecifiedClientException.
     */
    public Single<ClientDetails> getClientDetails(String phoneNumber, String clientConfigKey) {
        if(StringHelper.isNullOrEmpty(clientConfigKey)) {

            Log.d(TAG, "Request Client");

            return getClient(phoneNumber)
                    .flatMap((client) -> {
                        if(!StringHelper.isNullOrEmpty(client.getClientConfigKey())) {
                            return getClientDetails(phoneNumber, client.getClientConfigKey());
                        } else {
                            return Single.error(new UnspecifiedClientException());
                        }
                    });
        }

        Log.d(TAG, "Request Client Details: " + clientConfigKey);

        return this.viewModel.requestClientDetails(this, phoneNumber, clientConfigKey);
    }

    @Override
    public void onResume() {
        // Each resume asks for the last known location. A non-null fix is pushed to the SDK and
        // the application and shown as "lat, lon". A null fix switches the location text to its
        // enable-location view.
        super.onResume();

        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);

        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                Log.d(TAG, "Received Last Location");

                if (location != null) {
                    com.galvanix.openitemsdk.OpenItemSDK.setLocation(location);
                    AccessControlApplication.setLocation(location);

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() + " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());

                    runOnUiThread(() -> {
                        RegistrationHelper.setLocationText(RegistrationActivity.this, tvLocation, location.getLatitude() + ", " + location.getLongitude());
                    });

                    // Clears any click listener on the location text once a location is known.
                    tvLocation.setOnClickListener(null);
                } else {
                    RegistrationHelper.setEnableLocationView(RegistrationActivity.this, tvLocation);
                }
            }
        });

        // If an OTP was sent and no verification result has arrived yet, verification reopens at
        // once with the stored number and selected estate.
        if(AppData.getInstance() != null && AppData.getInstance().getIsRegistrationOTPSent()) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "OTP was sent previously. Advancing to verification.");
            showVerification(AppData.getInstance().getPhoneNumberForVerification(), AppData.getInstance().getSelectedEstate());
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing mDisposable cancels any lookup or OTP request still running, so its callbacks
        // do not run against this destroyed activity.
        super.onDestroy();

        if (_unbinder != null) {
            _unbinder.unbind();
        }

        if (disposables != null && !disposables.isDisposed()) {
            Log.d(TAG, "Called Dispose");
            disposables.dispose();
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recreates the composite if it was disposed, so later additions are not disposed
        // immediately.
        if (disposables.isDisposed())
            disposables = new CompositeDisposable();

        if (AppData.INTENT_VERIFICATION_ACTIVITY == requestCode) {
            // A successful verification is passed on to this activity's caller with RESULT_OK, and
            // this screen finishes.
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK, new Intent());
                finish();
            }

            // Runs for any verification result, not just success. Clearing the flag and the number
            // stops onResume from reopening verification, and the send time is reset to now.
            AppData.getInstance().setIsRegistrationOTPSent(false);
            AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis()/1000);
            AppData.getInstance().setPhoneNumberForVerification("");
        }
    }

    /**
     * The second argument travels as EXTRA_SELECTED_ESTATE. Callers pass either a client name or
     * AppData's selected estate. The result returns to onActivityResult under
     * AppData.INTENT_VERIFICATION_ACTIVITY.
     */
    public void showVerification(String phoneNumber, String selectedEstate) {
        Intent verificationIntent = new Intent(_activity, VerificationActivity.class);
        verificationIntent.putExtra(EXTRA_PHONE_NUMBER_REGISTRATION, phoneNumber);
        verificationIntent.putExtra(EXTRA_SELECTED_ESTATE, selectedEstate);
        startActivityForResult(verificationIntent, AppData.INTENT_VERIFICATION_ACTIVITY);
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity in this task and then ends the process, rather than returning
        // to an earlier screen.
        finishAffinity();
        System.exit(0);
    }
}
