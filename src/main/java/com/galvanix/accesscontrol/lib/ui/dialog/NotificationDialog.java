/*
 * Shows a styled modal dialog with a title, a message, an optional image, up to three action
 * buttons and a dismiss button. Callers configure it through the Builder, which forwards each call
 * to the setters and returns the same instance. They then call show(), which attaches the dialog
 * through the activity's support FragmentManager only while that activity is alive and its state
 * is not yet saved. All configuration lives in plain fields that onCreateView reads after
 * ButterKnife binds the layout, so setters must run before the view is built; among the setters
 * only hideDismiss also acts on a view that already exists. Button clicks go to the handlers of
 * the ActionDialogButton values, and the activity is held through a weak reference that getContext
 * returns.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

public class NotificationDialog extends DialogFragment {
    private static final String TAG = "ActionDialog";

    private String title = "";
    private String message = "";

    /**
     * Holds the activity passed to the Builder; it is null for an instance made through the
     * no-argument constructor, and both getContext and show read it instead of the fragment's
     * host.
     */
    private WeakReference<FragmentActivity> ctx;
    private ActionDialogButton action;
    private ActionDialogButton secondaryAction;
    private ActionDialogButton tertiaryAction;
    private ActionDialogButton dismiss;

    /**
     * When non-null, onCreateView hides the message and the dismiss button.
     */
    private ArrayAdapter<String> mAdapter = null;
    private ListView mEstateList;
    private View mView = null;

    /*
     *  If the Dialog is a list, this is the action to select the item
     *  in the list
     */
    private AdapterView.OnItemClickListener mAdapterAction;
    /**
     * Only read in onCreateDialog, so changing it after the dialog is created has no effect.
     */
    private boolean mCancelOnTouchOutside = false;
    private boolean mWithImageBorder = true;
    /**
     * Set by show() once the transaction is issued and cleared in onDestroyView, so repeated
     * show() calls in between add no second fragment.
     */
    private boolean mShowing = false;
    private Dialog mDialog;
    /**
     * Read once in onCreateView; hideDismiss writes it only while no views are bound.
     */
    private boolean mShowHideDimiss = true;

    /**
     * mDrawable takes priority over mDrawableURI in onCreateView; with neither set, the image and
     * its container are hidden.
     */
    private Drawable mDrawable;
    private String mDrawableURI;

    private DialogInterface.OnDismissListener mOnDismissListener;

    /*
     * Sets the title of Dialog, if no title is set,
     * it stays empty
     */
    public void setTitle(String title) {
        this.title = title;
    }
    public void setMessage(String message) { this.message = message; }
    public void setDismissAction(ActionDialogButton dismiss) { this.dismiss = dismiss; }
    public void setPrimaryAction(ActionDialogButton action) { this.action = action; }
    public ActionDialogButton getPrimaryAction() {
        return action;
    }
    public ActionDialogButton getSecondaryAction() {
        return secondaryAction;
    }
    public void setSecondaryAction(ActionDialogButton action) { this.secondaryAction = action; }

    /**
     * Stores the listener as given, unlike Builder.setAdapter, so a pick made through this path
     * does not dismiss the dialog by itself.
     */
    public void setAdapter(ArrayAdapter<String> adapter, AdapterView.OnItemClickListener listener) {
        this.mAdapter = adapter;
        this.mAdapterAction = listener;
    }

    public void setAllowDimissOnOutsideClick(boolean allow) {
        this.mCancelOnTouchOutside = allow;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public void setTertiaryAction(ActionDialogButton tertiaryAction) {
        this.tertiaryAction = tertiaryAction;
    }

    public ActionDialogButton getTertiaryAction() {
        return tertiaryAction;
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }
    /**
     * Takes an image address for Glide to load; it is used only when no Drawable was set.
     */
    public void setDrawable(String drawable) {this.mDrawableURI = drawable; }


    public void setWithImageBorder(boolean withBorder) {
        this.mWithImageBorder = withBorder;
    }

    /**
     * Every method configures the one dialog made in the constructor and returns the builder;
     * create returns that same instance, so calling create twice yields the same dialog.
     */
    public static class Builder {
        private NotificationDialog mInstance;

        public Builder(FragmentActivity context) {
            this.mInstance = new NotificationDialog(context);
        }

        public Builder setTitle(String title) {
            this.mInstance.setTitle(title);
            return this;
        }

        public Builder setPrimaryAction(ActionDialogButton action) {
            this.mInstance.setPrimaryAction(action);
            return this;
        }

        public Builder setSecondaryAction(ActionDialogButton action) {
            this.mInstance.setSecondaryAction(action);
            return this;
        }

        public Builder setTertiaryAction(ActionDialogButton action) {
            this.mInstance.setTertiaryAction(action);
            return this;
        }

        /**
         * Also clears mWithImageBorder, which makes onCreateView hide the frame image view around
         * the picture.
         */
        public Builder setDrawableWithoutBorder(Drawable drawable) {
            this.mInstance.setDrawable(drawable);
            this.mInstance.setWithImageBorder(false);
            return this;
        }

        public Builder setDismissAction(ActionDialogButton action) {
            this.mInstance.setDismissAction(action);
            return this;
        }

        public Builder setMessage(String message) {
            this.mInstance.setMessage(message);
            return this;
        }

        /**
         * Goes through the private setter because no view exists yet at build time.
         */
        public Builder hideDimiss() {
            this.mInstance.setShowHideDimss(false);
            return this;
        }

        public Builder setAdapter(ArrayAdapter<String> adapter, AdapterView.OnItemClickListener listener) {
            // The wrapper dismisses the dialog before calling the caller's listener with the same
            // arguments.
            this.mInstance.setAdapter(adapter, (adapterView, view, i, l) -> {
                this.mInstance.dismiss();
                listener.onItemClick(adapterView, view, i, l);
            });
            return this;
        }

        public Builder setAllowDimissOnOutsideClick(boolean allow) {
            this.mInstance.setAllowDimissOnOutsideClick(allow);
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.mInstance.setDrawable(drawable);
            return this;
        }
        public Builder setDrawable(String drawable) {
            this.mInstance.setDrawable(drawable);
            return this;
        }


        public NotificationDialog create() {
            return this.mInstance;
        }
    }

    /**
     * Private, so a dialog that knows its activity can only come from the Builder.
     */
    private NotificationDialog(FragmentActivity context) {
        this.ctx = new WeakReference<>(context);
    }

    /**
     * Used when the fragment is re-created; such an instance has no activity reference and empty
     * title and message.
     */
    public NotificationDialog() {}

    @BindView(R.id.tvActionDialogTitle) TextView tvActionDialogTitle;
    @BindView(R.id.btnActionDialogCancel) TextView btnActionDialogDismiss;
    @BindView(R.id.btnActionDialogPrimaryAction) TextView btnActionDialogPrimaryAction;
    @BindView(R.id.btnActionDialogSecondaryAction) TextView btnActionDialogSecondaryAction;
    @BindView(R.id.btnActionDialogTertiaryAction) TextView btnActionDialogTertiaryAction;
    @BindView(R.id.tvActionDialogMessage) TextView tvActionDialogMessage;
    @BindView(R.id.ivDrawable) ImageView ivDrawable;
    @BindView(R.id.ivContainer) ImageView ivContainer;

    @OnClick(R.id.btnActionDialogCancel)
    void onCancel(View view) {
        // A dismiss handler replaces the default close: when one is set, the dialog stays open
        // unless the handler dismisses it.
        if (this.dismiss != null && this.dismiss.getOnClickHandler() != null) {
            this.dismiss.getOnClickHandler().onClick(this, view);
        } else {
            this.dismiss();
        }
    }

    @OnClick(R.id.btnActionDialogPrimaryAction)
    void onAction(View view) {
        // Passes this dialog and the clicked view to the primary handler; nothing here closes the
        // dialog, so the handler must dismiss it if needed, and the same holds for the secondary
        // and tertiary buttons.
        if (this.action.getOnClickHandler() != null) {
            this.action.getOnClickHandler().onClick(this, view);
        }
    }

    @OnClick(R.id.btnActionDialogSecondaryAction)
    void onSecondaryAction(View view) {
        if (this.secondaryAction.getOnClickHandler() != null) {
            this.secondaryAction.getOnClickHandler().onClick(this, view);
        }
    }

    @OnClick(R.id.btnActionDialogTertiaryAction)
    void onTertiaryAction(View view) {
        if (this.tertiaryAction.getOnClickHandler() != null) {
            this.tertiaryAction.getOnClickHandler().onClick(this, view);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marks the saved state so onCreate can tell that the dialog is being restored.
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.mDialog = super.onCreateDialog(savedInstanceState);
        // The back button always cancels; an outside touch cancels only when
        // setAllowDimissOnOutsideClick enabled it.
        this.mDialog.setCancelable(true);
        this.mDialog.setCanceledOnTouchOutside(this.mCancelOnTouchOutside);
        return this.mDialog;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);

        // A restored instance carries none of the title, message or actions, which live only in
        // fields, so it is closed at once instead of showing blank.
        if (savedInstanceState != null && savedInstanceState.getBoolean("onResume")) {
            this.dismiss();
        }
    }

    /*
     * Inflates the layout and fills in title, message,
     * action buttons and image
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view =  inflater.inflate(R.layout.dialog_notification, container, false );

        if (view != null) {
            // Binding fills the @BindView fields and wires the click methods; every later step in
            // this method relies on it.
            ButterKnife.bind(this, view);

            this.tvActionDialogTitle.setText(this.title);
            this.tvActionDialogMessage.setText(this.message);


            if (getPrimaryAction() != null) {
                this.btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                this.btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
            } else {
                this.btnActionDialogPrimaryAction.setVisibility(View.GONE);
            }

            // The adapter check below runs after this one, so a list dialog hides the dismiss
            // button even when mShowHideDimiss is true.
            if (this.mShowHideDimiss) {
                this.btnActionDialogDismiss.setVisibility(View.VISIBLE);
            } else {
                this.btnActionDialogDismiss.setVisibility(View.GONE);
            }

            if (this.mAdapter != null) {
                this.tvActionDialogMessage.setVisibility(View.GONE);
                this.btnActionDialogDismiss.setVisibility(View.GONE);
            }

            if (getSecondaryAction() != null) {
                this.btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                this.btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
            } else {
                this.btnActionDialogSecondaryAction.setVisibility(View.GONE);
            }

            if (getTertiaryAction() != null) {
                this.btnActionDialogTertiaryAction.setVisibility(View.VISIBLE);
                this.btnActionDialogTertiaryAction.setText(getTertiaryAction().getLabel());
            } else {
                this.btnActionDialogTertiaryAction.setVisibility(View.GONE);
            }

            // A Drawable is shown as given, an address is loaded and cropped to a circle, and with
            // neither the image and its container are removed.
            if (this.mDrawable != null) {
                this.ivDrawable.setImageDrawable(mDrawable);
            } else if(!StringHelper.isNullOrEmpty(mDrawableURI)) {
                try {
                    // Glide loads asynchronously, so setResource may run after the activity is
                    // gone, which is why it checks the context first.
                    Glide.with(getContext()).load(mDrawableURI).asBitmap().centerCrop().into(
                            new BitmapImageViewTarget(this.ivDrawable) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    if (getContext() != null) {
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        ivDrawable.setImageDrawable(circularBitmapDrawable);
                                    }
                                }
                            });
                } catch(Exception e) {
                    // A failure while starting the load is recorded and the dialog still shows,
                    // with the image view left as the layout sets it.
                    Crashlytics.getInstance().recordException(e);
                }
            } else {
                this.ivDrawable.setVisibility(View.GONE);
                this.ivContainer.setVisibility(View.GONE);
            }

            // Runs last so it hides the container even when an image is shown.
            if (!this.mWithImageBorder) {
                this.ivContainer.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Overrides Fragment.getContext to return the Builder's activity, or null if there was none or
     * it has been collected; the Glide load and setResource use this value.
     */
    public Context getContext() {
        if (this.ctx != null) {
            return this.ctx.get();
        }
        return null;
    }

    public void show() {
        Log.d(TAG, "Context: " + this.ctx + " isFinishing: "
                + (this.ctx != null && this.ctx.get() != null && this.ctx.get().isFinishing()));
        // Guards against a second show() before onDestroyView; showing after the state has been saved
        // would throw, so in that case the call is dropped without notice.
        if (!this.mShowing) {
            // Without an activity, as for a re-created instance, show() does nothing.
            if (this.ctx != null &&
                    this.ctx.get() != null) {
                FragmentManager fm = this.ctx.get().getSupportFragmentManager();
                if (!this.ctx.get().isFinishing() && !fm.isStateSaved()) {
                    Log.d(TAG, " State Saved: " +  fm.isStateSaved());
                    show(fm, TAG);
                    this.mShowing = true;
                }
            }
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag here allows the same instance to be shown again after it is removed.
        this.mShowing = false;
    }

    /**
     * With a bound button it hides it right away; otherwise it records the choice for onCreateView
     * to apply.
     */
    public void hideDismiss() {
        if (this.btnActionDialogDismiss != null) {
            this.btnActionDialogDismiss.setVisibility(View.GONE);
        } else {
            this.mShowHideDimiss = false;
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The caller's listener runs after DialogFragment's own dismissal handling.
        super.onDismiss(dialog);
        if (this.mOnDismissListener != null) {
            this.mOnDismissListener.onDismiss(dialog);
        }
    }

    private void setShowHideDimss(boolean show) {
        this.mShowHideDimiss = show;
    }
}
