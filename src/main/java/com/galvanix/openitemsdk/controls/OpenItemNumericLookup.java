/*
 * Numeric field whose value is picked through a lookup that UIHelper.createNumericLookup attaches
 * to the text view, bounded by quantityMin and quantityMax from XML (default 0 and 1000). The
 * constructor reads the bounds and the label, required and name attributes before init, because
 * init passes the bounds and an "Enter <label>" title to the lookup. Both picks from the lookup
 * and text edits notify openItemInputControlListener. isValid range-checks the text and enables
 * tvValueValid to flag an invalid value.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class OpenItemNumericLookup extends OpenItemInputControl {
    public String quantityLabelDescription;
    public long quantityMax;
    public long quantityMin;

    public OpenItemNumericLookup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemNumericLookup, 0, 0);
        // Stored as long but read through getInt, so the bounds stay within int range.
        this.quantityMax = (long) a.getInt(R.styleable.OpenItemNumericLookup_maxLookup, 1000);
        this.quantityMin = (long) a.getInt(R.styleable.OpenItemNumericLookup_minLookup, 0);
        a.recycle();
        TypedArray s = context.obtainStyledAttributes(attrs, R.styleable.OpenItemInputControl, 0, 0);
        // Read before init so valueLabel is available when init builds the "Enter " prompt.
        this.valueLabel = s.getString(R.styleable.OpenItemInputControl_valueLabel);
        this.required = s.getBoolean(R.styleable.OpenItemInputControl_required, false);
        this.name = s.getString(R.styleable.OpenItemInputControl_name);
        s.recycle();
        init(context);
    }

    public boolean isValid() {
        boolean valid = true;
        // A hidden control (GONE) or an uninflated one is always valid.
        if (!(this.tvValueValid == null || getVisibility() == View.GONE || this.tvValue == null)) {
            if (this.self.required || this.quantityMin != 0 || this.quantityMax != 0) {
                // Both bounds zero: an empty optional field passes and an empty required one
                // fails. Any non-empty value must lie in 0..0, so only 0 passes.
                if (this.quantityMin == 0 && this.quantityMax == 0) {
                    if (!this.self.required || !TextUtils.isEmpty(this.tvValue.getText())) {
                        if (!TextUtils.isEmpty(this.tvValue.getText())) {
                            long num = (long) Integer.parseInt(this.tvValue.getText().toString());
                            if (num < this.quantityMin || num > this.quantityMax) {
                                valid = false;
                            }
                        }
                    } else {
                        valid = false;
                    }
                } else if (TextUtils.isEmpty(this.tvValue.getText()) && this.self.required) {
                    valid = false;
                } else if (!TextUtils.isEmpty(this.tvValue.getText())) {
                    long num2 = (long) Integer.parseInt(this.tvValue.getText().toString());
                    if (num2 < this.quantityMin || num2 > this.quantityMax) {
                        valid = false;
                    }
                }
            }
        }
        if (this.tvValueValid != null) {
            // The marker is enabled exactly when the value is invalid.
            this.tvValueValid.setEnabled(!valid);
        }
        return valid;
    }

    public Object getValue() {
        if (TextUtils.isEmpty(this.tvValue.getText())) {
            return null;
        }
        try {
            // Unlike OpenItemNumericInput, no digit stripping is done; unparseable text comes back
            // as the raw CharSequence.
            return Integer.parseInt(this.tvValue.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
            return this.tvValue.getText();
        }
    }

    protected void init(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.openitem_numeric_lookup, this, true);
        this.tvValue = (TextView) view.findViewById(R.id.tv_value);
        this.tvValueLabel = (TextView) view.findViewById(R.id.tv_value_label);
        this.tvValueValid = (TextView) view.findViewById(R.id.tv_value_tick);
        initAfterInflate();
        // The lookup receives the bounds current at this moment; setMaxValue and setMinValue
        // rebuild it when the bounds change. A pick clears the invalid marker and reports the
        // picked int to the listener.
        UIHelper.createNumericLookup(context, this.tvValue, this.quantityMin, this.quantityMax, "Enter " + (this.valueLabel == null ? "" : this.valueLabel), new UIHelper.NumericLookupValueChangedListener() {
            public void valueChanged(View view, int value) {
                OpenItemNumericLookup.this.self.tvValueValid.setEnabled(false);
                if (OpenItemNumericLookup.this.self.openItemInputControlListener != null) {
                    OpenItemNumericLookup.this.self.openItemInputControlListener.onOpenItemInputControlValueChanged(OpenItemNumericLookup.this.self, value, true);
                }
            }
        });
    }

    public void afterTextChanged(Editable editable) {
        if (this.self.required) {
            // For a required field the marker follows emptiness: enabled when empty, disabled once
            // text is present. Optional fields leave it unchanged.
            this.tvValueValid.setEnabled(TextUtils.isEmpty(this.tvValue.getText()));
        }
        if (this.openItemInputControlListener != null) {
            this.openItemInputControlListener.onOpenItemInputControlValueChanged(this.self, this.self.getValue(), true);
        }
    }

    public void setMaxValue(int max) {
        this.quantityMax = (long) max;
        // Rebuilds the lookup so the new maximum applies, using the current minimum and label.
        UIHelper.createNumericLookup(getContext(), this.tvValue, this.quantityMin, this.quantityMax, "Enter " + (this.valueLabel == null ? "" : this.valueLabel), new UIHelper.NumericLookupValueChangedListener() {
            public void valueChanged(View view, int value) {
                OpenItemNumericLookup.this.self.tvValueValid.setEnabled(false);
                if (OpenItemNumericLookup.this.self.openItemInputControlListener != null) {
                    OpenItemNumericLookup.this.self.openItemInputControlListener.onOpenItemInputControlValueChanged(OpenItemNumericLookup.this.self, value, true);
                }
            }
        });
    }

    public void setMinValue(int min) {
        this.quantityMin = (long) min;
        // Same rebuild, for a new minimum.
        UIHelper.createNumericLookup(getContext(), this.tvValue, this.quantityMin, this.quantityMax, "Enter " + (this.valueLabel == null ? "" : this.valueLabel), new UIHelper.NumericLookupValueChangedListener() {
            public void valueChanged(View view, int value) {
                OpenItemNumericLookup.this.self.tvValueValid.setEnabled(false);
                if (OpenItemNumericLookup.this.self.openItemInputControlListener != null) {
                    OpenItemNumericLookup.this.self.openItemInputControlListener.onOpenItemInputControlValueChanged(OpenItemNumericLookup.this.self, value, true);
                }
            }
        });
    }
}
