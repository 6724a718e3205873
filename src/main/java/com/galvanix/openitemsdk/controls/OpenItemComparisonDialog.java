/*
 * Shows a dialog with a title, a message, two images side by side and up to four buttons: dismiss,
 * primary, secondary and tertiary. Builder fills a private instance that holds a weak reference to
 * the activity. The setters only store values, and onCreateView applies them when it inflates the
 * layout, so values must be set before the view exists; hideDismiss is the only one that also acts
 * on a live view. show() adds the fragment through the activity's fragment manager, guarded by
 * mShowing, which onStop clears on removal. Each button click passes this dialog and the clicked
 * view to the click handler of its OpenItemActionButton, and the dismiss button falls back to
 * dismiss().
 */
package com.galvanix.openitemsdk.controls;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

/**
 * Comparison dialog with a title, a message, two images side by side and up to four buttons. Build
 * it through Builder so the activity reference is set; the public no-argument constructor leaves
 * it null, and show() then does nothing and getContext() gives the fragment's host.
 */
public class OpenItemComparisonDialog extends DialogFragment {
    /**
     * Serves both as the log tag and as the fragment tag passed to show(manager, TAG).
     */
    private static final String TAG = "ActionDialog";

    /**
     * Weak so the dialog does not keep a finished activity reachable; it stays null for instances
     * made by the no-argument constructor.
     */
    private WeakReference<FragmentActivity> ctx;
    private String title = "";
    private String message = "";
    private View mView = null;
    private Dialog mDialog;
    /**
     * Read only in onCreateDialog, so changing it after the dialog exists has no effect on that
     * dialog.
     */
    private boolean mCancelOnTouchOutside = false;
    /**
     * Guards show() against adding the fragment twice. It is set once show() has been called and
     * cleared in onStop when the dialog is being removed.
     */
    private boolean mShowing = false;
    /**
     * Read in onCreateView to set the dismiss button's visibility; hideDismiss and the Builder
     * clear it before the view exists.
     */
    private boolean mShowHideDimiss = true;

    private OpenItemActionButton dismiss;
    private OpenItemActionButton action;
    private OpenItemActionButton secondaryAction;
    private OpenItemActionButton tertiaryAction;

    /**
     * For each image slot a Drawable wins over a URL, and a URL wins over the default portfolio
     * drawable (see onCreateView).
     */
    private Drawable mDrawable1;
    private Drawable mDrawable2;
    private String mDrawable1URL;
    private String mDrawable2URL;

    // ---------
    // Listener
    // ---------

    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; ctx and
     * all content fields then stay at their defaults.
     */
    public OpenItemComparisonDialog() {
    }

    // ---------
    // Constructor
    // ---------
    private OpenItemComparisonDialog(FragmentActivity ctx) {
        this.ctx = new WeakReference<>(ctx);
    }

    /**
     * Calls the secondary handler with this dialog as the first argument; secondaryAction must
     * already be set, because it is dereferenced without a null check.
     */
    void onSecondaryAction(View v) {
        if (secondaryAction.getOnClickHandler () != null) {
            secondaryAction.getOnClickHandler().onClick(this, v);
        }
    }

    /**
     * Same as onSecondaryAction, for the tertiary button.
     */
    void onTertiaryAction(View v) {
        if (tertiaryAction.getOnClickHandler () != null) {
            tertiaryAction.getOnClickHandler().onClick(this, v);
        }
    }
    /**
     * View references are assigned in onCreateView and are null before it; hideDismiss relies on
     * that null to tell whether the view exists.
     */
    TextView tvActionDialogTitle;
    TextView tvActionDialogMessage;
    TextView btnActionDialogPrimaryAction;
    TextView btnActionDialogDismiss;
    TextView btnActionDialogSecondaryAction;
    TextView btnActionDialogTertiaryAction;
    ImageView ivDrawable1;
    ImageView ivDrawable2;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        mDialog = super.onCreateDialog(bundle);
        // Back presses always cancel the dialog; only the outside-touch behaviour depends on
        // mCancelOnTouchOutside.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is built in onCreateDialog, which is why it sits
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        View view = inflater.inflate(R.layout.openitem_dialog_compare, container, false);
        if (view == null)
            return view;

        tvActionDialogTitle = view.findViewById(R.id.tvActionDialogTitle);
        btnActionDialogDismiss = view.findViewById(R.id.btnActionDialogCancel);
        // With a dismiss action that has a handler, the handler decides whether to close; without
        // one, the click just closes the dialog.
        btnActionDialogDismiss.setOnClickListener(v -> {

            if (dismiss != null &&
                dismiss.getOnClickHandler () != null) {
                dismiss.getOnClickHandler().onClick(this, v);
            }
            else {
                dismiss();
            }

        });
        btnActionDialogPrimaryAction = view.findViewById(R.id.btnActionDialogPrimaryAction);
        // The primary, secondary and tertiary buttons are made visible only when their action is
        // set (see below), so these listeners run only with a non-null action.
        btnActionDialogPrimaryAction.setOnClickListener(v -> {

            if (action.getOnClickHandler () != null) {
                action.getOnClickHandler().onClick(this, v);
            }
        });

