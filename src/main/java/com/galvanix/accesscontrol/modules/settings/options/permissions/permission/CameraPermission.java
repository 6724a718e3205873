/*
 * Camera permission group for the base class's check-and-request flow, supplying its icon, label,
 * request code and the single camera permission.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class CameraPermission extends Permission {
    /**
     * Passed to requestPermissions by the base class; it differs from the other groups' codes, so
     * results can be told apart.
     */
    public static final int PERMISSION_REQUEST_CODE_CAMERA      = 5555;
    public static final String PERMISSION_REQUEST_CAMERA        = "Camera";

    public CameraPermission(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getIcon(Context context) {
        // Without a context, no icon is loaded and null is returned.
        if(context != null)
            return context.getResources().getDrawable(R.drawable.camera);
        else
            return null;
    }


    @Override
    public String[] getPermissions() {
        return new String[]{ Manifest.permission.CAMERA };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_CAMERA;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_CAMERA;
    }
}
