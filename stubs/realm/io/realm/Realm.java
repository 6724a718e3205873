// Stand-in for Realm Java's io.realm.Realm: an in-memory Realm for a plain JVM (Robolectric), where the real
// native library cannot load. Data lives in memory per Realm path for the life of the process; managed
// objects are the project's generated *RealmProxy classes, made by its DefaultRealmModuleMediator.
// Async transactions run at once on the calling thread; their callbacks are posted to its looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmFileException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm extends BaseRealm {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static RealmProxyMediator defaultMediator;
    /** path -> {OsSharedRealm, RealmSchema, encryption key} */
    private static final Map<String, Object[]> stores = new HashMap<>();
    /** path + thread id -> the open instance of that thread */
    private static final Map<String, Realm> openInstances = new HashMap<>();

    private Realm(RealmConfiguration configuration, OsSharedRealm sharedRealm, RealmSchema schema, RealmProxyMediator mediator) {
        super(configuration, sharedRealm, schema, mediator);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application (each Robolectric test starts one) keeps its Realm files in its own files folder.
        if (applicationContext != app) {
            // Realm Java acts only on the first init call, so replacing the default configuration
            // whenever a new application context arrives happens only in this stub.
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        String path = configuration.getPath();
        String instanceKey = path + "#" + Thread.currentThread().getId();
        Realm realm = openInstances.get(instanceKey);
        if (realm != null) {
            realm.referenceCount++;
            return realm;
        }
        // For a path already held in memory, this stub compares only the encryption key with the
        // new configuration. Realm Java also rejects a configuration whose other settings differ
        // from the one the file is already open with.
        Object[] store = stores.get(path);
        if (store == null) {
            store = createStore(path, configuration.getEncryptionKey());
            stores.put(path, store);
        } else if (!Arrays.equals((byte[]) store[2], configuration.getEncryptionKey())) {
            throw new RealmFileException("Unable to open a realm at path '" + path + "': Realm file decryption failed.");
        }
        // Every store uses the DefaultRealmModuleMediator, whatever modules the configuration
        // names, unlike Realm Java, which takes the schema mediator from the configuration.
        realm = new Realm(configuration, (OsSharedRealm) store[0], (RealmSchema) store[1], defaultMediator);
        openInstances.put(instanceKey, realm);
        return realm;
    }

    private static Object[] createStore(String path, byte[] encryptionKey) {
        if (defaultMediator == null) {
            try {
                Constructor<?> constructor = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
                constructor.setAccessible(true);
                defaultMediator = (RealmProxyMediator) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not find io.realm.DefaultRealmModuleMediator: " + e);
            }
        }
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemaInfos = defaultMediator.getExpectedObjectSchemaInfoMap();
        OsSharedRealm sharedRealm = new OsSharedRealm(path);
        for (OsObjectSchemaInfo info : schemaInfos.values()) {
            sharedRealm.addTable(info);
        }
        OsSchemaInfo osSchemaInfo = new OsSchemaInfo(schemaInfos.values());
        Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
        for (Class<? extends RealmModel> clazz : defaultMediator.getModelClasses()) {
            columnInfos.put(clazz, defaultMediator.createColumnInfo(clazz, osSchemaInfo));
        }
        return new Object[]{sharedRealm, new RealmSchema(columnInfos), encryptionKey};
    }

    static synchronized void onClosed(Realm realm) {
        openInstances.remove(realm.getPath() + "#" + realm.threadId);
    }

    /** Deletes the Realm's data; fails while any instance of it is open. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        String path = configuration.getPath();
        for (Realm realm : openInstances.values()) {
            if (realm.getPath().equals(path)) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
        }
        return stores.remove(path) != null;
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    @SuppressWarnings("unchecked")
    Table getTable(Class<? extends RealmModel> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            clazz = (Class<? extends RealmModel>) clazz.getSuperclass();
        }
        return sharedRealm.getTable(mediator.getSimpleClassName(clazz));
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        long rowKey = table.getSchemaInfo().getPrimaryKeyProperty() != null ? table.createRowWithPrimaryKey(primaryKeyValue) : table.createRow();
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        checkIfValid();
        checkIfInTransaction();
        return mediator.copyOrUpdate(this, object, false, new HashMap<>(), flagSet(flags));
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        checkIfValid();
        checkIfInTransaction();
        checkHasPrimaryKey(object.getClass());
        return mediator.copyOrUpdate(this, object, true, new HashMap<>(), flagSet(flags));
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        if (objects == null) {
            return new ArrayList<>();
        }
        checkIfValid();
        checkIfInTransaction();
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        List<E> realmObjects = new ArrayList<>();
        for (E object : objects) {
            checkNotNullObject(object);
            checkHasPrimaryKey(object.getClass());
            realmObjects.add(mediator.copyOrUpdate(this, object, true, cache, flagSet(flags)));
        }
        return realmObjects;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkValidObjectForDetach(realmObject);
        return mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        checkIfValid();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        List<E> unmanagedObjects = new ArrayList<>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            unmanagedObjects.add(mediator.createDetachedCopy(object, Integer.MAX_VALUE, cache));
        }
        return unmanagedObjects;
    }

    /** Adds or updates (by primary key) one object for each element of the JSON array read from the stream. */
    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, InputStream in) {
        if (clazz == null || in == null) {
            return;
        }
        checkIfValid();
        checkIfInTransaction();
        checkHasPrimaryKey(clazz);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                mediator.createOrUpdateUsingJsonObject(clazz, this, array.getJSONObject(i), true);
            }
        } catch (IOException | JSONException e) {
            throw new RealmException("Failed to read JSON: " + e.getMessage());
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        getTable(clazz).clear();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction at once on this thread, on its own reference to this Realm, then hands
     * onSuccess or onError to this thread's looper (directly when the thread has none).
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Throwable failure = null;
        Realm bgRealm = getInstance(configuration);
        try {
            bgRealm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            bgRealm.close();
        }
        final Throwable error = failure;
        final boolean[] cancelled = {false};
        Runnable callback = () -> {
            if (cancelled[0]) {
                return;
            }
            if (error == null && onSuccess != null) {
                onSuccess.onSuccess();
            } else if (error != null && onError != null) {
                onError.onError(error);
            }
        };
        // Without a looper, this stub runs the callback at once, whereas Realm Java refuses an
        // onSuccess or onError callback on a thread that cannot deliver notifications.
        if (Looper.myLooper() != null) {
            new Handler(Looper.myLooper()).post(callback);
        } else {
            callback.run();
        }
        // cancel() here only stops the posted callback, because the transaction has already been
        // committed; in Realm Java, cancelling can still stop a transaction that has not yet run.
        return new RealmAsyncTask() {
            @Override public void cancel() { cancelled[0] = true; }
            @Override public boolean isCancelled() { return cancelled[0]; }
        };
    }

    private static Set<ImportFlag> flagSet(ImportFlag... flags) {
        Set<ImportFlag> set = EnumSet.noneOf(ImportFlag.class);
        if (flags != null) {
            Collections.addAll(set, flags);
        }
        return set;
    }

    private void checkNotNullObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    @SuppressWarnings("unchecked")
    private void checkHasPrimaryKey(Class<? extends RealmModel> clazz) {
        if (getTable(clazz).getSchemaInfo().getPrimaryKeyProperty() == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private <E extends RealmModel> void checkValidObjectForDetach(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!(RealmObject.isManaged(realmObject) && RealmObject.isValid(realmObject))) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
