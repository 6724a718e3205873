/*
 * Holds the label and click callback for one button of the action dialog, which reads them through
 * the getters to set the button text and route clicks.
 */
package com.galvanix.openitemsdk.controls;

import android.graphics.drawable.Drawable;

public class OpenItemActionButton {

    private String label;
    private Drawable drawable;
    private OnActionCallback onClick;

    public OpenItemActionButton(String label, OnActionCallback onClick) {
        this.label = label;
        this.onClick = onClick;
    }

    public OpenItemActionButton(OnActionCallback onClick) {
        // An empty label rather than null, so the dialog shows a blank button text.
        this.label = "";
        this.onClick = onClick;
    }

    public OpenItemActionButton(Drawable drawable, OnActionCallback onClick) {
        // The label stays null with this constructor, and TextView.setText(null) then shows empty
        // text.
        this.drawable = drawable;
        this.onClick = onClick;
    }

    /**
     * Gets the action label.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Gets the action onClick handler.
     */
    public OnActionCallback getOnClickHandler() {
        return onClick;
    }
}
