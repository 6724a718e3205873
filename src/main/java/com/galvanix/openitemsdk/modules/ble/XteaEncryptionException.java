/*
 * Reports an encryption failure; getMessage returns the fixed label, a colon, and the cause's
 * message, or nothing after the colon when there is no cause.
 */
package com.galvanix.openitemsdk.modules.ble;

public class XteaEncryptionException extends Exception {
    Throwable mCause;

    public XteaEncryptionException(Throwable throwable) {
        mCause = throwable;
    }

    @Override
    public String getMessage() {
        return String.format("%s: %s", "Failed to Encrypt", mCause != null ? mCause.getMessage() : "");
    }
}
