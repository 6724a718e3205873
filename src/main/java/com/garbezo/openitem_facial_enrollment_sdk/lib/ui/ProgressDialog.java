/*
 * Shows a progress dialog fragment that the user cannot cancel, with a title and message that can
 * be set before or after its view exists. Builder creates it bound to a FragmentActivity. show()
 * adds it to that activity's fragment manager under a tag taken from the title, and does nothing
 * if a fragment with that tag is already present. Values set early are kept in fields and copied
 * into the views in onCreateView. After a state save, a restored copy dismisses itself instead of
 * reappearing.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib.ui;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.openitem_facial_enrollment_sdk.R;
import com.garbezo.openitem_facial_enrollment_sdk.lib.StringHelper;

public class ProgressDialog extends DialogFragment
{
    private static final String TAG = "ProgressDialog";

    TextView tvProgressDialogTitle, tvProgressDialogDescription;
    ProgressBar vProgressBar;

    private String mTitle = "";
    private String mDescription = "";
    /**
     * Set true once show() hands the fragment to the manager, and set false after any dismiss()
     * call.
     */
    private boolean isShowing = false;
    /**
     * Activity that supplies the fragment manager; it is null after the no-argument constructor,
     * and then show() does nothing.
     */
    private FragmentActivity ctx;

    /**
     * The fragment framework recreates fragments through this public no-argument constructor, so
     * ctx stays null here.
     */
    public ProgressDialog() { }

    public ProgressDialog( FragmentActivity ctx ){
        this.ctx = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_ProgressDialog);
        // onSaveInstanceState always stores this flag, so any instance restored from saved state
        // closes itself at once.
        if(savedInstanceState != null && savedInstanceState.getBoolean("onResume")){
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither back nor a tap outside closes the dialog, so only dismiss() removes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.facial_dialog_progress, container, false);

        if( v != null ){
            // The view takes focus so that its key listener receives key events; returning true
            // for the back key consumes the press.
            v.setFocusableInTouchMode(true);
            v.requestFocus();

            v.setOnKeyListener((v1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

            // These IDs must exist in facial_dialog_progress, or the setText calls below throw a
            // NullPointerException.
            tvProgressDialogTitle = v.findViewById(R.id.tv_progress_dialog_title);
            tvProgressDialogDescription = v.findViewById(R.id.tv_progress_dialog_description);
            vProgressBar = v.findViewById(R.id.v_progress_bar);

            // Set Initial Values
            tvProgressDialogTitle.setText(mTitle);
            // Applies values that were set before the view existed, for example through the
            // Builder.
            tvProgressDialogDescription.setText(mDescription);

            // Set Progress Bar Style R.drawable.dialog_progress_bar
            vProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dialog_progress_bar));

        }
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag is part of every saved state; onCreate reads it.
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the title for the next inflation and updates the view if it already exists. The title
     * also serves as the fragment tag in show(), so a title changed after showing makes a later
     * show() look up a different tag.
     */
    public void setTitle( String _title ){
        mTitle = _title;
        if( tvProgressDialogTitle != null ) tvProgressDialogTitle.setText(_title);
    }
    public void setMessage( String _description ){
        mDescription = _description;
        if( tvProgressDialogDescription != null ) tvProgressDialogDescription.setText(_description);
    }

    public void show(){
        Log.d(TAG, "Attempting to show dialog");
        // Any exception, such as the IllegalStateException raised when showing after the activity
        // saved its state, is logged and swallowed.
        try {
            if( ctx == null || ctx == null || ctx.isFinishing() || ctx.getSupportFragmentManager() == null ){
                Log.d(TAG, "failed to show Progress Dialog");
                return;
            }
            // An empty title falls back to TAG, so two untitled dialogs share one tag and the
            // second is skipped while the first is present.
            String _tag = StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle;
            Fragment frag = ctx.getSupportFragmentManager().findFragmentByTag(_tag);
            if( frag != null ){
                Log.d(TAG, "Already Displaying Dialog");
                return;
            }
            Log.d(TAG, "Show Progress Dialog");
            show(ctx.getSupportFragmentManager(), _tag);
            isShowing = true;
        } catch ( Exception e ){
            Log.d(TAG, "Failed to Show Progress Dialog: " + e.toString());
        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "Attempting Dismiss");
        // An IllegalStateException from the framework is only logged, and isShowing is cleared
        // either way.
        try {
            Log.d(TAG, "Dismiss");
                super.dismiss();
        } catch ( IllegalStateException e ){
            Log.d(TAG, ""+e.getMessage());
        }
        isShowing = false;
    }

    public boolean isShowing(){
        return isShowing;
    }

    /**
     * Holds a single dialog instance, so every build() call returns that same object.
     */
    public static class Builder {
        private ProgressDialog mDialog;

        public Builder(FragmentActivity activity) {
            mDialog = new ProgressDialog(activity);
        }

        public Builder setTitle(String title){
            mDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message){
            mDialog.setMessage(message);
            return this;
        }

        public ProgressDialog build(){
            return mDialog;
        }

    }

}
