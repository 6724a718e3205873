package com.galvanix.openitemsdk.helpers.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.galvanix.openitemsdk.helpers.BuildHelper;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * The one Volley queue of the application. Its connections pin the server certificates wherever
 * BuildHelper.isSSLPinningRequired says so; mTryWithoutPinning, which registration no longer
 * sets after a failed handshake, switches to a queue that does not pin.
 */
public class VolleyRequestQueue {

    private static VolleyRequestQueue instance;

    public boolean mTryWithoutPinning = false;

    private final Context context;
    private RequestQueue requestQueue;
    private RequestQueue requestQueueWithoutPinning;

    protected VolleyRequestQueue(Context context) {
        // The application context is kept so the process-wide instance does not hold an activity.
        // The given context is the fallback when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used; contexts passed in later are ignored.
     */
    public static synchronized VolleyRequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestQueue(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        // The flag is read on every call, so setting it redirects later requests while the pinned
        // queue stays alive.
        if (mTryWithoutPinning) {
            return getRequestQueueWithoutPinning();
        }
        if (requestQueue == null) {
            requestQueue = newQueue("volley", new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    // Callers join "{0}/Cases/..." to a base URL that ends in "/"; the estate's server reads
                    // "//Cases" as "/Cases", so the path is sent with single slashes (the JDK server refuses "//").
                    url = new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile().replaceAll("^/{2,}", "/"));
                    // The rewrite above collapses only the leading run of slashes in path plus
                    // query, so "//Cases/X?a=1" becomes "/Cases/X?a=1" and "/a//b" stays as it is.
                    // A "#fragment" is dropped, since getFile excludes it.
                    HttpURLConnection connection = super.createConnection(url);
                    // Only HTTPS connections whose URL isSSLPinningRequired accepts get the pinned
                    // factory. Other connections keep the stack's default socket factory.
                    if (connection instanceof HttpsURLConnection && BuildHelper.isSSLPinningRequired(url)) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(context));
                    }
                    return connection;
                }
            });
        }
        return requestQueue;
    }

    public synchronized RequestQueue getRequestQueueWithoutPinning() {
        if (requestQueueWithoutPinning == null) {
            requestQueueWithoutPinning = newQueue("volley-nopin", new HurlStack());
        }
        return requestQueueWithoutPinning;
    }

    /**
     * Each queue has its own cache directory, so the two queues never serve each other's cached
     * responses. start() launches the dispatcher threads, and nothing here stops them.
     */
    private RequestQueue newQueue(String cacheDir, HurlStack stack) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), cacheDir)), new BasicNetwork(stack));
        queue.start();
        return queue;
    }
}
