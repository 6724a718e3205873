/*
 * Abstraction over form-data POST requests, each returning a Single that emits one
 * HttpResponseResult or an error. NetworkManager holds one implementation, so HttpClient and
 * MockHttpClient can be swapped.
 */
package com.galvanix.accesscontrol.lib.network;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.Map;

public interface IHttpClient {
    Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params);
    Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers);
    Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers, int cacheMaxAge);
}
