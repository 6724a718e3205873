// Stand-in for the Chainway DeviceAPI (com.rscja, not served here).
package com.rscja.deviceapi.exception;

public class RFIDVerificationException extends Exception {
    public RFIDVerificationException() {
    }

    public RFIDVerificationException(String message) {
        super(message);
    }
}
