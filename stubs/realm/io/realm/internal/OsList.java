// Stand-in for Realm Java's io.realm.internal.OsList (in-memory Realm of stubs/realm): a view on a list
// cell of a row; writes need a transaction.
package io.realm.internal;

import java.util.List;

public class OsList {
    private final UncheckedRow row;
    private final long columnKey;

    public OsList(UncheckedRow row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
    }

    @SuppressWarnings("unchecked")
    private List<Object> cell() {
        return (List<Object>) row.getTable().getValue(columnKey, row.getObjectKey());
    }

    private List<Object> writableCell() {
        List<Object> cell = cell();
        row.getTable().setValue(columnKey, row.getObjectKey(), cell);
        return cell;
    }

    public long size() { return cell().size(); }
    public Object getValue(long index) { return cell().get((int) index); }
    public void addString(String value) { writableCell().add(value); }
    public void addNull() { writableCell().add(null); }
    public void insertString(long index, String value) { writableCell().add((int) index, value); }
    public void setString(long index, String value) { writableCell().set((int) index, value); }
    public void remove(long index) { writableCell().remove((int) index); }
    public void removeAll() { writableCell().clear(); }
    public boolean isValid() { return row.isValid(); }
}
