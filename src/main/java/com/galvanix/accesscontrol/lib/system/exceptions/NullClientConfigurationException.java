/*
 * Marks a missing client config key or encryption key; getMessage returns an empty string.
 */
package com.galvanix.accesscontrol.lib.system.exceptions;

public class NullClientConfigurationException extends Exception {

    @Override
    public String getMessage() {
        return "";
    }
}
