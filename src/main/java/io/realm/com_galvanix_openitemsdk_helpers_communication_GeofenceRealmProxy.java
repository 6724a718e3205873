/*
 * Backs the Geofence model with a live database row, so each managed instance reads and writes its
 * four columns (Id, Latitude, Longitude, Radius) through a ProxyState that holds the owning realm
 * and row. Column positions come from GeofenceColumnInfo, which resolves them by property name in
 * the realm's schema. Static helpers bring data in from a JSONObject or a JsonReader, copy or
 * upsert unmanaged objects by finding the row with the same Id, insert in bulk through native
 * table calls, and detach managed objects back into plain Geofence instances. Every proxy is built
 * the same way: a thread-local object context is set, the constructor runs and picks it up through
 * realm$injectObjectContext, then the context is cleared.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.Geofence;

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

public class com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy extends Geofence
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface {

    /**
     * Caches the column key for each of the four properties, so that accessors index the row
     * directly instead of looking columns up by name on every call.
     */
    static final class GeofenceColumnInfo extends ColumnInfo {
        long IdColKey;
        long LatitudeColKey;
        long LongitudeColKey;
        long RadiusColKey;

        GeofenceColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for exactly the four columns registered below.
            super(4);
            // Keys are resolved against the live schema's "Geofence" class, so they match whatever
            // file the realm opened rather than assuming fixed column positions.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Geofence");
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.LatitudeColKey = addColumnDetails("Latitude", "Latitude", objectSchemaInfo);
            this.LongitudeColKey = addColumnDetails("Longitude", "Longitude", objectSchemaInfo);
            this.RadiusColKey = addColumnDetails("Radius", "Radius", objectSchemaInfo);
        }

        /**
         * Builds a copy, mutable or not, of another GeofenceColumnInfo; the key fields are filled
         * by copy(src, this) right after the base state is copied.
         */
        GeofenceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GeofenceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GeofenceColumnInfo src = (GeofenceColumnInfo) rawSrc;
            final GeofenceColumnInfo dst = (GeofenceColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.LatitudeColKey = src.LatitudeColKey;
            dst.LongitudeColKey = src.LongitudeColKey;
            dst.RadiusColKey = src.RadiusColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; accessors dereference it without a null check, so it
     * must be set before any getter or setter runs.
     */
    private GeofenceColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row and the construction flags; it stays null until
     * context injection.
     */
    private ProxyState<Geofence> proxyState;

    com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy() {
        // By the time this body runs, proxyState must already be set by realm$injectObjectContext
        // from the thread-local context, or this line throws NullPointerException. Marking
        // construction finished switches the setters from default-value handling to normal writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection is done once; a second call keeps the state already bound to this proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and must have been filled by the caller just before
        // construction, as newProxyInstance and the lookups in copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GeofenceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Geofence>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Id() {
        // Each accessor validates the owning realm first, so reading from a closed realm or on the
        // wrong thread throws instead of touching a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IdColKey);
    }

    @Override
    public void realmSet$Id(String value) {
        // While the proxy is under construction, writes to Id are dropped, because the key was
        // already fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, once the realm check passes, so the only way to
        // give a row its Id is at creation time, through createObjectInternal, OsObjectBuilder or
        // OsObject.createRowWithPrimaryKey.
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$Latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LatitudeColKey);
    }

    @Override
    public void realmSet$Latitude(double value) {
        // During construction a value is written only when the context allows default values, and
        // it is then stored with the default flag set to true; otherwise the value is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LatitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path: this is a direct write to the row and needs an open write transaction on
        // the realm.
        proxyState.getRow$realm().setDouble(columnInfo.LatitudeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$Longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LongitudeColKey);
    }

    @Override
    public void realmSet$Longitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LongitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LongitudeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$Radius() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int here, so a value outside int range
        // written by other code wraps: 3000000000 would read back as -1294967296.
        return (int) proxyState.getRow$realm().getLong(columnInfo.RadiusColKey);
    }

    @Override
    public void realmSet$Radius(int value) {
        // Same construction-time handling as Latitude; the int widens losslessly to the long
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.RadiusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.RadiusColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with 4 persisted and 0 computed properties, matching the four
        // addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Geofence", false, 4, 0);
        // Id is the primary key and is not marked required, so a null Id is a legal key value; the
        // other three are required and never null.
        builder.addPersistedProperty("Id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Latitude", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Longitude", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Radius", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened realm; the result is the per-realm column key table used
     * by copy, update and the accessors.
     */
    public static GeofenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GeofenceColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Geofence";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Geofence";
    }

    /**
     * With update set, an existing row whose Id matches is reused and overwritten; otherwise a new
     * row is created. Only keys present in the JSON are applied, so an updated row keeps its old
     * values for absent fields.
     */
    @SuppressWarnings("cast")
    public static Geofence createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(Geofence.class);
            final long pkColumnKey = ((GeofenceColumnInfo) realm.getSchema().getColumnInfo(Geofence.class)).IdColKey;
            long rowKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update set and no Id
            // key, the lookup is for a row whose Id is null.
            if (json.isNull("Id")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("Id"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the thread-local context even if proxy construction
                // throws, so a later construction cannot pick up this row by mistake.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(Geofence.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No reusable row was found, or update was false, so a new row is created; an explicit
        // null Id is passed through as a null primary key.
        if (obj == null) {
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy) realm.createObjectInternal(Geofence.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy) realm.createObjectInternal(Geofence.class, json.getString("Id"), true, excludeFields);
                }
            } else {
                // A missing Id key is rejected only on this creation path; on the update path
                // above, a missing key already went through the null-Id lookup.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }

        final com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) obj;
        // A present but null value throws after the row has already been found or created above;
        // an absent key leaves the field as it is.
        if (json.has("Latitude")) {
            if (json.isNull("Latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
            } else {
                objProxy.realmSet$Latitude((double) json.getDouble("Latitude"));
            }
        }
        if (json.has("Longitude")) {
            if (json.isNull("Longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
            } else {
                objProxy.realmSet$Longitude((double) json.getDouble("Longitude"));
            }
        }
        if (json.has("Radius")) {
            if (json.isNull("Radius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Radius' to null.");
            } else {
                objProxy.realmSet$Radius((int) json.getInt("Radius"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged Geofence from the stream and only then copies it into the realm, so no
     * row exists until the whole object has been read. Keys not listed here are skipped.
     */
    @SuppressWarnings("cast")
    public static Geofence createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final Geofence obj = new Geofence();
        final com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // Peeking first lets a JSON null be consumed with skipValue, so the reader stays
                // in step; an Id of null is accepted.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                // Set for a null Id too: the key must be present, but its value may be null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Latitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Latitude((double) reader.nextDouble());
                } else {
                    // The null token is consumed before throwing, and the exception leaves the
                    // reader in the middle of the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
                }
            } else if (name.equals("Longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Longitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
                }
            } else if (name.equals("Radius")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Radius((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Radius' to null.");
                }
            } else {
                // Unknown keys, and their nested values, are skipped so that extra fields in the
                // input do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the Id key may appear anywhere among the
        // fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // The unmanaged object is never itself managed; the caller gets the managed copy returned
        // here.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context around the
     * constructor and clearing it straight after.
     */
    static com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Geofence.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Geofence for object. An unfrozen managed object from the same realm file
     * is returned as is, one from another thread is rejected, and anything else is copied, or
     * upserted by Id when update is set. The cache maps each source object to its managed result,
     * so one source yields one row per operation.
     */
    public static Geofence copyOrUpdate(Realm realm, GeofenceColumnInfo columnInfo, Geofence object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are confined to their thread, so the check on thread ids comes
                // before the comparison of paths.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // A source already handled in this operation returns the same managed object rather than
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Geofence) cachedRealmObject;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(Geofence.class);
            final long pkColumnKey = columnInfo.IdColKey;
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Id();
            // A null Id is looked up as a null key, matching the nullable primary key declared in
            // the schema.
            if (primaryKeyValue == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                // No row has this Id, so the call falls back to copy, which creates one even
                // though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy();
                    // Recorded before update runs so any later hit on this source during the same
                    // operation resolves to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all four field values at once through OsObjectBuilder and wraps it in
     * a proxy. The cache is consulted first and filled last, so repeated sources map to one row.
     */
    public static Geofence copy(Realm realm, GeofenceColumnInfo columnInfo, Geofence newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Geofence) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) newObject;

        Table table = realm.getTable(Geofence.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Id goes in with the other values, since the primary key can only be given when the row
        // is created.
        builder.addString(columnInfo.IdColKey, unmanagedSource.realmGet$Id());
        builder.addDouble(columnInfo.LatitudeColKey, unmanagedSource.realmGet$Latitude());
        builder.addDouble(columnInfo.LongitudeColKey, unmanagedSource.realmGet$Longitude());
        builder.addInteger(columnInfo.RadiusColKey, unmanagedSource.realmGet$Radius());

        // The row is created here from the collected values; if a row with the same Id already
        // exists, whatever the builder does about the duplicate happens at this point.
        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object straight into the table without creating a proxy and returns the row key. A
     * managed, unfrozen object from the same realm file returns its own key and writes nothing.
     */
    public static long insert(Realm realm, Geofence object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Geofence.class);
        long tableNativePtr = table.getNativePtr();
        GeofenceColumnInfo columnInfo = (GeofenceColumnInfo) realm.getSchema().getColumnInfo(Geofence.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing Id creates a row; a row that already has the same Id is passed to
        // Table.throwDuplicatePrimaryKeyException instead of being written over.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, so callers looping over many objects can see it is
        // handled.
        cache.put(object, rowKey);
        // Native setters write with the default flag set to false, so these are explicit values.
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Longitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.RadiusColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Radius(), false);
        return rowKey;
    }

    /**
     * Objects already in the cache are skipped, so the same instance appearing twice is inserted
     * once; two distinct instances with the same Id still reach the duplicate check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            Geofence object = (Geofence) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, except that an existing row with the same Id is reused and its three
     * other fields are overwritten instead of being rejected.
     */
    public static long insertOrUpdate(Realm realm, Geofence object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Geofence.class);
        long tableNativePtr = table.getNativePtr();
        GeofenceColumnInfo columnInfo = (GeofenceColumnInfo) realm.getSchema().getColumnInfo(Geofence.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing Id creates a row; a found row is kept and its values are written over
        // below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Longitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.RadiusColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) object).realmGet$Radius(), false);
        return rowKey;
    }

    /**
     * Skips objects already in the cache, so each source instance is upserted at most once per
     * call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            Geofence object = (Geofence) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged Geofence. A null object, or a depth past
     * maxDepth, gives null. The cache records the shallowest depth at which each source has been
     * copied.
     */
    public static Geofence createDetachedCopy(Geofence realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Geofence unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Geofence();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. For example, a copy
            // cached at depth 1 and reached again at depth 3 is returned unchanged; one cached at
            // depth 3 and reached at depth 1 is filled again and its minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Geofence) cachedObject.object;
            }
            unmanagedObject = (Geofence) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) realmObject;
        // The target is an unmanaged Geofence, so these setters act on its own fields; the Id
        // restriction in this proxy does not apply to it.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$Latitude(realmSource.realmGet$Latitude());
        unmanagedCopy.realmSet$Longitude(realmSource.realmGet$Longitude());
        unmanagedCopy.realmSet$Radius(realmSource.realmGet$Radius());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the existing row and returns the proxy already bound to
     * that row. Id is included but equals the key the row was found by, so the key itself does not
     * change.
     */
    static Geofence update(Realm realm, GeofenceColumnInfo columnInfo, Geofence realmObject, Geofence newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface) newObject;
        Table table = realm.getTable(Geofence.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addDouble(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addDouble(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addInteger(columnInfo.RadiusColKey, realmObjectSource.realmGet$Radius());
        // Updates the row in place instead of creating one, using the flags given to the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that printing a deleted or closed object returns a fixed string instead
        // of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: Geofence = proxy[{Id:a1},{Latitude:1.5},{Longitude:2.0},{Radius:100}].
        StringBuilder stringBuilder = new StringBuilder("Geofence = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Latitude:");
        stringBuilder.append(realmGet$Latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Longitude:");
        stringBuilder.append(realmGet$Longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Radius:");
        stringBuilder.append(realmGet$Radius());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the realm file path, the table name and the object key, not the field values, so
     * two proxies for the same row hash alike whatever their contents.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves; for a key of 5,
        // the high half is 0, so the term is 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Equal only for two proxies of this class over the same row: same realm path, same frozen
     * state, same realm version, same table and same object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy other = (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live object on the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen proxies of the same row from different versions are not equal, although they
        // produce the same hashCode, since hashCode leaves the version out.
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
