/*
 * Opens a gate for the current work item and hands the checkpoint barcode back to the caller.
 * Impro checkpoints and magic gates without Bluetooth go straight to the online call in
 * doOpenGate. Otherwise an OpenGateViaTCPTask is started with a TaskCanceler posted after five
 * seconds, and the local HTTP trigger is also fired. The TCP task reports through
 * onCompleteOfflineGateTrigger: success finishes with RESULT_OK, and any other result increments
 * attempts and falls back to the online call, whose failures show a Retry/Cancel dialog. All paths
 * read and write the OpenItemData singleton's currentWorkItem.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TaskCanceler;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.tcp.OpenGateViaTCPTask;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessOpenGateActivity extends CallbackActivity implements OpenGateViaTCPTask.Callback {
    /**
     * Result-intent extra key under which the opened checkpoint barcode is returned with
     * RESULT_OK.
     */
    public static final String ACCESS_OPEN_GATE_BOOM = "ACCESS_OPEN_GATE_BOOM";
    private static final String TAG = "AccessOpenGate";

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Attempt count, starting at 0. It is shown in the loading text and sent with each gate
     * request, and it is incremented before each retry.
     */
    private int attempts = 0;
    private OpenGateViaTCPTask openGateViaTCP;
    /**
     * Last TCP result code, -1 until one arrives; once it holds 200, completeGateTriggerForResult
     * ignores every later result.
     */
    private int gateResult = -1;
    private APIHelper api;
    ConnectivityManager connectivityManager;

    /**
     * Wi-Fi NetworkInfo captured once in onCreate, or null without a connectivity service. Both
     * triggers read it to report whether Wi-Fi was connected.
     */
    NetworkInfo wifiInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_open_gate);

            api = new APIHelper(this, this.findViewById(android.R.id.content));

            // Default analytics parameters tag every later event with the work item and client
            // identity, and are skipped when there is no current work item.
            if (OpenItemData.getInstance().currentWorkItem != null) {
                Bundle params = new Bundle();
                params.putString("workitemguid", OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
                params.putString("clientkey", OpenItemData.getInstance().getClientConfigKey());
                params.putString("clientName", OpenItemData.getInstance().getClientName());
                params.putString("user", OpenItemData.getInstance().getMemberNumber());

                mFirebaseAnalytics.setDefaultEventParameters(params);
            }

            // Keeping the screen on is best effort; a failure is only recorded and does not stop
            // the gate opening.
            try {
                this.findViewById(android.R.id.content).setKeepScreenOn(true);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }

            configureLoading();
            // Aborting the loading indicator runs abort(), which closes the screen as cancelled.
            setLoadingAbortedListener(() -> abort());

            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_GATE", "[AccessOpenGateActivity][onCreate] Open Gate");

            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            wifiInfo = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;

            if (openGateViaTCP != null &&
                    openGateViaTCP.getStatus() != AsyncTask.Status.FINISHED) {
                openGateViaTCP.cancel(true);
            }

            if (OpenItemData.getInstance().currentWorkItem != null) {
                Bundle params = new Bundle();
                // The checkpoint is an empty string without a gate checkpoint; the + "" turns a
                // null barcode into the text "null".
                params.putString("checkpoint", OpenItemData.getInstance().currentWorkItem.gateCheckPoint == null ? "" : OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$Barcode() + "");
                params.putBoolean("isImpro", OpenItemData.getInstance().currentWorkItem.isImproGateCheckpoint());
                params.putBoolean("isBle", OpenItemData.getInstance().currentWorkItem.isBLEGateCheckpoint());
                mFirebaseAnalytics.logEvent("open_gate", params);
            }

            // Picks the path: online-only for Impro or magic gates without Bluetooth, otherwise
            // TCP plus local trigger, including when there is no current work item.
            if (OpenItemData.getInstance().currentWorkItem != null && (OpenItemData.getInstance().currentWorkItem.isImproGateCheckpoint() || OpenItemData.getInstance().currentWorkItem.isGateMagicGateWihtoutBT())) {
                doOpenGate();
            } else {
                doDefaultOpenGate();
            }

        } catch (Exception e) {
            // Any exception during setup ends the activity with RESULT_CANCELED and ERROR=true, so
            // the caller can tell that setup failed.
            hideLoading();
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Starting openGateViaTCP: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);

            mFirebaseAnalytics.logEvent("open_gate_failure", new Bundle());
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ERROR", true);
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    /**
     * Handler and TaskCanceler are kept in fields so finish() can remove a canceler that has not
     * run yet.
     */
    Handler handler;
    TaskCanceler taskCanceler;

    /**
     * Starts the TCP trigger under a five-second limit and fires the local HTTP trigger alongside
     * it; the TCP result arrives later through the callback.
     */
    public void doDefaultOpenGate() {
        RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_LOCAL_GATE", "[AccessOpenGateActivity][doDefaultOpenGate] Open Local Gate");
        showLoading("Triggering gate locally...");

        openGateViaTCP = new OpenGateViaTCPTask(this, wifiInfo, (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));

        taskCanceler = new TaskCanceler(openGateViaTCP);

        // The handler is created once and reused if this path runs again.
        if (handler == null)
            handler = new Handler();

        // After 5000 ms the TaskCanceler built around this task runs, unless finish() has removed
        // it first.
        handler.postDelayed(taskCanceler, 5000L);
        openGateViaTCP.execute();
        doOpenLocalGate();

        // The scan item is logged right after the task starts, before any result arrives, with
        // attempt 0.
        OpenItemData.getInstance().currentWorkItem.addScanItem("OpenGateViaTCPTask", OpenItemData.getInstance().currentWorkItem.checkpointBarcode, "afterExecute", 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
    }

    /**
     * Runs when the user aborts the loading indicator; a still-running TCP task is cancelled
     * first.
     */
    private void abort() {
        try {
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_LOCAL_GATE_ABORTED", "[AccessOpenGateActivity][abort] Aborted TCP Gate Opening");

            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Open Gate Aborted");
                Crashlytics.getInstance().log(Log.WARN, TAG, "Open Gate Aborted");
            }

            hideLoading();

            if (openGateViaTCP != null &&
                    openGateViaTCP.getStatus() != AsyncTask.Status.FINISHED) {
                openGateViaTCP.cancel(true);
                doOpenGate();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Whatever happened above, the caller receives RESULT_CANCELED with ERROR=true.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ERROR", true);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    @Override
    public void onCompleteOfflineGateTrigger(int resultOpenGate) {
        // OpenGateViaTCPTask delivers its result code here, and it is handled in one place.
        completeGateTriggerForResult(resultOpenGate);
    }

    private void completeGateTriggerForResult(int resultOpenGate) {
        try {
            hideLoading();
            // The new code is stored only while no 200 has been recorded, so a late duplicate
            // callback cannot act twice.
            if (gateResult != 200) {
                gateResult = resultOpenGate;

                if (resultOpenGate == OpenGateViaTCPTask.Success) {
                    RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPENED_GATE_VIA_LOCAL", "[AccessOpenGateActivity][completeGateTriggerForResult] GATE OPENED");

                    showLoading("Opened gate via local connection.");

                    Intent resultIntent = new Intent();
                    String checkpointBarcode = OpenItemData.getInstance().currentWorkItem.checkpointBarcode;

                    // Records the scan with the current attempt count before the barcode goes back
                    // to the caller.
                    OpenItemData.getInstance().currentWorkItem.addScanItem("api.openGate", checkpointBarcode, "", attempts, 0);

                    resultIntent.putExtra(ACCESS_OPEN_GATE_BOOM, checkpointBarcode);
                    setResult(RESULT_OK, resultIntent);
                    finish();

                } else {
                    //open via online
                    attempts = attempts + 1;
                    // Any non-success result counts as a failed attempt and switches to the online
                    // trigger. For example, attempts goes from 0 to 1, so the loading text reads
                    // "Try 1: Triggering gate online...".
                    doOpenGate();
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Sends the same gate details as the online call to the local trigger endpoint, but only when
     * a local trigger base URL is configured. Its listener is empty, so its outcome never affects
     * this activity's result.
     */
    protected void doOpenLocalGate() {
        RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_LOCAL_GATE", "[AccessOpenGateActivity][doOpenLocalGate] Open Local Gate");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
        // The person identifier comes from the case contract, falling back to the customer's
        // principal ID when that is null or empty. The tag is empty without a TagId.
        String personIdentifier = workItem.caseContract != null ? workItem.caseContract.realmGet$PrincipalID() : "";
        if (StringHelper.isNullOrEmpty(personIdentifier) && workItem.Customer != null)
            personIdentifier = workItem.Customer.realmGet$PrincipalID();
        String tag = workItem.TagId != null ? workItem.TagId.realmGet$Barcode() : "";

        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getLocalTriggerBaseUrl())) {

            try {
                api.openGateLocal(attempts,
                        wifiConnected,
                        OpenItemData.getInstance().getMemberNumber(),
                        workItem.checkpointBarcode,
                        workItem.gateCheckPoint == null ? "" : workItem.gateCheckPoint
                                .realmGet$ShortName(),
                        tag,
                        workItem.getDirection(),
                        workItem.getMemberContactNumber(),
                        personIdentifier,
                        workItem.getPersonIdentifier(),
                        workItem.visitorName,
                        workItem.PIN,
                        workItem.caseContract != null ? workItem.caseContract.realmGet$Symptom() : "",
                        workItem.sendVoiceClearancePINSMS,
                        "",
                        workItem.workItemGuid,
                        workItem.caseContract == null ? null : workItem.caseContract.realmGet$StartDate(),
                        workItem.caseContract == null ? null : workItem.caseContract.realmGet$EndDate()
                        , new APIHelper.OpenGateListener() {
                            @Override
                            public void openedGate(boolean success, JSONObject resultObj) throws Exception {

                            }
                        });
            } catch (JSONException e) {
                // A JSONException while building the local request is only printed, and the online
                // path continues regardless.
                e.printStackTrace();
            }
        }
    }

    /**
     * Online trigger, also used for every retry. It logs a scan item, fires the local trigger
     * again, then calls api.openGate, whose listener decides the outcome.
     */
    protected void doOpenGate() {
        try {
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_GATE_ONLINE", "[AccessOpenGateActivity][doOpenGate] Online Gate Trigger");

            showLoading("Try " + attempts + ": Triggering gate online...");
            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

            // Without a work item there is nothing to open, so the screen closes without setting a
            // result.
            if (workItem == null) {
                hideLoading();
                finish();
                return;
            }

            String checkpointBarcode = workItem.checkpointBarcode;
            String checkpointName = workItem.gateCheckPoint == null ? "" : workItem.gateCheckPoint.realmGet$ShortName();
            OpenItemData.getInstance().currentWorkItem.addScanItem("api.openGate", checkpointBarcode, "", attempts, 0);

            // Start time used to compute DurationInSeconds when the server does not return one.
            Long startTime = System.currentTimeMillis();
            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            String personIdentifier = workItem.caseContract != null ? workItem.caseContract.realmGet$PrincipalID() : "";
            if (StringHelper.isNullOrEmpty(personIdentifier) && workItem.Customer != null)
                personIdentifier = workItem.Customer.realmGet$PrincipalID();
            String tag = workItem.TagId != null ? workItem.TagId.realmGet$Barcode() : "";

            // The local trigger fires before each online attempt, retries included.
            doOpenLocalGate();

            api.openGate(attempts, wifiConnected, OpenItemData.getInstance().getMemberNumber(), workItem.checkpointBarcode,
                    checkpointName, tag, workItem.getDirection(), workItem.getMemberContactNumber(), personIdentifier,
                    workItem.getPersonIdentifier(), workItem.visitorName, workItem.PIN, workItem.sendVoiceClearancePINSMS,
                    "",
                    workItem.workItemGuid, new APIHelper.OpenGateListener() {
                        @Override
                        public void openedGate(boolean success, JSONObject resultObj) throws Exception {

                            // Virtual gates (barcode starting "0000.") count as opened even when
                            // the call fails; the extra holds the checkpoint barcode.
                            if (!success && isVirtualGate(checkpointBarcode)) {
                                // Not necessary to really hit the gate for virtual gates
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Allowing offline scan for virtual gate " + checkpointBarcode);
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra(ACCESS_OPEN_GATE_BOOM, checkpointBarcode);
                                setResult(RESULT_OK, resultIntent);
                                finish();

                                return;
                            }

                            // The raw response is stored on the work item, and the Server and
                            // wifiConnected flags below are added to the same object.
                            OpenItemData.getInstance().currentWorkItem.openGateResult = resultObj;

                            String resultMessage = JSONHelper.getString(resultObj, "result");

                            String returnCode = JSONHelper.getString(resultObj, "ReturnCode");
                            String operationStatus = JSONHelper.getString(resultObj, "OperationStatus");
                            String message = JSONHelper.getString(resultObj, "Message");

                            JSONHelper.getStringHackNotNull(resultObj, "OperationIdentity");
                            // When the server omits DurationInSeconds, it is measured from the
                            // request start; a reply 1500 ms after startTime gives 1.5.
                            if (!resultObj.has("DurationInSeconds")) {
                                Long lastTime = System.currentTimeMillis();
                                float duration = (float) (lastTime - startTime) / 1000;

                                resultObj.put("DurationInSeconds", duration);
                            }

                            // Server is true when no secsyst base URL is configured or Wi-Fi was
                            // not connected. It is false only when a URL exists and Wi-Fi was
                            // connected.
                            boolean server = StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystBaseUrl()) || !wifiConnected ? true : false;

                            OpenItemData.getInstance().currentWorkItem.openGateResult.put("Server", server);
                            OpenItemData.getInstance().currentWorkItem.openGateResult.put("wifiConnected", wifiConnected);

                            // Success is ReturnCode "200" or result "true", compared ignoring
                            // case; either one is enough.
                            if ("200".equalsIgnoreCase(returnCode) || "true".equalsIgnoreCase(resultMessage)) {

                                Log.d(TAG, "Open Gate operation status = " + operationStatus);
                                showLoading("Opened gate via internet.");
                                hideLoading();

                                Intent resultIntent = new Intent();
                                resultIntent.putExtra(ACCESS_OPEN_GATE_BOOM, checkpointBarcode);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            } else {
                                hideLoading();
                                // On failure the user chooses between retrying the online call and
                                // giving up; the server's Message is shown when present.
                                AlertDialog.Builder builder = new AlertDialog.Builder(AccessOpenGateActivity.this);
                                builder.setTitle("Gate Trigger Failed");
                                if (!StringHelper.isNullOrEmpty(message))
                                    builder.setMessage(message);


                                // Add the buttons
                                builder.setPositiveButton("Retry", (dialog, id) -> {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                    }

                                    // Retry increments attempts and reruns the whole online flow,
                                    // including a new scan item and another local trigger.
                                    attempts = attempts + 1;
                                    doOpenGate();
                                });

                                builder.setNegativeButton("Cancel", (dialog, id) -> {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                    }

                                    // Cancel returns RESULT_OK without the ACCESS_OPEN_GATE_BOOM
                                    // extra, so the caller sees OK but gets no barcode.
                                    Intent resultIntent = new Intent();
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                });

                                builder.show();
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException while building the online request is recorded, and the screen closes
            // without setting a result.
            Crashlytics.getInstance().recordException(e);
            try {
                hideLoading();
                finish();
            } catch (Exception ex) {
                ExceptionHelper.handleException(AccessOpenGateActivity.this, ex);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from a child activity releases the wake lock if it is held, then closes this
        // screen with RESULT_OK and no barcode.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (wl != null && wl.isHeld()) wl.release();
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error releasing Wakelock: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }

        try {
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            finish();
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }

    }

    /**
     * Wake lock that onActivityResult releases when it is held.
     */
    PowerManager.WakeLock wl;

    /**
     * Checks if given Gate ID starts with 0000.
     *
     * @param gateId - Gate ID
     * @return - True if begins with 0000.
     */
    public static boolean isVirtualGate(String gateId) {
        // Null or empty IDs are never virtual; "0000.12" is virtual, while "00001" is not, because
        // the dot is required.
        return !TextUtils.isEmpty(gateId) && gateId.startsWith("0000.");
    }

    @Override
    public void finish() {
        // The parent finish runs first; then the TCP task is cancelled and the pending five-second
        // canceler is removed, so neither fires after the screen closes. Nulling the fields makes
        // a repeated call skip this cleanup.
        super.finish();
        if (openGateViaTCP != null) {
            openGateViaTCP.cancel(true);
            openGateViaTCP = null;
        }
        if (taskCanceler != null && handler != null) {
            handler.removeCallbacks(taskCanceler);
            handler = null;
            taskCanceler = null;
        }
    }
}
