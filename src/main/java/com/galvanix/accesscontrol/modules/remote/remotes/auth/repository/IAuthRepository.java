/*
 * Sets the contract for session-based authentication and the request parameter keys. The view
 * model writes photo data under one key, and the repository adds the session id and membership
 * number under the others.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth.repository;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;

import io.reactivex.Single;

public interface IAuthRepository {

    String PARAM_KEY_MEMBERSHIP_NUMBER = "membershipNumber";
    String PARAM_KEY_SESSION_ID = "PasswordlessSessionId";
    String PARAM_KEY_PHOTO_DATE = "PhotoData";


    public Single<RemoteTriggerResult> requestSessionBasedAuthentication(Remote remote);
}
