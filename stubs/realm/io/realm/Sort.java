// Stand-in for Realm Java's io.realm.Sort (in-memory Realm of stubs/realm).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
