/*
 * Shows a progress dialog that back press and outside touches cannot cancel, with a title, a
 * description and a progress bar. It is created with the hosting FragmentActivity so show() and
 * dismiss() can reach its fragment manager. show() adds the fragment only when no fragment with
 * the same tag exists, using the title or TAG as the tag. dismiss() closes the dialog only while
 * the activity is alive and swallows IllegalStateException. isShowing follows these two calls, and
 * saved state marks the dialog so that a restored copy dismisses itself in onCreate.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ProgressDialog extends DialogFragment {
    private static final String TAG = "ProgressDialog";

    @BindView(R.id.tvProgressDialogTitle)
    TextView tvProgressDialogTitle;

    @BindView(R.id.tvProgressDialogDescription)
    TextView tvProgressDialogDescription;

	@BindView(R.id.vProgressBar)
    ProgressBar vProgressBar;

    private String mTitle = "";
    private String mDescription = "";
    /**
     * Activity used by show and dismiss. It is null after the no-argument constructor, in which
     * case show only logs and dismiss falls back to getActivity().
     */
    private FragmentActivity ctx;
    private boolean isShowing = false;

    public ProgressDialog() {
    }

    public ProgressDialog(FragmentActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ProgressDialog);
        
        // onSaveInstanceState writes this flag, so any instance recreated from saved state closes
        // itself at once.
        if(savedInstanceState != null && savedInstanceState.getBoolean("onResume")) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither a back press nor an outside touch cancels the dialog; it closes only through
        // dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View _view = inflater.inflate(R.layout.dialog_progress,container, false);

        if (_view != null) {
            // The root view takes focus so it receives key events, and the listener consumes the
            // back key by returning true for KEYCODE_BACK.
            _view.setFocusableInTouchMode(true);
            _view.requestFocus();
            _view.setOnKeyListener((v, keyCode, event) -> {
                return (keyCode == KeyEvent.KEYCODE_BACK);
            });

            ButterKnife.bind(this, _view);

            tvProgressDialogTitle.setText(mTitle);
            tvProgressDialogDescription.setText(mDescription);
			vProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dialog_progress_bar));
        }

        return _view;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    public void setTitle(String title) {
        this.mTitle = title;

        // Also updates the view when it is already bound, so the text can change while the dialog
        // is on screen.
        if(tvProgressDialogTitle != null) {
            tvProgressDialogTitle.setText(title);
        }
    }

    public void setMessage(String message) {
        this.mDescription = message;

        if(tvProgressDialogDescription != null) {
            tvProgressDialogDescription.setText(message);
        }
    }

    public void show() {
        Log.d(TAG, "Attempting to show dialog");

        try {
            if (ctx != null && ctx != null && !ctx.isFinishing() && ctx.getSupportFragmentManager() != null) {
                // The tag is TAG when StringHelper.isNullOrEmpty(mTitle) is true, and the title
                // otherwise. Two dialogs both titled "Loading" share one tag, so the second show()
                // finds the first and does nothing.
                boolean isDialogCreated = ctx.getSupportFragmentManager().findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle) != null;

                if (!isDialogCreated) {
                    Log.d(TAG, "Show Progress Dialog");
                    this.show(ctx.getSupportFragmentManager(), StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);
                    isShowing = true;
                } else {
                    Log.d(TAG, "Already Displaying Dialog");
                }
            } else {
                Log.d(TAG, "failed to show Progress Dialog");
            }
        } catch (Exception e) {
            // Exceptions from the show path are reported to Crashlytics instead of propagating,
            // and isShowing is left unchanged.
            Crashlytics.getInstance().log("Failed to Show Progress Dialog.");
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "Attempting Dismiss");

        try {
            Log.d(TAG, "Dismiss");
            // Prefers the activity passed to the constructor, then the one the fragment is
            // attached to.
            FragmentActivity activity = ctx != null ? ctx : getActivity();
            // super.dismiss runs only when UIHelper.isFinishingOrNull(activity) is false and the
            // activity is not destroyed; otherwise the dialog is left in place.
            if(!UIHelper.isFinishingOrNull(activity) && !activity.isDestroyed()) {
                super.dismiss();
            }
        } catch (IllegalStateException e) {
            Log.d(TAG, "" + e.getMessage());
        }

        // Cleared even when super.dismiss was skipped or threw, so isShowing reports false after
        // every dismiss call.
        isShowing = false;
    }

    public boolean isShowing() {
        return  isShowing;
    }

    /**
     * Creates a ProgressDialog bound to ctx and forwards setTitle to it.
     */
    public static class Builder {
        private ProgressDialog mDialog;
        public Builder(FragmentActivity ctx) {
            this.mDialog = new ProgressDialog(ctx);
        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }
    }
}
