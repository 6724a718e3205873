/*
 * Checked exception that keeps an unrecognised response code and reports it in its message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class UnknownBleResponseException extends Exception {

    private int mResponseCode;

    public UnknownBleResponseException(final int responseCode){
        mResponseCode = responseCode;
    }

    @Override
    public String getMessage() {
        // For example, code 7 gives "UnknownBleResponseException (Code 7)".
        return "UnknownBleResponseException (Code " + mResponseCode + ")";
    }

}
