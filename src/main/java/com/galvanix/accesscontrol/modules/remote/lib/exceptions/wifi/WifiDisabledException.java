/*
 * Signals that Wi-Fi is off, asking the user to enable it for a proximity check.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.wifi;

public class WifiDisabledException extends Exception{

    @Override
    public String getMessage() {
        return  "Please Enable Wifi, we'll temporarily use Wifi to establish proximity required for this feature.";
    }
}
