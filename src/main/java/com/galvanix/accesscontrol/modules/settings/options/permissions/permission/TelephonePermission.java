/*
 * Telephone permission group for the base class's check-and-request flow, asking only for the
 * call-phone permission.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class TelephonePermission extends Permission {
    /**
     * Request code distinct from the other shown groups, so the fragment's result callback can
     * tell this request apart.
     */
    public static final     int     PERMISSION_REQUEST_CODE_TELEPHONE       = 5589;
    public static final     String  PERMISSION_REQUEST_TELEPHONE            = "Telephone";


    public TelephonePermission (Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getIcon(Context context) {
        // A null context gives a null icon instead of a resource lookup.
        if(context != null)
            return context.getResources().getDrawable(R.drawable.phone);
        else
            return null;
    }

    @Override
    public String[] getPermissions() {
        // Single entry: the group is granted exactly when placing calls is allowed.
        return new String[]{ Manifest.permission.CALL_PHONE };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_TELEPHONE;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_TELEPHONE;
    }
}
