/*
 * Finds the user whose SerialNumber matches exactly in the default Realm and returns an unmanaged
 * copy, or null. The Realm is closed before returning in both cases.
 */
package com.galvanix.openitemsdk.repositories;

import com.galvanix.openitemsdk.helpers.communication.UserContract;

import io.realm.Realm;

public class UserRepository {
    public static UserContract getUserContractBySerialNo(String serialNo)
    {
        Realm realm = Realm.getDefaultInstance();

        UserContract contract = realm.where(UserContract.class)
                .equalTo("SerialNumber", serialNo)
                .findFirst();

        if(contract != null)
        {
            contract = realm.copyFromRealm(contract);
        }

        realm.close();
        return contract;
    }
}
