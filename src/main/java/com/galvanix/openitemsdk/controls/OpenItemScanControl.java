/*
 * A tappable scan field built on the photo control. It inflates its own layout, sends taps on the
 * scan image and on the description area to a listener, shows an expiry status badge, and picks a
 * placeholder picture from a path string. init inflates the layout first and then calls
 * initAfterInflate, which looks up the child views, so those views exist only after inflation.
 * Validation depends on the kind of display item. Firearms need an image or a photo, vehicles are
 * always accepted, and other items follow the required and photo flags. Items chosen elsewhere
 * arrive through selectItemCompleted and are passed on to the input listener.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;

public class OpenItemScanControl extends OpenItemPhotoControl {

    /**
     * Always the same object as this. The click lambdas pass it to the listener as the control
     * that was tapped.
     */
    private OpenItemScanControl selfOpenItemScanControl = this;

    /**
     * Status badge. It is hidden after inflation and shown only by setStatus with non-empty text.
     */
    protected TextView tv_expiry;
    protected View description_container;
    /**
     * Receives taps on the scan image and the description area. It may be null, in which case
     * those taps do nothing.
     */
    public OpenItemScanControlListener openItemScanControlListener;
    public OpenItemScanControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both photo flags default to true when the layout XML omits them, so a scan control
        // requires a photo unless configured otherwise.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemScanControl,
                0, 0);
        this.showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        this.photoRequired = a.getBoolean(R.styleable.OpenItemScanControl_photoRequired, true);
        a.recycle();
    }

    @Override
    public boolean isValid() {
        boolean isValid = false;
        // Nothing is checked unless an item is present or the field is optional, so a required
        // field without an item stays invalid.
        if (this.getDisplayItem() != null || !this.required) {
            if(this.getDisplayItem() instanceof FirearmContract) {
                // A firearm passes if it already carries an image, if a photo is not required, or
                // if one has been taken.
                isValid = (((FirearmContract) this.getDisplayItem()).hasImage() || !this.photoRequired || this.photoTaken);
            }else if(this.getDisplayItem() instanceof VehicleContract) {
                VehicleContract vehicleContract =  ((VehicleContract) this.getDisplayItem());

                // Validation also changes the view here. When the vehicle has both a validity flag
                // and a valid-until date, the formatted date is shown as a white-text badge on the
                // vehicle's status colour and the photo button is hidden. The vehicle is accepted
                // either way.
                if (vehicleContract.realmGet$Valid() != null && vehicleContract.realmGet$ValidUntil() != null) {
                    this.setStatus(vehicleContract.getValidUntilFormattedDate(), R.color.white, vehicleContract.getValidColor());
                    this.button_photo.setVisibility(GONE);
                }


                isValid = true;
            }else{
                // Example: with required and photoRequired both true and no photo taken, the
                // result is false. An optional field gives true even without an item.
                isValid = this.required ? (this.photoRequired ? this.photoTaken : true) : true;
            }
        }

        // The validity indicator is enabled while the value is invalid and disabled once it
        // becomes valid.
        if (this.tvValueValid != null) {
            this.tvValueValid.setEnabled(!isValid);
        }

        return isValid;
    }

    public void setOpenItemScanControlListener(OpenItemScanControlListener openItemScanControlListener) {
        this.openItemScanControlListener = openItemScanControlListener;
    }
    protected void init(Context context) {
        Log.d("OpenItemScanControl", "init");
        // The layout must be inflated before initAfterInflate runs, because that method looks up
        // the inflated child views by ID.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_generic, this, true);

        // Calls afterLayout on every global layout pass of this view tree.
        self.getViewTreeObserver().addOnGlobalLayoutListener(() -> self.afterLayout());

        this.initAfterInflate();
    }

    public void initAfterInflate() {
        super.initAfterInflate();

        // A lookup returns null when the layout lacks that view, so each use below is
        // null-checked.
        tv_expiry = (TextView) findViewById(R.id.tv_expiry);
        if (tv_expiry != null) {
            tv_expiry.setVisibility(GONE);
        }

        iv_scan = (ImageView) findViewById(R.id.iv_scan);

        if (iv_scan != null) {
            iv_scan.setOnClickListener(view -> {
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlScanClicked(selfOpenItemScanControl);
                }
            });
        }

        description_container = findViewById(R.id.description_container);
        if (description_container != null) {
            description_container.setOnClickListener(view -> {
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlDescriptionClicked(selfOpenItemScanControl);
                }
            });
        }
    }

    public void afterLayoutOnce() {
        super.afterLayoutOnce();

        Log.d("OpenItemScanControl", "afterLayoutOnce");
    }

    /**
     * Colour arguments are colour resource IDs, resolved through the context resources. A null or
     * empty status hides the badge instead of showing blank text, and nothing happens when the
     * layout has no badge.
     */
    public void setStatus(String status, int textColorResId, int backgroundColorResId) {
        if (tv_expiry == null) {
            return;
        }

        if (TextUtils.isEmpty(status)) {
            tv_expiry.setVisibility(GONE);
        } else {
            tv_expiry.setText(status);
            tv_expiry.setTextColor(getContext().getResources().getColor(textColorResId));
            tv_expiry.setBackgroundColor(getContext().getResources().getColor(backgroundColorResId));

            tv_expiry.setVisibility(VISIBLE);
        }
    }

    /**
     * A null or empty path is ignored and the previous placeholder is kept. Otherwise the path is
     * stored and loaded at once.
     */
    public void setPhotoPlaceHolderResource(String placeHolderResource) {
        if (!StringHelper.isNullOrEmpty(placeHolderResource)) {
            this.photoPlaceHolderResource = placeHolderResource;

            this.loadPhotoPlaceHolderResource();
        }
    }

    /**
     * Loads the given drawable ID straight into the scan image, without the photo URL and
     * edit-mode checks used for path placeholders.
     */
    public void setPhotoPlaceHolderResource(Integer placeHolderResourceId) {
        if(iv_scan!=null){
            Glide.with(iv_scan.getContext()).load(placeHolderResourceId).into(iv_scan);
        }
    }

    /**
     * Maps a placeholder path to a bundled drawable by case-insensitive comparison, so
     * "RES/DRAWABLE/GUN.PNG" loads the gun drawable. An unknown path leaves the image unchanged.
     * Nothing loads once a photo URL is set, and load errors are only logged.
     */
    protected void loadPhotoPlaceHolderResource() {
        try {
            if (this.iv_scan != null && !this.isInEditMode() && StringHelper.isNullOrEmpty(this.photoUrl)) {

                if ("res/drawable/gun.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.gun).into(this.iv_scan);
                }
                else if ("res/drawable/barcode_scanner.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.barcode_scanner).into(this.iv_scan);
                } else if ("res/drawable/id_card.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.id_card).into(this.iv_scan);
                } else if ("res/drawable/fingerprint.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.fingerprint).into(this.iv_scan);
                } else if ("res/drawable/odometer.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.odometer).into(this.iv_scan);
                } else if ("res/drawable/gasoline_pump.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.gasoline_pump).into(this.iv_scan);
                } else if ("res/drawable/shipping_label.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.shipping_label).into(this.iv_scan);
                } else if ("res/drawable/shipping_container.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.shipping_container).into(this.iv_scan);
                }  else if ("res/drawable/barcode_color.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.barcode_color).into(this.iv_scan);
                }  else if ("res/drawable/barcode_multicolor.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.barcode_multicolor).into(this.iv_scan);
                }  else if ("res/drawable/thermometer.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.thermometer).into(this.iv_scan);
                }  else if ("res/drawable/tag_barcode.png".equalsIgnoreCase(photoPlaceHolderResource)) {
                    Glide.with(this.iv_scan.getContext()).load(R.drawable.tag_barcode).into(this.iv_scan);
                }
            }
        } catch (Exception ex) {
            Log.e("OpenItemScanControl", "Glide.with(iv_scan.getContext()).load(photoPlaceHolderResourceId).into(iv_scan);", ex);
        }
    }

    /**
     * Applies the stored placeholder path again each time the control is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.loadPhotoPlaceHolderResource();
    }

    /**
     * Reads the selected item from a selection activity's result Intent, and changes nothing when
     * the selected-item extra is absent. The item becomes the display item, and the input
     * listener, if set, is told the value changed.
     */
    public void selectItemCompleted(int requestCode, int resultCode, Intent data) {
        if (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            selectedItem = (IDisplayItem) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            setDisplayItem(selectedItem);
            if(openItemInputControlListener!=null) {
                this.openItemInputControlListener.onOpenItemInputControlValueChanged(this, selectedItem, true);
            }
        }
    }
    /**
     * Extends the photo listener with callbacks for taps on the scan image and on the description
     * area.
     */
    public interface OpenItemScanControlListener extends OpenItemPhotoControl.OpenItemPhotoControlListener {
        void onOpenItemScanControlScanClicked(OpenItemScanControl openItemScanControl);
        void onOpenItemScanControlDescriptionClicked(OpenItemScanControl openItemScanControl);
    }
}
