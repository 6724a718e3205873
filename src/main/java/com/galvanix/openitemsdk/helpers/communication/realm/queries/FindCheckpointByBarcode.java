/*
 * Returns a detached copy of the first CheckPointContract whose Barcode matches the given value
 * ignoring case, or null when nothing matches.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;

import io.realm.Case;
import io.realm.Realm;

public class FindCheckpointByBarcode<T> implements Query {

    private String barcode;

    public FindCheckpointByBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public T query(Realm realm) {
        CheckPointContract cp = realm.where(CheckPointContract.class)
                .equalTo("Barcode", barcode, Case.INSENSITIVE)
                .findFirst();
        // The copy stays usable after the realm instance is closed; a null result is returned
        // directly.
        return cp == null ? null : (T)realm.copyFromRealm(cp);
    }
}
