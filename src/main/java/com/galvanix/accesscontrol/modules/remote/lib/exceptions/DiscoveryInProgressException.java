/*
 * Checked exception with no message, fields or cause to inspect.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class DiscoveryInProgressException extends Exception {

    public DiscoveryInProgressException() { }
}
