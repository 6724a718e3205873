/*
 * Base for single-field checks: onValidate asks the listener for a message, hands a non-empty one
 * to the subclass's setError and returns false; a null or empty message means the field passes.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.view.View;

import com.galvanix.openitemsdk.helpers.StringHelper;

public abstract class UIValidate implements Validate {
    private UIValidationListener mHandler;
    protected View mView;

    public UIValidate(View view, UIValidationListener handler) {
        mView = view;
        mHandler = handler;
    }

    public abstract void setError(String error);

    @Override
    public boolean onValidate() {
        String error = mHandler.onValidate();
        if (StringHelper.isNullOrEmpty(error) == false) {
            setError(error);
            return false;
        }
        return true;
    }
}
