/*
 * Callback holder with a single method that receives a temperature reading as a float.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import java.util.EventListener;

public interface TemperatureEventListener extends EventListener {

    interface TemperatureListener {
        void onTemperature(float temperature);
    }
}
