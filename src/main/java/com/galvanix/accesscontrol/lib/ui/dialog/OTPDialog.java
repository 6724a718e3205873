/*
 * Shows a dialog with a title, a message, a PIN entry view and up to three buttons, whose labels
 * and click handlers come from ActionDialogButton objects. Callers configure an instance through
 * the setters or the Builder before it is shown. onCreateView then binds the views with
 * ButterKnife and copies the title, message, button visibility and optional TextWatcher onto them.
 * The binding class routes button clicks to onCancel, onAction and onSecondaryAction, which pass
 * this dialog and the clicked view to the matching handler. show(FragmentActivity) and
 * onDestroyView share mShowing so one instance is not added twice.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvanix.accesscontrol.R;

import me.philio.pinentry.PinEntryView;

public class OTPDialog extends DialogFragment {
    private static final String TAG = "ActionDialog";

    @BindView(R.id.tvActionDialogTitle)
    TextView tvActionDialogTitle;

    @BindView(R.id.btnActionDialogCancel)
    ImageButton btnActionDialogDismiss;

    @BindView(R.id.btnActionDialogPrimaryAction)
    TextView btnActionDialogPrimaryAction;

    @BindView(R.id.btnActionDialogSecondaryAction)
    TextView btnActionDialogSecondaryAction;

    @BindView(R.id.tvActionDialogMessage)
    TextView tvActionDialogMessage;

    @BindView(R.id.tv_pinentryview)
    PinEntryView vOTP;

    /**
     * Root view inflated in onCreateView; the bound view fields above stay null until it exists.
     */
    private View _view;
    private String title = "";
    private String message = "";
    /**
     * True from a successful show(FragmentActivity) until onDestroyView, and blocks adding this
     * instance again in between.
     */
    private boolean mShowing = false;
    /**
     * Read only in onCreateView, so it affects the dismiss button only when set before the view is
     * built.
     */
    private boolean mShowHideDimiss = true;
    private ActionDialogButton action;
    private ActionDialogButton secondaryAction;
    private ActionDialogButton dismiss;

    /**
     * Attached to the PIN entry view in onCreateView, so it must be set before the dialog is shown
     * to take effect.
     */
    private TextWatcher mListener;

    @OnClick(R.id.btnActionDialogCancel)
    void onCancel(View view) {
        // A dismiss handler takes over the cancel button entirely and receives this dialog, so it
        // must dismiss it itself if that is wanted; without one the button simply dismisses.
        if(dismiss != null && dismiss.getOnClickHandler() != null) {
            dismiss.getOnClickHandler().onClick(this, view);
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.btnActionDialogPrimaryAction)
    void onAction(View view) {
        // The primary button is visible only when a primary action was set (see onCreateView). The
        // handler runs without the dialog being dismissed, so it decides whether to close it.
        if(action.getOnClickHandler() != null) {
            action.getOnClickHandler().onClick(this, view);
        }
    }

    @OnClick(R.id.btnActionDialogSecondaryAction)
    void onSecondaryAction(View view) {
        // Works like onAction for the secondary button, which is likewise hidden when no secondary
        // action is set.
        if(secondaryAction.getOnClickHandler() != null) {
            secondaryAction.getOnClickHandler().onClick(this, view);
        }
    }

    /**
     * Empty public constructor for the fragment manager; all configuration lives in fields set
     * through the setters.
     */
    public OTPDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A back press may cancel the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        _view = inflater.inflate(R.layout.dialog_action_with_otp,container, false);

        if(_view != null) {
            // Fills the @BindView fields and attaches the click listeners; every view access below
            // depends on this running first.
            ButterKnife.bind(this, _view);
            // Title and message are copied only here, so setTitle or setMessage called after the
            // view exists do not change what is shown until the view is rebuilt.
            tvActionDialogTitle.setText(title);
            tvActionDialogMessage.setText(message);

            // A null action hides its button. For example, with only a primary action set, the
            // primary button shows its label and the secondary button is GONE.
            if(getPrimaryAction() != null) {
                btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
            } else {
                btnActionDialogPrimaryAction.setVisibility(View.GONE);
            }

            if(mShowHideDimiss) {
                btnActionDialogDismiss.setVisibility(View.VISIBLE);
            } else {
                btnActionDialogDismiss.setVisibility(View.GONE);
            }

            if(getSecondaryAction() != null) {
                btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
            } else {
                btnActionDialogSecondaryAction.setVisibility(View.GONE);
            }

            // Each view creation inflates a new PinEntryView, so the watcher ends up registered
            // once per view.
            if (mListener != null) {
                vOTP.addTextChangedListener(mListener);
            }
        }

        return _view;
    }

    public void setTitle(String message) {
        this.title = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDismissAction(ActionDialogButton dismiss) {
        this.dismiss = dismiss;
    }

    public void setPrimaryAction(ActionDialogButton action) {
        this.action = action;
    }

    public ActionDialogButton getPrimaryAction() {
        return this.action;
    }

    public ActionDialogButton getSecondaryAction() {
        return this.secondaryAction;
    }

    public void setSecondaryAction(ActionDialogButton secondaryAction) {
        this.secondaryAction = secondaryAction;
    }

    /**
     * mShowing stops a second show from the same instance until onDestroyView resets it. Showing is
     * skipped while the activity is finishing or the manager has saved state, because a commit
     * then would throw.
     */
    public void show(FragmentActivity activity) {
        Log.d(TAG, "Context: " + activity + " isFinishing: " + (activity != null && activity.isFinishing()));
        if(!mShowing && activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();

            // isFinishing is checked again, together with isStateSaved, immediately before the
            // commit.
            if(!activity.isFinishing() && !fm.isStateSaved()) {
                Log.d(TAG ," State Saved: " + fm.isStateSaved());
                show(fm, TAG);
                // Set only after show(fm, TAG) returns, with TAG used as the fragment tag.
                mShowing = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag here lets the same instance be shown again after it is removed.
        mShowing = false;
    }

    public void hideDismiss() {
        // Once the view is bound, the button is hidden directly and the flag is left as it was, so
        // a later rebuild of the view shows the button again. Before binding, only the flag is
        // cleared, and onCreateView applies it.
        if(btnActionDialogDismiss != null) {
            btnActionDialogDismiss.setVisibility(View.GONE);
        } else {
            mShowHideDimiss = false;
        }
    }

    /**
     * Used by Builder.hideDimiss to clear the flag before the view exists.
     */
    private void setShowHideDimss(boolean show) {
        mShowHideDimiss = show;
    }

    public void setListener(TextWatcher listener) {
        mListener = listener;
    }

    /**
     * Returns null until onCreateView has bound the views.
     */
    public PinEntryView getInput() {
        return vOTP;
    }

    /**
     * Wraps one OTPDialog created in the constructor; each setter forwards to that dialog and
     * returns the builder for chaining.
     */
    public static class Builder {
        private OTPDialog mInstance;
        public Builder() {
            mInstance = new OTPDialog();
        }

        public Builder setTitle(String message) {
            mInstance.setTitle(message);
            return this;
        }

        public Builder setPrimaryAction(ActionDialogButton action) {
            mInstance.setPrimaryAction(action);
            return this;
        }

        public Builder setSecondaryAction(ActionDialogButton action) {
            mInstance.setSecondaryAction(action);
            return this;
        }

        public Builder setDismissAction(ActionDialogButton action) {
            mInstance.setDismissAction(action);
            return this;
        }

        public Builder setMessage(String message) {
            mInstance.setMessage(message);
            return this;
        }

        public Builder hideDimiss() {
            mInstance.setShowHideDimss(false);
            return this;
        }

        public Builder setListener(TextWatcher mListener) {
            mInstance.setListener(mListener);
            return this;
        }

        /**
         * Returns the same instance every time, so calling create twice yields one dialog, and
         * builder calls made afterwards still change it.
         */
        public OTPDialog create() {
            return mInstance;
        }
    }
}
