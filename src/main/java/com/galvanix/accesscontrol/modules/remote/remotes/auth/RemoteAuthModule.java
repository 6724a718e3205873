/*
 * Plugs the passwordless-auth remote into the module contract. Each getFragment call returns a new
 * AuthRemoteFragment, and support depends only on the remote-auth flag in AppData, ignoring the
 * context.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;

public class RemoteAuthModule implements RemoteModule {
    private static final String TAG = "AuthRemoteModule";

    @Override
    public Fragment getFragment() {
        AuthRemoteFragment frag = new AuthRemoteFragment();
        return frag;
    }

    @Override
    public boolean isSupported(Context context) {
        return AppData.getInstance().getMobileAppRemoteAuth();
    }

    @Override
    public String getTag(){
        return TAG;
    }

}
