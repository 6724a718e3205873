/*
 * Produces a text list of the distinct visitors recorded against one access event, with one
 * numbered line per visitor and lines separated by CRLF. It returns an empty string when access
 * events are disabled. It returns the fixed text "No previous attendance." when no visitor rows
 * match.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;

import io.realm.Realm;

import java.util.Collection;

public class QueryDistinctVisitorSummaryMessageForAccessEventGuid<T> implements Query {


    private String accessEventGuid;

    public QueryDistinctVisitorSummaryMessageForAccessEventGuid(String _accessEventGuid){

        accessEventGuid=_accessEventGuid;
    }
    @Override
    public T query(Realm realm) {

        if (!OpenItemData.getInstance().hasAccessEvents()){

            return (T)"";
        }
//        Builds a numbered list of the distinct visitors recorded for the access event
        int counter = 1;
        String presentStaff = "";

        // distinct on PersonIdentifier keeps one row per identifier, so a visitor recorded several
        // times appears only once.
        Collection<SecurityCheckVisitorContract> managedSecurityCheckVisitorContracts = realm.where(SecurityCheckVisitorContract.class)
                .equalTo("AccessEventGuid", accessEventGuid).distinct("PersonIdentifier")
                .findAll();

        for (SecurityCheckVisitorContract managedSecurityCheckVisitorContract : managedSecurityCheckVisitorContracts) {

            // When the name already contains the identifier, the name is shown alone: VisitorName
            // "Guard P100" with identifier "P100" gives "1).Guard P100". Otherwise the identifier
            // is prefixed, as in "1).P100-Guard".
            if (!StringHelper.isNullOrEmpty(managedSecurityCheckVisitorContract.realmGet$VisitorName()) && managedSecurityCheckVisitorContract.realmGet$PersonIdentifier() != null && managedSecurityCheckVisitorContract.realmGet$VisitorName().contains(managedSecurityCheckVisitorContract.realmGet$PersonIdentifier())) {

                presentStaff += counter + ")." + managedSecurityCheckVisitorContract.realmGet$VisitorName() + "\r\n";

            } else {

                // A null field is written here as the text null, because Java string concatenation
                // renders null that way.
                presentStaff += counter + ")." + managedSecurityCheckVisitorContract.realmGet$PersonIdentifier() + "-" + managedSecurityCheckVisitorContract.realmGet$VisitorName() + "\r\n";

            }

            counter++;
        }

        // presentStaff stays empty only when the loop ran zero times.
        if (StringHelper.isNullOrEmpty(presentStaff)) {

            presentStaff = "No previous attendance.";
        }

        return (T)presentStaff;
    }
}
