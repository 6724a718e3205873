/*
 * Holds Realm callback interfaces: a pre-execute hook given the Realm, a success callback with a
 * typed list, and an error callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm;

import io.realm.Realm;

import java.util.List;

public class RealmTransaction {
    public static interface ExcuteBefore {
        void onPreExecute(Realm realm);
    }
    public static interface OnSuccess<T> {
         void onSuccess(List<T> results);
    }
    public static interface OnError {
         void onError(Throwable t);
    }
}
