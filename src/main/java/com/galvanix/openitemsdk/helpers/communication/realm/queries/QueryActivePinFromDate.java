/*
 * Builds the "&fromLastEditDate=" URL fragment from the newest LastEditDate among CaseContract
 * records, or returns an empty string when no record has one. The maximum is read first. Only when
 * that yields null while non-null rows exist does it fall back to sorting descending and taking
 * the first row. Either chosen date passes through DateHelper.getDateUTC before formatting.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryActivePinFromDate<T> implements Query {

    @Override
    public T query(Realm realm) {

        RealmQuery<CaseContract> realmQuery = realm.where(CaseContract.class).isNotNull("LastEditDate");
        Date lastEditDate = realmQuery.maximumDate("LastEditDate");

        String returnString = "";

        // maximumDate gives null when no object has a value, so when the count is also zero the
        // empty string is returned.
        if (null == lastEditDate) {

            if (0 < realmQuery.count()) {

                // Sorting descending puts the newest LastEditDate first, so first() picks the same
                // row the maximum would describe.
                CaseContract caseContract = realm.where(CaseContract.class).isNotNull("LastEditDate").findAll().sort("LastEditDate", Sort.DESCENDING).first();

                if (null != caseContract) {

                    CaseContract unmanagedPerson = realm.copyToRealm(caseContract);

                    if (null != unmanagedPerson.realmGet$LastEditDate()) {

                        Date lastEditDateUTC = DateHelper.getDateUTC(unmanagedPerson.realmGet$LastEditDate());

                        // The pattern keeps whole seconds and adds no zone suffix, so 09:05:07.250
                        // is sent as 09:05:07. SimpleDateFormat renders the value in the JVM
                        // default time zone.
                        final SimpleDateFormat sdfLastEditDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        returnString = "&fromLastEditDate=" + sdfLastEditDate.format(lastEditDateUTC);

                    }

                }

            }

        } else {

            Date lastEditDateUTC = DateHelper.getDateUTC(lastEditDate);
            final SimpleDateFormat sdfLastEditDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            returnString = "&fromLastEditDate=" + sdfLastEditDate.format(lastEditDateUTC);
        }

        return (T) returnString;
    }
}
