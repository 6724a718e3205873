/*
 * Contacts permission group for the base class's check-and-request flow. It asks only for read
 * access to contacts, so write access is never checked or requested here.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class ContactsPermission extends Permission {
    /**
     * Request code handed to the base class; no other shown group uses it.
     */
    public static final int     PERMISSION_REQUEST_CODE_CONTACTS        = 5557;
    public static final String  PERMISSION_REQUEST_CONTACTS             = "Contacts";

    public ContactsPermission(Fragment fragment) {
        super(fragment);
    }


    @Override
    public Drawable getIcon(Context context) {
        // A null context gives a null icon.
        if(context != null)
            return context.getResources().getDrawable(R.drawable.ic_contacts);
        else
            return null;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{ Manifest.permission.READ_CONTACTS };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_CONTACTS;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_CONTACTS;
    }
}
