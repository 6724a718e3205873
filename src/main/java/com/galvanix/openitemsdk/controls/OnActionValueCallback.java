package com.galvanix.openitemsdk.controls;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Same as OnActionCallback but also carries a result value, whose type is left to the caller to
 * cast.
 */
public interface OnActionValueCallback {

    /**
     * A callback when the Button Action on the action dialog is clicked.
     *
     * @param dialog The dialog associated to the action.
     */
    void onClick(DialogFragment dialog, View view, Object result);
}
