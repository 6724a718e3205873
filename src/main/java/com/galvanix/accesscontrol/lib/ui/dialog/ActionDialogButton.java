/*
 * Pairs a button label with the callback that ActionDialog invokes when that button is clicked;
 * ActionDialog reads only getLabel and getOnClickHandler.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.graphics.drawable.Drawable;

import com.galvanix.accesscontrol.utils.OnActionCallback;

public class ActionDialogButton {
    private String label;
    private OnActionCallback onClick;
    private Drawable drawable;

    public ActionDialogButton(String label, OnActionCallback onClick) {
        this.label = label;
        this.onClick = onClick;
    }

    /**
     * Uses an empty label rather than null, so the button shows no text.
     */
    public ActionDialogButton(OnActionCallback onClick) {
        this.label = "";
        this.onClick = onClick;
    }

    /**
     * This form sets no label, so getLabel returns null; the drawable is only stored.
     */
    public ActionDialogButton(Drawable drawable, OnActionCallback onClick) {
        this.drawable = drawable;
        this.onClick = onClick;
    }

    public String getLabel() {
        return this.label;
    }

    public OnActionCallback getOnClickHandler() {
        return this.onClick;
    }
}
