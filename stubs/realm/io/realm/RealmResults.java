// Stand-in for Realm Java's io.realm.RealmResults (in-memory Realm of stubs/realm): the live result of a
// query; it is worked out again whenever its table changed. Iteration runs over the rows as they were when
// it began, so objects can be deleted while iterating.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.LongPredicate;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final LongPredicate filter;
    private final List<Object[]> sorts;
    private final String distinctField;
    private final List<Long> baseKeys;
    private List<Long> keys;
    private long seenModificationCount = -1;

    RealmResults(Realm realm, Class<E> clazz, LongPredicate filter, List<Object[]> sorts, String distinctField, List<Long> baseKeys) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(modelClass(clazz));
        this.filter = filter;
        this.sorts = sorts;
        this.distinctField = distinctField;
        this.baseKeys = baseKeys;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends RealmModel> modelClass(Class<?> clazz) {
        return (Class<? extends RealmModel>) clazz;
    }

    private ColumnInfo columnInfo() {
        return realm.getSchema().getColumnInfo(modelClass(clazz));
    }

    /** The object keys of the current result, in result order. */
    List<Long> keys() {
        realm.checkIfValid();
        if (keys != null && seenModificationCount == table.getModificationCount()) {
            return keys;
        }
        List<Long> result = new ArrayList<>();
        for (long key : baseKeys != null ? baseKeys : table.getObjectKeys()) {
            if (table.isValidRow(key) && filter.test(key)) {
                result.add(key);
            }
        }
        // Distinct is always applied before every sort here, so the first row in table order wins;
        // Realm Java applies sort and distinct in the order they were called.
        if (distinctField != null) {
            long columnKey = columnInfo().getColumnDetails(distinctField).columnKey;
            Set<Object> seen = new HashSet<>();
            result.removeIf(key -> !seen.add(table.getValue(columnKey, key)));
        }
        for (int i = sorts.size() - 1; i >= 0; i--) {
            long columnKey = columnInfo().getColumnDetails((String) sorts.get(i)[0]).columnKey;
            int direction = sorts.get(i)[1] == Sort.DESCENDING ? -1 : 1;
            result.sort((a, b) -> direction * RealmQuery.compareCells(table.getValue(columnKey, a), table.getValue(columnKey, b)));
        }
        keys = result;
        seenModificationCount = table.getModificationCount();
        return keys;
    }

    @SuppressWarnings("unchecked")
    private E object(long key) {
        return (E) realm.get(modelClass(clazz), key, false, Collections.<String>emptyList());
    }

    @Override
    public E get(int location) {
        return object(keys().get(location));
    }

    @Override
    public int size() {
        return keys().size();
    }

    @Override
    public Iterator<E> iterator() {
        Iterator<Long> snapshot = new ArrayList<>(keys()).iterator();
        return new Iterator<E>() {
            @Override public boolean hasNext() { return snapshot.hasNext(); }
            @Override public E next() { return object(snapshot.next()); }
        };
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    /**
     * Always true in this stub, which runs no async queries; in Realm Java the results of an async
     * query give false until they are computed.
     */
    public boolean isLoaded() {
        return true;
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        where().column(fieldName, RealmFieldType.values());
        List<Object[]> newSorts = new ArrayList<>();
        newSorts.add(new Object[]{fieldName, sortOrder});
        return new RealmResults<>(realm, clazz, filter, newSorts, distinctField, baseKeys);
    }

    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, new ArrayList<>(keys()));
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        List<Long> current = new ArrayList<>(keys());
        for (long key : current) {
            if (table.isValidRow(key)) {
                table.removeRow(key);
            }
        }
        return !current.isEmpty();
    }

    /** Sets the field to the value on every object of the result. */
    public void setValue(String fieldName, Object value) {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        ColumnInfo.ColumnDetails column = where().column(fieldName, RealmFieldType.values());
        for (long key : new ArrayList<>(keys())) {
            table.setValue(column.columnKey, key, value);
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener throws NullPointerException here, where Realm Java throws
        // IllegalArgumentException.
        Objects.requireNonNull(listener, "Listener should not be null");
        realm.addListener(listener, table.getClassName(), () -> listener.onChange(this));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Objects.requireNonNull(listener, "Listener should not be null");
        // The change set is a bare anonymous instance, without the deletion, insertion and change
        // indices that Realm Java reports.
        realm.addListener(listener, table.getClassName(), () -> listener.onChange(this, new OrderedCollectionChangeSet() { }));
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.removeListeners(listener);
    }
}
