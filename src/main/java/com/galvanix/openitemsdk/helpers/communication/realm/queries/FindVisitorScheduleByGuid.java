/*
 * Returns the first VisitorScheduleContract whose VisitorScheduleGuid equals the given value,
 * ignoring case, or null when none does.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;

import io.realm.Case;
import io.realm.Realm;

public class FindVisitorScheduleByGuid<T> implements Query {

    private String contactGuid;

    public FindVisitorScheduleByGuid(String _contactGuid){

        contactGuid=_contactGuid;
    }


    @Override
    public T query(Realm realm) {

        // The result is not copied, so it stays a managed object bound to this Realm instance and
        // its thread.
        return (T) realm.where(VisitorScheduleContract.class).equalTo("VisitorScheduleGuid", contactGuid, Case.INSENSITIVE).findFirst();

    }
}
