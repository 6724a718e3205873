/*
 * Production IHttpClient that holds no state and forwards each POST form-data overload unchanged
 * to the static HttpClientHelper. It returns that helper's RxJava Single. NetworkManager also
 * creates one on demand when it was initialised without a client.
 */
package com.galvanix.accesscontrol.lib.network;

import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.Map;

public class HttpClient implements IHttpClient {
    public HttpClient() {

    }

    @Override
    public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params) {
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params);
    }

    @Override
    public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers) {
        // The overloads differ only in passing extra headers and a cache max age through to the
        // helper.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params, headers);
    }

    @Override
    public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers, int cacheMaxAge) {
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params, headers, cacheMaxAge);
    }
}
