/*
 * Runs two lookups on the licence server. Each one POSTs the phone number as ContactNumber form
 * data and maps the reply inside the returned Single. getClients turns a JSON array into Client
 * objects. getClientDetails loads one estate's details from a URL that ends with that estate's
 * config key, then records the key on the parsed result.
 */
package com.galvanix.accesscontrol.modules.registration.repository;

import android.content.Context;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.JSONClient;
import com.galvanix.accesscontrol.modules.registration.lib.client.JSONClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.exception.ClientDetailsException;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * Finds the estates of a phone number and an estate's details on the licence server.
 */
public class ClientRepository implements IClientRepository {

    @Override
    public Single<List<Client>> getClients(Context context, String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("ContactNumber", phoneNumber);
        // The URL is the licBaseFlavourUrl string resource followed by a fixed API path.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(context.getString(R.string.licBaseFlavourUrl) + "API/GetClientsContractForContactNumber", params)
                .map(result -> {
                    // The transport error is rethrown unchanged, so subscribers see its original
                    // type.
                    if (result.Error != null)
                        throw result.Error;
                    List<Client> clients = new ArrayList<>();
                    // A reply with no array, such as an object or an empty body, gives an empty
                    // list instead of an error.
                    JSONArray array = result.JSONArrayResult != null ? result.JSONArrayResult : new JSONArray();
                    for (int i = 0; i < array.length(); i++)
                        clients.add(JSONClient.Parse(array.getJSONObject(i)));
                    return clients;
                });
    }

    @Override
    public Single<ClientDetails> getClientDetails(Context context, String phoneNumber, String clientConfigKey) {
        Map<String, String> params = new HashMap<>();
        params.put("ContactNumber", phoneNumber);
        // The config key is appended to the licUrl resource without any encoding.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(context.getString(R.string.licUrl) + clientConfigKey, params)
                .map(result -> {
                    // A missing JSON object counts as a failure even when there is no transport
                    // error. In that case the second argument is the string "null", because
                    // String.valueOf turns a null reference into "null".
                    if (result.Error != null || result.JSONObjectResult == null)
                        throw new ClientDetailsException("Could not load the estate's details.", String.valueOf(result.Error));
                    ClientDetails details = JSONClientDetails.Parse(result.JSONObjectResult);
                    // The key used for the request is stored on the parsed details.
                    details.setClientConfigKey(clientConfigKey);
                    return details;
                });
    }
}
