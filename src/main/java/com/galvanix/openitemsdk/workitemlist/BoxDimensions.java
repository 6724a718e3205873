/*
 * Lets the user set the weight and three dimensions of one box in the current work item's document
 * with four slider rows. The box is chosen by the "BOX_POSITION" extra, and each slider's progress
 * callback writes directly into that box item, so changes take effect as the user drags. Done runs
 * validate() first and only then returns RESULT_OK with the same "BOX_POSITION" so the caller
 * knows which box changed.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SliderControl;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class BoxDimensions extends AppCompatActivity {
    private static final String TAG = "BoxDimensions";
    private int boxPosition;
    protected TextView tvWorkItemTitle = null;
    protected Button bDone;
    LinearLayout lContainer;
    private BoxDimensionsItem boxDimensionsItem;


    /**
     * Walks the slider rows in lContainer and stops at the first whose tvQuantityValid indicator
     * is enabled, shows that indicator's alert and returns false; with no container it returns
     * false, and with no sliders it returns true.
     */
    protected boolean validate(){
        if (lContainer == null)
            return false;

        for (int i = 0; i < lContainer.getChildCount(); i++) {
            View child = lContainer.getChildAt(i);
            if (child instanceof SliderControl) {
                SliderControl sliderControl = (SliderControl) child;
                if (sliderControl.tvQuantityValid.isEnabled()) {
                    UIHelper.showTagInfoAlert(this, sliderControl.tvQuantityValid);
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_box_dimensions);
            tvWorkItemTitle = findViewById(R.id.tvWorkItemTitle);
            lContainer = findViewById(R.id.lin_container);
            bDone = findViewById(R.id.button_done);
            bDone.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed validation leaves the activity open with the alert from validate()
                    // showing.
                    if(validate()) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("BOX_POSITION", boxPosition);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }
            });
            // Without extras boxPosition keeps its default of 0 and no box is loaded, so the title
            // is left unchanged.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                boxPosition = extras.getInt("BOX_POSITION");
                // The index comes straight from the caller and is used as-is against the
                // document's boxes list.
                boxDimensionsItem = OpenItemData.getInstance().currentWorkItem.document.boxes.get(boxPosition);
                if(tvWorkItemTitle!=null)
                    tvWorkItemTitle.setText(boxDimensionsItem.barcode);
            }

            if(lContainer!=null){
                // Each row is built the same way: a label, a caption, a numeric argument (500 for
                // kilos, 100 for each dimension) and a listener that copies progress into one
                // field of the box.
                SliderControl sliderControl = new SliderControl(this, "Kilos", "Kilos", 500 , new SliderControl.SliderControlListener() {
                    @Override
                    public void onProgressChanged(SliderControl sliderControl, android.widget.SeekBar seekBar, int progress, boolean fromTouch) {
                        boxDimensionsItem.kilos = progress;
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box kilos updated: " + boxDimensionsItem.kilos);
                    }

                    @Override
                    public void onValidClick(SliderControl sliderControl, View view) {
                        UIHelper.showTagInfoAlert(BoxDimensions.this, view);
                    }
                });
                // The slider's upper bound is set before the stored value is applied, so the value
                // lands on the configured range.
                sliderControl.setSliderMax();
                sliderControl.setValue(boxDimensionsItem.kilos);
                lContainer.addView(sliderControl);
                sliderControl = new SliderControl(this, "W", "Width", 100 ,  new SliderControl.SliderControlListener() {
                    @Override
                    public void onProgressChanged(SliderControl sliderControl, android.widget.SeekBar seekBar, int progress, boolean fromTouch) {
                        boxDimensionsItem.width = progress;
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box width updated: " + boxDimensionsItem.width);
                    }

                    @Override
                    public void onValidClick(SliderControl sliderControl, View view) {
                        UIHelper.showTagInfoAlert(BoxDimensions.this, view);
                    }
                });
                sliderControl.setSliderMax();
                sliderControl.setValue(boxDimensionsItem.width);
                lContainer.addView(sliderControl);
                sliderControl = new SliderControl(this, "H", "Height", 100 , new SliderControl.SliderControlListener() {
                    @Override
                    public void onProgressChanged(SliderControl sliderControl, android.widget.SeekBar seekBar, int progress, boolean fromTouch) {
                        boxDimensionsItem.height = progress;
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box height updated: " + boxDimensionsItem.height);
                    }

                    // The height and length rows leave the valid-click callback empty, so tapping
                    // their indicator shows no alert, unlike the kilos and width rows.
                    @Override
                    public void onValidClick(SliderControl sliderControl, View view) {

                    }
                });
                sliderControl.setSliderMax();
                sliderControl.setValue(boxDimensionsItem.height);
                lContainer.addView(sliderControl);
                sliderControl = new SliderControl(this, "L", "Length", 100 , new SliderControl.SliderControlListener() {
                    @Override
                    public void onProgressChanged(SliderControl sliderControl, android.widget.SeekBar seekBar, int progress, boolean fromTouch) {
                        boxDimensionsItem.length = progress;
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box height updated: " + boxDimensionsItem.length);
                    }

                    @Override
                    public void onValidClick(SliderControl sliderControl, View view) {

                    }
                });
                sliderControl.setSliderMax();
                sliderControl.setValue(boxDimensionsItem.length);
                lContainer.addView(sliderControl);

            }
        }
        catch (Exception e){
            // Setup errors are only logged; the activity stays open with whatever rows were added
            // before the failure.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "BoxDimensions Create " + e.getMessage());
        }
    }

}
