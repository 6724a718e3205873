// Stand-in for the Chainway DeviceAPI (com.rscja, not served here).
package com.rscja.deviceapi.exception;

public class RFIDReadFailureException extends Exception {
    public RFIDReadFailureException() {
    }

    public RFIDReadFailureException(String message) {
        super(message);
    }
}
