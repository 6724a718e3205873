package com.galvanix.openitemsdk.helpers.http;

import android.content.Context;

/**
 * The application's Volley queue seen as the holder of the cached JSON responses
 * (HttpClientHelper's requests with a cache age): getInstance(...).getRequestQueue().getCache().
 */
public class CachedRequestQueue extends VolleyRequestQueue {

    /**
     * Not constructible from outside; the shared queue comes from VolleyRequestQueue.getInstance.
     */
    private CachedRequestQueue(Context context) {
        super(context);
    }
}
