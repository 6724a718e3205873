/*
 * A labelled quantity input that pairs a SeekBar with a numeric text field and a tick view,
 * keeping all three in step. User drags and values typed through the numeric lookup both move the
 * bar, update the text and reach SliderControlListener with fromUser true. Programmatic setValue
 * moves the bar without notifying the listener. The bar's range comes only from setSliderMax,
 * which must be called after construction to apply quantityMax.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class SliderControl extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "SliderControl";

    public SeekBar seekBar;
    public TextView tvQuantity;
    public TextView tvQuantityLabel;
    public TextView tvQuantityValid;
    public String quantityLabel;
    public String quantityLabelDescription;
    /**
     * Read from attributes with a default of 1000; the programmatic constructor sets it directly.
     */
    public int quantityMax;
    /**
     * Defaults to 0 in both constructors; only the attribute constructor can set another value.
     */
    public int quantityMin;
    public int quantityValue;
    public boolean hideSeekBar;

    /**
     * Set in both constructors before init, because the tick and lookup callbacks pass it to the
     * listener.
     */
    private SliderControl self;
    public SliderControlListener sliderControlListener;

    public interface SliderControlListener {
        void onProgressChanged(SliderControl sliderControl, SeekBar seekBar, int progress, boolean fromUser);
        void onValidClick(SliderControl sliderControl, View view);
    }



    /**
     * Leaves quantityMin at 0 and hideSeekBar false; all fields are assigned before init, which
     * reads them.
     */
    public SliderControl(Context context, String quantityLabel, String quantityLabelDescription, int quantityMax, SliderControlListener listener) {
        super(context);
        this.quantityLabel = quantityLabel;
        this.quantityLabelDescription = quantityLabelDescription;
        this.quantityMax = quantityMax;
        this.sliderControlListener = listener;
        this.self = this;
        init(context);
    }

    public SliderControl(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SliderControl,
                0, 0);
        try {
            this.quantityLabel = a.getString(R.styleable.SliderControl_quantityLabel);
            this.quantityMax = a.getInt(R.styleable.SliderControl_max, 1000);
            this.quantityMin = a.getInt(R.styleable.SliderControl_min, 0);
            this.hideSeekBar = a.getBoolean(R.styleable.SliderControl_hideSeekBar, false);

        } finally {
            a.recycle();
        }
        self = this;
        init(context);
    }

    /**
     * The tick is enabled only when the value equals quantityMin, so with min 0, setValue(0)
     * enables it and setValue(5) disables it. The SeekBar reports this change with fromUser false,
     * so the listener is not told.
     */
    public void setValue(int value) {
        this.tvQuantity.setText(Integer.toString(value));
        this.tvQuantityValid.setEnabled(value == this.quantityMin);
        this.seekBar.setProgress(value);

    }

    private void init(final Context context) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) context.getSystemService(infService);
        final View v = li.inflate(R.layout.slider_control, this, true);
        this.seekBar = (SeekBar) v.findViewById(R.id.seek_quantity);
        this.seekBar.setOnSeekBarChangeListener(this);

        this.tvQuantity = (TextView) v.findViewById(R.id.tv_quantity);
        this.tvQuantityLabel = (TextView) v.findViewById(R.id.tv_quantity_label);
        // The hint comes from quantityLabel, which is why the constructors set it before init.
        this.tvQuantityLabel.setHint(this.quantityLabel);
        this.tvQuantityValid = (TextView) v.findViewById(R.id.tv_quantity_tick);
        this.tvQuantityValid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tapping the tick with no listener set does nothing.
                if (sliderControlListener != null) {
                    sliderControlListener.onValidClick(self, v);
                }
            }
        });
        this.tvQuantityValid.setTag("Specify the " + this.quantityLabelDescription);
        if (hideSeekBar) {
            // INVISIBLE rather than GONE, so the bar still takes up its space in the layout.
            this.seekBar.setVisibility(View.INVISIBLE);
        }
        // The lookup receives quantityMin and quantityMax and reports the entered value through
        // valueChanged.
        UIHelper.createNumericLookup(context,
                this.tvQuantity,
                this.quantityMin,
                this.quantityMax,
                "Enter "+this.quantityLabelDescription,
                new UIHelper.NumericLookupValueChangedListener(){

                    @Override
                    public void valueChanged(View view, final int value) {
                        // A typed value always disables the tick, even when it is 0.
                        SliderControl.this.tvQuantityValid.setEnabled(false);
                        // This programmatic setProgress arrives as fromUser false, so the listener
                        // is called once, explicitly, on the next line.
                        SliderControl.this.seekBar.setProgress(value);
                        if (sliderControlListener != null){
                            sliderControlListener.onProgressChanged(self, SliderControl.this.seekBar, value, true);
                        }
                    }
                });
    }

    public void setSliderControlListener(SliderControlListener sliderControlListener) {
        this.sliderControlListener = sliderControlListener;
    }


    /**
     * init never sets the bar's maximum, so until this is called the SeekBar keeps its layout or
     * default maximum.
     */
    public void setSliderMax() {
        this.seekBar.setMax(quantityMax);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores programmatic changes from setValue and the numeric lookup, which update the text
        // and tick themselves.
        if (fromUser) {
            this.tvQuantity.setText(Integer.toString(progress));
            // For drags the tick is enabled only at 0, whatever quantityMin is.
            this.tvQuantityValid.setEnabled(progress == 0);
            if (this.sliderControlListener != null){
                this.sliderControlListener.onProgressChanged(this, seekBar, progress, fromUser);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The secondary progress marks where the user last released the thumb.
        seekBar.setSecondaryProgress(seekBar.getProgress());
    }
}
