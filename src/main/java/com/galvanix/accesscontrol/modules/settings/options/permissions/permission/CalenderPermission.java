/*
 * Calendar permission group: supplies the icon, label and request code for the base class's shared
 * check-and-request logic. It bundles read and write calendar, so both are checked and requested
 * together.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class CalenderPermission extends Permission {
    /**
     * Unique among the shown subclasses, so a permission result can be matched to this group.
     */
    public static final int     PERMISSION_REQUEST_CODE_CALENDER        = 5559;
    public static final  String PERMISSION_REQUEST_CALENDER             = "Calender";

    public CalenderPermission(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getIcon(Context context) {
        // A null context yields a null icon rather than a crash.
        if(context != null)
            return context.getResources().getDrawable(R.drawable.ic_calender);
        else
            return null;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{ Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_CALENDER;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_CALENDER;
    }
}
