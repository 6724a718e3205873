/*
 * An EditText whose setError override shows only the given icon at the end of the field, with no
 * error text or popup.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextValidation extends EditText {

    public EditTextValidation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // Sets all four compound drawables, so any left, top or bottom drawable is cleared, and a
        // null icon also clears the right one.
        setCompoundDrawables(null, null, icon, null);
    }
}
