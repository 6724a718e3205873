/*
 * Storage permission group for the base class's shared logic, bundling read and write external
 * storage with its own icon, label and request code.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class StoragePermission extends Permission {
    /**
     * Request code sent with the request; no other shown group shares it.
     */
    public static final     int PERMISSION_REQUEST_CODE_STORAGE = 5590;
    public static final String PERMISSION_REQUEST_STORAGE       = "Storage";

    public StoragePermission(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getIcon(Context context) {
        if(context != null)
            return context.getResources().getDrawable(R.drawable.ic_storage);
        else
            return null;
    }

    @Override
    public String[] getPermissions() {
        // Both must be granted for isPermissionGranted to return true; if one is missing, the pair
        // is requested.
        return new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_STORAGE;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_STORAGE;
    }
}
