/*
 * Checked exception whose getMessage always returns the same fixed text.
 */
package com.garbezo.rosetta.lib.exceptions;

public class InvalidIDException extends Exception {
    @Override
    public String getMessage() {
        return "InvalidIDException: Parser Not Implemented to handle Barcode.";
    }
}
