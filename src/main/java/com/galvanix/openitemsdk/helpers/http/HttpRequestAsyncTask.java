package com.galvanix.openitemsdk.helpers.http;

/**
 * Holds the callback type of the asynchronous requests made through HttpClientHelper.
 */
public final class HttpRequestAsyncTask {

    /**
     * Holder for the callback type only; it is never instantiated.
     */
    private HttpRequestAsyncTask() {
    }

    /** Called on the main thread with the result of a request, success or failure. */
    public interface HttpResponseDelegate {
        /**
         * Called for failures too, so check result.Error or getReturnCode before reading the body.
         */
        void onPostExecute(HttpResponseResult result);
    }
}
