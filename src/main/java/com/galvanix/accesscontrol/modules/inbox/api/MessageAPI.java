/*
 * Builds inbox request URLs on the configured base URL and sends each one as a form-data POST,
 * returning a Single that emits the HTTP result. fetchMessage posts an empty body. sendResponse
 * puts the chosen option in the query string. deleteMessage sends the GUID list and member number
 * as form fields.
 */
package com.galvanix.accesscontrol.modules.inbox.api;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;

public class MessageAPI {
    public static Single<HttpResponseResult> fetchMessage(String messageGuid) {
        // Unlike the other two requests, this URL is not passed through appendDefaultParameters.
        String url = MessageFormat.format("{0}Contacts/Message/{1}", AppData.getInstance().getBaseUrl(), messageGuid);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, new HashMap<>());
    }

    public static Single<HttpResponseResult> sendResponse(String messageGuid, String responseOption) throws UnsupportedEncodingException {
        HashMap<String, String> parameters = new HashMap<>();
        // {0} sits directly before "Contacts", so the base URL must end with a slash; URLEncoder
        // uses form encoding, so "Yes please" becomes "Yes+please".
        String url = MessageFormat.format("{0}Contacts/ResponseOptionSelected/{1}?ResponseOptionSelected={2}", AppData.getInstance().getBaseUrl(), messageGuid, URLEncoder.encode(responseOption, "UTF-8"));
        String urlWithParameters = APIHelper.appendDefaultParameters(url);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(urlWithParameters, parameters);
    }

    public static Single<HttpResponseResult> deleteMessage(String messageGuids) {
        String url = MessageFormat.format("{0}Contacts/DeleteMessages?", AppData.getInstance().getBaseUrl());
        String urlBuilt = APIHelper.appendDefaultParameters(url);
        HashMap<String, String> parameters = new HashMap<>();
        // Expects the comma-joined list that MessageRepository.deleteMessages builds, such as
        // "a,b,c".
        parameters.put("ContactMessageGuids", messageGuids);
        parameters.put("ContactNumber", AppData.getInstance().getMemberNumber());
        return HttpClientHelper.volleyPOSTFormDataWithObservable(urlBuilt, parameters, 10000);
    }
}
