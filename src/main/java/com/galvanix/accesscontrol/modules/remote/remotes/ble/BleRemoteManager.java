/*
 * Process-wide holder created lazily on the first getInstance call. It builds a
 * RemoteBleRepository over a new BleRepository when constructed, and then keeps that repository
 * for its lifetime.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.IRemoteBleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.RemoteBleRepository;

public class BleRemoteManager {

    private static BleRemoteManager mInstance;

    private IRemoteBleRepository mRemoteBleRepository
            = new RemoteBleRepository(new BleRepository());

    private BleRemoteManager(){

    }

    public static BleRemoteManager getInstance(){
        if(mInstance == null)
            mInstance = new BleRemoteManager();

        return mInstance;
    }
}
