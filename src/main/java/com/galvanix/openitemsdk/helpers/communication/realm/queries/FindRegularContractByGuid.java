/*
 * Returns a detached copy of the first RegularContract whose VisitorScheduleGuid matches ignoring
 * case, or null when none matches.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.RegularContract;

import io.realm.Case;
import io.realm.Realm;

public class FindRegularContractByGuid<T> implements Query {

    private String visitorScheduleGuid;

    public FindRegularContractByGuid(String visitorScheduleGuid) {
        this.visitorScheduleGuid = visitorScheduleGuid;
    }

    @Override
    public T query(Realm realm) {

        RegularContract contract = realm.where(RegularContract.class)
                .equalTo("VisitorScheduleGuid", visitorScheduleGuid, Case.INSENSITIVE)
                .findFirst();

        // copyFromRealm separates the result from this realm instance before it is returned.
        return contract != null ? (T) realm.copyFromRealm(contract) : null;
    }
}
