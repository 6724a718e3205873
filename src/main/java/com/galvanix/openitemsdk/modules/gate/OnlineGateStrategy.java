/*
 * Opens a gate for the current work item by first running a LocalGateStrategy open and then
 * sending an openGate API request built from the work item, the configuration and the Wi-Fi state.
 * The API callback stores the JSON response on OpenItemData's current work item. It then either
 * finishes the activity with RESULT_OK and the checkpoint barcode, or shows a Retry/Cancel dialog.
 * Retry raises the attempt counter and re-enters doOpen, so each attempt logs its own scan item
 * and loader text. A loading view looked up by id is shown and hidden around each request.
 */
package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import java.util.UUID;

import org.json.JSONObject;

public class OnlineGateStrategy implements GateStrategy
{
    private static final String TAG = OnlineGateStrategy.class.getSimpleName();
    private WorkItem mWorkItem;
    /**
     * Set by showLoader and hideLoader only when the loading view is actually present in the
     * activity.
     */
    private boolean mShowingLoader = false;
    /**
     * Attempt number shown in the loader text and sent with each request and scan item. It starts
     * at 0 and is raised only by the Retry button, so the first try reads "Try 0".
     */
    private int mAttempts;

    public OnlineGateStrategy(WorkItem workItem){
        mWorkItem = workItem;
    }

