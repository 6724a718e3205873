/*
 * SMS permission group for the base class's check-and-request flow, pairing send and receive SMS
 * so the group counts as granted only when both are held.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class SMSPermission extends Permission {
    /**
     * Unique request code for this group among the shown subclasses.
     */
    public static final int      PERMISSION_REQUEST_CODE_SMS        = 5582;
    public static final String   PERMISSION_REQUEST_SMS             = "SMS";

    public SMSPermission(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getIcon(Context context) {
        if(context != null)
            return context.getResources().getDrawable(R.drawable.ic_message);
        else
            return null;
    }

    @Override
    public String[] getPermissions() {
        // If either permission is missing, the base class requests both together under one code.
        return new String[]{ Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS };
    }
    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_SMS;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_SMS;
    }
}
