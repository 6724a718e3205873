/*
 * Callback pair for an activity result, one for success and one for failure, each given the reply
 * Intent.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;

public interface CallbackActivityListener {
    interface ActivityCallbackSuccess {
        void onSuccess(Intent data);
    }
    interface ActivityCallbackFailure {
        void onFailure(Intent data);
    }
}
