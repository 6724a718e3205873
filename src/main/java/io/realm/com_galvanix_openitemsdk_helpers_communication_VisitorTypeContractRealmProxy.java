/*
 * Maps the VisitorTypeContract model onto a Realm table of five columns, keyed by the integer
 * VisitorTypeID. Managed instances read and write their row through proxyState and the column keys
 * held in VisitorTypeContractColumnInfo. Static helpers build or update rows from JSON objects,
 * JSON streams, unmanaged objects and iterators of objects. A managed proxy gets its realm, row
 * and column info from the thread-local BaseRealm.objectContext, which callers set just before
 * construction and clear right after. The copy paths share a cache map keyed by the source object,
 * so each source yields at most one row per call tree.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;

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
 * Extends the plain model so that a managed object can be used wherever VisitorTypeContract is
 * expected. Each accessor is overridden to go to the Realm row instead of Java fields.
 */
public class com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy extends VisitorTypeContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface {

    /**
     * Holds the native column key of each of the five persisted properties. super(5) sizes the
     * base for exactly five columns, so adding a property means changing that count, the
     * constructor below and copy(rawSrc, rawDst) together.
     */
    static final class VisitorTypeContractColumnInfo extends ColumnInfo {
        long VisitorTypeIDColKey;
        long VisitorTypeNameColKey;
        long ExternalIDColKey;
        long ExternalAccessIDColKey;
        long RegularsMaxDurationDaysColKey;

        /**
         * Resolves each column by name in the VisitorTypeContract object schema, so schemaInfo
         * must already contain that class. The Java name and the internal name are passed as the
         * same string, so renaming a property means changing both arguments.
         */
        VisitorTypeContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VisitorTypeContract");
            this.VisitorTypeIDColKey = this.addColumnDetails("VisitorTypeID", "VisitorTypeID", objectSchemaInfo);
            this.VisitorTypeNameColKey = this.addColumnDetails("VisitorTypeName", "VisitorTypeName", objectSchemaInfo);
            this.ExternalIDColKey = this.addColumnDetails("ExternalID", "ExternalID", objectSchemaInfo);
            this.ExternalAccessIDColKey = this.addColumnDetails("ExternalAccessID", "ExternalAccessID", objectSchemaInfo);
            this.RegularsMaxDurationDaysColKey = this.addColumnDetails("RegularsMaxDurationDays", "RegularsMaxDurationDays", objectSchemaInfo);
        }

