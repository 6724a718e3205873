// Stand-in for Realm Java's io.realm.internal.UncheckedRow (in-memory Realm of stubs/realm): a row of a
// Table by object key; every call fails once the row is deleted, writes fail outside a transaction.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Reads and writes one row of a Table by its object key. Each getter and setter passes the column
 * key and object key to the table's getValue or setValue. A stored null comes back as 0, false,
 * null or Table.NO_MATCH, according to the getter.
 */
public class UncheckedRow implements Row {
    private final Table table;
    private final long objectKey;

    UncheckedRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    @Override public long getObjectKey() { return objectKey; }
    @Override public Table getTable() { return table; }
    @Override public String getString(long columnKey) { return (String) table.getValue(columnKey, objectKey); }
    @Override public long getLong(long columnKey) { Object v = table.getValue(columnKey, objectKey); return v == null ? 0 : (Long) v; }
    @Override public boolean getBoolean(long columnKey) { Object v = table.getValue(columnKey, objectKey); return v != null && (Boolean) v; }
    @Override public double getDouble(long columnKey) { Object v = table.getValue(columnKey, objectKey); return v == null ? 0 : (Double) v; }
    @Override public Date getDate(long columnKey) { Date v = (Date) table.getValue(columnKey, objectKey); return v == null ? null : new Date(v.getTime()); }
    @Override public boolean isNull(long columnKey) { return table.getValue(columnKey, objectKey) == null; }
    @Override public long getLink(long columnKey) { Object v = table.getValue(columnKey, objectKey); return v == null ? Table.NO_MATCH : (Long) v; }
    @Override public boolean isNullLink(long columnKey) { return isNull(columnKey); }
    @Override public OsList getValueList(long columnKey, RealmFieldType fieldType) { return new OsList(this, columnKey); }
    @Override public void setString(long columnKey, String value) { table.setValue(columnKey, objectKey, value); }
    @Override public void setLong(long columnKey, long value) { table.setValue(columnKey, objectKey, value); }
    @Override public void setBoolean(long columnKey, boolean value) { table.setValue(columnKey, objectKey, value); }
    @Override public void setDouble(long columnKey, double value) { table.setValue(columnKey, objectKey, value); }
    @Override public void setDate(long columnKey, Date date) { table.setValue(columnKey, objectKey, date); }
    @Override public void setNull(long columnKey) { table.setValue(columnKey, objectKey, null); }
    @Override public void setLink(long columnKey, long value) { table.setValue(columnKey, objectKey, value); }
    @Override public void nullifyLink(long columnKey) { table.setValue(columnKey, objectKey, null); }
    @Override public boolean isValid() { return table.isValidRow(objectKey); }
}
