// Stand-in for Realm Java's io.realm.exceptions.RealmFileException (in-memory Realm of stubs/realm).
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String detailMessage) {
        super(detailMessage);
    }
}
