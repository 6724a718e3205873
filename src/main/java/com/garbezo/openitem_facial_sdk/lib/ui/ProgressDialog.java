/*
 * Shows a progress dialog fragment that cannot be cancelled, with a title and a description; the
 * nested Builder creates it bound to an activity and sets its text before show is called. Title
 * and description are kept in fields so they can be set before any view exists: onCreateView
 * copies them into the views, and setTitle and setMessage also update views once they are
 * inflated. show adds the fragment only when none with the same tag is already present, and
 * dismiss swallows IllegalStateException. A flag in the saved state makes a recreated instance
 * dismiss itself.
 */
package com.garbezo.openitem_facial_sdk.lib.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.openitem_facial_sdk.R;
import com.garbezo.openitem_facial_enrollment_sdk.lib.StringHelper;

/**
 * ProgressDialog
 * <p>
 * Displays a Progress Layout Dialog
 * Use ProgressDialog.Builder to customize the title and description of the progress being
 * displayed
 */
public class ProgressDialog extends DialogFragment {

    private static final String TAG = "ProgressDialog";

    private String mTitle = "";
    private String mDescription = "";

    /**
     * Tracks only calls to show and dismiss on this instance: true after show adds the fragment,
     * false after any dismiss call.
     */
    private boolean isShowing = false;

    /**
     * Stays null when the system recreates the fragment through the no-argument constructor, so
     * show on such an instance only logs a failure.
     */
    private FragmentActivity ctx;

    ProgressBar vProgressBar;
    TextView tvProgressDialogTitle, tvProgressDialogDescription;

    public ProgressDialog() {
        // empty
    }

    public ProgressDialog(FragmentActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_ProgressDialog);

        // onSaveInstanceState always writes "onResume", so an instance restored after rotation
        // dismisses itself instead of reappearing.
        if (savedInstanceState != null && savedInstanceState.getBoolean("onResume"))
            dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Together with the back-key listener in onCreateView, this keeps the dialog up until code
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View progressView = inflater.inflate(R.layout.facial_dialog_progress, container, false);

        if (progressView != null) {
            progressView.setFocusableInTouchMode(true);
            // The view needs focus so that its key listener receives the back key.
            progressView.requestFocus();

            // Returning true consumes only KEYCODE_BACK; all other keys pass through.
            progressView.setOnKeyListener((v, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });

            tvProgressDialogTitle = progressView.findViewById(R.id.tv_progress_dialog_title);
            tvProgressDialogDescription = progressView.findViewById(R.id.tv_progress_dialog_description);
            vProgressBar = progressView.findViewById(R.id.v_progress_bar);

            // update title & description
            tvProgressDialogTitle.setText(mTitle);
            tvProgressDialogDescription.setText(mDescription);

            vProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dialog_progress_bar));
        }

        return progressView;
    }

    /**
     * When fragment dismiss due to device rotation, it calls super.onSaveInstanceState(outState); before dismiss
     * what then reappears the dialog on screen, because is called before calling dismiss, so to avoid it, just overwrite the:
     *
     *
     * onCreate(Bundle savedInstanceState), is executed before calling dismiss, so we can check the Bundle for the key "onResume",
     * if we found it, means that the fragment was on screen when was destroyed, and call dismiss in that case.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    public void setTitle(String title) {
        mTitle = title;

        // Before onCreateView runs, the view field is null, so only mTitle is stored and
        // onCreateView applies it later.
        if (tvProgressDialogTitle != null)
            tvProgressDialogTitle.setText(title);
    }

    public void setMessage(String message) {
        mDescription = message;

        if (tvProgressDialogDescription != null)
            tvProgressDialogDescription.setText(message);
    }

    public void show() {

        Log.d(TAG, "Attempting to show dialog");

        try {
            if (ctx != null && ctx != null && !ctx.isFinishing() && ctx.getSupportFragmentManager() != null) {

                // The tag is the title, or TAG when StringHelper.isNullOrEmpty reports the title.
                // A second show with the title "Enrolling" finds the first fragment and only logs,
                // while dialogs with different titles can be shown together.
                Fragment fragment = ctx.getSupportFragmentManager().findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);

                if (fragment == null) {
                    Log.d(TAG, "Show Progress Dialog");
                    super.show(ctx.getSupportFragmentManager(), StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);
                    isShowing = true;
                } else {
                    Log.d(TAG, "Already Displaying Dialog");
                }
            } else {
                Log.d(TAG, "failed to show Progress Dialog");
            }
        } catch (Exception e) {
            // Any exception from the lookup or from adding the fragment is logged, and isShowing
            // is left unchanged.
            Log.d(TAG, "Failed to Show Progress Dialog: " + e.toString());
        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "Attempting Dismiss");

        try {
            Log.d(TAG, "Dismiss");
            super.dismiss();
        } catch (IllegalStateException e) {
            // An IllegalStateException from super.dismiss is logged, and isShowing is cleared
            // either way.
            Log.d(TAG, "" + e.getMessage());
        }

        isShowing = false;
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    public static class Builder {

        /**
         * Holds a single instance, so each build call returns the same dialog with all settings
         * applied so far.
         */
        private ProgressDialog mDialog;

        public Builder(FragmentActivity ctx) {
            mDialog = new ProgressDialog(ctx);
        }

        public Builder setTitle(String title) {

            mDialog.setTitle(title);

            return this;
        }

        public Builder setMessage(String message) {

            mDialog.setMessage(message);

            return this;
        }

        public ProgressDialog build() {
            return this.mDialog;
        }
    }

}
