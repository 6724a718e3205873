/*
 * Returns a detached copy of the first CustomerContactContract whose CustomerID matches the given
 * string ignoring case, or null when none does.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;

import io.realm.Case;
import io.realm.Realm;

public class FindCustomerContactByID<T> implements Query {

    private String customerID;

    public FindCustomerContactByID(String customerID) {
        this.customerID = customerID;
    }

    @Override
    public T query(Realm realm) {

        CustomerContactContract contract = realm.where(CustomerContactContract.class)
                .equalTo("CustomerID", customerID, Case.INSENSITIVE)
                .findFirst();

        // copyFromRealm detaches the result from the realm before it is returned.
        return contract!= null ? (T) realm.copyFromRealm(contract) : null;
    }
}
