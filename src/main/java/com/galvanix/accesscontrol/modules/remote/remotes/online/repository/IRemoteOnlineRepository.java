/*
 * Contract for reading gate contracts from a Realm the caller supplies, optionally filtered by a
 * name search.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online.repository;

import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

public interface IRemoteOnlineRepository {
    OrderedRealmCollection<AccessContracts> RequestRemotes(Realm realm, String query);
}
