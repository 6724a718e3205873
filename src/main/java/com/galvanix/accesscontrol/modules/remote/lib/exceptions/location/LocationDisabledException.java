/*
 * Signals that location services are switched off, with a fixed prompt to enable them.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class LocationDisabledException extends Exception{

    @Override
    public String getMessage() {
        return  "Location Services Disabled. Please Enable Location";
    }
}
