// Stand-in for Realm Java's io.realm.internal.objectstore.OsObjectBuilder (in-memory Realm of stubs/realm):
// gathers the column values of one object, then creates its row or overwrites the row with its primary key.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects column values in insertion order, then writes them to a new row, or to the row found by
 * primary key, which is created when none matches. The key column is set only when the row is
 * created and is never set by write.
 */
public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The flags are ignored here, whereas Realm's own builder can use
     * ImportFlag.CHECK_SAME_VALUES_BEFORE_SET to skip writing values that are unchanged.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addString(long columnKey, String value) { values.put(columnKey, value); }
    public void addInteger(long columnKey, Integer value) { values.put(columnKey, value == null ? null : value.longValue()); }
    public void addInteger(long columnKey, Long value) { values.put(columnKey, value); }
    public void addBoolean(long columnKey, Boolean value) { values.put(columnKey, value); }
    public void addDouble(long columnKey, Double value) { values.put(columnKey, value); }
    public void addDate(long columnKey, Date value) { values.put(columnKey, value); }
    public void addNull(long columnKey) { values.put(columnKey, null); }

    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public void addStringList(long columnKey, RealmList<String> list) {
        values.put(columnKey, list == null ? new ArrayList<String>() : new ArrayList<>(list));
    }

    public UncheckedRow createNewObject() {
        Property pk = table.getSchemaInfo().getPrimaryKeyProperty();
        long objectKey = pk == null ? table.createRow() : table.createRowWithPrimaryKey(values.get(pk.getColumnKey()));
        write(objectKey);
        return table.getUncheckedRow(objectKey);
    }

    public void updateExistingTopLevelObject() {
        Property pk = table.getSchemaInfo().getPrimaryKeyProperty();
        Object pkValue = values.get(pk.getColumnKey());
        long objectKey = pkValue == null ? table.findFirstNull(pk.getColumnKey())
                : pkValue instanceof String ? table.findFirstString(pk.getColumnKey(), (String) pkValue)
                : table.findFirstLong(pk.getColumnKey(), ((Number) pkValue).longValue());
        if (objectKey == Table.NO_MATCH) {
            objectKey = table.createRowWithPrimaryKey(pkValue);
        }
        write(objectKey);
    }

    private void write(long objectKey) {
        Property pk = table.getSchemaInfo().getPrimaryKeyProperty();
        for (Map.Entry<Long, Object> value : values.entrySet()) {
            if (pk == null || value.getKey() != pk.getColumnKey()) {
                table.setValue(value.getKey(), objectKey, value.getValue());
            }
        }
    }
}
