/*
 * Integer-entry field built on OpenItemInputControl that reads its bounds from XML attributes
 * (defaulting to 0 and 1000), parses its text into an int and checks it against those bounds.
 * afterTextChanged refreshes valueAsInt through getValue, and isValid then compares that cached
 * number, so the range check relies on getValue having run for the current text.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumInputTypes;

public class OpenItemNumericInput extends OpenItemInputControl {
    public int maxInput;
    public int minInput;
    public int valueAsInt;

    public OpenItemNumericInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.inputType.hasValue()) {
            // An inputType given in XML is kept; otherwise the field defaults to INT.
            this.inputType = EnumInputTypes.INT;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemNumericInput, 0, 0);
        this.maxInput = a.getInt(R.styleable.OpenItemNumericInput_maxInput, 1000);
        this.minInput = a.getInt(R.styleable.OpenItemNumericInput_minInput, 0);
        a.recycle();
        init(context);
    }

    public boolean hasValue() {
        return !TextUtils.isEmpty(this.tvValue.getText());
    }

    public Object getValue() {
        if (TextUtils.isEmpty(this.tvValue.getText())) {
            return null;
        }
        try {
            // Text passes through StringHelper.toDigitsOnly first. parseInt still throws if the
            // result is empty or beyond int range, and then the raw text is returned instead of an
            // Integer, leaving valueAsInt unchanged.
            this.valueAsInt = Integer.parseInt(StringHelper.toDigitsOnly(this.tvValue.getText().toString()));
            return this.valueAsInt;
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
            return this.tvValue.getText();
        }
    }

    protected void init(Context context) {
        super.init(context);
    }

    public void initAfterInflate() {
        super.initAfterInflate();
        if (StringHelper.isNullOrEmpty(this.validation)) {
            // With the default bounds of 0 and 1000 and a label of Weight, the message reads
            // "Specify the Weight. Value must be between 0 and 1000".
            if (this.minInput == 0 && this.maxInput == 0) {
                this.tvValueValid.setTag("Specify the " + this.valueLabel);
            } else {
                this.tvValueValid.setTag("Specify the " + this.valueLabel + ". Value must be between " + this.minInput + " and " + this.maxInput);
            }
        } else {
            this.tvValueValid.setTag(this.validation);
        }
        // The marker is shown when a value is needed or bounds are set; for an optional field it
        // is shown disabled.
        if (this.self.required || this.minInput != 0 || this.maxInput != 0) {
            this.tvValueValid.setVisibility(View.VISIBLE);
            if (!this.self.required) {
                this.tvValueValid.setEnabled(false);
            }
        }
    }

    public boolean isValid() {
        boolean valid = super.isValid();
        // Empty text, or both bounds at zero, leaves the base result as it is. With bounds 0..1000
        // and text 1500, valueAsInt is 1500 and the check returns false.
        if (!valid || TextUtils.isEmpty(this.tvValue.getText()) || (this.minInput == 0 && this.maxInput == 0)) {
            return valid;
        }
        if (this.valueAsInt < this.minInput || this.valueAsInt > this.maxInput) {
            return false;
        }
        return true;
    }

    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (this.self.required || this.minInput != 0 || this.maxInput != 0) {
            getValue();
        }
        if (this.openItemInputControlListener != null) {
            this.openItemInputControlListener.onOpenItemInputControlValueChanged(this.self, this.self.getValue(), true);
        }
    }
}