    @Override
    public void onSuccess(final Activity activity) {
        // Finishes with RESULT_OK and the work item's checkpoint barcode under
        // ACCESS_OPEN_GATE_BOOM, the same extra that the API success path sets.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ACCESS_OPEN_GATE_BOOM", mWorkItem.checkpointBarcode);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    @Override
    public boolean doOpen(final Activity activity, final CheckPointContract checkPoint) throws Exception  {
        // Without an activity or work item nothing is attempted. Every path returns false, even
        // after a successful request, so the outcome reaches the caller only through the activity
        // result set in the callbacks.
        if(activity == null || mWorkItem == null){
            return false;
        }
        try {
            showLoader(activity, "Try " + mAttempts + ": Triggering gate online...");

            // Wi-Fi state is sampled once per attempt and captured for the callback, where it is
            // sent with the request and also decides the Server flag.
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
            final boolean wifiConnected = wifiNetwork != null && wifiNetwork.isConnected();

            // Add a scan session to the log
            mWorkItem.addScanItem("api.openGate",
                    mWorkItem.checkpointBarcode,
                    "",
                    mAttempts,
                    0);

            // Time the call
            final Long startTime = System.currentTimeMillis();

            // The tag barcode falls back to an empty string when the work item has no tag.
            String tagBarcode = mWorkItem.TagId != null ? mWorkItem.TagId.realmGet$Barcode() : "";
            String customerPrincipalID = mWorkItem.caseContract != null ? mWorkItem.caseContract.realmGet$PrincipalID(): "";

            // The case contract's principal ID wins, and the customer's is used only when that one
            // is null or empty. When both contract and customer are absent the value stays empty.
            if (StringHelper.isNullOrEmpty(customerPrincipalID)){
                if (mWorkItem.Customer != null) customerPrincipalID = mWorkItem.Customer.realmGet$PrincipalID();
            }

            final String parkingBarcode = mWorkItem.checkpointBarcode;
            final String direction = mWorkItem.getDirection();
            final String contactNumber = mWorkItem.getMemberContactNumber();
            final String personIdentifier = mWorkItem.getPersonIdentifier();
            final String visitorName = mWorkItem.visitorName;
            final String pin = mWorkItem.PIN;
            final boolean sendVoiceClearancePINSMS = mWorkItem.sendVoiceClearancePINSMS;
            final UUID transactionIdentifier = mWorkItem.workItemGuid;
            // The local strategy runs before the API call and its return value is not checked, so
            // the online request is sent whatever the local open did.
            LocalGateStrategy localGate = new LocalGateStrategy();
            localGate.doOpen(activity, checkPoint);
            // The activity and its content view go to APIHelper, and the callback receives a
            // success flag and the JSON response.
            new APIHelper(activity, activity.findViewById(android.R.id.content)).openGate(
                    mAttempts,
                    wifiConnected,
                    OpenItemData.getInstance().getMemberNumber(),
                    parkingBarcode,
                    checkPoint.realmGet$ShortName(),
                    tagBarcode,
                    direction,
                    contactNumber,
                    customerPrincipalID,
                    personIdentifier,
                    visitorName,
                    pin,
                    sendVoiceClearancePINSMS,
                    "",
                    transactionIdentifier,
                    (boolean openSuccess, JSONObject jsonObject) -> {
                            // Allow offline scans for virtual gates.
                            if (!openSuccess && isVirtualGate(parkingBarcode)) {
                                // A barcode with the "0000." prefix counts as opened even when the
                                // request failed: onSuccess finishes the activity before the
                                // response is stored or checked.
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Allowing offline scan for virtual gate " + parkingBarcode);
                                OnlineGateStrategy.this.onSuccess(activity);
                                return;
                            }

                            // The response object is stored on the shared current work item and
                            // then changed in place below, so later readers also see
                            // DurationInSeconds, Server and wifiConnected on it.
                            OpenItemData.getInstance().currentWorkItem.openGateResult = jsonObject;
                            String result = JSONHelper.getString(jsonObject, "result");
                            String returnCode = JSONHelper.getString(jsonObject, "ReturnCode");
                            String operationStatus = JSONHelper.getString(jsonObject, "OperationStatus");
                            String message = JSONHelper.getString(jsonObject, "Message");
                            JSONHelper.getStringHackNotNull(jsonObject, "OperationIdentity");
                            // When the server sends no duration, the elapsed client time is added
                            // in seconds, e.g. 2500 ms gives 2.5.
                            if (!jsonObject.has("DurationInSeconds"))
                            {
                                jsonObject.put("DurationInSeconds", (System.currentTimeMillis() - startTime) / 1000f);
                            }

                            // Server is true when no secsyst base URL is configured or Wi-Fi is
                            // off, e.g. a configured URL with Wi-Fi connected gives false.
                            boolean serverGate = StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystBaseUrl()) || !wifiConnected;

                            OpenItemData.getInstance().currentWorkItem.openGateResult.put("Server", serverGate);
                            OpenItemData.getInstance().currentWorkItem.openGateResult.put("wifiConnected", wifiConnected);

                            // Failure needs both signals to be negative: a ReturnCode of 200 or a
                            // result of "true" (case-insensitive) is enough for success, so
                            // ReturnCode 500 with result "true" still takes the success branch.
                            if (!"200".equalsIgnoreCase(returnCode)
                                    && !"true".equalsIgnoreCase(result)) {
                                // The loader is hidden before the dialog appears. A retry shows it
                                // again when doOpen re-enters.
                                hideLoader(activity);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Gate Trigger Failed");
                                // Without a server message the dialog shows only its title.
                                if (!StringHelper.isNullOrEmpty(message)) {
                                    builder.setMessage(message);
                                }
                                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception ex) {
                                        }
                                        // Raised before re-entering doOpen so that the next loader
                                        // text, request and scan item carry the new attempt
                                        // number.
                                        mAttempts++;
                                        try {
                                            doOpen(activity, checkPoint);
                                        } catch (Exception eE) {
                                            // If the retry throws, the activity ends as cancelled
                                            // with an empty intent.
                                            activity.setResult(Activity.RESULT_CANCELED, new Intent());
                                            activity.finish();
                                        }
                                    }
                                });
                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception ex) {
                                        }
                                        // Cancel still finishes with RESULT_OK, but the intent
                                        // carries no ACCESS_OPEN_GATE_BOOM barcode.
                                        activity.setResult(Activity.RESULT_OK, new Intent());
                                        activity.finish();
                                    }
                                });
                                builder.show();
                            } else {
                                // success!
                                Log.d(TAG, "Open Gate operation status = " + operationStatus);

                                // The loader is shown and hidden at once, so the success text is
                                // replaced immediately as the activity finishes.
                                showLoader(activity, "Opened gate via internet.");
                                hideLoader(activity);

                                // Return the opened gate to the calling activity
                                Intent returnIntent = new Intent();

                                // Uses the barcode captured when the request was built rather than
                                // reading the work item again.
                                returnIntent.putExtra("ACCESS_OPEN_GATE_BOOM", parkingBarcode);
                                activity.setResult(Activity.RESULT_OK, returnIntent);
                                activity.finish();
                            }
                    });
        }
        catch (Exception e)
        {
            // An exception while building or sending the request is recorded, then the loader is
            // hidden and the activity finished without a result being set here. An error during
            // that cleanup goes to ExceptionHelper.
            Crashlytics.getInstance().recordException(e);

            try {
                // close dialog
                hideLoader(activity);
                activity.finish();
            }
            catch (Exception ex) {
                ExceptionHelper.handleException(activity, ex);
            }
        }
        return false;
    }


    @Override
    public GateStrategy onFailure(final Activity activity, final CheckPointContract checkPoint) {
        // Returns null rather than another strategy to try.
        return null;
    }

    private void showLoader(final Activity activity, final String message){

        // Both views are optional: without the loading view nothing changes, and the text is set
        // only when its own view also exists.
        final View loader = activity.findViewById(R.id.loading);
        final TextView txt = (TextView) activity.findViewById(R.id.tv_loading);
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
            if (txt != null) {
                txt.setVisibility(View.VISIBLE);
                txt.setText(message);
            }
            mShowingLoader = true;
        }
    }

    private void hideLoader(Activity activity) {

        View loader = activity.findViewById(R.id.loading);
        TextView txt = (TextView) activity.findViewById(R.id.tv_loading);
        if (loader != null) {
            loader.setVisibility(View.GONE);
            if (txt != null) {
                txt.setVisibility(View.GONE);
            }
            mShowingLoader = false;
        }
    }

    private boolean isVirtualGate(String barcode) {
        // True only for non-empty barcodes with the "0000." prefix, e.g. "0000.12" but not
        // "00001.2".
        return !TextUtils.isEmpty(barcode) && barcode.startsWith("0000.");
    }
}
