/*
 * Requests an ad hoc PIN from the server for the current work item and then approves the resulting
 * case. doOverride adds validation messages and goes through generatePIN into
 * getAdhocPINFromServer. The seven-argument overload picks a symptom, and the nine-argument one
 * posts the CreatePIN form. handleAdhocPINResult reads the reply, stores the PIN on the work item
 * and calls sendCaseApproved, which alone can reach the success callback. All steps share the
 * OpenItemData singleton's currentWorkItem, and most failures end in dialogs or ExceptionHelper
 * rather than thrown exceptions. sendSmsViaServer is a separate call that resends a case's message
 * to a new cellphone.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.workitemlist.CallbackListener;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PINHelper {
    private static final String TAG = PINHelper.class.getSimpleName();

    /**
     * Flags the current work item as changed when one exists. Any exception is only logged, so
     * callers carry on. It runs both before the request is made and when its reply arrives.
     */
    private static void setDataChanged () {
        try {
            if(OpenItemData.getInstance().currentWorkItem!=null)
                OpenItemData.getInstance().currentWorkItem.setDataChanged();
        } catch(Exception e) {
            Logger.e(TAG, "setDataChanged", e);
        }
    }

    /**
     * With no current work item the validation messages are skipped, but the PIN request is still
     * sent. Both callbacks pass through unchanged to the approval step.
     */
    public static void doOverride(WeakReference<Context> context, String cellphone, String appendMessage, String comments, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failCallback) {
        setDataChanged();

        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Generating PIN by override.");
            if (!StringHelper.isNullOrEmpty(appendMessage))
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(appendMessage);
        }

        Logger.w(TAG, "Generating PIN by override.");
        generatePIN(context, cellphone, comments, successCallback, failCallback);
    }

    /**
     * Exceptions raised while starting the request are logged here and are not passed to
     * failCallback.
     */
    private static void generatePIN(WeakReference<Context> context, String cellphone, String comments, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failCallback) {
        try {
            String messageBody = "Ad Hoc Visitor";
            getAdhocPINFromServer(context, "", messageBody + " Override", cellphone, comments, successCallback, failCallback);
        } catch (Exception e) {
            Logger.e(TAG, "Could not get PIN from server.", e, true);
        }
    }

    /**
     * Fills in the defaults: symptom "Adhoc" unless the work item type matches, and an empty
     * purpose of visit.
     */
    public static void getAdhocPINFromServer(WeakReference<Context> context, String cellphone, String comments, String supervisorNumber, String customerID, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failCallback) {
        String symptom = "Adhoc";

        // Work item system type 156 uses the voice clearance symptom
        if(OpenItemData.getInstance().currentWorkItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID==WorkItemListItem.WorkItemSystemTypeID_SecurityCheckEntranceContactor) {

            symptom = "Voice Clearance Contractor";
        }

        getAdhocPINFromServer(context, cellphone, comments, supervisorNumber, customerID, symptom, "", successCallback, failCallback);
    }

    /**
     * Builds the CreatePIN form post. The phone numbers have spaces and parentheses stripped, so
     * "(012) 345 6789" becomes "0123456789"; the form post encodes them.
     */
    public static void getAdhocPINFromServer(WeakReference<Context> callingContext, String cellphoneNumber, String comments, String supervisorNumber, String customerID, String symptom, String purposeOfVisit, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failCallback) {
        // Any exception that escapes while the form is built or sent ends here. It shows a generic
        // error dialog and logs, and neither callback is invoked on this path.
        try {

            String cellphoneEncoded = "";
            // A null cellphoneNumber throws here. The alert is shown, cellphone stays "" and the
            // request still goes out.
            try {
                String cellphoneTemp = cellphoneNumber.replace(" ", "").replace("(", "").replace(")", "");
                cellphoneEncoded = cellphoneTemp;
            } catch (Exception ex) {
                DialogHelper.showAlertDialog(callingContext, "Exception", "Please contact your system administrator. The following exception has occurred:" + ex.getMessage(),
                        (dialog, which) -> { });
            }

            String supervisorNumberEncoded = "";
            try {
                // The stripped value is sent as "membershipNumber", and it is also passed on to the
                // approval call once the PIN is created, which encodes it for its URL.
                String supervisorNumberTemp = supervisorNumber.replace(" ", "").replace("(", "").replace(")", "");
                supervisorNumberEncoded = supervisorNumberTemp;
            } catch (Exception ex) {
                DialogHelper.showAlertDialog(callingContext, "Exception", "Please contact your system administrator. The following exception has occurred:" + ex.getMessage(),
                        (dialog, which) -> { });
            }
            try {
                URLEncoder.encode(comments, "UTF-8");
            } catch (Exception ex) {
                ExceptionHelper.handleException(callingContext, ex);
            }
            // The CreatePIN endpoint is resolved against the configured base URL.
            String url = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");
            Log.i("AppData", "getPINMessageFromServer: " + url);
            final Map<String, String> params = new HashMap<String, String>();
            // "membershipNumber" carries the caller's supervisorNumber argument. The
            // "supervisorNumber" key instead carries the logged-in member's number from
            // OpenItemData.
            params.put("membershipNumber", supervisorNumberEncoded);
            params.put("cellphone", cellphoneEncoded);
            params.put("comments", comments);
            params.put("supervisorNumber", OpenItemData.getInstance().getMemberNumber());
            params.put("PurposeOfVisit", purposeOfVisit);
            // "abid" is sent empty on every request.
            params.put("abid", "");
            // CustomerID is added only when non-empty, so the server sees no key at all otherwise.
            if(!StringHelper.isNullOrEmpty(customerID)) params.put("CustomerID", customerID);
            // deviceusername is sent only while a work item is active.
            if (OpenItemData.getInstance().currentWorkItem != null) {
                params.put("deviceusername", OpenItemData.getInstance().getDeviceUserId());
            }
            params.put("symptom", symptom);

            // supervisorNumberEncoded is reassigned above, so the lambda needs this effectively
            // final copy to capture it.
            final String supervisorNumberForResult = supervisorNumberEncoded;
            // The reply is handled asynchronously, so this method returns before the PIN exists.
            HttpClientHelper.volleyPOSTFormData(url, params, (result) -> {
               handleAdhocPINResult(result, callingContext, supervisorNumberForResult, successCallback, failCallback);
            });

        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(callingContext.get(), ex);
            DialogHelper.showAlertDialog(callingContext, "Error", "An error occurred during the adhoc booking process!", (dialog, which) -> {});
            Logger.e(TAG, "getAdhocPINFromServer", ex, true);
        }
    }

    /**
     * Sorts the CreatePIN reply into one of three outcomes: a usable case (store the PIN and
     * approve), a reported error (dialog only), or no data and no error (treated as unreachable,
     * and failCallback is called).
     */
    private static void handleAdhocPINResult(final HttpResponseResult result, final WeakReference<Context> context, String supervisorNumber, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failCallback) {
        // This is declared outside the try so the catch dialog can still show whatever case ID was
        // read.
        String tempCaseID = "";
        try {

            setDataChanged();

            JSONObject json = result.JSONObjectResult;

            String message = JSONHelper.getString(json, "Message");
            String caseID = JSONHelper.getString(json, "OperationIdentity");
            tempCaseID = caseID;
            JSONHelper.getInteger(json, "ReturnCode", -1);

            Logger.d(TAG, "getPINMessageFromServer: caseID = " + caseID + ", message = " + message);

            String pinNumber = null;
            // Success needs both a message and a case ID that are non-empty and not the literal
            // text "null".
            if (message != null && !message.equals("null") && !message.isEmpty() && !TextUtils.isEmpty(caseID) && !"null".equalsIgnoreCase(caseID)) {
                // The PIN is whatever follows the last dash once quotes are removed. For example,
                // "\"AB-12-3456\"" becomes AB-12-3456 and then 3456. Without a dash, lastIndexOf
                // gives -1, so the substring starts at 0 and the whole ID is used.
                String strippedCaseID = caseID.replace("\"", "");
                pinNumber = strippedCaseID.substring(strippedCaseID.lastIndexOf("-") + 1, strippedCaseID.length());

                // The PIN, case ID, message and a new CaseContract are stored only when a work
                // item is active. The approval below runs either way.
                if(OpenItemData.getInstance().currentWorkItem!=null) {
                    Log.d(TAG, "Setting Pin to Generated Pin for Workitem");
                    CaseContract caseContract = new CaseContract();
                    caseContract.realmSet$CaseID(caseID);
                    caseContract.realmSet$MessageBody(message);
                    OpenItemData.getInstance().currentWorkItem.PIN = pinNumber;
                    OpenItemData.getInstance().currentWorkItem.adhocCaseId = caseID;
                    OpenItemData.getInstance().currentWorkItem.adhocPINMessage = message;
                    OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
                }
                // The approval uses the stripped supervisor number captured before the request.
                // context.get() yields null once the Context has been collected.
                sendCaseApproved(context.get(), supervisorNumber, caseID, successCallback, failCallback);
            }
            else if (result.Error != null) {
                String errMsg = "CreatePINMessage error: "+(message != null ? message : result.Error.getMessage()) +" caseID: "+caseID;
                Exception ex = new Exception(errMsg);
                Logger.e(TAG, ex.getMessage(), ex, true);
                ExceptionHelper.handleExceptionSilent(context.get(), ex);
                DialogHelper.showAlertDialog(context, "Error", "An error occurred during the booking process! \n\r" + caseID, (dialog, which) -> {});
            }
            else {
                DialogHelper.showAlertDialog(context, "Connection Error", "The server was unreachable. Please check your internet connection.", (dialog, which) -> {});
                failCallback.onFailure();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(context.get(), ex);
            DialogHelper.showAlertDialog(context, "Error", "An error occurred during the handle booking process! \n\r" + tempCaseID, (dialog, which) -> {});
            Logger.e(TAG, "handleAdhocPINResult", ex, true);
        }
    }

    /**
     * Sends the approval as a GET to Cases/Approve with the supervisor number as a URL-encoded
     * query value. The success callback fires only when the reply has no error and carries a JSON
     * object. Every failure goes to ExceptionHelper.
     */
    public static void sendCaseApproved(final Context context, String supervisorNumber, String caseId, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failCallback) {
        try {
            String supervisorEncoded = "";
            try {
                // A null supervisorNumber is caught here, leaving membershipNumber empty in the
                // URL.
                String cellphoneTemp = supervisorNumber.replace(" ", "").replace("(", "").replace(")", "");
                supervisorEncoded = URLEncoder.encode(cellphoneTemp, "UTF-8");
            } catch (Exception ex) {
                ExceptionHelper.handleException(context, ex);
            }

            // The server may wrap the case identifier in quotes (see handleAdhocPINResult); they
            // are not part of it, so the path carries it without them.
            String urlUpdate = MessageFormat.format("{0}/Cases/Approve/{1}?membershipNumber={2}", OpenItemData.getInstance().getBaseUrl(), caseId.replace("\"", ""), supervisorEncoded);

            HttpClientHelper.GET(urlUpdate, (result) -> {
                try {
                    if(result.Error == null) {
                        // An error-free reply without a JSON object falls through silently, and no
                        // callback runs.
                        if (result.JSONObjectResult != null) {
                            try {
                                JSONObject json = result.JSONObjectResult;

                                if(successCallback!=null) {
                                    successCallback.onSuccess();
                                }
                            } catch (Exception ex) {
                                ExceptionHelper.handleException(context,  ex);
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(context, result.Error);
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(context, ex);
                }
            });
        } catch (Exception ex) {
            ExceptionHelper.handleException(context, ex);
        }
    }

    /**
     * Asks the server to update a case's cellphone and send its message, then shows a success
     * dialog built on the given Context. The case ID goes into the path as given, without the
     * quote stripping used for approval.
     */
    public static void sendSmsViaServer(final Context context, String caseID, String messageBody, String cellphone) {
        try {
            String cellphoneEncoded = "";
            try {
                String cellphoneTemp = cellphone.replace(" ", "").replace("(", "").replace(")", "");
                // Spaces and parentheses are stripped before encoding, so "(021) 555 0100" is sent
                // as cellphone=0215550100. A null cellphone leaves the value empty.
                cellphoneEncoded = URLEncoder.encode(cellphoneTemp, "UTF-8");
            } catch (Exception ex) {
                ExceptionHelper.handleException(context, ex);
            }
            String urlUpdate = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}", OpenItemData.getInstance().getBaseUrl(), caseID, cellphoneEncoded);

            HttpClientHelper.GET(urlUpdate, (result) -> {
                try {
                    if(result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            try {
                                JSONObject json = result.JSONObjectResult;
                                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                                alert.setTitle("Success");
                                alert.setMessage("PIN successfully sent via SMS.");
                                alert.setPositiveButton("OK",  (dialog, id) -> {});
                                alert.show();
                            } catch (Exception ex) {
                                ExceptionHelper.handleException(context, ex);
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(context, result.Error);
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(context,  ex);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(context, e);
        }
    }
}
