/*
 * Message-less checked exception; its type alone signals the condition.
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class DeviceTokenExpiryException extends Exception {

    public DeviceTokenExpiryException() {
    }

}
