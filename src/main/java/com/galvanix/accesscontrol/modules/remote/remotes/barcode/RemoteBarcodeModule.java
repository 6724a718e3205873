/*
 * Offers the barcode remote as a RemoteModule: it is supported only when the app configuration
 * enables barcode scan remotes, and each request gets a new RemoteBarcodeFragment.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;

public class RemoteBarcodeModule implements RemoteModule {

    private static final String TAG = "RemoteBarcode";

    @Override
    public Fragment getFragment() { return new RemoteBarcodeFragment(); }

    @Override
    public boolean isSupported(Context context) {
        // The context argument is not consulted; only the app configuration decides.
        return AppData.getInstance().getMobileAppRemoteScanBarcode();
    }

    @Override
    public String getTag() { return TAG; }
}
