/*
 * Searches RegularContract schedules that match an identifier as a person identifier, a PIN or a
 * vehicle registration, and picks the first one whose Status is exactly "Active". The listener,
 * when set, receives that schedule or null in every case. The same value is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.List;

public class QueryVisitorScheduleRegular<T> implements Query {

    private String identifier;
    private RealmHelper.RegularSearchListener listener;

    public QueryVisitorScheduleRegular(String _identifier, RealmHelper.RegularSearchListener _listener){

        identifier = _identifier;
        listener = _listener;

    }


    @Override
    public T query(Realm realm) {

        Date localTime = new Date();

        Date deviceLocalTime = DateHelper.getDateLocal(localTime);



        // Only PersonIdentifier ignores case; PIN and VehicleRegNo use Realm's default
        // case-sensitive comparison.
        RealmQuery<RegularContract> realmQuery = realm.where(RegularContract.class).equalTo("PersonIdentifier", identifier, Case.INSENSITIVE)
                .or().equalTo("PIN", identifier)
                .or().equalTo("VehicleRegNo", identifier);


        // All matches are detached before filtering, so the chosen schedule outlives the Realm
        // instance.
        final List<RegularContract> unmanagedList = realm.copyFromRealm(realmQuery.findAll());

        // "Active".equals is case-sensitive and tolerates a null Status, so a schedule whose
        // Status is "active" or null is skipped.
        Optional<RegularContract> activeSchedules = Stream.of(unmanagedList).filter(st -> "Active".equals(st.realmGet$Status())
        ).findFirst();

        RegularContract foundSchedule = null;
        if (activeSchedules.isPresent()) {

            foundSchedule = activeSchedules.get();

        }

        if (null!=foundSchedule){

            if (null != listener) {

                listener.onSearchExactResult(foundSchedule);
            }

        } else {

            if (null != listener) {

                listener.onSearchExactResult(null);
            }

        }



        return (T) foundSchedule;


    }
}
