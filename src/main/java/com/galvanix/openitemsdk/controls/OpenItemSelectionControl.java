/*
 * A form input control that shows the text of a chosen display item and, for items that carry a
 * photo URL, loads that photo into a thumbnail with Glide. Taps on the value text and on the photo
 * only notify the registered selection listener, which opens the chooser and later passes the
 * returned Intent to selectItemCompleted. A non-null item then goes through setDisplayItem, which
 * updates the views and reports the new value. A loaded photo is saved once as a gallery file that
 * is cached until a new photo URL arrives, and it can be shown full screen in a dialog.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.CallbackListener;

import java.io.File;

public class OpenItemSelectionControl extends OpenItemInputControl  {

    private static final String TAG = "OpenItemSelectionCtrl";

    /**
     * Receives value-text taps, photo taps and the extra value-changed notice sent by
     * selectItemCompleted; while it is null, taps do nothing.
     */
    public OpenItemSelectionControlListener openItemSelectionControlListener;
    public IDisplayItem selectedItem;

    private ImageView ivPhoto;
    /**
     * URL of the last photo item set, which the full-screen dialog loads.
     */
    private String photoUrl;

    /**
     * Gallery file for the current photo, returned again on later saves until setDisplayItem sets
     * a new non-empty photo URL.
     */
    private File fileSavedToGallery;


    public interface OpenItemSelectionControlListener extends OpenItemInputControlListener {
        void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl);
        void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl);
    }


    public OpenItemSelectionControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // self is assigned before init so that the click listeners and callbacks set up there pass
        // this control.
        this.self = this;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemSelectionControl,
                0, 0);
        a.recycle();
        init(context);
    }

    public void setOpenItemSelectionControlListener(OpenItemSelectionControlListener listener) {
        openItemSelectionControlListener = listener;
    }


//region Public Helpers

    @Override
    public IDisplayItem getValue() {
        return selectedItem;
    }


    @Override
    protected void init(Context context) {

        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater)context.getSystemService(infService);
        // With attachToRoot true, the layout becomes this control's child, so the lookups below
        // search this control.
        View v = li.inflate(R.layout.openitem_selection, this, true);
        tvValue = v.findViewById(R.id.tv_value);
        tvValueLabel = v.findViewById(R.id.tv_value_label);
        tvValueValid = v.findViewById(R.id.tv_value_tick);
        ivPhoto = v.findViewById(R.id.iv_photo);

        // Must run after the view fields are assigned, because it attaches a click listener to
        // tvValue.
        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // All Controls

        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not open a chooser itself; selectItem only forwards it to the
                // selection listener.
                OpenItemSelectionControl.this.selectItem();
            }
        });
    }

    public void setDisplayItem(IDisplayItem displayItem) {
        // Delegates with no callbacks, so a photo is shown but not saved to the gallery.
        setDisplayItem(displayItem, null, null);
    }

    public void setDisplayItem(IDisplayItem displayItem,
                               final CallbackListener.CallbackSuccess success) {
        setDisplayItem(displayItem, success, null);
    }

    public void setDisplayItem(IDisplayItem displayItem,
                               final CallbackListener.CallbackSuccess success,
                               final CallbackListener.CallbackFailure failure) {
        // A null item is ignored: the previous selection, text and photo stay and no listener is
        // called.
        if (displayItem == null) {
            return;
        }
        this.selectedItem = displayItem;
        // The selected item's _displaySelect() result is shown as the value text.
        tvValue.setText(displayItem._displaySelect());
        // Items that are not photo items get the text only and trigger neither callback.
        if (this.selectedItem instanceof IPhotoDisplayItem) {
            IPhotoDisplayItem iPhotoDisplayItem = (IPhotoDisplayItem)this.selectedItem;
            if (!TextUtils.isEmpty(iPhotoDisplayItem.getPhotoUrl())) {
                this.photoUrl = iPhotoDisplayItem.getPhotoUrl();
                // A new photo needs its own saved file, so the earlier one is no longer returned.
                this.fileSavedToGallery = null;
                Crashlytics.getInstance().log(Log.DEBUG, "[setDisplayItem] photoUrl: ", this.photoUrl);
                // The Glide load is asynchronous, so success or failure fires later, after this
                // method has already sent the value-changed notice below.
                Glide.with(ivPhoto.getContext())
                        .load(this.photoUrl)
                        .asBitmap()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e,
                                                       String model,
                                                       Target<Bitmap> target,
                                                       boolean isFirstResource) {
                                if (failure != null) {
                                    failure.onFailure();
                                }
                                // Returning false lets Glide still handle the error on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource,
                                                           String model,
                                                           Target<Bitmap> target,
                                                           boolean isFromMemoryCache,
                                                           boolean isFirstResource) {
                                // Without a success callback the bitmap is not saved; returning
                                // false lets Glide still place it into ivPhoto.
                                if (success == null) {
                                    return false;
                                }
                                // The loaded bitmap is passed in, so the saved file uses it rather
                                // than the view's drawing cache.
                                OpenItemSelectionControl.this.savePhotoToGallery(getContext(), resource);
                                success.onSuccess();
                                return false;
                            }
                        })
                        .into(ivPhoto);
            } else if (failure != null) {
                failure.onFailure();
            }
        }
        // Each non-null item disables the tick view.
        tvValueValid.setEnabled(false);

        if (openItemInputControlListener != null) {
            // self.getValue() is the item just stored, so the listener receives the new selection.
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
        }
    }

    public String getPhotoUrl(){
        return this.photoUrl;
    }

    /**
     * Resets the item and text and shows the portrait placeholder, but notifies no listener and
     * keeps photoUrl and the saved gallery file.
     */
    public void clearSelection() {
        this.selectedItem = null;
        if (tvValue != null){
            tvValue.setText("");
        }
        if (ivPhoto != null) {
            Glide.with(ivPhoto.getContext()).load(R.drawable.missing_profile_portrait).into(ivPhoto);
        }
    }

    /**
     * data must be non-null; requestCode and resultCode are not checked, and an Intent without the
     * selected-item extra changes nothing.
     */
    public void selectItemCompleted(int requestCode, int resultCode, Intent data) {
        if (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            // The extra must deserialize to an IDisplayItem, or the cast throws
            // ClassCastException.
            this.selectedItem = (IDisplayItem)data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            setDisplayItem(this.selectedItem);
            if (openItemSelectionControlListener != null) {
                // setDisplayItem has already notified the input listener, so a listener registered
                // both ways receives two value-changed calls.
                openItemSelectionControlListener.onOpenItemInputControlValueChanged(this, this.selectedItem, true);
            }
        }
    }

    public File savePhotoToGallery(Context context) {
        // A null bitmap makes the save use whatever ivPhoto currently draws.
        return savePhotoToGallery(context, null);
    }

    /**
     * The saved file is cached until a new photo item is set, so the same photo is not saved
     * again.
     */
    public File savePhotoToGallery(Context context, Bitmap bmp) {
        // setDisplayItem clears the saved file when it loads a new photo.
        if (this.fileSavedToGallery == null) {
            // Drawing-cache capture is switched on first, so getDrawingCache can return the
            // current image when no bitmap is supplied.
            ivPhoto.setDrawingCacheEnabled(true);
            Bitmap photoToSave = bmp == null ? ivPhoto.getDrawingCache() : bmp;
            this.fileSavedToGallery = PhotoHelper.savePhotoToGalleryForFacialVerification(context, photoToSave);
        }

        return this.fileSavedToGallery;
    }

    public void displayPhotoFullScreen(Activity activity) {
        if (ivPhoto == null) {
            return;
        }

        try {
            // A new dialog is built on every call; it cannot be cancelled, so it closes only
            // through the close button or the back key.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.full_screen_image);
            Button btnClose = dialog.findViewById(R.id.btnIvClose);
            ImageView iv = dialog.findViewById(R.id.iv_preview_image);
            // Loads photoUrl, which may be null, with the portrait placeholder shown until the
            // image arrives.
            Glide.with(ivPhoto.getContext())
                    .load(getPhotoUrl())
                    .placeholder(R.drawable.missing_profile_portrait)
                    .into(iv);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Every key event is consumed, so only back has an effect.
                return true;
            });
            btnClose.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            // Any exception while building the dialog is logged, and no dialog is shown.
            Log.e(OpenItemSelectionControl.TAG, "Glide Error", e);
        }
    }

