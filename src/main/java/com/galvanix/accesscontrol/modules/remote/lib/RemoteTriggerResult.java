/*
 * Holds the outcome of triggering a remote: the remote, an optional message, an optional error and
 * a response code. Callers fill it through the nested Builder, and build() logs a summary line to
 * the remote before handing the result back. Whether the trigger succeeded is worked out from the
 * error field alone.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class RemoteTriggerResult {
    private int mResponseCode;
    public Remote mRemote;

    private RemoteTriggerResult(Remote remote) {
        mRemote = remote;
    }

    public String mMessage;
    public Throwable mError;

    public enum Result {
        RESULT_OK,
        RESULT_EXCEPTION,
    }

    /**
     * Wraps one result instance from the start, so each setter changes that same object and
     * build() returns it rather than a copy.
     */
    public static class Builder {

        private RemoteTriggerResult mInstance;

        public Builder(Remote remote) {
            mInstance = new RemoteTriggerResult(remote);
        }

        public Builder setException(Throwable ex) {
            mInstance.setException(ex);
            return this;
        }

        public Builder setMessage(String message) {
            mInstance.setMessage(message);
            return this;
        }

        /**
         * The remote must be non-null, because it is dereferenced for logging. Calling build()
         * twice logs twice and returns the same object.
         */
        public RemoteTriggerResult build() {
            // A missing error becomes an empty string, so message "Opened" with no error logs
            // "Message: Opened Exception: ". A null message is concatenated as "null".
            String exception = mInstance.getException() != null ? mInstance.getException().toString() : "";
            mInstance.getRemote().log("Message: " + mInstance.getMessage() + " Exception: " + exception);
            return mInstance;
        }
    }

    public void setException(Throwable ex) {
        mError = ex;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Returns the stored message as is in either branch, so an empty or null message comes back
     * unchanged.
     */
    public String getMessage() {
        if (!StringHelper.isNullOrEmpty(mMessage)) {
            return mMessage;
        }

        return mMessage;
    }

    /**
     * Any non-null error gives RESULT_EXCEPTION. The message and the response code never change
     * the result.
     */
    public Result getResult() {
        if (mError != null) {
            return Result.RESULT_EXCEPTION;
        }
        return Result.RESULT_OK;
    }

    /**
     * The Builder does not set this, so it stays 0 unless a caller sets it on the built instance.
     */
    public void setResponseCode(int code) {
        mResponseCode = code;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public Throwable getException() {
        return mError;
    }

    public Remote getRemote() {
        return mRemote;
    }
}
