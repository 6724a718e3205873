/*
 * Signals a location fix too imprecise to accept, carrying the reported accuracy in meters into
 * its message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class LocationAccuracyException extends Exception{

    private float mAccuracy;

    /**
     * An accuracy of 42.5 ends the message with "Location Accuracy: 42.5m".
     */
    public LocationAccuracyException(float accuracyInMeters) {
        mAccuracy = accuracyInMeters;
    }

    @Override
    public String getMessage() {
        return  "Location Accuracy is not within the accepted range.\nPlease allow the map location to update accordingly. \n\n" +
                " Location Accuracy: " + mAccuracy + "m";
    }
}
