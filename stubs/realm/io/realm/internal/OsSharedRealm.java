// Stand-in for Realm Java's io.realm.internal.OsSharedRealm (in-memory Realm of stubs/realm): the store
// shared by all Realm instances of one path: its tables, its version, the write lock of a transaction and
// the copy of the data taken at its start, which a cancelled transaction restores.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {
    /** Told the names of the tables a committed transaction changed. */
    public interface CommitListener {
        void onCommit(Set<String> changedTables);
    }

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<CommitListener> commitListeners = new CopyOnWriteArrayList<>();
    private Map<Table, Object[]> undo;
    private volatile long version;

    public OsSharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Table addTable(OsObjectSchemaInfo schemaInfo) {
        Table table = new Table(this, schemaInfo);
        tables.put(schemaInfo.getClassName(), table);
        return table;
    }

    public Table getTable(String className) {
        return tables.get(className);
    }

    public List<Table> getTables() {
        return new ArrayList<>(tables.values());
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        undo = new HashMap<>();
        for (Table table : tables.values()) {
            undo.put(table, table.snapshot());
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        Set<String> changed = new HashSet<>();
        for (Table table : tables.values()) {
            if (table.getModificationCount() != (Long) undo.get(table)[2]) {
                changed.add(table.getClassName());
            }
        }
        undo = null;
        version++;
        writeLock.unlock();
        // Listeners run synchronously on the committing thread, after the lock is released and
        // only when some table changed, whereas Realm delivers change notifications later through
        // the looper of each listening thread.
        if (!changed.isEmpty()) {
            for (CommitListener listener : commitListeners) {
                listener.onCommit(changed);
            }
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (Table table : tables.values()) {
            table.restore(undo.get(table));
        }
        undo = null;
        writeLock.unlock();
    }

    public void addCommitListener(CommitListener listener) {
        commitListeners.add(listener);
    }

    public void removeCommitListener(CommitListener listener) {
        commitListeners.remove(listener);
    }

    public VersionID getVersionID() {
        return new VersionID(version);
    }

    public static final class VersionID {
        private final long version;

        VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }
}
