/*
 * Reads stored remotes from the default Realm and keeps those whose AutoTriggerThreshold is above
 * -100 and not 0. One method only reports whether any match. The other copies the matches out of
 * Realm so they remain usable after the instance closes. Each call opens and closes its own Realm
 * instance.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RemotesRepository implements IRemotesRepository {

    /**
     * The filter keeps thresholds such as -99 or 5 and drops -100 and 0. The count is read before
     * close, because the results become invalid once the Realm is closed.
     */
    @Override
    public boolean hasAutoTriggerRemotes() {
        // Open Realm Instance
        Realm realm = Realm.getDefaultInstance();

        // Fetch Remotes
        RealmResults<AccessContracts> autoTriggerRemotes = realm
                .where(AccessContracts.class)
                .greaterThan("AutoTriggerThreshold", -100)
                .and()
                .notEqualTo("AutoTriggerThreshold", 0)
                .findAll();

        boolean hasRemotes = autoTriggerRemotes != null && autoTriggerRemotes.size() > 0;

        realm.close();

        return hasRemotes;
    }

    /**
     * Returns an empty list, never null, when nothing matches.
     */
    public List<AccessContracts> getAutoTriggerRemotes() {
        List<AccessContracts> autoTriggerRemotes = new ArrayList<>();

        // Open Realm Instance
        Realm realm = Realm.getDefaultInstance();
        try {
            // Fetch Remotes
            RealmResults<AccessContracts> realmResults = realm
                    .where(AccessContracts.class)
                    .greaterThan("AutoTriggerThreshold", -100)
                    .and()
                    .notEqualTo("AutoTriggerThreshold", 0)
                    .findAll();

            // Copy From Realm
            if (realmResults != null && realmResults.size() > 0) {
                for (AccessContracts contracts : realmResults) {

                    if (contracts != null) {
                        // copyFromRealm makes a detached copy; managed objects would stop working
                        // after the close in the finally block.
                        autoTriggerRemotes.add(realm.copyFromRealm(contracts));
                    }

                }
            }
        } finally {
            realm.close();
        }

        return autoTriggerRemotes;
    }
}
