/*
 * Thrown by Barcode.Parse and Barcode.ParseSAeID when given null or empty input.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode;

public class NullBarcodeException extends Exception {

    public NullBarcodeException() { }
}
