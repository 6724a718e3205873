/*
 * Checked exception with no state or message of its own.
 */
package com.garbezo.rosetta.lib.exceptions;

public class InvalidBarcodeException extends Exception {
}
