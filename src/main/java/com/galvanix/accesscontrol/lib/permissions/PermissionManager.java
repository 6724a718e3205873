/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.galvanix.accesscontrol.lib.permissions;

public class PermissionManager {
}
