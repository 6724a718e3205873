// Stand-in for Realm Java's io.realm.ImportFlag (in-memory Realm of stubs/realm).
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
