/*
 * Declares what SystemManager needs from its data source: registration, the config key, the
 * maintenance URL and minimum versions from local storage, plus three network calls that each
 * return an RxJava Single of an HTTP result.
 */
package com.galvanix.accesscontrol.lib.system;

import android.content.Context;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

public interface ISystemRepository {

    boolean isUserRegistered();
    String getClientConfigKey();
    String getMaintenanceBaseUrl();
    String getMinimumAppClientVersion(Context ctx);
    Single<HttpResponseResult> getContactByDeviceToken();
    Single<HttpResponseResult> requestMaintenanceMessage();
    Single<HttpResponseResult> requestClientConfig(String encryptionKey);
}
