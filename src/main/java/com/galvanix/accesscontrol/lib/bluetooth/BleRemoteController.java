/*
 * Bluetooth implementation of IRemoteController whose trigger method has an empty body, so calls
 * have no effect.
 */
package com.galvanix.accesscontrol.lib.bluetooth;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;

public class BleRemoteController implements IRemoteController {
    public BleRemoteController() {
    }

    @Override
    public void trigger(Remote r) {
    }
}
