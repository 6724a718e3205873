package com.galvanix.accesscontrol.modules.remote.lib;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.lib.exceptions.VersionException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemotePermissionException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.UnknownBarcodeException;

public class RemoteExceptionHandler {

    private Fragment mFragment;

    public RemoteExceptionHandler(Fragment fragment) {
        mFragment = fragment;
    }

    public void handle (Exception e) {
        // VersionException and RemotePermissionException are left out; for any other exception,
        // handle only tests whether it is an UnknownBarcodeException.
        if (!(e instanceof VersionException) && !(e instanceof RemotePermissionException)) {
            boolean isUnknownBarcode = e instanceof UnknownBarcodeException;
        }
    }
}
