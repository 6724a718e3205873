package com.galvanix.openitemsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.galvanix.openitemsdk.helpers.APIHelper;

import java.lang.ref.WeakReference;

/**
 * Contract for activities that run background API work with a progress dialog.
 */
public interface IAsyncActivity {

    /**
     * Flag for showing if activity is finishing
     */
    boolean isFinishing();

    /**
     * Set the progress dialog
     */
    void setDialog(ProgressDialog dialog);

    /**
     * Retrieve the progress dialog from activity
     */
    ProgressDialog getDialog();

    /**
     * Get the context to display the dialog to
     */
    Context getContext();

    /**
     * Get the content view of the activity
     */
    View getContentView();

    /**
     * Update the progress dialog with a message
     */
    void updateDialogWithMessage(String message);

    /**
     * Get the weak handle to content view
     */
    WeakReference<View> getWeakContentView();

    /**
     * Get the API helper used by the activity
     */
    APIHelper getApi();
}
