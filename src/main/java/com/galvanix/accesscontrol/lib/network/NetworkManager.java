/*
 * Static holder for the IHttpClient chosen at startup. Each init call replaces the instance. init
 * must run before getHttpClient, because getInstance otherwise returns null and getHttpClient
 * throws a NullPointerException.
 */
package com.galvanix.accesscontrol.lib.network;

import android.util.Log;

public class NetworkManager {
    private static final String TAG = "NetworkManager";
    private static NetworkManager mInstance;
    private IHttpClient mClient;

    private NetworkManager(IHttpClient client){
        mClient = client;
    }

    public static void init(IHttpClient client) {
        mInstance = new NetworkManager(client);
    }


    public static NetworkManager getInstance(){
        return mInstance;
    }

    public static IHttpClient getHttpClient(){
        if(getInstance().mClient != null) {
            Log.d(TAG, "HttpClient: " + getInstance().mClient.getClass());
            return getInstance().mClient;
        } else {
            // When init was given null, a new HttpClient is returned on every call rather than
            // stored.
            return new HttpClient();
        }
    }
}
