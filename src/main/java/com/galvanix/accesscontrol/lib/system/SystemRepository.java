/*
 * Implements ISystemRepository by reading stored settings from AppData and sending requests
 * through HttpClientHelper. The maintenance and client-config requests check their inputs first
 * and, when the config key or encryption key is null or empty, return a failed Single carrying
 * NullClientConfigurationException instead of sending anything.
 */
package com.galvanix.accesscontrol.lib.system;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.system.exceptions.NullClientConfigurationException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class SystemRepository implements ISystemRepository {

    @Override
    public Single<HttpResponseResult> requestMaintenanceMessage(){
        if (StringHelper.isNullOrEmpty(getClientConfigKey())){
            return Single.error(new NullClientConfigurationException());
        }else{
            // The base URL is followed directly by "api/", so it must end with a slash; ClientID
            // is always 0 and the config key goes in the query.
            String url = MessageFormat.format("{0}api/MaintenanceMessage?ClientID=0&ClientConfigKey={1}",getMaintenanceBaseUrl(), getClientConfigKey());
            return HttpClientHelper.volleyGET(url);
        }
    }

    @Override
    public Single<HttpResponseResult> requestClientConfig(String encryptionKey) {
        if (StringHelper.isNullOrEmpty(getClientConfigKey()) || StringHelper.isNullOrEmpty(encryptionKey)){
            return Single.error(new NullClientConfigurationException());
        }else{
            Map<String, String> map = new HashMap<String, String>();
            // The request target is the encryptionKey string followed directly by the config key,
            // posted with an empty parameter map.
            return HttpClientHelper.volleyPOSTWithObservable(encryptionKey + getClientConfigKey(),map);
        }
    }

    @Override
    public String getClientConfigKey() {
        return AppData.getInstance().getClientConfigKey();
    }

    @Override
    public String getMaintenanceBaseUrl() {
        return AppData.getInstance().getMaintenanceBaseUrl();
    }

    @Override
    public boolean isUserRegistered() {
        return AppData.getInstance().getIsRegistered();
    }

    @Override
    public String getMinimumAppClientVersion(Context ctx) {
        // The device check needs a context, so a null context falls back to the general minimum
        // version.
        if (ctx!= null) {
            if (BuildHelper.isHuaweiOSDevice(ctx)){
                return AppData.getInstance().getMobileAppHuaweiMinimumVersion();
            }else{
                return AppData.getInstance().getMobileAppMinimumAppVersion();
            }
        }else{
            return AppData.getInstance().getMobileAppMinimumAppVersion();
        }
    }

    @Override
    public Single<HttpResponseResult> getContactByDeviceToken(){
        // Posts an empty form to the contacts path appended to the API base URL.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>());

    }
}
