/*
 * Wraps a Firebase Analytics instance for remote-trigger events. On construction it registers the
 * current member number, client config key and client name as default parameters, so they
 * accompany every later event logged through that instance. Construction is the only point where
 * this class passes anything to the analytics instance.
 */
package com.galvanix.accesscontrol.modules.remote.lib.metrics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;

public class RemoteMetricLogger {
    private FirebaseAnalytics mManager;

    // Constants
    private static final String PARAM_EXTRA_USER = "user";
    private static final String PARAM_EXTRA_CLIENT_KEY = "clientkey";
    private static final String PARAM_EXTRA_CLIENT = "client";

    public RemoteMetricLogger(FirebaseAnalytics manager){
        mManager = manager;
        // A null manager is accepted: the logger is still built, but no default parameters are
        // registered.
        if(mManager != null){
            Bundle params = new Bundle();
            params.putString(PARAM_EXTRA_USER, AppData.getInstance().getMemberNumber());
            params.putString(PARAM_EXTRA_CLIENT_KEY, AppData.getInstance().getClientConfigKey());
            params.putString(PARAM_EXTRA_CLIENT, AppData.getInstance().getClientName());

            mManager.setDefaultEventParameters(params);
        }
    }

    public void onTrigger(Remote remote){
    }

    public void onTriggerSuccess(Remote remote){

    }

    public void onTriggerFailure(Remote remote) {

    }
}
