/*
 * Deletes every CaseContract whose EndDate is earlier than DateHelper.getTodayDate(), and all
 * removals commit together in one transaction.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class DeleteOldPins implements Command {
    @Override
    public void execute(Realm realm) {

        // lessThan is strict, so a pin whose EndDate equals today's value is kept.
        RealmQuery<CaseContract> query = realm.where(CaseContract.class).lessThan("EndDate", DateHelper.getTodayDate());

        realm.beginTransaction();
        RealmResults<CaseContract> pins = query.findAll();
        for(CaseContract pin : pins){
            pin.deleteFromRealm();
        }
        realm.commitTransaction();
    }
}
