/*
 * Shows a modal progress dialog fragment with a title and a description that neither Back nor
 * outside taps can close. The setters store text in fields and also push it to the views once they
 * are inflated, so text can be set before or after showing. Only an instance built with an
 * activity can show itself; show() uses the title, or TAG when the title is empty, as the fragment
 * tag so a second dialog with the same tag is not added. Saving state marks the instance so a
 * recreated copy dismisses itself in onCreate.
 */
package com.garbezo.rosetta.lib.passport.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.rosetta.R;
import com.garbezo.rosetta.lib.utils.StringHelper;

public class ProgressDialog extends DialogFragment {
    private static final String TAG = "ProgressDialog";

    private String mTitle = "";
    private String mDescription = "";
    /**
     * Set only by the activity constructor; with the no-argument constructor it stays null and
     * show() only logs a failure.
     */
    private FragmentActivity ctx;
    /**
     * These view fields stay null until onCreateView runs, which is why the setters check them
     * before writing.
     */
    ProgressBar vProgressBar;
    TextView tvProgressDialogDescription;
    TextView tvProgressDialogTitle;
    /**
     * Set true only when show() actually adds the fragment and false after any dismiss() call; it
     * does not observe the window itself.
     */
    private boolean isShowing = false;

    public ProgressDialog(FragmentActivity ctx) {
        this.ctx = ctx;
    }

    /**
     * Fragments need a public no-argument constructor for framework recreation; such an instance
     * has no activity reference.
     */
    public ProgressDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_ProgressDialog);

        // A restored instance is not meant to stay on screen
        if(savedInstanceState != null && savedInstanceState.getBoolean("onResume")){
            // The flag is written by onSaveInstanceState, so it is present whenever the fragment
            // is rebuilt from saved state.
            dismiss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Blocks dismissal by Back and by outside taps at the dialog level; the key listener below
        // also consumes Back on the content view.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        return dialog;
    }


    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,  Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final android.view.View dialog = inflater.inflate(R.layout.dialog_progress, container, false);


        if(dialog != null) {
            dialog.setFocusableInTouchMode(true);
            dialog.requestFocus();
            dialog.setOnKeyListener(new android.view.View.OnKeyListener() {
                @Override
                public boolean onKey(android.view.View v, int keyCode, android.view.KeyEvent event) {
                    // Returning true consumes Back so nothing else handles it, while every other
                    // key is passed on by returning false.
                    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });

            vProgressBar = (ProgressBar)dialog.findViewById(R.id.vProgressBar);
            tvProgressDialogDescription = (TextView)dialog.findViewById(R.id.tvProgressDialogDescription);
            tvProgressDialogTitle = (TextView)dialog.findViewById(R.id.tvProgressDialogTitle);

            // Applies any title and message set before the view existed.
            tvProgressDialogTitle.setText(mTitle);
            tvProgressDialogDescription.setText(mDescription);

            vProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dialog_progress_bar));
        }
        return dialog;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so it is part of the bundle the recreated instance receives in
        // onCreate.
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);

    }

    public void setTitle(String title) {
        mTitle = title;

        if (tvProgressDialogTitle != null) {
            tvProgressDialogTitle.setText(title);
        }
    }

    public void setMessage(String description) {
        mDescription = description;

        if (tvProgressDialogDescription != null) {
            tvProgressDialogDescription.setText(description);
        }
    }

    public void show() {
        Log.d(TAG, "Attempting to show dialog");
        try {
            if (ctx != null && ctx != null && !ctx.isFinishing() && ctx.getSupportFragmentManager() != null) {
                // Two dialogs titled "Uploading" share the tag "Uploading", so the second one is
                // not shown while the first is attached; all untitled dialogs share the tag
                // "ProgressDialog".
                Fragment prev = ctx.getSupportFragmentManager().findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);

                if (prev == null) {
                    Log.d(TAG, "Show Progress Dialog");
                    show(ctx.getSupportFragmentManager(), StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);
                    isShowing = true;
                }
                else {
                    Log.d(TAG, "Already Displaying Dialog");
                }
            }
            else {
                Log.d(TAG, "failed to show Progress Dialog");
            }
        }
        catch (Exception ex) {
        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "Attempting Dismiss");
        try {
            Log.d(TAG, "Dismiss");
            // The superclass call can throw IllegalStateException, for example after the activity
            // saved its state; it is logged and the flag is still cleared.
            super.dismiss();
        }
        catch (IllegalStateException ex) {
            Log.d(TAG, "" + ex.getMessage());
        }
        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }


    /**
     * Creates the dialog with an activity so show() can work; title and message set here are
     * stored and applied when the view inflates.
     */
    public static class Builder {
        private ProgressDialog mDialog;

        public Builder(FragmentActivity ctx) {
            mDialog = new ProgressDialog(ctx);
        }

        public Builder setMessage(String message) {
            mDialog.setMessage(message);

            return this;
        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);

            return this;
        }

        public ProgressDialog build() {
            return mDialog;
        }
    }

}
