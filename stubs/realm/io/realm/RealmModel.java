// Stand-in for Realm Java's io.realm.RealmModel (in-memory Realm of stubs/realm).
package io.realm;

public interface RealmModel {
}
