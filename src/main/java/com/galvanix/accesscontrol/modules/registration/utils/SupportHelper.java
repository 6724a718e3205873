/*
 * Launches SupportActivity to send a support request built from a map of string parameters, and
 * can first ask the user which estate the request concerns. The three sendSupportEmailWithContext
 * overloads all end in the map version, which fills defaults and copies the values into Intent
 * extras. sendMailWithComplexName decides how to label the request with a client name: from stored
 * app data when GPS use is off, otherwise by posting the device coordinates to a lookup endpoint,
 * sorting the returned clients in filterEstates and letting the user pick one in selectComplex.
 * The two alert methods show an error dialog whose button sends a registration request. The
 * sending methods and dialog builders return early when the activity is null or finishing.
 */
package com.galvanix.accesscontrol.modules.registration.utils;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.registration.SupportActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.HashMap;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

public class SupportHelper {

    /**
     * Email Intent
     */
    public static final String SUPPORT_EMAIL_SCHEME = "mailto";
    /**
     * Extra keys under which SupportActivity receives the phone number, client name and log flag;
     * the subject and body travel in the standard Intent.EXTRA_SUBJECT and Intent.EXTRA_TEXT keys
     * instead.
     */
    public static final String INTENT_EXTRA_PHONENUMBER = "android.com.garbezo.openitem.PHONENUMBER";
    public static final String INTENT_EXTRA_CLIENTNAME = "android.com.garbezo.openitem.CLIENTNAME";
    public static final String INTENT_EXTRA_INCLUDE_LOGS = "android.com.garbezo.openitem.INCLUDELOGS";

    // Parameters
    public static final String PARAM_SUBJECT = "subject";
    /**
     * Keys of the params map read by the map overload of sendSupportEmailWithContext; the value
     * under PARAM_ATTACH_LOGS is text ("true"/"false"), not a boolean.
     */
    public static final String PARAM_BODY = "body";
    public static final String PARAM_PHONENUMBER = "phoneNumber";
    public static final String PARAM_CLIENT_NAME = "clientName";
    public static final String PARAM_ATTACH_LOGS = "logs";

    /**
     * API call to return clients based on user oposition
     */
    public static final String SUPPORT_EMAIL_LOCATION_BASED_URL = "{0}API/GetClientsBasedOnLocation?Latitude={1}&Longitude={2}";

    /**
     * Logger
     */
    public static final String TAG = "SupportHelper";

    /**
     * sendSupportEmail
     *
     * @param context
     * @param params
     */
    public static void sendSupportEmail(Activity context, HashMap<String, String> params) {
        // A null or finishing activity is not used to start SupportActivity; the request is
        // dropped without any report.
        if (context == null || context.isFinishing())
            return;

        // Apart from the guard above, this is a direct pass-through to the map overload.
        sendSupportEmailWithContext(context, params);
    }

    /**
     * sendSupportEmailWithContext
     *
     * @param context
     * @param params
     */
    public static void sendSupportEmailWithContext(Activity context, HashMap<String, String> params) {
        if (context == null || context.isFinishing())
            return;

        // params itself must not be null, since get is called on it directly. A missing or empty
        // subject is replaced by "<app_name> - <registration_request>" from string resources; for
        // example app_name "Gate" and registration_request "Request" give "Gate - Request".
        String subject = params.get(PARAM_SUBJECT);
        boolean emptySubject = StringHelper.isNullOrEmpty(subject);
        if (emptySubject) {
            subject = String.format("%s - " + context.getResources().getString(R.string.registration_request), context.getResources().getString(R.string.app_name));
        }
        String body = params.get(PARAM_BODY);
        // Null or empty body, phone number and client name all become "", so SupportActivity
        // always receives non-null strings for these extras.
        body = (StringHelper.isNullOrEmpty(body)) ? "" : body;
        String phoneNumber = params.get(PARAM_PHONENUMBER);
        phoneNumber = StringHelper.isNullOrEmpty(phoneNumber) ? "" : phoneNumber;
        Log.d(TAG, "Phone Number: " + phoneNumber);
        String clientName = params.get(PARAM_CLIENT_NAME);
        clientName = StringHelper.isNullOrEmpty(clientName) ? "" : clientName;

        // Log files
        String includeLogs = params.get(PARAM_ATTACH_LOGS);
        // An absent flag defaults to the text "false"; any other non-empty text is passed through
        // as given, so the receiving activity must interpret it.
        includeLogs = StringHelper.isNullOrEmpty(includeLogs) ? "false" : includeLogs;
        Log.d(TAG, "Include Logs: " + includeLogs);


        // An explicit intent to SupportActivity carries the request; no mail app is chosen at this
        // point.
        Intent intent = new Intent(context, SupportActivity.class);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(INTENT_EXTRA_PHONENUMBER, phoneNumber);
        intent.putExtra(INTENT_EXTRA_CLIENTNAME, clientName);
        intent.putExtra(INTENT_EXTRA_INCLUDE_LOGS, includeLogs);

        // Started from the caller's Activity, so SupportActivity opens in that activity's task.
        context.startActivity(intent);
    }

