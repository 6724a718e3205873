package com.galvanix.openitemsdk.ivr;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device administrator receiver, so the app may hold device admin rights while it monitors and
 * ends clearance calls. It needs a manifest receiver entry with the BIND_DEVICE_ADMIN permission
 * and an android.app.device_admin policy.
 */
public class DeviceAdminDemo extends DeviceAdminReceiver {
}
