package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.RemoteBleRepository;

/**
 * RemoteBleModule
 *
 * Remote Module Object. That represents a BLE Remote.
 */
public class RemoteBleModule implements RemoteModule{

    private static final String TAG = "BleRemoteModule";

    /**
     * Returns new BleRemoteFragment instance.
     * @return Fragment
     */
    @Override
    public Fragment getFragment() {
        return new BleRemoteFragment();
    }

    /**
     * Returns if the Module is supported, and if there are any available remotes.
     * @param context Context
     * @return true if at least one BLE remote is available
     */
    @Override
    public boolean isSupported(Context context) {
        // A new repository is built on each call; the module counts as supported only when
        // RequestRemotes("") returns at least one remote.
        RemoteBleRepository repository = new RemoteBleRepository(new BleRepository());

        return repository.RequestRemotes("").size() > 0;
    }

    /**
     * Returns the Remote Modules Tag Reference.
     * @return String.
     */
    @Override
    public String getTag() {
        return TAG;
    }
}
