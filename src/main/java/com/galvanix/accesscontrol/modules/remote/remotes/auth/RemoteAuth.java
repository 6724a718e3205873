/*
 * Remote subclass whose type is "AuthRemote"; its private constructor means only code inside this
 * class can create one.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;

public class RemoteAuth extends Remote {
    private RemoteAuth(String name) {
        super(name);
    }

    @Override
    public String getProgressMessage() {
        return super.getProgressMessage();
    }

    @Override
    public String getRemoteType() {
        return "AuthRemote";
    }
}
