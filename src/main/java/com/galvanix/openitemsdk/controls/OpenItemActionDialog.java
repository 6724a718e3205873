/*
 * A dialog fragment that shows a title, a message, an optional image, up to three action buttons
 * and a dismiss button. Callers fill it through the Builder, which keeps the FragmentActivity and
 * sets fields before any view exists. onCreateView then reads those fields to set text, pick the
 * image source and hide buttons with no action. Each click goes to the matching
 * OpenItemActionButton callback with this dialog and the clicked view. show() adds the fragment
 * through the activity's fragment manager at most once until onDestroyView clears the flag, and
 * onDismiss forwards to an optional listener.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OpenItemActionDialog extends DialogFragment {

    /**
     * Used both as the log tag and as the fragment tag passed to show(fm, TAG).
     */
    private static final String TAG = "ActionDialog";

    /**
     * Defaults to empty text, so setText gets "" when no title was set.
     */
    private String title = "";
    private String message = "";
    /**
     * Primary action. When it is null, onCreateView hides the primary button.
     */
    private OpenItemActionButton action;
    /**
     * Optional. When it or its callback is null, the dismiss button simply dismisses the dialog.
     */
    private OpenItemActionButton dismiss;

    private OpenItemActionButton secondaryAction;
    private OpenItemActionButton tertiaryAction;
    private Dialog mDialog;
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created.
     */
    private boolean mCancelOnTouchOutside;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private String mDrawableUrl;
    private View mView = null;
    /**
     * Set only through the Builder. show() and setDrawable(int) do nothing without it.
     */
    private FragmentActivity ctx;
    private Drawable mDrawable;
    private FrameLayout mImageContainer;
    /**
     * Zero keeps the layout's text size. Any other value goes to TextView.setTextSize, which
     * treats it as sp, so 18 gives 18sp.
     */
    private int mMessageSize;
    /**
     * Stops show() from adding the same fragment a second time while it is still attached.
     */
    private boolean mShowing = false;
    /**
     * Consulted only when the view is built, so it must be set before onCreateView runs.
     */
    private boolean mShowHideDimiss = true;
    TextView tvActionDialogTitle;
    TextView btnActionDialogDismiss;
    TextView btnActionDialogPrimaryAction;
    TextView btnActionDialogSecondaryAction;
    TextView btnActionDialogTertiaryAction;
    TextView tvActionDialogMessage;
    ImageView ivDrawable;

    /**
     * Touching outside does not cancel the dialog unless setAllowDimissOnOutsideClick(true) is
     * called first.
     */
    public OpenItemActionDialog() {
        mCancelOnTouchOutside = false;
    }

    /**
     * Only Builder uses this constructor; without ctx, show() does nothing and getContext()
     * falls back to the host context.
     */
    private OpenItemActionDialog(FragmentActivity ctx) {
        this.ctx = ctx;
        mCancelOnTouchOutside = false;
    }

    /**
     * Does the same as the secondary button's listener. secondaryAction must be non-null here.
     */
    void onSecondaryAction(View view) {
        if (secondaryAction.getOnClickHandler() != null) {
            secondaryAction.getOnClickHandler().onClick(this, view);
        }
    }

    /**
     * Does the same as the tertiary button's listener. tertiaryAction must be non-null here.
     */
    void onTertiaryAction(View view) {
        if (tertiaryAction.getOnClickHandler() != null) {
            tertiaryAction.getOnClickHandler().onClick(this, view);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);
        // Back-key cancelling stays on, while outside-touch cancelling follows the stored flag.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before onCreateDialog builds the Dialog, which is why it runs
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        View view = inflater.inflate(R.layout.openitem_dialog_action, container, false);
        if (view != null) {
            // Any failure while binding is passed to ExceptionHelper, and the partly bound view is
            // still returned.
            try {
                mImageContainer = (FrameLayout) view.findViewById(R.id.frameLayout);
                tvActionDialogTitle = (TextView) view.findViewById(R.id.tvActionDialogTitle);
                btnActionDialogDismiss = (TextView) view.findViewById(R.id.btnActionDialogCancel);
                // A dismiss callback replaces the default dismissal, so the callback must call
                // dismiss() itself if the dialog should close.
                btnActionDialogDismiss.setOnClickListener(v -> {
                    if (dismiss != null && dismiss.getOnClickHandler() != null) {
                        dismiss.getOnClickHandler().onClick(OpenItemActionDialog.this, v);
                    } else {
                        OpenItemActionDialog.this.dismiss();
                    }
                });
                btnActionDialogPrimaryAction = (TextView) view.findViewById(R.id.btnActionDialogPrimaryAction);
                btnActionDialogPrimaryAction.setOnClickListener(v -> {
                    if (action.getOnClickHandler() != null)
                        action.getOnClickHandler().onClick(OpenItemActionDialog.this, v);
                });
                btnActionDialogSecondaryAction = (TextView) view.findViewById(R.id.btnActionDialogSecondaryAction);
                btnActionDialogSecondaryAction.setOnClickListener(v -> {
                    if (secondaryAction.getOnClickHandler() != null) {
                        secondaryAction.getOnClickHandler().onClick(OpenItemActionDialog.this, v);
                    }
                });
                btnActionDialogTertiaryAction = (TextView) view.findViewById(R.id.btnActionDialogTertiaryAction);
                btnActionDialogTertiaryAction.setOnClickListener(v -> {
                    if (tertiaryAction.getOnClickHandler() != null) {
                        tertiaryAction.getOnClickHandler().onClick(OpenItemActionDialog.this, v);
                    }
                });
                tvActionDialogMessage = (TextView) view.findViewById(R.id.tvActionDialogMessage);
                ivDrawable = (ImageView) view.findViewById(R.id.ivDrawable);

                // Title and message come from fields set before show(), so setters called later do
                // not change a view that is already built.
                tvActionDialogTitle.setText(title);
                tvActionDialogMessage.setText(message);
                if (mMessageSize != 0) {
                    tvActionDialogMessage.setTextSize(mMessageSize);
                }

                // A Drawable takes precedence over a URL. If both are set, the Drawable is shown
                // and the URL is ignored. If neither is set, the whole image frame is removed.
                if (mDrawable != null) {
                    ivDrawable.setImageDrawable(mDrawable);
                } else if (!StringHelper.isNullOrEmpty(mDrawableUrl)) {
                    // Glide loads the image asynchronously into the view, tied to the image view's
                    // context.
                    Glide.with(ivDrawable.getContext()).load(mDrawableUrl).into(ivDrawable);
                } else {
                    mImageContainer.setVisibility(View.GONE);
                }

                // Each action button is shown with its label only when its action is set.
                // Otherwise it is removed from the layout, so its listener cannot fire.
                if (getPrimaryAction() != null) {
                    btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                    btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
                } else {
                    btnActionDialogPrimaryAction.setVisibility(View.GONE);
                }

                // Reflects hideDimiss() on the Builder or a hideDismiss() call made before the
                // view existed.
                if (mShowHideDimiss) {
                    btnActionDialogDismiss.setVisibility(View.VISIBLE);
                } else {
                    btnActionDialogDismiss.setVisibility(View.GONE);
                }

                if (getSecondaryAction() != null) {
                    btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                    btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
                } else {
                    btnActionDialogSecondaryAction.setVisibility(View.GONE);
                }

                if (getTertiaryAction() != null) {
                    btnActionDialogTertiaryAction.setVisibility(View.VISIBLE);
                    btnActionDialogTertiaryAction.setText(getTertiaryAction().getLabel());
                } else {
                    btnActionDialogTertiaryAction.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // getContext() returns the Builder's activity when one was given, otherwise the
                // host context.
                ExceptionHelper.handleException(getContext(), e);
            }
        }
        // Returns the inflated view even when binding failed partway.
        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDismissAction(OpenItemActionButton action) {
        this.dismiss = action;
    }

    public void setPrimaryAction(OpenItemActionButton action) {
        this.action = action;
    }

    public OpenItemActionButton getPrimaryAction() {
        return action;
    }

    public OpenItemActionButton getSecondaryAction() {
        return secondaryAction;
    }

    public void setSecondaryAction(OpenItemActionButton secondaryAction) {
        this.secondaryAction = secondaryAction;
    }

    /**
     * Returns the activity passed to Builder; a dialog made by the no-argument constructor,
     * such as one recreated by the system, reports its host context.
     */
    @Override
    public Context getContext() {
        if (ctx != null) {
            return ctx;
        }
        return super.getContext();
    }

    /**
     * Requires the Builder's activity. The call is skipped when the dialog is already showing, the
     * activity is finishing, or the fragment manager has saved its state, since committing a
     * transaction after state is saved throws an IllegalStateException.
     */
    public void show() {
        Log.d(TAG, "Context: " + ctx + " isFinishing: " + (ctx != null && ctx.isFinishing()));

        if (!mShowing && ctx != null) {
            FragmentManager fm = ctx.getSupportFragmentManager();
            if (!ctx.isFinishing()) {
                if (!fm.isStateSaved()) {
                    Log.d(TAG, " State Saved: " + fm.isStateSaved());
                    super.show(fm, TAG);
                    // Set only after the show transaction is committed. onDestroyView clears it
                    // again.
                    mShowing = true;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset when the dialog is removed so the same instance can be shown again later.
        mShowing = false;
    }

    public void setTertiaryAction(OpenItemActionButton action) {
        this.tertiaryAction = action;
    }

    /**
     * Before the view exists, this only records the choice for onCreateView. Afterwards it hides
     * the existing button directly.
     */
    public void hideDismiss() {
        if (btnActionDialogDismiss != null) {
            btnActionDialogDismiss.setVisibility(View.GONE);
        } else {
            mShowHideDimiss = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Base dismissal handling runs only while the Builder's activity is set, not finishing and
        // not destroyed. The listener below is called in every case.
        if (ctx != null && !UIHelper.isFinishingOrNull(ctx) && !ctx.isDestroyed()) {
            super.onDismiss(dialog);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Private, so code outside the class reaches it only through the Builder's hideDimiss().
     */
    private void setShowHideDimss(boolean showHideDimss) {
        mShowHideDimiss = showHideDimss;
    }

    /**
     * Takes effect only if called before onCreateDialog reads the flag.
     */
    public void setAllowDimissOnOutsideClick(boolean allow) {
        mCancelOnTouchOutside = allow;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * The URL is loaded only when no Drawable has been set.
     */
    public void setDrawable(String url) {
        mDrawableUrl = url;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    /**
     * Resolves the resource immediately through the Builder's activity. Without ctx nothing is
     * stored, and a failed lookup is logged while any earlier drawable is left in place.
     */
    public void setDrawable(int id) {
        try {
            if (ctx != null && ctx != null) {
                mDrawable = ctx.getResources().getDrawable(id);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[setDrawable] Exception: " + ex.getMessage(), ex);
        }
    }

    /**
     * Zero restores the layout default. Other values are applied in sp when the view is built.
     */
    public void setMessageSize(int size) {
        this.mMessageSize = size;
    }

    public OpenItemActionButton getTertiaryAction() {
        return tertiaryAction;
    }

    /**
     * Wraps a single dialog instance. Every setter changes that instance at once, and create()
     * returns the same object each time it is called.
     */
    public static class Builder {
        private OpenItemActionDialog mInstance;

        /**
         * Only the Builder can reach the private constructor that stores the activity.
         */
        public Builder(FragmentActivity ctx) {
            mInstance = new OpenItemActionDialog(ctx);
        }

        public Builder setTitle(String title) {
            mInstance.setTitle(title);
            return this;
        }

        public Builder setMessageSize(int size) {
            mInstance.setMessageSize(size);
            return this;
        }

        public Builder setPrimaryAction(OpenItemActionButton action) {
            mInstance.setPrimaryAction(action);
            return this;
        }

        public Builder setDrawable(String url) {
            mInstance.setDrawable(url);
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            mInstance.setDrawable(drawable);
            return this;
        }

        public Builder setDrawable(int id) {
            mInstance.setDrawable(id);
            return this;
        }

        public Builder setSecondaryAction(final OpenItemActionButton action) {
            mInstance.setSecondaryAction(action);
            return this;
        }

        public Builder setDismissAction(final OpenItemActionButton action) {
            mInstance.setDismissAction(action);
            return this;
        }

        public Builder setMessage(String message) {
            mInstance.setMessage(message);
            return this;
        }

        /**
         * Calls the private setter, since no view exists yet to hide.
         */
        public Builder hideDimiss() {
            mInstance.setShowHideDimss(false);
            return this;
        }

        public Builder setTertiaryAction(OpenItemActionButton action) {
            mInstance.setTertiaryAction(action);
            return this;
        }

        public Builder setAllowDimissOnOutsideClick(boolean allow) {
            mInstance.setAllowDimissOnOutsideClick(allow);
            return this;
        }

        public OpenItemActionDialog create() {
            return mInstance;
        }
    }
}
