/*
 * Finds the first lookup item whose GroupName and Name both match ignoring case, and returns only
 * its Code value, or null when no item matches.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import io.realm.Case;
import io.realm.Realm;

public class FindLookupItemCodesByGroupNameAndName<T> implements Query {

    private String groupName;
    private String name;

    public FindLookupItemCodesByGroupNameAndName(String groupName, String name){
        this.groupName = groupName;
        this.name = name;
    }

    @Override
    public T query(Realm realm) {

        LookupItemContract lookup = realm.where(LookupItemContract.class)
                .equalTo("GroupName", groupName, Case.INSENSITIVE)
                .equalTo("Name", name, Case.INSENSITIVE)
                .findFirst();

        // The whole record is copied out of the realm before Code is read, and the caller's T has
        // to match the type of that field.
        return lookup != null ? (T) realm.copyFromRealm(lookup).realmGet$Code() : null;
    }
}
