/*
 * Builds the "&fromLastEditDate=" URL fragment from the newest LastEditDate among RegularContract
 * schedules, or returns an empty string when none has one. The maximum is read through
 * maximumDate. Only when that is null while non-null rows exist does it sort descending and take
 * the first row. Either chosen date passes through DateHelper.getDateUTC before formatting.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryVistorSchedulesFromDate<T> implements Query {

    @Override
    public T query(Realm realm) {

        RealmQuery<RegularContract> realmQuery = realm.where(RegularContract.class).isNotNull("LastEditDate");
        Date lastEditDateLocalTime = realmQuery.maximumDate("LastEditDate");

        String returnString = "";

        if (null == lastEditDateLocalTime) {

            // With zero rows, the empty string is returned and no from-date fragment is produced.
            if (0 < realmQuery.count()) {

                // A descending sort puts the newest LastEditDate first, matching the row the
                // maximum would describe.
                RegularContract regularContract = realm.where(RegularContract.class).isNotNull("LastEditDate").findAll().sort("LastEditDate", Sort.DESCENDING).first();

                if (null != regularContract) {

                    RegularContract unmanagedRegularContract = realm.copyToRealm(regularContract);

                    if (null != unmanagedRegularContract.realmGet$LastEditDate()) {

                        Date lastEditDateUTC = DateHelper.getDateUTC(unmanagedRegularContract.realmGet$LastEditDate());

                        final SimpleDateFormat sdfSymtomsLastEditDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        returnString = "&fromLastEditDate=" + sdfSymtomsLastEditDate.format(lastEditDateUTC);

                    }
                }
            }

        } else {

            Date lastEditDateUTC = DateHelper.getDateUTC(lastEditDateLocalTime);
            // The format has seconds precision and no zone marker, so a time of 14:30:59.999
            // becomes 14:30:59, rendered in the JVM default time zone.
            final SimpleDateFormat sdfSymtomsLastEditDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            returnString = "&fromLastEditDate=" + sdfSymtomsLastEditDate.format(lastEditDateUTC);
        }

        return (T) returnString;
    }
}
