/*
 * Looks up one VisitorRealmContract whose PersonIdentifier matches the given identifier, ignoring
 * case, and reports the outcome through the optional listener and through the return value. A null
 * or empty identifier skips the query and reports null to the listener. A match is detached with
 * copyFromRealm before it is passed on.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.listeners.IVisitorRealmContractExactSearchListener;

import io.realm.Case;
import io.realm.Realm;

public class FindVisitorByPersonIdentifier<T> implements Query {

    private String personIdentifier;
    private IVisitorRealmContractExactSearchListener listener;

    public FindVisitorByPersonIdentifier(String _personIdentifier, IVisitorRealmContractExactSearchListener _listener){

        personIdentifier = _personIdentifier;
        listener = _listener;
    }

    @Override
    public T query(Realm realm) {

        // This guard stops a blank identifier from matching records that have an empty
        // PersonIdentifier; it notifies the listener with null and then falls through to return
        // null.
        if (StringHelper.isNullOrEmpty(personIdentifier)) {

            if (null != listener) {
                listener.onSearchExactResult(null);
            }

        }else {

            VisitorRealmContract visitorRealmContract = realm.where(VisitorRealmContract.class).equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE).findFirst();
            // When nothing matches, the listener is not called and null is returned.
            if (null != visitorRealmContract) {

                final VisitorRealmContract unmanagedVisitorContract = realm.copyFromRealm(visitorRealmContract);

                if (null != listener) {
                    listener.onSearchExactResult(unmanagedVisitorContract);
                }

                return (T) unmanagedVisitorContract;

            }

        }

        return null;


    }
}
