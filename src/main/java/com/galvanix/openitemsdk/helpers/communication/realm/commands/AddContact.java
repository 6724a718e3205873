/*
 * Command that stores one ContactContract in a single write transaction, either inserting it or
 * replacing the stored object that has the same primary key.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import io.realm.Realm;

public class AddContact implements Command {

    private ContactContract contact;

    public AddContact(ContactContract contact) {

        this.contact = contact;
    }

    @Override
    public void execute(Realm realm) {
        // Realm throws if a transaction is already open on this instance, so callers must not run
        // this command inside one.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(contact);
        realm.commitTransaction();
    }
}
