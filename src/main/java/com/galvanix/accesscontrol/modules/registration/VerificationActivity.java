/*
 * Runs the one-time-code step of registration: it shows the phone number and optional estate name
 * passed in the Intent, shows the time since the code was sent, reads the last known location on
 * resume, and posts the entered code with the contact number and device ID to the enrol endpoint.
 * Enrolment starts from the Next button, the Enter key, or automatically 500 ms after five
 * characters are entered. The delayed starts wait on the shared enrolHandler, and enrollDevice
 * clears it on entry. On success the reply is copied into the AppData singleton and the activity
 * finishes with RESULT_OK; failures show dialogs and leave the screen open.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.location.OnSuccessListener;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.registration.utils.RegistrationHelper;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.philio.pinentry.PinEntryView;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

public class VerificationActivity extends AppCompatActivity
{
    private static final String TAG = "VerificationActivity";
    private Unbinder _unbinder;
    /**
     * Set from the launching Intent in onCreate, where a missing extra becomes an empty string; it
     * is sent as ContactNumber and placed in support mails.
     */
    String phoneNumberRegistration;
    /**
     * Kept so anonymous listeners can pass the activity, since inside them this refers to the
     * listener.
     */
    Activity _activity = this;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Holds only delayed auto-enrol runnables, so removeCallbacksAndMessages(null) on it cancels
     * those without touching the SMS timer, which runs on another handler and view.
     */
    private final Handler enrolHandler = new Handler();

    @BindView(R.id.et_otp)
    public PinEntryView etOTP;

    @BindView(R.id.btn_action_bar_next)
    public Button btnNext;

    @BindView(R.id.tv_estate_name)
    public TextView tvEstateName;

    @BindView(R.id.button_support)
    public Button btnEmailSupport;

    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @BindView(R.id.tv_sms_timer)
    public TextView tvSMSTimer;

    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;

    @BindView(R.id.tv_location)
    public TextView tvLocation;

    /**
     * Wired by the generated binding; enrolment starts at once, and enrollDevice drops any
     * auto-enrol still queued by the five-character watcher.
     */
    @OnClick(R.id.btn_action_bar_next)
    public void onClickVerify() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Next clicked.");
        DialogHelper.showLongToast(_activity, getResources().getString(R.string.next_pressed_string));
        enrollDevice();
    }

    @OnClick(R.id.button_support)
    public void onClickSupport() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Email Support clicked.");

        // Carries the number and the current client name for the helper that builds the support
        // mail.
        HashMap<String, String> supportContacts = new HashMap<>();

        supportContacts.put("phoneNumber", this.phoneNumberRegistration);
        Crashlytics.getInstance().log(Log.DEBUG, TAG,
                "Client: " + AppData.getInstance().getClientName());
        supportContacts.put("clientName", AppData.getInstance().getClientName());

        SupportHelper.sendMailWithComplexName(this, supportContacts, new ProgressDialog(this));
    }

    // Accepts digits only
    private InputFilter numberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (source != null && !Character.isDigit(source.charAt(i)))
                    return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_activity);
        _unbinder = ButterKnife.bind(this);

        AccessControlApplication application = (AccessControlApplication) getApplication();
        // Stays disabled until the watcher below sees at least one character.
        this.btnNext.setEnabled(false);
        // Kept in a field because onResume uses it and skips the location lookup when it is null.
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(VerificationActivity.this);

        try
        {
            // A failure reading the package info is only logged, and the version view keeps its
            // layout text.
            this.tvVersion.setText(this.getResources().getString(R.string.version) + ": " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "Could not set version number.", ex);
        }

        this.phoneNumberRegistration = getIntent().getStringExtra("PHONE_NUMBER_REGISTRATION");

        // Falling back to an empty string keeps the phone view text and the request parameters
        // non-null.
        if (this.phoneNumberRegistration == null) {
            Log.e(TAG, "No phone number sent from registration.");
            this.phoneNumberRegistration = "";
        }

        String estateName = getIntent().getStringExtra("SELECTED_ESTATE");
        String otp = getIntent().getStringExtra("EXTRA_OTP");
         // Only a non-empty code from the Intent is used to prefill the field further down.
         if (otp == null) {
             otp = "";
         }

        InputFilter.LengthFilter filterLength = new InputFilter.LengthFilter(5);

        this.etOTP.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text disables Next and any text enables it, so a partial code can still be
                // submitted by hand.
                if (editable == null || editable.length() <= 0) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);

                    // At exactly five characters, focus is cleared and an enrolment is queued to
                    // run 500 ms later.
                    if (editable.length() == 5) {
                        etOTP.clearFocus();
                        // This callback runs on every edit, so each time the field reaches five
                        // digits another enrol call is queued; the first enrolment to start, by
                        // any path, drops those still waiting, and so does leaving the screen.
                        enrolHandler.postDelayed(new Runnable() {
                            public void run() {
                                enrollDevice();
                            }
                        }, 500);
                    }
                }
            }
        });

        this.etOTP.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter acts, so one press starts one enrolment rather than
                // one each for the down and up events; every other key is returned unhandled.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            DialogHelper.showLongToast(_activity, getResources().getString(R.string.next_pressed_string));
                            enrollDevice();
                            return true;
                    }
                }
                return false;
            }
        });

        if (!StringHelper.isNullOrEmpty(otp)) {
            this.etOTP.setText(otp);
        }

        // Starts the elapsed-time display almost at once; from then on the runnable reschedules
        // itself every second on the timer view.
        otpSentHandler.postDelayed(otpSentRunnable, 1);

        this.tvPhoneNumber.setText(this.phoneNumberRegistration);

        // The estate name is shown only when non-empty; otherwise the view keeps the visibility it
        // has in the layout.
        if (!StringHelper.isNullOrEmpty(estateName)) {
            this.tvEstateName.setText(estateName);
            this.tvEstateName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        try
        {
            super.onResume();

            Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);

            // The last known location is requested on every resume, so the shown coordinates
            // refresh each time the screen returns.
            if (fusedLocationClient != null) {
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(VerificationActivity.this, new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(final Location location) {
                                // A found location is stored in both the SDK and the application
                                // and shown as "lat, lon"; with no location, the helper shows the
                                // enable-location view instead.
                                if (location != null) {
                                    OpenItemSDK.setLocation(location);
                                    AccessControlApplication.setLocation(location);
                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() +
                                            " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());
                                    runOnUiThread(() -> {
                                        RegistrationHelper.setLocationText(VerificationActivity.this, VerificationActivity.this.tvLocation, location.getLatitude() + ", " + location.getLongitude());
                                    });
                                } else {
                                    RegistrationHelper.setEnableLocationView(VerificationActivity.this, VerificationActivity.this.tvLocation);
                                }
                            }
                        });
            }
        }
        catch (Exception ex)
        {
            // Exceptions from super.onResume or from starting the location request are logged and
            // swallowed.
            Logger.e(TAG, "Error in Resume", ex);
        }
    }

    /**
     * Used only for the first post from onCreate; later runs are posted through tvSMSTimer.
     */
    Handler otpSentHandler = new Handler();
    Runnable otpSentRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed seconds are now minus the stored send time; for example, sent at 1000 and
            // now 1135 gives 135 s, shown as 2 minutes and 15 seconds.
            long otpSentSeconds = AppData.getInstance().getVerificationOTPSentSeconds();
            long currentTimeSeconds = System.currentTimeMillis() / 1000;
            long sentAgoSeconds = currentTimeSeconds - otpSentSeconds;

            // A send time later than the device clock would give a negative value, so it is
            // clamped to zero.
            if (sentAgoSeconds < 0) {
                sentAgoSeconds = 0;
            }

            long minutesPassed = sentAgoSeconds / 60;
            long remainingSeconds = sentAgoSeconds % 60;

            // After onDestroy unbinds the views this field is null, so the next run neither
            // updates nor reschedules, and the loop ends.
            if (tvSMSTimer != null) {
                tvSMSTimer.setText(String.format(getResources().getString(R.string.sentago_string), minutesPassed, remainingSeconds));
                tvSMSTimer.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // A queued auto-enrol is cancelled before leaving so it cannot start on a finishing
        // activity; the client name is cleared after the back handling.
        enrolHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        AppData.getInstance().setClientName("");
    }

    public void enrollDevice() {
        // Clearing the handler first means a queued five-character auto-enrol cannot start a
        // second request after this one.
        enrolHandler.removeCallbacksAndMessages(null);
        OpenItemData.getInstance().setIsInBackground(false);

        // The registration hash is derived from the number and stored before the request, so it is
        // kept whatever the reply.
        String regHash = AccessControlApplication.generateRegistrationHash(OpenItemData.getDigits9(this.phoneNumberRegistration));
        AppData.getInstance().setRegistrationHash(regHash);

        final ProgressDialog dialog = new ProgressDialog(this);

        dialog.setTitle(this.getResources().getString(R.string.verify_otp));
        dialog.setMessage(this.getResources().getString(R.string.verify_otp));
        dialog.show();

        String url = APIHelper.getBaseUrlWithPathString("/Contacts/Enroll");

        String otp = "";

        if (etOTP.getText() != null) {
            otp = etOTP.getText().toString();
        }

        // The form body holds the field text, the number and ANDROID_ID as DeviceToken; a null
        // field text is sent as an empty otp.
        Map<String, String> mCodeEnrollParams = new HashMap<>();
        mCodeEnrollParams.put("otp", otp);
        mCodeEnrollParams.put("ContactNumber", this.phoneNumberRegistration);
        String deviceID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        mCodeEnrollParams.put("DeviceToken", deviceID);

        HttpClientHelper.volleyPOSTFormData(url, mCodeEnrollParams,
                new HttpClientHelper.IHttpReturn() {

                    // The progress dialog is dismissed before the reply is examined, so error
                    // paths below also leave it closed.
                    @Override public void handleResponse(HttpResponseResult response) {
                        JSONObject result;
                        String errorMessage;
                        try {

                            OpenItemData.getInstance().setIsInBackground(false);

                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            // A transport error or a reply without JSON ends here. Unknown-host
                            // and connect failures show the connection message, and other errors
                            // go to ExceptionHelper, which is given the raw body when there is no
                            // Error object.
                            if (response.Error != null ||
                                    response.JSONObjectResult == null) {
                                if (response.Error instanceof UnknownHostException ||
                                        response.Error instanceof HttpHostConnectException) {
                                    DialogHelper.showAlertDialog(_activity, getResources().getString(R.string.error), getResources().getString(R.string.check_internet_connection));
                                } else {
                                    if (response.Error == null) {
                                        ExceptionHelper.handleException(_activity, new Exception(response.StringResult));
                                    } else {
                                        ExceptionHelper.handleException(_activity, response.Error);
                                    }
                                }
                                return;
                            }

                            result = response.JSONObjectResult;

                            // A ContactGuid in the reply marks success; without one, ReturnCode
                            // and Message decide which dialog appears.
                            UUID newGUID =  JSONHelper.getUUID(result, "ContactGuid");

                            if (newGUID == null) { // Error
                                int returnCode = result.getInt("ReturnCode");
                                errorMessage = JSONHelper.getString(result, "Message");
                                // ReturnCode 200 without a GUID shows Message under the OK-text
                                // title and keeps the entered code.
                                if (returnCode == 200) {
                                    DialogHelper.showAlertDialog(_activity, getResources().getString(R.string.btnOkText), errorMessage);
                                } else {
                                    // ReturnCode 702 is logged and recorded, then a dialog offers
                                    // to mail support; returning here skips clearing the code.
                                    if (returnCode == 702) {
                                        Crashlytics.getInstance().log(Log.DEBUG, TAG,
                                                "Enrolment > " + returnCode + ": " + errorMessage);
                                        Crashlytics.getInstance().recordException(new Exception("Enrolment > " + returnCode + ": " + errorMessage));

                                        AlertDialog.Builder sendTicketDialog = new AlertDialog.Builder(_activity);
                                        sendTicketDialog.setTitle(getResources().getString(R.string.error));
                                        sendTicketDialog.setMessage(errorMessage);
                                        sendTicketDialog.setPositiveButton(getResources().getString(R.string.email_support_heading), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The subject joins the app name, the
                                                // registration-request text and the server message
                                                // with dashes.
                                                String subject = String.format("%s - " + getResources().getString(R.string.registration_request) + "- %s", getResources().getString(R.string.app_name), errorMessage);
                                                HashMap<String, String> supportContacts = new HashMap<>();

                                                supportContacts.put("phoneNumber", phoneNumberRegistration);
                                                supportContacts.put("clientName", AppData.getInstance().getClientName());
                                                supportContacts.put("subject", subject);
                                                SupportHelper.sendSupportEmailWithContext(_activity, supportContacts);
                                            }
                                        });

                                        sendTicketDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception ex) {

                                                }
                                            }
                                        });
                                        sendTicketDialog.show();
                                        return;
                                    }

                                    // Any other code shows the message, clears the pin field for a
                                    // new entry, and records the code and message.
                                    DialogHelper.showAlertDialog(_activity, getResources().getString(R.string.error), errorMessage);
                                    etOTP.clearText();
                                    Crashlytics.getInstance().log(Log.DEBUG, TAG,
                                            "Enrolment > " + returnCode + ": " + errorMessage);
                                    Crashlytics.getInstance().recordException(new Exception("Enrolment > " + returnCode + ": " + errorMessage));
                                }
                                return;
                            }

                            // This is now a successful registration
                            try {
                                // Each getString throws if its key is absent, which stops the
                                // copying at that field; the catch only logs, so the screen still
                                // finishes with RESULT_OK.
                                AppData.getInstance().setMemberNumber(phoneNumberRegistration);
                                AppData.getInstance().setContactDetails(result);

                                // CustomerID is stored joined with PrincipalName; for example "42"
                                // and "North" give "42 North".
                                AppData.getInstance().setCustomerID(MessageFormat.format("{0} {1}", result.getString("CustomerID"), result.getString("PrincipalName")));

                                // CustomerIDOnly is written only when it is empty, so an existing
                                // value survives a later enrolment, while CustomerIDDefault is
                                // always replaced.
                                if (StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerIDOnly())) {
                                    AppData.getInstance().setCustomerIDOnly(result.getString("CustomerID"));
                                }

                                AppData.getInstance().setCustomerIDDefault(result.getString("CustomerID"));
                                AppData.getInstance().setMemberName(result.getString("ContactName"));

                                AppData.getInstance().setCustomerAddress(result.getString("CustomerAddress"));

                                AppData.getInstance().setIsRegistered(true);
                                AppData.getInstance().setMemberLocation(result.getString("Location"));
                                AppData.getInstance().setPrincipalPanicNr(result.getString("PrincipalTelNo"));

                                AppData.getInstance().setClientConfigKey(result.getString("ClientConfigKey"));

                                AppData.getInstance().setPossibleNotificationTags(result.getString("PossibleNotificationTags"));
                                AppData.getInstance().setUserNotificationTags(result.getString("Tags"));
                            } catch (Exception ex) {
                                Log.e(TAG, "There was an error loading user details after registration.", ex);
                            }

                            try {
                                AccessControlApplication.setCrashlyticsUserKeys(VerificationActivity.this);
                                Intent data = new Intent();
                                // The caller receives RESULT_OK with an empty Intent and reads the
                                // new details from AppData.
                                setResult(Activity.RESULT_OK, data);
                                finish();
                                return;
                            }
                            catch (Exception ex) {
                                ExceptionHelper.handleException(_activity, ex);
                            }
                        }
                        catch (Exception ex) {
                            // Errors raised while reading the reply, such as a missing ReturnCode,
                            // end here and are passed to ExceptionHelper.
                            ExceptionHelper.handleException(_activity, ex);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued auto-enrols stops a delayed enrollDevice from running on a destroyed
        // activity. Unbinding then nulls the view fields, which also ends the SMS timer loop.
        enrolHandler.removeCallbacksAndMessages(null);

        if (this._unbinder != null) {
            this._unbinder.unbind();
        }
    }
}
