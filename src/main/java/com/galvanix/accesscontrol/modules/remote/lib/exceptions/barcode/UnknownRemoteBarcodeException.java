/*
 * Checked exception whose message is whatever text it is constructed with.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode;

public class UnknownRemoteBarcodeException extends Exception {

    private String mMessage;

    public UnknownRemoteBarcodeException(String message) {
        mMessage = message;
    }

    @Override
    public String getMessage() {
        // Returned unchanged, with no prefix, so a null argument yields null.
        return mMessage;
    }
}
