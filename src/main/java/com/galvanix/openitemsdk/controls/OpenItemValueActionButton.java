/*
 * Holds a button's label or drawable together with the callback that receives a value when the
 * button is clicked; TemperaturePickerDialog uses it for its primary action.
 */
package com.galvanix.openitemsdk.controls;

import android.graphics.drawable.Drawable;

public class OpenItemValueActionButton {

    private String label;
    private Drawable drawable;
    private OnActionValueCallback onClick;


    public String getLabel() {
        return this.label;
    }

    public OpenItemValueActionButton(String Label, OnActionValueCallback onClick)
    {
        this.label = Label;
        this.onClick = onClick;
    }


    public OpenItemValueActionButton(OnActionValueCallback onClick) {
        this.label = "";
        this.onClick = onClick;
    }


    /**
     * This constructor leaves the label null, whereas the callback-only one sets it to "".
     */
    public OpenItemValueActionButton(Drawable Drawable, OnActionValueCallback onClick) {
        this.drawable = Drawable;
        this.onClick = onClick;
    }



    public OnActionValueCallback getOnClickHandler() {
        return onClick;
    }

}
