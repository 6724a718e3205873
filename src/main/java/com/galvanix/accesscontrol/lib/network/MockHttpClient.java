/*
 * Test double whose three overloads all ignore their arguments and return a Single that fails at
 * once with an SSLHandshakeException. Callers' failure handling can then be exercised without any
 * network access; a new exception is created for each call.
 */
package com.galvanix.accesscontrol.lib.network;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class MockHttpClient implements IHttpClient {
    @Override
    public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params) {
        SSLHandshakeException ex = new SSLHandshakeException("Mock Reason");
        return Single.error(ex);
    }

    @Override
    public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers) {
        SSLHandshakeException ex = new SSLHandshakeException("Mock Reason");
        return Single.error(ex);
    }

    @Override
    public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers, int cacheMaxAge) {
        SSLHandshakeException ex = new SSLHandshakeException("Mock Reason");
        return Single.error(ex);
    }
}
