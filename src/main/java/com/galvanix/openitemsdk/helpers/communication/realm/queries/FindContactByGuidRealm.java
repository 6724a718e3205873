/*
 * Returns the first ContactContract whose ContactGuid matches ignoring case, as a live realm
 * object rather than a copy, or null when there is no match.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import io.realm.Case;
import io.realm.Realm;

public class FindContactByGuidRealm<T> implements Query {

    private String contactGuid;

    public FindContactByGuidRealm(String contactGuid) {
        this.contactGuid = contactGuid;
    }

    @Override
    public T query(Realm realm) {
        // The result is tied to the realm it came from; FindContactByGuid copies it before handing
        // it out.
        return (T)realm.where(ContactContract.class)
                .equalTo("ContactGuid", contactGuid, Case.INSENSITIVE)
                .findFirst();
    }
}
