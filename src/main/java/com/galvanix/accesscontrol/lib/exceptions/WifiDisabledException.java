/*
 * Checked exception whose getMessage returns its own class name as a fixed string.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class WifiDisabledException extends Exception {
    public WifiDisabledException(){
        super();
    }

    public String getMessage(){
        return "WifiDisabledException";
    }
}
