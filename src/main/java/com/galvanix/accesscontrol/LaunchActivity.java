/*
 * Shows a splash image, waits a configured delay, then sends the user either to registration or to
 * a server lookup of the member's contact record. onCreate stores any deep link in the view model,
 * and onLaunch then posts the delayed decision on splashHandler. refreshContract and loginContract
 * both POST to the same endpoint, and their observers write the reply into AppData and call
 * serveApplication. serveApplication builds the MainActivity intent, runs a license activation
 * first for guards, then starts it and finishes this screen. Pending work lives in splashHandler,
 * the CompositeDisposable and mlicenseRequest, and onNewIntent and onDestroy cancel it.
 */
package com.galvanix.accesscontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.accesscontrol.lib.system.SystemManager;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.MinimumAppVersionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.models.LaunchViewModel;
import com.galvanix.accesscontrol.modules.registration.RegistrationActivity;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.rosetta.Rosetta;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

public class LaunchActivity extends AppCompatActivity {
    private static final String TAG = "LaunchActivity";
    /**
     * Tags the RegistrationActivity launch so onActivityResult can tell its result apart from
     * others.
     */
    private static final int REQUEST_REGISTRATION = 1001;
    private static final int REQUEST_VERIFICATION = 1002;

    ImageView imgSplashScreen ;
    /**
     * Starts at 1000 ms, but onCreate replaces it with the splash_length string resource; onLaunch
     * uses it as the delay before deciding where to go.
     */
    int SPLASH_DISPLAY_LENGTH = 1000;

    /**
     * Holds mRoute, the deep link intent, which serveApplication reads and clears and
     * requestRegistration reads without clearing.
     */
    private LaunchViewModel mlaunch;

    /**
     * Collects the contract requests so onNewIntent can clear them and onDestroy can cancel them;
     * it is an RxJava 2 container.
     */
    private CompositeDisposable disposable;
    /**
     * Built on the thread creating the activity, so the delayed launch runs on that thread's
     * looper; removing its callbacks cancels a launch still waiting.
     */
    private final Handler splashHandler = new Handler();

