package com.garbezo.rosetta.lib.network;

import android.content.Context;

/**
 * Rosetta's requests go through the host SDK's single Volley queue:
 * VolleyRequestQueue.getInstance(context).getRequestQueue().
 */
public class VolleyRequestQueue extends com.galvanix.openitemsdk.helpers.http.VolleyRequestQueue {

    /**
     * Private, so callers reach the queue through the inherited getInstance.
     */
    private VolleyRequestQueue(Context context) {
        super(context);
    }
}
