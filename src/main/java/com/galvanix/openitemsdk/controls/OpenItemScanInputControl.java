/*
 * Scan control whose value is typed into an editable field beside the scan image, using its own
 * input layout. Tapping the scan image first requests focus for the text field and logs whether
 * that worked, then notifies the scan listener. Validation combines the inherited max-length and
 * regular-expression checks with the required and photo flags.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OpenItemScanInputControl extends OpenItemScanControl {
    private static final String TAG = "OpenItemScanInputCtrl";

    @Override
    public boolean isValid() {
        // The steps run in order: length check, presence check, photo rule, then the regex check
        // on a present value. Example: a required field with text "ABC", photoRequired true and no
        // photo taken passes the first step but fails the photo rule.
        boolean isValid = this.isValidMaxLength();

        if (isValid && this.required && !TextUtils.isEmpty(tvValue.getText())) {
            isValid = true;
        } else if (this.required && this.getDisplayItem() == null) {
            isValid = false;
        }else if(this.getDisplayItem() instanceof VehicleContract) {
            VehicleContract vehicleContract =  ((VehicleContract) this.getDisplayItem());

            if (vehicleContract.realmGet$Valid() != null && vehicleContract.realmGet$ValidUntil() != null) {
                this.setStatus(vehicleContract.getValidUntilFormattedDate(), R.color.white, vehicleContract.getValidColor());
                this.button_photo.setVisibility(GONE);
            }
        }

        if (isValid) {
            isValid = !this.required ? true : (this.photoRequired ? this.photoTaken : true);
        }

        if (isValid && this.hasValue()) {
            isValid = this.isValidRegEx(isValid);
        }

        if (this.tvValueValid != null) {
            this.tvValueValid.setEnabled(!isValid);
        }

        return isValid;
    }

    public OpenItemScanInputControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemScanInputControl,
                0, 0);
        a.recycle();
    }

    @Override
    protected void init(Context context) {
        Log.d(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_input, this, true);

        self.getViewTreeObserver().addOnGlobalLayoutListener(() -> self.afterLayout());

        this.initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        tv_expiry = (TextView) findViewById(R.id.tv_expiry);
        if (tv_expiry != null) {
            tv_expiry.setVisibility(GONE);
        }

        iv_scan = (ImageView) findViewById(R.id.iv_scan);

        if (iv_scan != null) {
            iv_scan.setOnClickListener(view -> {
                // tvValue is cast to EditText, so the input layout must supply an editable value
                // view.
                boolean isFocusable = ((EditText)tvValue).requestFocusFromTouch();
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[initAfterInflate] " + this.toString() + " isFocused? " + (isFocusable ? "YES" : "NO"));

                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlScanClicked(this);
                }
            });
        }

        description_container = findViewById(R.id.description_container);
        if (description_container != null) {
            description_container.setOnClickListener(view -> {

                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlDescriptionClicked(this);
                }
            });
        }
    }

    public void afterLayoutOnce() {
        super.afterLayoutOnce();

        Log.d(TAG, "afterLayoutOnce");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.loadPhotoPlaceHolderResource();
    }
}
