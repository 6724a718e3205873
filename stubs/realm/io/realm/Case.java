// Stand-in for Realm Java's io.realm.Case (in-memory Realm of stubs/realm).
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
