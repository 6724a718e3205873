/*
 * Builds the "&fromLastEditDate=" fragment for user requests. It prefers the edit date stored from
 * a response header and falls back to the latest UserContract edit date from RealmController. It
 * returns an empty string when neither source gives a value.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryUserEventsFromEditDate<T> implements Query {

    @Override
    public T query(Realm realm) {

        String returnString= "";

        String lastUserEventsEditDateFromHeader = RealmController.getInstance().getLastUserEditDateFromHeader();

        if (!StringHelper.isNullOrEmpty(lastUserEventsEditDateFromHeader)){

            // The header value is appended exactly as stored, without reformatting.
            returnString += "&fromLastEditDate=" + lastUserEventsEditDateFromHeader;
        }else{

            Date leastEditedDate = RealmController.getInstance().getLastEditDateUTC(UserContract.class,realm);
            if (null!=leastEditedDate){

                // The fallback date is formatted to whole seconds with no zone suffix, in the JVM
                // default time zone.
                final SimpleDateFormat sdfSymtomsLastEditDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                returnString += "&fromLastEditDate=" + sdfSymtomsLastEditDate.format(leastEditedDate);
            }
        }

        return (T) returnString;
    }
}
