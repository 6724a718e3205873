/*
 * Carries the numeric status of a failed Epson IO lookup, as raised by getDeviceInfo; canPrint
 * treats it as a reason to retry with broadcast discovery.
 */
package com.galvanix.openitemsdk.utils.printer;

public class PrinterStatusException extends Exception {
    private int mStatus;

    public PrinterStatusException(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
