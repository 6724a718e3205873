/*
 * Checked exception whose getMessage always returns one fixed prompt to enable location services.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class LocationServicesDisabledException extends Exception {

    public LocationServicesDisabledException() {
    }

    public String getMessage(){
        return "Location Services Disabled. Please enable.";
    }
}
