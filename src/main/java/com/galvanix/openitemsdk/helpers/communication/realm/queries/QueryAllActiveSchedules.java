/*
 * Returns detached copies of the RegularContract schedules that are in force at the present moment
 * and carry a FacialTemplatePhotoGuid. They come back in a new ArrayList, which is empty when none
 * qualify.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QueryAllActiveSchedules<T> implements Query {

    @Override
    public T query(Realm realm) {

        Date localTime = new Date();

        // Both date bounds compare against this value and both are inclusive, so a schedule whose
        // EndDate equals it still counts.
        Date deviceLocalTime = DateHelper.getDateLocal(localTime);

        //schedules running at the current local time that have a facial template photo
        RealmResults<RegularContract> realmQuery = realm.where(RegularContract.class).greaterThanOrEqualTo("EndDate", deviceLocalTime)
                .lessThanOrEqualTo("StartDate", deviceLocalTime).isNotNull("FacialTemplatePhotoGuid").findAll();


        ArrayList<RegularContract> visitorSchedulesArray;
        if (null == realmQuery || realmQuery.isEmpty()) {

            visitorSchedulesArray = new ArrayList<>();

        } else {

            // copyFromRealm detaches the records so the list can be used after the Realm is
            // closed.
            List<RegularContract> unmanagedList = realm.copyFromRealm(realmQuery);
            visitorSchedulesArray = new ArrayList<>(unmanagedList);

        }

        return (T) visitorSchedulesArray;
    }
}
