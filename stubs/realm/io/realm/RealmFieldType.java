// Stand-in for Realm Java's io.realm.RealmFieldType (in-memory Realm of stubs/realm): the column types the
// generated proxies declare.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DOUBLE, DATE, OBJECT, STRING_LIST
}
