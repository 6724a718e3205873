/*
 * Callback with one method that receives a single VisitorRealmContract result.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.listeners;

import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;

public interface IVisitorRealmContractExactSearchListener {
    void onSearchExactResult(VisitorRealmContract visitor);
}
