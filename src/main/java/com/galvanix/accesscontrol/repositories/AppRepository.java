/*
 * Posts an empty form to the /Contacts/GetContactByDeviceToken path under the API base URL and
 * exposes the reply to the caller as an RxJava Single of the HTTP result.
 */
package com.galvanix.accesscontrol.repositories;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.HashMap;

public class AppRepository {
    public static Single<HttpResponseResult> getContactByDeviceToken() {
        return HttpClientHelper.volleyPOSTFormDataWithObservable(
                APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"),
                new HashMap<>());
    }
}
