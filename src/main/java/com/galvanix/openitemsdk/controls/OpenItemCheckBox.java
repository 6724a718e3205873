/*
 * A checkbox form input built on OpenItemInputControl. It inflates its layout into itself, binds a
 * label, the checkbox and a tick view, and reports the checked state as its value.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;

public class OpenItemCheckBox extends OpenItemInputControl {

    protected CheckBox chkValue;

    @Override
    protected void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout is added under this control and the call returns this
        // control, so findViewById searches within it.
        View view = inflater.inflate(R.layout.openitem_checkbox, this, true);
        tvValueLabel = (TextView) view.findViewById(R.id.tv_value_label);
        chkValue = (CheckBox) view.findViewById(R.id.chk_value);
        tvValueValid = (TextView) view.findViewById(R.id.tv_value_tick);

        // Called after all three child views are assigned, so it runs with those fields set.
        initAfterInflate();
    }

    public OpenItemCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemInputControl, 0, 0);
        a.recycle();
        init(context);
    }

    @Override
    public Object getValue() {
        // Null only when the checkbox view is not bound. Otherwise the checked state is returned
        // as a boxed Boolean.
        if (this.chkValue == null) return null;
        return this.chkValue.isChecked();
    }
}
