/*
 * Collects detached CaseContract records whose Symptom contains the given text, ignoring case, and
 * filters them by status according to whether the current work item is an exit. The result is
 * always a new ArrayList, which is empty when nothing matches.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;

public class QueryAllActivePins<T> implements Query {

    private String sympton;
    public QueryAllActivePins(String _symptom){

        sympton = _symptom;
    }

    @Override
    public T query(Realm realm) {

        //on exit include redeemed pins as well as pins without a status code, otherwise only pins without a status code
        RealmQuery<CaseContract> realmQuery = realm.where(CaseContract.class).contains("Symptom", sympton, Case.INSENSITIVE);
        // The group makes the status alternatives combine as one unit with the Symptom filter;
        // without it, or() would let any null-status record match regardless of symptom.
        realmQuery.beginGroup();
        // This dereferences OpenItemData's currentWorkItem and its workItemListItem, so both must
        // be set before the query runs.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()) {

            // Because contains is used, any StatusCode holding "Redeemed" anywhere, in any case,
            // qualifies.
            realmQuery.contains("StatusCode", "Redeemed", Case.INSENSITIVE).or().isNull("StatusCode");

        } else {

            realmQuery.isNull("StatusCode");
        }
        realmQuery.endGroup();

        RealmResults<CaseContract> realmResultCases = realmQuery.findAll();
        ArrayList<CaseContract> caseContractArrayList;
        if (null == realmResultCases || realmResultCases.isEmpty()) {

            caseContractArrayList = new ArrayList<>();

        } else {

            // copyFromRealm detaches the records so the returned list no longer depends on this
            // Realm instance.
            final Collection<CaseContract> caseContractCollection = realm.copyFromRealm(realmResultCases);
            caseContractArrayList = new ArrayList<>(caseContractCollection);
        }


        return (T) caseContractArrayList;
    }
}
