/*
 * Defines the one method every loader implements: bulkWrite, which starts its fetch-and-store.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import io.realm.Realm;

public interface Loader {
    void bulkWrite(Realm realm);
}
