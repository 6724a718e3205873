/*
 * Persists RemoteContract objects in a Realm table keyed by the nullable string column RemoteCode,
 * and serves their fields straight from the database row once an object is managed. The nested
 * column-info class resolves each column key from the schema once, and every accessor reads or
 * writes the row bound in ProxyState through those keys. Static helpers move data into the table:
 * copyOrUpdate looks up an existing row by primary key and then hands off to update or copy, the
 * JSON readers build or locate rows from parsed input, and insert/insertOrUpdate write through
 * native table calls while recording object keys in a caller-supplied cache. A proxy is only
 * usable after the thread-local object context has been set with a Realm, row and column info,
 * which realm$injectObjectContext copies, and callers clear it afterwards. createDetachedCopy goes
 * the other way, filling a fresh unmanaged RemoteContract from a managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.RemoteContract;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of a RemoteContract: the getters and setters here go to the bound row rather than
 * to the inherited fields, and each call first checks that the owning Realm is still valid.
 */
public class com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy extends RemoteContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface {

    /**
     * Holds the column keys for the five persisted properties, so accessors index the row by key
     * instead of looking columns up by name on every call.
     */
    static final class RemoteContractColumnInfo extends ColumnInfo {
        long RemoteCodeColKey;
        long RemoteNameColKey;
        long RemoteTypeColKey;
        long APTypeColKey;
        long DisabledColKey;

        RemoteContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to super matches the five addColumnDetails calls below; adding a
            // persisted field means updating this count, the key fields, copy(ColumnInfo,
            // ColumnInfo) and createExpectedObjectSchemaInfo together.
            super(5);
            // The schema is queried under the internal name "RemoteContract", the same string
            // returned by getSimpleClassName and held in ClassNameHelper, so renaming one without
            // the others breaks the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RemoteContract");
            this.RemoteCodeColKey = addColumnDetails("RemoteCode", "RemoteCode", objectSchemaInfo);
            this.RemoteNameColKey = addColumnDetails("RemoteName", "RemoteName", objectSchemaInfo);
            this.RemoteTypeColKey = addColumnDetails("RemoteType", "RemoteType", objectSchemaInfo);
            this.APTypeColKey = addColumnDetails("APType", "APType", objectSchemaInfo);
            this.DisabledColKey = addColumnDetails("Disabled", "Disabled", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability; the key fields are
         * filled by copy(src, this) rather than by a fresh schema lookup.
         */
        RemoteContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RemoteContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RemoteContractColumnInfo src = (RemoteContractColumnInfo) rawSrc;
            final RemoteContractColumnInfo dst = (RemoteContractColumnInfo) rawDst;
            dst.RemoteCodeColKey = src.RemoteCodeColKey;
            dst.RemoteNameColKey = src.RemoteNameColKey;
            dst.RemoteTypeColKey = src.RemoteTypeColKey;
            dst.APTypeColKey = src.APTypeColKey;
            dst.DisabledColKey = src.DisabledColKey;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy that was never bound fails with NullPointerException on first use.
     */
    private RemoteContractColumnInfo columnInfo;
    private ProxyState<RemoteContract> proxyState;

    com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy() {
        // The body dereferences proxyState, so by the time it runs realm$injectObjectContext must
        // already have bound this proxy; construction is then marked finished and later setter
        // calls take their normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RemoteContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RemoteContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$RemoteCode() {
        // Validity is checked before each read so a closed or invalidated Realm raises an error
        // instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RemoteCodeColKey);
    }

    @Override
    public void realmSet$RemoteCode(String value) {
        // While the proxy is under construction the key has already been written with the row, so
        // the incoming value is ignored. After construction every call throws, even one passing
        // the current value, because the primary key of a managed object is fixed.
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created
            return;
        }
        // The validity check runs before the throw, so a call on a closed Realm reports that state
        // rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'RemoteCode' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$RemoteName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RemoteNameColKey);
    }

