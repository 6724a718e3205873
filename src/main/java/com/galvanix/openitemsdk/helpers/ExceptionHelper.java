/*
 * Sorts throwables into kinds and decides how each is reported: logging, recording to the crash
 * reporter, adding to the exception log in OpenItemData, or showing UI as a snackbar, an
 * internet-disconnected view, an alert dialog or a long toast. Every handleException overload ends
 * in the five-argument version. That version drops a null context or throwable and dead-object
 * errors, then tests the kinds in a fixed order: magic-number, set-orientation, network, and
 * everything else. The UI branches take an Activity from the context, or else from the SDK's
 * registered main activity. showSnackbar picks its background color from the int codes Exception
 * to Info.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.DeadObjectException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.google.android.material.snackbar.Snackbar;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

@SuppressWarnings("unused")
public class ExceptionHelper {
    private final static String TAG = ExceptionHelper.class.getSimpleName();
    /**
     * Icon codes for showSnackbar, where Exception and Warning share the error color; a field
     * named Exception does not clash with the type in catch clauses, because Java resolves type
     * names and variable names separately.
     */
    public static final int Exception = 0;
    public static final int Warning = 1;
    public static final int Success = 2;
    public static final int Info = 3;
    public static final int C_AccessEventLimitExceeded = 704;
    public static void log(Throwable throwable) {throwable.printStackTrace();}
    /**
     * Returns the exception's own message when it has text. Otherwise it builds one from the top
     * stack frame's method, file and line number, and returns fixed text if getStackTrace gives
     * null.
     */
    public static String extractExceptionMessage(IOException exception) {
        String message = exception.getMessage();
        if (StringHelper.isNullOrEmpty(message)){
            StackTraceElement[] stackTraceElements = exception.getStackTrace();
            if (stackTraceElements == null){
                return "No stacktrace for IOException";
            }
            message = "IOException occured in method " + stackTraceElements[0].getMethodName() + " - File name is " + stackTraceElements[0].getFileName() + " - At line number: " + stackTraceElements[0].getLineNumber();
        }
        return message;
    }

    /**
     * The WeakReference overload passes "Exception" as the default dialog title and log type.
     */
    public static void handleException(WeakReference<Context> contextWeakReference, Throwable throwable) {
        handleException(contextWeakReference, "Exception", throwable);
    }
    public static void handleException(Context context, Throwable throwable) {
        handleException(context, "Exception", throwable);
    }
    /**
     * True for messages that mark a dropped connection: a handshake "Connection closed by peer", a
     * socket reset or timeout, a socket "Software caused connection abort" matched
     * case-insensitively, or an SSL "Connection timed out". Also true for Volley timeout,
     * no-connection and network errors and for unknown-host, socket-timeout and connect
     * exceptions. A null throwable fails every instanceof test and gives false.
     */
    public static boolean isNetworkException(Throwable throwable) {
        if (throwable instanceof SSLHandshakeException && throwable.getMessage() != null && throwable.getMessage().contains("Connection closed by peer")){
            return true;
        } else if (throwable instanceof SocketException && throwable.getMessage() != null && (throwable.getMessage().contains("Connection reset by peer") || throwable.getMessage().contains("Connection timed out"))){
            return true;
        } else if (throwable instanceof TimeoutError || throwable instanceof NoConnectionError || (throwable instanceof SSLException && throwable.getMessage() != null && throwable.getMessage().contains("Connection timed out")) || (throwable instanceof SocketException && throwable.getMessage() != null && StringHelper.ContainsIgnoreCase(throwable.getMessage(), "Software caused connection abort"))) {
            return true;
        } else {
            return throwable instanceof NoConnectionError || throwable instanceof TimeoutError || throwable instanceof NetworkError || throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof ConnectException;
        }
    }
    public static boolean isDeadObjectException(Throwable throwable) {
        return throwable != null && throwable instanceof DeadObjectException;
    }
    public static boolean isSSLException(Throwable throwable) {
        return throwable != null && throwable instanceof SSLException;
    }
    /**
     * Matches on message text only, whatever the throwable's type, so a parse error from any
     * source whose message contains either phrase counts.
     */
    public static boolean isMagicNumberException(Throwable throwable) {
        if (throwable != null){
            String message = throwable.getMessage();
            return !StringHelper.isNullOrEmpty(message) && (message.contains("End of input at character 0 of") || message.contains("magic number"));
        }

        return false;
    }
    /**
     * Needs both an IllegalStateException and the exact orientation message; other
     * IllegalStateExceptions fall through to the general branch.
     */
    public static boolean isSetOrientationException(Throwable throwable) {
        if (throwable != null && throwable instanceof IllegalStateException){
            String message = throwable.getMessage();
            return !StringHelper.isNullOrEmpty(message) && (message.contains("Only fullscreen activities can request orientation"));

        }
        return false;
    }
    /**
     * A null reference does nothing. A cleared reference passes a null context, which the
     * five-argument method ignores.
     */
    public static void handleException(WeakReference<Context> contextWeakReference, String type, Throwable throwable) {if (contextWeakReference != null) {handleException(contextWeakReference.get(), type, throwable, null);}}
    public static void handleException(Context context, String type, Throwable throwable) {handleException(context, type, throwable, null);}
    /**
     * Silent mode with an empty type: it suppresses the alert dialogs but, as traced below, not
     * the internet-disconnected view.
     */
    public static void handleExceptionSilent(Context context, Throwable throwable) {handleException(context, true, "", throwable, null);}
    public static void handleException(Context context, String type, Throwable throwable, DialogInterface.OnClickListener onClickListener) {handleException(context, false, type, throwable, onClickListener);}
    public static void handleException(Context context, boolean silent, String type, Throwable throwable, DialogInterface.OnClickListener onClickListener) {
        // Dead-object errors come from a remote process that has gone away; they are dropped
        // before even the log call.
        if(context == null || throwable == null || isDeadObjectException(throwable))return;
        Log.e(TAG, "Exception", throwable);
        if (isMagicNumberException(throwable)) {
            // Any failure while recording is swallowed, so the handler itself never throws here,
            // and magic-number errors never show UI.
            try {
                Crashlytics.getInstance().recordException(TAG, "[handleException] MagicNumberException" + throwable.getMessage(), throwable);
            } catch (Exception e) {
            }
            return;
        }else if(isSetOrientationException(throwable)){
            return;
        } else if (isNetworkException(throwable)) {
            // Every network error is added to the exception log with a millisecond timestamp
            // before any UI decision is made.
            OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " ExceptionHelper.handleException.isNetworkException", "Please check your internet connection.");
            // A Volley timeout gets a short red snackbar only when the context is itself an
            // Activity; otherwise nothing is shown.
            if (throwable instanceof TimeoutError) { //TimeoutError
                if (context instanceof Activity) {
                    showSnackbar(context, ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content), "Request Timeout. Please Refresh.", Exception);
                }

            } else {
                // SSL-type network errors show no UI unless the device serial counts as a debug
                // device.
                if ((!isSSLException(throwable) || BuildHelper.isDebugDeviceSerial()) && context != null) {
                    Activity activity = null;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }else {
                        // A non-Activity context, such as the application context, falls back to
                        // the main activity registered with the SDK.
                        Object mainActivity = OpenItemSDK.getMainActivity();
                        if (mainActivity instanceof Activity) {
                            activity = (Activity) mainActivity;
                        }
                    }
                    // When an activity is found, the disconnected view is shown over its content
                    // view without checking silent, so even handleExceptionSilent shows it.
                    if (activity != null && activity instanceof Activity) {
                        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                        if (view != null) {
                            DialogHelper.showInternetDisconnected(new WeakReference<>(view));
                        }
                    }else if (!silent){
                        DialogHelper.showAlertDialog(new WeakReference<>(context), "Network Error", "Please check your internet connection.", onClickListener);
                    }
                }
            }
        } else {
            // Non-network errors go to the crash reporter when no work item is current, and
            // otherwise to the work item exception log.
            if (OpenItemData.getInstance().currentWorkItem == null) {
                Crashlytics.getInstance().recordException(TAG, "[handleException] WorkItem Null : " + throwable.getMessage(), throwable);
            } else {
                OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " ExceptionHelper.handleException", throwable.getMessage());
            }
            // SSL errors and silent calls skip every user-facing message but are still passed to
            // Logger.e.
            boolean showAlert = !isSSLException(throwable) && !silent;
            Logger.e(TAG, type, throwable,false,true);
            if (showAlert) {
                String message = throwable.getMessage();
                if (!StringHelper.isNullOrEmpty(message)){
                    // The full alert is shown when a listener is given or the message is not a
                    // JSON-read failure. A JSON-read failure without a listener prefers a long
                    // toast on an activity and uses a dialog only when no activity is found. An
                    // empty message shows nothing.
                    if (onClickListener != null || !message.contains("Failed to read JSON")) {

                        DialogHelper.showAlertDialog(new WeakReference<>(context), type, "Please contact your system administrator. The following exception has occurred:"+ message, onClickListener);
                    } else if(context != null){
                        Activity activity = null;
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        }else {
                            Object mainActivity = OpenItemSDK.getMainActivity();
                            if (mainActivity instanceof Activity) {
                                activity = (Activity) mainActivity;
                            }
                        }
                        if (activity == null) {
                            DialogHelper.showAlertDialog(new WeakReference<>(context), type, "Please contact your system administrator. The following exception has occurred:"+ message, onClickListener);
                        }else {
                            DialogHelper.showLongToast(activity, "Exception: " + message);
                        }
                    }
                }

            }
        }

    }

    /**
     * Does nothing when view or context is null. An icon code outside 0 to 3 leaves the default
     * background. Any failure, such as the text view not being found, is recorded rather than
     * thrown.
     */
    public static void showSnackbar(Context context, View view, String message, int icon) {
        if (view != null && context != null) {
            Snackbar snackBar = null;
            try {
                snackBar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
                switch (icon) {
                    case Exception:
                    case Warning:
                        snackBar.getView().setBackgroundColor(context.getResources().getColor(R.color.error_color));
                        break;
                    case Success:
                        snackBar.getView().setBackgroundColor(context.getResources().getColor(R.color.success));
                        break;
                    case Info:
                        snackBar.getView().setBackgroundColor(context.getResources().getColor(R.color.darkgrey));
                        break;
                }
                // The text is set to white for every icon so it stays readable on each of the
                // colored backgrounds.
                TextView snackTextView = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                snackTextView.setTextColor(context.getResources().getColor(R.color.white));
                Log.d(TAG, "Show Snackbar");
                snackBar.show();
            } catch (Exception e) {
                Crashlytics.getInstance().log("Attempting to show Snackbar");
                Crashlytics.getInstance().recordException(e);
            }
        }
    }
}
