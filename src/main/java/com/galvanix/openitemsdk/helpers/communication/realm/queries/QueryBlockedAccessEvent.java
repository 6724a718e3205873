/*
 * Finds the first blocked AccessEventContract whose user guid, user name, person identifier or
 * serial number equals the given value, ignoring case, and returns a detached copy or null. It is
 * not a Query implementation and returns a plain Object.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

public class QueryBlockedAccessEvent {

    private String userid;

    public QueryBlockedAccessEvent(String _userid){

        userid=_userid;
    }

    public Object query(Realm realm) {

        // When access events are not enabled, no lookup happens and null is returned.
        if (!OpenItemData.getInstance().hasAccessEvents()){

            return null;
        }

//        Checks the username - personid - guid against the access events realm to see if a specific user is set to blocked
        final int minimumUserNameLength = 5;
        final int maximumUserNameLength = 50;
        // The length bounds are inclusive: a 4-character value returns null, while values of 5 to
        // 50 characters are searched.
        if (StringHelper.isNullOrEmpty(userid) || userid.length()<minimumUserNameLength || userid.length()>maximumUserNameLength){
            return null;
        }

        RealmQuery<AccessEventContract> realmQuery = realm.where(AccessEventContract.class).equalTo("Blocked", true);

        // Grouping keeps the Blocked-true condition applied to all four alternatives rather than
        // to the first one only.
        realmQuery.beginGroup().equalTo("UserGuid", userid, Case.INSENSITIVE)
                .or().equalTo("UserName", userid, Case.INSENSITIVE)
                .or().equalTo("PersonIdentifier", userid, Case.INSENSITIVE)
                .or().equalTo("SerialNumber", userid, Case.INSENSITIVE).endGroup();


        final AccessEventContract managedAccessEventContract = realmQuery.findFirst();

        if (null != managedAccessEventContract){

            // The copy lets the caller read the event after this Realm instance is closed.
            return realm.copyFromRealm(managedAccessEventContract);
        }

        return null;
    }
}