    /**
     * Shown only while the license activation in serveApplication runs.
     */
    ProgressDialog mDownloadFile;
    /**
     * Kept apart from the composite because the Rosetta activation returns an RxJava 3 Disposable,
     * which the RxJava 2 CompositeDisposable cannot hold.
     */
    private Disposable mlicenseRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception in this block is logged and reported, and because onLaunch is the last
        // step, the screen then stays on the splash with nothing scheduled.
        try {
            super.onCreate(savedInstanceState);
            Log.d("OpenItemInit","Loading Splash Screen...");
            setContentView(R.layout.launch_screen);

            mlaunch = ViewModelProviders.of(this).get(LaunchViewModel.class);

            imgSplashScreen = (ImageView)findViewById(R.id.imgSplashScreen);
            // Integer.valueOf throws for a non-numeric resource, which lands in the catch below
            // before onLaunch runs.
            SPLASH_DISPLAY_LENGTH = Integer.valueOf(getResources().getString(R.string.splash_length));

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            disposable = new CompositeDisposable();


            // The image is loaded only when its context is not finishing.
            if (imgSplashScreen != null && !UIHelper.isFinishingOrNull(imgSplashScreen.getContext())) {
                Glide.with(imgSplashScreen.getContext())
                        .load(R.drawable.splash)
                        .into(imgSplashScreen);
            }

            // Built once here so serveApplication can show and dismiss the same dialog around
            // activation.
            mDownloadFile = new ProgressDialog(LaunchActivity.this);
            mDownloadFile.setTitle("Activating License");

            Intent intent = getIntent();
            // Any action other than MAIN counts as a deep link; the view model keeps it until
            // serveApplication forwards it or requestRegistration uses its data.
            if(intent != null
                    && intent.getAction() != null
                    && !intent.getAction().equals(Intent.ACTION_MAIN)) {

                Log.d("DeepLinking","Received an Intent.");
                mlaunch.onRoute(intent);

            } else if(intent != null
                    && intent.getExtras() != null
                    && !StringHelper.isNullOrEmpty(intent.getStringExtra("EXTRA_FENCE_NOTIFICATION_MESSAGE"))
                    && AppData.getInstance().getIsRegistered()
            ) {
                // A geofence launch is only logged, and only for a registered member; it then
                // follows the normal launch path through onLaunch.
                String geofencenotification = intent.getStringExtra("EXTRA_FENCE_NOTIFICATION_MESSAGE");
                Log.d("ProximityLaunch", "Launched Via The Geofence Proximity: " + geofencenotification);

                LogHelper.log(AppData.getInstance().getMemberNumber(),
                        200, geofencenotification, "AccessPointProximity", geofencenotification);
            }

            // Both branches above, and a plain launch, reach this same delayed decision.
            onLaunch();

        } catch (Exception e) {
            android.util.Log.d("LaunchActivity", e.toString());
            Crashlytics.getInstance().recordException(e);
        }
    }

    public void onLaunch() {
        // After the delay: a user who is neither registered nor third party is sent to
        // registration; otherwise a stored client config key triggers refreshContract; otherwise
        // registration again. For example, a third-party user who is not registered but has a
        // config key gets refreshContract.
        splashHandler.postDelayed(() -> {
            if (!AppData.getInstance().getIsRegistered()
                    && !AppData.getInstance().isThirdParty()) {
                requestRegistration();
            } else if (!StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())){
                refreshContract(AppData.getInstance().getMemberNumber());
            } else {
                Log.d("LaunchActivity","3");

                // No client configuration: registration is required
                requestRegistration();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops a launch still waiting on the delay, so no activity is started after this screen
        // is gone.
        splashHandler.removeCallbacksAndMessages(null);
        // Disposing cancels contract requests still in flight, and their doOnDispose hooks dismiss
        // the progress dialogs.
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }

        if (mlicenseRequest != null && !mlicenseRequest.isDisposed()) {
            mlicenseRequest.dispose();
        }
    }

    /**
     * Refresh Details set up during the registration process.
     */
    public DisposableSingleObserver<HttpResponseResult>getRefreshClientContactObserver(ProgressDialog _progress, String localMobile) {
        // Handles the reply to refreshContract: it checks the reply's ReturnCode, and both
        // transport errors and unknown codes still open the app with stored data.
        Log.d("LaunchActivity","getRefreshClientContactObserver");
        return new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult httpResponseResult) {
                try {
                    // A null Error means the request returned a JSON body; otherwise the else
                    // branch opens the app with the data already stored.
                    if (httpResponseResult.Error == null) {

                        AuthManager.setDeviceExpiryToken();

                        JSONObject _client = httpResponseResult.JSONObjectResult;

                        // A reply without ReturnCode counts as 200, so a bare contact object is
                        // treated as success.
                        int RETURN_STATUS = httpResponseResult.JSONObjectResult.has("ReturnCode")
                                ? httpResponseResult.JSONObjectResult.getInt("ReturnCode")
                                : 200;

                        // The progress dialog is dismissed before any dialog or navigation below.
                        if (_progress.isShowing()) {
                            _progress.dismiss();
                        }

                        if (RETURN_STATUS == 200) {
                            // getString throws if ContactNumber is absent; the catch below then
                            // logs it and no navigation happens.
                            String contactNumber = _client.getString("ContactNumber");

                            // An empty local number takes the server's number. When both match
                            // under equalsMobileNumbers, the server's form replaces the local one,
                            // for example a local number without a prefix and a server number with
                            // one. Two different non-empty numbers keep the local value.
                            if (StringHelper.isNullOrEmpty(localMobile)
                                    && !StringHelper.isNullOrEmpty(contactNumber)) {
                                AppData.getInstance().setMemberNumber(contactNumber);
                            }

                            if (!StringHelper.isNullOrEmpty(contactNumber)
                                    && StringHelper.equalsMobileNumbers(localMobile, contactNumber)) {
                                AppData.getInstance().setMemberNumber(contactNumber);
                            }

                            // Parsed after the member number is settled.
                            AppData.getInstance().parse(_client);

                            Log.d("LaunchActivity","Server Application: 1");
                            serveApplication();

                        } else if (RETURN_STATUS == 702) {
                            // Code 702 shows the server's message, and the dialog's only action
                            // signs the user out, so the app is not opened on this path.
                            String _msg = httpResponseResult.JSONObjectResult.getString("Message");
                            new ActionDialog.Builder(LaunchActivity.this)
                                    .setTitle(getResources().getString(R.string.settings_changed))
                                    .setMessage(_msg)
                                    .hideDimiss()
                                    .setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.ok), (dialog, view) -> {
                                        // Sign-out runs before the dialog is dismissed.
                                        Utils.signout(LaunchActivity.this);

                                        dialog.dismiss();
                                    }))
                                    .create()
                                    .show();
                        } else {
                            // Any other code shows the server's message, then opens the app with
                            // the data already stored, as an error inside the reply does.
                            new ActionDialog.Builder(LaunchActivity.this)
                                    .setTitle(getResources().getString(R.string.error))
                                    .setMessage(httpResponseResult.JSONObjectResult.optString("Message"))
                                    .hideDimiss()
                                    .setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.ok), (dialog, view) -> {
                                        serveApplication();

                                        dialog.dismiss();
                                    }))
                                    .create()
                                    .show();
                        }
                    } else {
                        // With a transport error, the app still opens with the data AppData
                        // already holds.
                        Log.d("LaunchActivity",httpResponseResult.Error + "");
                        serveApplication();
                    }
                } catch (Exception e) {
                    // Reaching here, for instance on missing JSON fields, leaves the activity on
                    // the splash with no navigation.
                    Log.e("LaunchActivity", "Failed to Configure Application", e);

                    Crashlytics.getInstance().log("Failed to Configure Application.");
                    Crashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("LaunchActivity","Exception: "+throwable.toString());

                // Dismissed first, so the dialogs below are not stacked under the progress dialog.
                if (_progress.isShowing()) {
                    _progress.dismiss();
                }

                // On an SSL failure, a registered user whose app is below a known minimum client
                // version is asked to update; everyone else is offered a support email.
                if (throwable instanceof SSLException) {

                    if (SystemManager.isUserRegistered()
                        && !StringHelper.isNullOrEmpty(SystemManager.getMinimumClientVersion())
                        && SystemManager.isAppBelowMinimumClientVersion()) {
                            Log.d("LaunchActivity","[MinimumAppVersionDialog] Update App");
                            new MinimumAppVersionDialog(LaunchActivity.this,
                                                        SystemManager.getMinimumClientVersion(),
                                                        BuildHelper.isHuaweiOSDevice(LaunchActivity.this))
                            .show();
                    } else {
                        new ActionDialog.Builder(LaunchActivity.this)
                                .setTitle("Support")
                                .setMessage("There was a technical issue whilst loading the app. Please let us know more details.")
                                .setPrimaryAction(new ActionDialogButton("Email Support", (dialog, view) -> {
                                    dialog.dismiss();

                                    // The support mail starts from an empty payload map.
                                    HashMap<String, String> startPayload = new HashMap<>();
                                    SupportHelper.sendMailWithComplexName(LaunchActivity.this, startPayload, new ProgressDialog(LaunchActivity.this));
                                }))
                                .create()
                                .show();
                    }
                }

                // A VolleyError with no network response means no HTTP reply came back, and the
                // app still opens with stored data; any other error leaves the user on the splash
                // or on the dialog shown above.
                if (throwable instanceof VolleyError && ((VolleyError) throwable).networkResponse == null) {
                    serveApplication();
                }
                // Every error, whichever branch ran, is reported.
                Crashlytics.getInstance().log("Exception getting ClientContract");
                Crashlytics.getInstance().recordException(throwable);
            }
        };
    }

    /**
     * Fetch Details set up during the registration process.
     */
    public DisposableSingleObserver<HttpResponseResult>getClientContactObserver(ProgressDialog _progress, String localMobile){
        // Handles the reply to loginContract after registration. Unlike the refresh observer it
        // ignores ReturnCode and passes a transport Error to its own onError.
        return new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult httpResponseResult) {
                try{
                    if (httpResponseResult.Error == null) {

                        AuthManager.setDeviceExpiryToken();

                        JSONObject _client = httpResponseResult.JSONObjectResult;

                        // Throws if ContactNumber is missing, so the catch below runs and no
                        // navigation follows.
                        String contactNumber = _client.getString("ContactNumber");

                        // Uses the same two rules as the refresh observer for taking the server's
                        // contact number.
                        if(StringHelper.isNullOrEmpty(localMobile) &&
                                !StringHelper.isNullOrEmpty(contactNumber)){
                            AppData.getInstance().setMemberNumber(contactNumber);
                        }

                        if(!StringHelper.isNullOrEmpty(contactNumber)
                                && StringHelper.equalsMobileNumbers(localMobile, contactNumber)){
                            AppData.getInstance().setMemberNumber(contactNumber);
                        }

                        AppData.getInstance().parse(_client);

                        serveApplication();

                    } else {

                        Log.d("LaunchActivity",httpResponseResult.Error + "");
                        // A transport Error goes through this observer's own onError handling, the
                        // same as a failed request.
                        onError(httpResponseResult.Error);

                    }
                }catch (Exception e ){
                    Log.e("LaunchActivity", "Failed to Configure Application", e);

                    Crashlytics.getInstance().log("Failed to Configure Application.");
                    Crashlytics.getInstance().recordException(e);
                }
            }
            @Override
            public void onError(Throwable throwable) {

                // Here an SSL failure always shows the update dialog, with no check of
                // registration or version.
                if (throwable instanceof SSLException) {
                    new MinimumAppVersionDialog(LaunchActivity.this, SystemManager.getMinimumClientVersion(), BuildHelper.isHuaweiOSDevice(LaunchActivity.this)).show();
                }

                if (throwable instanceof VolleyError
                        && ((VolleyError) throwable).networkResponse == null) {
                    // The exact class is compared, so only a plain TimeoutError matches. Clearing
                    // the registered flag makes the retry, and any later launch decision, go back
                    // to registration.
                    if (throwable.getClass().equals(TimeoutError.class)) {
                        AppData.getInstance().setIsRegistered(false);

                        new ActionDialog.Builder(LaunchActivity.this)
                                .setTitle(getResources().getString(R.string.network_timeout))
                                .setMessage(getResources().getString(R.string.registration_failed))
                                .setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.retry), (dialog, view) -> {
                                    requestRegistration();

                                    dialog.dismiss();
                                }))
                                .hideDimiss()
                                .create()
                                .show();
                    }
                }
                // Other errors are only reported, and the user stays on the splash.
                Crashlytics.getInstance().log("Exception getting ClientContract");
                Crashlytics.getInstance().recordException(throwable);
            }
        };
    }

    /**
     * Looks up the member's contact record from the server on a normal launch. A null number
     * becomes "" so the observer's empty checks apply.
     */
    public void refreshContract(String _contactNo){

        String localMobile = "";
        if (_contactNo == null){
            localMobile = "";
        } else {
            localMobile = _contactNo;
        }

        ProgressDialog _progress = new ProgressDialog(this);
        _progress.setTitle("Request Member");
        _progress.setMessage("Request Member & Client Information");

        String url = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
        // The form body is empty; no fields are sent with this request.
        HashMap<String, String> startPayload = new HashMap<>();

        // The request runs on the io scheduler and delivers on the main thread. Adding it to the
        // composite lets onNewIntent and onDestroy cancel it, and doOnDispose then dismisses the
        // progress dialog.
        disposable.add(NetworkManager.getHttpClient()
                .volleyPOSTFormDataWithObservable(url, startPayload)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnDispose(() -> {
                    if (_progress.isShowing())
                        _progress.dismiss();
                })
                .subscribeWith(getRefreshClientContactObserver(_progress, localMobile)));
    }

    /**
     * Sends the same request as refreshContract, but with getClientContactObserver;
     * onActivityResult calls it after a successful registration.
     */
    public void loginContract(String _contactNo){
        String localMobile = "";
        if (_contactNo == null){
            localMobile = "";
        } else {
            localMobile = _contactNo;
        }

        ProgressDialog _progress = new ProgressDialog(this);
        _progress.setTitle("Request Member");
        _progress.setMessage("Request Member & Client Information");

        String url = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
        HashMap<String, String> startPayload = new HashMap<>();

        io.reactivex.disposables.Disposable d = NetworkManager.getHttpClient()
                .volleyPOSTFormDataWithObservable(url, startPayload)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnDispose(() -> {
                    if (_progress.isShowing())
                        _progress.dismiss();
                })
                .subscribeWith(getClientContactObserver(_progress, localMobile));

        disposable.add(d);
    }

    /**
     * Builds the MainActivity intent, carries over REQUEST_CODE and any deep link, and starts it
     * through _launchApp.
     */
    public void serveApplication(){

        Intent i = new Intent(LaunchActivity.this, MainActivity.class);
        // A notification without a message GUID opens this screen with REQUEST_CODE 810, which
        // MainActivity reads to pick the remote or inbox tab.
        i.putExtra("REQUEST_CODE", getIntent().getIntExtra("REQUEST_CODE", 0));

        // The route is copied into the intent's action, type, data and an extra, then cleared so a
        // later call does not forward it again.
        if (mlaunch.mRoute != null) {
            Log.d("DeepLinking","Action: " + mlaunch.mRoute.getAction());
            Log.d("DeepLinking","Type: " + mlaunch.mRoute.getType());
            i.setAction(mlaunch.mRoute.getAction());
            i.setType(mlaunch.mRoute.getType());
            i.setData(mlaunch.mRoute.getData());
            i.putExtra("DEEP_LINK_INTENT", mlaunch.mRoute);

            mlaunch.mRoute = null;
        }

        AccessControlApplication.setCrashlyticsUserKeys(this);

        // Only a guard with a license key on a supported build runs activation. Success, error and
        // a thrown exception all launch the app, so activation never blocks entry.
        if (AppData.getInstance().isGuard()) {
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getGarbezoIDLicenseKey())
                    && BuildHelper.isGarbezoIDSupported()) {

                Log.d(TAG,"Do Garbezo ID Activation / Verification");

                try {
                    // Rosetta is initialised before getInstance is used for the activation call.
                    Rosetta.init(LaunchActivity.this, AppData.getInstance().getClientConfigKey(), BuildHelper.getDeviceIdentifer());
                    mlicenseRequest =  Rosetta.getInstance().activate(LaunchActivity.this, BuildHelper.getDeviceIdentifer(), AppData.getInstance().getClientConfigKey(), AppData.getInstance().getGarbezoIDLicenseKey())
                            .doOnSubscribe(disposable -> {
                                mDownloadFile.show();
                            })
                            .doFinally(() -> {
                                mDownloadFile.dismiss();
                            })
                            .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean success) {
                                    Log.d("LaunchActivity", "Launch Application: 2");
                                    _launchApp(i);
                                }
                                @Override
                                public void onError(Throwable error) {
                                    Log.d("LaunchActivity", "Launch Application: 3");
                                    _launchApp(i);
                                }
                            });
                } catch (Exception err) {
                    Log.d(TAG,"GarbezoID: Loading Exception");
                    _launchApp(i);
                }
            } else {
                Log.d("LaunchActivity", "Launch Application: 1");
                _launchApp(i);
            }
        } else {
            _launchApp(i);
        }
    }

    /**
     * Finishing removes the launch screen from the back stack, so Back from MainActivity does not
     * return here.
     */
    private void _launchApp(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A disposed CompositeDisposable disposes anything later added to it, so a new one is
        // needed before requests can run again.
        if(disposable.isDisposed()){
            disposable = new CompositeDisposable();
        }

        Log.d("DeepLinking","On New Intent");
        // The new intent replaces the one the screen was opened with, and a deep link in it is
        // given to the view model as in onCreate; a launch still waiting on the splash or on the
        // contract request is dropped, so only the new one routes.
        setIntent(intent);
        if (intent.getAction() != null && !intent.getAction().equals(Intent.ACTION_MAIN)) {
            mlaunch.onRoute(intent);
        }
        splashHandler.removeCallbacksAndMessages(null);
        disposable.clear();
        onLaunch();
    }

    /**
     * Opens registration with its result sent to onActivityResult. The deep link's data and action
     * are passed on only when the view model marks it as a registration request, and mRoute is
     * left set for serveApplication.
     */
    public void requestRegistration() {
        Intent i = new Intent(LaunchActivity.this, RegistrationActivity.class);

        if (mlaunch.mRoute != null && mlaunch.isRegistrationRequest()) {
            i.setData(mlaunch.mRoute.getData());
            i.setAction(mlaunch.mRoute.getAction());
        }

        startActivityForResult(i, REQUEST_REGISTRATION);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK does nothing, and the screen stays on the splash.
        if (requestCode == REQUEST_REGISTRATION) {
            if (resultCode == Activity.RESULT_OK) {
                /* Refresh GUI - Get Member Details */
                AppData.getInstance().setIsRegistrationOTPSent(false);
                // Stored in seconds: 12,345,678 ms becomes 12,345 s.
                AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis() / 1000L);
                AppData.getInstance().setPhoneNumberForVerification("");

                // A registered user with a config key fetches the contact record; otherwise
                // registration is opened again, which repeats until both hold.
                if (AppData.getInstance().getIsRegistered()
                    && !StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())
                ) {
                    loginContract(AppData.getInstance().getMemberNumber());
                } else {
                    requestRegistration();
                }
            }
        } else if (requestCode == REQUEST_VERIFICATION) {
            // A verification result opens MainActivity directly, with no REQUEST_CODE or deep link
            // passed on.
            if (resultCode == Activity.RESULT_OK) {
                //Show Main Activity
                Intent mIntent = new Intent(LaunchActivity.this, MainActivity.class);
                startActivity(mIntent);
                finish();
            }
        }
    }
}
