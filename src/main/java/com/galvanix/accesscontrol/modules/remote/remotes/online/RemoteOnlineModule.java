package com.galvanix.accesscontrol.modules.remote.remotes.online;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;
import com.galvanix.accesscontrol.modules.remote.remotes.online.repository.RemoteOnlineRepository;

import io.realm.Realm;

/**
 * The type Remote online module.
 *
 */
public class RemoteOnlineModule implements RemoteModule {
    private static final String TAG = "OnlineRemoteModule";

    @Override
    public Fragment getFragment() {
        return new OnlineRemoteFragment();
    }

    @Override
    public boolean isSupported(Context context) {
        // Supported only when the repository returns at least one remote for an empty filter; this
        // runs a full request on every call, counted before its Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        boolean supported = (new RemoteOnlineRepository()).RequestRemotes(realm, "").size() > 0;
        realm.close();
        return supported;
    }

    @Override
    public String getTag() {
        return RemoteOnlineModule.TAG;
    }
}
