/*
 * Returns every LookupItemContract whose GroupName matches ignoring case, as an ArrayList of
 * detached copies; an unknown group gives an empty list.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FindLookupItemsByGroupName<T> implements Query {

    private String groupName;

    public FindLookupItemsByGroupName(String groupName){
        this.groupName = groupName;
    }

    @Override
    public T query(Realm realm) {
        RealmResults<LookupItemContract> results = realm.where(LookupItemContract.class)
                .equalTo("GroupName", groupName, Case.INSENSITIVE)
                .findAll();

        // Wrapping the copied list in an ArrayList lets callers cast the result to ArrayList, as
        // FindLookupItemNamesByGroupName does.
        ArrayList<LookupItemContract> contracts = new ArrayList<>(realm.copyFromRealm(results));

        return (T)contracts;
    }
}
