/*
 * Posts a tag and the current member number to the server's PulseBarcode endpoint under the
 * app-wide base URL.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.Map;

public class OnlineRepository implements IOnlineRepository {

    @Override
    public Single<HttpResponseResult> trigger(String tag, Map<String, Object> params) {
        // The base URL sits directly before the path, so it must already end with a separator.
        String requestUrl = MessageFormat.format(
                "{0}Cases/PulseBarcode?", AppData.getInstance().getBaseUrl());

        // Writes into the caller's map, replacing any entries under these keys, so the map must be
        // non-null and mutable.
        params.put(PARAM_KEY_BARCODE, StringHelper.UTF8URLEncode(tag));
        params.put(PARAM_KEY_MEMBERSHIP_NUMBER, AppData.getInstance().getMemberNumber());

        return HttpClientHelper.volleyPOSTWithObservable(requestUrl, params);
    }
}