    @Override
    public void realmSet$RemoteName(String value) {
        // Normal path after construction: the value goes directly into the row, and null clears
        // the column because RemoteName is declared nullable.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.RemoteNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.RemoteNameColKey, value);
            return;
        }
        // Setter calls made while the proxy is still being constructed are dropped unless the
        // context allowed default values; every proxy built in this class is bound with that flag
        // false, so such calls leave the stored row untouched.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            // The write goes through the Table by object key with the trailing true marking it as
            // a default-value write, instead of through the Row setter used on the normal path.
            row.getTable().setNull(columnInfo.RemoteNameColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.RemoteNameColKey, row.getObjectKey(), value, true);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$RemoteType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RemoteTypeColKey);
    }

    @Override
    public void realmSet$RemoteType(String value) {
        // Same two-phase rule as realmSet$RemoteName: direct row writes after construction, writes
        // during construction only when default values are accepted, and null clears the column.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.RemoteTypeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.RemoteTypeColKey, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.RemoteTypeColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.RemoteTypeColKey, row.getObjectKey(), value, true);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$APType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.APTypeColKey);
    }

    @Override
    public void realmSet$APType(String value) {
        // Follows the same construction check and null handling as the other nullable string
        // setters, targeting the APType column.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.APTypeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.APTypeColKey, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.APTypeColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.APTypeColKey, row.getObjectKey(), value, true);
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$Disabled() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first because getBoolean yields a primitive; a null column is
        // returned as a null Boolean rather than false.
        if (proxyState.getRow$realm().isNull(columnInfo.DisabledColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.DisabledColKey);
    }

    @Override
    public void realmSet$Disabled(Boolean value) {
        // A null Boolean clears the column; a non-null one is unboxed into setBoolean, with the
        // same construction-phase rule as the string setters.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.DisabledColKey);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.DisabledColKey, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.DisabledColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setBoolean(columnInfo.DisabledColKey, row.getObjectKey(), value, true);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the RemoteContract table with room for five persisted properties and zero
        // computed ones; the property order here matches the column info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RemoteContract", false, 5, 0);
        // In each call the three booleans are primary key, indexed and required; only RemoteCode
        // is the primary key, and none of the five is required, so every column, the key included,
        // accepts null.
        builder.addPersistedProperty("RemoteCode", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("RemoteName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RemoteType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("APType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Disabled", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load; callers receive the same instance
     * every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column info by resolving all five keys against the given schema.
     */
    public static RemoteContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RemoteContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the schema lookup and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "RemoteContract";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RemoteContract";
    }

    /**
     * Finds or creates the row whose key equals the JSON RemoteCode, then applies only the other
     * keys present in the JSON; absent keys leave columns unchanged and keys holding JSON null set
     * them to null. For example, with update true, an existing row "A1" and input
     * {"RemoteCode":"A1","Disabled":true}, the proxy for that row is reused and only Disabled
     * changes.
     */
    @SuppressWarnings("cast")
    public static RemoteContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RemoteContract.class);
            RemoteContractColumnInfo columnInfo = (RemoteContractColumnInfo) realm.getSchema().getColumnInfo(RemoteContract.class);
            long pkColumnKey = columnInfo.RemoteCodeColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so a missing RemoteCode makes this
            // lookup search for the row whose key is null.
            if (json.isNull("RemoteCode")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("RemoteCode"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is bound with acceptDefaultValue false and no excluded fields,
                    // and clearing it in finally keeps a failed construction from leaving this row
                    // in the thread-local context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RemoteContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creation path: a JSON object with no RemoteCode key is rejected, while an explicit
            // null key creates a row whose primary key is null.
            if (json.has("RemoteCode")) {
                if (json.isNull("RemoteCode")) {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy) realm.createObjectInternal(RemoteContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy) realm.createObjectInternal(RemoteContract.class, json.getString("RemoteCode"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'RemoteCode'.");
            }
        }
        // Fields are set through the proxy interface so each value is written into the managed row
        // rather than onto a plain Java object.
        final com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) obj;
        if (json.has("RemoteName")) {
            if (json.isNull("RemoteName")) {
                objProxy.realmSet$RemoteName(null);
            } else {
                objProxy.realmSet$RemoteName((String) json.getString("RemoteName"));
            }
        }
        if (json.has("RemoteType")) {
            if (json.isNull("RemoteType")) {
                objProxy.realmSet$RemoteType(null);
            } else {
                objProxy.realmSet$RemoteType((String) json.getString("RemoteType"));
            }
        }
        if (json.has("APType")) {
            if (json.isNull("APType")) {
                objProxy.realmSet$APType(null);
            } else {
                objProxy.realmSet$APType((String) json.getString("APType"));
            }
        }
        if (json.has("Disabled")) {
            if (json.isNull("Disabled")) {
                objProxy.realmSet$Disabled(null);
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean,
                // aborting the import after the row has already been found or created.
                objProxy.realmSet$Disabled((boolean) json.getBoolean("Disabled"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged RemoteContract and then copies it
     * into the Realm. Unrecognised names are skipped, and if a name repeats, the later value
     * overwrites the earlier one on the unmanaged object.
     */
    @SuppressWarnings("cast")
    public static RemoteContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RemoteContract obj = new RemoteContract();
        final com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned at the start of a JSON object, and endObject below
        // consumes its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("RemoteCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RemoteCode((String) reader.nextString());
                } else {
                    // The null token is consumed with skipValue before the setter runs, keeping
                    // the reader aligned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$RemoteCode(null);
                }
                // An explicit null key still counts as present; only a JSON object with no
                // RemoteCode name at all is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("RemoteName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RemoteName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RemoteName(null);
                }
            } else if (name.equals("RemoteType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RemoteType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RemoteType(null);
                }
            } else if (name.equals("APType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$APType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$APType(null);
                }
            } else if (name.equals("Disabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Disabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Disabled(null);
                }
            } else {
                // Values under unknown names are consumed whole, nested objects and arrays
                // included, so parsing continues at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key is only detected after the whole object has been read, so the reader has
        // already moved past it when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'RemoteCode'.");
        }
        // The unmanaged object is handed to copyToRealm, and the managed result is what callers
        // receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is set with acceptDefaultValue false and
     * no excluded fields, the constructor binds to it, and the context is cleared again.
     */
    static com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RemoteContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RemoteContract for the given object. An unfrozen proxy already managed by
     * a Realm with the same path is returned unchanged, and one from a Realm on another thread is
     * rejected. Otherwise, with update true, a lookup by primary key picks update when a row
     * exists and copy when none does. Example: an unmanaged object with RemoteCode "A1" and update
     * true, where row "A1" exists, is written over that row; with no such row, a new row is
     * created.
     */
    public static RemoteContract copyOrUpdate(Realm realm, RemoteContractColumnInfo columnInfo, RemoteContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the shortcut and fall through to the copy or update path, even when
        // they come from this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies, so an object reached more than once
        // during one operation is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RemoteContract) cachedRealmObject;
        } else {
            com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RemoteContract.class);
                long pkColumnKey = columnInfo.RemoteCodeColKey;
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteCode();
                // A null key value searches for the row whose key is null, matching the nullable
                // primary key declared in the schema.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy();
                        // The proxy is cached before update runs, so a repeat lookup of the same
                        // source object returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding all five values of the source object. OsObjectBuilder collects the
     * values and createNewObject writes them, key included, in one step; the import flags are
     * handed to the builder. A cached source returns its existing proxy instead.
     */
    public static RemoteContract copy(Realm realm, RemoteContractColumnInfo columnInfo, RemoteContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RemoteContract) cachedRealmObject;
        } else {
            com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) newObject;
            Table table = realm.getTable(RemoteContract.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.RemoteCodeColKey, unmanagedSource.realmGet$RemoteCode());
            builder.addString(columnInfo.RemoteNameColKey, unmanagedSource.realmGet$RemoteName());
            builder.addString(columnInfo.RemoteTypeColKey, unmanagedSource.realmGet$RemoteType());
            builder.addString(columnInfo.APTypeColKey, unmanagedSource.realmGet$APType());
            builder.addBoolean(columnInfo.DisabledColKey, unmanagedSource.realmGet$Disabled());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy managedCopy = newProxyInstance(realm, row);
            cache.put(newObject, managedCopy);

            return managedCopy;
        }
    }

    /**
     * Inserts one object through native table calls and returns the new row's object key, without
     * creating a proxy. An unfrozen object already managed by a Realm with the same path just
     * returns its own key. A key that already exists raises a duplicate-primary-key exception
     * instead of overwriting.
     */
    public static long insert(Realm realm, RemoteContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RemoteContract.class);
        // The native table pointer lets the static setters below write by column key and row key
        // without going through Row objects.
        long tableNativePtr = table.getNativePtr();
        RemoteContractColumnInfo columnInfo = (RemoteContractColumnInfo) realm.getSchema().getColumnInfo(RemoteContract.class);
        long pkColumnKey = columnInfo.RemoteCodeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteCode();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded in the cache before the other columns are written, so callers can
        // map this object to its row.
        cache.put(object, rowIndex);
        String realmGet$RemoteName = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteName();
        // Null fields are simply not written, leaving the new row's column as created; only
        // non-null values are stored.
        if (realmGet$RemoteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemoteNameColKey, rowIndex, realmGet$RemoteName, false);
        }
        String realmGet$RemoteType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteType();
        if (realmGet$RemoteType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemoteTypeColKey, rowIndex, realmGet$RemoteType, false);
        }
        String realmGet$APType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$APType();
        if (realmGet$APType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.APTypeColKey, rowIndex, realmGet$APType, false);
        }
        Boolean realmGet$Disabled = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$Disabled();
        if (realmGet$Disabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.DisabledColKey, rowIndex, realmGet$Disabled, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert with one table and column-info lookup for the whole iteration. Objects
     * already in the cache are skipped, so a list holding the same instance twice inserts it once.
     * Managed objects from the same path are cached under their own key without writing, and a key
     * collision throws part way, after earlier objects have been inserted.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RemoteContract.class);
        long tableNativePtr = table.getNativePtr();
        RemoteContractColumnInfo columnInfo = (RemoteContractColumnInfo) realm.getSchema().getColumnInfo(RemoteContract.class);
        long pkColumnKey = columnInfo.RemoteCodeColKey;
        RemoteContract object = null;
        while (objects.hasNext()) {
            object = (RemoteContract) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The lookup and creation below match the single-object insert, including the
            // exception when the key is already taken.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteCode();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$RemoteName = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteName();
            if (realmGet$RemoteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RemoteNameColKey, rowIndex, realmGet$RemoteName, false);
            }
            String realmGet$RemoteType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteType();
            if (realmGet$RemoteType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RemoteTypeColKey, rowIndex, realmGet$RemoteType, false);
            }
            String realmGet$APType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$APType();
            if (realmGet$APType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.APTypeColKey, rowIndex, realmGet$APType, false);
            }
            Boolean realmGet$Disabled = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$Disabled();
            if (realmGet$Disabled != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.DisabledColKey, rowIndex, realmGet$Disabled, false);
            }
        }
    }

    /**
     * Like insert, but a row with a matching key is reused rather than rejected, and every column
     * is rewritten, nulls included. Example: stored row "A1" has RemoteName "X"; inserting an
     * object "A1" whose RemoteName is null clears that column to null.
     */
    public static long insertOrUpdate(Realm realm, RemoteContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RemoteContract.class);
        long tableNativePtr = table.getNativePtr();
        RemoteContractColumnInfo columnInfo = (RemoteContractColumnInfo) realm.getSchema().getColumnInfo(RemoteContract.class);
        long pkColumnKey = columnInfo.RemoteCodeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteCode();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A row is only created when no row has this key; otherwise the found row is overwritten
        // in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$RemoteName = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteName();
        if (realmGet$RemoteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemoteNameColKey, rowIndex, realmGet$RemoteName, false);
        } else {
            // Writing null explicitly makes the stored row match the object exactly, rather than
            // keeping the value from the row's previous contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.RemoteNameColKey, rowIndex, false);
        }
        String realmGet$RemoteType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteType();
        if (realmGet$RemoteType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemoteTypeColKey, rowIndex, realmGet$RemoteType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RemoteTypeColKey, rowIndex, false);
        }
        String realmGet$APType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$APType();
        if (realmGet$APType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.APTypeColKey, rowIndex, realmGet$APType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.APTypeColKey, rowIndex, false);
        }
        Boolean realmGet$Disabled = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$Disabled();
        if (realmGet$Disabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.DisabledColKey, rowIndex, realmGet$Disabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisabledColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: same cache skipping and same-path shortcut as the batch
     * insert, but rows with matching keys are overwritten column by column rather than treated as
     * duplicates.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RemoteContract.class);
        long tableNativePtr = table.getNativePtr();
        RemoteContractColumnInfo columnInfo = (RemoteContractColumnInfo) realm.getSchema().getColumnInfo(RemoteContract.class);
        long pkColumnKey = columnInfo.RemoteCodeColKey;
        RemoteContract object = null;
        while (objects.hasNext()) {
            object = (RemoteContract) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteCode();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // A matching row is reused without error, so two distinct objects sharing a key both
            // write to one row and the later one's values win.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$RemoteName = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteName();
            if (realmGet$RemoteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RemoteNameColKey, rowIndex, realmGet$RemoteName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RemoteNameColKey, rowIndex, false);
            }
            String realmGet$RemoteType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$RemoteType();
            if (realmGet$RemoteType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RemoteTypeColKey, rowIndex, realmGet$RemoteType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RemoteTypeColKey, rowIndex, false);
            }
            String realmGet$APType = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$APType();
            if (realmGet$APType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.APTypeColKey, rowIndex, realmGet$APType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.APTypeColKey, rowIndex, false);
            }
            Boolean realmGet$Disabled = ((com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) object).realmGet$Disabled();
            if (realmGet$Disabled != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.DisabledColKey, rowIndex, realmGet$Disabled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DisabledColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, using the cache to share copies and depth
     * limits to bound the walk. A call deeper than maxDepth, or with a null object, returns null:
     * with maxDepth 0, depth 0 is copied and depth 1 yields null.
     */
    public static RemoteContract createDetachedCopy(RemoteContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RemoteContract unmanagedObject;
        // First visit: a new unmanaged object is created and cached with the current depth as its
        // minimum depth.
        if (cachedObject == null) {
            unmanagedObject = new RemoteContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or shallower is reused as is; if this visit is
            // shallower, the same object is refilled below and its recorded minimum depth is
            // lowered to the current one.
            if (currentDepth >= cachedObject.minDepth) {
                return (RemoteContract) cachedObject.object;
            }
            unmanagedObject = (RemoteContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) realmObject;
        // All five fields are copied, the key included; the unmanaged target accepts a RemoteCode
        // because it is not a proxy.
        unmanagedCopy.realmSet$RemoteCode(realmSource.realmGet$RemoteCode());
        unmanagedCopy.realmSet$RemoteName(realmSource.realmGet$RemoteName());
        unmanagedCopy.realmSet$RemoteType(realmSource.realmGet$RemoteType());
        unmanagedCopy.realmSet$APType(realmSource.realmGet$APType());
        unmanagedCopy.realmSet$Disabled(realmSource.realmGet$Disabled());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every value from the source object, nulls included: the
     * builder gathers all five columns and updateExistingTopLevelObject applies them under the
     * given import flags. The returned object is the managed proxy that was passed in, not the
     * source.
     */
    static RemoteContract update(Realm realm, RemoteContractColumnInfo columnInfo, RemoteContract realmObject, RemoteContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface) newObject;
        Table table = realm.getTable(RemoteContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.RemoteCodeColKey, realmObjectSource.realmGet$RemoteCode());
        builder.addString(columnInfo.RemoteNameColKey, realmObjectSource.realmGet$RemoteName());
        builder.addString(columnInfo.RemoteTypeColKey, realmObjectSource.realmGet$RemoteType());
        builder.addString(columnInfo.APTypeColKey, realmObjectSource.realmGet$APType());
        builder.addBoolean(columnInfo.DisabledColKey, realmObjectSource.realmGet$Disabled());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported as text instead of having its getters called, since they
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RemoteContract = proxy[{RemoteCode:A1},{RemoteName:null},...],
        // with a missing value shown as null.
        StringBuilder stringBuilder = new StringBuilder("RemoteContract = proxy[");
        stringBuilder.append("{RemoteCode:");
        stringBuilder.append(realmGet$RemoteCode() != null ? realmGet$RemoteCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RemoteName:");
        stringBuilder.append(realmGet$RemoteName() != null ? realmGet$RemoteName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RemoteType:");
        stringBuilder.append(realmGet$RemoteType() != null ? realmGet$RemoteType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{APType:");
        stringBuilder.append(realmGet$APType() != null ? realmGet$APType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Disabled:");
        stringBuilder.append(realmGet$Disabled() != null ? realmGet$Disabled() : "null");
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
        // The hash is built from the same Realm path, table name and object key that equals
        // compares, so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by XOR of its upper and lower halves; for
        // key 5 the upper half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy aRemoteContract = (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy)o;

        BaseRealm otherRealm = aRemoteContract.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe comparison: both paths must be null, or equal strings.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRemoteContract.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Object keys are compared last, after path, frozen state, version and table have matched.
        if (proxyState.getRow$realm().getObjectKey() != aRemoteContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
