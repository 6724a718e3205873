// Stand-in for Realm Java's io.realm.internal.ColumnInfo (in-memory Realm of stubs/realm): maps the
// Java field names of one model class to their column keys; the generated *ColumnInfo classes extend it.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    public static final class ColumnDetails {
        public final long columnKey;
        public final RealmFieldType columnType;
        public final String linkedClassName;

        ColumnDetails(long columnKey, RealmFieldType columnType, String linkedClassName) {
            this.columnKey = columnKey;
            this.columnType = columnType;
            this.linkedClassName = linkedClassName;
        }
    }

    private final Map<String, ColumnDetails> columns;
    /**
     * Nothing here ever checks this flag, while Realm's ColumnInfo refuses to copy new column keys
     * into an immutable instance.
     */
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this.columns = new HashMap<>(mapSize);
        this.mutable = true;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.columns = new HashMap<>(src.columns);
        this.mutable = mutable;
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        Property property = objectSchemaInfo.getProperty(internalName);
        columns.put(javaName, new ColumnDetails(property.columnKey, property.type, property.linkedClassName));
        return property.columnKey;
    }

    public ColumnDetails getColumnDetails(String javaName) {
        return columns.get(javaName);
    }

    public boolean isMutable() {
        return mutable;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
