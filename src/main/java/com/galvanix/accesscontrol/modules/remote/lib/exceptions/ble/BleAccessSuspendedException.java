/*
 * Checked exception that carries no message; only its type tells callers anything.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleAccessSuspendedException extends Exception {

    public BleAccessSuspendedException(){
        super();
    }

}
