// Stand-in for Realm Java's io.realm.RealmChangeListener (in-memory Realm of stubs/realm).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
