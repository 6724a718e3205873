/*
 * Checked exception carrying a label and the required permission value, which is readable through
 * getRequiredPermission.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class RemotePermissionException extends Exception {

    private int mPermission;
    private String mLabel;

    public RemotePermissionException(String label, int permission) {
        mPermission = permission;
        mLabel = label;
    }

    public int getRequiredPermission() {
        return mPermission;
    }

    @Override
    public String getMessage() {
        // The label is joined with no separator, so label "Admin" gives "AdminPermission
        // Required". A label needs its own trailing space.
        return mLabel + "Permission Required";
    }

}
