/*
 * A vehicle scan control that inflates the vehicle layout, shows the vehicle scan image and marks
 * the control for vehicle OCR so photo handling in the base control can use it.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.communication.EnumOCRTypes;

public class OpenItemScanVehicleControl extends OpenItemScanControl {

    public OpenItemScanVehicleControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
        this.showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        a.recycle();
        // The OCR type is set before init, so it is in place before inflation and the setup that
        // follows.
        this.showPhotoOCR = EnumOCRTypes.OCR_VEHICLE;
        init(context);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_vehicle, this, true);
        initAfterInflate();
    }

    public void initAfterInflate(){
        super.initAfterInflate();
        // The vehicle image is set only when the view is attached and not shown in the layout
        // editor.
        if (iv_scan != null && isInEditMode() == false && getParent() != null) {
            iv_scan.setImageDrawable(getResources().getDrawable(R.drawable.scan_vehicle));
        }
    }
}
