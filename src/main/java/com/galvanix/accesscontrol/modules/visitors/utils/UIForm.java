/*
 * Collects views, each with its own check callback, and runs them all in one validate pass. Views
 * are held weakly, so a view that has been collected is skipped and does not fail the form. Any
 * non-empty message marks the form failed, and on an EditText the message is also shown as the
 * field's error.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UIForm {
    ArrayList<FormElement> mElements = new ArrayList<>();

    /**
     * Returns this so appends can be chained; checks run in the order they were appended.
     */
    public UIForm append(View view, OnValidate onValidate) {
        mElements.add(new FormElement(view, onValidate));
        return this;
    }
 
    public boolean validate() {
        boolean didSucceed = true;
        // Every element is checked even after a failure, so all invalid fields show their errors
        // in the same pass.
        for (FormElement el: mElements) {

            if (el.mView == null) {
                continue;
            }

            // The view has been collected, so its check is skipped and counts as passing.
            if (el.mView.get() == null) {
                continue;
            }

            String error = el.mOnValidate.validate(el.mView.get());
            if (StringHelper.isNullOrEmpty(error) == false) {
                didSucceed = false;

                // A view that is not an EditText still fails the form but shows no error.
                if (el.mView.get() instanceof EditText) {
                    ((EditText) el.mView.get()).setError(error);
                    Log.d("UIFORM","Error Validating Form: " + error);
                }
            }
        }

        return didSucceed;
    }

    private class FormElement {
        private WeakReference<View> mView;
        private OnValidate mOnValidate;
        public FormElement(View view, OnValidate onValidate) {
            mView = new WeakReference<>(view);
            mOnValidate = onValidate;
        }
    }

    public interface OnValidate {
        String validate(View view);
    }
}
