/*
 * Looks up a case by numeric PIN. It copies every CaseContract whose DayID equals the parsed PIN
 * out of the realm and keeps the first copy whose start and end dates surround today. A match is
 * flagged Offline, passed to the listener, and then sent with the stored direction to
 * UpdateStatusCodeForCaseContract; no match gives the listener null. query itself always returns
 * null, so callers get the result only through the listener.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.UpdateStatusCodeForCaseContract;
import com.galvanix.openitemsdk.helpers.communication.realm.listeners.IActivePinSearchListener;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Date;

public class FindActivePINsByPINWithCallback<T> implements Query {

    private String pin;
    private IActivePinSearchListener listener;
    private String direction;

    public FindActivePINsByPINWithCallback(String pin, String direction, IActivePinSearchListener listener) {
        this.pin = pin;
        this.direction = direction;
        this.listener = listener;
    }

    @Override
    public T query(Realm realm) {
        // Today is normalised by DateHelper.getDateLocal before it is compared with the start and
        // end dates below.
        Date today = DateHelper.getDateLocal(new Date());
        int pinInt = StringHelper.parsePIN(pin);
        // A PIN that parses to zero or less reports null to the listener.
        if (pinInt <= 0) {
            if (listener != null) {
                listener.onSearchExactResult(null);
            }
        }
        RealmQuery query = realm.where(CaseContract.class)
                .equalTo("DayID", pinInt);

        // copyFromRealm gives detached objects, so the Offline flag set below changes only this
        // copy and not the stored record.
        ArrayList<CaseContract> cases = new ArrayList<>(realm.copyFromRealm(query.findAll()));

        // The comparisons are strict: a case whose StartDate or EndDate equals today exactly is
        // excluded. When several cases qualify, the first in result order wins.
        Optional<CaseContract> opt = Stream.of(cases)
                .filter(c -> today.after(c.realmGet$StartDate()) && today.before(c.realmGet$EndDate()) && c.realmGet$DayID() == pinInt)
                .findFirst();

        CaseContract caseContract = opt != null && opt.isPresent() ? opt.get() : null;

        if (caseContract != null) {
            // Set on the detached copy before both the listener and the status-update command
            // receive it.
            caseContract.realmSet$Offline(true);
            if (listener != null) {
                listener.onSearchExactResult(caseContract);
            }
            // The listener has already been given the match, so a failure in the status update is
            // only logged and does not change what the caller was told.
            try {
                RealmController.getInstance().execute(new UpdateStatusCodeForCaseContract(caseContract, this.direction));
            } catch (Exception e) {
                Log.e("FIND_ACTIVE_PINS_BY_PIN", e.getMessage());
            }
        } else {
            if (listener != null) {
                listener.onSearchExactResult(null);
            }
        }

        return null;
    }
}
