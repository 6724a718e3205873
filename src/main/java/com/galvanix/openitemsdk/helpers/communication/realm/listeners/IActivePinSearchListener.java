/*
 * Callback with one method that receives a single CaseContract pin result.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.listeners;

import com.galvanix.openitemsdk.helpers.communication.CaseContract;

public interface IActivePinSearchListener {
    void onSearchExactResult(CaseContract pin);
}
