// Stand-in for Realm Java's io.realm.RealmAsyncTask (in-memory Realm of stubs/realm).
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
