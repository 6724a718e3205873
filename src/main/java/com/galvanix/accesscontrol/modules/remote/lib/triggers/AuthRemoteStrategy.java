/*
 * Triggers a remote by handing the request straight to the authentication repository's
 * session-based authentication call. The Context argument is not used, and the repository decides
 * whether the returned Single carries a result or an error.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.IAuthRepository;

import io.reactivex.Single;

public class AuthRemoteStrategy implements ITriggerStrategy {

    private IAuthRepository mRepository;

    public AuthRemoteStrategy(IAuthRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote request) {
        return mRepository.requestSessionBasedAuthentication(request);
    }

    @Override
    public String getTag() {
        return "AuthRemoteStrategy";
    }
}
