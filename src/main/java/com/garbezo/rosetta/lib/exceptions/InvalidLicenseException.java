/*
 * Checked exception whose getMessage always returns one fixed activation prompt.
 */
package com.garbezo.rosetta.lib.exceptions;

public class InvalidLicenseException extends Exception {
    @Override
    public String getMessage() {
        return "InvalidLicenseException: Please Activate License.";
    }
}
