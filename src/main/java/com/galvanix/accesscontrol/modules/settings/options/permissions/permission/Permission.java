/*
 * Base for the permission groups: subclasses name their manifest permissions, label, icon and
 * request code, and this class checks and requests them through a weakly held fragment. A request
 * is made only when some permission of the group is missing. Its result reaches that fragment's
 * onRequestPermissionsResult under the subclass's request code.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class Permission {
    /**
     * Held weakly so this object does not keep the fragment alive; each use re-checks get() for
     * null.
     */
    protected WeakReference<Fragment> _fragment;

    public abstract Drawable getIcon(Context context);

    public Permission(Fragment fragment) {
        _fragment = new WeakReference<>(fragment);
    }

    public abstract String[] getPermissions();
    public abstract String getLabel();
    public abstract int getPermissionRequestCode();

    public void requestPermission() {
        boolean calculatedPermission = true;
        for (String permission : getPermissions()) {
            if(!isPermissionGranted(permission)) calculatedPermission = false;
        }

        // Asks for the whole array, granted ones included; for example, SMS with send granted and
        // receive missing requests both.
        if(!calculatedPermission && _fragment != null && _fragment.get() != null)
                _fragment.get().requestPermissions(getPermissions(), getPermissionRequestCode());
    }
    public boolean isPermissionGranted() {
        boolean calculatedPermission = true;
        // An empty permission array leaves the result true.
        for (String permission : getPermissions()) {
            if(!isPermissionGranted(permission)) calculatedPermission = false;
        }
        return calculatedPermission;
    }
    /**
     * A cleared or detached fragment makes every check return false.
     */
    private boolean isPermissionGranted(String permission) {
        return (_fragment != null && _fragment.get() != null && _fragment.get().getContext() != null &&
                ActivityCompat.checkSelfPermission(_fragment.get().getContext(),permission) == PackageManager.PERMISSION_GRANTED);
    }
}
