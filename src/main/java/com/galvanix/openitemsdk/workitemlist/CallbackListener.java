/*
 * No-argument callbacks for completion, success and failure, plus one failure callback that
 * receives the exception.
 */
package com.galvanix.openitemsdk.workitemlist;

public interface CallbackListener {
    interface Callback {
        void onComplete();
    }
    interface CallbackSuccess {
        void onSuccess();
    }
    interface CallbackFailure {
        void onFailure();
    }
    interface CallbackError {
        void onFailure(Exception ex);
    }
}
