package com.galvanix.accesscontrol.lib.permissions;

public abstract class RequestPermission {
    // Permission Request Unique codes
    public static final int REQUEST_LOCATION_PERMISSION = 87655;
}
