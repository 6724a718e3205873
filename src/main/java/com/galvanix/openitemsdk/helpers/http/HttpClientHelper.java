/*
 * Each public call builds one ResultRequest and passes it to send(), which stamps it with the
 * device id and adds it to the shared Volley queue. The request turns both a parsed response and a
 * Volley error into an HttpResponseResult for the same delegate. The Single variants use the same
 * path with emitter::onSuccess as the delegate. Body type, headers, caching and retries are all
 * settled in ResultRequest from its constructor arguments. Certificate pinning is separate: a
 * lazily built socket factory, also used by HttpMultipartRequestHelper.
 */
package com.galvanix.openitemsdk.helpers.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galvanix.openitemsdk.OpenItemSDK;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import io.reactivex.Single;

/**
 * The SDK's HTTP calls, made with Volley on the application queue (VolleyRequestQueue). Every call
 * ends in one HttpResponseResult, delivered on the main thread: failures come back in its Error,
 * never as an exception, also for the Single variants.
 * volleyPOST / POST send the map as a JSON body; the FormData variants send it form-encoded.
 */
public final class HttpClientHelper {

    private static final String TAG = "HttpClientHelper";
    /**
     * 10 s per attempt. This exact value also selects one retry in ResultRequest, so a caller
     * passing 10000 explicitly gets the retry too.
     */
    private static final int DEFAULT_TIMEOUT_MS = 10000;
    /**
     * 60 s limit for getHttpResponseResultAndBlock, longer than one default request plus its
     * retry.
     */
    private static final long BLOCKING_TIMEOUT_MS = 60000;
    /** Asset folder holding the server certificates (X.509, PEM or DER) the TLS connections are pinned to. */
    static final String PINNED_CERTIFICATES_DIR = "certificates";

    /**
     * Built on first successful use and then reused by every caller; access is guarded by the
     * class lock of the synchronized getter.
     */
    private static SSLSocketFactory pinnedSslSocketFactory;

    private HttpClientHelper() {
    }

    /**
     * Adds nothing to HttpResponseDelegate; only volleyGET(url, delegate) asks for this type.
     */
    public interface onHttpTextRequest extends HttpRequestAsyncTask.HttpResponseDelegate {
    }

    public interface IHttpReturn extends HttpRequestAsyncTask.HttpResponseDelegate {
        void handleResponse(HttpResponseResult result);

        /**
         * Volley delivery calls onPostExecute, and this default forwards to handleResponse, so
         * implementers write only that method.
         */
        @Override
        default void onPostExecute(HttpResponseResult result) {
            handleResponse(result);
        }
    }

    public interface OnHTTPClientResponse extends HttpRequestAsyncTask.HttpResponseDelegate {
        void OnHTTPResponse(HttpResponseResult result);

        @Override
        default void onPostExecute(HttpResponseResult result) {
            OnHTTPResponse(result);
        }
    }

    // ---- callback style ---------------------------------------------------------------------

    public static void GET(String url, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        // No form params, no body, no extra headers and no caching, with the default timeout and
        // its one retry.
        send(new ResultRequest(Request.Method.GET, url, null, null, null, 0, DEFAULT_TIMEOUT_MS, delegate));
    }

    public static void volleyGET(String url, onHttpTextRequest delegate) {
        GET(url, delegate);
    }

    public static void POST(String url, Map<String, ?> params, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        // Same call as volleyPOST, so the map goes out as a JSON body, not as form data.
        volleyPOST(url, params, delegate);
    }

    public static void volleyPOST(String url, Map<String, ?> params, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        send(new ResultRequest(Request.Method.POST, url, null, jsonBody(params), null, 0, DEFAULT_TIMEOUT_MS, delegate));
    }

    public static void volleyPOSTFormData(String url, Map<?, ?> params, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        // Passes DEFAULT_TIMEOUT_MS, which the retry rule in ResultRequest turns into one retry.
        volleyPOSTFormDate(url, params, DEFAULT_TIMEOUT_MS, delegate);
    }

    /** Form POST that waits timeoutMs for the answer, without retrying. */
    public static void volleyPOSTFormDate(String url, Map<?, ?> params, int timeoutMs, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        send(new ResultRequest(Request.Method.POST, url, formParams(params), null, null, 0, timeoutMs, delegate));
    }

    // ---- Single style -------------------------------------------------------------------------

    public static Single<HttpResponseResult> volleyGET(String url) {
        // Single.create defers the send: nothing goes out until subscription, and each
        // subscription sends its own request.
        return Single.create(emitter -> send(new ResultRequest(Request.Method.GET, url, null, null, null, 0, DEFAULT_TIMEOUT_MS, emitter::onSuccess)));
    }

