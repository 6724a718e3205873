/*
 * Runs FindContactByGuidRealm through the RealmController to get the stored contact, then returns
 * a detached copy, or null when the GUID matches nothing.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class FindContactByGuid<T> implements Query {

    private String contactGuid;

    public FindContactByGuid(String contactGuid) {
        this.contactGuid = contactGuid;
    }

    @Override
    public T query(Realm realm) {

        Query query = new FindContactByGuidRealm(this.contactGuid);

        RealmController controller = RealmController.getInstance();

        // The inner query returns a live realm object; copying it here separates the caller's
        // object from this realm instance.
        ContactContract contact = (ContactContract)controller.query(query, realm);

        return contact != null ? (T)realm.copyFromRealm(contact) : null;
    }
}
