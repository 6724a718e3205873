/*
 * Shows a non-cancellable progress dialog with a title and a description for a FragmentActivity.
 * Callers set the text with setTitle and setMessage before or after showing it. The text is kept
 * in fields and copied into the views when onCreateView inflates them. show adds the fragment
 * under a tag taken from the title, or the default tag when the title is empty, and skips it if a
 * fragment with that tag already exists. A dialog restored from saved state dismisses itself at
 * once, and dismiss only goes through while the activity is still alive.
 */
package com.galvanix.openitemsdk.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * A simple {@link DialogFragment} class.
 */
public class OpenItemProgressDialog extends DialogFragment {
    private static final String TAG = "ProgressDialog";
    private String mTitle = "";
    private String mDescription = "";
    /**
     * True after show adds the fragment and false after dismiss; nothing else in this class
     * changes it.
     */
    private boolean isShowing = false;

    /**
     * Activity used for the fragment manager and for the lifecycle checks; when the no-argument
     * constructor was used it is filled from getActivity in onCreate.
     */
    private FragmentActivity ctx;

    ProgressBar vProgressBar;
    TextView tvProgressDialogTitle;
    TextView tvProgressDialogDescription;

    public OpenItemProgressDialog() {
        // Required empty public constructor
    }

    public OpenItemProgressDialog(FragmentActivity activity) {
        ctx = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL, theme = R.style.AppTheme_ProgressDialog;
        setStyle(style, theme);

        if (ctx == null) {
            ctx = getActivity();
        }

        // Only onSaveInstanceState writes this flag, so a dialog that the system recreates after
        // saving state is dismissed instead of being shown again.
        if (savedInstanceState != null && savedInstanceState.getBoolean("onResume")) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Together with the back-key listener set in onCreateView, this stops the user from
        // closing the dialog, so only a call to dismiss removes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);

        View dialogRootComponents = inflater.inflate(R.layout.dialog_progress, container, false);

        if (dialogRootComponents != null) {
            dialogRootComponents.setFocusableInTouchMode(true);
            dialogRootComponents.requestFocus();
            // Focus is requested so the listener receives key events; returning true for the back
            // key consumes both its down and its up events.
            dialogRootComponents.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

            tvProgressDialogTitle = dialogRootComponents.findViewById(R.id.tvProgressDialogTitle);
            // Applies text that was set before the view existed.
            tvProgressDialogTitle.setText(mTitle);
            tvProgressDialogDescription = dialogRootComponents.findViewById(R.id.tvProgressDialogDescription);
            tvProgressDialogDescription.setText(mDescription);
            vProgressBar = dialogRootComponents.findViewById(R.id.vProgressBar);
            vProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dialog_progress_bar));
        }

        return dialogRootComponents;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    public void setTitle(String title) {
        mTitle = title;
        // The views are null until onCreateView runs, so before that only the field is set and
        // onCreateView applies it later. The title is also the fragment tag that show uses, so set
        // it before showing.
        if (tvProgressDialogTitle != null) {
            tvProgressDialogTitle.setText(mTitle);
        }
    }

    public void setMessage(String msg) {
        mDescription = msg;
        if (tvProgressDialogDescription != null) {
            tvProgressDialogDescription.setText(mDescription);
        }
    }

    public void show() {
        //show only if the activity is not null and is not finishing
        Log.d(TAG, "Attempting to show dialog");
        try {
            if (ctx != null
                    && ctx instanceof FragmentActivity && ctx != null
                    && !ctx.isFinishing() && ctx.getSupportFragmentManager() != null
            ) {
                // Example: with the title "Loading" the tag is "Loading", and with an empty title
                // it is "ProgressDialog". A second show with the same title therefore finds the
                // first dialog and is skipped.
                Fragment fragment = ctx.getSupportFragmentManager().findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);

                if (fragment == null) {
                    Log.d(TAG, "Show Progress Dialog");
                    show(ctx.getSupportFragmentManager(), !StringHelper.isNullOrEmpty(mTitle) ? mTitle : TAG);
                    isShowing = true;
                } else {
                    Log.d(TAG, "Already Displaying Dialog");
                }
            } else {
                Log.d(TAG, "failed to show Progress Dialog");
            }
        } catch (Exception e) {
            // Any exception thrown while showing is reported to Crashlytics instead of being
            // passed to the caller.
            Crashlytics.getInstance().log("Failed to Show Progress Dialog.");
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "Attempting Dismiss");

        try {
            // The real dismiss is skipped when the activity is null, finishing or destroyed; an
            // IllegalStateException from it is logged and swallowed.
            if (!UIHelper.isFinishingOrNull(ctx) && !ctx.isDestroyed()) {
                Log.d(TAG, "Dismiss");
                super.dismiss();
            }
        } catch (IllegalStateException e) {
            Log.d(TAG, e.getMessage() + "");
        }

        // Cleared even when nothing was dismissed.
        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Creates a dialog bound to the given activity; setTitle returns the builder so that calls can
     * be chained.
     */
    public static class Builder {
        private OpenItemProgressDialog mDialog;

        public Builder(FragmentActivity activity) {
            mDialog = new OpenItemProgressDialog(activity);
        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }
    }
}
