/*
 * Contract for controllers that act on a given Remote when triggered.
 */
package com.galvanix.accesscontrol.lib.bluetooth;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;

public interface IRemoteController {
    public void trigger(Remote r);
}
