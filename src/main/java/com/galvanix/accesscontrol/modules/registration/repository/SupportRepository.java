package com.galvanix.accesscontrol.modules.registration.repository;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import java.util.HashMap;

import io.reactivex.Single;

/**
 * Estate look-up for the registration support form.
 */
public class SupportRepository {

    /**
     * Estates whose name matches the query: a JSON array of {clientID, clientCode,
     * clientConfigKey, clientName, registrationEmail}.
     */
    public static Single<HttpResponseResult> filterEstate(String query) {
        // The name is URL-encoded into the query string; the POST carries an empty form, so
        // nothing else is sent.
        String url = OpenItemSDK.getContext().getString(R.string.licBaseFlavourUrl) + "API/GetClientsBasedOnName?Name="
                + StringHelper.UTF8URLEncode(query);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, new HashMap<String, String>());
    }
}