        btnActionDialogSecondaryAction = view.findViewById(R.id.btnActionDialogSecondaryAction);
        btnActionDialogSecondaryAction.setOnClickListener(v -> {

            if (secondaryAction.getOnClickHandler () != null) {
                secondaryAction.getOnClickHandler().onClick(this, v);
            }
        });

        btnActionDialogTertiaryAction = view.findViewById(R.id.btnActionDialogTertiaryAction);
        btnActionDialogTertiaryAction.setOnClickListener(v -> {

            if (tertiaryAction.getOnClickHandler () != null) {
                tertiaryAction.getOnClickHandler().onClick(this, v);
            }
        });

        tvActionDialogMessage = view.findViewById(R.id.tvActionDialogMessage);
        ivDrawable1 = view.findViewById(R.id.ivDrawable1);
        ivDrawable2 = view.findViewById(R.id.ivDrawable2);
        // Title and message default to "", so an unset one shows as empty text rather than
        // failing.
        tvActionDialogTitle.setText(title);
        tvActionDialogMessage.setText(message);

        // Example: with no Drawable and a non-empty URL, Glide loads the URL into the view; with
        // neither, the portfolio drawable is shown.
        if (mDrawable1 != null)
            ivDrawable1.setImageDrawable(mDrawable1);
        else {
            if (!StringHelper.isNullOrEmpty(mDrawable1URL)) {
                Log.d(TAG, "" + mDrawable1URL);
                // getContext() returns the held activity, or the fragment's host once that is gone.
                Glide.with(getContext())
                        .load(mDrawable1URL)
                        .into(ivDrawable1);
            }
            else {
                Drawable d = getContext().getResources().getDrawable(R.drawable.portfolio);
                ivDrawable1.setImageDrawable(d);
            }
        }

        if (mDrawable2 != null)
            ivDrawable2.setImageDrawable(mDrawable2);
        else {
            if (!StringHelper.isNullOrEmpty(mDrawable2URL)) {
                Log.d(TAG, "" + mDrawable2URL);
                Glide.with(getContext())
                        .load(mDrawable2URL)
                        .into(ivDrawable2);
            }
            else {
                Drawable d = getContext().getResources().getDrawable(R.drawable.portfolio);
                ivDrawable2.setImageDrawable(d);
            }
        }

        // Each optional button is labelled from its action and shown only when that action is set;
        // otherwise it is GONE and takes no space.
        if (getPrimaryAction() != null) {
            btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
            btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
        }
        else
            btnActionDialogPrimaryAction.setVisibility(View.GONE);

        if (mShowHideDimiss)
            btnActionDialogDismiss.setVisibility(View.VISIBLE);
        else
            btnActionDialogDismiss.setVisibility(View.GONE);

        if (getSecondaryAction() != null) {
            btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
            btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
        }
        else
            btnActionDialogSecondaryAction.setVisibility(View.GONE);

        if (getTertiaryAction() != null) {
            btnActionDialogTertiaryAction.setVisibility(View.VISIBLE);
            btnActionDialogTertiaryAction.setText(getTertiaryAction().getLabel());
        }
        else
            btnActionDialogTertiaryAction.setVisibility(View.GONE);

