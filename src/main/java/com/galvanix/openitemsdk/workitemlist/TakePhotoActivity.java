/*
 * Photo-capture screen: it sets its own layout, runs the parent setup, then makes itself the
 * listener of the layout's photo control.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;

public class TakePhotoActivity extends ScanbaseActivity {
    protected OpenItemPhotoControl input_photoControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so logging during the parent setup uses this screen's tag.
        TAG = "TakePhotoActivity";
        // The layout is set before super.onCreate, so any view lookups made there find its views.
        // A failure in either step is logged and shown in an alert, not rethrown.
        try {
            setContentView(R.layout.activity_take_photo);
        }
        catch(Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        try {
            super.onCreate(savedInstanceState);
        }
        catch(Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }

        // The activity itself receives the photo control's events.
        input_photoControl = findViewById(R.id.photo);
        if(input_photoControl != null) {
            input_photoControl.setOpenItemPhotoControlListener(this);
        }

    }

    /**
     * lin_repeater is looked up again once the window is attached; exceptions go to
     * ExceptionHelper.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            lin_repeater = (LinearLayout) findViewById(R.id.lin_repeater);
            if(lin_repeater != null) {
            }
        }
        catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

}
