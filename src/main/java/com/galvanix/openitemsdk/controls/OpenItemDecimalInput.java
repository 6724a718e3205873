/*
 * Numeric text input for decimal values with an optional range, taken from XML attributes (minimum
 * 0, maximum 1000 and two decimals by default). getValue parses the text into valueAsDouble.
 * isValid combines the required flag and the range and turns the validity indicator on for invalid
 * input. Each text change re-runs isValid and sends the parsed value to the listener. A range of
 * exactly 0 to 0 counts as no range at all.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.NumberHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class OpenItemDecimalInput extends OpenItemInputControl {
    private static final String TAG = "OpenItemDecimalInput";

    /**
     * minInput and maxInput both 0 disables the range check and the range part of the hint.
     */
    public double minInput = 0;
    public double maxInput = 0;
    public int maxNumberOfDecimals = 2;
    /**
     * Last successfully parsed value; empty or unparseable text leaves it unchanged.
     */
    public double valueAsDouble;

    public OpenItemDecimalInput(Context context, AttributeSet attrs) {

        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.OpenItemDecimalInput, 0, 0);

        // Because the default maximum is 1000, the range check is active unless both attributes
        // are set to 0.
        maxInput = (double)a.getFloat(R.styleable.OpenItemDecimalInput_maxInputDecimal,1000);
        minInput = (double)a.getFloat(R.styleable.OpenItemDecimalInput_minInputDecimal, 0);
        maxNumberOfDecimals = a.getInt(R.styleable.OpenItemDecimalInput_maxNumberOfDecimals, 2);

        a.recycle();

        init(context);
    }

    @Override
    public boolean isValid( ) {
        // Example: min 0, max 1000, not required: text "1500" is invalid, "12.5" and empty text
        // are valid, and a hidden or unbuilt control is always valid.
        boolean isValid = false;
        if (tvValueValid != null && getVisibility( ) != View.GONE && tvValue != null) {
            if (self.required || minInput != 0 || maxInput != 0) {
                // getValue() is called for its side effect of refreshing valueAsDouble. With empty
                // text valueAsDouble keeps its previous value, so the range test only runs on text.
                getValue();
                if (minInput != 0 || maxInput != 0) {
                    if (!TextUtils.isEmpty (tvValue.getText ()) && ((valueAsDouble < minInput) || (valueAsDouble > maxInput)))
                        isValid = false;
                    else if (TextUtils.isEmpty (tvValue.getText ()) && self.required)
                        isValid = false;
                    else
                        isValid = true;
                }
                else if (!self.required || !TextUtils.isEmpty(tvValue.getText())){
                    // This branch is reached only with no range set, so whenever it is taken the
                    // input is valid.
                    if (!TextUtils.isEmpty (tvValue.getText ()) && (minInput != 0 || maxInput != 0) && ((valueAsDouble < minInput) || (valueAsDouble > maxInput))) {
                        isValid = false;
                    }
                    else {
                            isValid = true;
                        }
                }
            }
            else
                isValid = true;
        } else {
            isValid = true;
        }

        // An enabled indicator marks an invalid value, the inverse of isValid.
        if( tvValueValid != null )
            tvValueValid.setEnabled(!isValid);

        return isValid;
    }
    @Override
    public Object getValue() {
        // Empty text gives null and leaves valueAsDouble as it was.
        if( TextUtils.isEmpty(tvValue.getText()))
            return null;

        try {
            // If parsing throws NumberFormatException the raw text is returned instead of a
            // Double, and valueAsDouble keeps its previous value.
            valueAsDouble = NumberHelper.parseDouble(tvValue.getText().toString ());
            NumberHelper.parseDoubleAsString (valueAsDouble);

            return valueAsDouble;
        }
        catch (NumberFormatException e) {
            Log.d(TAG,"Could not parse " + e);
        }
        return tvValue.getText();
    }

    public float getFloatValue() {
        // Empty or unparseable text returns the last parsed value, or 0 if nothing has parsed yet.
        getValue ();
        return (float) valueAsDouble;
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        if (tvValue != null) {
            // Requests the decimal numeric keyboard and a Done key.
            tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
            tvValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }

        if (tvValueValid != null) {
            // Example hint: label "Amount" with the default range gives "Specify the Amount. Value
            // must be between 0.0 and 1000.0"; a non-empty validation text replaces it.
            if (StringHelper.isNullOrEmpty(validation)) {
                if (minInput == 0 && maxInput == 0)
                    tvValueValid.setTag("Specify the " + valueLabel);
                else
                    tvValueValid.setTag("Specify the " + valueLabel + ". Value must be between " + minInput + " and " + maxInput);
            } else
                tvValueValid.setTag(validation);

            // The indicator is shown when there is anything to check; a field that is not required
            // starts disabled, meaning valid, because empty text passes.
            if (self.required || minInput != 0 || maxInput != 0) {
                tvValueValid.setVisibility(View.VISIBLE);
                if( !self.required )
                    tvValueValid.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so the indicator and the listener always see the current text.
        isValid( ); // refreshes the validation indicator

        if( openItemInputControlListener != null )
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue( ), true);
    }
}