        return view;
    }

    /**
     * These setters only store values; after onCreateView has run they no longer change what is
     * shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setDismissAction (OpenItemActionButton dismiss) {
        this.dismiss = dismiss;
    }
    public void setPrimaryAction (OpenItemActionButton action) {
        this.action = action;
    }
    public OpenItemActionButton getPrimaryAction () {
        return action;
    }
    public OpenItemActionButton getSecondaryAction () {
        return secondaryAction;
    }
    public void setSecondaryAction (OpenItemActionButton action) {
        this.secondaryAction = action;
    }

    /**
     * This overrides Fragment.getContext() and returns the activity from the builder, or the
     * fragment's host when the dialog was not made through Builder (as after re-creation).
     */
    public Context getContext () {
        // Prefers the builder's activity while it is alive, so images and resources can resolve
        // before the fragment is attached.
        if (ctx != null && ctx.get () != null)
            return ctx.get ();

        return super.getContext();
    }

    /**
     * Shows the dialog if the activity is still alive and its state is not saved yet.
     */
    public void show() {
        Log.d(TAG, "Context: " + ctx + " isFinishing: "
                + (ctx != null && ctx.get() != null ? ctx.get().isFinishing() : null));

        // Stops a second show() from adding the same fragment again while it is still added.
        if (mShowing)
            return;

       // Instances without a live activity (no-argument constructor, or activity collected) cannot
       // show themselves.
       if (ctx == null || ctx.get () == null)
            return;

        FragmentManager manager = ctx.get ().getSupportFragmentManager();
        // Committing a fragment after the manager has saved its state throws
        // IllegalStateException, and a finishing activity cannot host the dialog, so both cases
        // skip showing.
        if( !ctx.get().isFinishing() && !manager.isStateSaved() ) {
            Log.d(TAG, " State Saved: " + manager.isStateSaved());

            show( manager, TAG);
            // Set only on the path that actually called show(manager, TAG).
            mShowing = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cleared once the dialog is being removed, so that show() can display the same instance
        // again later; a stop while it stays added (app in the background) keeps the guard.
        if (isRemoving())
            mShowing = false;
    }


    public void setTertiaryAction(OpenItemActionButton action) {
        this.tertiaryAction = action;
    }

    /**
     * If the view already exists the button is hidden at once; otherwise the flag is cleared so
     * onCreateView hides it.
     */
    public void hideDismiss () {
        if( btnActionDialogDismiss != null )
            btnActionDialogDismiss.setVisibility(View.GONE);
        else
            mShowHideDimiss = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Keeps DialogFragment's own dismissal handling before notifying the caller's listener.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Private, so only the Builder's hideDimiss reaches it.
     */
    private void setShowHideDimss (boolean bShow) {
        this.mShowHideDimiss = bShow;
    }

    public void setAllowDimissOnOutsideClick(boolean allow) {
        mCancelOnTouchOutside = allow;
    }


    // ------------------------------
    // Dialog Option Listener
    // ------------------------------

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * Every setter forwards to one instance made in the constructor, and create() returns that
     * same instance, so calling create() twice yields one dialog.
     */
    public static class Builder {
        private OpenItemComparisonDialog mInstance;

        public Builder(FragmentActivity ctx) {

            mInstance = new OpenItemComparisonDialog(ctx);
        }

        public Builder setTitle(String title) {
            mInstance.setTitle(title);
            return this;
        }

        public Builder setPrimaryAction (OpenItemActionButton action) {

            mInstance.setPrimaryAction(action);
            return this;

        }

        /**
         * The int overloads resolve the resource immediately through the activity; the String
         * overloads store a URL that Glide loads in onCreateView.
         */
        public Builder setDrawable1 (Drawable d) { mInstance.setDrawable1(d); return this; }
        public Builder setDrawable1 (int res) { mInstance.setDrawable1(res); return this; }
        public Builder setDrawable1 (String url) { mInstance.setDrawable1(url); return this; }
        public Builder setDrawable2 (Drawable d) {
            mInstance.setDrawable2(d); return this;
        }
        public Builder setDrawable2 (int res) { mInstance.setDrawable2(res); return this; }
        public Builder setDrawable2 (String url) { mInstance.setDrawable2(url); return this; }
        public Builder setSecondaryAction (OpenItemActionButton action) {

            mInstance.setSecondaryAction(action);
            return this;
        }

        public Builder setDismissAction (OpenItemActionButton action) {

            mInstance.setDismissAction(action);
            return this;
        }

        public Builder setMessage(String message) {
            mInstance.setMessage(message);
            return this;
        }

        public Builder hideDimiss() {
            mInstance.setShowHideDimss (false);
            return this;
        }

        public Builder setTertiaryAction (OpenItemActionButton action) {
            mInstance.setTertiaryAction (action);
            return this;
        }

        public Builder setAllowDimissOnOutsideClick (boolean allowDismiss) {
            mInstance.setAllowDimissOnOutsideClick (allowDismiss);
            return this;
        }

        public OpenItemComparisonDialog create () {
            return mInstance;
        }
    };

    public void setDrawable1 (Drawable d) {
        mDrawable1 = d;
    }
    /**
     * If the activity is gone nothing is stored, so a URL or the default image applies instead; a
     * failing lookup is reported through Crashlytics and leaves mDrawable1 unchanged.
     */
    public void setDrawable1 (int resource) {
        try {
            if (ctx != null && ctx.get () != null)
                mDrawable1 = ctx.get().getResources().getDrawable(resource);
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG,"[setDrawable] Exception: " + e.getMessage(),e);
        }
    }
    /**
     * An empty or null URL counts as unset in onCreateView and falls through to the default
     * drawable.
     */
    public void setDrawable1 (String url) {
        mDrawable1URL = url;
    }
    public void setDrawable2 (Drawable d) {
        mDrawable2 = d;
    }
    /**
     * Same resolution and failure handling as setDrawable1(int), for the second image.
     */
    public void setDrawable2 (int resource) {
        try {
            if (ctx != null && ctx.get () != null)
                mDrawable2 = ctx.get().getResources().getDrawable(resource);
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG,"[setDrawable] Exception: " + e.getMessage(),e);
        }
    }
    public void setDrawable2 (String url) {
        mDrawable2URL = url;
    }

    public OpenItemActionButton getTertiaryAction () {
        return tertiaryAction;
    }
}
