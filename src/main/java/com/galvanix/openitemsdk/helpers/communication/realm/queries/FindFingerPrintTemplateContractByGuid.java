/*
 * Returns a detached copy of the first FingerPrintTemplateContract whose FingerPrintTemplateGuid
 * matches ignoring case, or null when none does.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;

import io.realm.Case;
import io.realm.Realm;

public class FindFingerPrintTemplateContractByGuid<T> implements Query {

    private String fingerPrintTemplateGuid;

    public FindFingerPrintTemplateContractByGuid(String fingerPrintTemplateGuid) {
        this.fingerPrintTemplateGuid = fingerPrintTemplateGuid;
    }

    @Override
    public T query(Realm realm) {

        FingerPrintTemplateContract contract = realm.where(FingerPrintTemplateContract.class)
                .equalTo("FingerPrintTemplateGuid", fingerPrintTemplateGuid, Case.INSENSITIVE)
                .findFirst();

        // On the null branch the cast of a null reference returns null, the same result as the
        // other queries give for a miss.
        return contract != null ? (T) realm.copyFromRealm(contract) : (T) contract;
    }
}
