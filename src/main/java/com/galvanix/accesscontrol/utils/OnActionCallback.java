/*
 * Callback for a click on a view inside a dialog fragment, given both of them.
 */
package com.galvanix.accesscontrol.utils;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public interface OnActionCallback {
    void onClick(DialogFragment dialogFragment, View view);
}
