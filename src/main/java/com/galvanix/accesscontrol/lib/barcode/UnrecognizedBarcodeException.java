/*
 * Checked exception carrying the unrecognized barcode text; getMessage builds its text from that
 * value on each call instead of passing it to Exception.
 */
package com.galvanix.accesscontrol.lib.barcode;

public class UnrecognizedBarcodeException extends Exception {
    private String mBarcode;
    public UnrecognizedBarcodeException(String barcode) {
        mBarcode = barcode;
    }

    @Override
    public String getMessage() {
        return "Unrecognized Barcode Exception: " + mBarcode;
    }

    public String getBarcode() {
        return mBarcode;
    }
}