    public static Single<HttpResponseResult> volleyPOSTWithObservable(String url, Map<String, ?> params) {
        return volleyPOSTWithObservable(url, params, DEFAULT_TIMEOUT_MS);
    }

    /** timeoutMs: how long Volley waits for the answer. */
    public static Single<HttpResponseResult> volleyPOSTWithObservable(String url, Map<String, ?> params, int timeoutMs) {
        return Single.create(emitter -> send(new ResultRequest(Request.Method.POST, url, null, jsonBody(params), null, 0, timeoutMs, emitter::onSuccess)));
    }

    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<?, ?> params) {
        // Goes to the headers overload, so there are no extra headers, no caching, and the default
        // timeout with its retry.
        return volleyPOSTFormDataWithObservable(url, params, null, 0);
    }

    /** timeoutMs: how long Volley waits for the answer. */
    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<?, ?> params, int timeoutMs) {
        // Any timeout other than 10000 means no retry; for example, 30000 gives one 30 s attempt.
        return Single.create(emitter -> send(new ResultRequest(Request.Method.POST, url, formParams(params), null, null, 0, timeoutMs, emitter::onSuccess)));
    }

    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<?, ?> params, Map<String, String> headers) {
        return volleyPOSTFormDataWithObservable(url, params, headers, 0);
    }

    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<?, ?> params, Map<String, String> headers, int cacheMaxAge) {
        // The only public entry that can turn caching on; cacheMaxAge is in seconds (see
        // parseNetworkResponse).
        return Single.create(emitter -> send(new ResultRequest(Request.Method.POST, url, formParams(params), null, headers, cacheMaxAge, DEFAULT_TIMEOUT_MS, emitter::onSuccess)));
    }

    /** A GET that waits for its answer; not for the main thread, which delivers it. */
    public static HttpResponseResult getHttpResponseResultAndBlock(String url) {
        // A one-slot array, because the lambda may capture only effectively final locals.
        // countDown() before await() returns makes the write visible to this thread.
        final HttpResponseResult[] result = new HttpResponseResult[1];
        final CountDownLatch done = new CountDownLatch(1);
        send(new ResultRequest(Request.Method.GET, url, null, null, null, 0, DEFAULT_TIMEOUT_MS, r -> {
            result[0] = r;
            done.countDown();
        }));
        try {
            // A timeout is reported as status 0 with a VolleyError, the same shape as a network
            // failure. The request is not cancelled and may still deliver later into the abandoned
            // slot.
            if (!done.await(BLOCKING_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                return new HttpResponseResult(0, null, new VolleyError("No response within " + BLOCKING_TIMEOUT_MS + " ms"));
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see it.
            Thread.currentThread().interrupt();
            return new HttpResponseResult(0, null, e);
        }
        return result[0];
    }

    public static Single<Boolean> isInternetConnected(WeakReference<Context> context) {
        // fromCallable runs the check at subscription, not when the Single is built.
        return Single.fromCallable(() -> {
            Context ctx = context.get();
            // A context that has been collected reads as offline rather than as an error.
            if (ctx == null) {
                return false;
            }
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        });
    }

    /**
     * Trusts only the certificates in the assets folder "certificates"; with none there, every
     * pinned TLS connection fails.
     */
    public static synchronized SSLSocketFactory getPinnedCertSslSocketFactory(Context context) {
        if (pinnedSslSocketFactory == null) {
            try {
                // An in-memory keystore, empty after load(null, null), so only the asset
                // certificates added below are trusted.
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // list() may return null, which is handled as an empty folder.
                String[] names = context.getAssets().list(PINNED_CERTIFICATES_DIR);
                for (String name : names == null ? new String[0] : names) {
                    try (InputStream in = context.getAssets().open(PINNED_CERTIFICATES_DIR + "/" + name)) {
                        // The alias is the file name, unique within the folder, so no entry
                        // replaces another.
                        keyStore.setCertificateEntry(name, certificateFactory.generateCertificate(in));
                    }
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, tmf.getTrustManagers(), null);
                // Cached only on success; if any step throws, the field stays null and the next
                // call tries again.
                pinnedSslSocketFactory = sslContext.getSocketFactory();
            } catch (Exception ex) {
                // One unreadable certificate fails the whole load, wrapped unchecked so callers
                // need no throws clause.
                throw new IllegalStateException("Pinned certificates could not be loaded", ex);
            }
        }
        return pinnedSslSocketFactory;
    }

    // ---- internals ----------------------------------------------------------------------------

    private static void send(ResultRequest request) {
        // getMethod() is Volley's numeric constant, e.g. 0 for GET and 1 for POST.
        Log.d(TAG, request.getMethod() + " " + request.getUrl());
        Context context = OpenItemSDK.getContext();
        // Read on every call and set before queueing, so getHeaders can add it.
        request.deviceToken = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        VolleyRequestQueue.getInstance(context).getRequestQueue().add(request);
    }

    private static byte[] jsonBody(Map<String, ?> params) {
        // A null map becomes the body "{}".
        JSONObject json = params == null ? new JSONObject() : new JSONObject(params);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> formParams(Map<?, ?> params) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    // Null keys are dropped, null values become "", and the rest go through
                    // String.valueOf; e.g. {"n": 5, "x": null} gives the fields n = "5" and x =
                    // "".
                    result.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                }
            }
        }
        return result;
    }

    private static final class ResultRequest extends Request<HttpResponseResult> {
        private final HttpRequestAsyncTask.HttpResponseDelegate delegate;
        private final Map<String, String> formParams;
        private final byte[] jsonBody;
        private final Map<String, String> headers;
        private final int cacheMaxAge;
        /** The device's identity, sent with every call: the server finds the member by it (e.g. Contacts/GetContactByDeviceToken). */
        String deviceToken;

        ResultRequest(int method, String url, Map<String, String> formParams, byte[] jsonBody, Map<String, String> headers,
                      int cacheMaxAge, int timeoutMs, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
            // The error listener wraps the Volley error into a result for the same delegate, so
            // the caller gets one callback on success or failure.
            super(method, url, error -> delegate.onPostExecute(errorResult(error)));
            this.delegate = delegate;
            this.formParams = formParams;
            this.jsonBody = jsonBody;
            this.headers = headers;
            this.cacheMaxAge = cacheMaxAge;
            // Without a positive age, Volley neither reads nor writes its cache for this request.
            setShouldCache(cacheMaxAge > 0);
            // The retry count depends on the timeout: exactly DEFAULT_TIMEOUT_MS gets 1 retry and
            // any other value gets 0. So volleyPOSTFormData (10000) retries once, while
            // volleyPOSTFormDate with 15000 does not.
            setRetryPolicy(new DefaultRetryPolicy(timeoutMs, timeoutMs == DEFAULT_TIMEOUT_MS ? 1 : 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Explicit headers replace Volley's defaults rather than merging with them; the copy
            // leaves the caller's map untouched when DeviceToken is added.
            Map<String, String> all = new HashMap<>(headers != null ? headers : super.getHeaders());
            // A DeviceToken header supplied by the caller wins over the device id.
            if (deviceToken != null && !all.containsKey("DeviceToken")) all.put("DeviceToken", deviceToken);
            return all;
        }

        @Override
        protected Map<String, String> getParams() {
            // Null for JSON and GET requests, so Volley's form encoder produces no body for them.
            return formParams;
        }

        @Override
        public String getBodyContentType() {
            // JSON content type only when a JSON body is set; form requests keep Volley's
            // form-encoded type.
            return jsonBody != null ? "application/json; charset=utf-8" : super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            return jsonBody != null ? jsonBody : super.getBody();
        }

        @Override
        public String getCacheKey() {
            try {
                // The body hash keeps POSTs to one URL with different params in separate cache
                // entries. A GET has a null body, and Arrays.hashCode(null) is 0, so its key ends
                // in "#0".
                return super.getCacheKey() + "#" + Arrays.hashCode(getBody());
            } catch (AuthFailureError e) {
                return super.getCacheKey();
            }
        }

        @Override
        protected Response<HttpResponseResult> parseNetworkResponse(NetworkResponse response) {
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            // Freshness is forced to cacheMaxAge seconds from now whatever the server's headers
            // say; e.g. 300 sets both TTLs to now + 300000 ms. When entry is null, nothing is
            // stored even with an age.
            if (cacheMaxAge > 0 && entry != null) {
                entry.softTtl = entry.ttl = System.currentTimeMillis() + cacheMaxAge * 1000L;
            }
            // Carries the status and the decoded body with no error; the entry decides whether
            // Volley stores it.
            return Response.success(new HttpResponseResult(response.statusCode, bodyOf(response), null), entry);
        }

        @Override
        protected void deliverResponse(HttpResponseResult result) {
            delegate.onPostExecute(result);
        }

        private static HttpResponseResult errorResult(VolleyError error) {
            NetworkResponse response = error.networkResponse;
            // With no network response (e.g. a timeout or no connection), the result has status 0
            // and a null body, and the error is kept for detail.
            return new HttpResponseResult(response == null ? 0 : response.statusCode, response == null ? null : bodyOf(response), error);
        }

        private static String bodyOf(NetworkResponse response) {
            if (response.data == null) {
                return null;
            }
            // The charset comes from the Content-Type header, falling back to UTF-8 when none is
            // given.
            return new String(response.data, java.nio.charset.Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        }
    }
}
