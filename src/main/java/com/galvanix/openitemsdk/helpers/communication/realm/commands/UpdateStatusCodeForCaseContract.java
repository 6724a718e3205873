/*
 * Sets a CaseContract's status code from the given direction inside a Realm transaction.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import com.galvanix.openitemsdk.helpers.communication.CaseContract;

import io.realm.Realm;

public class UpdateStatusCodeForCaseContract implements Command {

    private CaseContract aCase;
    private String direction;

    public UpdateStatusCodeForCaseContract(CaseContract aCase, String direction){
        this.aCase = aCase;
        this.direction = direction;
    }

    @Override
    public void execute(Realm realm) {
        // The match is exact and case-sensitive: "Enter" gives Redeemed, while "enter", any other
        // text or null gives Exited.
        final String statusCode = "Enter".equals(direction) ? "Redeemed" : "Exited";
        realm.executeTransaction(r -> aCase.setStatusCode(statusCode));
    }
}
