/*
 * Shared activity logic for work-item screens: it manages the countdown timers, sounds, progress
 * dialog, hardware scanner and biometric flows, all reading and writing the current work item held
 * by the OpenItemData singleton. Edits go through setDataChanged, which marks the item changed
 * and, outside third-party mode, starts a five-second timeout and reachability monitor and a
 * one-second on-screen countdown. Both measure time since the item's last modification against its
 * auto-timeout; the monitor ends in commitWorkItem and the countdown in timeoutWorkItem. Facial
 * and fingerprint flows either return Completables from the facial SDK or launch activities whose
 * answers come back through onActivityResult. The handlers store a FacialResult or fingerprint
 * template on the current item and play a sound. Subclasses supply validate, commitWorkItem and
 * the empty hooks, and finish and onDestroy stop sound, cancel timers and stop the location
 * service.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.exceptions.InvalidFacialImageException;
import com.galvanix.openitemsdk.exceptions.NullWorkItemException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LifecycleListener;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintEnrollActivity;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;
import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IAsyncActivity by exposing itself as the Context, its APIHelper and a weakly held
 * ProgressDialog, so background helpers can update progress text through it.
 */
public class WorkItemActivityBase extends CallbackActivity implements IAsyncActivity {

    /*region member variables*/
    private final static String TAG = "workitembase";
    /**
     * Held weakly so the activity does not keep a dismissed dialog alive; readers check both the
     * reference and get() for null, as getDialog and updateDialogMessage do.
     */
    public WeakReference<ProgressDialog> dialog;
    /**
     * Latest progress text, written by updateDialogWithMessage from any thread and applied later
     * on the UI thread by updateDialogMessage.
     */
    public String dialogMessage;
    public WeakReference<AlertDialog> dialogAlert;
    public APIHelper api;
    private CompositeDisposable mDisposable;
    protected PhotoHelper photoHelper;
    /**
     * Powered off by timeoutWorkItem, the facial and fingerprint flows and teardown; it may be
     * null, which powerOffHardwareScanner and the teardown code check before use.
     */
    protected ScannerBase hwScanner = null;
    protected boolean hwScannerBusy = false;
    // Required for Dialogs for WorkItems
    protected WorkItemActivityBase _activity = this;
    protected MediaPlayer mediaPlayer = null;
    protected View _contentView;
    /**
     * Targets of rootLifecycleListener, which forwards each lifecycle event to them in list order.
     */
    protected ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<>();
    /**
     * Fans lifecycle events out to lifecycleListeners and adds work-screen duties on start and
     * destroy: starting location updates, then releasing the scanner and stopping the location
     * service.
     */
    protected LifecycleListener rootLifecycleListener = new LifecycleListener() {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            for (LifecycleListener listener : lifecycleListeners) listener.onCreate(savedInstanceState);
        }

        public void onSaveInstanceState(Bundle savedInstanceState) {
            for (LifecycleListener listener : lifecycleListeners) listener.onSaveInstanceState(savedInstanceState);
        }

        @Override
        public void onResume() {
            for (LifecycleListener listener : lifecycleListeners) listener.onResume();
        }

