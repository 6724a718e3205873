/*
 * Queries AccessContracts whose CheckpointType is one of two gate types, and adds a CheckpointName
 * substring filter when the query has text. The grouped OR keeps the type test together, so the
 * name test applies to both types and not only to the first.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online.repository;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;

public class RemoteOnlineRepository implements IRemoteOnlineRepository {

    @Override
    public OrderedRealmCollection<AccessContracts> RequestRemotes(Realm realm, String query) {

        RealmResults<AccessContracts> contracts;

        // A null or empty query lists every contract of the two types; otherwise a query such as
        // "North" keeps only names containing that text with the same case.
        if (StringHelper.isNullOrEmpty(query)) {
            contracts = realm.where(AccessContracts.class)
                    .beginGroup()
                    .equalTo("CheckpointType", "GateMagicGate")
                    .or()
                    .equalTo("CheckpointType", "GateMagicPedestrian")
                    .endGroup()
                    .findAll();
        } else {
            contracts = realm.where(AccessContracts.class)
                    .contains("CheckpointName", query)
                    .and().beginGroup()
                    .equalTo("CheckpointType", "GateMagicGate")
                    .or()
                    .equalTo("CheckpointType", "GateMagicPedestrian")
                    .endGroup()
                    .findAll();
        }

        // The results stay live only while the caller keeps its Realm open.
        return contracts;
    }
}
