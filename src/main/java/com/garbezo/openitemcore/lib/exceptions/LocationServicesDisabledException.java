/*
 * Checked exception that always reports the same fixed message.
 */
package com.garbezo.openitemcore.lib.exceptions;

public class LocationServicesDisabledException extends java.lang.Exception {
    @Override
    public java.lang.String getMessage() {
        return "Location Services Disabled. Please enable location services";
    }
}