        @Override
        public void onStart() {
            for (LifecycleListener listener : lifecycleListeners) listener.onStart();
            try {
                // Location updates start only when isLocationRequired holds (not third-party) and
                // PermissionHelper reports fine location as granted; an exception here is recorded
                // instead of breaking onStart.
                if (isLocationRequired() && PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.ACCESS_FINE_LOCATION))
                    OpenItemData.getInstance().startLocationService();
            } catch (Exception Ex) {
                Crashlytics.getInstance().recordException(TAG, "[onStart] Location Service Exception: " + Ex.getMessage(), Ex);
            }
        }

        @Override
        public void onStop() {
            for (LifecycleListener listener : lifecycleListeners) listener.onStop();
        }

        @Override
        public void onPause() {
            for (LifecycleListener listener : lifecycleListeners) listener.onPause();
        }

        @Override
        public void onDestroy() {
            // Each listener's onDestroy gets its own try block, so one throwing listener neither
            // stops the rest nor skips the scanner and location cleanup below.
            for (LifecycleListener listener : lifecycleListeners) {
                try {
                    listener.onDestroy();
                } catch (Exception Ex) {
                    Crashlytics.getInstance().recordException(TAG, "[onDestroy] Exception: " + Ex.getMessage(), Ex);
                }
            }
            try {
                // The scanner is powered off and destroyed only on hardware-scanner devices; a
                // failure here is recorded and does not prevent stopLocationService.
                if (ScanHelper.isHardwareScanner() && hwScanner != null) {
                    hwScanner.powerOff();
                    hwScanner.onDestroy();
                }
            } catch (Exception Ex) {
                Crashlytics.getInstance().recordException(TAG, "[onDestory] hwScanner.powerOff Exception: " + Ex.getMessage(), Ex);
            }
            try {
                OpenItemData.getInstance().stopLocationService();
            } catch (Exception Ex) {
                Crashlytics.getInstance().recordException(TAG, "[onDestroy] stopLocationService Exception : " + Ex.getMessage(), Ex);
            }
        }

        @Override
        public void onLowMemory() {
            for (LifecycleListener listener : lifecycleListeners) listener.onLowMemory();
        }
    };
    /**
     * Seconds carried over and added to the time since the last modification in both timers; set
     * to 0 when the countdown starts or reset, and set from duration while an ad hoc PIN is busy.
     */
    private float timeElapsed;
    /**
     * Elapsed seconds last computed by the countdown tick on the UI thread; copied into
     * timeElapsed while an ad hoc PIN is in progress.
     */
    private float duration = 0f;
    /**
     * Five-second timeout monitor; a non-null value means monitoring has started, which keeps
     * startMonitoringReachability from creating a second timer.
     */
    private Timer monitorReachability = null;
    /**
     * One-second countdown display timer; nulled when cancelled so startCountdownTimer can create
     * a new one later.
     */
    private Timer countDownDisplayTimer = null;
    /**
     * Pushes dialogMessage into the progress dialog; it runs through runOnUiThread because
     * setMessage touches a view, skips when the dialog is gone or the activity is finishing, and
     * ignores any exception.
     */
    protected Runnable updateDialogMessage = new Runnable() {
        @Override
        public void run() {
            try {
                if (dialog != null && dialog.get() != null && !UIHelper.isFinishingOrNull(getContext())) {
                    dialog.get().setMessage(dialogMessage);
                }
            } catch (Exception Ex) {
            }
        }
    };
    /**
     * Looked up lazily by showWorkItemStatus and cached after the first successful lookup.
     */
    protected LinearLayout ll_workitem_status;
    protected TextView tv_workitem_status;
    /**
     * Set by the flashlight helpers and cleared by closeCamera.
     */
    private CameraManager camManager;
    private Camera.Parameters parameters;

    /*endregion*/
    protected boolean commitWorkItemExecuting = false;
    /*region Activity Lifecycle*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rx subscription container for the activity's lifetime; disposed and nulled in onDestroy.
        mDisposable = new CompositeDisposable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the shared data as in the foreground each time this screen resumes.
        OpenItemData.getInstance().setIsInBackground(false);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // All release steps share one try block with an empty catch, so a step that throws ends
        // the teardown at that point. Sound and camera are released before super.onDestroy; the Rx
        // container, scanner, timers and location service after it.
        try {
            Crashlytics.getInstance().log(Log.DEBUG, getLogTag(), "onDestroy");
            stopPlayingSound();
            closeCamera();
            super.onDestroy();
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }


            // Powers the scanner off without the hardware-scanner check used by
            // powerOffHardwareScanner, then drops it so later code sees null.
            if(hwScanner != null){
                hwScanner.powerOff();
                hwScanner = null;
            }

            // cancel stops further monitor runs and purge removes the cancelled tasks from the
            // timer's queue.
            if (monitorReachability != null) {
                monitorReachability.cancel();
                monitorReachability.purge();
            }
            if (countDownDisplayTimer != null) {
                countDownDisplayTimer.cancel();
                countDownDisplayTimer.purge();
                countDownDisplayTimer = null;
            }
            // Stopped here as well as in finish, so it happens on whichever teardown path runs.
            OpenItemData.getInstance().stopLocationService();
        } catch (Exception Ex) {
        }

    }

    @Override
    public void finish() {
        // Repeats the onDestroy release steps except the Rx container and scanner, and records
        // failures instead of ignoring them. Cancelling the timers here stops further countdown
        // and monitor ticks once the screen is closing.
        try {
            Crashlytics.getInstance().log(Log.DEBUG, getLogTag(), "[finish]");
            stopPlayingSound();
            closeCamera();
            super.finish();
            if (monitorReachability != null) {
                monitorReachability.cancel();
                monitorReachability.purge();
            }

            if (countDownDisplayTimer != null) {
                countDownDisplayTimer.cancel();
                countDownDisplayTimer.purge();
                countDownDisplayTimer = null;
            }
            OpenItemData.getInstance().stopLocationService();

        } catch (Exception Ex) {
            Crashlytics.getInstance().recordException(TAG, "[finish] Exception Releasing Resources: " + Ex.getMessage(), Ex);
        }
    }

    /*endregion*/

    protected void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token; with no focused view the
        // call is skipped.
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*region Context*/

    @Override
    public Context getContext() {
        // Returns the activity itself, so IAsyncActivity callers get a Context tied to this
        // screen.
        return this;
    }

    /*endregion*/

    /*region Responsibility*/

    @Override
    public APIHelper getApi() {
        return this.api;
    }

    @Override
    public ProgressDialog getDialog() {
        // Null when no dialog was ever set or when the weakly held dialog has been collected.
        if (dialog == null) {
            return null;
        } else {
            return dialog.get();
        }
    }

    @Override
    public void setDialog(ProgressDialog dialog) {
        // Wraps even a null dialog, so after any call the field is non-null and getDialog returns
        // whatever the reference holds.
        this.dialog = new WeakReference<>(dialog);
    }

    @Override
    public void updateDialogWithMessage(String message) {
        // Does nothing until a dialog has been set; the text is stored first and applied on the UI
        // thread, so background work can call this.
        if (this.dialog != null) {
            this.dialogMessage = message;
            runOnUiThread(this.updateDialogMessage);
        }
    }

    /*endregion*/

    public View getContentView() {
        return _contentView;
    }

    /**
     * Decodes the base64 text to bytes and lets Glide load them as a bitmap into the view. Loading
     * counts as a data change, which starts the timeout timers if they are not running. Glide
     * errors are logged, not rethrown.
     */
    private void loadImage(ImageView imageview, String base64) {
        if (imageview == null) return;

        setDataChanged();
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);

        try {
            Glide.with(imageview.getContext()).load(decodedString).asBitmap().into(imageview);
        } catch (Exception Ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[loadImage] Glide Exception: " + Ex.getMessage());
        }
    }

    //region workitemlist

    protected void setDataChanged() {
        // Marks the current item changed, then outside third-party mode starts both timers; each
        // start method checks for an existing timer, so repeated calls do not stack timers.
        if (OpenItemData.getInstance().currentWorkItem != null)
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
        if (!OpenItemData.getInstance().isThirdParty() && !this.isFinishing()) {
            startMonitoringReachability();
            startCountdownTimer();
        }
    } // end method setDataChanged


    protected void startMonitoringReachability() {
        // Starts only once per timer lifetime: a non-null monitorReachability means monitoring is
        // already running.
        if (monitorReachability == null) {
            monitorReachability = new Timer();
            try {
                // Performs one reachability check on a background thread as soon as monitoring
                // starts, before the periodic task takes over.
                new AsyncTask<Void, Void, Boolean>() {

                    private void doOneThing() {

                    }

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        if (api != null) {
                            return api.isReachable();
                        } else {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(Boolean success) {
                    }
                }.execute();

                // Runs on the Timer's own thread every 5000 ms after a 1 ms delay, so the
                // commitWorkItem call below also runs off the UI thread.
                monitorReachability.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (OpenItemData.getInstance().currentWorkItem != null &&
                                    OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                                if (!_activity.isFinishing()) {
                                    // Elapsed seconds, computed as in the countdown: with
                                    // timeElapsed 0 and a last modification 95,000 ms ago this
                                    // gives 95 s, which exceeds a 90 s auto-timeout.
                                    float duration = timeElapsed + (System.currentTimeMillis() - OpenItemData.getInstance().currentWorkItem.getLastModified()) / 1000f;
                                    // Times out only when no ad hoc PIN entry is in progress,
                                    // auto-timeout is enabled globally, the item has a non-zero
                                    // last-modified time, the configured timeout is positive and
                                    // exceeded, and the item is not already cancelled.
                                    if (!OpenItemData.getInstance().currentWorkItem.adHocPINBusy && OpenItemData.getInstance().shouldAutoTimeoutDurationInSeconds() && OpenItemData.getInstance().currentWorkItem.getLastModified() != 0 && duration > OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() && OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() > 0 && !OpenItemData.getInstance().currentWorkItem.cancelled) {
                                        // On timeout the item stays uncancelled only if validate
                                        // passes; the timeout message is then appended and the
                                        // commit is forced to be synchronous before commitWorkItem
                                        // runs.
                                        OpenItemData.getInstance().currentWorkItem.cancelled = !validate();
                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Transaction time out at " + OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() + " seconds.");
                                        OpenItemData.getInstance().currentWorkItem.workItemListItem.setCommitWorkItemAsync(false);
                                        _activity.commitWorkItem();
                                        // Cancels and nulls the monitor after a timeout commit, so
                                        // the commit happens once and a later setDataChanged can
                                        // start a fresh monitor.
                                        if (monitorReachability != null) {
                                            monitorReachability.cancel();
                                            monitorReachability.purge();
                                            monitorReachability = null;
                                        }
                                    } else if (api != null) {
                                        // Test Reachability
                                        api.isReachable();
                                    }
                                }
                            }
                        } catch (Exception Ex) {
                            Crashlytics.getInstance().recordException(getLogTag(), "[monitorReachability] Run Exception: " + Ex.getMessage(), Ex);
                        }
                    }
                }, 1, 5000);
            } catch (Exception Ex) {
                Crashlytics.getInstance().recordException(getLogTag(), "[monitorReachability] Exception: " + Ex.getMessage(), Ex);
            }
        }
    } // end method startMonitoringReachability()

    /**
     * Needs all three countdown views in the current layout; screens without them get no
     * countdown. The display timer is created once, carried-over time is reset to 0, the bar takes
     * the success colour and the reset button is wired.
     */
    public void startCountdownTimer() {
        final TextView tvCountdownTimer = (TextView) findViewById(R.id.tv_countdown_timer);
        final Button btnResetTimer = (Button) findViewById(R.id.btn_timer_reset);
        final LinearLayout llCountDownTimer = (LinearLayout) findViewById(R.id.ll_countdown_timer);
        if (tvCountdownTimer != null && btnResetTimer != null && llCountDownTimer != null) {
            if (countDownDisplayTimer == null) {
                if (countDownDisplayTimer == null) {
                    countDownDisplayTimer = new Timer();
                    timeElapsed = 0;
                    llCountDownTimer.setBackgroundColor(getResources().getColor(R.color.success));
                }

                // Reset sets lastModified to now minus the timeout plus twice the keep-alive. With
                // a 90 s timeout and 15 s keep-alive that is now − 90 s + 30 s = now − 60 s, so
                // the countdown shows 30 s left and the bar returns to the success colour.
                btnResetTimer.setOnClickListener(onResetClickListener -> {
                    if (llCountDownTimer != null)
                        llCountDownTimer.setBackgroundColor(getResources().getColor(R.color.success));
                    closeCamera();
                    timeElapsed = 0;
                    if (OpenItemData.getInstance().currentWorkItem != null) {
                        OpenItemData.getInstance().currentWorkItem.setLastModified((System.currentTimeMillis() - (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() * 1000)) + (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds() * 1000 * 2));
                    }
                });
                try {
                    // Ticks every 1000 ms after 1 ms on the timer thread; view changes are posted
                    // to the UI thread.
                    countDownDisplayTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                if (OpenItemData.getInstance().currentWorkItem != null &&
                                        OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                                        !OpenItemData.getInstance().currentWorkItem.adHocPINBusy) {
                                    // The display is updated only while no ad hoc PIN is in
                                    // progress; otherwise the else branch below carries the
                                    // elapsed time over.
                                    _activity.runOnUiThread(() -> {
                                        try {
                                            llCountDownTimer.setVisibility(View.VISIBLE);
                                            btnResetTimer.setVisibility(View.GONE);
                                            duration = timeElapsed + ((System.currentTimeMillis() - OpenItemData.getInstance().currentWorkItem.getLastModified()) / 1000f);
                                            // Remaining whole seconds, clamped at 0: a 90 s
                                            // timeout with duration 80.4 rounds to 80 and shows
                                            // 10; a duration of 95 shows 0.
                                            int displayTime = OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() - Math.round(duration) < 0 ? 0 : OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() - Math.round(duration);
                                            tvCountdownTimer.setText(_activity.getString(R.string.countdown_timer_message) + " " + Integer.toString(displayTime));
                                            // The warning phase starts once the unrounded
                                            // remaining time is below the keep-alive: with a 90 s
                                            // timeout and 15 s keep-alive, from a duration above
                                            // 75 s. The reset button appears and the bar turns to
                                            // the warning colour.
                                            if (displayTime >= 0 && OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() - duration < OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds()) {
                                                btnResetTimer.setVisibility(View.VISIBLE);

                                                // The warning sound plays when the rounded remaining
                                                // time equals the keep-alive, and on each tick while
                                                // it is under half the keep-alive (integer division,
                                                // so 15 gives 7) and above 0; for 15 s that means at
                                                // 15 and from 6 down to 1.
                                                if (displayTime == OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds() || (displayTime < OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds() / 2 && displayTime != 0)) {
                                                    playTimeoutWarning();
                                                }
                                                // At zero the item is timed out, the
                                                // transaction-timeout sound plays, and the timer is
                                                // cancelled and nulled so the countdown stops.
                                                if (displayTime == 0) {
                                                    timeoutWorkItem();
                                                    playTransactionTimeout();
                                                    if (countDownDisplayTimer != null) {
                                                        countDownDisplayTimer.cancel();
                                                        countDownDisplayTimer.purge();
                                                        countDownDisplayTimer = null;
                                                    }
                                                }
                                                llCountDownTimer.setBackgroundColor(getResources().getColor(R.color.warning));
                                            }

                                        } catch (Exception ex1) {
                                            Crashlytics.getInstance().recordException(getLogTag(), "[countDownDisplayTimer][run][runOnUiThread] Exception: " + ex1.getMessage(), ex1);
                                        }
                                    });
                                } else if (OpenItemData.getInstance().currentWorkItem.adHocPINBusy) {
                                    // While an ad hoc PIN is busy the display stays as it was and
                                    // the last computed duration becomes the carried-over time.
                                    timeElapsed = duration;
                                }
                            } catch (Exception e) {
                                Crashlytics.getInstance().recordException(getLogTag(), "[monitorReachability][run] Exception: " + e.getMessage(), e);
                            }
                        }
                    }, 1, 1000);
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(getLogTag(), "[countDownDisplayTimer] Exception: " + e.getMessage(), e);
                }
            }
        }
    } // end method startCountdownTimer()

    /*
     *	Auto-commit work item after loaded.
     */
    protected boolean doAutoCommit() {
        // For an auto-commit item, schedules validate-then-commit 2 s later on the calling
        // thread's Looper and returns true; otherwise schedules nothing and returns false. A
        // failed validate skips the commit.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoCommit()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (validate()) {
                        commitWorkItem();
                    }
                }
            }, 2 * 1000); // time in milliseconds
            return true;
        } else {
            return false;
        }

    }

    protected boolean validate() {
        // Accepts everything by default; the timeout monitor and auto-commit both call it, so an
        // override decides whether a timed-out item is marked cancelled and whether auto-commit
        // goes ahead.
        return true;
    }

    protected void timeoutWorkItem() {
        // By default a timeout only powers off the hardware scanner; the countdown calls this when
        // it reaches zero.
        powerOffHardwareScanner();
    }

    protected void commitWorkItem() {

    }

    /**
     * Tag for this class's Crashlytics logs; subclasses can return their own.
     */
    protected String getLogTag() {
        return "WorkItemActivityBase";
    }

    //endregion workitemlist

    //region Sound

    protected void playInvalidPin() {
        // Each play helper passes a file name under res/raw to playSound, which builds an
        // android.resource URI from the package name and that name.
        playSound("invalid_pin");
    }

    protected void playRegular() {
        playSound("regular");
    }

    protected void playRegularPin() {
        playSound("regular_pin");
    }

    protected void playGolf() {
        playSound("golf");
    }

    protected void playContractor() {
        playSound("contractor");
    }

    protected void playStudent() {
        playSound("student");
    }

    protected void playEmployee() {
        playSound("employee");
    }

    protected void playPassportNumber() {
        playSound("passport_number");
    }

    protected void playValidBeep() {
        playSound("valid_beep");
    }

    protected void playErrorBeep() {
        playSound("error_beep");
    }

    protected void playValidText() {
        playSound("valid");
    }

    protected void playEnter() {
        playSound("enter");
    }

    protected void playExit() {
        playSound("exit");
    }

    protected void playInValid() {
        playSound("invalid");
    }

    protected void playInspection() {
        playSound("inspection");
    }

    protected void playExpired() {
        playSound("expired");
    }

    protected void playAlreadyInAttendance() {
        playSound("already_in_attendance");
    }

    protected void playMaximumLimitExceeded() {
        playSound("maximum_limit_exceeded");
    }

    protected void playWarning() {
        playSound("warning");
    }

    protected void playFingerprint() {
        playSound("fingerprint");
    }

    protected void playBlocked() {
        playSound("blocked");
    }

    protected void playRequired() {
        playSound("required");
    }

    protected void playTimeoutWarning() {
        playSound("timeout");
    }

    protected void playTransactionTimeout() {
        playSound("transaction_timeout");
    }

    protected void playAlarm() {
        playSound("visitor_long");
    }

    protected void stopPlayingSound() {
        // Stops and releases the player and clears the field; called before each new sound, when a
        // sound completes, and in finish and onDestroy. Errors are logged.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, getLogTag(), "[stopPlayingSound] Exception: " + ex.toString());
        }
    }

    protected boolean playSound(String soundFileName) {
        return playSound(soundFileName, null);
    }

    /**
     * A new sound stops the current player first, so at most one player started here is active.
     * Returns true on every path, including when nothing plays or an error occurs.
     */
    protected boolean playSound(String soundFileName, final CallbackListener.Callback callback) {

        stopPlayingSound();
        // Default percentage used when there is no current work item or list item; 90 becomes 0.9f
        // for both channels.
        int volume = 90;
        try {
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null)
                volume = OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();

            // A volume of 0 or less plays nothing.
            if (volume > 0) {
                final float realVolume = (float) volume / 100f;
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Raises the notification stream to its maximum.
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), AudioManager.FLAG_PLAY_SOUND);
                // MediaPlayer.create returns null when the resource cannot be prepared; the calls
                // that follow would then throw and land in the catch below.
                mediaPlayer = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/raw/" + soundFileName));
                mediaPlayer.setVolume(realVolume, realVolume);
                mediaPlayer.start();

                // On completion the player is released and the optional callback runs, so callers
                // can chain actions after the sound ends.
                mediaPlayer.setOnCompletionListener(mp -> {
                    stopPlayingSound();
                    if (callback != null) {
                        callback.onComplete();
                    }
                });
            }
        } catch (Exception ex) {
            try {
                // Exceptions whose message mentions Do Not Disturb are dropped and others go to
                // ExceptionHelper; a null message throws inside this block and is recorded by the
                // inner catch.
                if (!ex.getMessage().contains("Do Not Disturb")) {
                    ExceptionHelper.handleException(_activity, ex);
                }
            } catch (Exception Ex) {
                Crashlytics.getInstance().recordException(TAG, "[playSound] Exception: " + Ex.getMessage(), Ex);
            }
        }
        return true;
    }

    private void turnFlashlightOn() {
        // Turns on the torch of the first camera id, only on API 23 and later; older versions do
        // nothing. Failures, including a device with no camera ids, are logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                String cameraId = null;
                if (camManager != null) {
                    cameraId = camManager.getCameraIdList()[0];
                    camManager.setTorchMode(cameraId, true);
                }
            } catch (CameraAccessException assestException) {
                Logger.e(TAG, "turnFlashlightOn (>=API 23) CameraAccessException", assestException, true);
            } catch (Exception Ex) {
                Logger.e(TAG, "turnFlashlightOn (>=API 23)", Ex, true);
            }
        }
    }

    private void turnFlashlightOff() {
        // Turns off the torch of the same first camera, under the same API 23 check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                String cameraId = null;
                if (camManager != null) {
                    cameraId = camManager.getCameraIdList()[0];
                    camManager.setTorchMode(cameraId, false);
                }
            } catch (CameraAccessException assestException) {
                Logger.e(TAG, "turnFlashlightOff (>=API 23) CameraAccessException", assestException, true);
            } catch (Exception Ex) {
                Logger.e(TAG, "turnFlashlightOff (>=API 23)", Ex, true);
            }
        }
    }
    //endregion

    // Used for Cameras
    private void closeCamera() {
        // Only drops the CameraManager reference kept by the flashlight helpers; called on
        // teardown and when the countdown is reset.
        if (camManager != null) {
            camManager = null;
        }
    }

    protected void handleBlockedAccessEventContract(AccessEventContract ace) {
        // Flags the current item as a blocked visitor and stores the event, a valid value of
        // blocked, and a message built from the event's comments and display text in
        // additionalData, creating the map first if needed. Errors, including a missing current
        // item, go to ExceptionHelper.
        try {
            playBlocked();
            // Because each playSound stops the current player first, the alarm replaces the
            // blocked sound as soon as it starts.
            playAlarm();
            if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<String, Object>();
            }
            OpenItemData.getInstance().currentWorkItem.isVisitorBlocked = true;
            OpenItemData.getInstance().currentWorkItem.additionalData.put("blockedAccessEventContract", ace);
            OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", "blocked");
            String message = "BLOCKED!\n" + ace.realmGet$Comments() + "\n" + ace._displaySelect();
            OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage", message);
        } catch (Exception ex) {
            ExceptionHelper.handleException(_activity, ex);
        }
    }

    //region Scanners

    protected void powerOffHardwareScanner() {
        // Powers off only on hardware-scanner devices with a scanner present; used before the
        // facial, fingerprint and timeout flows.
        if (ScanHelper.isHardwareScanner()) {
            if (hwScanner != null) {
                hwScanner.powerOff();
            }
        }
    }

    //region Facial Recognition

    /*
     *	Perform device user facial verification
     */
    protected synchronized Completable performUserFacialVerification(File facialVerificationFile) {
        // The file is checked before the item: a null or missing file errors with
        // InvalidFacialImageException, a null item with NullWorkItemException. Verification is
        // prompted at most once per item and only when device-user verification is configured;
        // otherwise the Completable completes at once.
        if (facialVerificationFile != null && facialVerificationFile.exists()) {
            final WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
            if (workItem != null) {
                if (!workItem.hasPromptedUserFacialVerification && workItem.workItemListItem.shouldPreformDeviceUserFacialVerification()) {
                    powerOffHardwareScanner();
                    // Set before verification starts so a second call for the same item skips the
                    // prompt.
                    workItem.hasPromptedUserFacialVerification = true;
                    String facialVerificationImage = JSONHelper.fileWithPathToBase64(facialVerificationFile.getPath());
                    // The file is read as base64 and passed with the arguments 1f and 10 to the
                    // facial SDK, whose Completable the caller subscribes to.
                    return OpenItemFacialSDK.Verify(this, facialVerificationImage, 1f, 10);
                }
            } else {
                return Completable.error(new NullWorkItemException());
            }
        } else {
            return Completable.error(new InvalidFacialImageException());
        }
        return Completable.complete();
    } // End  method performUserFacialVerification()

    /*
     *	Perform Visitor Facial Verification
     */
    protected synchronized Completable performFacialVerification(File facialVerificationFile) {
        final WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        // Checks the item before the file, the reverse of the device-user variant, then reads the
        // file as base64 and delegates to the string overload.
        if (workItem != null) {
            if (facialVerificationFile != null && facialVerificationFile.exists()) {
                String facialVerificationImage = JSONHelper.fileWithPathToBase64(facialVerificationFile.getPath());
                return performFacialVerification(facialVerificationImage);
            } else {
                return Completable.error(new InvalidFacialImageException());
            }
        } else {
            return Completable.error(new NullWorkItemException());
        }
    } // End method performFacialVerification()

    protected synchronized Completable performFacialVerification(final Bitmap facialVerificationBitmap) {
        final WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem != null) {
            // Converts the bitmap to base64 and delegates to the string overload, which repeats
            // the item check.
            String facialVerificationImage = PhotoHelper.bitmapToBase64(facialVerificationBitmap);
            return performFacialVerification(facialVerificationImage);
        } else {
            return Completable.error(new NullWorkItemException());
        }
    } // End method performFacialVerification()

    protected synchronized Completable performFacialVerification(final String facialVerificationImage) {
        // An empty image errors first. An item with a credential is verified when two-factor
        // facial verification is configured; one without a credential, when plain facial
        // verification is configured. hasPromptedFacialVerification limits both branches to one
        // prompt per item. The image is stored on the item; any other case completes immediately.
        if (!StringHelper.isNullOrEmpty(facialVerificationImage)) {
            final WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

            if (workItem != null) {
                if (workItem.Credential != null && workItem.workItemListItem.shouldPerform2FactorFacialVerification() && !workItem.hasPromptedFacialVerification) {
                    powerOffHardwareScanner();
                    workItem.hasPromptedFacialVerification = true;
                    workItem.facialVerificationImage = facialVerificationImage;
                    return OpenItemFacialSDK.Verify(this, facialVerificationImage, 1f, 10);

                } else if (workItem.Credential == null && !workItem.hasPromptedFacialVerification && workItem.workItemListItem.shouldPerformFacialVerification()) {
                    powerOffHardwareScanner();
                    workItem.hasPromptedFacialVerification = true;
                    workItem.facialVerificationImage = facialVerificationImage;
                    return OpenItemFacialSDK.Verify(this, facialVerificationImage, 1f, 10);

                } else {
                    return Completable.complete();
                }
            } else {
                return Completable.error(new NullWorkItemException());
            }
        } else {
            return Completable.error(new InvalidFacialImageException());
        }
    }

    protected void performFacialVerification() {

    }

    protected int performFacialVerificationWith_CAMERA_FACING() {
        // Returns 0 unless a subclass overrides it.
        return 0;
    }


    /*
     *	Facial Enrolment.
     */
    protected void performFacialEnrolment() {
        // Enrolment runs when either enrolment setting is on and needs a current work item. The
        // scanner is powered off first, and the SDK is launched only on Lollipop or later, so
        // older devices get no enrolment.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialEnrolment() || OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformBiometricFacialEnrollment()) {
            powerOffHardwareScanner();
            Log.d(TAG, "Should Preform Facial Enrol");
            if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP)
                OpenItemFacialEnrollmentSDK.Enroll(this);
        }
    } // End  method performFacialEnrolment()

    protected int performFacialEnrolment_CAMERA_FACING() {
        return 0;
    }

    protected void onFacialVerificationResult(final OpenItemFacialSDK.ActivityResult result) {

        // A result with no error is a match: it is stored with the image (at most 480 in size) and
        // the distance, and the valid beep plays. An error is a failed match: the image is stored
        // if present, the error is recorded, and onFacialVerification receives the result. A null
        // result counts as cancelled and onFacialVerification receives null.
        if (result != null && result.getResult() != null) {
            final FacialVerificationResult facialVerificationResult = result.getResult();
            if (facialVerificationResult.getError() == null) {
                Toast.makeText(_activity, "Facial Verification Passed", Toast.LENGTH_SHORT).show();
                FacialResult fr = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
                fr.ResultCode = ScanHelper.RESULT_MATCH_SUCCEEDED;
                if (facialVerificationResult.getVerificationImage() != null) {
                    float maxSize = 480f;
                    fr.FacialBase64 = ImageHelper.convertToBase64(facialVerificationResult.getVerificationImage(), maxSize);
                }
                fr.Distance = facialVerificationResult.getDistance();
                OpenItemData.getInstance().currentWorkItem.facialResult = fr;
                playValidBeep();
                // handle match
            } else {
                playInValid();
                FacialResult fr = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
                fr.ResultCode = ScanHelper.RESULT_MATCH_FAILED;
                OpenItemData.getInstance().currentWorkItem.facialResult = fr;
                if (facialVerificationResult.getVerificationImage() != null) {
                    Log.d("FacialVerification", "Non Null VerificationImage Exception");
                    float maxSize = 480f;
                    fr.FacialBase64 = ImageHelper.convertToBase64(facialVerificationResult.getVerificationImage(), maxSize);
                } else {
                    Log.d("FacialVerification", "NullVerificationImage Exception");
                }
                // The error text also goes into the shared exception list under
                // FacialVerificationException.
                OpenItemData.getInstance().addException("FacialVerificationException", facialVerificationResult.getError().toString());
                // handle failure
                onFacialVerification(facialVerificationResult);
            }
        } else {
            // handle this - the result is null
            playInValid();
            FacialResult fr = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
            fr.ResultCode = ScanHelper.RESULT_CANCELLED;
            OpenItemData.getInstance().currentWorkItem.facialResult = fr;
            onFacialVerification(null);
        }
    }

    protected void onFacialResult(OpenItemFacialEnrollmentSDK.ActivityResult result) {

    }

    /**
     * Called after a failed or cancelled verification with the SDK result or null; empty by
     * default.
     */
    protected void onFacialVerification(FacialVerificationResult facialResult) {

    }

    protected void onFacialVerificationFailure(Throwable e) {
        // Treats an error from the verification Completable as a cancellation: it logs a scan item
        // when there is a current item, plays the invalid sound, stores a cancelled result and
        // calls onFacialVerification with null. The result assignment needs a current item.
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem("FacialVerification", "", "Exception: " + e.toString(), 0, 0);
        }
        playInValid();
        FacialResult fr = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
        fr.ResultCode = ScanHelper.RESULT_CANCELLED;
        OpenItemData.getInstance().currentWorkItem.facialResult = fr;
        onFacialVerification(null);
    }

    protected void onFacialEnrollmentResult(final int requestCode, final int resultCode, final OpenItemFacialEnrollmentSDK.ActivityResult result) {
        // A null result means the user left without enrolling, which only plays the invalid sound.
        // Otherwise an enrol-succeeded result is stored, with the image read as base64 from the
        // returned URI's path when present, and onFacialResult receives the SDK result.
        if (result == null) {
            // the user exited without performing the Facial Enrol
            playInValid();
        } else {
            FacialResult fr = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
            fr.RequestCode = requestCode;
            fr.ResultCode = ScanHelper.RESULT_ENROL_SUCCEEDED;
            if (result.getImageURI() != null) {
                String path = result.getImageURI().getPath();
                Log.d("FacialEnrollment", "Facial Enrollment Image Path: " + path);
                fr.FacialBase64 = JSONHelper.fileWithPathToBase64(path);
                Log.d("FacialEnrollment", "Facial Image Base64 attached");

            }
            OpenItemData.getInstance().currentWorkItem.facialResult = fr;
            onFacialResult(result);
        }
    }

    protected void onFacialResult(final int requestCode, final int resultCode, final Intent data) {
        // A null intent means the user left without a result. Otherwise the activity result code
        // becomes the FacialResult code, the match image and recognition time are read from extras
        // when present (time defaults to -1), and the result is stored as identifyUserFacialResult
        // on the device-user identification screen or as facialResult elsewhere.
        if (data == null) {
            // the user exited without performing the Facial Enrol
            playInValid();
        } else {
            String matchFilePath = "";
            FacialResult fr = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
            fr.RequestCode = requestCode;
            fr.ResultCode = resultCode;

            if (data.hasExtra("RESPONSE_ARG_MATCH_FILE")) {
                matchFilePath = data.getStringExtra("RESPONSE_ARG_MATCH_FILE");
                fr.FacialBase64 = JSONHelper.fileWithPathToBase64(matchFilePath);
            }

            if (data.hasExtra("RESPONSE_ARG_ELAPSED_TIME")) {
                fr.RecognitionTime = data.getLongExtra("RESPONSE_ARG_ELAPSED_TIME", -1);
            }

            if (this instanceof IdentifyDeviceUserActivity) {
                OpenItemData.getInstance().currentWorkItem.identifyUserFacialResult = fr;
            } else {
                OpenItemData.getInstance().currentWorkItem.facialResult = fr;
            }
            // Handle result
            if(fr.ResultCode == ScanHelper.RESULT_MATCH_SUCCEEDED || fr.ResultCode == ScanHelper.RESULT_ENROL_SUCCEEDED){
                // A successful match or enrolment plays the valid beep; a failed match plays
                // invalid and opens the match image in a zoomable dialog; an override or any other
                // code plays the warning.
                playValidBeep();
            }else if (fr.ResultCode == ScanHelper.RESULT_MATCH_FAILED){
                playInValid();
                DialogHelper.showZoomableImageDialog(matchFilePath,null,_activity);
            }else if (fr.ResultCode == ScanHelper.RESULT_MATCH_OVERRIDE){
                playWarning();
            }else {
                playWarning();
            }
            // The path hook runs only when the match-file extra supplied a non-empty path.
            if (!StringHelper.isNullOrEmpty(matchFilePath)) {
                onFacialResultWithFacialPath(requestCode, resultCode, data, matchFilePath);
            }
        }
    } //end method onFacialResults

    protected void onFacialResultWithFacialPath(final int requestCode, final int resultCode, final Intent data, String facialPath) {

    }

    protected void performFingerprintEnrolment() {


        // For an item that asks for fingerprint enrolment, powers off the scanner, hands its
        // fingerprint scanner to FingerprintEnrollActivity through a static field and starts that
        // activity for REQUEST_SCAN_FINGER; onActivityResult routes the answer to
        // onFingerprintResult. Without a fingerprint scanner nothing starts.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFingerprintEnrolment()) {
            powerOffHardwareScanner();
            try {
                if (hwScanner.fingerprintScanner != null) {
                    // Assigned before startActivityForResult so the static field holds this
                    // scanner when the enrolment activity launches.
                    FingerprintEnrollActivity.currentScanner = hwScanner.fingerprintScanner;
                    Bundle extras = new Bundle();
                    try {
                        startActivityForResult(new Intent(getContext(), FingerprintEnrollActivity.class), ScanHelper.REQUEST_SCAN_FINGER);
                    } catch (Exception ex) {
                        ExceptionHelper.handleException(_activity, ex);
                    }
                }
            } catch (Exception ex) {
                ExceptionHelper.handleException(_activity, ex);
            }
        }
    } //end method performFingerprintEnrolment

    protected void onFingerprintResult(final int requestCode, final int resultCode, final Intent data) {
        // A null intent plays invalid. The event type defaults to NO_FINGER when the extra is
        // missing: no finger plays invalid, an invalid finger plays the error beep, and only an
        // enrolled finger stores a template. Other event types do nothing.
        if (data == null) {
            // the user exited without performing the Fingerprint Enrol
            playInValid();
        } else {
            // Finger Event Type
            FingerEventType eventType = FingerEventType.NO_FINGER;
            if (data.hasExtra("eventType")) {
                eventType = FingerEventType.swigToEnum(data.getIntExtra("eventType", 0));
            }
            if (eventType == FingerEventType.NO_FINGER) {
                playInValid();
            } else if (eventType == FingerEventType.INVALID_FINGER) {
                playErrorBeep();
            } else if (eventType == FingerEventType.FINGER_ENROLLED) {
                FingerTemplateType templateType = FingerTemplateType.NONE;
                if (data.hasExtra("templateType")) {
                    templateType = FingerTemplateType.swigToEnum(data.getIntExtra("templateType", 0));
                }
                byte[] templateBytes = null;
                if (data.hasExtra("templateData")) {
                    String templateBase64 = data.getStringExtra("templateData");
                    if (templateBase64 != null) {
                        templateBytes = Base64.decode(templateBase64, Base64.DEFAULT);
                    }
                }
                // The template is built from the type (default NONE) and the decoded base64 bytes
                // (null when absent), labelled Enroll with an unknown finger. It is stored on the
                // current item, and setDataChanged then starts the timers if they are not running.
                FingerprintTemplate fpt = new FingerprintTemplate("Enroll", templateBytes, FingerType.UNKNOWN_FINGER, templateType);
                OpenItemData.getInstance().currentWorkItem.fingerprintTemplate = fpt;
                setDataChanged();
            }
        }
    } //end method onFingerprintResult

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by request code: REQUEST_SCAN goes to the intent-based facial handler, the
        // enrolment SDK code goes to onFacialEnrollmentResult only on RESULT_OK (other results are
        // dropped), and REQUEST_SCAN_FINGER goes to onFingerprintResult. Any other code reaches
        // only super.
        if (requestCode == ScanHelper.REQUEST_SCAN) {
            onFacialResult(requestCode, resultCode, data);
        } else if (requestCode == OpenItemFacialEnrollmentSDK.RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT) {
            if (resultCode == Activity.RESULT_OK) {
                final OpenItemFacialEnrollmentSDK.ActivityResult result = OpenItemFacialEnrollmentSDK.getActivityResult(data);
                onFacialEnrollmentResult(requestCode, resultCode, result);
            }
        } else if (requestCode == ScanHelper.REQUEST_SCAN_FINGER) {
            onFingerprintResult(requestCode, resultCode, data);
        }
    }

    //endregion Facial Recognition

    public boolean isLocationRequired() {
        // Location is required except in third-party mode; rootLifecycleListener.onStart checks
        // this before starting location updates.
        return !OpenItemData.getInstance().isThirdParty();
    }

    protected void showWorkItemStatus(String status, int colour) {
        // Looks up and caches the status views on first use; layouts without them skip those
        // steps. The bar takes the given colour resource and is hidden for a null or empty status,
        // while the text is set even when empty. Errors are handled silently.
        try {
            if (this.ll_workitem_status == null) {
                ll_workitem_status = (LinearLayout) findViewById(R.id.ll_workitem_status);
            }
            if (ll_workitem_status != null) {
                ll_workitem_status.setBackgroundColor(getResources().getColor(colour));
                if (StringHelper.isNullOrEmpty(status)) {
                    ll_workitem_status.setVisibility(View.GONE);
                } else {
                    ll_workitem_status.setVisibility(View.VISIBLE);
                }
            }

            if (this.tv_workitem_status == null) {
                tv_workitem_status = (TextView) findViewById(R.id.tv_workitem_status);
                if (tv_workitem_status != null) {
                    // The click listener is attached once, when the view is first found, and reads
                    // the text at click time, so the dialog shows the latest status.
                    tv_workitem_status.setOnClickListener(v -> DialogHelper.showAlertDialog(getContext(), tv_workitem_status.getText().toString()));
                }
            }
            if (tv_workitem_status != null) {
                tv_workitem_status.setText(status);
            }

        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(getContext(), ex);
        }
    }

    //endregion Scanners
}
