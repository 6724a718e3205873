/*
 * Finds the SecurityCheckVisitorContract for a given access event and person, but only when
 * OpenItemData reports that access events are present; otherwise it returns null without querying.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;

import io.realm.Realm;

public class FindSecurityCheckVisitorContract<T> implements Query {

    private String accessEventGuid;
    private String personIdentifier;

    public FindSecurityCheckVisitorContract(String accessEventGuid, String personIdentifier) {
        this.accessEventGuid = accessEventGuid;
        this.personIdentifier = personIdentifier;
    }

    @Override
    public T query(Realm realm) {
        // With access events absent, the realm is not queried at all.
        if(OpenItemData.getInstance().hasAccessEvents()) {
            // Both fields are matched with case taken into account, and the first match is
            // returned as a live realm object, not a copy.
            return (T) realm.where(SecurityCheckVisitorContract.class)
                    .equalTo("AccessEventGuid", accessEventGuid)
                    .equalTo("PersonIdentifier", personIdentifier)
                    .findFirst();
        }
        return null;
    }
}
