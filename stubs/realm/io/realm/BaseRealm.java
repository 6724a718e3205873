// Stand-in for Realm Java's io.realm.BaseRealm (in-memory Realm of stubs/realm): one thread's open handle on
// a store (OsSharedRealm), counted per getInstance/close, with its transactions and change listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseRealm implements Closeable {
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId;
    public OsSharedRealm sharedRealm;
    final RealmConfiguration configuration;
    final RealmProxyMediator mediator;
    final RealmSchema schema;
    int referenceCount = 1;
    private boolean closed;
    private final List<Object[]> listeners = new ArrayList<>();
    private OsSharedRealm.CommitListener commitListener;

    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm, RealmSchema schema, RealmProxyMediator mediator) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.schema = schema;
        this.mediator = mediator;
    }

    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkIfInTransaction() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public abstract RealmSchema getSchema();

    /**
     * Always false here, as this stub has no frozen Realms, unlike Realm Java, where a Realm
     * obtained through freeze() reports true.
     */
    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        for (Table table : sharedRealm.getTables()) {
            table.clear();
        }
    }

    /** Drops one reference; the last one closes the instance, cancelling an open transaction. */
    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("A Realm instance can only be closed on the thread it was created.");
        }
        if (closed) {
            return;
        }
        if (--referenceCount > 0) {
            return;
        }
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        if (commitListener != null) {
            sharedRealm.removeCommitListener(commitListener);
        }
        listeners.clear();
        closed = true;
        Realm.onClosed((Realm) this);
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = ((Realm) this).getTable(clazz);
        return mediator.newInstance(clazz, this, table.getUncheckedRow(rowKey), getSchema().getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    /** Runs {@code callback} on this thread's looper after each commit that changed the class {@code className}. */
    void addListener(Object owner, String className, Runnable callback) {
        checkIfValid();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        listeners.add(new Object[]{owner, className, callback});
        if (commitListener == null) {
            Handler handler = new Handler(looper);
            commitListener = changedTables -> handler.post(() -> notifyListeners(changedTables));
            sharedRealm.addCommitListener(commitListener);
        }
    }

    void removeListeners(Object owner) {
        listeners.removeIf(listener -> listener[0] == owner);
    }

    void removeListener(Runnable callback) {
        listeners.removeIf(listener -> listener[2] == callback);
    }

    private void notifyListeners(Set<String> changedTables) {
        for (Object[] listener : new ArrayList<>(listeners)) {
            if (!closed && listeners.contains(listener) && changedTables.contains((String) listener[1])) {
                ((Runnable) listener[2]).run();
            }
        }
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() { return realm; }
        public Row getRow() { return row; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public List<String> getExcludeFields() { return excludeFields; }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
