/*
 * Signals that no location data could be read, with a fixed prompt to check settings.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class LocationUnavailableException extends Exception{

    @Override
    public String getMessage() {
        return  "Location Data Unavailable. Please Check Location Settings";
    }
}
