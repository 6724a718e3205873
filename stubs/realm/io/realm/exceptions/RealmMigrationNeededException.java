// Stand-in for Realm Java's io.realm.exceptions.RealmMigrationNeededException (in-memory Realm of stubs/realm).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String detailMessage) {
        super(detailMessage);
    }
}
