/*
 * Thrown by Barcode.Parse with the text it could not classify.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode;

public class UnknownBarcodeException extends Exception {

    private String mBarcode;

    public UnknownBarcodeException(String barcode) {
        mBarcode = barcode;
    }

    @Override
    public String getMessage() {
        // For example, scan "xyz" gives "Unknown Barcode: xyz". A null value prints "null".
        return "Unknown Barcode: " + mBarcode;
    }
}
