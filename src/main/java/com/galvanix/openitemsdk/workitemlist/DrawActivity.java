/*
 * Captures a drawing on an OpenItemDrawControl as a screen built on ScanbaseActivity. onCreate
 * sets the layout before calling super.onCreate, each step in its own try that logs and shows an
 * alert. It then wires the draw control's listener and reveals the clear button, which wipes the
 * drawing. On commit, when the launching intent carries EXTRAS_IS_DIALOG and validation passes,
 * the drawing is returned as a Base64 string under the control's name and the activity finishes.
 * Any other commit goes through the base class.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemDrawControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class DrawActivity extends ScanbaseActivity {

    private DrawActivity self = this;

    protected RelativeLayout layout_button_clear_drawing;
    protected Button button_clear_drawing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // TAG is set first so that the log calls in the blocks below use this screen's name.
        TAG = "DrawActivity";
        try
        {
            // This runs before super.onCreate, so the layout already exists while the base class
            // initializes.
            this.setContentView(R.layout.activity_draw);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onCreate", ex);

            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        try
        {
            super.onCreate(savedInstanceState);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onCreate", ex);

            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }

        // The listener is attached only when the layout contains the draw view.
        input_drawData = (OpenItemDrawControl)findViewById(R.id.draw);
        if (input_drawData != null) {
            input_drawData.setOpenItemInputControlListener(this);
        }

        try
        {
            RelativeLayout clearDrawingLayout = (RelativeLayout)findViewById(R.id.layout_button_clear_drawing);

            if (clearDrawingLayout != null) {

                // The clear-button container is made visible only when it is found, and the click
                // handler is wired only if the button is present too.
                clearDrawingLayout.setVisibility(View.VISIBLE);

                button_clear_drawing = (Button)findViewById(R.id.button_clear_drawing);

                if (button_clear_drawing != null) {
                    button_clear_drawing.setOnClickListener(view -> {
                        onClearClick();
                    });
                }
            }
        }
        catch (Exception ex)
        {
            ExceptionHelper.handleException(this, ex);
        }
    }

    protected void onClearClick() {
        input_drawData.clearDrawing();
    }

    /**
     * This field is assigned in onCreate. onClearClick and commitWorkItem read it.
     */
    private OpenItemDrawControl input_drawData;

    @Override
    protected void attachOpenItemControls(LinearLayout input_layout) {
        super.attachOpenItemControls(input_layout);
    }

    @Override
    protected boolean validate() {
        return super.validate();
    }

    @Override
    protected void commitWorkItem() {

        try {

            // Only a launch flagged with EXTRAS_IS_DIALOG returns the drawing directly. If
            // validation fails, nothing is returned and the activity stays open.
            if (origin != null && origin.hasExtra("EXTRAS_IS_DIALOG")) {
                if (validate()) {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(input_drawData.name, input_drawData.getDrawingBase64String());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            } else {
                super.commitWorkItem();
            }
        } catch (Exception ex) {
            // Commit failures are only logged and recorded, so the activity stays open.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Draw error: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }

    }

}
