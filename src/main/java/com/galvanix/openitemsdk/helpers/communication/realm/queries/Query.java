/*
 * Single-method contract through which each query object runs against a supplied Realm.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import io.realm.Realm;

public interface Query<T> {

   T query(Realm realm);

}
