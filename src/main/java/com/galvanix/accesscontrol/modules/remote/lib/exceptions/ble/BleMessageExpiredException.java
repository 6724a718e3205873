/*
 * Checked exception that carries no message; only its type tells callers anything.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleMessageExpiredException extends Exception {

    public BleMessageExpiredException(){
        super();
    }

}
