/*
 * Runs a voice clearance for a resident. It asks the server for a case and PIN, calls the resident
 * over SIP through the Linphone core or over the cellular network, and turns the resident's keypad
 * answer or an operator override into a granted, rejected or denied result. The outcome lives in
 * OpenItemData's shared supervisor request state, which the core listener, the buttons, onResume
 * and refreshView all read and write, while the static mPIN and caseContract carry the PIN and
 * case between them. Calls for a clearance start from the success callback of the PIN request,
 * reached through generatePIN, getAdhocPINFromServer, the reachability retries and
 * handleAdhocPINResult. For SIP, the core listener's registration and call-state callbacks place
 * the call, take the DTMF decision and send the case update to the server.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.Manifest;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LifecycleHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.MediaPlayerHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TelephonyHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.services.LinphoneService;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.FileUtils;
import com.galvanix.openitemsdk.utils.Medusa;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import org.linphone.core.AccountCreator;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.PayloadType;
import org.linphone.core.Player;
import org.linphone.core.ProxyConfig;
import org.linphone.core.Reason;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

public class VoiceClearanceActivity extends CallbackActivity {

    /**
     * Values stored in OpenItemData's supervisor request state. refreshView picks the status text
     * and the visible buttons from them, and PENDING is the state in which a freshly loaded
     * resident triggers a PIN request and a call.
     */
    public static final int REQUEST_STATE_ACTIVE = 100;
    public static final int REQUEST_STATE_GRANTED = 200;
    public static final int REQUEST_STATE_GRANTED_BY_OVERRIDE = 300;
    public static final int REQUEST_STATE_REJECTED = 998;
    public static final int REQUEST_STATE_DENIED = 999;
    public static final int REQUEST_STATE_ERROR = 500;
    public static final int REQUEST_STATE_ERROR_REGISTRATION = 599;
    public static final int REQUEST_STATE_INITIATED_LIN = 600;
    public static final int REQUEST_STATE_PENDING = 1;
    public static final int REQUEST_STATE_INVALID = -1;
    public static final int REQUEST_STATE_INITIATED = 10;
    /**
     * Counts the one-second ticks of the call-connect countdown. It is static, so it is shared by
     * every instance, and startPhoneCallConnectTimeout resets it to zero each time it starts a
     * countdown.
     */
    private static int connectCallCounter;
    /**
     * Upper bound on the reachability retries of one PIN request in getAdHocPin. The retries are
     * spaced 5 seconds apart, so six of them cover about 30 seconds.
     */
    private static final int maxRetries = 6;
    private static final String TAG = VoiceClearanceActivity.class.getName();
    protected VoiceClearanceActivity self = this;
    /**
     * Polling timer for SIP registration. startLinPhoneRegistrationWithTimeout creates it, and the
     * poll itself, the registration callbacks or cancelTimers cancel it.
     */
    Timer timer;
    Timer timer1;
    Timer timer2;
    Timer timer3;
    /* Fields */
    String mask;
    /**
     * PIN of the current case, cut from the case ID in handleAdhocPINResult. An empty value means
     * no PIN yet, which the SMS button, the Done prompt and the watermark all check. Being static,
     * it outlives this activity instance.
     */
    public static String mPIN = "";
    /**
     * Case created by the last successful PIN request, or restored from the work item in onCreate.
     * It is static, and clearResidentIfNeeded moves it into the work item's additionalData and
     * nulls it when the request was not granted.
     */
    public static CaseContract caseContract = null;
    /**
     * SIP call placed by startPhoneCall, or replaced by the call that sent a DTMF answer, so that
     * safelyTerminateCall ends the right call.
     */
    private Call linCall;
    private Switch sSpeaker;
    private GridLayout keypad_container;
    private Button btn_one;
    private Button btn_two;
    private Button btn_three;
    private Button btn_four;
    private Button btn_five;
    private Button btn_six;
    private Button btn_seven;
    private Button btn_eight;
    private Button btn_nine;
    private Button btn_zero;
    private LinearLayout button_container;
    private LinearLayout voip_call_container;
    private TextView tvBody;
    /**
     * Local prompts played on the device once a result is known. They exist only when SIP is
     * enabled and are released in onDestroy, which is why every use checks for null.
     */
    MediaPlayer mpAccessGranted;
    MediaPlayer mpAccessRejected;
    MediaPlayer mpCallLimitReached;
    private TextView tvVisitor;
    EditText etVisitorNumber;
    private Button bDone;
    private Button bRetryCall;
    private Button bCallOtherLine;
    private Button bOverride;
    private Button bSendSMS;
    private Button bEndCall;
    private boolean smsSent = false;
    /**
     * Chronometer showing the SIP call's running time. It is based on the call's duration on
     * connect, reset by the retry and alternate-line buttons, and read at call end to log the
     * duration.
     */
    private Chronometer mCallTimer;
    private TextView mMaximumCallDuration;
    private Timer mDTMFAudioTimer;
    private int registrationAttempts;
    /**
     * Holds the latest loaded resident. As a BehaviorSubject it replays that value to each new
     * subscriber, so the subscription made in onStart rebuilds the alternate lines after every
     * stop and start.
     */
    private BehaviorSubject<ContactContract> residentObservable = BehaviorSubject.create();
    private Disposable residentSubscription = null;
    /**
     * Detached copy of the resident being called, made with copyFromRealm so that it stays
     * readable after the Realm instance is closed.
     */
    private ContactContract mResident;
    /**
     * The customer's other contacts, rebuilt by refreshAlternateLines. The index chosen in the
     * alternate-line dialog points into this list.
     */
    ArrayList<ContactContract> alternateLines = new ArrayList<>();
    private CoreListenerStub mCoreListener;
    /**
     * True while a call placed for a PIN is outstanding. onResume uses it to apply a cellular
     * call's result once and then clears it.
     */
    private boolean mAwaitingCallResult = false;
    /**
     * Set when the activity was launched only to dial a given number. The call's end then finishes
     * the activity instead of updating a case.
     */
    private boolean isCallOnly = false;
    private APIHelper api = null;
    /**
     * Counts the 100 ms ticks of the registration poll. It is static and reset at the start of
     * every poll.
     */
    private static int sipRegistrationCounter = 0;
    private AudioManager mAudioManager;

    /**
     * Posts callDurationRunnable to check the call length. The handler is built while the activity
     * is constructed, so it runs on that thread's looper.
     */
    private Handler callDurationHandler = new Handler();
    /**
     * Gap between two checks of the call length: 5 seconds, that is 5000 ms.
     */
    private final long callDurationCheckPeriod = TimeUnit.SECONDS.toMillis(5);
    /**
     * Maximum call length in seconds, read from configuration once when the activity object is
     * built.
     */
    private int maxCallDuration = OpenItemData.getInstance().getMobileAppVoiceClearanceMaxDurationSeconds();
    /**
     * Wall-clock milliseconds taken just before the SIP invite; callDurationRunnable measures the
     * call length against it.
     */
    private long timeCallStarted;
    /**
     * Serialises onDtmfReceived so that two tones arriving together cannot both pass the
     * granted/rejected check.
     */
    private ReentrantLock mutex = new ReentrantLock();

    @NonNull
    @Override
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(self.findViewById(android.R.id.content));
    }

    @NonNull
    @Override
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<>(self);
    }

    /**
     * Copies a raw resource only when the target file is missing. copyFromPackage writes by file
     * name into the app's private files directory through openFileOutput, so targetPath must lie
     * directly in getFilesDir() for the existence check to match the file written.
     */
    private void copyIfNotExist(int resourceId, String targetPath) throws IOException {

        File target = new File(targetPath);
        if (!target.exists()) {
            copyFromPackage(resourceId, target.getName());
        }

    }

    private void copyFromPackage(int resourceId, String target) throws IOException {

        FileOutputStream lOutputStream = openFileOutput(target, Context.MODE_PRIVATE);
        Resources resources = getResources();
        InputStream lInputStream = resources.openRawResource(resourceId);
        // The data moves in 8048-byte chunks until read returns -1. Each write takes only the
        // `size` bytes actually read, so the last, partial chunk is copied without stale bytes
        // from the previous one.
        byte[] buf = new byte[8048];
        int size = 0;

        while ((size = lInputStream.read(buf)) != -1) {
            lOutputStream.write(buf, 0, size);
        }

        lOutputStream.flush();
        lOutputStream.close();
        lInputStream.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "onCreate");

        // Without a registered user nothing else is set up. The dialog's OK restarts the app and
        // finishes this activity, and the early return leaves the views and listeners unbound.
        if (OpenItemData.getInstance().getIsRegistered() == false) {
            Log.d(TAG, "User Not Registered");
            new OpenItemActionDialog.Builder(VoiceClearanceActivity.this)
                    .setTitle("User Not Registered")
                    .setMessage("Please log in to verify user.")
                    .setPrimaryAction(new OpenItemActionButton("OK", (dialog, view) -> {
                        try {
                            OpenItemSDK.restartApp();
                            finish();
                            dialog.dismiss();
                        } catch (Exception e) {
                            // noop
                        }
                    }))
                    .create().show();
            return;
        }

        // The listener's DTMF handlers capture this path and open the copied WAV files from it
        // through the call's Player.
        final String absolutePath = getFilesDir().getAbsolutePath();

        // The raw prompts are copied to real files because the Linphone Player opens them by path.
        // Copying only missing files spares later launches the rewrite. A failed copy is only
        // logged, and the remote prompts then cannot be opened.
        try {
            copyIfNotExist(R.raw.accessgranted, absolutePath + "/accessgranted.wav");
            copyIfNotExist(R.raw.accessrejected, absolutePath + "/accessrejected.wav");
            copyIfNotExist(R.raw.call_limit_reached, absolutePath + "/call_limit_reached.wav");
        } catch (IOException e) {
            Log.d(TAG, "Exception Copying Sound Files for Voice");
            Crashlytics.getInstance().recordException(e);
        }

        // LinphoneService is started for SIP use. The persist flag travels with the intent, and
        // onDestroy reads the same setting to decide whether to stop the service again.
        if (OpenItemData.getInstance().isSIPEnabled()) {
            startService(new Intent().setClass(this, LinphoneService.class).putExtra("SIPPersistConnection", OpenItemData.getInstance().shouldSIPPersistConnection()));
        }

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
            mask = OpenItemData.getInstance().currentWorkItem.workItemListItem.residentContactNumberMask();
        }

        setContentView(R.layout.activity_voice_clearance);

        mCallTimer = findViewById(R.id.call_timer);

        mMaximumCallDuration = findViewById(R.id.maxCallDuration);

        // Splits the maximum duration for display. For example, 125 seconds gives 2 minutes and 5
        // seconds, shown as "2:05" because %02d pads the seconds.
        int minutes = maxCallDuration / 60;
        int seconds = maxCallDuration % 60;

        if (mMaximumCallDuration != null) {
            mMaximumCallDuration.setText(String.format("%d:%02d", minutes, seconds));
        }

        // This listener is attached to the Linphone core in onResume and in startLinPhoneCall, and
        // removed in onPause. Its callbacks drive the whole SIP flow: registration starts the
        // call, call states update the UI and the case, and DTMF tones carry the resident's
        // decision. UI changes inside it go through runOnUiThread.
        mCoreListener = new CoreListenerStub(){
            // Once either flag is set, further tones on this listener are ignored. Nothing resets
            // them, so one listener, and therefore one activity instance, makes at most one DTMF
            // decision.
            private boolean isAccessGranted = false;
            private boolean isAccessRejected = false;

            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {

                // End, Error and Referred all count as the call finishing. The chronometer stops,
                // the duration is logged, the case is updated when rejected, and the call panel
                // gives way to the buttons again.
                if(state == Call.State.End || state == Call.State.Error || state == Call.State.Referred){

                    if (mCallTimer != null) {
                        mCallTimer.stop();
                    }

                    Medusa.d("------------------------------");

                    // Elapsed time since the chronometer base. For example, 83000 ms gives 1
                    // minute and 23 seconds, logged as "1:23".
                    long elapsedMillis = SystemClock.elapsedRealtime() - mCallTimer.getBase();
                    int minutes = (int) (elapsedMillis / (1000 * 60));
                    int seconds = (int) (elapsedMillis / 1000) % 60;

                    Medusa.d("Call Duration: " + String.format("%d:%02d", minutes, seconds));

                    try {

                        if (OpenItemData.getInstance().currentWorkItem != null) {
                            OpenItemData.getInstance().currentWorkItem.addScanItem("SIP call completed", message, "", 0,0);
                        }

                        // A plain call has no case to update, so the activity finishes as soon as
                        // the call ends, before any recording or case handling.
                        if (isCallOnly) {
                            Medusa.d("SIP call completed.");
                            finish();
                            return;
                        }

                        if (call.isRecording()) {
                            Medusa.d("End Recording...");
                            call.stopRecording();
                        }

                        // When the state is REJECTED, which dtmfAccessRejected sets, the rejection
                        // goes to the server here, once the call has really ended. Its success
                        // then returns the rejected result. A grant is sent from the delayed task
                        // in dtmfAccessGranted instead.
                        if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED)  {
                            if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED)  {
                                Medusa.d("Access Denied");
                                OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_REJECTED);
                                sendCaseRejected();
                            }
                        }

                        // Stops the maximum-duration check and shows the button panel instead of
                        // the call panel on the UI thread. refreshView then redraws the status for
                        // the new state.
                        VoiceClearanceActivity.this.runOnUiThread( () -> {
                            cancelCallTimer();
                            if (button_container != null && voip_call_container != null) {
                                button_container.setVisibility(View.VISIBLE);
                                voip_call_container.setVisibility(View.GONE);
                            }
                            self.refreshView();
                        });


                    } catch(Exception ex){
                        Medusa.e("Error on Call Termination", ex);
                        ExceptionHelper.handleException(self, ex);
                    }
                } else if (state == Call.State.Connected) {

                    // On connect, recording starts and the chronometer base is set back by the
                    // call's duration in seconds. For example, a duration of 3 puts the base 3000
                    // ms before now, so the display starts at 0:03. The isRecording check keeps a
                    // repeated Connected callback from restarting both.
                    if (!call.isRecording()) {
                        Medusa.d("Starting Recording...");
                        call.startRecording();
                        mCallTimer.setBase(SystemClock.elapsedRealtime() - (call.getDuration() * 1000));
                        mCallTimer.start();
                    }

                    if (call != null) {
                        Medusa.d("Remote Server User Agent: " + call.getRemoteUserAgent());
                    }
                }

                // This second chain only logs: the error reason on Error, declined versus normal
                // end on End, and the audio codec in use on Connected.
                if (state == Call.State.Error) {
                    Medusa.d("Call Error: ");
                    if(call.getErrorInfo().getReason() == Reason.Declined)   Medusa.d("Call declined");
                    else if(call.getErrorInfo().getReason() == Reason.NotFound)         Medusa.d("User not found");
                    else if(call.getErrorInfo().getReason() == Reason.NotAcceptable) {
                        Medusa.d("Incompatiable media parameters");
                    } else if(call.getErrorInfo().getReason() == Reason.Busy)        Medusa.d("User Busy");
                    else if(message != null)                  Medusa.d("Unknown Error - " + message);
                } else if (state == Call.State.End) {
                    if(call.getErrorInfo().getReason() == Reason.Declined) {
                        Medusa.d("Call declined");
                    } else {
                        Medusa.d("Call Ended...");
                    }

                    Medusa.d("------------------------------");

                } else if (state == Call.State.Connected) {

                    Medusa.d("Call Connected");

                    if (call.getCurrentParams().getUsedAudioPayloadType() != null) {
                        Medusa.d("Codec: " + call.getCurrentParams().getUsedAudioPayloadType().getDescription());
                    }
                }

                Medusa.d("Call State: " + state + " Call Message: " + message);

                // Every state change cancels the connect countdown, so the first callback after
                // the invite ends the "Waiting for call to connect" toasts. The core's message for
                // the state is also shown as a toast.
                VoiceClearanceActivity.this.runOnUiThread(() -> {
                    timerCallConnectTimeout.cancel();
                    Logger.i(TAG, message);
                    DialogHelper.showLongToast(self, message);
                });

            }

            // The lock is held across the whole check-and-set. A second tone therefore waits, then
            // sees the flag already set and returns, and the finally block releases the lock on
            // that early return as well.
            @Override public void onDtmfReceived(Core core, Call call, final int dtmf) {

                try {
                    mutex.lock();

                    if (isAccessGranted || isAccessRejected) {
                        return;
                    }

                    Medusa.d("DTMF received: " + dtmf);

                    // The tone arrives as an int code and is compared with characters: '9' grants,
                    // '#' rejects, and any other key is ignored. linCall is switched to the
                    // answering call so that safelyTerminateCall ends that call, and the duration
                    // check is cancelled because a decision has been made.
                    if(dtmf == '9'){
                        if (linCall != call) {
                            linCall = call;
                        }
                        Medusa.d("DTMF: 9 Pressed attempting to grant access.");
                        isAccessGranted = true;
                        cancelCallTimer();
                        dtmfAccessGranted(call);
                    } else if(dtmf == '#') {
                        if (linCall != call) {
                            linCall = call;
                        }
                        Medusa.d("DTMF: # Pressed attempting to deny access.");
                        isAccessRejected = true;
                        cancelCallTimer();
                        dtmfAccessRejected(call);
                    }

                }  finally {
                    mutex.unlock();
                }

            }

            // Checking the shared state first keeps a repeat from granting twice. The method then
            // stores GRANTED, records a scan item with the PIN and plays the granted prompt to the
            // remote party. Two seconds later it plays a local '9' tone, ends the call and, on the
            // UI thread, approves the case and plays the local prompt.
            protected void dtmfAccessGranted( Call call) {
                try {

                    if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED) {
                        return;
                    }

                    OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_GRANTED);
                    OpenItemData.getInstance().currentWorkItem.addScanItem("dtmfAccessGranted", "9", "Access Granted - " + mPIN, 0, 0);

                    Logger.d(TAG,"dtmfAccessGranted " + 9);

                    Player player = LinphoneService.getCore().getCurrentCall().getPlayer();

                    if( LinphoneService.getCore().getCurrentCall() != null && player != null){
                        Medusa.d("Playing Access Granted to Remote User");
                        player.open(absolutePath + "/accessgranted.wav");
                        player.start();

                        new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            // The second argument of playDTMF is the Timer delay in milliseconds,
                            // so the local tone is stopped after 2 ms.
                            playDTMF('9', 2);

                            safelyTerminateCall();

                            VoiceClearanceActivity.this.runOnUiThread(() -> {
                                // Approval runs only when a case exists. sendCaseApproved's
                                // successful response then hands over to
                                // VoiceClearanceGrantedResultRunnable on the UI thread.
                                if (caseContract != null) {
                                    Medusa.d("Approving Case: " + caseContract.realmGet$CaseID());
                                    sendCaseApproved();
                                    Medusa.d("Sending Result if Granted: " + caseContract.realmGet$CaseID());
                                }

                                if( mpAccessGranted != null){
                                    mpAccessGranted.start();
                                }

                                Logger.i(TAG, "Access Granted");
                                DialogHelper.showLongToast(self, "Access Granted");
                            });
                        }, TimeUnit.SECONDS.toMillis(2));

                    }

                } catch (Exception ex ) {
                    ExceptionHelper.handleException(self, ex);
                }
            }

            // Same steps as a grant, with the rejected prompt and a '#' tone. The server rejection
            // is not sent here: ending the call brings the End state, whose handler sees REJECTED
            // and calls sendCaseRejected.
            protected void dtmfAccessRejected( Call call) {
                try {

                    if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED) {
                        return;
                    }

                    OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_REJECTED);

                    OpenItemData.getInstance().currentWorkItem.addScanItem("dtmfAccessRejected", "#", "Access Rejected - " + mPIN, 0, 0);

                    Player player = LinphoneService.getCore().getCurrentCall().getPlayer();

                    if( LinphoneService.getCore().getCurrentCall() != null && player != null){
                        Medusa.d("Playing Access Rejected to Remote User");
                        player.open(absolutePath + "/accessrejected.wav");
                        player.start();

                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            playDTMF('#', 2);
                            safelyTerminateCall();
                            VoiceClearanceActivity.this.runOnUiThread(() -> {
                                if( mpAccessRejected != null){
                                    mpAccessRejected.start();
                                }

                                Logger.i(TAG, "Access Rejected");
                                DialogHelper.showLongToast(self, "Access Rejected");
                            });
                        }, TimeUnit.SECONDS.toMillis(2));

                    }


                } catch (Exception ex ) {
                    ExceptionHelper.handleException(self, ex);
                }
            }

            // Registration callback. On Ok it records the status and a scan item, then on the UI
            // thread stops the polling timer and places the call. On Failed it logs to the server
            // and shows an alert.
            @Override public void onRegistrationStateChanged(Core lc, ProxyConfig cfg, final RegistrationState state, final String message) {

                Logger.d(TAG, "SIP Registration State Changed: " + state );

                Medusa.d("Linphone core [" + lc.toString() + "] Registration State Change -> " + state + message);

                if (state == RegistrationState.Ok) {
                    OpenItemData.getInstance().mSIPRegistrationStatus = true;
                    // scanType starts as the failed text and switches to Ok only when the core's
                    // default proxy config is Ok too. The scan item therefore reflects the default
                    // proxy rather than the cfg passed to the callback.
                    String resGuid = OpenItemData.getInstance().getSIPUserName();
                    String scanType = "SIP RegistrationFailed - " + resGuid;
                    if (LinphoneService.getCore() != null && LinphoneService.getCore().getDefaultProxyConfig().getState() == RegistrationState.Ok) {
                        scanType = "SIP RegistrationOk - " + resGuid;
                    }
                    Logger.i(TAG,"registerLinPhone: " + scanType );
                    OpenItemData.getInstance().currentWorkItem.addScanItem(scanType, resGuid, "", 0, 0);

                    VoiceClearanceActivity.this.runOnUiThread(() -> {

                        if (timer != null) {timer.cancel();}

                        Intent i = getIntent();

                        String telephoneNumber = null;

                        // Resolves the number in the same order as startSipCall: first the number
                        // of a call action in the launching intent, cut down to digits, then the
                        // resident's number. When neither is present, nothing is dialled.
                        if (i != null && "com.galvanix.openitemsdk.ACTION_CALL".equals(i.getAction())) {

                            String phoneNumber = PhoneNumberUtils.getNumberFromIntent(i, VoiceClearanceActivity.this);
                            Logger.i(TAG, "getNumberFromIntent=" + phoneNumber);
                            Medusa.d("getNumberFromIntent=" + phoneNumber);

                            telephoneNumber = StringHelper.toDigitsOnly(phoneNumber);
                            Logger.i(TAG, "Call action: telephoneNumber=" + telephoneNumber);
                            Medusa.d("Call action: telephoneNumber=" + telephoneNumber);

                        }

                        if (StringHelper.isNullOrEmpty(telephoneNumber) && mResident != null) {
                            telephoneNumber = StringHelper.toDigitsOnly(mResident.realmGet$ContactNumber());
                        }

                        if (!StringHelper.isNullOrEmpty(telephoneNumber)) {

                            Medusa.d("Call action: telephoneNumber=" + telephoneNumber);

                            // isReRegistration makes a later Ok callback, such as a
                            // re-registration, place no second call. The retry and alternate-line
                            // buttons clear it before they request a new PIN.
                            if (!isReRegistration) {
                                startLinPhoneAfterRegisterOK(telephoneNumber);
                                isReRegistration = true;
                            }
                            return;
                        }

                        return;

                    });

                } else if(state == RegistrationState.Failed){

                    // A failure clears the stored status and posts a log with status 500 for the
                    // current work item before the alert is shown.
                    OpenItemData.getInstance().mSIPRegistrationStatus = false;

                    if (OpenItemData.getInstance().currentWorkItem != null) {
                        log(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString(), 500, "SIPRegistrationFailed", "Sip Registration Failure");
                    }

                    VoiceClearanceActivity.this.runOnUiThread(() -> {
                        DialogHelper.showAlertDialog(VoiceClearanceActivity.this, "SIP Registration Failed");
                        timer.cancel();
                        Medusa.d("Registration failed with error message " + message);
                    });

                    Logger.w(TAG, "startLinPhoneTimeoutCheck failed: SIP registration failed: " + message);

                }
            }

        };

        // When the activity is re-entered after a grant, the PIN and case are restored from the
        // work item, so refreshView shows the PIN, the Aztec image and the SMS controls straight
        // away.
        if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null){

            mPIN = OpenItemData.getInstance().currentWorkItem.caseContract.getPIN();
            caseContract =  OpenItemData.getInstance().currentWorkItem.caseContract;

        }

        String telephoneNumber = null;

        Intent i = getIntent();
        // A call action carrying a number turns this launch into a plain call further down,
        // skipping the resident lookup.
        if (i != null && "com.galvanix.openitemsdk.ACTION_CALL".equals(i.getAction())) {

            String phoneNumber = PhoneNumberUtils.getNumberFromIntent(i, VoiceClearanceActivity.this);
            Logger.i(TAG, "getNumberFromIntent=" + phoneNumber);
            Medusa.d("getNumberFromIntent=" + phoneNumber);

            telephoneNumber = StringHelper.toDigitsOnly(phoneNumber);
            Logger.i(TAG, "Call action: telephoneNumber=" + telephoneNumber);
            Medusa.d("Call action: telephoneNumber=" + telephoneNumber);

        }

        // The keypad is hidden first and then shown again, because shouldShowKeypad returns true.
        // Its buttons send DTMF digits into the current SIP call.
        keypad_container = findViewById(R.id.numeric_keypad);

        if (keypad_container != null) {
            keypad_container.setVisibility(View.GONE);
        }

        if (shouldShowKeypad()) {
            keypad_container.setVisibility(View.VISIBLE);

            setupNumericButtons();
        }

        configureLoading();

        if (OpenItemData.getInstance().isSIPEnabled()) {
            mpAccessGranted = MediaPlayerHelper.create(this, R.raw.accessgranted);
            mpAccessRejected = MediaPlayerHelper.create(this, R.raw.accessrejected);
            mpCallLimitReached = MediaPlayerHelper.create(this, R.raw.call_limit_reached);
        }

        // APIHelper provides the reachability check that retryWithReachability runs before each
        // PIN request.
        api = new APIHelper(this, findViewById(android.R.id.content));

        tvVisitor = findViewById(R.id.tv_visitor);
        tvVisitor.setVisibility(View.GONE);

        etVisitorNumber = findViewById(R.id.et_visitor_number);
        etVisitorNumber.setVisibility(View.GONE);

        // The SMS button starts disabled. The TextWatcher further down enables it once the visitor
        // field has text, and refreshView shows it only in the two granted states.
        bSendSMS = findViewById(R.id.button_send_sms);
        bSendSMS.setEnabled(false);
        bSendSMS.setVisibility(View.GONE);
        bSendSMS.setOnClickListener(v -> {
            setDataChanged();

            // Because && binds tighter than ||, the "No PIN" dialog appears when the PIN is empty
            // or the state is neither GRANTED nor GRANTED_BY_OVERRIDE. For example, state GRANTED
            // with PIN "4821" sends the SMS, while state PENDING shows the dialog whatever the
            // PIN.
            if (mPIN.isEmpty() || OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED_BY_OVERRIDE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VoiceClearanceActivity.this);
                builder.setTitle("No PIN");
                builder.setMessage("Access must be granted over a phone call first to get a valid PIN.");

                builder.setPositiveButton("OK", (dialog, which) -> {

                });

                builder.show();
                return;
            }

            sendSmsViaServer(etVisitorNumber.getText().toString());
        });

        bOverride = findViewById(R.id.button_override);
        bOverride.setVisibility(View.GONE);
        // The override first ends any SIP call, then asks for a reason from the
        // "VoiceClearanceOverrideReasons" lookup group. An empty group overrides with an empty
        // reason, and an empty choice becomes "User Override". A failure inside the reason dialog
        // is dropped silently.
        bOverride.setOnClickListener(v -> {

            try {
                safelyTerminateCall();

                ArrayList<IDisplayItem> lookupItems = RealmHelper.findLookupItemsByGroupName("VoiceClearanceOverrideReasons");

                if (lookupItems.isEmpty()) {
                    doVoiceClearanceOverride("");
                    return;
                }

                ArrayList<DialogHelper.ListDialogItem> languages = new ArrayList<>();
                for (IDisplayItem item : lookupItems) {
                    languages.add(new VoiceClearanceOverrideReasonItem(this, item));
                }

                DialogHelper.showListDialog("Specify Reason", languages, android.R.layout.simple_list_item_1, v.getContext(), (dialog, which, text) -> {
                    try {
                        if (StringHelper.isNullOrEmpty(text)) {
                            doVoiceClearanceOverride("User Override");
                            return;
                        }
                        doVoiceClearanceOverride(text);
                    } catch (Exception ex2) {
                        return;
                    }
                });
            } catch (Exception ex) {
                ExceptionHelper.handleException(self, ex);
            }
        });

        bRetryCall = findViewById(R.id.button_retry);
        bRetryCall.setVisibility(View.GONE);
        // Retry ends the current call and resets the chronometer. With SIP it stores the current
        // case on the work item and requests a fresh PIN, whose success callback places the call;
        // isReRegistration is cleared so that path may dial again. The cellular path goes through
        // startCall, which also requests a PIN.
        bRetryCall.setOnClickListener(v -> {

            safelyTerminateCall();

            if (mCallTimer != null) {
                mCallTimer.setBase(SystemClock.elapsedRealtime());
            }

            setDataChanged();

            if (OpenItemData.getInstance().isSIPEnabled()) {

                isAwaitingVoipCall = true;
                String recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();
                Log.d(TAG, "Recording Path: " + recordingPath);
                String residentContactNumber = OpenItemData.getInstance().getSupervisorResidentNumber();
                // The suffix marks a retry after an override. For example, the recipient becomes
                // "Ad Hoc Visitor Override" while the state is GRANTED_BY_OVERRIDE.
                String override = (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE ? " Override" : "");
                isReRegistration = false;

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addCaseContract(caseContract);
                }

                // The member number is the resident's number, or the supervisor resident number
                // when no resident was loaded. The CustomerID is empty without a resident.
                generatePIN( "", "Ad Hoc Visitor" + override, (mResident != null ? mResident.realmGet$ContactNumber() : residentContactNumber), (mResident == null ? "" : mResident.realmGet$CustomerID()), recordingPath);
                return;
            }

            if (mResident == null) {
                startCall(OpenItemData.getInstance().getSupervisorResidentNumber());
            } else {
                startCall(mResident.realmGet$ContactNumber());
            }

        });

        bCallOtherLine = findViewById(R.id.button_call_alternate);
        bCallOtherLine.setVisibility(View.GONE);
        // Alternate line lists alternateLines in a dialog. A choice resets the state to PENDING,
        // makes that contact the work item's resident and this.mResident, records a scan item, and
        // then calls it the same way as the retry button does.
        bCallOtherLine.setOnClickListener(v -> {

            safelyTerminateCall();

            if (mCallTimer != null) {
                mCallTimer.setBase(SystemClock.elapsedRealtime());
            }

            setDataChanged();

            if (alternateLines.size() <= 0) {
                return;
            }

            ArrayList<DialogHelper.ListDialogItem> languages = new ArrayList<>();
            for (ContactContract line : alternateLines) {
                languages.add(new VoiceClearanceAlternateLineItem(this, line));
            }

            DialogHelper.showListDialog("Alternate Lines", languages, android.R.layout.simple_list_item_2, v.getContext(), (dialog, which, text) -> {

                OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_PENDING);

                Log.d("AlternateLines", "Alternate Line Idx: " + which);

                // The bounds check keeps an index outside the list from being used.
                if (which < alternateLines.size()) {

                    String contactNumber = alternateLines.get(which).realmGet$ContactNumber();

                    OpenItemData.getInstance().currentWorkItem.Resident = alternateLines.get(which);
                    OpenItemData.getInstance().currentWorkItem.residentContactNumber = alternateLines.get(which).realmGet$ContactNumber();
                    OpenItemData.getInstance().currentWorkItem.addScanItem("Alternate-Lines", OpenItemData.getInstance().currentWorkItem.residentContactNumber, OpenItemData.getInstance().currentWorkItem.Resident.realmGet$ContactName(), 0, 0);

                    if (OpenItemData.getInstance().isSIPEnabled()) {

                        isAwaitingVoipCall = true;
                        isReRegistration = false;

                        this.mResident = alternateLines.get(which);
                        String recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();
                        String residentContactNumber = OpenItemData.getInstance().getSupervisorResidentNumber();
                        String override = (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE ? " Override" : "");

                        if (OpenItemData.getInstance().currentWorkItem != null) {
                            OpenItemData.getInstance().currentWorkItem.addCaseContract(caseContract);
                        }

                        // CustomerID comes from the work item's Resident, which was just set to
                        // the chosen line.
                        generatePIN( "", "Ad Hoc Visitor" + override, (mResident != null ? mResident.realmGet$ContactNumber ()  : residentContactNumber), OpenItemData.getInstance().currentWorkItem.Resident.realmGet$CustomerID(), recordingPath);

                    } else {

                        this.mResident = alternateLines.get(which);
                        startCall(contactNumber);

                    }
                }

            });
        });

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        bDone = findViewById(R.id.button_done);
        // Done. In a granted state with the visitor field showing, it first asks whether to send
        // the PIN by SMS. Otherwise it ends the call and finishes with OK, or with the rejected
        // result when the state is REJECTED or DENIED.
        bDone.setOnClickListener(v -> {

            Log.d(TAG, "Done Pressed");

            // Allow user to update the visitor's number before sending a message
            if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED && etVisitorNumber.getVisibility() == View.VISIBLE) {

                // Numbers shorter than 10 characters are refused. For example, "082123456" has
                // nine characters and shows the alert.
                if (etVisitorNumber.getText().toString().length() < 10) {
                    DialogHelper.showAlertDialog(VoiceClearanceActivity.this, "Please specify a Valid Number");
                    return;
                }

                String title = "Complete Voice Clearance?";
                String msg = "Are you sure the visitor has received their PIN? \n" + mPIN;

                // The send-or-skip choice is handled by VoiceClearanceSendSmsPromptListener. The
                // early return leaves the activity open until that choice is made.
                DialogHelper.showConfirmDialog(VoiceClearanceActivity.this, title, msg, "Send SMS and Close", "Don't Send SMS", new VoiceClearanceSendSmsPromptListener(this));

                return;

            }

            safelyTerminateCall();

            if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_REJECTED &&
                OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_DENIED)  {
                finishWithOK();
            } else {
                sendResultIfRejected();
            }
        });

        // The speaker switch saves its state as the app setting and applies it at once.
        // startPhoneCall applies the saved setting again at the start of each SIP call.
        sSpeaker = findViewById(R.id.button_speaker);
        if( sSpeaker != null) {

            boolean enabled = OpenItemData.getInstance().getMobileAppEnableSpeaker();

            sSpeaker.setChecked(enabled);

            sSpeaker.setOnClickListener(v -> {
                boolean enable = sSpeaker.isChecked();
                OpenItemData.getInstance().setMobileAppEnableSpeaker(enable);
                try {
                    routeAudioToSpeaker(enable);
                } catch (Exception ex) {
                    Log.e(TAG, "Error switching MobileAppEnableSpeaker.", ex);
                }
            });

        }

        button_container = findViewById(R.id.button_container);

        voip_call_container = findViewById(R.id.voip_call_container);

        bEndCall = findViewById(R.id.button_end_call);

        voip_call_container.setVisibility(View.GONE);

        // Ending the call by hand marks the state ERROR, so refreshView shows "ERROR GRANTING
        // ACCESS." together with the retry controls.
        bEndCall.setOnClickListener(v -> {
            safelyTerminateCall();
            OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_ERROR);
            refreshView();
        });

        // The SMS button is only enabled while a visitor number is entered
        etVisitorNumber.addTextChangedListener(new TextWatcher() {

             @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

             @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

             @Override
             public void afterTextChanged(Editable s) {
                bSendSMS.setEnabled(!s.toString().isEmpty());
             }

        });

        // With a number from the intent, isCallOnly is set before startCall, so the call's end
        // finishes the activity instead of updating a case.
        if (!TextUtils.isEmpty(telephoneNumber)) {

            Logger.d(TAG, "Starting call to " + telephoneNumber + " instead of voice clearance.");
            isCallOnly = true;
            startCall(telephoneNumber);

        } else {

            showLoading("Requesting Residents Details");

            try {

                if (i == null) {
                    throw(new Exception("Received null intent instead of ContactGuid."));
                }

                // The resident is identified by the CONTACT_CONTRACT_ID extra. A missing intent or
                // an empty ID fails through the catch below with the "Contact Error" dialog.
                String contactGuid = i.getStringExtra("CONTACT_CONTRACT_ID");
                if (StringHelper.isNullOrEmpty(contactGuid)) {
                    throw(new Exception("Received null ContactGuid."));
                }

                // Observable.just runs the query at once on the calling thread, and only delivery
                // moves to the main thread. If findFirst returns null, RxJava 2's just throws a
                // NullPointerException, which ends up in the outer catch. doOnComplete closes the
                // realm only after onNext has run, which is why copyFromRealm must happen inside
                // onNext.
                Realm realm = Realm.getDefaultInstance();

                Observable.just(realm.where(ContactContract.class)
                        .equalTo("ContactGuid", contactGuid)
                        .findFirst())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(realm::close)
                        .doFinally(() -> hideLoading())
                        .subscribe(contract -> {

                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received ContactContract: " + String.valueOf(contract));

                            hideLoading();

                            try {
                                // The detached copy is pushed into residentObservable, and the
                                // onStart subscription then rebuilds the alternate lines from it.
                                this.mResident = realm.copyFromRealm(contract);
                                residentObservable.onNext(this.mResident);

                                // An automatic override grants by override without calling anyone.
                                if( OpenItemData.getInstance().currentWorkItem.workItemListItem.autoOverrideOnVoiceClearance()) {
                                    doVoiceClearanceOverride("autoOverrideOnVoiceClearance");
                                    return;
                                }

                                // Only the PENDING state starts a call. The awaiting flags tell
                                // generatePinSuccessListener whether to place a SIP call or a
                                // monitored SIM call once the PIN arrives.
                                if(OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_PENDING){
                                    mAwaitingCallResult = true;
                                    if(OpenItemData.getInstance().isSIPEnabled()) {
                                        isAwaitingVoipCall = true;
                                        generatePIN();

                                    } else {
                                        isAwaitingSIMCall = true;
                                        generatePIN();
                                    }
                                }

                            } catch (Exception ex) {

                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContract error: " + ex.getMessage());
                                DialogHelper.showAlertDialog(getWeakContext(), "Contact Error", "Failed to read contact.", (dialog, which) -> {
                                    finishWithError();
                                });

                            }
                        }, error -> {

                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContract error: " + error.getMessage());

                            hideLoading();
                            DialogHelper.showAlertDialog(getWeakContext(), "Contact Error", "Failed to read contact.", (dialog, which) -> {
                                finishWithError();
                            });
                        });


            } catch (Exception ex) {

                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error reading resident.");
                Crashlytics.getInstance().recordException(ex);
                Log.e(TAG, "Error reading resident.", ex);

                hideLoading();
                DialogHelper.showAlertDialog(getWeakContext(), "Contact Error", "Failed to read contact.", (dialog, which) -> {
                    finishWithError();
                });

            }

            Logger.logMemoryUsage(TAG);
        }

    }

    /**
     * The result of the device-admin request from startIVRService arrives here and is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG,"onActivityResult");
    }

    @Override protected String getTag() {
        return TAG;
    }

    /**
     * With SIP the number is dialled straight away through startLinPhoneCall, without requesting a
     * PIN. On the cellular path, mPIN is cleared and the awaiting flags are set, so the PIN
     * request's success callback starts the monitored call.
     */
    private void startCall(String residentContactNumber) {

        OpenItemData.getInstance().currentWorkItem.addScanItem("startCall", residentContactNumber, "Cellular", 0,0);

        String message;

        if (OpenItemData.getInstance().isSIPEnabled()) {
            Medusa.d("Start Call: " + residentContactNumber);
            OpenItemData.getInstance().currentWorkItem.addScanItem("startCall", residentContactNumber, "startLinPhoneCall", 0,0);

            startLinPhoneCall(residentContactNumber);
            return;
        }

        OpenItemData.getInstance().currentWorkItem.addScanItem("startCall", residentContactNumber, "Cellular", 0,0);

        // The toast shows the number through the work item's mask.
        message = "Starting Cellular Call.... " + StringHelper.maskTelephoneNumber(mask, residentContactNumber);
        DialogHelper.showLongToast(self, message);
        Logger.i(TAG, message);
        mPIN = "";
        mAwaitingCallResult = true;

        isAwaitingSIMCall = true;

        generatePIN();

    }

    /**
     * Plays a local DTMF tone on the core, and a new Timer task stops it after msec milliseconds;
     * mIsDtmfStarted tracks whether a tone is playing. The method returns true without playing
     * when LinphoneService is not ready, and false otherwise.
     */
    private boolean playDTMF(char dtmf, long msec) {
        if (!LinphoneService.isReady()) {
            return true;
        }

        final Core core = LinphoneService.getCore();

        if (core != null) {
            core.playDtmf(dtmf, -1);
            mIsDtmfStarted = true;

            Timer lTimer = new Timer();

            lTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    core.stopDtmf();
                    mIsDtmfStarted = false;
                }

            }, msec);
        }

        return false;
    }

    /**
     * Binds the ten digit buttons. Each one sends its own digit through sendDTMF.
     */
    private void setupNumericButtons() {
        btn_one = findViewById(R.id.button_one);
        btn_one.setOnClickListener(v -> {
            sendDTMF('1');
        });

        btn_two = findViewById(R.id.button_two);
        btn_two.setOnClickListener(v -> {
            sendDTMF('2');
        });

        btn_three = findViewById(R.id.button_three);
        btn_three.setOnClickListener(v -> {
            sendDTMF('3');
        });

        btn_four = findViewById(R.id.button_four);
        btn_four.setOnClickListener(v -> {
            sendDTMF('4');
        });

        btn_five = findViewById(R.id.button_five);
        btn_five.setOnClickListener(v -> {
            sendDTMF('5');
        });

        btn_six = findViewById(R.id.button_six);
        btn_six.setOnClickListener(v -> {
            sendDTMF('6');
        });

        btn_seven = findViewById(R.id.button_seven);
        btn_seven.setOnClickListener(v -> {
            sendDTMF('7');
        });

        btn_eight = findViewById(R.id.button_eight);
        btn_eight.setOnClickListener(v -> {
            sendDTMF('8');
        });

        btn_nine = findViewById(R.id.button_nine);
        btn_nine.setOnClickListener(v -> {
            sendDTMF('9');
        });

        btn_zero = findViewById(R.id.button_zero);
        btn_zero.setOnClickListener(v -> {
            sendDTMF('0');
        });

    }

    /**
     * Sends the tone into the current SIP call, and does nothing when there is no core or no
     * current call.
     */
    private void sendDTMF(char tone) {
        if (LinphoneService.getCore() != null && LinphoneService.getCore().getCurrentCall() != null) {
            LinphoneService.getCore().getCurrentCall().sendDtmf(tone);
        }
    }

    /**
     * Grants by override. Setting the state first gives generatePIN's visitor name its " Override"
     * suffix and makes refreshView show the override text. The params carry no callback and an
     * empty status code, so the PIN response places no call.
     */
    protected void doVoiceClearanceOverride(String reason) {

        setDataChanged();

        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_GRANTED_BY_OVERRIDE);

        String msg = "Generating PIN by override. " + reason;

        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(msg);
        }

        Crashlytics.getInstance().log(Log.WARN, TAG, "Generating PIN by override.");
        Logger.e(TAG, "doVoiceClearanceOverride", new Exception(msg), false, true);
        OpenItemData.getInstance().currentWorkItem.addScanItem("Generating PIN by override.", reason, "",0, 0);

        VoiceClearanceParams params = new VoiceClearanceParams();
        params.statusCode = "";
        generatePIN(params);

    }

    /**
     * Clears the background flag that startMonitoredCall set before leaving for the dialer, and
     * re-attaches the core listener that onPause removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
        OpenItemData.getInstance().setIsInBackground(false);

        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
        if (OpenItemData.getInstance().isSIPEnabled() && LinphoneService.getInstance() != null && LinphoneService.getCore() != null) {
            LinphoneService.getCore().addListener(mCoreListener);
        }

        // For a plain cellular call, the PIN callback cleared isAwaitingSIMCall before dialling.
        // Coming back with mAwaitingCallResult still set therefore means the call is over, and the
        // activity finishes.
        if(isCallOnly && mAwaitingCallResult && !isAwaitingSIMCall){
            Logger.d(TAG, "Cellular call completed.");
            finish();
            return;
        } else if(!OpenItemData.getInstance().isSIPEnabled() && mAwaitingCallResult && (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED)){
            setDataChanged();
            Medusa.d("SIM Based VoiceClearance Result");
            mAwaitingCallResult = false;

            if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null ) {
                Medusa.d("Output Recording File: " + OpenItemData.getInstance().getSupervisorRecordingPath());

                if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED) {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Updating case for access declined: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    Medusa.d("Updating case for access declined: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    sendCaseDeclined();
                }

                if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED) {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Updating case for access rejected: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    Medusa.d("Updating case for access rejected: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    sendCaseRejected();
                }

                if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE) {
                    Medusa.d("Updating case for access granted:  " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Updating case for access granted: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    sendCaseApproved();
                }

            }
        }

        refreshView();
    }

    /**
     * Detaching the listener on pause stops core callbacks from reaching this activity while it is
     * not in the foreground. onResume attaches it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (OpenItemData.getInstance().isSIPEnabled() && LinphoneService.getInstance() != null && LinphoneService.getCore() != null) {
            LinphoneService.getCore().removeListener(mCoreListener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d(TAG, "onStart");
        // The subscription feeds each resident into refreshAlternateLines on the main thread and
        // skips null values.
        residentSubscription = residentObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(realmEntity -> {

                    if (realmEntity == null) {
                        return;
                    }

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContract updated: " + realmEntity);
                    refreshAlternateLines(realmEntity);

                });
    }

    @Override
    protected void onStop() {
        // The subscription is disposed before super.onStop, so no resident update reaches the
        // activity once it has stopped.
        if (residentSubscription != null && !residentSubscription.isDisposed()) {
            residentSubscription.dispose();
        }

        super.onStop();
    }

    /**
     * Resets the shared supervisor state to INVALID and clears the recording path and resident
     * number, so the next reader starts from a clean state. Timers and the duration check are
     * cancelled and the local prompts released; a failure here is only logged. LinphoneService is
     * stopped unless the connection is set to persist.
     */
    @Override public void onDestroy() {

        super.onDestroy();

        try {
            OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_INVALID);
            OpenItemData.getInstance().setSupervisorRecordingPath("");
            OpenItemData.getInstance().setSupervisorResidentNumber("");
            cancelTimers();
            cancelCallTimer();

            if( mpAccessGranted != null){
                mpAccessGranted.stop();
                mpAccessGranted.release();
                mpAccessGranted = null;
            }

            if( mpAccessRejected != null){
                mpAccessRejected.stop();
                mpAccessRejected.release();
                mpAccessRejected = null;
            }

            if( mpCallLimitReached != null){
                mpCallLimitReached.stop();
                mpCallLimitReached.release();
                mpCallLimitReached = null;
            }

        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "stopPlayingSound: " + ex.toString());

        }

        if (OpenItemData.getInstance().isSIPEnabled() ) {
            if (linCall != null) {
                linCall = null;
            }
            if( !OpenItemData.getInstance().shouldSIPPersistConnection()) {
                Log.d(TAG, "Stopping Service");
                Intent mServiceIntent = new Intent().setClass(this, LinphoneService.class);
                stopService(mServiceIntent);

            } else {
                Log.d(TAG, "Persist Connection");
            }
        }
    }

    /**
     * Cancels each timer that was created; Timer.cancel drops its scheduled tasks and ends its
     * thread once any task that is running has finished.
     */
    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
        }

        if (timer1 != null) {
            timer1.cancel();
        }

        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }

        if (timerCallConnectTimeout != null) {
            timerCallConnectTimeout.cancel();
        }
    }

    /**
     * Removes any pending callDurationRunnable, which stops the maximum-duration check for the
     * current call.
     */
    private void cancelCallTimer() {
        if (callDurationHandler != null){
            callDurationHandler.removeCallbacks(callDurationRunnable);
        }
    }


    /**
     * Marks the current work item as changed. An error here is only logged, so callers never fail
     * on it.
     */
    private void setDataChanged() {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.setDataChanged();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "setDataChanged: " + e.getMessage());
        }
    }

    /**
     * When the request is not granted, the work item's resident and the case are moved into
     * additionalData under keys suffixed with the state and then cleared. For example, state 998
     * stores the resident under "VoiceClearanceActivity.SupervisorRequestState.Resident_998". The
     * work item then holds neither for the next use.
     */
    private void clearResidentIfNeeded() {

        if(OpenItemData.getInstance().currentWorkItem != null && !OpenItemData.getInstance().getSupervisorRequestStateIsGranted()) {

            if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {

                OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();

            }

            if (OpenItemData.getInstance().currentWorkItem.Resident != null) {

                OpenItemData.getInstance().currentWorkItem.additionalData.put("VoiceClearanceActivity.SupervisorRequestState.Resident_" + OpenItemData.getInstance().getSupervisorRequestState(), OpenItemData.getInstance().currentWorkItem.Resident);
                OpenItemData.getInstance().currentWorkItem.residentContactNumber = null;
                OpenItemData.getInstance().currentWorkItem.Resident = null;

            }

            if (caseContract != null) {

                OpenItemData.getInstance().currentWorkItem.additionalData.put("VoiceClearanceActivity.SupervisorRequestState.caseContract_" + OpenItemData.getInstance().getSupervisorRequestState(), caseContract);
                caseContract = null;
                OpenItemData.getInstance().currentWorkItem.caseContract = null;

            }
        }

    }

    /**
     * clearResidentIfNeeded runs first, so after a request that was not granted caseContract is
     * already null, and the result carries no "ID" extra.
     */
    final void finishWithOK() {

        clearResidentIfNeeded();

        Intent data = new Intent();

        if (caseContract != null) {
            OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
            data.putExtra("ID", caseContract.realmGet$CaseID());
        }

        setResult(RESULT_OK, data);
        finish();

    }

    /**
     * Drops the work item's resident and number without saving them, unlike clearResidentIfNeeded.
     */
    private void clearResident() {
        OpenItemData.getInstance().currentWorkItem.Resident = null;
        OpenItemData.getInstance().currentWorkItem.residentContactNumber = null;
    }

    /**
     * Returns RESULT_CANCELED with ERROR set to true, after the same resident and case clearing as
     * finishWithOK.
     */
    private void finishWithError() {

        clearResidentIfNeeded();

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "finishWithError");

        Intent data = new Intent();

        if (caseContract != null) {
            OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
            data.putExtra("ID", caseContract.realmGet$CaseID());
        }

        data.putExtra("ERROR", true);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    /**
     * Loads every contact with the resident's CustomerID, sorts them by Sequence and keeps those
     * whose number differs from the resident's. The alternate-line button is enabled only when at
     * least one is left, and a query or processing error disables it.
     */
    private void refreshAlternateLines(ContactContract scannedResident) {

        Realm realm = Realm.getDefaultInstance();

        Observable.just(realm.where(ContactContract.class)
                .equalTo("CustomerID", scannedResident.realmGet$CustomerID())
                .findAll())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(realm::close)
                .subscribe(results -> {

                    Crashlytics.getInstance().log(Log.DEBUG, TAG,"ContactContracts on stand: " + String.valueOf(results));

                    if (results == null || results.size() <= 0) {
                        bCallOtherLine.setEnabled(false);
                        return;
                    }

                    try {
                        List<ContactContract> sorted = realm.copyFromRealm(results);
                        // Sorts by Sequence ascending by subtracting the values. For example,
                        // sequences 3, 1 and 2 come out as 1, 2 and 3.
                        Collections.sort(sorted, (first, second) -> first.realmGet$Sequence().intValue() - second.realmGet$Sequence().intValue());

                        if (alternateLines == null) {
                            alternateLines = new ArrayList<>();
                        } else {
                            alternateLines.clear();
                        }

                        for (ContactContract contract : sorted) {
                            // Contacts sharing the resident's number are skipped, ignoring case.
                            // If the resident has no number, every contact is skipped and the
                            // button ends up disabled. For example, with contacts of sequence 1, 2
                            // and 3 where sequence 1 is the resident's own number, the alternates
                            // are 2 and 3.
                            if (StringHelper.isNullOrEmpty(mResident.realmGet$ContactNumber()) || mResident.realmGet$ContactNumber().equalsIgnoreCase(contract.realmGet$ContactNumber())) {
                                continue;
                            }

                            alternateLines.add(contract);
                        }

                        bCallOtherLine.setEnabled(alternateLines.size() > 0);

                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "refreshAlternateLines error: " + e.getMessage());
                        bCallOtherLine.setEnabled(false);
                        ExceptionHelper.handleException(this, "refreshAlternateLines error", e);
                    }

                }, error -> {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "refreshAlternateLines error: " + error.getMessage());
                    bCallOtherLine.setEnabled(false);
                    ExceptionHelper.handleException(this, "refreshAlternateLines error", error);
                    return;
                });

    }

    /**
     * Carries one PIN request through the reachability retries. phoneNumber is sent as "cellphone"
     * and memberPhoneNumber as "membershipNumber", statusCode as "StatusCode", and symptom
     * defaults to "Adhoc". callback runs only when the server returns a message and a case ID.
     */
    public class VoiceClearanceParams {
        public CallbackListener.CallbackSuccess callback;
        public String statusCode;
        public String phoneNumber;
        public String memberPhoneNumber;
        public String recipientName;
        public String recordingPath;
        public String CustomerID;
        public String symptom;
        public String urlAsString;
    }

    /**
     * Standard PIN request: status "Pending Approval", with generatePinSuccessListener to place
     * the call afterwards.
     */
    private void generatePIN() {

        VoiceClearanceParams params = new VoiceClearanceParams();

        params.callback = generatePinSuccessListener;
        params.statusCode = "Pending Approval";

        generatePIN(params);
    }

    /**
     * Builds the recipient name and numbers from the shared supervisor values and the loaded
     * resident, then sends the request. A failure while building is reported as "Error getting
     * PIN.".
     */
    private void generatePIN(VoiceClearanceParams params) {

        try {
            String residentContactNumber = OpenItemData.getInstance().getSupervisorResidentNumber();
            String recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();
            String visitor = "Ad Hoc Visitor" + (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE ? " Override" : "");

            generatePIN( "", visitor, (mResident != null ? mResident.realmGet$ContactNumber ()  : residentContactNumber), (mResident == null ? "" : mResident.realmGet$CustomerID()), recordingPath, params);

        } catch (Exception ex) {

            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not get PIN from server.");
            Crashlytics.getInstance().recordException(ex);
            Log.e(TAG, "Could not get PIN from server.", ex);
            ExceptionHelper.handleException(this, "Error getting PIN.", ex);

        }
    }

    /**
     * Same defaults as generatePIN(), but with the caller's recipient, numbers and recording path.
     */
    private void generatePIN(String phoneNumber, String recipientName, String memberPhoneNumber, String CustomerId, String recordingPath) {

        VoiceClearanceParams params = new VoiceClearanceParams();

        params.statusCode = "Pending Approval";
        params.callback = generatePinSuccessListener;

        generatePIN(phoneNumber, recipientName, memberPhoneNumber, CustomerId, recordingPath, params);

    }

    private void generatePIN(String phoneNumber, String recipientName, String memberPhoneNumber, String CustomerId, String recordingPath, VoiceClearanceParams params) {
        getAdhocPINFromServer(this, phoneNumber, recipientName, memberPhoneNumber, CustomerId, recordingPath, params);
    }

    /**
     * Places a cellular call for a clearance. It checks that the device can call, starts the IVR
     * service, raises the voice-call volume to maximum and opens the call intent from CallHelper.
     * Afterwards the state becomes INITIATED and the view is refreshed.
     */
    private void startMonitoredCall(String residentContactNumber) {

        setDataChanged();

        if (!TelephonyHelper.isCallingSupported()) {
            // No telephone service supported on this device. Tell the user.
            AlertDialog.Builder builder = new AlertDialog.Builder(VoiceClearanceActivity.this);
            builder.setTitle("Phone Calls Not Supported");
            builder.setMessage("Unfortunately this feature requires your device to be able to place phone calls.");

            builder.setPositiveButton("OK", (dialog, which) -> {
                Medusa.d("Phone calls not support on device.");
            });

            builder.show();
            return;
        }

        Medusa.d("Starting IVR Service...");
        startIVRService();

        try {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume (AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume (AudioManager.STREAM_VOICE_CALL, maxVolume, AudioManager.FLAG_SHOW_UI);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not set voice call audio stream volume to maximum.");
            Crashlytics.getInstance().recordException(ex);
            Log.e(TAG, "Could not set voice call audio stream volume to maximum.", ex);
            ExceptionHelper.handleException(this, "Could not set voice call audio stream volume to maximum.", ex);
        }

        Intent intent = CallHelper.intentForVoipWithSimFallback(this, residentContactNumber);

        // The call intent is started only while CALL_PHONE is granted, and the background flag is
        // set just before leaving. In both cases the state still becomes INITIATED afterwards.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            try {
                OpenItemData.getInstance().setIsInBackground(true);
                startActivity(intent);

            } catch (Exception e) {
                Logger.e(TAG, "Call intent phoneNumber="+ residentContactNumber, e, true);
                ExceptionHelper.handleException(this, "Permission Call intent phoneNumber=" + residentContactNumber, e);
            }
        }

        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_INITIATED);
        refreshView();

    }

    /**
     * Set before a PIN request to tell generatePinSuccessListener which kind of call to place; the
     * listener clears the flag it acts on.
     */
    boolean isAwaitingVoipCall = false;
    boolean isAwaitingSIMCall = false;
    /**
     * Blocks a second call from repeated registration-Ok callbacks, and is cleared by the retry
     * and alternate-line buttons.
     */
    boolean isReRegistration = false;
    /**
     * Ten-second countdown started just before a SIP call is placed and cancelled by the first
     * call-state callback.
     */
    Timer timerCallConnectTimeout;

    /**
     * Sets up SIP credentials and transport on an account creator and, when the core has no
     * default proxy config, creates and installs one, which registers with the SIP server. The
     * password is logged only as asterisks.
     */
    public void registerLinPhone(final int timeout, final int maxRetries, final CallbackListener.CallbackSuccess onSuccess, final CallbackListener.CallbackFailure onError) {

        Medusa.d("SIP User: " + OpenItemData.getInstance().getSIPUserName());
        Medusa.d("SIP Password: ********");
        Medusa.d("SIP Domain: " + OpenItemData.getInstance().getSIPDomain());
        Medusa.d("User Agent: " + LinphoneService.getCore().getUserAgent());
        Medusa.d("Persist Registration / Connection: " + OpenItemData.getInstance().shouldSIPPersistConnection());

        final String username = OpenItemData.getInstance().getSIPUserName();
        final String userPassword = OpenItemData.getInstance().getSIPPassword();
        final String domain = OpenItemData.getInstance().getSIPDomain();

        final String basePath = this.getFilesDir().getAbsolutePath();

        try {

            mAccountCreator = LinphoneService.getCore().createAccountCreator(null);

            mAccountCreator.setUsername(username);
            mAccountCreator.setDomain(domain);
            mAccountCreator.setPassword(userPassword);

            String sipProtocol = OpenItemData.getInstance().getSIPProtocol();

            // Only "TCP", in any case, selects TCP; any other value, including null, falls back to
            // UDP.
            if ("TCP".equalsIgnoreCase(sipProtocol)) {
                Medusa.d("Transport Protocol: TCP");
               mAccountCreator.setTransport(TransportType.Tcp);
            } else {
                Medusa.d("Transport Protocol: UDP");
                mAccountCreator.setTransport(TransportType.Udp);
            }

            // An existing default proxy config is reused as it is, so changed credentials or
            // transport take effect only while none is installed.
            if (LinphoneService.getCore().getDefaultProxyConfig() == null) {

                Log.d(TAG, "Configure the SIP Server Details for Registration / Calling");
                // Create proxy config
                ProxyConfig proxyConfig = mAccountCreator.createProxyConfig();

                if( proxyConfig != null) {
                    // Asks for a registration lifetime of 3600 seconds, that is one hour.
                    proxyConfig.setExpires(3600);
                    // Register to an SIP Server
                    LinphoneService.getCore().setDefaultProxyConfig(proxyConfig);
                }
            }

        } catch (RuntimeException ex) {
            // A RuntimeException from the core is logged and reported to onError only. Any other
            // exception also shows an error dialog on the UI thread before onError runs.
            Logger.e(TAG, "linPhone instance invalid", ex, true);
            if (onError != null) {
                onError.onFailure();
            }
        } catch (Exception ex) {
            Logger.e(TAG, "linPhone", ex, true);
            runOnUiThread(() -> ExceptionHelper.handleException(self, "SIP Exception", ex));
            if (onError != null) {
                onError.onFailure();
            }
        }

    }

    /**
     * Points both the local ring and the remote ringback tone at the raw phone_ringing resource,
     * through an android.resource URI for this package.
     */
    private void setRingTone() {

        Uri ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/phone_ringing");

        LinphoneService.getCore().setRing(ringtoneUri.toString());
        LinphoneService.getCore().setRemoteRingbackTone(ringtoneUri.toString());

    }

    public void startLinPhoneCall(final String residentContactNumber) {

        // Any '#' is removed before dialling; for example, "0123#" becomes "0123".
        final String phoneNumber = residentContactNumber.replaceAll("#", "");

        if (LinphoneService.getCore() != null) {
            // The service that onCreate starts comes up after the first onResume, which attaches
            // the listener only to a running core: attach it here, once.
            LinphoneService.getCore().removeListener(mCoreListener);
            LinphoneService.getCore().addListener(mCoreListener);
            Log.d(TAG, "Start linphone call with registration timeout");
            Medusa.d("Start linphone registration with timeout. " + "timeout per try seconds: " + 5 + " number of retries: " + 5);
            // Registration is tried in steps of 5 seconds with 5 retries, which allows 30 seconds
            // in all before the poll times out.
            startLinPhoneRegistrationWithTimeout(phoneNumber, 5, 5);
        } else {
            Log.d(TAG, "Linphone Core needs to be initialised before call can be placed.");
            Medusa.e("Linphone Core needs to be initialised before call can be placed.", new Exception("Linphone Core not initialised."));
        }

    }

    /**
     * Posts a log entry for a work item to the Contacts/Log endpoint, with type, message and
     * StatusID as body fields. The response is only written to the debug log.
     */
    private static void log(String workItemId, int statusId, String comment, String additional) {

        String url = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/" + workItemId;

        Map<String, Object> params = new HashMap<>();
        params.put("type", comment);
        params.put("message", additional);
        params.put("StatusID", statusId);

        HttpClientHelper.volleyPOST(url, params, result -> {
            Log.d(TAG, result.JSONObjectResult + "");
        });

    }

    /**
     * Picks the number like the registration-Ok callback does, from the intent's call action first
     * and then the resident, and dials it once, under the isReRegistration guard.
     */
    private void startSipCall() {

            String phoneNumber = null;

            Intent i = getIntent();
            if (i != null && "com.galvanix.openitemsdk.ACTION_CALL".equals(i.getAction())) {

                String pn = PhoneNumberUtils.getNumberFromIntent(i, VoiceClearanceActivity.this);
                Logger.i(TAG, "getNumberFromIntent=" + pn);
                Medusa.d("getNumberFromIntent=" + pn);

                phoneNumber = StringHelper.toDigitsOnly(pn);
                Logger.i(TAG, "Call action: telephoneNumber=" + phoneNumber);
                Medusa.d("Call action: telephoneNumber=" + phoneNumber);

            }

            if (StringHelper.isNullOrEmpty(phoneNumber) && mResident != null) {
                phoneNumber = StringHelper.toDigitsOnly(mResident.realmGet$ContactNumber());
            }

            if (!StringHelper.isNullOrEmpty(phoneNumber)) {

                Medusa.d("Call action: telephoneNumber=" + phoneNumber);

                if (!isReRegistration) {
                    startLinPhoneAfterRegisterOK(phoneNumber);
                    isReRegistration = true;
                }
                return;
            }

        return;
    }

    private void startLinPhoneRegistrationWithTimeout(String residentContactNumber, int timeoutPerTrySeconds, int numberOfRetries) {

        Log.d(TAG, "Preform Registration Check");

        // With a persisted registration already Ok, the call starts at once and the registration
        // step is skipped.
        if (LinphoneService.getCore() != null && LinphoneService.getCore().getDefaultProxyConfig() != null && LinphoneService.getCore().getDefaultProxyConfig().getState() == RegistrationState.Ok) {

            Log.d(TAG, "SIP Server Already Registered");
            Medusa.d("SIP Registration: Connection Persisted, bypassing registration process. " );

            String sipUserName = OpenItemData.getInstance().getSIPUserName();
            OpenItemData.getInstance().currentWorkItem.addScanItem("SIP Server Already Registered", sipUserName, "", 0, 0);

            startSipCall();
            return;

        } else {

            Log.d(TAG, "SIP Not Registered Preform Registration");
            Medusa.d("SIP Registration: Connection Not Persisted, Preforming Registration.");

            timer = new Timer();
            sipRegistrationCounter = 0;

            // Polls the registration state every 100 ms until it succeeds, fails or times out
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    sipRegistrationCounter++;

                    // The poll ticks every 100 ms, so a try of timeoutPerTrySeconds takes
                    // timeoutPerTrySeconds × 10 ticks. With 5 seconds and 5 retries, a try is 50
                    // ticks and the limit is 50 × 6 = 300 ticks. Tick 301, about 30 seconds in,
                    // reports the timeout.
                    if (sipRegistrationCounter > (timeoutPerTrySeconds * 10) * (numberOfRetries+1)) {
                        timer.cancel();

                        VoiceClearanceActivity.this.runOnUiThread(() -> DialogHelper.showAlertDialog(VoiceClearanceActivity.this, "SIP Registration Timed out"));

                        Logger.w(TAG, "startLinPhoneTimeoutCheck failed: SIP registration timed out");
                        Medusa.d("SIP registration timed out");
                        return;
                    }

                    // On Ok the poll only stops and shows a toast; the call itself is placed by
                    // the listener's registration-Ok callback.
                    if (LinphoneService.getCore() != null && LinphoneService.getCore().getDefaultProxyConfig() != null && LinphoneService.getCore().getDefaultProxyConfig().getState() == RegistrationState.Ok) {

                        timer.cancel();
                        Logger.i(TAG, "startLinPhoneTimeoutCheck success");
                        Medusa.d("startLinPhoneTimeoutCheck success");
                        VoiceClearanceActivity.this.runOnUiThread(() -> DialogHelper.showShortToast(VoiceClearanceActivity.this, "SIP registration succeeded"));
                        return;
                    }

                    if (LinphoneService.getCore() != null && LinphoneService.getCore().getDefaultProxyConfig() != null && LinphoneService.getCore().getDefaultProxyConfig().getState() == RegistrationState.Failed) {
                        timer.cancel();
                        Medusa.d("SIP registration failed");
                        VoiceClearanceActivity.this.runOnUiThread(() -> DialogHelper.showAlertDialog(VoiceClearanceActivity.this,"SIP Registration Failed"));
                        Logger.w(TAG,"startLinPhoneTimeoutCheck failed: SIP registration failed");
                        return;
                    }

                    // A progress toast appears at the end of each try within the retry count. With
                    // 5 and 5, ticks 50, 100, up to 250 show "try 1 of 5" through "try 5 of 5".
                    // Tick 300 gives 6, which is over the count, so no toast.
                    if ((sipRegistrationCounter % (timeoutPerTrySeconds * 10) == 0 && (sipRegistrationCounter / (timeoutPerTrySeconds * 10)) <= numberOfRetries)) {
                        final String progressText = "SIP Registration try " + (sipRegistrationCounter / (timeoutPerTrySeconds * 10)) + " of " + numberOfRetries;
                        Logger.w(TAG, progressText);
                        Medusa.d(progressText);
                        VoiceClearanceActivity.this.runOnUiThread(() -> DialogHelper.showShortToast(VoiceClearanceActivity.this, progressText));
                    }

                }
            }, 100, 100);

            // Registration starts only after the poll has been scheduled, so the poll watches for
            // its result.
            registerLinPhone(timeoutPerTrySeconds, numberOfRetries, () -> startLinPhoneAfterRegisterOK(residentContactNumber), () -> {
                Logger.w(TAG,"registerLinPhone failed");

            });

        }

    }

    /**
     * Hides the watermark, starts the 10-second connect countdown and places the call, all on the
     * UI thread.
     */
    private void startLinPhoneAfterRegisterOK(final String residentContactNumber) {
        Logger.i(TAG,"startLinPhoneAfterRegisterOK: " + residentContactNumber);

        VoiceClearanceActivity.this.runOnUiThread(() -> {

            ImageView ivWatermark = findViewById(R.id.iv_watermark);

            if (ivWatermark != null) {
                ivWatermark.setVisibility(View.GONE);
            }

            startPhoneCallConnectTimeout(10);
            startPhoneCall(residentContactNumber);

        });
        return;
    }

    /**
     * Ticks once a second after a first delay of 100 ms. With timeoutSeconds 10, the divisor
     * timeoutSeconds / 10 is 1, so every tick toasts the seconds left: 9, 8, and so on. At tick 10
     * the timeout alert appears and the timer is cancelled.
     */
    private void startPhoneCallConnectTimeout(final int timeoutSeconds) {

        timerCallConnectTimeout = new Timer();
        connectCallCounter = 0;
        timerCallConnectTimeout.schedule(new TimerTask() {
            @Override
            public void run() {
                connectCallCounter++;

                if (timerCallConnectTimeout != null && connectCallCounter >= timeoutSeconds) {

                    VoiceClearanceActivity.this.runOnUiThread(() -> {
                        DialogHelper.showAlertDialog(VoiceClearanceActivity.this,"Call connection timed out.");
                        timerCallConnectTimeout.cancel();
                    });
                    Logger.w(TAG,"startPhoneCallConnect: Call connection timed out.");
                    return;
                }

                if (connectCallCounter % (timeoutSeconds / 10) == 0) {
                    final String progressText = "Waiting for call to connect... " +  (timeoutSeconds - connectCallCounter);
                    Logger.i(TAG,progressText);
                    VoiceClearanceActivity.this.runOnUiThread( () -> DialogHelper.showShortToast(VoiceClearanceActivity.this,progressText));
                }

            }
        }, 100, 1000);
    }

    /**
     * Routes the audio and maximises the voice-call volume, marks the state INITIATED_LIN so the
     * call panel shows, then builds the SIP address and invites it, with recording to a file. A
     * failure in the audio setup is only logged and the call still goes ahead.
     */
    public void startPhoneCall(String residentContactNumber) {

        try {
            boolean enableSpeaker = OpenItemData.getInstance().getMobileAppEnableSpeaker();

            routeAudioToSpeaker(enableSpeaker);

            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, AudioManager.FLAG_SHOW_UI);

        } catch (Exception ex) {
            Logger.e(TAG, "Could not set voice call audio stream volume to maximum.", ex, true);
            Medusa.d("Could not set voice call audio stream volume to maximum.");
        }

        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_INITIATED_LIN);
        refreshView();

        String addressAsUri = "";

        try {
            String apiDomainPostfix =  OpenItemData.getInstance().getSIPDomain();

            String dialTemplate;

            // Numbers under 8 characters always use the plain template, while longer ones use the
            // configured dial template and fall back to the plain one when none is set.
            if (residentContactNumber.length() < 8) {
                dialTemplate = "sip:{number}@{domain}";
            } else {
                dialTemplate = OpenItemData.getInstance().getSIPDialTemplate();

                if (dialTemplate == null) {
                    dialTemplate = "sip:{number}@{domain}";
                }
            }

            // A template containing "*0" gets the number through
            // StringHelper.fixZANumberToNoCountryCode before substitution.
            if(dialTemplate.contains("*0")){
                residentContactNumber = StringHelper.fixZANumberToNoCountryCode(residentContactNumber);
            }

            // Fills the template. For example, with the plain template and number 1234 the address
            // is "sip:1234@" followed by the configured SIP domain.
            addressAsUri = dialTemplate.replace("{number}", residentContactNumber).replace("{domain}", apiDomainPostfix);

            Logger.w(TAG, addressAsUri);

            String message = "Starting VOIP Call to : " + addressAsUri;
            Logger.i(TAG, message);
            DialogHelper.showLongToast(self, message);

            Address address = LinphoneService.getCore().interpretUrl(addressAsUri);

            // The duration check is scheduled before the invite and is cancelled when the call
            // ends or a DTMF decision is made.
            timeCallStarted =  System.currentTimeMillis();
            callDurationHandler.postDelayed(callDurationRunnable, callDurationCheckPeriod);


            CallParams callParameters = LinphoneService.getCore().createCallParams(null);

            // The recording is named after the case ID when one exists, and otherwise after the
            // dialled number.
            String filename = residentContactNumber;

            if (caseContract != null && !StringHelper.isNullOrEmpty(caseContract.realmGet$CaseID())) {
                filename = caseContract.realmGet$CaseID();
            }

            String recordingPath = FileUtils.getCallRecordingFilepath(getApplicationContext(), filename);
            callParameters.enableVideo(false);
            callParameters.setRecordFile(recordingPath);

            Medusa.d("params.setRecordFile: " + recordingPath);

            linCall = LinphoneService.getCore().inviteAddressWithParams(address, callParameters);

            // A null call from the invite is logged and nothing else happens; linCall stays null.
            if (linCall == null) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not start linPhone call to " + residentContactNumber);
                Log.e(TAG, "Could not start linPhone call");
                return;
            }
        } catch (Exception e) {
            Logger.e(TAG, "startPhoneCall", e, true);
        }

    }

    /**
     * Checks the call length every 5 seconds. For example, with a maximum of 120 seconds, the
     * check at 120 s does not trigger because the comparison is strictly greater, and the one at
     * 125 s does. It plays the call-limit prompt to the remote party, and 2 seconds later plays it
     * locally and ends the call.
     */
    private final Runnable callDurationRunnable = new Runnable() {

        @Override
        public void run() {
            if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - timeCallStarted) > maxCallDuration) {

                Logger.w(TAG,"Call exceeded max call duration of " + maxCallDuration + " seconds.");
                Medusa.d("Call exceeded max call duration of " + maxCallDuration + " seconds.");
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Call exceeded max call duration of " + maxCallDuration + " seconds.");

                if (LinphoneService.getCore() != null && LinphoneService.getCore().getCurrentCall() != null && LinphoneService.getCore().getCurrentCall().getPlayer() != null) {
                    final String absolutePath = getFilesDir().getAbsolutePath();
                    Player player = LinphoneService.getCore().getCurrentCall().getPlayer();
                    Medusa.d("Playing Access Rejected to Remote User");
                    player.open(absolutePath + "/call_limit_reached.wav");
                    player.start();
                }

                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    if( mpCallLimitReached != null){
                        mpCallLimitReached.start();
                    }

                    safelyTerminateCall();

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Call ended due to max call duration.");

                    return;
                }, TimeUnit.SECONDS.toMillis(2));

                return;
            }

            // Below the limit the check schedules itself again, so it keeps running until
            // cancelCallTimer removes it.
            callDurationHandler.postDelayed(callDurationRunnable, callDurationCheckPeriod);

           return;
        }
    };

    private boolean mIsDtmfStarted = false;
    private AccountCreator mAccountCreator;

    /* Public */
    public void routeAudioToSpeaker(boolean onOff) {
        // Uses the AudioManager fetched in onCreate. A failure is only logged.
        try {

            mAudioManager.setSpeakerphoneOn(onOff);

            Medusa.d("Speaker Enabled: " + mAudioManager.isSpeakerphoneOn());
            Log.d(TAG, "Speaker Enabled: " + mAudioManager.isSpeakerphoneOn());

        } catch (Exception e) {
            Log.d(TAG, "Issue Enabling Speaker: " + e.toString());
            return;
        }

    }

    /**
     * Without device-admin rights, it asks for them with OpenItemSDK.REQUEST_CODE_DEVICE_ADMIN,
     * records an exception and returns without starting TService. With the rights, it starts
     * TService unless it is already running. Any failure is only logged.
     */
    public void startIVRService() {

        try {

            Medusa.d("Checking Permissions.");

            if (!PermissionHelper.isDeviceAdminPermissionGranted(this)) {

                Medusa.d("Requesting IVR Permissions.");
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Requesting device administrator permissions.");
                Intent i = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                i.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, PermissionHelper.getDeviceAdminComponentName(this));
                i.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getResources().getString(R.string.device_admin_explanation));
                startActivityForResult(i, OpenItemSDK.REQUEST_CODE_DEVICE_ADMIN);

                Exception ex = new Exception("A supervisor call is about to be placed by we did not yet have device admin permissions.");
                Crashlytics.getInstance().recordException(ex);
                return;

            } else {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "We have device administrator permissions.");

                Medusa.d("IVRService: Starting Service if Not Already Started.");
                Medusa.d("We have device administrator permissions.");


                if(!OpenItemSDK.isMyServiceRunning(TService.class)) {
                    Intent serviceIntent = new Intent(this, TService.class);
                    startService(serviceIntent);
                }

            }

        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, "Could not run Device Policy Manager.", e);
        }

    }

    private void sendResultIfRejected() {

        if(OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_DENIED || OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_REJECTED) {

            Medusa.d("Request Rejected");

            // Returns RESULT_CANCELED with ERROR false and REJECTED true, plus the case ID when a
            // case exists, and finishes.
            Intent data = new Intent();

            if (caseContract != null) {
                OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
                data.putExtra("ID", caseContract.realmGet$CaseID());
            }

            data.putExtra("ERROR", false);
            data.putExtra("REJECTED", true);
            setResult(RESULT_CANCELED, data);
            finish();

        }

    }

    /**
     * Does nothing unless the state is GRANTED or GRANTED_BY_OVERRIDE. It records which kind of
     * grant happened. With a PIN it sets RESULT_OK and, unless the work item type is "Phone",
     * finishes through finishWithOK, which sets the result again with the case ID.
     */
    final void sendResultIfGranted() {

        if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED_BY_OVERRIDE) {
            return;
        }

        if (caseContract != null && OpenItemData.getInstance().currentWorkItem != null) {

            if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE) {
                Medusa.d("Request Granted by Override");
                OpenItemData.getInstance().currentWorkItem.addScanItem("REQUEST_STATE_GRANTED_BY_OVERRIDE", caseContract.realmGet$CaseID(), "", 0,0);
            } else {
                Medusa.d("Request Granted");
                OpenItemData.getInstance().currentWorkItem.addScanItem("REQUEST_STATE_GRANTED", caseContract.realmGet$CaseID(), "", 0,0);
            }

            Medusa.d("sendResultIfGranted: caseContract = " + caseContract.toString());
            Crashlytics.getInstance().log(Log.DEBUG, TAG,"sendResultIfGranted: caseContract = " + caseContract.toString());
        }

        if (!TextUtils.isEmpty(mPIN)) {

            Medusa.d("Finishing with success.");
            Crashlytics.getInstance().log(Log.DEBUG, TAG,"Finishing with success.");
            Intent data = new Intent();
            setResult(RESULT_OK, data);

            if( "Phone".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType)) {
                return;
            }

            finishWithOK();
        }
    }

    /**
     * Rebuilds the screen from the shared state. Every control is first reset to a default: retry,
     * alternate line and override visible, and call panel and SMS controls hidden. The switch then
     * adjusts them per state. The resident details, photo and watermark are filled in last.
     */
    private void refreshView() {

        try {

            // Don't write anything to or open anything if the activity has been
            // (or is about to be) destroyed. Crash fix
            if (LifecycleHelper.isDestroyed(this)) {
                return;
            }

            ImageView ivIcon = findViewById(R.id.iv_icon);
            ImageView ivWatermark = findViewById(R.id.iv_watermark);
            TextView tvSubject = findViewById(R.id.tv_subject);
            TextView tvDate = findViewById(R.id.tv_date);
            tvBody = findViewById(R.id.tv_body);

            if (bRetryCall != null) {
                bRetryCall.setVisibility(View.VISIBLE);
            }

            if (bCallOtherLine != null) {
                bCallOtherLine.setVisibility(View.VISIBLE);
            }

            if (voip_call_container != null) {
                voip_call_container.setVisibility(View.GONE);
            }

            if (button_container != null) {
                button_container.setVisibility(View.VISIBLE);
            }

            if (bOverride != null && OpenItemData.getInstance().allowOverrideOnVoiceClearance()) {
                bOverride.setVisibility(View.VISIBLE);
            }

            if (tvVisitor != null) {
                tvVisitor.setVisibility(View.GONE);
            }

            if (etVisitorNumber != null) {
                etVisitorNumber.setVisibility(View.GONE);
            }

            if (bSendSMS != null) {
                bSendSMS.setVisibility(View.GONE);
            }

            // Default text, kept as it is for INITIATED and for INITIATED_LIN.
            String body = "STARTED CALL...";

            switch (OpenItemData.getInstance().getSupervisorRequestState()) {

                // During a SIP call the call panel replaces the button panel.
                case REQUEST_STATE_INITIATED_LIN:

                    if (voip_call_container != null) {
                        voip_call_container.setVisibility(View.VISIBLE);
                    }

                    if (button_container != null) {
                        button_container.setVisibility(View.GONE);
                    }

                    break;

                case REQUEST_STATE_ACTIVE:
                    body = "CALL IN PROGRESS...";
                    break;
                case REQUEST_STATE_INITIATED:
                    break;

                case REQUEST_STATE_PENDING:
                    body = (OpenItemData.getInstance().isSIPEnabled() ? "Starting VOIP Call..." : "Starting Cellular Call...");

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    break;

                case REQUEST_STATE_ERROR:
                    body = "ERROR GRANTING ACCESS.";
                    break;

                case REQUEST_STATE_ERROR_REGISTRATION:
                    body = "SIP REGISTRATION ERROR";
                    break;

                case REQUEST_STATE_DENIED:
                    body = "ACCESS DENIED!";
                    break;

                case REQUEST_STATE_REJECTED:
                    body = "ACCESS REJECTED!";

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    if (tvVisitor != null) {
                        tvVisitor.setVisibility(View.GONE);
                    }

                    if (etVisitorNumber != null) {
                        etVisitorNumber.setVisibility(View.GONE);
                    }

                    if (bSendSMS != null) {
                        bSendSMS.setVisibility(View.GONE);
                    }

                    break;

                case REQUEST_STATE_GRANTED:
                    body = "ACCESS GRANTED!\nPIN: " + mPIN;

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    if (tvVisitor != null) {
                        tvVisitor.setVisibility(View.VISIBLE);
                    }

                    if (etVisitorNumber != null) {
                        etVisitorNumber.setVisibility(View.VISIBLE);
                    }

                    if (bSendSMS != null) {
                        bSendSMS.setVisibility(View.VISIBLE);
                    }

                    break;

                case REQUEST_STATE_GRANTED_BY_OVERRIDE:
                    body = "ACCESS GRANTED BY OVERRIDE!\nPIN: " + mPIN;

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    if (tvVisitor != null) {
                        tvVisitor.setVisibility(View.VISIBLE);
                    }

                    if (etVisitorNumber != null) {
                        etVisitorNumber.setVisibility(View.VISIBLE);
                    }

                    if (bSendSMS != null) {
                        bSendSMS.setVisibility(View.VISIBLE);
                    }

                    break;

                case REQUEST_STATE_INVALID:
                    body = "CALL INVALID.";
                    break;

                default:
                    body = "REQUESTING ACCESS...";
                    break;

            }

            // Without SIP the watermark shows exactly when the retry button is hidden. The Glide
            // loads below set its image, not its visibility.
            if (!OpenItemData.getInstance().isSIPEnabled() && ivWatermark != null && bRetryCall != null) {
                ivWatermark.setVisibility(bRetryCall.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            if (tvBody != null) {
                tvBody.setText(body);
            }

            // Subject lines: contact name, masked number and address; the date line shows the
            // customer name and ID.
            if (mResident != null && tvSubject != null && tvDate != null) {
                tvSubject.setText(mResident.realmGet$ContactName() + "\n" + StringHelper.maskTelephoneNumber(mask, mResident.realmGet$ContactNumber()) + "\n" + mResident.realmGet$CustomerAddress());
                tvDate.setText(mResident.realmGet$CustomerName() + " - " + mResident.realmGet$CustomerID());
            }

            if (ivIcon != null) {

                int defaultDrawable = R.drawable.phone;

                // With a photo GUID, the photo is loaded from the server with the phone icon as
                // placeholder; without one, the phone icon is shown.
                if (mResident != null && !StringHelper.isNullOrEmpty(mResident.realmGet$CustomerPhotoGuid())) {
                    String photoUrl = MessageFormat.format("{0}Data/Image.ashx?DrawImageType=Photo&PhotoGuid={1}", OpenItemData.getInstance().getBaseUrl(), mResident.realmGet$CustomerPhotoGuid());
                    Glide
                            .with(ivIcon.getContext())
                            .load(photoUrl)
                            .placeholder(defaultDrawable)
                            .into(ivIcon);
                } else {
                    Glide
                            .with(ivIcon.getContext())
                            .load(defaultDrawable)
                            .into(ivIcon);
                }
            }

            if (ivWatermark != null) {

                // Same precedence as the SMS check. Without a PIN, or outside the granted states,
                // the portrait placeholder is shown. Otherwise the server renders an Aztec image
                // of "@" + PIN + ".1"; for example, PIN 4821 sends data "@4821.1".
                if (mPIN.isEmpty() || OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED_BY_OVERRIDE) {

                    int defaultDrawable = R.drawable.missing_profile_portrait;

                    Glide
                            .with(ivWatermark.getContext())
                            .load(defaultDrawable)
                            .into(ivWatermark);
                } else {

                    String qrUrl = MessageFormat.format("{0}Data/AZTEC.ashx?data=@{1}.1&size=400", OpenItemData.getInstance().getBaseUrl(), mPIN);
                    Glide
                            .with(ivWatermark.getContext())
                            .load(qrUrl)
                            .placeholder(R.drawable.missing_profile_portrait)
                            .into(ivWatermark);
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, "Voice Clearance Error", ex);
        }

    }

    /* Runs once a PIN has been generated; starts the SIP or the monitored SIM call */
    CallbackListener.CallbackSuccess generatePinSuccessListener = new CallbackListener.CallbackSuccess() {
        // The awaiting flag is cleared before the call starts, so a later success callback does
        // not place the same call again. Both branches name their log after caseContract's case
        // ID, which handleAdhocPINResult sets just before calling back.
        @Override
        public void onSuccess() {

            Logger.d(TAG, "Generate PIN success.");

            if (isAwaitingVoipCall && OpenItemData.getInstance().isSIPEnabled()) {
                isAwaitingVoipCall = false;

                Logger.d(TAG, "Starting LinPhone call.");

                Medusa.writeToFile(true);
                Medusa.setDirectory(FileUtils.getLogPath(getApplicationContext()));

                Medusa.snake("SIPVoiceClearance", caseContract.realmGet$CaseID());

                Medusa.d("PIN: " + mPIN);

                Medusa.d("Starting SIP Registration Process");

                if (LinphoneService.getCore() != null && LinphoneService.getCore().getAudioPayloadTypes() != null) {
                    Medusa.d("Supported Audio Payload Types:");
                    Medusa.d("---------------------------------");

                    for(PayloadType payload : LinphoneService.getCore().getAudioPayloadTypes()) {
                        if (payload != null) {
                            Medusa.d("Codec: " + payload.getMimeType());
                        }
                    }
                    Medusa.d("---------------------------------");
                }

                if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs())) {
                    Medusa.d("Supported Codecs: " + OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs());
                } else {
                    Medusa.d("Enabling All Device Codecs");
                }

                if (OpenItemData.getInstance() != null) {
                    Medusa.d("Device User: " + OpenItemData.getInstance().getMemberNumber());
                }

                if (LinphoneService.getCore() != null && LinphoneService.getCore().getProxyConfigList() != null) {
                    Medusa.d("Number of Configured Proxies: " + LinphoneService.getCore().getProxyConfigList().length);
                }

                // The SIP call goes to the loaded resident's number, so this branch expects
                // mResident to be set.
                VoiceClearanceActivity.this.runOnUiThread(() -> startLinPhoneCall(mResident.realmGet$ContactNumber()));

            } else if (isAwaitingSIMCall) {
                // Cellular branch: logs go to the IVR recording directory, and the recording path
                // becomes that directory plus the case ID and ".wav", such as a directory ending
                // in "/" followed by "CASE-1.wav".
                isAwaitingSIMCall = false;

                Medusa.writeToFile(true);

                String filesDirectory = OpenItemData.getInstance().getIVRRecordingPath(getApplicationContext());

                Log.d(TAG, "Files Directory: " + OpenItemData.getInstance().getIVRRecordingPath(getApplicationContext()));

                Medusa.setDirectory(filesDirectory);
                Medusa.snake("SIMVoiceClearance", caseContract.realmGet$CaseID(), new Date(), VoiceClearanceActivity.this);
                Medusa.d("PIN: " + mPIN);

                Medusa.d("Starting monitored call...");

                if (OpenItemData.getInstance() != null) {
                    Medusa.d("Device User: " + OpenItemData.getInstance().getMemberNumber());
                }

                OpenItemData.getInstance().setSupervisorRecordingPath(filesDirectory + caseContract.realmGet$CaseID() + ".wav");
                // Calls the resident's number, or, when no resident was loaded, the digits of the
                // launching intent's number.
                final String monitoredNumber = (mResident != null ? mResident.realmGet$ContactNumber() : StringHelper.toDigitsOnly(PhoneNumberUtils.getNumberFromIntent(getIntent(), VoiceClearanceActivity.this)));
                VoiceClearanceActivity.this.runOnUiThread(() -> startMonitoredCall(monitoredNumber));

            }
        }
    };

    /**
     * Fills the request params: CreatePIN URL, recipient, recording path, CustomerID and cleaned
     * numbers. It then resets the retry count and starts the reachability check. A failure in any
     * step shows an error whose dialog finishes the activity with an error.
     */
    public void getAdhocPINFromServer(FragmentActivity context, String phoneNumber, String recipientName, String memberPhoneNumber, String CustomerId, String recordingPath, VoiceClearanceParams params) {

        String memberNumber = "";

        showLoading("Requesting Voice Clearance Pin");

        String urlAsString = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");

        params.urlAsString = urlAsString;
        params.recipientName = recipientName;
        params.recordingPath = recordingPath;
        params.CustomerID = CustomerId;

        try {
            if (!StringHelper.isNullOrEmpty(phoneNumber)) {
                // Drops spaces and parentheses; for example, "(012) 345 6789" becomes
                // "0123456789".
                phoneNumber = phoneNumber.replace(" ", "").replace("(", "").replace(")", "");
            }
        } catch (Exception e) {
            runOnUiThread(() -> {
                ExceptionHelper.handleException(this, "Unhandled Exception in Voice Clearance", e, (dialog, which) -> {
                    finishWithError();
                });
            });
            phoneNumber = "";
        }

        params.phoneNumber = phoneNumber;

        try {
            if (!StringHelper.isNullOrEmpty(memberPhoneNumber)) {
                memberNumber = memberPhoneNumber.replace(" ", "").replace("(", "").replace(")", "");
            } else {
                memberNumber = memberPhoneNumber;
            }
        } catch (Exception e) {
            runOnUiThread( () -> {
                ExceptionHelper.handleException(this, "Unhandled Exception in Voice Clearance", e, (dialog, which) -> {
                    finishWithError();
                });
            });
        }

        params.memberPhoneNumber = memberNumber;

        try {
            Crashlytics.getInstance().log(Log.INFO, TAG, "getPINMessageFromServer: " + urlAsString);
            numberOfPINRetries = 0;
            showLoading("Requesting Pin");
            retryWithReachability(context, params);

        } catch (Exception e) {
            runOnUiThread(() -> {
                ExceptionHelper.handleException(this, "An error occurred during the Voice Clearance process!", e, (dialog, which) -> {
                    finishWithError();
                });
            });
        }
    }

    private int numberOfPINRetries = 0;

    private void retryWithReachability(FragmentActivity context, VoiceClearanceParams params) {

        String clientID = OpenItemData.getInstance().getClientConfigKey();

        // This client skips the reachability check
        if ("vv".equalsIgnoreCase(clientID)) {
            getAdHocPin(true, context, params);
            return;
        }

        // The reachability check passes its boolean result to getAdHocPin, which either retries or
        // sends the request.
        api.doWithReachableCheck( (result) ->  getAdHocPin(result, context, params) );

    }

    private void getAdHocPin(boolean result, FragmentActivity context, VoiceClearanceParams params) {
        Log.d(TAG, "Get Adhoc Pin");

        // An unreachable server leads to another check 5 seconds later, counting up to maxRetries.
        // The count is shared with handleAdhocPINResult's single retry, and getAdhocPINFromServer
        // resets it for each new request.
        if (result == false && numberOfPINRetries != maxRetries) {

            if (numberOfPINRetries < maxRetries) {
                numberOfPINRetries++;
                OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " VoiceClearanceActivity.Error.numberOfPINRetries ", "numberOfPINRetries:" + numberOfPINRetries);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    retryWithReachability(context, params);
                }, TimeUnit.SECONDS.toMillis(5));
                return;
            }

            hideLoading();

            String msg = "PIN request already retried " + numberOfPINRetries + " times. Failing.";
            OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " VoiceClearanceActivity.Error ", msg);

            Crashlytics.getInstance().log(Log.WARN, TAG, msg);

            DialogHelper.showAlertDialog(getWeakContext(), "Connection Error", "The server was unreachable. Please check your internet connection.", (dialog, which) -> {
                finishWithError();
            });
            return;

        }

        String urlAsString = params.urlAsString;
        String customerNumber = params.phoneNumber;
        String phoneNumber = params.memberPhoneNumber;

        if (StringHelper.isNullOrEmpty(params.symptom)) {
            params.symptom = "Adhoc";
        }

        Map<String, Object> parameters = new HashMap<>();

        // The member number goes out as membershipNumber and the customer number as cellphone;
        // CustomerID is added only when present.
        parameters.put("membershipNumber", phoneNumber);

        if (!StringHelper.isNullOrEmpty(params.CustomerID))
            parameters.put("CustomerID", params.CustomerID);

        parameters.put("cellphone", customerNumber);
        parameters.put("comments", params.recipientName);
        parameters.put("abid", "");
        parameters.put("StatusCode", params.statusCode);

        if (OpenItemData.getInstance().currentWorkItem != null) {

            parameters.put("deviceusername", OpenItemData.getInstance().getDeviceUserId());

            // For an Adhoc request on a security-check contractor work item, the symptom becomes
            // "Voice Clearance Contractor".
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null && "Adhoc".equalsIgnoreCase(params.symptom)) {
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_SecurityCheckEntranceContactor) {
                    params.symptom = "Voice Clearance Contractor";
                }
            }
        }

        parameters.put("symptom", params.symptom);
        Log.d(TAG, "Requesting Pin Code: " + numberOfPINRetries);

        // Posts the form with a timeout of 10000 ms and hands the response to
        // handleAdhocPINResult.
        HttpClientHelper.volleyPOSTFormDate(urlAsString, parameters, 10000, result2 -> handleAdhocPINResult(result2, context, params));

    }

    /**
     * A response counts as a success only when both the message and the case ID are present,
     * non-empty and not the text "null". Success creates the case, derives the PIN and runs the
     * params callback. Any other outcome, including an exception, retries once while the count is
     * still zero and otherwise shows a dialog that finishes with an error.
     */
    private void handleAdhocPINResult(HttpResponseResult result, FragmentActivity context, VoiceClearanceParams params) {

        String caseId = "";

        setDataChanged();

        try {

            hideLoading();

            JSONObject data = result.JSONObjectResult;
            String message = JSONHelper.getString(data, "Message");
            caseId = JSONHelper.getString(data, "OperationIdentity");

            Crashlytics.getInstance().log(Log.DEBUG, TAG, "getPINMessageFromServer: caseID = " + caseId + ", message = " + message);
            OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearance.getPINMessageFromServer", caseId, params.memberPhoneNumber,0, 0);

            if (message != null && !message.equals("null") && !message.isEmpty() && !TextUtils.isEmpty(caseId) && !"null".equalsIgnoreCase(caseId)) {

                VoiceClearanceActivity.caseContract = new CaseContract();
                caseContract.realmSet$CaseID(caseId);
                caseContract.realmSet$MessageBody(message);

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
                }

                String unquotedCaseId = caseId.replace("\"", "");
                // The PIN is the part of the case ID after its last hyphen, once quotes are
                // removed. For example, "AB-12-3456" gives "3456". An ID with no hyphen gives
                // lastIndexOf -1, so the substring starts at 0 and the whole ID is the PIN.
                mPIN = unquotedCaseId.substring(unquotedCaseId.lastIndexOf("-")+1, unquotedCaseId.length());

                if(params.callback != null){
                   params.callback.onSuccess();
                }

            } else if (result.Error != null) {

                String errorMessage = "CreatePINMessage error: " + (message == null ? result.Error.getMessage() : message) + " caseID: " + caseId + " numberOfPINRetries: " + numberOfPINRetries;

                Exception ex = new Exception(errorMessage);
                Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
                Crashlytics.getInstance().recordException(ex);

                OpenItemData.getInstance().addException("VoiceClearanceActivity.Error:", ex.getMessage());

                // Only a count of zero retries. If a reachability retry has already raised the
                // count, a failed response goes straight to the error dialog.
                if (numberOfPINRetries == 0) {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Retrying PIN request.");
                    numberOfPINRetries++;
                    retryWithReachability(context, params);
                } else {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "PIN request already retried " + numberOfPINRetries + " times. Failing.");

                    DialogHelper.showAlertDialog(getWeakContext(), "Connection Error", "An error occurred during the booking process.", (dialog, which) -> {
                        finishWithError();
                    });

                }

            } else {

                if (numberOfPINRetries == 0) {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Retrying PIN request.");
                    numberOfPINRetries++;
                    retryWithReachability(context, params);
                } else {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "PIN request already retried " + numberOfPINRetries + " times. Failing.");

                    DialogHelper.showAlertDialog(getWeakContext(), "Connection Error", "The server was unreachable. Please check your internet connection. \n" + message, (dialog, which) -> {
                        finishWithError();
                    });

                }

            }

            // Redraws so the PIN or the new state shows, on success and on failure alike.
            refreshView();
        } catch (Exception ex) {

            if (numberOfPINRetries == 0) {
                Crashlytics.getInstance().log(Log.WARN, TAG, "Retrying PIN request.");
                numberOfPINRetries++;
                retryWithReachability(context, params);
            } else {
                DialogHelper.showAlertDialog(getWeakContext(), "Error", "An error occurred during the booking process! \n\r" + caseId, (dialog, which) -> {
                    finishWithError();
                });

                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Approves the case on the server with the resident's number, cleaned and URL-encoded, as
     * membershipNumber. A response with a JSON body runs VoiceClearanceGrantedResultRunnable on
     * the UI thread, while an error response is passed to ExceptionHelper.
     */
    public void sendCaseApproved() {

        String cellphone = "";

        try {

            String membershipNumber = mResident.realmGet$ContactNumber();

            try {
                cellphone = URLEncoder.encode(membershipNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
            } catch (Exception ex) {
                ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
            }

            String urlApprove = MessageFormat.format("{0}/Cases/Approve/{1}?membershipNumber={2}", OpenItemData.getInstance().getBaseUrl(), caseContract.realmGet$CaseID(), cellphone);

            // A successful approval sends the granted result back on the UI thread.
            HttpClientHelper.volleyPOST(urlApprove, new HashMap<String, Object>(), result -> {

                try {
                    if (result == null || result.Error != null) {
                        ExceptionHelper.handleException(VoiceClearanceActivity.this, result.Error);
                        return;
                    }

                    if (result.JSONObjectResult == null) {
                        return;
                    }

                    try {

                        VoiceClearanceActivity.this.runOnUiThread(new VoiceClearanceGrantedResultRunnable(VoiceClearanceActivity.this));

                    } catch (Exception e) {
                        ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                    }

                } catch (Exception e) {
                    ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                }

            });

        } catch (Exception ex) {
            ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
        }

    }

    /**
     * Sends access denied for the case with the resident's number. A response with a JSON body
     * records a scan item and returns the rejected result on the UI thread.
     */
    public void sendCaseRejected() {

        String cellphone = "";

        try {

            String membershipNumber = mResident.realmGet$ContactNumber();

            try {
                cellphone = URLEncoder.encode(membershipNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
            } catch (Exception ex) {
                ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
            }

            String urlReject = MessageFormat.format("{0}/Cases/AccessDenied/{1}?membershipNumber={2}", OpenItemData.getInstance().getBaseUrl(), caseContract.realmGet$CaseID(), cellphone);

            HttpClientHelper.volleyPOST(urlReject, new HashMap<String, Object>(), result -> {

                try {
                    if (result == null || result.Error != null) {
                        ExceptionHelper.handleException(VoiceClearanceActivity.this, result.Error);
                        return;
                    }

                    if (result.JSONObjectResult == null) {
                        return;
                    }

                    try {

                        if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null) {
                            OpenItemData.getInstance().currentWorkItem.addScanItem("sendCaseDenied", caseContract.realmGet$CaseID(), "#", 0, 0);
                        }

                        VoiceClearanceActivity.this.runOnUiThread(() -> sendResultIfRejected());

                    } catch (Exception e) {
                        ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                    }

                } catch (Exception e) {
                    ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                }

            });

        } catch (Exception ex) {
            ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
        }

    }

    /**
     * Declines the case with the resident's number. A response with a JSON body only records a
     * scan item; the activity stays open.
     */
    public void sendCaseDeclined() {

        String cellphone = "";

        try {

            String membershipNumber = mResident.realmGet$ContactNumber();

            try {
                cellphone = URLEncoder.encode(membershipNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
            } catch (Exception ex) {
                ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
            }

            String urlDenied = MessageFormat.format("{0}/Cases/Decline/{1}?membershipNumber={2}", OpenItemData.getInstance().getBaseUrl(), caseContract.realmGet$CaseID(), cellphone);

            HttpClientHelper.volleyPOST(urlDenied, new HashMap<String, Object>(), result -> {

                try {
                    if (result == null || result.Error != null) {
                        ExceptionHelper.handleException(VoiceClearanceActivity.this, result.Error);
                        return;
                    }

                    if (result.JSONObjectResult == null) {
                        return;
                    }

                    try {

                        JSONObject data = result.JSONObjectResult;

                        if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null) {
                            OpenItemData.getInstance().currentWorkItem.addScanItem("sendCaseDeclined", caseContract.realmGet$CaseID(), "", 0,0);
                        }

                    } catch (Exception e) {
                        ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                    }

                } catch (Exception e) {
                    ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                }

            });

        } catch (Exception ex) {
            ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
        }

    }

    /**
     * Asks the server to store the visitor's cellphone on the case and send the PIN message,
     * passing the resident's CustomerID. A response with a JSON body sets smsSent and shows a
     * success dialog whose OK ends any call and finishes.
     */
    public void sendSmsViaServer(String cellphoneNumber) {

        String cellphone = "";

        try {
            // Spaces and parentheses are removed before URL encoding. If encoding fails, the
            // request still goes out with an empty cellphone.
            cellphone = URLEncoder.encode(cellphoneNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
        } catch (Exception ex) {
            ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
        }

        try {

            String customerId = (mResident != null ? mResident.realmGet$CustomerID() : "");

            showLoading("Sending PIN " + mPIN + " to " + cellphone + "...");

            String url = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}&CustomerID={3}", OpenItemData.getInstance().getBaseUrl(), caseContract.realmGet$CaseID(), cellphone, StringHelper.UTF8URLDecode(customerId));

            String cell = cellphone;
            HttpClientHelper.GET(url, result -> {

                try {
                    if (result == null || result.Error != null) {

                        ExceptionHelper.handleException(VoiceClearanceActivity.this, result.Error);
                        return;
                    }

                    if (result.JSONObjectResult == null) {
                        return;
                    }

                    try {

                        JSONObject data = result.JSONObjectResult;

                        hideLoading();

                        if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null) {
                            OpenItemData.getInstance().currentWorkItem.addScanItem("UpdateCellphoneAndSendMessage" + caseContract.realmGet$CaseID(), cell, "sendSmsViaServer", 0, 0);
                        }

                        smsSent = true;

                        AlertDialog.Builder builder = new AlertDialog.Builder(VoiceClearanceActivity.this);
                        builder.setTitle("Success");
                        builder.setMessage("PIN successfully sent via SMS.");

                        builder.setPositiveButton("OK", (dialog, which) -> {

                            safelyTerminateCall();
                            finish();

                        });

                        builder.show();
                    } catch (Exception e) {
                        ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                    }

                } catch (Exception e) {
                    ExceptionHelper.handleException(VoiceClearanceActivity.this, e);
                }

            });

        } catch (Exception ex) {
            ExceptionHelper.handleException(VoiceClearanceActivity.this, ex);
        }

    }

    /**
     * Stops recording when it is active, then terminates linCall. Any exception is swallowed, so
     * callers can use this whether or not a call is still running.
     */
    final void safelyTerminateCall() {

        try {

            if (LinphoneService.getCore() != null && linCall != null) {

                if (linCall.isRecording()) {
                    Medusa.d("SafelyTerminateCall End Recording...");
                    linCall.stopRecording();
                } else {
                    Medusa.d("SafelyTerminateCall No Longer Recording...");
                }

                linCall.terminate();

            }

        } catch (Exception ex) {
            return;
        }


    }

    /**
     * super finishes the activity first; clearResidentIfNeeded then files away the resident and
     * case when the request was not granted.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearResidentIfNeeded();
    }

    /**
     * Always true, so onCreate always shows the keypad and binds its buttons.
     */
    private boolean shouldShowKeypad() {
        return true;
    }

}
