// Stand-in for Realm Java's io.realm.internal.Table (in-memory Realm of stubs/realm): the rows of one model
// class, kept in memory by object key in insertion order. The native* statics of the real class are plain
// Java here; they find the table by its pointer number.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    public static final int NO_MATCH = -1;

    private static final Map<Long, Table> tablesByPtr = new ConcurrentHashMap<>();
    private static final AtomicLong nextPtr = new AtomicLong(1);

    private final OsSharedRealm sharedRealm;
    private final OsObjectSchemaInfo schemaInfo;
    private final List<Property> columns;
    private final long nativePtr;
    private LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextObjectKey;
    private long modificationCount;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schemaInfo) {
        this.sharedRealm = sharedRealm;
        this.schemaInfo = schemaInfo;
        this.columns = schemaInfo.getProperties();
        this.nativePtr = nextPtr.getAndIncrement();
        tablesByPtr.put(nativePtr, this);
    }

    public String getName() {
        return "class_" + schemaInfo.getClassName();
    }

    public String getClassName() {
        return schemaInfo.getClassName();
    }

    public OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getModificationCount() {
        return modificationCount;
    }

    public long size() {
        return rows.size();
    }

    /** The object keys in table order (the order rows were created). */
    public List<Long> getObjectKeys() {
        return new ArrayList<>(rows.keySet());
    }

    public boolean isValidRow(long objectKey) {
        return rows.containsKey(objectKey);
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        return new UncheckedRow(this, objectKey);
    }

    public Object getValue(long columnKey, long objectKey) {
        return cells(objectKey)[(int) columnKey];
    }

    public void setValue(long columnKey, long objectKey, Object value) {
        sharedRealm.checkInTransaction();
        Object[] cells = cells(objectKey);
        Property property = columns.get((int) columnKey);
        if (value == null && property.required) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + property.name + "' to null.");
        }
        if (property.primaryKey && !Objects.equals(normalize(value), cells[(int) columnKey]) && findFirst(columnKey, value) != NO_MATCH) {
            throwDuplicatePrimaryKeyException(value);
        }
        cells[(int) columnKey] = normalize(value);
        modificationCount++;
    }

    public long createRow() {
        sharedRealm.checkInTransaction();
        Object[] cells = new Object[columns.size()];
        for (Property property : columns) {
            cells[(int) property.columnKey] = defaultValue(property);
        }
        long objectKey = nextObjectKey++;
        rows.put(objectKey, cells);
        modificationCount++;
        return objectKey;
    }

    public long createRowWithPrimaryKey(Object primaryKeyValue) {
        Property pk = schemaInfo.getPrimaryKeyProperty();
        if (pk == null) {
            throw new IllegalStateException(getClassName() + " has no primary key.");
        }
        sharedRealm.checkInTransaction();
        if (findFirst(pk.columnKey, primaryKeyValue) != NO_MATCH) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long objectKey = createRow();
        rows.get(objectKey)[(int) pk.columnKey] = normalize(primaryKeyValue);
        return objectKey;
    }

    /** Removes a row; links from other rows to it become null. */
    public void removeRow(long objectKey) {
        sharedRealm.checkInTransaction();
        cells(objectKey);
        rows.remove(objectKey);
        modificationCount++;
        for (Table table : sharedRealm.getTables()) {
            for (Property property : table.columns) {
                // Only single OBJECT links to the deleted row are set to null; LIST columns that
                // hold links are left as they are, whereas Realm also removes a deleted object
                // from every list that links to it.
                if (property.type == RealmFieldType.OBJECT && getClassName().equals(property.linkedClassName)) {
                    for (Object[] cells : table.rows.values()) {
                        if (Long.valueOf(objectKey).equals(cells[(int) property.columnKey])) {
                            cells[(int) property.columnKey] = null;
                            table.modificationCount++;
                        }
                    }
                }
            }
        }
    }

    public void clear() {
        for (Long objectKey : getObjectKeys()) {
            removeRow(objectKey);
        }
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    private long findFirst(long columnKey, Object value) {
        Object wanted = normalize(value);
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) columnKey], wanted)) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    public void setString(long columnKey, long rowKey, String value, boolean isDefault) { setValue(columnKey, rowKey, value); }
    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) { setValue(columnKey, rowKey, value); }
    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) { setValue(columnKey, rowKey, value); }
    public void setDouble(long columnKey, long rowKey, double value, boolean isDefault) { setValue(columnKey, rowKey, value); }
    public void setDate(long columnKey, long rowKey, Date value, boolean isDefault) { setValue(columnKey, rowKey, value); }
    public void setNull(long columnKey, long rowKey, boolean isDefault) { setValue(columnKey, rowKey, null); }
    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) { setValue(columnKey, rowKey, value); }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) { return table(nativeTablePtr).findFirst(columnKey, value); }
    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) { return table(nativeTablePtr).findFirst(columnKey, value); }
    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) { return table(nativeTablePtr).findFirst(columnKey, null); }
    public static void nativeSetString(long nativeTablePtr, long columnKey, long rowKey, String value, boolean isDefault) { table(nativeTablePtr).setValue(columnKey, rowKey, value); }
    public static void nativeSetLong(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) { table(nativeTablePtr).setValue(columnKey, rowKey, value); }
    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long rowKey, boolean value, boolean isDefault) { table(nativeTablePtr).setValue(columnKey, rowKey, value); }
    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long rowKey, double value, boolean isDefault) { table(nativeTablePtr).setValue(columnKey, rowKey, value); }
    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long rowKey, long dateTimeValue, boolean isDefault) { table(nativeTablePtr).setValue(columnKey, rowKey, new Date(dateTimeValue)); }
    public static void nativeSetNull(long nativeTablePtr, long columnKey, long rowKey, boolean isDefault) { table(nativeTablePtr).setValue(columnKey, rowKey, null); }
    public static void nativeSetLink(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) { table(nativeTablePtr).setValue(columnKey, rowKey, value); }
    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long rowKey) { table(nativeTablePtr).setValue(columnKey, rowKey, null); }

    private static Table table(long nativeTablePtr) {
        return tablesByPtr.get(nativeTablePtr);
    }

    private Object[] cells(long objectKey) {
        Object[] cells = rows.get(objectKey);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return cells;
    }

    private static Object defaultValue(Property property) {
        switch (property.type) {
            case STRING_LIST: return new ArrayList<String>();
            case INTEGER: return property.required ? 0L : null;
            case BOOLEAN: return property.required ? Boolean.FALSE : null;
            case DOUBLE: return property.required ? 0d : null;
            case STRING: return property.required ? "" : null;
            // Required DATE columns also fall through to here and start as null, whereas Realm
            // starts a non-nullable date column at the epoch.
            default: return null;
        }
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return value;
    }

    /** Copy of the rows, the next key and the modification count, for a transaction to restore. */
    Object[] snapshot() {
        LinkedHashMap<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object[] cells = row.getValue().clone();
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] instanceof List) cells[i] = new ArrayList<>((List<?>) cells[i]);
            }
            copy.put(row.getKey(), cells);
        }
        return new Object[]{copy, nextObjectKey, modificationCount};
    }

    @SuppressWarnings("unchecked")
    void restore(Object[] snapshot) {
        if (modificationCount == (Long) snapshot[2]) {
            return;
        }
        rows = (LinkedHashMap<Long, Object[]>) snapshot[0];
        nextObjectKey = (Long) snapshot[1];
        modificationCount++;
    }
}
