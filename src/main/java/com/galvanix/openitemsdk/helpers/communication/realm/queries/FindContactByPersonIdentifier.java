/*
 * Finds the first contact whose PersonIdentifier matches ignoring case, returns a detached copy
 * and also passes it to the optional listener. An empty or null identifier skips the lookup and
 * sends null to the listener. When a valid identifier matches nothing, the method returns null
 * without calling the listener.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.listeners.IContactExactSearchListener;

import io.realm.Case;
import io.realm.Realm;

public class FindContactByPersonIdentifier<T> implements Query {

    private String personIdentifier;
    private IContactExactSearchListener listener;

    public FindContactByPersonIdentifier(String personIdentifier, IContactExactSearchListener listener) {
        this.personIdentifier = personIdentifier;
        this.listener = listener;
    }

    @Override
    public T query(Realm realm) {

        T contact = null;

        // The realm is not queried for a null or empty identifier, and null is returned.
        if (StringHelper.isNullOrEmpty(personIdentifier)) {
            if (listener != null)
                this.listener.onSearchExactResult(null);
        } else {
            ContactContract query = realm.where(ContactContract.class)
                    .equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE)
                    .findFirst();

            // The listener fires only on a match; a miss leaves it uncalled.
            if (query != null) {
                contact = (T) realm.copyFromRealm(query);
                if (listener != null)
                    listener.onSearchExactResult((ContactContract) contact);
            }
        }

        return contact;
    }
}
