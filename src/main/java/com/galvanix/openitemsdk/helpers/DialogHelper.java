/*
 * Builds and shows the SDK's user-facing prompts as static helpers: alert and confirm dialogs,
 * snackbars, toasts, a progress spinner, list and number pickers, a phone-number entry dialog and
 * full-screen image dialogs. Many overloads funnel into a few core builders: the four-argument and
 * seven-argument showAlertDialog and buildListDialog. Before showing anything, many entry points
 * check that the app is not in the background through OpenItemData and that the context or
 * activity is still usable, and otherwise return silently. Exceptions are usually caught and sent
 * to Crashlytics or ExceptionHelper rather than thrown back to the caller. The only shared state
 * is the static progressDialog, which showProgressDialog sets and hideProgressDialog reads, so the
 * two must be paired around one spinner at a time.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    private static final String TAG = DialogHelper.class.getSimpleName();
    /**
     * Holds the spinner from the latest showProgressDialog call, or null if none has been shown
     * yet; each new call replaces the reference.
     */
    private static ProgressDialog progressDialog = null;

    /**
     * Shows a blocked-visitor notice with a fixed "Blocked" title and the caller's primary action,
     * and does nothing if the activity is null or finishing.
     */
    public static void showBlockedVisitorDialog(FragmentActivity activity, String base64BlockedImage, final String message, final OpenItemActionButton primaryAction){
        if (!UIHelper.isFinishingOrNull(activity)) {
            OpenItemActionDialog.Builder builder = new OpenItemActionDialog.Builder(activity)
                    .setTitle("Blocked").setMessage(message).hideDimiss()
                    .setPrimaryAction(primaryAction);
            // A non-empty base64 image string takes priority; a null or empty one falls back to
            // the bundled stop-sign drawable.
            if (!StringHelper.isNullOrEmpty(base64BlockedImage))
            {
                builder.setDrawable(base64BlockedImage);
            }
            else {
                builder.setDrawable(ContextCompat.getDrawable(activity, R.drawable.stop_sign));
            }
            builder.create().show();
        }
    }

    /**
     * Passes an empty image string, so the dialog always uses the stop-sign drawable.
     */
    public static void showBlockedVisitorDialog(FragmentActivity activity, final String message, final OpenItemActionButton primaryAction){
        showBlockedVisitorDialog(activity, "", message, primaryAction);
    }

    /**
     * Prompts for initial facial enrolment; the caller's primary action decides what happens when
     * it is tapped.
     */
    public static void showFacialEnrolmentDialog(FragmentActivity activity, final OpenItemActionButton primaryAction){
        if (!UIHelper.isFinishingOrNull(activity)){
            new OpenItemActionDialog.Builder(activity)
                    .setTitle("Facial Enrollment Required")
                    .setMessage("Please perform initial facial enrollment")
                    .setDrawable(ContextCompat.getDrawable(activity, R.drawable.facial_recognition))
                    .setPrimaryAction(primaryAction)
                    .create()
                    .show();
        }
    }

    /**
     * Reminds the user to complete a form, shown only while a work item is active and the activity
     * is usable.
     */
    public static void showCovidScreeningDialog(FragmentActivity activity, String formName){
        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (!UIHelper.isFinishingOrNull(activity)) {
                // A null or empty form name becomes "Checklist", so the message reads "Checklist -
                // Not completed in last 24hrs. Please complete Checklist".
                if (StringHelper.isNullOrEmpty(formName)) {
                    formName = "Checklist";
                }
                new OpenItemActionDialog.Builder(activity)
                        .setTitle(formName)
                        .setMessage(formName + " - Not completed in last 24hrs. Please complete " + formName)
                        .setDrawable(R.drawable.checklist)
                        .setPrimaryAction(new OpenItemActionButton("Continue", (dialog, source) -> {
                            dialog.dismiss();
                        }))
                        .create()
                        .show();
            }
        }
    }

    /**
     * Uses the "important" colour resource; the context reference is passed on but only the view
     * is used for display.
     */
    public static void showImporantSnackbar(WeakReference<Context> weakContext, WeakReference<View> weakView, String message){
        DialogHelper.showColoredSnackbar(weakContext, weakView, message, R.color.important);
    }

    public static void showSuccessSnackbar(WeakReference<Context> weakContext, WeakReference<View> weakView, String message){
        DialogHelper.showColoredSnackbar(weakContext, weakView, message, R.color.success);
    }

    /**
     * Shows a long snackbar on the referenced view with the given colour resource as background
     * and white text, for example R.color.success for a green confirmation.
     */
    public static void showColoredSnackbar(WeakReference<Context> weakContext, WeakReference<View> weakView, String message, int colorId) {
        try {
            // The view is held weakly, so it may already have been collected; a null reference or
            // cleared view means nothing is shown.
            if (weakView != null && weakView.get() != null){
                // Snackbars appear only while the app is in the foreground and the
                // network-activity indicator setting is on.
                if (!OpenItemData.getInstance().isInBackground() && OpenItemData.getInstance().getMobileAppNetworkActivityIndicator()) {
                    try {
                        // Snackbar.make throws IllegalArgumentException when it cannot find a
                        // suitable parent for the view; that case is caught below and ignored.
                        Snackbar snackbar = Snackbar.make(weakView.get(), message, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(weakView.get().getContext().getResources().getColor(colorId));
                        // The message TextView is looked up by the Material library's own id so
                        // its text can be forced to white against the coloured background.
                        TextView tv = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                        tv.setTextColor(Color.WHITE);
                        snackbar.show();
                    } catch (IllegalArgumentException illegalArgumentException) {
                    } catch (Exception e) {
                        if (weakView != null){
                            try {
                                // Other failures go to ExceptionHelper, wrapped so that an error
                                // while reporting cannot escape.
                                ExceptionHelper.handleException(weakView.get().getContext(), e);
                            } catch (Exception ignored) {}
                        }
                    }
                }
            }
        }
        catch (Exception e){
            // Outer guard that records anything thrown by the checks above, such as from
            // OpenItemData.
            Crashlytics.getInstance().recordException(TAG, "[showColoredSnackbar] Exception: " + e.getMessage(), e);
        }
    }

    /**
     * Callback for the number picker, given the chosen value itself rather than the picker index.
     */
    public interface OnPickerClickListener{
        void onClick(DialogInterface dialog, int value);
    }

    /**
     * Builds, but does not show, a non-cancellable dialog whose picker offers multiples of
     * increment up to maxValue; returns null when context is null.
     */
    public static AlertDialog getNumberPickerDialogBuilder(Activity context, String title, int currentValue, int minValue, int maxValue, int increment, OnPickerClickListener onOkClickListener, DialogInterface.OnClickListener onCancelClickListener){
        if (context != null){
            // Starts empty, so the picker has no entries when maxValue is not greater than
            // increment.
            String[] possibleValues = new String[]{};
            if (maxValue > increment){
                // Integer division drops any remainder: maxValue 50 with increment 15 gives 3
                // values, "15", "30" and "45"; maxValue 60 gives 4, ending at "60". increment must
                // be non-zero here or the division throws.
                int numPossibleValues = maxValue / increment;
                possibleValues = new String[numPossibleValues];
                // Values always start at increment and never use minValue or currentValue, which
                // are only logged below.
                for (int i = 1; i < numPossibleValues + 1; i++) {
                    possibleValues[i - 1] = "" + (i * increment);
                }
            }
            Log.d(TAG, "MinValue: " + minValue + " MaxValue: " + maxValue + " Default: " + currentValue + " Values: " + possibleValues.length);
            RelativeLayout parent = new RelativeLayout(context);
            final NumberPicker np = new NumberPicker(context);
            np.setMinValue(0);
            // The picker works on indices 0 to length-1 and shows the strings through
            // setDisplayedValues; with no values the max is left at its default.
            if (possibleValues.length > 0){
                np.setMaxValue(possibleValues.length - 1);
            }
            np.setDisplayedValues(possibleValues);

            // Fixed 50 by 50 layout params for the wrapper; the picker inside is centred
            // horizontally at its own size.
            RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(50,50);
            RelativeLayout.LayoutParams numPicerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            numPicerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            parent.setLayoutParams(parentParams);
            parent.addView(np, numPicerParams);

            AlertDialog.Builder bldr = new AlertDialog.Builder(context);
            bldr.setTitle(title);
            bldr.setView(parent);
            // Not cancellable, so the dialog closes only through Ok or Cancel.
            bldr.setCancelable(false);

            // Effectively-final copy required so the lambda below can capture the array.
            String[] finalPossibleValues = possibleValues;
            bldr.setPositiveButton("Ok", (dialog, which) -> {
                int selIndex = np.getValue();
                // Guards the empty-list case; with values 15, 30, 45 and index 2 selected, the
                // listener receives 45.
                if (selIndex < finalPossibleValues.length) {
                    int selectedValue = Integer.parseInt(finalPossibleValues[selIndex]);
                    onOkClickListener.onClick(dialog, selectedValue);
                }
            });

            // Cancel passes the caller's listener straight through; a null listener just closes
            // the dialog.
            bldr.setNegativeButton("Cancel", onCancelClickListener);
            AlertDialog dialog = bldr.create();
            return dialog;
        }
        else{
            return null;
        }
    }

    /**
     * Shows the "Network Not Available." snackbar only if the device has no active connection that
     * is connected or connecting.
     */
    public static void showWhenInternetDisconnected(WeakReference<Context> weakContext, WeakReference<View> weakView){
        try {
            // A null or cleared context reference fails here; the exception is caught below and
            // recorded.
            ConnectivityManager cm = (ConnectivityManager) weakContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (!isConnected) {
                DialogHelper.showInternetDisconnected(weakView);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[showWhenInternetDisconnected] Exception: " + e.getMessage(), e);
        }
    }

    /**
     * Shows a long "important" coloured snackbar with the given message; it can be called from any
     * thread because the display work is posted to the main executor.
     */
    public static void showSnackbarImportant(Activity context, String message) {
        try {
            if (!UIHelper.isFinishingOrNull(context)) {
                // Tries three views in turn: the root view of the content frame, then the content
                // frame's first child, then the decor view's content frame.
                View view = context.findViewById(android.R.id.content).getRootView();
                if (view == null) {
                    view = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
                    if (view == null) {
                        view = context.getWindow().getDecorView().findViewById(android.R.id.content);
                    }
                }
                if (view != null) {
                    Log.d(TAG, "Show Snackbar: " + message);
                    View snackbarView = view;
                    // Posting to the main executor runs the Snackbar work on the UI thread
                    // whatever thread the caller is on.
                    ContextCompat.getMainExecutor(view.getContext()).execute(() -> {
                        if (snackbarView != null) {
                            try {
                                Snackbar snackbar = Snackbar.make(snackbarView, message, Snackbar.LENGTH_LONG);
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(snackbarView.getContext().getResources().getColor(R.color.important));
                                TextView tv = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                tv.setTextColor(Color.WHITE);
                                snackbar.show();
                            } catch (IllegalArgumentException illegalArgumentException) {
                                // No suitable parent for the snackbar is logged as a message
                                // rather than recorded as a crash.
                                Crashlytics.getInstance().log("[ShowInternetDisconnected(View view)] " + illegalArgumentException.toString());
                            } catch (Exception e) {
                                if (snackbarView != null) {
                                    ExceptionHelper.handleException(context, e);
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log("Attempting to show Snackbar");
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Finds an anchor view on the activity the same way showSnackbarImportant does and hands it to
     * the view overload, which applies the foreground and setting checks.
     */
    public static void showInternetDisconnected(Activity context) {
        if (!UIHelper.isFinishingOrNull(context)) {
            View view = context.findViewById(android.R.id.content).getRootView();
            if (view == null) {
                view = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
                if (view == null) {
                    view = context.getWindow().getDecorView().findViewById(android.R.id.content);
                }
            }
            if (view != null) {
                DialogHelper.showInternetDisconnected(view);
            }
        }
    }

    public static void showInternetDisconnected(View view) {
        // Same gate as coloured snackbars: a non-null view, app in the foreground and the
        // network-activity indicator enabled.
        if (view != null && !OpenItemData.getInstance().isInBackground() && OpenItemData.getInstance().getMobileAppNetworkActivityIndicator()) {
            try {
                View snackbarView = view;
                // Posted to the main executor so connectivity callbacks on background threads can
                // call this.
                ContextCompat.getMainExecutor(view.getContext()).execute(() -> {
                    if (snackbarView != null) {
                        try {
                            Snackbar snackbar = Snackbar.make(snackbarView, "Network Not Available.", Snackbar.LENGTH_LONG);
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(snackbarView.getContext().getResources().getColor(R.color.important));
                            TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            snackbar.show();
                        } catch (IllegalArgumentException illegalArgumentException) {
                            Crashlytics.getInstance().log("[ShowInternetDisconnected(View view)] " + illegalArgumentException.toString());
                        } catch (Exception e) {
                            if (view != null) {
                                ExceptionHelper.handleException(view.getContext(), e);
                            }
                        }
                    }
                });
            } catch (IllegalArgumentException illegalArgumentException) {
            } catch (Exception e) {
                if (view != null) {
                    try {
                        ExceptionHelper.handleException(view.getContext(), e);
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    /**
     * Applies the same checks before dereferencing the weak view, so a collected view is skipped
     * quietly.
     */
    public static void showInternetDisconnected(WeakReference<View> weakView) {
        if (weakView != null && weakView.get() != null && !OpenItemData.getInstance().isInBackground() && OpenItemData.getInstance().getMobileAppNetworkActivityIndicator()) {
            showInternetDisconnected(weakView.get());
        }
    }

    /**
     * Green "Network connection restored." snackbar, shown directly on the calling thread rather
     * than posted like the disconnected one.
     */
    public static void showInternetConnected(WeakReference<View> weakView) {
        if (weakView != null && weakView.get() != null && !OpenItemData.getInstance().isInBackground()) {
            try {
                // The indicator setting is checked inside the try, so only the foreground check
                // and the view's presence gate entry.
                if (OpenItemData.getInstance().getMobileAppNetworkActivityIndicator()) {
                    Snackbar snackbar = Snackbar.make(weakView.get(), "Network connection restored.", Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(weakView.get().getContext().getResources().getColor(R.color.success));
                    TextView tv = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                    tv.setTextColor(Color.WHITE);
                    snackbar.show();
                }
            } catch (IllegalArgumentException illegalArgumentException) {
            } catch (Exception e) {
                if (weakView != null){
                    ExceptionHelper.handleException(weakView.get().getContext(), e);
                }
            }
        }
    }

    public static void showLongToast(Activity context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }
    public static void showShortToast(Activity context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }
    /**
     * Toasts are skipped while the app is in the background and always posted through
     * runOnUiThread so callers on any thread can use them.
     */
    private static void showToast(Activity context, String message, int duration) {
        try {
            if (context != null && !OpenItemData.getInstance().isInBackground()) {
                context.runOnUiThread(() -> {
                    Toast.makeText(context, message, duration).show();
                });
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[showToast] Exception:i " + e.getMessage());
        }
    }

    /**
     * Wraps the context in a weak reference and passes on with no title.
     */
    public static void showAlertDialog(Context context, String message) {
        if (context != null){
            showAlertDialog(new WeakReference<>(context), message);
        }
    }

    /**
     * Checks the background state here, then sends a null title, which leaves the dialog untitled.
     */
    public static void showAlertDialog(WeakReference<Context> weakContext, String message) {
        if (!OpenItemData.getInstance().isInBackground()) {
            showAlertDialog(weakContext, null, message);
        }
    }

    /**
     * A null reference falls back to the SDK's global context, but a reference whose context has
     * been cleared yields a null context, and the four-argument overload then shows nothing.
     */
    public static void showAlertDialog(WeakReference<Context> weakContext, String title, String message) {
        if (weakContext == null){
            showAlertDialog(OpenItemSDK.getContext(), title, message, null);
        }
        else {
            Context context = weakContext != null && weakContext.get() != null ? weakContext.get() : null;
            showAlertDialog(context, title, message, null);
        }
    }

    /**
     * Refuses a finishing activity before delegating, since showing a dialog on it would fail.
     */
    public static void showAlertDialog(Activity context, String title, String message) {
        if (context != null && !context.isFinishing()) {
            showAlertDialog(context, title, message, null);
        }
    }

    public static void showAlertDialog(Context context, String title, String message) {
        showAlertDialog(context, title, message, null);
    }

    /**
     * Unlike the three-argument weak overload, a cleared reference here also falls back to the
     * SDK's global context.
     */
    public static void showAlertDialog(WeakReference<Context> weakContext, String title, String message, DialogInterface.OnClickListener okClick) {
        if (weakContext != null && weakContext.get() != null) {
            showAlertDialog(weakContext.get(), title, message, okClick);
        }
        else{
            showAlertDialog(OpenItemSDK.getContext(), title, message, okClick);
        }
    }

    /**
     * Three-button form that defaults to a non-cancellable dialog.
     */
    public static void showAlertDialog(Context context, String title, String message, DialogButton button1, DialogButton button2, DialogButton button3) {
        showAlertDialog(context, title, message, button1, button2, button3, false);
    }

    /**
     * Each button with no explicit slot takes a slot by position: button1 positive, button2
     * neutral, button3 negative.
     */
    public static void showAlertDialog(Context context, String title, String message, DialogButton button1, DialogButton button2, DialogButton button3, boolean cancelable){
        if (context != null && !OpenItemData.getInstance().isInBackground()) {
            AlertDialog.Builder bldr = new AlertDialog.Builder(context);
            // The dialog is created before the title, message and buttons are set, so
            // AlertDialog's setters are used rather than the builder's.
            AlertDialog alertDialog = bldr.setCancelable(cancelable).create();
            // A null or empty title leaves the dialog without a title bar.
            if(!StringHelper.isNullOrEmpty(title)) alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            if (button1 != null){
                // An explicit slot from DialogButton overrides the positional default; buttons are
                // set in the order button1, button3, button2, so if two share a slot the later one
                // replaces the earlier.
                if (button1.getWhich() != null){
                    alertDialog.setButton(button1.getWhich(), button1.getTitle(), (dialog, which) -> {
                        if (button1.getOnClick() != null){
                            button1.getOnClick().onClick(dialog, which);
                        }
                        // Every button runs its callback first and then dismisses, so callbacks
                        // still see the open dialog; a dismiss failure is ignored.
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {}
                    });
                }
                else {
                    alertDialog.setButton(Dialog.BUTTON_POSITIVE, button1.getTitle(), (dialog, which) -> {
                        if (button1.getOnClick() != null){
                            button1.getOnClick().onClick(dialog, which);
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {}
                    });
                }
            }
            if (button3 != null){
                if (button3.getWhich() != null){
                    alertDialog.setButton(button3.getWhich(), button3.getTitle(), (dialog, which) -> {
                        if (button3.getOnClick() != null){
                            button3.getOnClick().onClick(dialog, which);
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {}
                    });
                }
                else {
                    alertDialog.setButton(Dialog.BUTTON_NEGATIVE, button3.getTitle(), (dialog, which) -> {
                        if (button3.getOnClick() != null){
                            button3.getOnClick().onClick(dialog, which);
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {}
                    });
                }
            }
            if (button2 != null){
                if (button2.getWhich() != null){
                    alertDialog.setButton(button2.getWhich(), button2.getTitle(), (dialog, which) -> {
                        if (button2.getOnClick() != null){
                            button2.getOnClick().onClick(dialog, which);
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {}
                    });
                }
                else {
                    alertDialog.setButton(Dialog.BUTTON_NEUTRAL, button2.getTitle(), (dialog, which) -> {
                        if (button2.getOnClick() != null){
                            button2.getOnClick().onClick(dialog, which);
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {}
                    });
                }
            }
            alertDialog.show();
        }

    }

    /**
     * Single-button form: button1 goes to the positive slot unless it names its own, and the
     * dialog is not cancellable.
     */
    public static void showAlertDialog(Context context, DialogButton button1, String title, String message) {
        showAlertDialog(context, title, message, button1, null);
    }

    public static void showAlertDialog(Context context, String title, String message, DialogButton button1, DialogButton button3) {
        showAlertDialog(context, title, message, button1, button3, false);
    }

    /**
     * Two-button form that leaves the neutral slot empty.
     */
    public static void showAlertDialog(Context context, String title, String message, DialogButton button1, DialogButton button3, boolean cancelable) {
        showAlertDialog(context, title, message, button1, null, button3, cancelable);
    }

    /**
     * Core one-button alert: a non-cancellable dialog whose "OK" button runs the optional callback
     * and then dismisses.
     */
    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener okClick) {
        try {
            // A null context or a backgrounded app shows nothing.
            if (context != null && !OpenItemData.getInstance().isInBackground()) {
                AlertDialog.Builder bldr = new AlertDialog.Builder(context);
                AlertDialog alertDialog = bldr.setCancelable(false).create();
                if(!StringHelper.isNullOrEmpty(title)) alertDialog.setTitle(title);
                alertDialog.setMessage(message);
                alertDialog.setButton(Dialog.BUTTON_POSITIVE, "OK", (dialog, which) -> {
                    if (okClick != null){
                        okClick.onClick(dialog, which);
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {}
                });
                alertDialog.show();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[showAlertDialog] Exception: " + e.getMessage());
        }
    }

    /**
     * Shows an error that ends the screen: tapping OK cancels the dialog, which fires the cancel
     * listener, runs the caller's callback and then finishes the fragment's activity.
     */
    public static void showFinalizerErrorDialog(Fragment fragment, int title, int message, DialogInterface.OnCancelListener onCancelListener) {
        try {
            // Skips showing when there is no host activity, it is finishing, or the app is in the
            // background.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || OpenItemData.getInstance().isInBackground()) {

            } else {
                // title and message are string resource ids, resolved through the fragment.
                new AlertDialog.Builder(fragment.getContext())
                        .setTitle(fragment.getString(title))
                        .setMessage(fragment.getString(message))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                        .setOnCancelListener(dialog -> {
                            // Cancel is the only close path because the dialog is not cancellable
                            // and OK calls cancel, so the callback runs exactly once per dialog.
                            if (onCancelListener != null) {
                                onCancelListener.onCancel(dialog);
                            }
                            // Finishing comes after the caller's callback, so the callback still
                            // runs with the activity alive.
                            fragment.getActivity().finish();
                        })
                        .setCancelable(false)
                        .show();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[showFinalizerErrorDialog] Exception." + e.getMessage());
        }
    }

    /**
     * Activity version of the finalizer dialog: OK leads to the optional callback and then
     * finishes this activity.
     */
    public static void showFinalizerErrorDialog(AppCompatActivity context, int title, int message, DialogInterface.OnCancelListener onCancelListener) {
        try {
            if (context == null || context.isFinishing() || OpenItemData.getInstance().isInBackground()) {

            } else {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(title))
                        .setMessage(context.getString(message))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                        .setOnCancelListener(dialog -> {
                            if (onCancelListener != null) {
                                onCancelListener.onCancel(dialog);
                            }
                            context.finish();
                        })
                        .setCancelable(false)
                        .show();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[showFinalizerErrorDialog] Exception: " + e.getMessage());
        }
    }

    /**
     * Plain-context version: same dialog and callback, but no activity is finished and no
     * finishing check is possible.
     */
    public static void showFinalizerErrorDialog(Context context, int title, int message, DialogInterface.OnCancelListener onCancelListener) {
        try {
            if (context == null || OpenItemData.getInstance().isInBackground()) {

            } else {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(title))
                        .setMessage(context.getString(message))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                        .setOnCancelListener(dialog -> {
                            if (onCancelListener != null) {
                                onCancelListener.onCancel(dialog);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[showFinalizerErrorDialog] Exception: " + e.getMessage());
        }
    }

    /**
     * Finalizer dialog with no extra callback; the activity still finishes after OK.
     */
    public static void showFinalizerErrorDialog(AppCompatActivity context, int title, int message) {
        showFinalizerErrorDialog(context, title, message, null);
    }

    public static void showFinalizerErrorDialog(Fragment fragment, int title, int message) {
        showFinalizerErrorDialog(fragment, title, message, null);
    }

    /**
     * Dismisses the stored spinner if it is showing, and also while the app is backgrounded; any
     * dismiss error is ignored.
     */
    public static void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing() || OpenItemData.getInstance().isInBackground()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Invoked after the user confirms cancelling a running spinner.
     */
    public interface DialogHelperListener {
        public void onProgressCancelled();
    }
    public static void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, null);
    }
    /**
     * Shows a cancellable spinner and stores it in progressDialog so hideProgressDialog can close
     * it; without a listener, back or an outside touch just closes it.
     */
    public static void showProgressDialog(Context context, String message, DialogHelperListener listener) {
        try {
            if (context == null){

            }
            else{
                if (OpenItemData.getInstance().isInBackground()) {

                } else {
                    // Replaces the shared reference, so hideProgressDialog afterwards acts only on
                    // this newest spinner.
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(message);
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(true);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    if (listener != null) {
                        // With a listener, cancelling opens a Yes/No confirmation instead of
                        // ending the work right away.
                        progressDialog.setOnCancelListener(dialog -> {

                            AlertDialog.Builder bldr = new AlertDialog.Builder(context);
                            bldr.setTitle(context.getResources().getString(R.string.cancel_process));
                            bldr.setMessage(context.getResources().getString(R.string.cancel_message));
                            // No re-shows the spinner held in the shared field, which is this one
                            // unless another call has replaced it since.
                            bldr.setNegativeButton(context.getResources().getString(R.string.no), (dialog1, which) -> {
                                progressDialog.show();
                            });
                            // Yes reports the cancellation; the spinner has already closed through
                            // its cancel.
                            bldr.setPositiveButton("Yes", (dialog1, which) -> {
                                listener.onProgressCancelled();
                            });

                            AlertDialog alertDialog = bldr.create();
                            alertDialog.show();

                        });
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[showProgressDialog] Exception." + e.getMessage());
        }
    }

    /**
     * A list entry: getTitle is the visible text and getItem the value reported on selection in
     * the two-line layout.
     */
    public interface ListDialogItem{
        public String getTitle();
        String getItem();
    }
    public static void showListDialogOfDisplayItem(final String title, final ArrayList<IDisplayItem> itemList, final int layoutResID, final Context context, final ListDialogListener listener){
        AlertDialog.Builder builder = buildListDialogOfDisplayItem(title, itemList, layoutResID, context, listener);
        if (builder != null) {
            builder.show();
        }
    }
    /**
     * Adapts display items, mapping _display to the title and _id to the item, then builds as
     * buildListDialog does.
     */
    public static AlertDialog.Builder buildListDialogOfDisplayItem(final String title, final ArrayList<IDisplayItem> itemList, final int layoutResID, final Context context, final ListDialogListener listener){
        ArrayList<ListDialogItem> items = new ArrayList<>();
        for (IDisplayItem lookupItemContract : itemList) {
            ListDialogItem di = new ListDialogItem() {
                @Override
                public String getTitle() {
                    return lookupItemContract._display();
                }

                @Override
                public String getItem() {
                    return lookupItemContract._id();
                }
            };
            items.add(di);
        }
        // Returns null if building fails, for example when title or context is null.
        return buildListDialog(title, items, layoutResID, context, listener);
    }
    /**
     * Shows the built list dialog when the builder is non-null.
     */
    public static void showListDialog(final String title,  final ArrayList<ListDialogItem> itemList, final int layoutResID, final Context context, final ListDialogListener listener){
        AlertDialog.Builder builder = buildListDialog(title, itemList, layoutResID, context, listener);
        if (builder != null) {
            builder.show();
        }
    }

    /**
     * Builds a non-cancellable single-choice list dialog; null title, list or context, or any
     * exception, gives null.
     */
    public static AlertDialog.Builder buildListDialog(final String title, final ArrayList<ListDialogItem> itemList, final int layoutResID, final Context context, final ListDialogListener listener){
        if (title != null && itemList != null && context != null) {
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle(title);
                alert.setCancelable(false);
                int resId = layoutResID;
                // A layout id of 0 selects the two-line layout.
                if (resId == 0){
                    resId = android.R.layout.simple_list_item_2;
                }
                if (resId == android.R.layout.simple_list_item_2) {
                    // Two-line mode shows each title on the first line and its item on the second.
                    TwoLineArrayAdapter arrayAdapter = new TwoLineArrayAdapter(context, resId, android.R.id.text1, itemList);
                    // Selection reports the chosen entry's item value, not its visible title.
                    alert.setAdapter(arrayAdapter, (dialog, which) -> {
                        String strName = arrayAdapter.getItem(which).getItem();
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[buildListDialog] Selected item: " + which + ". " + strName);
                        if (listener != null) {
                            listener.onItemSelected(dialog, which, strName);
                        }
                    });

                    // This branch shows the dialog itself.
                    alert.show();
                }
                else {
                    int count = 0;
                    // Any other layout id is not used for the rows; entries always use the
                    // built-in single-line layout.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
                    for (ListDialogItem listDialogItem : itemList) {
                        if (!StringHelper.isNullOrEmpty(listDialogItem.getTitle())){
                            arrayAdapter.add(listDialogItem.getTitle());
                        }
                        else {
                            // Blank titles get a placeholder by position: a blank third entry
                            // shows "Item 2".
                            arrayAdapter.add("Item " + count);
                        }
                        count++;
                    }
                    // In single-line mode the listener receives the displayed text, which may be a
                    // placeholder, not the entry's item.
                    alert.setAdapter(arrayAdapter, (dialog, which) -> {
                        String strName = arrayAdapter.getItem(which);
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[buildListDialog] Selected item: " + which + ". " + strName);
                        if (listener != null) {
                            listener.onItemSelected(dialog, which, strName);
                        }
                    });

                    return alert;
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[buildListDialog] Error showing list dialog: " + ex.getMessage());
            }
        }
        return null;
    }

    /**
     * Full-screen, non-cancellable viewer for an image source string or a drawable; the string
     * wins when non-empty.
     */
    public static void showZoomableImageDialog(String imageToBeZoomed, Drawable drawable, Context c){
        Dialog mDialog = new Dialog(c, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.full_screen_image);
        Button btnClose = (Button) mDialog.findViewById(R.id.btnIvClose);
        PhotoView ivPreview = (PhotoView) mDialog.findViewById(R.id.iv_preview_image);
        if(!TextUtils.isEmpty(imageToBeZoomed)) {
            // Glide loads the string asynchronously and shows the missing-portrait placeholder
            // until it finishes.
            Glide.with(c).load(imageToBeZoomed).placeholder(R.drawable.missing_profile_portrait).into(ivPreview);
        }
        else {
            if (drawable != null) {
                ivPreview.setImageDrawable(drawable);
            }
        }
        // Returns true for every key so no other key handling runs; only back or the close button
        // dismisses.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mDialog.dismiss();
            }
            return true;
        });
        btnClose.setOnClickListener(view -> mDialog.dismiss());
        mDialog.show();
    }

    /**
     * Receives the selected row's index and the string chosen by buildListDialog's mode.
     */
    public interface ListDialogListener {
        void onItemSelected(DialogInterface dialog, int which, String itemSelected);
    }

    /**
     * Adapter that fills both text lines of a two-line row from a ListDialogItem; the row layout
     * must contain text1 and text2.
     */
    public static class TwoLineArrayAdapter extends ArrayAdapter<DialogHelper.ListDialogItem> {

        public TwoLineArrayAdapter(Context context, int resource, int textViewResourceId, List<DialogHelper.ListDialogItem> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The base adapter inflates or reuses the row and binds toString() to text1; both
            // lines are then set explicitly.
            View view = super.getView(position, convertView, parent);
            TextView text1 = (TextView) view.findViewById(android.R.id.text1);
            TextView text2 = (TextView) view.findViewById(android.R.id.text2);
            text1.setText(getItem(position).getTitle());
            text2.setText(getItem(position).getItem());
            return view;
        }
    }

    /**
     * Entry whose title and item are the same string, so either list mode reports that string.
     */
    public static ListDialogItem listDialogItemString(String title) {
        return new ListDialogItem() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getItem() {
                return title;
            }
        };
    }

    public static final String c_OtherSpecify = "( Other Specify )";

    /**
     * One button for the multi-button alert: a title, an optional click callback and an optional
     * slot constant.
     */
    public static class DialogButton {
        /**
         * Null means no slot was chosen, and the alert then places the button by its argument
         * position.
         */
        private Integer which = null;
        private String title;
        private DialogInterface.OnClickListener onClick;

        /**
         * Fixes the button to a slot such as DialogInterface.BUTTON_NEGATIVE.
         */
        public DialogButton(int which, String title, DialogInterface.OnClickListener onClick) {
            this.which = which;
            this.title = title;
            this.onClick = onClick;
        }

        public DialogButton(String title, DialogInterface.OnClickListener onClick) {
            this.title = title;
            this.onClick = onClick;
        }

        public String getTitle() {
            return title;
        }

        public DialogInterface.OnClickListener getOnClick() {
            return onClick;
        }

        public Integer getWhich() {
            return which;
        }
    }

    /**
     * Gets the accepted number, or cancel when the user backs out.
     */
    public interface NumberEnteredListener{
        void numberEntered(String number);
        void cancel();
    }

    /**
     * Builds a non-cancellable phone entry dialog with a country-code picker defaulting to "za";
     * OK sends country code plus number without leading zeros.
     */
    public static AlertDialog buildEnterMobileNumberDialog(Activity context, String title, DialogHelper.NumberEnteredListener numberEnteredListener){

        LayoutInflater inflater = context.getLayoutInflater();
        final View layoutView = inflater.inflate(R.layout.phone_number, null);
        CountryCodePicker ccp = layoutView.findViewById(R.id.ccp);
        EditText editText = layoutView.findViewById(R.id.et_phone_number);

        AlertDialog mobileNumberDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(context.getResources().getString(R.string.cell_number))
                .setView(layoutView)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> {
                            // Country code "27" and typed "0821234567" give "27821234567", 11
                            // characters.
                            String entered = ccp.getSelectedCountryCode() + StringHelper.trimStartChar(editText.getText().toString(), '0');
                            // Accepted only at 10 to 12 characters; shorter or longer input shows
                            // an invalid-number alert with the rejected value.
                            if (entered != null && entered.length() >= 10 && entered.length() <= 12) {
                                numberEnteredListener.numberEntered(entered.toString());
                            } else {
                                DialogHelper.showAlertDialog(context, context.getResources().getString(R.string.invalid_number),
                                        context.getResources().getString(R.string.number_entered_not_valis) + "\n" + entered);
                            }
                        })
                .setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports to the listener; the dialog is not cancellable, so this
                        // and OK are the only ways out.
                        numberEnteredListener.cancel();
                    }
                })
                .setCancelable(false)
                .create();
        // Revalidates the number on each edit and enables or disables OK.
        editText.addTextChangedListener(new TextWatcher() {
            // Set when one edit inserts more than two characters at once, taken as a paste.
            boolean copyPaste = false;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted, so normal typing adds one at a time
                // and never sets the flag.
                if(count > 2){
                    copyPaste = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Boolean enable;
                try{
                    String entered = editable.toString();
                    String countryCode = ccp.getSelectedCountryCode();
                    // Pasted text is normalised once, and the flag is cleared first so later typed
                    // edits skip this step.
                    if(copyPaste){
                        copyPaste = false;
                        // A pasted number over ten characters without a leading zero is taken to
                        // start with a country code; its first three characters are fed to the
                        // picker.
                        if(!entered.startsWith("0") && entered.length() > 10){
                            // Non-digit text here throws NumberFormatException, which the catch
                            // handles by disabling OK.
                            Integer locatedCode = Integer.valueOf(entered.substring(0,3));
                            ccp.setCountryForPhoneCode(locatedCode);
                            countryCode = ccp.getSelectedCountryCode();
                        }
                        // If the text starts with the selected code, that prefix is cut from the
                        // field so it holds only the local part.
                        if(entered.startsWith(countryCode)) {
                            entered = entered.substring(countryCode.length());
                            editable.replace(0 , (countryCode.length() + entered.length()), entered);
                        }
                    }
                    // Builds the same value as the OK handler, so the enabled state matches what
                    // OK would send.
                    entered = countryCode + StringHelper.trimStartChar(entered, '0');
                    enable = StringHelper.validateMobileNumber(entered);
                    // For code "27" the full value must be 11 characters: "27" plus "821234567"
                    // passes, "27" plus "82123456" does not.
                    if (enable && ccp.getSelectedCountryCode().equals("27") && entered.length() != 11){
                        enable = false;
                    }
                    mobileNumberDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enable);
                } catch (Exception e) {
                    // Any failure in the checks leaves OK disabled.
                    Crashlytics.getInstance().recordException(TAG, "[buildEnterMobileNumberDialog] Invalid Number: " + e.getMessage(), e);
                    mobileNumberDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }

            }
        });
        // The default country is set after the watcher is attached.
        if (ccp != null){
            ccp.setDefaultCountryUsingNameCode("za");
            ccp.setCountryForNameCode("za");
        }
        return mobileNumberDialog;
    }

    /**
     * Builds and shows in one step; context must be a live activity for the layout inflater.
     */
    public static void showEnterMobileNumberDialog(Activity context, String title, DialogHelper.NumberEnteredListener numberEnteredListener){
        AlertDialog dialog = buildEnterMobileNumberDialog(context, title, numberEnteredListener);
        dialog.show();
    }

    public interface yesNoDialogListener {
        void yesButtonClicked();
        void noButtonClicked();
    }

    /**
     * Non-cancellable two-button confirm dialog with caller-chosen labels; listener must be
     * non-null because both buttons call it.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, String buttonPositive, String buttonNegative, yesNoDialogListener listener){
        //Dialog listener
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            // Both buttons share one handler that branches on which button was pressed.
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    listener.yesButtonClicked();
                    // The callback runs first, and dismiss is skipped if the activity has since
                    // finished, for example because the callback closed it.
                    if ( !UIHelper.isFinishingOrNull(activity)) {
                        dialog.dismiss();
                    }
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    listener.noButtonClicked();
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.dismiss();
                    }
            }
        };

        //Confirmation dialog building
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message).setPositiveButton(buttonPositive, dialogClickListener)
                .setNegativeButton(buttonNegative, dialogClickListener).show();
    }

    /* Bitmap zoom image with the option to edit the image caption */

    public static void showPhotoCaptionDialog(Activity activity, String photoBase64, String bitmapText, String hintText, NumberEnteredListener mobileNumberEnteredListener){
        // Full-screen, non-cancellable preview of a base64 image with an editable caption; Save is
        // the only way to close it.
        try{

            Dialog dialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.full_screen_image_edittext);
            Button btnSave = dialog.findViewById(R.id.btnIvSave);
            Button btnRetry = dialog.findViewById(R.id.btnIvRetry);
            EditText etNumber = dialog.findViewById(R.id.txt_plate_registration);
            ImageView ivPreview = dialog.findViewById(R.id.iv_preview_image_anpr);
            // Retry is hidden, leaving Save as the only button.
            btnRetry.setVisibility(View.GONE);

            // Base64.decode throws IllegalArgumentException on bad input; the catch below logs it
            // and no dialog appears.
            byte[] bFile = Base64.decode(photoBase64, Base64.DEFAULT);

            if(!UIHelper.isFinishingOrNull(activity)){
                // Glide decodes the bytes into a bitmap for the preview, skipped if the activity
                // is already finishing.
                Glide.with(activity).load(bFile).asBitmap().into(ivPreview);
            }
            if(!StringHelper.isNullOrEmpty(bitmapText)){
                // Non-alphanumeric characters are removed from the initial caption; a null or
                // empty one leaves the field empty so only the hint shows.
                etNumber.setText(StringHelper.removeNonAlphaNumericCharacters(bitmapText));
            }
            else{
                etNumber.setText("");
            }
            etNumber.setHint(hintText);

            btnSave.setOnClickListener(v -> {
                String getText = etNumber.getText().toString();
                // Save does nothing while the field is empty; otherwise the text goes to the
                // listener and the dialog closes.
                if(!StringHelper.isNullOrEmpty(getText)){
                    //Add the saved text from etNumber to a listener
                    mobileNumberEnteredListener.numberEntered(getText);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }catch (Exception ex){
            // Any setup failure, such as an undecodable image, is logged and no dialog is shown.
            Log.e("DialogHelper", "showPhotoCaptionDialog Error", ex);
        }
    }
}
