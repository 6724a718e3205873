/*
 * Binds TransporterContract to a Realm table row with three columns: the string primary key
 * TransporterID, a nullable TransporterName string and a nullable LastEditDate date. A proxy is
 * built only after a RealmObjectContext has been placed on the thread-local
 * BaseRealm.objectContext. That context holds the Realm, the row and the column keys, and
 * realm$injectObjectContext copies it into proxyState; the accessors then read and write that row
 * directly. The static methods bring data in: copyOrUpdate, copy and update turn plain objects
 * into managed ones through OsObjectBuilder, insert and insertOrUpdate write through native table
 * pointers and return object keys, and the JSON methods parse input first. createDetachedCopy goes
 * the other way, copying the row's values into an unmanaged TransporterContract.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.TransporterContract;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose getters and setters work on a live row instead of Java fields.
 * columnInfo and proxyState stay null until realm$injectObjectContext runs, so every accessor
 * depends on that having happened first.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy extends TransporterContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface {

    /**
     * Built once when the class loads and describes the table layout this proxy expects;
     * getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys resolved against the Realm's actual schema; the accessors pass these keys to the
     * row instead of looking columns up by name.
     */
    private TransporterContractColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this instance; shared by
     * every accessor and returned by realmGet$proxyState.
     */
    private ProxyState<TransporterContract> proxyState;

    /**
     * Calls setConstructionFinished on proxyState, so realm$injectObjectContext must already have
     * set proxyState when this body runs. The factory methods below put a RealmObjectContext on
     * the thread before calling new and clear it afterwards. The setters check
     * isUnderConstruction, which this call ends.
     */
    com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState already exists, so a second call keeps the first context
        // rather than replacing it with whatever the thread holds now.
        if (proxyState != null) {
            return;
        }
        // Reads the context the caller placed on the current thread. If the caller did not set it,
        // the Realm, row and column info copied below come from whatever the thread holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TransporterContractColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<TransporterContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$TransporterID() {
        // Verifies that the owning Realm is still valid before reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransporterIDColKey);
    }

    /**
     * Primary key setter. During construction the value is dropped, because the key is supplied
     * when the row is created: createObjectInternal and OsObjectBuilder both receive it. After
     * construction, any call, even one with the current value, throws after the validity check.
     */
    public void realmSet$TransporterID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException(
                "Primary key field 'TransporterID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$TransporterName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransporterNameColKey);
    }

    public void realmSet$TransporterName(String value) {
        // While under construction, writes happen only if the context accepts default values.
        // newProxyInstance and the lookups set that flag to false, so on those paths values
        // assigned in constructors are ignored and the stored row stays intact.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the row is reached through its table by object key, with the
            // trailing true flag, rather than through the row's own setters used after
            // construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransporterNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransporterNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value is stored with setNull; non-null values go through setString. The schema
        // declares this column nullable, so both paths are valid.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransporterNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransporterNameColKey, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Checks isNull first, so an empty column yields null instead of a Date read from it.
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Same construction and null handling as realmSet$TransporterName, applied to the date column
     * with setDate.
     */
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastEditDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.LastEditDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
    }

    /**
     * Declares three persisted properties and no computed ones. Only TransporterID gets true in
     * the first flag, which matches its use as the key column searched by findFirstString and
     * findFirstNull below; every other flag is false for all three.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TransporterContract", false, 3, 0);
        builder.addPersistedProperty("TransporterID", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("TransporterName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh TransporterContractColumnInfo from the given schema, resolving each column by
     * name.
     */
    public static TransporterContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransporterContractColumnInfo(schemaInfo);
    }

    /**
     * Table name also used by the schema builder and the column lookup; it matches
     * INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "TransporterContract";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TransporterContract";
    }

    /**
     * With update true, reuses the row whose TransporterID equals the JSON key and overwrites only
     * the fields present in the JSON. Otherwise, or if no row matches, it creates a new row keyed
     * by the JSON value. Example: {"TransporterID":"A","LastEditDate":1000} with an existing row
     * "A" keeps that row's TransporterName and sets LastEditDate to one second after the epoch.
     */
    public static TransporterContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                    boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TransporterContract.class);
            final TransporterContractColumnInfo columnInfo = (TransporterContractColumnInfo) realm.getSchema().getColumnInfo(TransporterContract.class);
            long pkColumnKey = columnInfo.TransporterIDColKey;
            long colKey = Table.NO_MATCH;
            // The lookup mirrors the JSON key: a JSON null searches for a null key, so a row whose
            // TransporterID is null can be updated as well.
            if (json.isNull("TransporterID")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                String value = json.getString("TransporterID");
                colKey = table.findFirstString(pkColumnKey, value);
            }
            if (colKey != Table.NO_MATCH) {
                // Places the found row on the thread so the constructor can pick it up, with
                // default values refused. The finally clears the context even if construction
                // throws, so no stale context is left for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(TransporterContract.class), false, Collections.<String>emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key is an error, but an explicit JSON null is accepted and creates a row
            // with a null primary key.
            if (!json.has("TransporterID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TransporterID'.");
            }
            if (json.isNull("TransporterID")) {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy) realm.createObjectInternal(TransporterContract.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy) realm.createObjectInternal(TransporterContract.class, json.getString("TransporterID"), true, excludeFields);
            }
        }

        // obj is either a looked-up proxy or a new one; from here the same setters write the
        // optional fields. A field absent from the JSON is left unchanged, while an explicit null
        // clears it.
        final com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) obj;
        if (json.has("TransporterName")) {
            if (json.isNull("TransporterName")) {
                objProxy.realmSet$TransporterName(null);
            } else {
                objProxy.realmSet$TransporterName((String) json.getString("TransporterName"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // json.get keeps the raw type. A string is parsed by JsonUtils.stringToDate;
                // anything else is read again with getLong as milliseconds since the epoch.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static TransporterContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fills an unmanaged TransporterContract while streaming and copies it into the Realm only
        // after the whole object is read, so the primary key may appear anywhere among the fields.
        final TransporterContract obj = new TransporterContract();
        final com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasPrimaryKey = false;
        // Unknown field names are passed over with skipValue, so extra JSON keys do not stop the
        // parse.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("TransporterID")) {
                // A JSON null must be consumed with skipValue before null is stored; otherwise the
                // reader would still sit on the null token when nextName runs.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransporterID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransporterID(null);
                }
                // Set even for a null key, so {"TransporterID":null} passes the check after the
                // loop.
                hasPrimaryKey = true;
            } else if (name.equals("TransporterName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransporterName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransporterName(null);
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // by JsonUtils.stringToDate.
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object has been consumed before the
        // exception is thrown.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TransporterID'.");
        }
        // The managed copy produced by copyToRealm is returned, not the unmanaged object filled
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy; copy uses it to expose the row it has just created.
     */
    static com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransporterContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm at the same path. It
     * rejects managed objects from a Realm on another thread; frozen objects skip both checks and
     * are copied. Otherwise it tries the cache, then a primary-key lookup when update is set, and
     * finally copy.
     */
    public static TransporterContract copyOrUpdate(Realm realm, TransporterContractColumnInfo columnInfo, TransporterContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TransporterContract) cachedRealmObject;
        }

        TransporterContract realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and TransporterID "T1" absent from the table, canUpdate
        // becomes false and copy adds a new row. If "T1" exists, its proxy is cached before update
        // runs, so later references resolve to it.
        if (canUpdate) {
            Table table = realm.getTable(TransporterContract.class);
            long pkColumnKey = columnInfo.TransporterIDColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterID();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all three values in an OsObjectBuilder with the caller's ImportFlags and creates
     * the row in one step, primary key included.
     */
    public static TransporterContract copy(Realm realm, TransporterContractColumnInfo columnInfo, TransporterContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransporterContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) newObject;
        Table table = realm.getTable(TransporterContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.TransporterIDColKey, realmObjectSource.realmGet$TransporterID());
        builder.addString(columnInfo.TransporterNameColKey, realmObjectSource.realmGet$TransporterName());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching by the source object lets copyOrUpdate and later calls return this copy instead
        // of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object through native table calls without building a proxy and returns its object
     * key. A managed object from the same Realm returns its current key. A primary key that
     * already exists throws through throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, TransporterContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransporterContract.class);
        long tableNativePtr = table.getNativePtr();
        TransporterContractColumnInfo columnInfo = (TransporterContractColumnInfo) realm.getSchema().getColumnInfo(TransporterContract.class);
        long pkColumnKey = columnInfo.TransporterIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterID();
        long rowIndex = Table.NO_MATCH;
        // A null primary key is searched with the null lookup and a non-null one with the string
        // lookup.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes so the caller can map the source object to its row key;
        // the batch insert uses the same map to skip repeats.
        cache.put(object, rowIndex);
        String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterName();
        // Null fields are not written, so the new row keeps its initial column values;
        // insertOrUpdate writes nulls explicitly instead.
        if (realmGet$TransporterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Dates are stored from getTime, that is, milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table pointer and column keys once for all objects.
     * Objects already in the cache are skipped, and a duplicate key throws as in the single form.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TransporterContract.class);
        long tableNativePtr = table.getNativePtr();
        TransporterContractColumnInfo columnInfo = (TransporterContractColumnInfo) realm.getSchema().getColumnInfo(TransporterContract.class);
        long pkColumnKey = columnInfo.TransporterIDColKey;
        TransporterContract object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only TransporterContract objects; any other
            // type fails with ClassCastException.
            object = (TransporterContract) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects from the same Realm only record their existing key and
                        // write nothing.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterName();
                if (realmGet$TransporterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing primary key selects that row for overwriting instead of
     * throwing. Every field is then written, so null values clear what the row held. Example: an
     * object with key "A" and a null TransporterName updates row "A" and empties its name.
     */
    public static long insertOrUpdate(Realm realm, TransporterContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransporterContract.class);
        long tableNativePtr = table.getNativePtr();
        TransporterContractColumnInfo columnInfo = (TransporterContractColumnInfo) realm.getSchema().getColumnInfo(TransporterContract.class);
        long pkColumnKey = columnInfo.TransporterIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterName();
        if (realmGet$TransporterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
        } else {
            // Explicit null write, needed because the row may already exist and hold an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object rules and the same cache skip as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TransporterContract.class);
        long tableNativePtr = table.getNativePtr();
        TransporterContractColumnInfo columnInfo = (TransporterContractColumnInfo) realm.getSchema().getColumnInfo(TransporterContract.class);
        long pkColumnKey = columnInfo.TransporterIDColKey;
        TransporterContract object = null;
        while (objects.hasNext()) {
            object = (TransporterContract) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$TransporterName();
                if (realmGet$TransporterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies the managed values into a plain TransporterContract, stopping at maxDepth; the cache
     * records the shallowest depth at which each object was reached. Example: currentDepth 2 with
     * maxDepth 1 returns null. A cached entry with minDepth 1 reached again at depth 2 is returned
     * as is, and one with minDepth 3 reached at depth 1 is refilled and its minDepth set to 1.
     */
    public static TransporterContract createDetachedCopy(TransporterContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TransporterContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TransporterContract();
            // Cached before the fields are copied, so a cycle leading back to this object finds
            // the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (TransporterContract) cachedObject.object;
            }
            unmanagedObject = (TransporterContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) realmObject;
        // All three fields are copied, primary key included; the target is the plain model, not a
        // proxy.
        unmanagedCopy.realmSet$TransporterID(realmSource.realmGet$TransporterID());
        unmanagedCopy.realmSet$TransporterName(realmSource.realmGet$TransporterName());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row with all three values from newObject through
     * OsObjectBuilder and returns the same managed object. The cache is not touched here because
     * copyOrUpdate has already put realmObject in it.
     */
    static TransporterContract update(Realm realm, TransporterContractColumnInfo columnInfo, TransporterContract realmObject, TransporterContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface) newObject;
        Table table = realm.getTable(TransporterContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.TransporterIDColKey, realmObjectSource.realmGet$TransporterID());
        builder.addString(columnInfo.TransporterNameColKey, realmObjectSource.realmGet$TransporterName());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns fixed text for an invalid object instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TransporterContract = proxy[");
        stringBuilder.append("{TransporterID:");
        // Each getter runs twice, once for the null test and once for the value. Example output:
        // TransporterContract =
        // proxy[{TransporterID:T1},{TransporterName:null},{LastEditDate:null}].
        stringBuilder.append(realmGet$TransporterID() != null ? realmGet$TransporterID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransporterName:");
        stringBuilder.append(realmGet$TransporterName() != null ? realmGet$TransporterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines the Realm file path, table name and object key rather than the field
     * values, and equals compares the same parts. Folding the 64-bit key: rowIndex 4294967297
     * gives 4294967297 ^ 1 = 4294967296, which casts to int 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the same Realm path, frozen state, version, table and object key, so the
        // same row seen at two different versions compares unequal.
        if (this == o) return true;
        // The getClass comparison means a plain TransporterContract never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy aTransporterContract = (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy)o;

        BaseRealm otherRealm = aTransporterContract.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        boolean frozen1 = thisRealm.isFrozen();
        boolean frozen2 = otherRealm.isFrozen();
        if (frozen1 != frozen2) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransporterContract.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTransporterContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Maps the three field names to column keys of the open Realm's table; super(3) sizes it for
     * those three columns.
     */
    static final class TransporterContractColumnInfo extends ColumnInfo {

        long TransporterIDColKey;
        long TransporterNameColKey;
        long LastEditDateColKey;

        TransporterContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransporterContract");
            // addColumnDetails takes the Java field name and the stored column name, identical
            // here, and returns the column key.
            this.TransporterIDColKey = addColumnDetails("TransporterID", "TransporterID", objectSchemaInfo);
            this.TransporterNameColKey = addColumnDetails("TransporterName", "TransporterName", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); copy(src, this) fills in the three keys.
         */
        TransporterContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TransporterContractColumnInfo(this, mutable);
        }

        /**
         * Copies only the three keys; the casts require both arguments to be
         * TransporterContractColumnInfo.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TransporterContractColumnInfo src = (TransporterContractColumnInfo) rawSrc;
            final TransporterContractColumnInfo dst = (TransporterContractColumnInfo) rawDst;
            dst.TransporterIDColKey = src.TransporterIDColKey;
            dst.TransporterNameColKey = src.TransporterNameColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
        }
    }
}
