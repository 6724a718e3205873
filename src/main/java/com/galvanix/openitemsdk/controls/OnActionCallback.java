package com.galvanix.openitemsdk.controls;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Receives the dialog so the handler decides whether to dismiss it; the dialog does not close
 * itself after calling this.
 */
public interface OnActionCallback {

    /**
     * A callback when the Button Action on the action dialog is clicked.
     *
     * @param dialog The dialog associated to the action.
     */
    void onClick(DialogFragment dialog, View view);
}
