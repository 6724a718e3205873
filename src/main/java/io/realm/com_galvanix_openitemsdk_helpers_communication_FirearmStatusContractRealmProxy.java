/*
 * Realm proxy for FirearmStatusContract: a managed instance reads and writes its bound Row through
 * the column keys in FirearmStatusContractColumnInfo, checking that the Realm is valid first. The
 * table has two columns: the required integer primary key FirearmStatusID and the optional string
 * FirearmStatusName. A proxy takes its Realm, row and column info from the thread-local
 * BaseRealm.objectContext in realm$injectObjectContext, so creators set that context, construct
 * the proxy and clear it. The static helpers copy unmanaged objects in, write rows directly, build
 * objects from JSON and make unmanaged copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract;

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

public class com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy extends FirearmStatusContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface {

    /**
     * Column keys of the two columns, resolved by name from the schema, so accessors need no name
     * lookup per call.
     */
    static final class FirearmStatusContractColumnInfo extends ColumnInfo {
        long FirearmStatusIDColKey;
        long FirearmStatusNameColKey;

        FirearmStatusContractColumnInfo(OsSchemaInfo schemaInfo) {
            // Room for two columns.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FirearmStatusContract");
            this.FirearmStatusIDColKey = addColumnDetails("FirearmStatusID", "FirearmStatusID", objectSchemaInfo);
            this.FirearmStatusNameColKey = addColumnDetails("FirearmStatusName", "FirearmStatusName", objectSchemaInfo);
        }

        /**
         * Copies src's keys through copy(src, this); the mutable flag goes to the base class.
         */
        FirearmStatusContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FirearmStatusContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the infos are of this class; only the two column keys are copied.
            final FirearmStatusContractColumnInfo src = (FirearmStatusContractColumnInfo) rawSrc;
            final FirearmStatusContractColumnInfo dst = (FirearmStatusContractColumnInfo) rawDst;
            dst.FirearmStatusIDColKey = src.FirearmStatusIDColKey;
            dst.FirearmStatusNameColKey = src.FirearmStatusNameColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private FirearmStatusContractColumnInfo columnInfo;
    private ProxyState<FirearmStatusContract> proxyState;

    com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy() {
        // Relies on proxyState having been set by realm$injectObjectContext; after this call
        // setters write to the row, and the primary-key setter throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context, so a proxy stays bound to its original row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local; the creating code sets it on this thread just before
        // construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FirearmStatusContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FirearmStatusContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$FirearmStatusID() {
        proxyState.getRealm$realm().checkIfValid();
        // The INTEGER column is read as a long and cast to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.FirearmStatusIDColKey);
    }

    @Override
    public void realmSet$FirearmStatusID(int value) {
        // During construction the primary key is already fixed by the row being created, so the
        // value passed in is ignored.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once construction is over, every call fails after the validity check: a primary key
        // never changes.
        throw new RealmException("Primary key field 'FirearmStatusID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FirearmStatusName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FirearmStatusNameColKey);
    }

    @Override
    public void realmSet$FirearmStatusName(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a value is written only when default values are accepted;
            // otherwise it is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time writes go straight to the table, with the default flag set.
                row.getTable().setNull(columnInfo.FirearmStatusNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FirearmStatusNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the Realm is validated first, and null is stored with setNull, which
        // the optional column allows.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirearmStatusNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FirearmStatusNameColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FirearmStatusContract", false, 2, 0);
        // Integer primary key, marked required, so it cannot be null.
        builder.addPersistedProperty("FirearmStatusID", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Optional string column, so null is a valid value.
        builder.addPersistedProperty("FirearmStatusName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FirearmStatusContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FirearmStatusContractColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FirearmStatusContract";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FirearmStatusContract";
    }

    /**
     * With update true, a row already holding the JSON's FirearmStatusID is wrapped and reused;
     * otherwise a new object is created with that key. For
     * {"FirearmStatusID":3,"FirearmStatusName":"Lost"} with update true and an existing row 3, row
     * 3's name becomes "Lost"; {"FirearmStatusID":3} alone leaves the name unchanged.
     */
    @SuppressWarnings("cast")
    public static FirearmStatusContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(FirearmStatusContract.class);
            final long pkColumnKey = ((FirearmStatusContractColumnInfo) realm.getSchema().getColumnInfo(FirearmStatusContract.class)).FirearmStatusIDColKey;
            long rowKey = Table.NO_MATCH;
            // A JSON null key skips the lookup, so the object is created anew below.
            if (!json.isNull("FirearmStatusID")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("FirearmStatusID"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context points the constructor at the found row and is cleared in
                    // finally, so it cannot leak into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(FirearmStatusContract.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("FirearmStatusID")) {
                if (json.isNull("FirearmStatusID")) {
                    // An explicit JSON null key is passed on to createObjectInternal as null.
                    obj = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy) realm.createObjectInternal(FirearmStatusContract.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy) realm.createObjectInternal(FirearmStatusContract.class, json.getLong("FirearmStatusID"), true, excludeFields);
                }
            } else {
                // A JSON object with no FirearmStatusID key at all is rejected before anything is
                // created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FirearmStatusID'.");
            }
        }

        final com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) obj;
        // An absent name leaves the stored value untouched, while an explicit null clears it.
        if (json.has("FirearmStatusName")) {
            if (json.isNull("FirearmStatusName")) {
                objProxy.realmSet$FirearmStatusName(null);
            } else {
                objProxy.realmSet$FirearmStatusName((String) json.getString("FirearmStatusName"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FirearmStatusContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fills an unmanaged object from the stream and then copies it in with copyToRealm. Field
        // order does not matter and unknown fields are skipped; the key is checked only after the
        // whole object has been read.
        boolean jsonHasPrimaryKey = false;
        final FirearmStatusContract obj = new FirearmStatusContract();
        final com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("FirearmStatusID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirearmStatusID((int) reader.nextInt());
                } else {
                    // The null value is consumed before throwing, because the primary key is
                    // required.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FirearmStatusID' to null.");
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("FirearmStatusName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirearmStatusName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirearmStatusName(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream without FirearmStatusID throws after endObject, before anything is written to
        // the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FirearmStatusID'.");
        }
        return realm.copyToRealm(obj);
    }

    static com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Binds a new proxy to row through the thread-local context, which is cleared right after
        // construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FirearmStatusContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static FirearmStatusContract copyOrUpdate(Realm realm, FirearmStatusContractColumnInfo columnInfo, FirearmStatusContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at this path is returned as it is; frozen objects
        // skip this check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from another thread's Realm cannot be read here, so copying it is
                // refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects to their managed copies, so an object met twice in one
        // operation is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FirearmStatusContract) cachedRealmObject;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update, the stored row with the same primary key is looked up; when none exists,
        // canUpdate becomes false and copy creates a new row.
        if (canUpdate) {
            final Table table = realm.getTable(FirearmStatusContract.class);
            final long pkColumnKey = columnInfo.FirearmStatusIDColKey;
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) object).realmGet$FirearmStatusID();
            // The int key is boxed and widened to long for the lookup.
            rowKey = table.findFirstLong(pkColumnKey, ((Number) primaryKeyValue).longValue());
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy();
                    // Cached before update runs, so later references to the same source resolve to
                    // this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row, while copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static FirearmStatusContract copy(Realm realm, FirearmStatusContractColumnInfo columnInfo, FirearmStatusContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Both values go into an OsObjectBuilder, createNewObject adds the row, and the resulting
        // proxy is cached against the source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FirearmStatusContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) newObject;

        Table table = realm.getTable(FirearmStatusContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.FirearmStatusIDColKey, unmanagedSource.realmGet$FirearmStatusID());
        builder.addString(columnInfo.FirearmStatusNameColKey, unmanagedSource.realmGet$FirearmStatusName());

        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static long insert(Realm realm, FirearmStatusContract object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not written again; its existing row
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FirearmStatusContract.class);
        long tableNativePtr = table.getNativePtr();
        FirearmStatusContractColumnInfo columnInfo = (FirearmStatusContractColumnInfo) realm.getSchema().getColumnInfo(FirearmStatusContract.class);
        long pkColumnKey = columnInfo.FirearmStatusIDColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) object).realmGet$FirearmStatusID();
        // A key that already exists makes throwDuplicatePrimaryKeyException throw; a new key gets
        // a fresh row.
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Number) primaryKeyValue).longValue());
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$FirearmStatusName = ((com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) object).realmGet$FirearmStatusName();
        // A null name is not written, so the new row keeps its default for that column.
        if (realmGet$FirearmStatusName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirearmStatusNameColKey, rowKey, realmGet$FirearmStatusName, false);
        }
        return rowKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            FirearmStatusContract object = (FirearmStatusContract) objects.next();
            // Objects already in the cache were written earlier in this batch and are skipped, so
            // a repeated object is inserted once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same key is reused instead of
     * rejected.
     */
    public static long insertOrUpdate(Realm realm, FirearmStatusContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FirearmStatusContract.class);
        long tableNativePtr = table.getNativePtr();
        FirearmStatusContractColumnInfo columnInfo = (FirearmStatusContractColumnInfo) realm.getSchema().getColumnInfo(FirearmStatusContract.class);
        long pkColumnKey = columnInfo.FirearmStatusIDColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) object).realmGet$FirearmStatusID();
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Number) primaryKeyValue).longValue());
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$FirearmStatusName = ((com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) object).realmGet$FirearmStatusName();
        if (realmGet$FirearmStatusName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirearmStatusNameColKey, rowKey, realmGet$FirearmStatusName, false);
        } else {
            // Writing null matters here: a reused row whose name was "Active" must become null
            // when the object's name is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.FirearmStatusNameColKey, rowKey, false);
        }
        return rowKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            FirearmStatusContract object = (FirearmStatusContract) objects.next();
            // Objects already cached in this batch are skipped, as in insert.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null object. The cache records the shallowest depth each
     * object was copied at. An object cached at depth 2 is returned as it is when met again at
     * depth 2 or 3; met at depth 1, its copy is refilled and minDepth becomes 1.
     */
    public static FirearmStatusContract createDetachedCopy(FirearmStatusContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FirearmStatusContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FirearmStatusContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (FirearmStatusContract) cachedObject.object;
            }
            unmanagedObject = (FirearmStatusContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$FirearmStatusID(realmSource.realmGet$FirearmStatusID());
        unmanagedCopy.realmSet$FirearmStatusName(realmSource.realmGet$FirearmStatusName());
        return unmanagedObject;
    }

    static FirearmStatusContract update(Realm realm, FirearmStatusContractColumnInfo columnInfo, FirearmStatusContract realmObject, FirearmStatusContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface) newObject;
        Table table = realm.getTable(FirearmStatusContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Writes newObject's values through OsObjectBuilder as an update of an existing object,
        // then returns the proxy that copyOrUpdate already bound to that row.
        builder.addInteger(columnInfo.FirearmStatusIDColKey, realmObjectSource.realmGet$FirearmStatusID());
        builder.addString(columnInfo.FirearmStatusNameColKey, realmObjectSource.realmGet$FirearmStatusName());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Deleted objects and objects of a closed Realm print as "Invalid object" instead of being
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Gives, for example, FirearmStatusContract =
        // proxy[{FirearmStatusID:3},{FirearmStatusName:null}].
        StringBuilder stringBuilder = new StringBuilder("FirearmStatusContract = proxy[");
        stringBuilder.append("{FirearmStatusID:");
        stringBuilder.append(realmGet$FirearmStatusID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirearmStatusName:");
        stringBuilder.append(realmGet$FirearmStatusName() != null ? realmGet$FirearmStatusName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, the table name and the object key, which equals also
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XOR of its high and low halves.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy other = (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen and live views of the same row differ, as do views at different Realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the rows must have the same object key.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
