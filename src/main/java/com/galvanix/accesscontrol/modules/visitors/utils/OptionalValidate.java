/*
 * Combines two labelled field checks so the pair passes when at least one field passes, and puts a
 * joint message on both fields when neither does.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

public class OptionalValidate  implements Validate {
    private EditTextValidate mView1, mView2;

    public OptionalValidate(EditTextValidate view1, EditTextValidate view2) {
        mView1 = view1;
        mView2 = view2;
    }

    @Override
    public boolean onValidate() {

        // The && short-circuits, so when the first field passes the second check never runs and
        // gets no new error.
        if (mView1.onValidate() == false && mView2.onValidate() == false) {

           // With labels Email and Phone the message reads "Either Email Or Phone must be valid."
           String error = "Either " + mView1.getLabel() + " Or " + mView2.getLabel() + " must be valid.";

            mView1.setError(error);
            mView2.setError(error);
            return false;
        }
        return true;
    }
}
