/*
 * Runs FindLookupItemsByGroupName through the RealmController and turns each returned item into
 * its _displaySelect string, returning a String array in the same order. A group with no items
 * gives an empty array.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.util.ArrayList;

public class FindLookupItemNamesByGroupName<T> implements Query {

    private String groupName;

    public FindLookupItemNamesByGroupName(String groupName){
        this.groupName = groupName;
    }

    @Override
    public T query(Realm realm) {

        FindLookupItemsByGroupName query = new FindLookupItemsByGroupName(groupName);

        RealmController controller = RealmController.getInstance();

        // The cast depends on FindLookupItemsByGroupName returning an ArrayList.
        ArrayList<LookupItemContract> items =
                (ArrayList<LookupItemContract>)controller.query(query, realm);

        // A method reference on IDisplayItem maps each LookupItemContract to the text shown for
        // it.
        return (T) Stream.of(items)
                .map(IDisplayItem::_displaySelect)
                .toArray(String[]::new);
    }
}