    /**
     * sendSupportEmailWithContext
     *
     * @param context
     * @param subject
     * @param body
     * @param includeLogs
     */
    public static void sendSupportEmailWithContext(Activity context, String subject, String body, boolean includeLogs) {
        if (context == null || context.isFinishing())
            return;

        // String.valueOf turns the flag into the "true" or "false" text the map overload expects.
        String includeLogsStr = "false";
        try {
            includeLogsStr = String.valueOf(includeLogs);
        } catch (Exception e) {

        }

        // No phone number or client name is put in the map, so the map overload sends both as
        // empty strings.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_SUBJECT, subject);
        params.put(PARAM_BODY, body);
        params.put(PARAM_ATTACH_LOGS, includeLogsStr);
        sendSupportEmailWithContext(context, params);
    }

    /**
     * sendSupportEmailWithContext
     *
     * @param context
     * @param subject
     * @param body
     */
    public static void sendSupportEmailWithContext(Activity context, String subject, String body) {
        if (context == null || context.isFinishing())
            return;

        // Without PARAM_ATTACH_LOGS the map overload falls back to "false" for the log flag.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_SUBJECT, subject);
        params.put(PARAM_BODY, body);
        sendSupportEmailWithContext(context, params);
    }

    /**
     * sendMailWithComplexName
     *
     * @param activity
     * @param loader
     */
    public static void sendMailWithComplexName(final Activity activity, final HashMap<String, String> subjectBody, final ProgressDialog loader) {
        // subjectBody is the caller's map and is modified in place: a chosen or stored client name
        // is written into it before sending.
        if (activity == null || activity.isFinishing())
            return;

        // If user does not want to use GPS to determine the active estate
        if (AppData.getInstance().shouldNotUseGPSToDetermineEstate()) {
            // The client name comes from stored app data instead of a location lookup; if reading
            // it throws, the mail is still sent, just without a client name.
            try {
                subjectBody.put(SupportHelper.PARAM_CLIENT_NAME, AppData.getInstance().getClientName());
            } catch (Exception e) {
            }
            SupportHelper.sendSupportEmail(activity, subjectBody);
            return;
        }

        // Without a location fix no proximity lookup is possible, so the request goes out
        // unlabelled and the loader is never shown.
        final Location currentLocation = OpenItemSDK.getInstance().getLocation();
        if (currentLocation == null) {
            // Spool off mail because we are unable to determine proximity
            SupportHelper.sendSupportEmail(activity, subjectBody);
        } else {
            // The loader is shown only on the network path; the response callback is responsible
            // for dismissing it.
            loader.setTitle(activity.getResources().getString(R.string.loading));
            loader.setMessage(activity.getResources().getString(R.string.loading));
            loader.show();

            // MessageFormat fills {0} with the base URL and {1},{2} with the coordinates. These are
            // passed as plain strings so no locale formatting or rounding is applied.
            String url = MessageFormat.format(SUPPORT_EMAIL_LOCATION_BASED_URL, activity.getString(R.string.licBaseFlavourUrl),
                    BigDecimal.valueOf(currentLocation.getLatitude()).toPlainString(),
                    BigDecimal.valueOf(currentLocation.getLongitude()).toPlainString());
            // toPlainString keeps coordinates out of scientific notation: a latitude of 1.0E-5 as
            // a double becomes "0.000010" in the query string rather than "1.0E-5".
            Log.d(TAG, "url: " + url);
            // The form body is an empty map; the coordinates travel only in the query string. The
            // lambda runs when the response arrives and works with the final activity, map and
            // loader captured here.
            HttpClientHelper.volleyPOST(url, new HashMap<String, String>(), (HttpResponseResult result) -> {
                try {
                    // The loader is dismissed before any outcome, including the empty-array case.
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    String number = subjectBody.get(PARAM_PHONENUMBER);
                    boolean isNullOrEmpty = StringHelper.isNullOrEmpty(number);
                    // Get ClientName
                    if (result.Error == null) {
                        // A successful response without a JSON array result falls back to an
                        // unlabelled mail.
                        if (result.JSONArrayResult == null) {
                            SupportHelper.sendSupportEmail(activity, subjectBody);
                            return; // no packages found to render
                        }

                        // An empty array means no estates to choose from, so the mail goes out
                        // unlabelled.
                        if (result.JSONArrayResult.length() > 0) {
                            filterEstates(activity, subjectBody, result);
                        } else {
                            SupportHelper.sendSupportEmail(activity, subjectBody);
                        }

                    } else if (result.Error instanceof UnknownHostException
                            || result.Error instanceof HttpHostConnectException) {
                        SupportHelper.sendSupportEmail(activity, subjectBody);
                    } else {
                        SupportHelper.sendSupportEmail(activity, subjectBody);
                    }
                } catch (Exception ex) {
                    // An exception inside the callback is passed to ExceptionHelper; in that case
                    // the mail may not have been sent.
                    ExceptionHelper.handleException(activity, ex);
                }
            });
        }
    }

