/*
 * Signals that no usable location was obtained; its fixed message asks the user to retry and
 * enable location services.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class InvalidLocationException extends Exception{

    @Override
    public String getMessage() {
        return  "Failed to Retrieve a Valid Location, Please give it a minute and try again. Additional Ensure Location Services are enabled.";
    }
}
