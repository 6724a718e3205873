/*
 * Contract for sending a tag to the server, with the keys that implementations add to the
 * parameter map.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.Map;

public interface IOnlineRepository {

    static final String PARAM_KEY_BARCODE = "Barcode";
    static final String PARAM_KEY_MEMBERSHIP_NUMBER = "membershipNumber";

    Single<HttpResponseResult> trigger(String tag, Map<String, Object> params);
}
