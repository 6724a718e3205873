/*
 * Counts how many distinct PersonIdentifier values appear among the SecurityCheckVisitorContract
 * rows for one access event, and returns the count boxed as a Long. When access events are
 * disabled it returns 0 without querying.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;

import io.realm.Realm;

public class QueryDistinctVistoryCountForAccessEventGuid<T> implements Query {

    private String accessEventGUID;

    public QueryDistinctVistoryCountForAccessEventGuid(String _accessEventGUID){

        accessEventGUID=_accessEventGUID;
    }
    @Override
    public T query(Realm realm) {

        if (!OpenItemData.getInstance().hasAccessEvents()){

            return (T)Long.valueOf(0L);
        }

//        Counts the distinct visitors recorded for the access event
        final long securityCheckVisitorsCount = realm.where(SecurityCheckVisitorContract.class)
                .equalTo("AccessEventGuid", accessEventGUID).distinct("PersonIdentifier")
                .count();


        // The cast through Long boxes the primitive count so it fits the generic return type.
        return (T)(Long)securityCheckVisitorsCount;
    }
}
