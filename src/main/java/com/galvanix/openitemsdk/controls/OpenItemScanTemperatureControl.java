/*
 * A temperature scan control whose value is set from a sensor reading or a string through
 * setTemperature. The reading is corrected, rounded to two decimals and classified into a metadata
 * label. The result is stored in a TemperaturePhotoContract that becomes the display item, with
 * text such as "36.76°C". isValid parses that text back through getValue and checks it against
 * minInput and maxInput, which come from attributes with defaults 0 and 1000.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.TemperaturePhotoContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OpenItemScanTemperatureControl extends OpenItemScanInputControl {
    public static final String TAG = "OpenItemScanTempCtrl";
    private TextView tvDesc;

    private Button btnScanTemperature;
    private OnSoftScanButton onScanTemperature;
    private TextView tvTime;

    public double valueAsDouble;
    public double minInput;
    public double maxInput;

    private TemperaturePhotoContract getTemperaturePhotoContract() {
        // The contract is created once and kept in selectedItem, so repeated readings update the
        // same object. The cast assumes selectedItem holds a TemperaturePhotoContract.
        if (selectedItem == null)
            selectedItem = new TemperaturePhotoContract();
        return (TemperaturePhotoContract) selectedItem;
    }

    public OpenItemScanTemperatureControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanTemperatureControl, 0, 0);
        maxInput = a.getFloat(R.styleable.OpenItemScanTemperatureControl_maxTemperature, 1000);
        minInput = a.getFloat(R.styleable.OpenItemScanTemperatureControl_minTemperature, 0);
        a.recycle();
    }

    public String setTemperature(String val, double correctionFactor) {
        try {
            double temperature = Double.parseDouble(val);
            return setTemperature(temperature, correctionFactor);
        } catch (Exception e) {
            // A null or non-numeric string is logged and returns "" without touching the contract.
            Crashlytics.getInstance().recordException(TAG, "[setTemperature] Exception Parsing Tempreture: " + e.getMessage(), e);
        }
        return "";
    }

    public String setTemperature(double rawTemperature, double correctionFactor) {
        TemperaturePhotoContract contract = getTemperaturePhotoContract();
        // correct temperature, rounded to two decimals
        contract.Temperature = rawTemperature + correctionFactor;
        contract.Temperature = Math.round(contract.Temperature * 100);
        contract.Temperature = contract.Temperature / 100;
        if (tvValue != null) {
            tvDesc.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            // Metadata is assigned only when tvValue exists. Exactly 0 is "Rejected". 35 and below
            // is "Hypothermia", so 35.0 takes the first branch. Values above 35 and below 37.5 are
            // "Normal", and 37.5 or above is "Fever".
            if (contract.Temperature == 0) {
                contract.Metadata = "Rejected";
                tvValue.setTextColor(getResources().getColor(R.color.error_color));
            } else if (contract.Temperature <= 35) {
                contract.Metadata = "Hypothermia";
                tvValue.setTextColor((getResources().getColor(R.color.blue)));
            } else if (contract.Temperature >= 35 && contract.Temperature < 37.5) {
                contract.Metadata = "Normal";
                tvValue.setTextColor(getResources().getColor(R.color.success));
            } else {
                contract.Metadata = "Fever";
                tvValue.setTextColor(getResources().getColor(R.color.error_color));
            }
        }
        isValid();
        // %.2f uses the default locale and may produce a comma, as in "36,76°C"; getValue turns
        // the comma back into a dot before parsing.
        contract.PhotoText = String.format("%s°C", String.format("%.2f", contract.Temperature));
        SimpleDateFormat sdf = DateHelper.getTimeOnlySecondsFormatter();
        contract.DateLogged = new Date();
        tvTime.setText(sdf.format(contract.DateLogged));

        this.setValue(contract.PhotoText);
        this.setDisplayItem(contract);
        contract.temperatureOffset = correctionFactor;
        return contract.Metadata;
    }



    public String getMetaData() {
        // Returns "" when the display item is not a temperature contract.
        if (getDisplayItem() instanceof TemperaturePhotoContract) {
            TemperaturePhotoContract t = (TemperaturePhotoContract) getDisplayItem();
            if (t != null)
                return t.Metadata;
        }
        return "";
    }

    public boolean hasFever(){
        String metadata = getMetaData();
        // Compared case-insensitively against the "Fever" label set by setTemperature.
        if("fever".equalsIgnoreCase(metadata)) {
            return true;
        }

        return false;
    }

    @Override
    protected void init(Context context) {
        Log.d(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_tempreture, this, true);
        // The listener calls afterLayout on every global layout pass of this view tree.
        self.getViewTreeObserver().addOnGlobalLayoutListener(() -> self.afterLayout());

        initAfterInflate();
    }

    public void initAfterInflate(){
        super.initAfterInflate();
        tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // TYPE_NULL keeps a soft keyboard from opening, so the value arrives from the scan button,
        // the temperature button or setTemperature.
        tvValue.setInputType(InputType.TYPE_NULL);

        iv_scan = findViewById(R.id.iv_scan);
        if (iv_scan != null) {
            iv_scan.setOnClickListener(view -> {
                // Focus is requested before notifying the listener, so the scan result lands in
                // this field.
                boolean isFocused = ((EditText) tvValue).requestFocusFromTouch();

                Crashlytics.getInstance().log(Log.DEBUG, TAG, String.format("%s isFocused? %s", this.toString(), isFocused ? "YES" : "NO"));
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlScanClicked(this);
                }
            });
        }
        tvTime = findViewById(R.id.tv_expiry);
        if (tvTime != null)
            tvTime.setVisibility(View.VISIBLE);

        if (StringHelper.isNullOrEmpty(validation)) {
            // Example tag: label "Temperature" with range 35.0 to 42.0 gives "Specify the
            // Temperature. Value must be between 35.0 and 42.0". An explicit validation text
            // replaces it.
            if (minInput == 0 && maxInput == 0) {
                tvValueValid.setTag("Specify the " + valueLabel);
            } else {
                tvValueValid.setTag("Specify the " + valueLabel + ". Value must be between " + minInput + " and " + maxInput);
            }
        } else {
            tvValueValid.setTag(validation);
        }

        // The indicator is shown when a value is required or a range is set. For an optional field
        // it starts disabled, meaning not failing.
        if (self.required || minInput != 0 || maxInput != 0) {
            tvValueValid.setVisibility(View.VISIBLE);
            if (!self.required)
                tvValueValid.setEnabled(false);
        }

        tvDesc = findViewById(R.id.tvDescription);
        btnScanTemperature = findViewById(R.id.button_temperature);
        if (btnScanTemperature != null) {
            // The temperature button is shown and wired only when BuildHelper reports temperature
            // support, and it forwards clicks to the callback from setOnTemperatureScan.
            btnScanTemperature.setVisibility(!BuildHelper.isTemperatureSupported() ? GONE : VISIBLE);
            if (BuildHelper.isTemperatureSupported()) {
                btnScanTemperature.setOnClickListener(view -> {
                    if (onScanTemperature != null) {
                        onScanTemperature.onClick();
                    }
                });
            }
        }
    }

    public void setOnTemperatureScan(OnSoftScanButton fn) {
        onScanTemperature = fn;
    }

    public void afterLayoutOnce() {
        super.afterLayoutOnce();
        Log.d(TAG, "afterLayoutOnce");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        loadPhotoPlaceHolderResource();
        // The photo button is hidden on every attach to the window.
        button_photo.setVisibility(View.GONE);
    }

    /**
     * The range setters do not rebuild the tag text set in initAfterInflate.
     */
    public void setMinInput(double minInput) {
        this.minInput = minInput;
    }

    public void setMaxInput(double maxInput) {
        this.maxInput = maxInput;
    }

    @Override
    public boolean isValid() {
        boolean result = true;
        // A control set to GONE always passes.
        if (tvValueValid != null && (this.getVisibility() != GONE)) {
            if (tvValue != null && (self.required || minInput != 0 || maxInput != 0)) {
                // refreshes valueAsDouble from the text
                getValue();
                // With no range, any non-empty value passes.
                if (minInput == 0 && maxInput == 0) {
                    // With no range only emptiness matters: a required empty field fails and
                    // anything else passes.
                    if (self.required && TextUtils.isEmpty(tvValue.getText())) {
                        result = false;
                    } else if (!TextUtils.isEmpty(tvValue.getText())) {
                        result = true;
                    }
                } else {
                    // An empty field leaves the old valueAsDouble in place, since getValue returns
                    // before parsing it, so it is handled before the range check.
                    if (TextUtils.isEmpty(tvValue.getText())) {
                        // With a range, an empty optional field passes. Otherwise, for example
                        // with range 35 to 42, text "43.1°C" parses to 43.1 and fails.
                        if (self.required)
                            result = false;
                    } else if (valueAsDouble < minInput || valueAsDouble > maxInput) {
                        result = false;
                    }
                }
            }
        }
        if (tvValueValid != null)
            tvValueValid.setEnabled(!result);

        return result;
    }

    @Override
    public Object getValue() {
        // The unit suffix is stripped and a comma becomes a dot, so "36,76°C" parses as 36.76.
        String value = tvValue.getText().toString().replace("°C", "").replace(",", ".");

        if (TextUtils.isEmpty(tvValue.getText())) {
            return null;
        }

        try {
            valueAsDouble = Double.parseDouble(value);
            return valueAsDouble;
        } catch (NumberFormatException n) {
            System.out.println("Could not parse " + n);
        }

        // Unparsable text is returned as-is and leaves valueAsDouble at its previous value.
        return tvValue.getText();
    }
}
