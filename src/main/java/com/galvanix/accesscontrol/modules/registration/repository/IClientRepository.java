/*
 * Looks up estates by phone number. Results come back as Singles, so callers choose which threads
 * to subscribe and observe on.
 */
package com.galvanix.accesscontrol.modules.registration.repository;

import android.content.Context;

import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;

import java.util.List;

import io.reactivex.Single;

public interface IClientRepository {
    /**
     * The estates the phone number is registered at.
     */
    Single<List<Client>> getClients(Context context, String phoneNumber);

    /**
     * Loads the details of one estate, named by its config key, for this phone number.
     */
    Single<ClientDetails> getClientDetails(Context context, String phoneNumber, String clientConfigKey);
}