    /**
     * @param activity
     * @param result
     */
    public static void filterEstates(final Activity activity, final HashMap<String, String> subjectBody, HttpResponseResult result) {
        // Two single-choice adapters collect client names: one for entries flagged IsAtClient and
        // one for entries flagged IsNearbyClient, so one client can appear in both lists.
        final ArrayAdapter<String> proximityClients = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);
        final ArrayAdapter<String> atClientSite = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);

        Log.d(TAG, "Filter Estates");
        for (int i = 0; i < result.JSONArrayResult.length(); i++) {
            try {
                // Each array element is expected to hold a "ClientContract" object with a
                // "ClientName" string; jsonObject is reassigned to that nested object, which is
                // why the element is fetched again below to read its flags.
                JSONObject jsonObject = (JSONObject) result.JSONArrayResult.get(i);
                jsonObject = (JSONObject) jsonObject.get("ClientContract");

                JSONObject jsonObject1 = (JSONObject) result.JSONArrayResult.get(i);
                boolean IsNearbyClient = JSONHelper.getBoolean(jsonObject1, "IsNearbyClient");

                if (IsNearbyClient) {
                    proximityClients.add(jsonObject.getString("ClientName"));
                }
                boolean IsAtClientSite = JSONHelper.getBoolean(jsonObject1, "IsAtClient");
                if (IsAtClientSite) {
                    atClientSite.add(jsonObject.getString("ClientName"));
                }
            } catch (Exception ex) {
                // A malformed element is reported and the loop moves on; whatever that element had
                // already added stays in the lists.
                ExceptionHelper.handleException(activity, ex);
            }
        }

        // The at-site list takes priority: with three nearby clients and one at-site client, the
        // dialog offers only the at-site client. If neither list has entries, the mail goes out
        // unlabelled.
        if (atClientSite.getCount() > 0) {
            selectComplex(activity, subjectBody, atClientSite);
        } else if (proximityClients.getCount() > 0) {
            selectComplex(activity, subjectBody, proximityClients);
        } else {
            SupportHelper.sendSupportEmail(activity, subjectBody);
        }
    }

    /**
     * The dialog is shown only when the activity is a FragmentActivity; for any other activity
     * this method does nothing and no mail is sent.
     */
    private static void selectComplex(final Activity activity, final HashMap<String, String> subjectBody, final ArrayAdapter<String> proximityClients) {
        if (activity == null || activity.isFinishing())
            return;

        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            ActionDialog dialog = new ActionDialog.Builder(fragmentActivity)
                    .setTitle(activity.getResources().getString(R.string.select_estate))
                    .setPrimaryAction(new ActionDialogButton(activity.getResources().getString(R.string.none_of_the_above_message), (fractionDialog, dialogMessage) -> {
                        // The "none of the above" action closes the dialog and sends the request
                        // without a client name.
                        fractionDialog.dismiss();
                        SupportHelper.sendSupportEmail(activity, subjectBody);
                    }))
                    .setAdapter(proximityClients, (parent, itemView, index, id) -> {
                        // The chosen name is written into the caller's map under PARAM_CLIENT_NAME
                        // before sending, so the name travels in the clientName extra.
                        Log.d(TAG, "Selected Complex/Estate: " + proximityClients.getItem(index));
                        subjectBody.put(SupportHelper.PARAM_CLIENT_NAME, proximityClients.getItem(index));
                        SupportHelper.sendSupportEmail(activity, subjectBody);
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * getFormattedSubject
     *
     * @param defaultSubject
     * @param appName
     * @param number
     * @return
     */
    private static String getFormattedSubject(String defaultSubject, String appName, String number) {
        // Produces "<appName> - <defaultSubject>- <number>", with no space before the second dash;
        // for example "Gate", "Request" and "N/A" give "Gate - Request- N/A".
        return String.format("%s - " + defaultSubject + "- %s", appName, number);
    }

    /**
     * getFormattedBody
     *
     * @param defaultMessage
     * @param number
     * @return
     */
    private static String getFormattedBody(String defaultMessage, String number) {
        // defaultMessage is used as a format pattern: number fills the first %s and the other
        // three arguments are empty strings.
        return String.format(defaultMessage, number, "", "", "");
    }

    public static String getFormattedBody(String defaultMessage, String number, String something1, String something2) {
        // Fills the first three %s placeholders from the arguments and leaves a fourth blank;
        // String.format ignores arguments the pattern does not use.
        return String.format(defaultMessage, number, something1, something2, "");
    }

    /**
     * showSupportAlert
     *
     * @param context
     * @param contactNumber
     * @param message
     */
    public static void showSupportAlertWithAttachment(FragmentActivity context, String contactNumber, String message) {
        // When the dialog cannot be shown, a non-fatal exception is recorded to Crashlytics and
        // nothing else happens.
        if (context == null || context.isFinishing()) {
            Crashlytics.getInstance().recordException(new Exception("[showSupportAlert] failed to show dialog."));
            return;
        }

        // A non-null FragmentActivity is always an Activity, so this branch only obtains the
        // Activity-typed reference that the send call needs.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            // The dialog displays contactNumber as its message. Its button sends the formatted
            // registration subject, with the number_not_exist resource in place of a number, as
            // the mail subject. The local "subject" becomes the mail body: contactNumber, followed
            // by " : message" when both are non-empty, or "" when contactNumber is empty.
            ActionDialog dialog = new ActionDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.error))
                    .setMessage(contactNumber)
                    .setDrawable(R.drawable.dialog_info)
                    .setPrimaryAction(new ActionDialogButton(context.getResources().getString(R.string.email_support_heading), (fractionDialog, dialogMessage) -> {
                        String subject = contactNumber;
                        String email = getFormattedSubject(context.getResources().getString(R.string.registration_request), context.getResources().getString(R.string.app_name), context.getResources().getString(R.string.number_not_exist));

                        if (!StringHelper.isNullOrEmpty(subject)) {
                            if (!StringHelper.isNullOrEmpty(message))
                                subject = subject + " : " + message;
                        } else {
                            subject = "";
                        }

                        // Logs are not attached, and no phone number or client name is passed.
                        sendSupportEmailWithContext(activity, email, subject, false);
                    }))
                    .create();
            dialog.show();
        }
    }

    /**
     * showSupportAlert
     *
     * @param context
     * @param contactNumber
     * @param message
     */
    public static void showSupportAlert(FragmentActivity context, String TAG, String contactNumber, String message) {
        if (context == null || context.isFinishing()) {
            Crashlytics.getInstance().recordException(new Exception("[showSupportAlert] failed to show dialog."));
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            // Engage Fabric with extra info
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Enrolment > GetClientsContractForContactNumber: " + contactNumber);
            Crashlytics.getInstance().recordException(new Exception("Enrolment > GetClientsContractForContactNumber: " + contactNumber));

            ActionDialog dialog = new ActionDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.error))
                    .setMessage(contactNumber)
                    .setDrawable(R.drawable.dialog_info)
                    .setPrimaryAction(new ActionDialogButton(context.getResources().getString(R.string.email_support_heading), (fractionDialog, dialogMessage) -> {
                        String subject = contactNumber;
                        String email = getFormattedSubject(context.getResources().getString(R.string.registration_request), context.getResources().getString(R.string.app_name), context.getResources().getString(R.string.number_not_exist));

                        if (!StringHelper.isNullOrEmpty(subject)) {
                            if (!StringHelper.isNullOrEmpty(message))
                                subject = subject + " : " + message;
                        } else {
                            subject = "";
                        }

                        // Unlike the attachment variant, message is also sent as the phone number
                        // extra; the log flag is left out and so defaults to "false".
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put(PARAM_SUBJECT, email);
                        params.put(PARAM_BODY, subject);
                        params.put(PARAM_PHONENUMBER, message);
                        sendSupportEmailWithContext(activity, params);
                    }))
                    .create();
            dialog.show();
        }
    }
}
