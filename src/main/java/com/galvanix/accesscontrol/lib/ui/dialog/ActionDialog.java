/*
 * Builds and shows a configurable message dialog as a DialogFragment. The nested Builder creates
 * an instance that holds the activity, and its setters store the title, message, image, list
 * adapter and up to four button actions in fields. show() then hands the fragment to the
 * activity's support FragmentManager. When the framework later calls onCreateDialog and
 * onCreateView, those stored fields choose the layout, the image slot and which buttons are
 * visible, so every setter except hideDismiss has to run before the view is created. Clicks come
 * back through the view binding into onCancel, onAction and the other click methods, which call
 * each ActionDialogButton's handler with this dialog.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ActionDialog extends DialogFragment {
    private static final String TAG = "ActionDialog";
    @BindView(R.id.ivContainer) ImageView ivContainer;
    @Nullable @BindView(R.id.ivDrawableAlt) ImageView ivDrawableAlt;
    @BindView(R.id.tvActionDialogTitle) TextView tvActionDialogTitle;
    @BindView(R.id.btnActionDialogCancel) TextView btnActionDialogDismiss;
    @BindView(R.id.btnActionDialogPrimaryAction) TextView btnActionDialogPrimaryAction;
    @BindView(R.id.frameLayout) FrameLayout ivDrawabableLayout;
    @BindView(R.id.btnActionDialogSecondaryAction) TextView btnActionDialogSecondaryAction;
    @BindView(R.id.tvActionDialogMessage) TextView tvActionDialogMessage;
    @Nullable @BindView(R.id.btnActionDialogTertiaryAction) Button btnActionDialogTertiaryActionButton;
    /**
     * Looked up by hand in onCreateView rather than bound, so it is set only in the two layouts
     * that take an image.
     */
    ImageView ivDrawable;
    /**
     * Both default to empty strings, so a dialog without setTitle or setMessage shows blank text.
     */
    private String title = "", message = "";
    /**
     * A null primary or secondary action hides its button. A non-null tertiary action switches to
     * the layout with a third button. dismiss only changes what the cancel button does, not
     * whether it shows.
     */
    private ActionDialogButton action, dismiss, secondaryAction, tertiaryAction;
    /**
     * When non-null and no tertiary action is set, the dialog uses the list layout and hides the
     * message text.
     */
    private ArrayAdapter<String> mAdapter    = null;
    private ListView                     mEstateList;
    private View                         mView             = null;
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is shown.
     */
    private boolean                      mCancelOnTouchOutside = false;
    private AdapterView.OnItemClickListener mAdapterAction;
    private Drawable         mDrawable           = null;
    private Bitmap           mBitmapDrawable     = null;
    private Uri              mUriDrawable        = null;
    private Dialog           mDialog;
    /**
     * Activity given to the Builder. getContext prefers it over the host context, which lets
     * setDrawable(int) resolve resources before the fragment is attached.
     */
    private FragmentActivity ctx;
    private boolean mShowing = false;
    /**
     * Stored visibility for the cancel button, used when hideDismiss or the Builder runs before
     * the view is bound.
     */
    private boolean mShowHideDimiss = true;
    private boolean useAlternateDrawableLayout = false;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * A colour int where 0 means unset. Because 0 is also fully transparent black, setTextColor(0)
     * leaves the theme colours in place.
     */
    private int mColorId;

    /**
     * Fragments need a public no-argument constructor for re-creation. An instance made this way
     * has no ctx and falls back to the host context.
     */
    public ActionDialog() {
    }

    private ActionDialog(FragmentActivity ctx) {
        this.ctx = ctx;
    }

    /**
     * Runs the dismiss button's handler when one is set and passes it this dialog, so the handler
     * decides whether to close. Without a handler the click simply dismisses.
     */
    @OnClick(R.id.btnActionDialogCancel) void onCancel(View view) {
        if (dismiss != null && dismiss.getOnClickHandler() != null) {
            dismiss.getOnClickHandler().onClick(this, view);
        } else {
            dismiss();
        }
    }

    /**
     * The primary button leaves the dialog open after its handler runs, unless the handler
     * dismisses the dialog it is given.
     */
    @OnClick(R.id.btnActionDialogPrimaryAction) void onAction(View view) {
        if (action.getOnClickHandler() != null)
            action.getOnClickHandler().onClick(this, view);
    }

    @OnClick(R.id.btnActionDialogSecondaryAction) void onSecondaryAction(View view) {
        if (secondaryAction.getOnClickHandler() != null)
            secondaryAction.getOnClickHandler().onClick(this, view);
    }

    @Optional @OnClick(R.id.btnActionDialogTertiaryAction) void onTertiaryAction(View view) {
        if (tertiaryAction.getOnClickHandler() != null)
            tertiaryAction.getOnClickHandler().onClick(this, view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is kept in mDialog and can be cancelled with back, while cancelling on a
        // touch outside follows the flag set through the Builder.
        mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);
        // a restored instance has lost its builder state, so it is closed right away
        if (savedInstanceState != null && savedInstanceState.getBoolean("onResume")) {
            dismiss();
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
            try {
                // Without a context there are no resources and no Glide loads, so the dialog
                // closes and returns no view.
                if (getContext() == null) {
                    dismiss();
                    return null;
                }


                // Layout choice: a tertiary action wins; otherwise a missing adapter selects the
                // plain layout; only an adapter with no tertiary action gets the list layout.
                if(tertiaryAction != null) {
                    Log.d(TAG, "Tertiary Button Layout");
                    view = inflater.inflate(R.layout.dialog_action_additional, container, false);
                    ivDrawable = view.findViewById(R.id.ivDrawable);
                    ivDrawableAlt = view.findViewById(R.id.ivDrawableAlt);
                    ivContainer = view.findViewById(R.id.ivContainer);

                    // Image precedence is Drawable, then Bitmap, then Uri. For example, if both
                    // setDrawable(Drawable) and setDrawable(Uri) were called, only the Drawable is
                    // shown. The alternate-layout flag is read only in this Drawable branch, where
                    // it swaps the main image and its container for the alternate slot.
                    if (mDrawable != null) {
                        if (useAlternateDrawableLayout) {
                            ivDrawable.setVisibility(View.GONE);
                            ivDrawableAlt.setVisibility(View.VISIBLE);
                            ivDrawableAlt.setImageDrawable(mDrawable);
                            ivContainer.setVisibility(View.GONE);
                        } else {
                            ivDrawable.setVisibility(View.VISIBLE);
                            ivDrawableAlt.setVisibility(View.GONE);
                            ivDrawable.setImageDrawable(mDrawable);
                            ivContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (mBitmapDrawable != null) {
                        ivDrawable.setVisibility(View.VISIBLE);
                        ivDrawableAlt.setVisibility(View.GONE);
                        ivContainer.setVisibility(View.GONE);

                        // Glide loads the bitmap asynchronously into the main image slot, with the
                        // container hidden.
                        Glide.with(getContext()).load(mBitmapDrawable).into(ivDrawable);

                    } else if (mUriDrawable != null) {
                        ivDrawable.setVisibility(View.GONE);
                        ivDrawableAlt.setVisibility(View.VISIBLE);
                        ivContainer.setVisibility(View.GONE);

                        // A Uri always goes into the alternate slot, whatever
                        // useAlternateDrawableLayout says.
                        Glide.with(getContext()).load(mUriDrawable).into((ivDrawableAlt));
                    } else {
                        // With no image of any kind, all three image views are hidden, so the
                        // layout shows no image slot.
                        if (getContext() != null) {
                            ivContainer.setVisibility(View.GONE);
                            ivDrawable.setVisibility(View.GONE);
                            ivDrawableAlt.setVisibility(View.GONE);
                        }
                    }
                }

                else if (mAdapter == null) {
                    // Same image handling as the tertiary branch, on the layout without a third
                    // button.
                    view = inflater.inflate(R.layout.dialog_action, container, false);
                    ivDrawable = view.findViewById(R.id.ivDrawable);
                    ivDrawableAlt = view.findViewById(R.id.ivDrawableAlt);
                    ivContainer = view.findViewById(R.id.ivContainer);

                    if (mDrawable != null) {
                        if (useAlternateDrawableLayout) {
                            ivDrawable.setVisibility(View.GONE);
                            ivDrawableAlt.setVisibility(View.VISIBLE);
                            ivDrawableAlt.setImageDrawable(mDrawable);
                            ivContainer.setVisibility(View.GONE);
                        } else {
                            ivDrawable.setVisibility(View.VISIBLE);
                            ivDrawableAlt.setVisibility(View.GONE);
                            ivDrawable.setImageDrawable(mDrawable);
                            ivContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (mBitmapDrawable != null) {
                        ivDrawable.setVisibility(View.VISIBLE);
                        ivDrawableAlt.setVisibility(View.GONE);
                        ivContainer.setVisibility(View.GONE);

                        Glide.with(getContext()).load(mBitmapDrawable).into(ivDrawable);

                    } else if (mUriDrawable != null) {
                        ivDrawable.setVisibility(View.GONE);
                        ivDrawableAlt.setVisibility(View.VISIBLE);
                        ivContainer.setVisibility(View.GONE);

                        Glide.with(getContext()).load(mUriDrawable).into((ivDrawableAlt));
                    } else {
                        if (getContext() != null) {

                            ivContainer.setVisibility(View.GONE);
                            ivDrawable.setVisibility(View.GONE);
                            ivDrawableAlt.setVisibility(View.GONE);
                        }
                    }
                }else {

                    view = inflater.inflate(R.layout.dialog_action_with_adapter, container, false);
                    // The list layout gets the accent background colour. getResources needs the
                    // fragment to be attached at this point.
                    view.setBackgroundColor(getResources().getColor(R.color.colorBackgroundAccent));

                    mEstateList = view.findViewById(R.id.listEstates);
                    mEstateList.setAdapter(mAdapter);
                    // mAdapterAction comes from setAdapter. When set through the Builder, it is a
                    // wrapper that dismisses the dialog before forwarding the item click.
                    mEstateList.setOnItemClickListener(mAdapterAction);
                }

                if (view != null) {
                    // Binding runs after the manual lookups and works on whichever of the three
                    // layouts was inflated, so the title, message and button fields point into
                    // that one.
                    ButterKnife.bind(this, view);

                    tvActionDialogTitle.setText(title);
                    tvActionDialogMessage.setText(message);

                    if (mColorId != 0) {
                        tvActionDialogTitle.setTextColor(mColorId);
                        tvActionDialogMessage.setTextColor(mColorId);
                    }

                    if (getPrimaryAction() != null) {
                        btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                        btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
                    } else {
                        btnActionDialogPrimaryAction.setVisibility(View.GONE);
                    }

                    // Applies a hideDismiss call that was made before the view existed.
                    if (mShowHideDimiss) {
                        btnActionDialogDismiss.setVisibility(View.VISIBLE);
                    } else {
                        btnActionDialogDismiss.setVisibility(View.GONE);
                    }

                    // In the list layout the list takes the message's place, so the message is
                    // hidden even if one was set.
                    if (mAdapter != null) {
                        tvActionDialogMessage.setVisibility(View.GONE);
                    }

                    if (getSecondaryAction() != null) {
                        btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                        btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
                    } else {
                        btnActionDialogSecondaryAction.setVisibility(View.GONE);
                    }

                    // There is no else branch because the tertiary button belongs to the layout
                    // chosen only when this action is set.
                    if (getTertiaryAction() != null) {
                        btnActionDialogTertiaryActionButton.setVisibility(View.VISIBLE);
                        btnActionDialogTertiaryActionButton.setText(getTertiaryAction().getLabel());
                    }
                }

            } catch (Exception e) {
                // Any failure while building the view is reported and swallowed. The partly filled
                // view, or null if inflation itself failed, is still returned.
                Crashlytics.getInstance().recordException(e);
            }

        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDismissAction(ActionDialogButton action) {
        this.dismiss = action;
    }

    public void setPrimaryAction(ActionDialogButton action) {
        this.action = action;
    }

    public ActionDialogButton getPrimaryAction() {
        return action;
    }

    public ActionDialogButton getSecondaryAction() {
        return secondaryAction;
    }

    public ActionDialogButton getTertiaryAction() {
        return tertiaryAction;
    }

    public void setSecondaryAction(ActionDialogButton action) {
        this.secondaryAction = action;
    }

    public void setTertiaryAction(ActionDialogButton action) {
        this.tertiaryAction = action;
    }

    /**
     * Prefers the activity given to the Builder, then the context of the host the fragment is
     * attached to, and otherwise returns null.
     */
    @Override
    public Context getContext() {
        if (ctx != null)
            return ctx;
        else if (super.getContext() != null) {
            return super.getContext();
        } else
            return null;
    }

    public void show() {
        // Logs the current context, which may be null when no activity is available.
        Log.d(TAG, "Context: " + getContext() + " isFinishing: " + (ctx != null && ctx.isFinishing()));

        // mShowing blocks a second show until onDestroyView resets it.
        if (mShowing || getContext() == null)
            return;

        // Only a FragmentActivity offers a support FragmentManager; any other context leaves the
        // dialog unshown without error.
        if (getContext() instanceof FragmentActivity) {

            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            FragmentManager fm = fragmentActivity.getSupportFragmentManager();

            // Committing the show after state is saved, or while the activity finishes, would fail
            // the fragment transaction. The call is skipped instead and mShowing stays false, so a
            // later show() can retry.
            if (!fragmentActivity.isFinishing() && !fm.isStateSaved()) {
                // All instances share this tag.
                show(fm, "ActionDialog");
                mShowing = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag when the view is destroyed lets the same instance be shown again
        // afterwards.
        super.onDestroyView();
        mShowing = false;
    }

    /**
     * Works at any time. Once the view is bound it hides the button directly; before binding it
     * stores the choice for onCreateView.
     */
    public void hideDismiss() {
        if (btnActionDialogDismiss != null) {
            btnActionDialogDismiss.setVisibility(View.GONE);
        } else {
            mShowHideDimiss = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // This flag is what onCreate checks when the fragment is re-created from saved state.
        savedInstanceState.putBoolean("onResume", true);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // only let the fragment handle the dismissal while its activity is still alive
        if (ctx != null && !UIHelper.isFinishingOrNull(ctx) && !ctx.isDestroyed()) {
            super.onDismiss(dialog);
        }

        // The caller's listener runs on every dismissal, even when the fragment's own handling
        // above is skipped.
        if (mOnDismissListener != null)
            mOnDismissListener.onDismiss(dialog);
    }

    /**
     * Used by the Builder before any view exists, so it only stores the flag.
     */
    private void setShowHideDimss(boolean state) {
        mShowHideDimiss = state;
    }

    /**
     * Must be called before the view is created. A null adapter keeps the plain layout.
     */
    public void setAdapter(ArrayAdapter<String> adapter, AdapterView.OnItemClickListener action) {
        mAdapter = adapter;
        mAdapterAction = action;
    }

    public void setAllowDimissOnOutsideClick(boolean state) {
        mCancelOnTouchOutside = state;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public void setTextColor(@ColorInt int colorId) {
        mColorId = colorId;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    public void setDrawable(Bitmap bm) {
        mBitmapDrawable = bm;
    }

    public void setDrawable(Uri drawable) {
        mUriDrawable = drawable;
    }

    /**
     * Resolves the resource id at once through getContext. With no context the call does nothing,
     * and a failed lookup is logged and reported rather than thrown. A resolved Drawable replaces
     * any earlier one.
     */
    public void setDrawable(int drawable) {
        try {
            if (getContext() != null)
                mDrawable = ContextCompat.getDrawable(getContext(), drawable);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            Crashlytics.getInstance().recordException(e);
        }
    }


    public void useAlternateDrawableLayout(boolean state) {
        useAlternateDrawableLayout = state;
    }

    /**
     * Each setter forwards to the single ActionDialog made in the constructor and returns the
     * Builder for chaining. create() returns that same instance, so calling it twice yields one
     * dialog.
     */
    public static class Builder {
        private ActionDialog mInstance;

        public Builder(FragmentActivity ctx) {
            mInstance = new ActionDialog(ctx);
        }

        public Builder setTitle(String title) {
            mInstance.setTitle(title);
            return this;
        }

        public Builder setPrimaryAction(ActionDialogButton action) {
            mInstance.setPrimaryAction(action);
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            mInstance.setDrawable(drawable);
            return this;
        }


        /**
         * Also turns on the alternate-layout flag, which onCreateView reads only for Drawable
         * images.
         */
        public Builder setDrawable(Bitmap bm) {
            mInstance.useAlternateDrawableLayout(true);
            mInstance.setDrawable(bm);
            return this;
        }

        public Builder setDrawable(Uri drawable) {
            mInstance.setDrawable(drawable);
            return this;
        }

        public Builder setTextColor(@ColorInt int colorId) {
            mInstance.setTextColor(colorId);
            return this;
        }

        /**
         * Resolves the resource through the activity at once and turns on the alternate-layout
         * flag. The resulting Drawable therefore appears in the alternate slot, with the main
         * image and its container hidden.
         */
        public Builder setDrawable(int drawable) {
            mInstance.useAlternateDrawableLayout(true);
            mInstance.setDrawable(drawable);
            return this;
        }

        public Builder setSecondaryAction(ActionDialogButton action) {
            mInstance.setSecondaryAction(action);
            return this;
        }

        public Builder setTertiaryAction(ActionDialogButton action) {
            mInstance.setTertiaryAction(action);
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

        /**
         * Stores the flag only; the dismiss button is hidden when the view is built.
         */
        public Builder hideDimiss() {
            mInstance.setShowHideDimss(false);
            return this;
        }

        public Builder setAdapter(ArrayAdapter<String> adapter, AdapterView.OnItemClickListener action) {

            // Wraps the caller's listener so the dialog is dismissed before the item click is
            // forwarded, which closes the dialog on every selection.
            mInstance.setAdapter(adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mInstance.dismiss();
                    action.onItemClick(parent, view, position, id);
                }

            });

            return this;
        }

        public Builder setAllowDimissOnOutsideClick(boolean state) {
            mInstance.setAllowDimissOnOutsideClick(state);
            return this;
        }


        public ActionDialog create() {
            return mInstance;
        }


        public Builder useAlternateDrawableLayout(boolean state) {
            mInstance.useAlternateDrawableLayout(state);
            return this;
        }
    }
}
