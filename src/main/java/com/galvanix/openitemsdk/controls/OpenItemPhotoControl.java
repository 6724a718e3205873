/*
 * Shows one photo for a form input, which may come from captured bytes, a base64 string, a URL
 * loaded through Glide, or an IPhotoDisplayItem passed to setDisplayItem. Each path puts the image
 * into iv_scan, keeps photoBase64Image in step when bytes or base64 are known, and in most cases
 * hides the photo button once an image is shown. Each path then calls isValid so the tick view
 * reflects whether a required photo is present. getDisplayItem builds a PhotoContract on demand
 * when a photo was taken but no item was set, and copies the current base64 and caption into it.
 * init inflates the layout and finds the views, and onAttachedToWindow wires the button and picks
 * its icon, so showPhoto, showPhotoOCR and isDisabled must be set before the view is attached.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumOCRTypes;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;

public class OpenItemPhotoControl extends OpenItemInputControl {
    /**
     * Set to true only by photoTaken(byte[]) with non-null data or by setPhotoTaken; it decides
     * validity when a photo is required and triggers the PhotoContract creation in getDisplayItem.
     */
    protected boolean photoTaken = false;
    protected boolean isDisabled = false;
    /**
     * Set when a Glide-loaded bitmap matches the placeholder hash; setPhotoBase64, photoTaken and
     * copyPhoto clear it.
     */
    protected boolean isGenericImage = false;
    protected ImageView iv_scan;
    /**
     * Null until an image arrives; setPhotoBytes(null) sets it to "", which copyPhoto still treats
     * as present.
     */
    protected String photoBase64Image;
    // Set by selected Item
    protected IDisplayItem selectedItem;
    protected ImageButton button_photo;
    public String photoUrl;
    public boolean photoRequired;
    public boolean showPhoto;
    public boolean requirePhotoCaption = false;
    public EnumOCRTypes showPhotoOCR;

    /**
     * Reads the OpenItemScanControl attributes: showPhoto and photoRequired default to true, and
     * the OCR type defaults to the type whose int value is 0.
     */
    public OpenItemPhotoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
        showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        showPhotoOCR = EnumOCRTypes.valueOf(a.getInt(R.styleable.OpenItemScanControl_showPhotoOCR, 0));

        // onAttachedToWindow wires the button and chooses its OCR icon only when showPhoto is
        // true, so any OCR type above 0 forces it on.
        if (showPhotoOCR.getIntValue() > 0) {
            this.showPhoto = true;
        }
        photoRequired = a.getBoolean(R.styleable.OpenItemScanControl_photoRequired, true);
        respondToTagEvents = a.getBoolean(R.styleable.OpenItemScanControl_respondToTagEvents, true);
        a.recycle();
    }

    public boolean getPhotoTaken() {
        return photoTaken;
    }

    public void setPhotoTaken(boolean photoTaken) {
        this.photoTaken = photoTaken;
    }

    /**
     * May return a Glide placeholder drawable rather than a real photo, and returns null before
     * iv_scan has been found.
     */
    public Drawable getCurrentPhotoDrawable() {
        if (iv_scan == null) {
            return null;
        }
        return iv_scan.getDrawable();
    }

    public String getPhotoBase64Image() {
        return photoBase64Image;
    }

    /**
     * Example: a photo was taken and no item was set, so a new PhotoContract gets both dates set
     * to now and PhotoText from getValueAsString. The base64 image is copied in next, and
     * non-empty text in tvValue then replaces PhotoText.
     */
    public IDisplayItem getDisplayItem() {
        if (photoTaken && selectedItem == null) {
            selectedItem = new PhotoContract();
            ((PhotoContract) selectedItem).CreationDate = ((PhotoContract) selectedItem).DateLogged = new Date();
            ((PhotoContract) selectedItem).PhotoText = getValueAsString();
        }
        if (selectedItem != null && selectedItem instanceof IPhotoDisplayItem) {
            ((IPhotoDisplayItem) selectedItem).setImageBase64(photoBase64Image);
        }

        if (selectedItem != null && selectedItem instanceof PhotoContract) {
            if (tvValue != null && !StringHelper.isNullOrEmpty(tvValue.getText().toString())) {
                ((PhotoContract) selectedItem).PhotoText = tvValue.getText().toString();
            }
        }
        return selectedItem;
    }

    public void setPhotoUrl(String photoUrl) {

        // Looks the view up on demand because this may run before initAfterInflate has assigned
        // iv_scan.
        if (iv_scan == null) {
            iv_scan = findViewById(R.id.iv_scan);
        }

        // A null or empty URL is ignored, which leaves the previous photoUrl and image in place.
        if (!StringHelper.isNullOrEmpty(photoUrl)) {
            this.photoUrl = photoUrl;
            loadPhotoWithGlide(photoUrl);
        }
    }

    /**
     * The listener is told about the new item before its image loads; the hint shows the item's
     * _displaySelect text.
     */
    public void setDisplayItem(IDisplayItem value) {
        selectedItem = value;

        if (selectedItem != null) {
            String displayText = selectedItem._displaySelect();
            tvValue.setHint(displayText);
        }
        if (openItemInputControlListener != null) {
            openItemInputControlListener.onOpenItemInputControlValueChanged(this, selectedItem, true);
        }


        // Stored non-empty bytes are used directly; in every other case the code falls back to the
        // item's URL, which does nothing when that URL is empty.
        if (selectedItem instanceof IPhotoDisplayItem) {
            IPhotoDisplayItem item = (IPhotoDisplayItem) selectedItem;
            if (item.hasImage()) {
                byte[] byteArray = item.getImage();

                if (byteArray != null && byteArray.length > 0) {
                    setPhotoBytes(byteArray);
                    button_photo.setVisibility(GONE);

                } else {
                    loadPhotoWithGlide(item);
                }
            } else {
                loadPhotoWithGlide(item);
            }
        }
        isValid();
    }

    /**
     * Both listener callbacks return false, so Glide still displays the result or handles the
     * error itself.
     */
    private void loadPhotoWithGlide(String photoUrl) {
        Glide.with(iv_scan.getContext())
                .load(photoUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (resource != null) {
                            try {
                                // The cast assumes a bitmap-backed drawable; any other drawable
                                // kind throws, and the catch below reports it through
                                // ExceptionHelper.
                                Bitmap bitmap = ((GlideBitmapDrawable) resource.getCurrent()).getBitmap();
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // PNG output is lossless and ignores the quality argument, so the
                                // same bitmap always gives the same bytes and the same hash.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
                                byte[] bitmapdata = bos.toByteArray();

                                // Compare against the hash of the generic placeholder image
                                if (Arrays.hashCode(bitmapdata) == 835592532) {
                                    isGenericImage = true;
                                } else {
                                    if (button_photo != null) {
                                        button_photo.setVisibility(GONE);
                                    }
                                }
                            } catch (Exception ex) {
                                ExceptionHelper.handleException(getContext(), ex);
                            }
                        }
                        return false;
                    }
                })
                .into(iv_scan);
    }

    private void loadPhotoWithGlide(IPhotoDisplayItem item) {

        // photoUrl is updated only when the item's URL is non-empty.
        if (!StringHelper.isNullOrEmpty(item.getPhotoUrl())) {
            this.photoUrl = item.getPhotoUrl();
            loadPhotoWithGlide(photoUrl);
        }
    }


    /**
     * Reruns the whole setDisplayItem flow, including the listener notification and the image
     * reload.
     */
    public void refreshDisplayItem() {
        setDisplayItem(selectedItem);
    }

    @Override
    public boolean isValid() {
        // Example: with required and photoRequired both true and photoTaken false, the result is
        // false and the tick view becomes enabled, marking the missing photo.
        boolean retValue = true;
        // See if we need to have a photo
        if (required && photoRequired) {
            retValue = photoTaken;
        }

        if (tvValueValid != null) {
            tvValueValid.setEnabled(!retValue);
        }
        return retValue;
    }

    /**
     * Empty input is ignored, and photoTaken is not changed here.
     */
    public void setPhotoBase64(String value) {
        if (!StringHelper.isNullOrEmpty(value)) {
            isGenericImage = false;
            PhotoHelper.loadImageBase64(iv_scan, value);
            photoBase64Image = value;

            if (button_photo != null) {
                button_photo.setVisibility(GONE);
            }
            if (selectedItem != null && selectedItem instanceof IPhotoDisplayItem) {
                ((IPhotoDisplayItem) selectedItem).setImageBase64(photoBase64Image);
            }
            isValid();
        }
    }

    public void photoTaken(byte[] imageData) {
        // With null data, photoTaken keeps its old value and setPhotoBytes clears the image, but
        // the listener still fires.
        if (imageData != null) {
            photoTaken = true;
            isGenericImage = false;
        }
        setPhotoBytes(imageData);

        if (openItemPhotoControlListener != null) {
            openItemPhotoControlListener.onOpenItemControlPhotoTaken(this);
        }
    }

    public void setPhotoBytes(byte[] imageData) {
        if (imageData != null) {
            PhotoHelper.loadImageBytes(iv_scan, imageData);
            // Base64.DEFAULT inserts line breaks into the encoded string.
            photoBase64Image = Base64.encodeToString(imageData, Base64.DEFAULT);
            // When an OCR type is set, the button stays visible so the user can scan again.
            if (button_photo != null && !showPhotoOCR.hasValue()) {
                button_photo.setVisibility(GONE);
            }
        } else {
            PhotoHelper.loadImageBytes(iv_scan, null);
            photoBase64Image = "";
            button_photo.setVisibility(VISIBLE);
        }
        isValid();
    }

    public void copyPhoto(ImageView toImageView) {
        // Cleared even when the target is null and nothing is copied.
        isGenericImage = false;

        if (toImageView == null) {
            return;
        }

        try {
            // Base64 data takes priority over the URL; the URL path loads a 200dp square through
            // Glide, and failures are only logged.
            if (photoBase64Image != null) {
                PhotoHelper.loadImageBase64(toImageView, photoBase64Image);
            } else if (photoUrl != null) {
                Glide.with(toImageView.getContext())
                        .load(photoUrl)
                        .override(UIHelper.dpToPx(200), UIHelper.dpToPx(200))
                        .into(toImageView);
            }
        } catch (Exception exc) {
            Log.e("OpenItemPhotoControl", "copyPhoto error", exc);
        }
    }

    public void setOpenItemPhotoControlListener(OpenItemPhotoControlListener listener) {
        openItemPhotoControlListener = listener;
    }


    @Override
    protected void init(Context context) {
        Log.d("OpenItemPhotoControl", "init");
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.openitem_photo, this, true);
        // Call something after view is inflated
        self.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                self.afterLayout();
            }
        });
        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        Log.d("OpenItemPhotoControl", "initAfterInflate");
        // Get the Views
        if (tvValue == null) {
            tvValue = findViewById(R.id.tv_value);
            if (tvValue != null) {
                tvValue.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (openItemPhotoControlListener != null) {
                            openItemPhotoControlListener.onOpenItemControlTap((OpenItemPhotoControl) self);
                        }
                    }
                });
            }
        }
        if (tvValueValid == null) {
            tvValueValid = findViewById(R.id.tv_value_tick);
            if (tvValueValid != null) {
                tvValueValid.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (openItemInputControlListener != null) {
                            openItemInputControlListener.onOpenItemInputControlValidClick(self, tvValueValid);
                        }
                    }
                });
            }
        }
        // Get the Views
        button_photo = findViewById(R.id.button_photo);
        // isInEditMode skips this in layout previews, where showPhoto should not hide the button.
        if (button_photo != null && !isInEditMode()) {
            // Check if we show the Photo
            if (!showPhoto) {
                button_photo.setVisibility(GONE);
            }
        }
        if (iv_scan == null) {
            iv_scan = findViewById(R.id.iv_scan);
        }
    }

    @Override
    public void afterLayoutOnce() {
        super.afterLayoutOnce();
        Log.d("OpenItemPhotoControl", "afterLayoutOnce");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("OpenItemPhotoControl", "onAttachedToWindow");
        // Runs on each attach, resetting the click handler, the button's visibility from
        // isDisabled, and its icon.
        if (button_photo != null && !isInEditMode()) {
            // Check if we show the Photo
            if (showPhoto) {
                button_photo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonPhotoPressed();
                    }
                });
                // Check if we need to show the button
                if (!isDisabled) {
                    button_photo.setVisibility(VISIBLE);
                } else {
                    button_photo.setVisibility(GONE);
                }

                try {
                    if (button_photo.getContext() != null) {
                        // A vehicle OCR type gets the license-plate icon on a blank background,
                        // any other OCR type gets the text-editor icon, and no OCR type gets the
                        // camera icon.
                        if (showPhotoOCR.hasValue()) {
                            if (showPhotoOCR == EnumOCRTypes.OCR_VEHICLE) {
                                button_photo.setBackgroundResource(R.drawable.scan_blank);
                                Glide.with(button_photo.getContext()).load(R.drawable.license_plate).into(button_photo);
                            } else {
                                Glide.with(button_photo.getContext()).load(R.drawable.text_editor).into(button_photo);
                            }
                        } else {
                            Glide.with(button_photo.getContext()).load(R.drawable.camera_white).into(button_photo);
                        }
                    }
                } catch (Exception exc) {
                    Log.e("OpenItemPhotoControl", "Glide.with(button_photo.getContext()).load(R.drawable.camera_white).into(button_photo);", exc);
                }
            } else {
                button_photo.setVisibility(GONE);
            }
        }
    }

    /**
     * Only notifies the listener and does nothing when none is set; subclasses can override it.
     */
    protected void onButtonPhotoPressed() {
        if (openItemPhotoControlListener != null) {
            openItemPhotoControlListener.onOpenItemControlPhotoButtonClicked(((OpenItemPhotoControl) self));
        }
    }

    public void setStatus(String statusText, int color, int drawableResourceId){}

    /**
     * The callbacks cover a tap on the value text, a press of the photo button, and the end of
     * photoTaken(byte[]).
     */
    public interface OpenItemPhotoControlListener extends OpenItemInputControlListener {
        void onOpenItemControlTap(OpenItemPhotoControl openItemPhotoControl);

        void onOpenItemControlPhotoButtonClicked(OpenItemPhotoControl openItemPhotoControl);

        void onOpenItemControlPhotoTaken(OpenItemPhotoControl openItemPhotoControl);
    }

    /**
     * Kept apart from the inherited openItemInputControlListener, which receives value-changed and
     * tick-click events.
     */
    public OpenItemPhotoControlListener openItemPhotoControlListener;
}