//endregion


    // Internal

    private void selectItem() {
        // The click is dropped when no selection listener is registered.
        if (openItemSelectionControlListener != null) {
            openItemSelectionControlListener.onOpenItemSelectionControlSelectClicked(((OpenItemSelectionControl) self));
        }
    }

    /**
     * Runs on each attach, reloading a placeholder into ivPhoto and so replacing whatever image it
     * held.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        Log.d(OpenItemSelectionControl.TAG, "onAttachedToWindow");

        // Skipped in the layout editor's preview mode.
        if (ivPhoto != null && !this.isInEditMode()) {
            try {
                if (ivPhoto.getContext() != null) {
                    // The placeholder path is matched ignoring case; any other value, including
                    // null, falls back to the portrait.
                    if ("res/drawable/gun.png".equalsIgnoreCase(this.photoPlaceHolderResource)) {
                        Glide.with(ivPhoto.getContext()).load(R.drawable.gun).into(ivPhoto);
                    } else if ("res/drawable/id_card.png".equalsIgnoreCase(this.photoPlaceHolderResource)) {
                        Glide.with(ivPhoto.getContext()).load(R.drawable.id_card).into(ivPhoto);
                    } else {
                        Glide.with(ivPhoto.getContext()).load(R.drawable.missing_profile_portrait).into(ivPhoto);
                    }
                }
                // The photo tap handler is registered here rather than in init, so it only exists
                // once the control is attached.
                ivPhoto.setOnClickListener(v -> {
                    if (OpenItemSelectionControl.this.openItemSelectionControlListener != null) {
                        OpenItemSelectionControl.this.openItemSelectionControlListener.onOpenItemSelectionControlPhotoTap((OpenItemSelectionControl)self);
                    }
                });
            } catch (Exception e) {
                Log.e(OpenItemSelectionControl.TAG, "Glide Error", e);
            }
        }

        // The photo and the label are mutually exclusive: an empty valueLabel shows the photo and
        // hides the label, while a non-empty one such as "Name" does the opposite.
        if (StringHelper.isNullOrEmpty(valueLabel)) {
            if (ivPhoto != null) {
                ivPhoto.setVisibility(VISIBLE);
            }

            if (tvValueLabel != null) {
                tvValueLabel.setVisibility(GONE);
            }
        } else {
            if (ivPhoto != null) {
                ivPhoto.setVisibility(GONE);
            }

            if (tvValueLabel != null) {
                tvValueLabel.setVisibility(VISIBLE);
            }
        }
    }
}
