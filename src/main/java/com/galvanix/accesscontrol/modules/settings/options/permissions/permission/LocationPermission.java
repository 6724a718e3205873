/*
 * Location permission group for the base class's shared logic, requesting only fine location; the
 * group counts as granted once that single permission is held.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class LocationPermission extends Permission {
    /**
     * Distinct request code, returned by getPermissionRequestCode and sent with the request so the
     * result can be matched.
     */
    public static final int     PERMISSION_REQUEST_CODE_LOCATION        = 5558;
    public static final String  PERMISSION_REQUEST_LOCATION             = "Location";

    public LocationPermission(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getIcon(Context context) {
        // Callers must allow for a null icon when no context is given.
        if(context != null)
            return context.getResources().getDrawable(R.drawable.ic_location);
        else
            return null;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{ Manifest.permission.ACCESS_FINE_LOCATION };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_LOCATION;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_LOCATION;
    }
}
