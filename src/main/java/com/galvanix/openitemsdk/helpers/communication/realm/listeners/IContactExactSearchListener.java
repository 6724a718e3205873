/*
 * Callback with one method that receives a single ContactContract result.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.listeners;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

public interface IContactExactSearchListener {
    void onSearchExactResult(ContactContract contact);
}
