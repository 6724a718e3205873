/*
 * Registers the visitor check-in screen as a remote module, supported only when the app
 * configuration enables scan check-in.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;

public class RemoteCheckinModule implements RemoteModule {
    private static final String TAG = "RemoteCheckinModule";

    @Override
    public Fragment getFragment() {
        // Returns a new fragment on each call.
        return new CheckInRemoteFragment();
    }

    @Override
    public boolean isSupported(Context context) {
        // The context is not used; support depends only on the AppData flag.
        return AppData.getInstance().getMobileAppRemoteScanCheckIn();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
