/*
 * Checked exception whose getMessage returns only its class name as text.
 */
package com.garbezo.rosetta.lib.exceptions;

public class SADLFormatException extends Exception {

    @Override
    public String getMessage() {
        return "SADLFormatException";
    }

}
