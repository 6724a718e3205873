/*
 * Signals that the required proximity Wi-Fi network is out of range.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.wifi;

public class WifiProximityException extends Exception{

    @Override
    public String getMessage() {
        return  "Proximity Wifi Out Of Range";
    }
}
