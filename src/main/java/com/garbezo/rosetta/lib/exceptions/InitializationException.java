/*
 * Checked exception that LicenseManager.getInstance throws before init has run, always with one
 * fixed message.
 */
package com.garbezo.rosetta.lib.exceptions;

public class InitializationException extends Exception {

    @Override
    public String getMessage() {
        return "library needs to be Initialized before use.";
    }
}
