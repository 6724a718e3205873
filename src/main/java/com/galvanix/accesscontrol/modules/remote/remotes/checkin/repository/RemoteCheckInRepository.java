/*
 * Sends a visitor check-in as a POST request. The URL is built from the configured base URL, the
 * parameters carry the member number, the URL-encoded barcode and, when present, the photo data,
 * and the HTTP helper's result comes back as an RxJava Single.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * The type Remote check in repository.
 *
 */
public class RemoteCheckInRepository implements ICheckinRepository {
    private static final String TAG = "CheckInRepository";

    @Override
    public Single<HttpResponseResult> doCheckIn(String barcode, String imageData) {

        // The base URL is put directly in front of the path with nothing between, so it must end
        // with a separator; a base ending in "/api/" gives ".../api/Cases/Checkin?".
        final String CHECK_IN_URL = MessageFormat.format("{0}Cases/Checkin?", AppData.getInstance().getBaseUrl());

        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_KEY_MEMBERSHIP_NUMBER, AppData.getInstance().getMemberNumber());
        params.put(PARAM_KEY_BARCODE, StringHelper.UTF8URLEncode(barcode));

        // When the photo is null or empty it is left out of the parameters altogether; otherwise
        // every newline is stripped so the value is sent as one line.
        if (!StringHelper.isNullOrEmpty(imageData)) {
            params.put(PARAM_KEY_IMAGE, imageData.replaceAll("\n", ""));
        }

        return HttpClientHelper.volleyPOSTWithObservable(CHECK_IN_URL, params, 30000);
    }
}
