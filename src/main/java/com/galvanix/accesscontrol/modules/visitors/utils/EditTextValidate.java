/*
 * Wraps an EditText as a labelled field check: the inherited onValidate asks the listener for a
 * message, and any message it returns is shown as the field's inline error.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.widget.EditText;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class EditTextValidate extends UIValidate {

    private String mLabel;

    public EditTextValidate(String label, EditText view, UIValidationListener listener) {
        super(view, listener);
        mLabel = label;
    }

    @Override
    public void setError(String error) {
        // A null or empty message is ignored, so an error already shown on the field stays in
        // place.
        if (StringHelper.isNullOrEmpty(error) == false) {
            ((EditText) mView).setError(error);
        }
    }

    public String getLabel() {
        return mLabel;
    }
}
