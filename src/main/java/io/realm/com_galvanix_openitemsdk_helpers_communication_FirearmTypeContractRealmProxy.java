/*
 * Backs the FirearmTypeContract model with a Realm database row. The proxy subclass overrides the
 * accessors so that reads and writes go straight to the row held in its ProxyState, using the
 * column keys kept in FirearmTypeContractColumnInfo. Static helpers do the rest of the work: they
 * build the schema the Realm expects (an integer primary key FirearmTypeID and a nullable string
 * FirearmTypeName), create or update rows from a JSONObject or a JsonReader stream, copy unmanaged
 * objects in, insert objects in bulk, and make detached unmanaged copies. A proxy gets its realm
 * and row from the thread-local BaseRealm.objectContext, which callers set before constructing it
 * and clear afterwards. The caches passed through the copy, insert and detach calls map each
 * source object to a single result within one operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy extends FirearmTypeContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface {

    /**
     * Holds the native column keys of the two persisted fields, looked up once by name from the
     * object schema, so accessors use a stored key instead of searching for the column on each
     * access.
     */
    static final class FirearmTypeContractColumnInfo extends ColumnInfo {
        long FirearmTypeIDColKey;
        long FirearmTypeNameColKey;

        FirearmTypeContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up matches the two columns registered below. A new field needs a
            // larger count, a key field here, a line in copy(ColumnInfo, ColumnInfo) and a
            // property in createExpectedObjectSchemaInfo.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FirearmTypeContract");
            this.FirearmTypeIDColKey = addColumnDetails("FirearmTypeID", "FirearmTypeID", objectSchemaInfo);
            this.FirearmTypeNameColKey = addColumnDetails("FirearmTypeName", "FirearmTypeName", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). After the base constructor runs,
         * copy(src, this) fills in the two key fields of this subclass.
         */
        FirearmTypeContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FirearmTypeContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be FirearmTypeContractColumnInfo, or the casts throw
         * ClassCastException. Any key field left out here would stay at the long default of zero
         * in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FirearmTypeContractColumnInfo src = (FirearmTypeContractColumnInfo) rawSrc;
            final FirearmTypeContractColumnInfo dst = (FirearmTypeContractColumnInfo) rawDst;
            dst.FirearmTypeIDColKey = src.FirearmTypeIDColKey;
            dst.FirearmTypeNameColKey = src.FirearmTypeNameColKey;
        }
    }

    /**
     * Built once when the class loads, and the same instance is returned to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are null until realm$injectObjectContext runs. Every accessor, toString,
     * hashCode and equals dereferences them without a check.
     */
    private FirearmTypeContractColumnInfo columnInfo;
    private ProxyState<FirearmTypeContract> proxyState;

    com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState is already set, so a second call keeps the first binding.
     * Otherwise it copies the realm, row, column info, accept-default flag and excluded fields
     * from the thread-local context, which the caller must fill beforehand, as newProxyInstance
     * does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FirearmTypeContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FirearmTypeContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$FirearmTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit long, and the cast keeps only its low 32 bits; a stored value
        // outside the int range would come back changed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.FirearmTypeIDColKey);
    }

    @Override
    public void realmSet$FirearmTypeID(int value) {
        // A value assigned while the proxy is still under construction is dropped, because the row
        // already carries its key. After construction, every call, whatever the value, checks the
        // Realm and then throws.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'FirearmTypeID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FirearmTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FirearmTypeNameColKey);
    }

    @Override
    public void realmSet$FirearmTypeName(String value) {
        // During construction a value is written only when the context accepts defaults. The
        // writes go through the table-level setters with their final flag set to true; otherwise
        // the row keeps the value it already has.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FirearmTypeNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FirearmTypeNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is written as a cleared column, which the schema permits because FirearmTypeName is
        // not marked required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirearmTypeNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FirearmTypeNameColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts reserve room for two persisted and zero computed properties. This
        // declaration must stay in line with the column lookups in FirearmTypeContractColumnInfo
        // and with the accessors.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FirearmTypeContract", false, 2, 0);
        // FirearmTypeID is the required integer primary key; FirearmTypeName is an optional string
        // with no index.
        builder.addPersistedProperty("FirearmTypeID", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("FirearmTypeName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FirearmTypeContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FirearmTypeContractColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FirearmTypeContract";
    }

    /**
     * Holds the same table-level class name that getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FirearmTypeContract";
    }

    /**
     * Updates an existing row when update is set and a row with the given key exists; otherwise it
     * creates a new object. In both cases it then applies FirearmTypeName only when the JSON
     * contains that name.
     */
    @SuppressWarnings("cast")
    public static FirearmTypeContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Nothing is excluded, so every field present in the JSON is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(FirearmTypeContract.class);
            final long pkColumnKey = ((FirearmTypeContractColumnInfo) realm.getSchema().getColumnInfo(FirearmTypeContract.class)).FirearmTypeIDColKey;
            long rowKey = Table.NO_MATCH;
            // A null or absent key leaves rowKey at NO_MATCH, so the code falls through to
            // creating a new object.
            if (!json.isNull("FirearmTypeID")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("FirearmTypeID"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failure while constructing the proxy
                // cannot leave this row bound for the next object built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(FirearmTypeContract.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, e.g. {"FirearmTypeID":3} with update
        // true and no row 3 creates row 3.
        if (obj == null) {
            if (json.has("FirearmTypeID")) {
                if (json.isNull("FirearmTypeID")) {
                    obj = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy) realm.createObjectInternal(FirearmTypeContract.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy) realm.createObjectInternal(FirearmTypeContract.class, json.getLong("FirearmTypeID"), true, excludeFields);
                }
            } else {
                // A JSON object with no FirearmTypeID key at all is rejected before any row is
                // touched.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FirearmTypeID'.");
            }
        }

        final com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) obj;
        // An absent name leaves the name on an updated row unchanged, while an explicit JSON null
        // clears it. For example, {"FirearmTypeID":3} keeps row 3's existing name.
        if (json.has("FirearmTypeName")) {
            if (json.isNull("FirearmTypeName")) {
                objProxy.realmSet$FirearmTypeName(null);
            } else {
                objProxy.realmSet$FirearmTypeName((String) json.getString("FirearmTypeName"));
            }
        }
        return obj;
    }

    /**
     * Parses the whole object into an unmanaged FirearmTypeContract first and only then calls
     * copyToRealm, so the Realm sees no row unless parsing succeeds. Names the parser does not
     * know are skipped.
     */
    @SuppressWarnings("cast")
    public static FirearmTypeContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final FirearmTypeContract obj = new FirearmTypeContract();
        final com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("FirearmTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws when the number does not fit an int, so an
                    // oversized ID fails here.
                    objProxy.realmSet$FirearmTypeID((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing, which keeps the reader
                    // positioned after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FirearmTypeID' to null.");
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("FirearmTypeName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirearmTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirearmTypeName(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is checked only after endObject, so a missing ID is reported after the rest of
        // the object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FirearmTypeID'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a fresh proxy to an existing row through the thread-local context, with defaults not
     * accepted and no excluded fields, then clears the context for the next use on this thread.
     */
    static com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FirearmTypeContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed copy of object in this Realm. A live object that is already managed at the
     * same Realm path comes back as it is, and one from a Realm on another thread is refused;
     * frozen objects skip both checks and are copied like unmanaged ones. An earlier result for
     * the same source is taken from the cache.
     */
    public static FirearmTypeContract copyOrUpdate(Realm realm, FirearmTypeContractColumnInfo columnInfo, FirearmTypeContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FirearmTypeContract) cachedRealmObject;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy realmObject = null;
        // With update set, the source's key decides the outcome. A matching row is bound, cached
        // and overwritten by update. With no match, canUpdate drops to false and copy inserts a
        // new row; for example, ID 7 with no row 7 creates row 7.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(FirearmTypeContract.class);
            final long pkColumnKey = columnInfo.FirearmTypeIDColKey;
            long rowKey = Table.NO_MATCH;
            // The int key is boxed and then widened to long for the lookup, so 7 becomes 7L.
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) object).realmGet$FirearmTypeID();
            rowKey = table.findFirstLong(pkColumnKey, ((Number) primaryKeyValue).longValue());
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject into a new row through OsObjectBuilder and then binds a
     * proxy to that row. The proxy is cached under the source, so later references to the same
     * source in this operation reuse the new row.
     */
    public static FirearmTypeContract copy(Realm realm, FirearmTypeContractColumnInfo columnInfo, FirearmTypeContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FirearmTypeContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) newObject;

        Table table = realm.getTable(FirearmTypeContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.FirearmTypeIDColKey, unmanagedSource.realmGet$FirearmTypeID());
        builder.addString(columnInfo.FirearmTypeNameColKey, unmanagedSource.realmGet$FirearmTypeName());

        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object through native table calls without building a proxy and returns the row's
     * object key. An object that is already managed at this Realm path returns its own key
     * unchanged.
     */
    public static long insert(Realm realm, FirearmTypeContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FirearmTypeContract.class);
        long tableNativePtr = table.getNativePtr();
        FirearmTypeContractColumnInfo columnInfo = (FirearmTypeContractColumnInfo) realm.getSchema().getColumnInfo(FirearmTypeContract.class);
        long pkColumnKey = columnInfo.FirearmTypeIDColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) object).realmGet$FirearmTypeID();
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Number) primaryKeyValue).longValue());
        // A key that is already in the table goes to throwDuplicatePrimaryKeyException, so insert
        // never overwrites an existing row.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the name is written, so the bulk insert skips this same object
        // if the iterator yields it again.
        cache.put(object, rowKey);
        String realmGet$FirearmTypeName = ((com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) object).realmGet$FirearmTypeName();
        // A null name is simply not written, which leaves that column of the new row untouched.
        if (realmGet$FirearmTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowKey, realmGet$FirearmTypeName, false);
        }
        return rowKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            FirearmTypeContract object = (FirearmTypeContract) objects.next();
            // Only the same object instance is skipped through the cache; two different objects
            // that share an ID still reach the duplicate-key path.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert except that an existing row with the key is reused and overwritten rather
     * than rejected.
     */
    public static long insertOrUpdate(Realm realm, FirearmTypeContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FirearmTypeContract.class);
        long tableNativePtr = table.getNativePtr();
        FirearmTypeContractColumnInfo columnInfo = (FirearmTypeContractColumnInfo) realm.getSchema().getColumnInfo(FirearmTypeContract.class);
        long pkColumnKey = columnInfo.FirearmTypeIDColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) object).realmGet$FirearmTypeID();
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Number) primaryKeyValue).longValue());
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$FirearmTypeName = ((com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) object).realmGet$FirearmTypeName();
        // Unlike insert, a null name is written explicitly, so an old value is cleared. For
        // example, row 5 named "A" updated from an object with ID 5 and a null name ends with a
        // null name.
        if (realmGet$FirearmTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowKey, realmGet$FirearmTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowKey, false);
        }
        return rowKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            FirearmTypeContract object = (FirearmTypeContract) objects.next();
            // The same object met twice in the iterator is written once, because the first write
            // records it in the cache.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the source is null. The cache stores the
     * shallowest depth at which each source was copied.
     */
    public static FirearmTypeContract createDetachedCopy(FirearmTypeContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FirearmTypeContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FirearmTypeContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A later visit at the same depth or deeper returns the cached copy as it is. A
            // shallower visit reuses the same copy, refills it and lowers minDepth; for example, a
            // source first seen at depth 2 and then at depth 1 ends with minDepth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (FirearmTypeContract) cachedObject.object;
            }
            unmanagedObject = (FirearmTypeContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) realmObject;
        // unmanagedObject is a plain FirearmTypeContract rather than this proxy, so setting the
        // key here does not hit the proxy's primary-key exception.
        unmanagedCopy.realmSet$FirearmTypeID(realmSource.realmGet$FirearmTypeID());
        unmanagedCopy.realmSet$FirearmTypeName(realmSource.realmGet$FirearmTypeName());
        return unmanagedObject;
    }

    /**
     * Rewrites both columns of an existing row from newObject through OsObjectBuilder and returns
     * the proxy already bound to that row instead of making a new one. When called from
     * copyOrUpdate, the key written is the same one used to find the row.
     */
    static FirearmTypeContract update(Realm realm, FirearmTypeContractColumnInfo columnInfo, FirearmTypeContract realmObject, FirearmTypeContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface) newObject;
        Table table = realm.getTable(FirearmTypeContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.FirearmTypeIDColKey, realmObjectSource.realmGet$FirearmTypeID());
        builder.addString(columnInfo.FirearmTypeNameColKey, realmObjectSource.realmGet$FirearmTypeName());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported as text instead of being read, since the accessors would
        // otherwise touch a row that cannot be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid row with ID 3 and no name prints as FirearmTypeContract =
        // proxy[{FirearmTypeID:3},{FirearmTypeName:null}].
        StringBuilder stringBuilder = new StringBuilder("FirearmTypeContract = proxy[");
        stringBuilder.append("{FirearmTypeID:");
        stringBuilder.append(realmGet$FirearmTypeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirearmTypeName:");
        stringBuilder.append(realmGet$FirearmTypeName() != null ? realmGet$FirearmTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, the table name and the object key rather than from
     * field values, so two proxies of the same row hash alike even when a field changes between
     * calls.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high and low 32 bits of the 64-bit key together with XOR before it is added to
        // the hash.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when class, Realm path, frozen state, Realm version, table name
     * and object key all match. Because of the version check, proxies of the same row read from
     * Realms at different versions compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy other = (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