        /**
         * Creates a copy with the requested mutability, then fills the five key fields from src
         * through copy(src, this).
         */
        VisitorTypeContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VisitorTypeContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            VisitorTypeContractColumnInfo src = (VisitorTypeContractColumnInfo) rawSrc;
            VisitorTypeContractColumnInfo dst = (VisitorTypeContractColumnInfo) rawDst;
            dst.VisitorTypeIDColKey = src.VisitorTypeIDColKey;
            dst.VisitorTypeNameColKey = src.VisitorTypeNameColKey;
            dst.ExternalIDColKey = src.ExternalIDColKey;
            dst.ExternalAccessIDColKey = src.ExternalAccessIDColKey;
            dst.RegularsMaxDurationDaysColKey = src.RegularsMaxDurationDaysColKey;
        }
    }

    /**
     * Set together with proxyState in realm$injectObjectContext. Every accessor dereferences both,
     * so neither may be used before that method has run.
     */
    private VisitorTypeContractColumnInfo columnInfo;
    private ProxyState<VisitorTypeContract> proxyState;

    /**
     * proxyState must already be non-null when this body runs. realm$injectObjectContext sets it
     * from the thread-local context that the factory paths in this class fill in just before they
     * call this constructor. Once construction is marked finished, the setters stop taking the
     * construction-time branch and write through the row.
     */
    com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VisitorTypeContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VisitorTypeContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$VisitorTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.VisitorTypeIDColKey);
    }

    /**
     * A managed object's primary key can't change. While the proxy is under construction, the call
     * is silently ignored, so the model's own initialisation can't disturb the key the row was
     * created with. Any later call first checks that the realm is valid, then throws
     * RealmException.
     */
    public void realmSet$VisitorTypeID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used at this point.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'VisitorTypeID' cannot be changed after object was created.");
        }
    }

    public String realmGet$VisitorTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VisitorTypeNameColKey);
    }

    /**
     * Works in two phases. Under construction, the value is written only if acceptDefaultValue is
     * set, straight to the table with the trailing true (default-value) flag; otherwise the call
     * is dropped. After construction, it validates the realm and writes through the row. A null
     * value clears the column, which the schema declares nullable.
     */
    public void realmSet$VisitorTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorTypeNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VisitorTypeNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorTypeNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitorTypeNameColKey, value);
        }
    }

    /**
     * Reads the nullable string column after the validity check; it returns null when the column
     * is cleared.
     */
    public String realmGet$ExternalID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ExternalIDColKey);
    }

    /**
     * Same two-phase pattern as realmSet$VisitorTypeName, applied to the ExternalID column; a null
     * value clears it.
     */
    public void realmSet$ExternalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExternalIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ExternalIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExternalIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExternalIDColKey, value);
        }
    }

    public String realmGet$ExternalAccessID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ExternalAccessIDColKey);
    }

    /**
     * Same two-phase pattern as realmSet$VisitorTypeName, applied to the ExternalAccessID column;
     * a null value clears it.
     */
    public void realmSet$ExternalAccessID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExternalAccessIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ExternalAccessIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExternalAccessIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExternalAccessIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$RegularsMaxDurationDays() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.RegularsMaxDurationDaysColKey);
    }

    /**
     * Follows the same construction and after-construction split as the string setters. It has no
     * null branch, because the parameter is a primitive and the column is required.
     */
    public void realmSet$RegularsMaxDurationDays(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.RegularsMaxDurationDaysColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.RegularsMaxDurationDaysColKey, value);
    }

    /**
     * Declares the five persisted properties: the builder's 5 is the property count and the 0 is
     * the count of computed properties. The three booleans after each type are primary key,
     * indexed and required, in that order. VisitorTypeID is the required primary key, the three
     * strings are optional, and RegularsMaxDurationDays is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VisitorTypeContract", false, 5, 0);
        builder.addPersistedProperty("VisitorTypeID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("VisitorTypeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ExternalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ExternalAccessID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RegularsMaxDurationDays", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The internal table name. It must match the name used in createExpectedObjectSchemaInfo and
     * in the column info constructor, or lookups by name fail.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VisitorTypeContract";
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Requires schemaInfo to already describe VisitorTypeContract, because the constructor
     * resolves all five columns from it by name.
     */
    public static VisitorTypeContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VisitorTypeContractColumnInfo(schemaInfo);
    }

    /**
     * With update set, it first tries to reuse the row whose key equals the JSON VisitorTypeID;
     * otherwise it creates a new object with that key. On a reused row, absent fields keep their
     * stored values. Present nulls clear the string fields but throw for RegularsMaxDurationDays.
     * Example: {"VisitorTypeID":3,"ExternalID":null} with update true and an existing row 3 keeps
     * that row's name and clears its ExternalID.
     */
    public static VisitorTypeContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        VisitorTypeContract obj = null;
        if (update) {
            Table table = realm.getTable(VisitorTypeContract.class);
            VisitorTypeContractColumnInfo columnInfo = (VisitorTypeContractColumnInfo) realm.getSchema().getColumnInfo(VisitorTypeContract.class);
            long pkColumnKey = columnInfo.VisitorTypeIDColKey;
            // NO_MATCH stands for "not found". It stays in place when VisitorTypeID is JSON null,
            // so a null key never selects an existing row here.
            long rowKey = Table.NO_MATCH;
            if (!json.isNull("VisitorTypeID")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("VisitorTypeID"));
            }
            if (rowKey != Table.NO_MATCH) {
                // The context is cleared in finally, so a failure while constructing the proxy
                // can't leave this row in the thread-local for the next proxy built on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(VisitorTypeContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object without the key field at
        // all is rejected before any row is created.
        if (obj == null) {
            if (json.has("VisitorTypeID")) {
                if (json.isNull("VisitorTypeID")) {
                    // A JSON null key is passed to createObjectInternal as a null primary key
                    // value; an explicit value is read with getInt.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy) realm.createObjectInternal(VisitorTypeContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy) realm.createObjectInternal(VisitorTypeContract.class, json.getInt("VisitorTypeID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorTypeID'.");
            }
        }
        // From here on, every setter writes to the managed row, because the proxy finished
        // construction in its constructor.
        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) obj;
        if (json.has("VisitorTypeName")) {
            if (json.isNull("VisitorTypeName")) {
                objProxy.realmSet$VisitorTypeName(null);
            } else {
                objProxy.realmSet$VisitorTypeName((String) json.getString("VisitorTypeName"));
            }
        }
        if (json.has("ExternalID")) {
            if (json.isNull("ExternalID")) {
                objProxy.realmSet$ExternalID(null);
            } else {
                objProxy.realmSet$ExternalID((String) json.getString("ExternalID"));
            }
        }
        if (json.has("ExternalAccessID")) {
            if (json.isNull("ExternalAccessID")) {
                objProxy.realmSet$ExternalAccessID(null);
            } else {
                objProxy.realmSet$ExternalAccessID((String) json.getString("ExternalAccessID"));
            }
        }
        // Unlike the three string fields, a present null is an error here because the column is
        // required. An absent key leaves the stored value as it is.
        if (json.has("RegularsMaxDurationDays")) {
            if (json.isNull("RegularsMaxDurationDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RegularsMaxDurationDays' to null.");
            } else {
                objProxy.realmSet$RegularsMaxDurationDays((int) json.getInt("RegularsMaxDurationDays"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static VisitorTypeContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        VisitorTypeContract obj = new VisitorTypeContract();
        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorTypeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has already moved
                    // past the value when the exception surfaces.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VisitorTypeID' to null.");
                } else {
                    objProxy.realmSet$VisitorTypeID((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("VisitorTypeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VisitorTypeName(null);
                } else {
                    objProxy.realmSet$VisitorTypeName((String) reader.nextString());
                }
            } else if (name.equals("ExternalID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ExternalID(null);
                } else {
                    objProxy.realmSet$ExternalID((String) reader.nextString());
                }
            } else if (name.equals("ExternalAccessID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ExternalAccessID(null);
                } else {
                    objProxy.realmSet$ExternalAccessID((String) reader.nextString());
                }
            } else if (name.equals("RegularsMaxDurationDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RegularsMaxDurationDays' to null.");
                } else {
                    // reader.nextInt fails on a value that isn't a number or doesn't fit in an
                    // int, so no narrowing happens in the cast.
                    objProxy.realmSet$RegularsMaxDurationDays((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the loop, because the key may appear anywhere among the object's names.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorTypeID'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context must be set before the constructor so that
     * realm$injectObjectContext can read it, and it is cleared right after so a later construction
     * on this thread doesn't pick up this row.
     */
    static com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VisitorTypeContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed, unfrozen, by a realm at the same path;
     * a managed object from another thread throws. Otherwise the cache lets repeated sources
     * resolve to one result. With update set, the row matching the source's VisitorTypeID is
     * overwritten by update; if no row matches, or update is false, copy builds a new row.
     */
    public static VisitorTypeContract copyOrUpdate(Realm realm, VisitorTypeContractColumnInfo columnInfo, VisitorTypeContract object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from another thread
                // fails even when both realms share one path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in the same copy operation returns its proxy here, so
        // it is neither looked up nor written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VisitorTypeContract) cachedRealmObject;
        }

        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VisitorTypeContract.class);
            long pkColumnKey = columnInfo.VisitorTypeIDColKey;
            long rowKey = table.findFirstLong(pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy();
                    // Cached before update runs, so any later reference to the same source object
                    // gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and source key 4, an existing row 4 goes to update. With
        // update true and no row 4, canUpdate turns false and the call goes to copy, which still
        // receives the original update=true.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all five source values in one OsObjectBuilder, passing the import flags through, and
     * creates the row in a single step. Strings are passed as they are, nulls included. The new
     * proxy is cached under the source, so later references to the same source reuse it.
     */
    public static VisitorTypeContract copy(Realm realm, VisitorTypeContractColumnInfo columnInfo, VisitorTypeContract newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VisitorTypeContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) newObject;

        Table table = realm.getTable(VisitorTypeContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.VisitorTypeIDColKey, realmObjectSource.realmGet$VisitorTypeID());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.ExternalAccessIDColKey, realmObjectSource.realmGet$ExternalAccessID());
        builder.addInteger(columnInfo.RegularsMaxDurationDaysColKey, realmObjectSource.realmGet$RegularsMaxDurationDays());

        // createNewObject inserts the row from the builder's values, primary key included;
        // newProxyInstance then wraps that row.
        Row row = builder.createNewObject();
        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes straight through native table calls, without building a proxy, and returns the row
     * key. An unfrozen object already managed by a realm at the same path just returns its own
     * key. If the key already exists, throwDuplicatePrimaryKeyException is called, so this path
     * doesn't take over an existing row. Null strings are skipped and not written.
     */
    public static long insert(Realm realm, VisitorTypeContract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VisitorTypeContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorTypeContractColumnInfo columnInfo = (VisitorTypeContractColumnInfo) realm.getSchema().getColumnInfo(VisitorTypeContract.class);
        long pkColumnKey = columnInfo.VisitorTypeIDColKey;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
        }
        if (rowKey == Table.NO_MATCH) {
            // The row is created with its primary key already set, so the field writes below only
            // fill the remaining columns.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the mapping from source object to row key before the field values are written;
        // callers use the cache to find rows for sources.
        cache.put(object, rowKey);
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, realmGet$VisitorTypeName, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowKey, realmGet$ExternalID, false);
        }
        String realmGet$ExternalAccessID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalAccessID();
        if (realmGet$ExternalAccessID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalAccessIDColKey, rowKey, realmGet$ExternalAccessID, false);
        }
        // Written unconditionally with the default flag off. Being a primitive, it has no null
        // case.
        Table.nativeSetLong(tableNativePtr, columnInfo.RegularsMaxDurationDaysColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$RegularsMaxDurationDays(), false);
        return rowKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are resolved once, outside
     * the loop. A source already in the cache is skipped, so an object repeated in the iterator is
     * written once. Same-realm managed objects are recorded under their existing key. The first
     * duplicate key among new objects throws after earlier objects have already been processed.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VisitorTypeContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorTypeContractColumnInfo columnInfo = (VisitorTypeContractColumnInfo) realm.getSchema().getColumnInfo(VisitorTypeContract.class);
        long pkColumnKey = columnInfo.VisitorTypeIDColKey;
        VisitorTypeContract object = null;
        while (objects.hasNext()) {
            object = (VisitorTypeContract) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeName();
            if (realmGet$VisitorTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, realmGet$VisitorTypeName, false);
            }
            String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalID();
            if (realmGet$ExternalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowKey, realmGet$ExternalID, false);
            }
            String realmGet$ExternalAccessID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalAccessID();
            if (realmGet$ExternalAccessID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalAccessIDColKey, rowKey, realmGet$ExternalAccessID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.RegularsMaxDurationDaysColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$RegularsMaxDurationDays(), false);
        }
    }

    /**
     * Like insert, but a matching key reuses that row instead of throwing, and null strings are
     * written as explicit nulls, so all five columns end up matching the source. Example: a source
     * with key 2 and a null ExternalID, written over an existing row 2 whose ExternalID is set,
     * clears that column.
     */
    public static long insertOrUpdate(Realm realm, VisitorTypeContract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VisitorTypeContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorTypeContractColumnInfo columnInfo = (VisitorTypeContractColumnInfo) realm.getSchema().getColumnInfo(VisitorTypeContract.class);
        long pkColumnKey = columnInfo.VisitorTypeIDColKey;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
        }
        if (rowKey == Table.NO_MATCH) {
            // Only reached when no row has this key; an existing row is written over by the steps
            // below.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
        }
        cache.put(object, rowKey);
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, realmGet$VisitorTypeName, false);
        } else {
            // Clearing here matters because the row may be an existing one holding an older value;
            // insert skips this since its row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowKey, realmGet$ExternalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowKey, false);
        }
        String realmGet$ExternalAccessID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalAccessID();
        if (realmGet$ExternalAccessID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalAccessIDColKey, rowKey, realmGet$ExternalAccessID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalAccessIDColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RegularsMaxDurationDaysColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$RegularsMaxDurationDays(), false);
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same one-time lookups, cache skip and same-realm
     * shortcut as the batch insert. Rows with matching keys are reused and overwritten field by
     * field, with no duplicate-key error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VisitorTypeContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorTypeContractColumnInfo columnInfo = (VisitorTypeContractColumnInfo) realm.getSchema().getColumnInfo(VisitorTypeContract.class);
        long pkColumnKey = columnInfo.VisitorTypeIDColKey;
        VisitorTypeContract object = null;
        while (objects.hasNext()) {
            object = (VisitorTypeContract) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeID());
            }
            cache.put(object, rowKey);
            String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$VisitorTypeName();
            if (realmGet$VisitorTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, realmGet$VisitorTypeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, false);
            }
            String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalID();
            if (realmGet$ExternalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowKey, realmGet$ExternalID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowKey, false);
            }
            String realmGet$ExternalAccessID = ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$ExternalAccessID();
            if (realmGet$ExternalAccessID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalAccessIDColKey, rowKey, realmGet$ExternalAccessID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ExternalAccessIDColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.RegularsMaxDurationDaysColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) object).realmGet$RegularsMaxDurationDays(), false);
        }
    }

    /**
     * Makes an unmanaged copy and tracks depth to bound the traversal. It returns null past
     * maxDepth or for null input. The cache keeps, for each managed object, its copy and the
     * smallest depth seen. A visit at the same or a greater depth returns the cached copy; a
     * shallower visit refills it and lowers minDepth. Example: first seen at depth 2, then at
     * depth 1, the same instance is refilled and minDepth becomes 1.
     */
    public static VisitorTypeContract createDetachedCopy(VisitorTypeContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VisitorTypeContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VisitorTypeContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VisitorTypeContract) cachedObject.object;
            }
            unmanagedObject = (VisitorTypeContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) realmObject;
        // These calls go to a plain VisitorTypeContract instance, not to this proxy's row-backed
        // setters, so the primary key setter's exception does not apply.
        unmanagedCopy.realmSet$VisitorTypeID(realmSource.realmGet$VisitorTypeID());
        unmanagedCopy.realmSet$VisitorTypeName(realmSource.realmGet$VisitorTypeName());
        unmanagedCopy.realmSet$ExternalID(realmSource.realmGet$ExternalID());
        unmanagedCopy.realmSet$ExternalAccessID(realmSource.realmGet$ExternalAccessID());
        unmanagedCopy.realmSet$RegularsMaxDurationDays(realmSource.realmGet$RegularsMaxDurationDays());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that matches the source's key with all five source values, nulls
     * included, through updateExistingTopLevelObject. It then returns the same managed proxy that
     * was passed in, not a new one.
     */
    static VisitorTypeContract update(Realm realm, VisitorTypeContractColumnInfo columnInfo, VisitorTypeContract realmObject, VisitorTypeContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface) newObject;
        Table table = realm.getTable(VisitorTypeContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.VisitorTypeIDColKey, realmObjectSource.realmGet$VisitorTypeID());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.ExternalAccessIDColKey, realmObjectSource.realmGet$ExternalAccessID());
        builder.addInteger(columnInfo.RegularsMaxDurationDaysColKey, realmObjectSource.realmGet$RegularsMaxDurationDays());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy aVisitorTypeContract = (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aVisitorTypeContract.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version comparison also keeps apart two snapshots of the same row taken at different
        // versions, even when both are frozen.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVisitorTypeContract.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test compares object keys, which matches the key used in hashCode, so equal
        // proxies always hash alike.
        if (proxyState.getRow$realm().getObjectKey() != aVisitorTypeContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
