/*
 * Adds a temperature reading and an offset to the photo contract.
 */
package com.galvanix.openitemsdk.helpers.communication;

public class TemperaturePhotoContract extends PhotoContract {
    public double Temperature;
    public double temperatureOffset;
}
