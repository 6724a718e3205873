package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of an entry/exit comparison: a label, the value captured on entry (left) and on exit
 * (right). setMatch() compares the two, ignoring case and surrounding spaces, and colours the row
 * green when they agree and red when they differ.
 */
public class ValueComparatorControl extends LinearLayout {
    private final TextView tvLabel;
    private final TextView tvLeft;
    private final TextView tvRight;
    /**
     * False until setMatch() runs. It is not recomputed when the left or right text changes later.
     */
    private boolean match = false;

    public ValueComparatorControl(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        tvLabel = addColumn(context);
        tvLeft = addColumn(context);
        tvRight = addColumn(context);
    }

    private TextView addColumn(Context context) {
        TextView textView = new TextView(context);
        // Width 0 with weight 1 splits the row into three equal columns.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return textView;
    }

    public void setLabel(String label) {
        tvLabel.setText(label);
    }

    public void setLeft(String value) {
        tvLeft.setText(value);
    }

    public void setRight(String value) {
        tvRight.setText(value);
    }

    public void setMatch() {
        // " ABC " and "abc" match, and two empty values also match.
        match = getLeftLabelText().trim().equalsIgnoreCase(getRigthLabelText().trim());
        // Green is 0x2E7D32; a difference shows in Color.RED.
        int colour = match ? Color.rgb(0x2E, 0x7D, 0x32) : Color.RED;
        tvLeft.setTextColor(colour);
        tvRight.setTextColor(colour);
    }

    public boolean getMatch() {
        return match;
    }

    public String getLeftLabelText() {
        return tvLeft.getText().toString();
    }

    public String getRigthLabelText() {
        return tvRight.getText().toString();
    }
}
