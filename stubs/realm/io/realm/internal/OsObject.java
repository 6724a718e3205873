// Stand-in for Realm Java's io.realm.internal.OsObject (in-memory Realm of stubs/realm).
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        return table.createRow();
    }

    /**
     * This stub ignores the column key and uses the table's own primary key, unlike Realm Java,
     * which uses the given key.
     */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        return table.createRowWithPrimaryKey(primaryKeyValue);
    }
}
