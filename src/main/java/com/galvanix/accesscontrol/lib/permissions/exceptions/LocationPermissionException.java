/*
 * Checked exception type with no members beyond those inherited from Exception.
 */
package com.galvanix.accesscontrol.lib.permissions.exceptions;

public class LocationPermissionException extends Exception {
}
