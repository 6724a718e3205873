/*
 * Returns every CustomerContactContract in the Realm as detached copies in a new ArrayList, which
 * is empty when the table has no rows.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QueryAllCustomerContactContracts<T> implements Query {
    @Override
    public T query(Realm realm) {


        Date localTime = new Date();

        RealmResults<CustomerContactContract> realmQuery = realm.where(CustomerContactContract.class).findAll();


        ArrayList<CustomerContactContract> visitorSchedulesArray;
        if (null == realmQuery || realmQuery.isEmpty()) {

            visitorSchedulesArray = new ArrayList<>();

        } else {

            // Copying detaches the objects, so callers can keep the list beyond this Realm
            // instance.
            List<CustomerContactContract> unmanagedList = realm.copyFromRealm(realmQuery);
            visitorSchedulesArray = new ArrayList<>(unmanagedList);

        }

        return (T) visitorSchedulesArray;
    }
}
