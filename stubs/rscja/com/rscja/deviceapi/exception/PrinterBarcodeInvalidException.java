// Stand-in for the Chainway DeviceAPI (com.rscja, not served here).
package com.rscja.deviceapi.exception;

public class PrinterBarcodeInvalidException extends Exception {
    public PrinterBarcodeInvalidException() {
    }

    public PrinterBarcodeInvalidException(String message) {
        super(message);
    }
}
