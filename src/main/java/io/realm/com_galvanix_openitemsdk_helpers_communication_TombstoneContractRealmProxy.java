/*
 * Maps TombstoneContract objects onto rows of a Realm table and gives managed instances field
 * access backed by a database row. A managed proxy takes its realm, row and column keys from the
 * per-thread object context, so each construction is wrapped in a set-context, construct,
 * clear-context sequence. After that, every getter and setter checks that the realm is still valid
 * and then reads or writes the row. Static methods bring data in from JSON objects, JSON streams,
 * unmanaged instances (through an object builder) and bulk inserts (direct native column writes),
 * all matched on the integer TombstoneId primary key. Detached copies take data back out, and
 * equals/hashCode identify an object by realm path, table name and row key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;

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

/**
 * Managed view of a TombstoneContract row; its data lives in the database row held by proxyState,
 * not in fields inherited from the model class.
 */
public class com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy extends TombstoneContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface {

    /**
     * Holds the column key of each of the five persisted fields; every getter, setter and insert
     * path reads these keys instead of looking columns up by name.
     */
    static final class TombstoneContractColumnInfo extends ColumnInfo {
        long TombstoneIdColKey;
        long TableNameColKey;
        long PrimaryKeyColKey;
        long LastEditDateColKey;
        long CreationDateColKey;

        TombstoneContractColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 5 matches the five addColumnDetails calls below.
            super(5);
            // Keys are resolved from the table schema under the internal class name, so each field
            // name passed below must exist there as a column.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TombstoneContract");
            this.TombstoneIdColKey = addColumnDetails("TombstoneId", "TombstoneId", objectSchemaInfo);
            this.TableNameColKey = addColumnDetails("TableName", "TableName", objectSchemaInfo);
            this.PrimaryKeyColKey = addColumnDetails("PrimaryKey", "PrimaryKey", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
        }

        /**
         * Copy constructor; the base class takes the mutability flag, and copy fills the five keys
         * from src.
         */
        TombstoneContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TombstoneContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TombstoneContractColumnInfo src = (TombstoneContractColumnInfo) rawSrc;
            final TombstoneContractColumnInfo dst = (TombstoneContractColumnInfo) rawDst;
            dst.TombstoneIdColKey = src.TombstoneIdColKey;
            dst.TableNameColKey = src.TableNameColKey;
            dst.PrimaryKeyColKey = src.PrimaryKeyColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private TombstoneContractColumnInfo columnInfo;
    private ProxyState<TombstoneContract> proxyState;

    /**
     * Relies on proxyState already holding the injected context when this body runs; marking
     * construction finished moves the setters out of the default-value mode they check with
     * isUnderConstruction.
     */
    com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Repeat calls return at once, so a proxy keeps the row and realm it was first given.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the creating code placed in this thread's context just before
        // construction; the row, column info, default-value flag and excluded fields all come from
        // there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TombstoneContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TombstoneContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$TombstoneId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; it is narrowed to int, the type of the model field.
        return (int) proxyState.getRow$realm().getLong(columnInfo.TombstoneIdColKey);
    }

    @Override
    public void realmSet$TombstoneId(int value) {
        // While the proxy is being built the row already exists under its key, so a default key
        // value from field initialisation must not be written.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once constructed, any write to the key throws, even one that repeats the current value;
        // the validity check runs first, so a closed realm reports that instead.
        throw new RealmException("Primary key field 'TombstoneId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$TableName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TableNameColKey);
    }

    @Override
    public void realmSet$TableName(String value) {
        // Construction-time writes are field defaults: they are dropped unless the context accepts
        // defaults, and otherwise written through the table with the default flag set to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TableNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TableNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path: a null clears the nullable column, anything else is stored as a
        // string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TableNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TableNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PrimaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrimaryKeyColKey);
    }

    @Override
    public void realmSet$PrimaryKey(String value) {
        // Same default-value handling as TableName, applied to the PrimaryKey string column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrimaryKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PrimaryKeyColKey, row.getObjectKey(), value, true);
            return;
        }

        // A null here clears the column rather than storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrimaryKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PrimaryKeyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a null cell is reported as null before getDate is called.
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @Override
    public void realmSet$LastEditDate(java.util.Date value) {
        // Construction-time writes follow the same accept-defaults rule as the string setters,
        // using setDate.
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

        // After construction a null clears the date column and any other value is stored as a
        // date.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as LastEditDate, since this date column is also optional.
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    @Override
    public void realmSet$CreationDate(java.util.Date value) {
        // Default values for CreationDate are written only when the context accepts defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.CreationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path for CreationDate: check validity, then store the date or null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for five persisted properties and no computed ones, matching the five
        // addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TombstoneContract", false, 5, 0);
        // TombstoneId is the only primary-key and required column; the four properties after it
        // are optional and may hold null.
        builder.addPersistedProperty("TombstoneId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("TableName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PrimaryKey", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CreationDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class was loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key map from the given schema each time it is called.
     */
    public static TombstoneContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TombstoneContractColumnInfo(schemaInfo);
    }

    /**
     * Same string as the internal class name used for schema lookup.
     */
    public static String getSimpleClassName() {
        return "TombstoneContract";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TombstoneContract";
    }

    /**
     * With update true and a non-null TombstoneId that matches an existing row, that row is
     * wrapped and changed in place; otherwise a new object is created under the JSON key. Only
     * keys present in the JSON are written, so absent fields keep their stored or default values.
     * Example: {"TombstoneId":7,"TableName":null} with row 7 present clears TableName and leaves
     * the other three columns untouched.
     */
    @SuppressWarnings("cast")
    public static TombstoneContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(TombstoneContract.class);
            final long pkColumnKey = ((TombstoneContractColumnInfo) realm.getSchema().getColumnInfo(TombstoneContract.class)).TombstoneIdColKey;
            long rowKey = Table.NO_MATCH;
            // A null or absent key leaves rowKey at NO_MATCH, so the create path below handles it.
            if (!json.isNull("TombstoneId")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("TombstoneId"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is cleared in finally so a failed construction cannot leave a
                    // stale row for the next proxy created on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(TombstoneContract.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key is an error, but an explicit JSON null is passed on as a null primary
            // key.
            if (json.has("TombstoneId")) {
                if (json.isNull("TombstoneId")) {
                    obj = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy) realm.createObjectInternal(TombstoneContract.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy) realm.createObjectInternal(TombstoneContract.class, json.getLong("TombstoneId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TombstoneId'.");
            }
        }

        // From here obj is managed, so each setter writes straight to its row.
        final com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) obj;
        if (json.has("TableName")) {
            if (json.isNull("TableName")) {
                objProxy.realmSet$TableName(null);
            } else {
                objProxy.realmSet$TableName((String) json.getString("TableName"));
            }
        }
        if (json.has("PrimaryKey")) {
            if (json.isNull("PrimaryKey")) {
                objProxy.realmSet$PrimaryKey(null);
            } else {
                objProxy.realmSet$PrimaryKey((String) json.getString("PrimaryKey"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number
                // taken as milliseconds since the epoch; for example 0 becomes the epoch instant.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                // Same string-or-number handling as LastEditDate.
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance and then copies it into the realm, so this
     * path always creates and never updates; names it does not know are skipped.
     */
    @SuppressWarnings("cast")
    public static TombstoneContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Unmanaged, so the setters below are not in construction mode and the TombstoneId value
        // is kept.
        final TombstoneContract obj = new TombstoneContract();
        final com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("TombstoneId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails on numbers that do not fit an int.
                    objProxy.realmSet$TombstoneId((int) reader.nextInt());
                } else {
                    // The null is consumed before throwing so the reader is not left on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'TombstoneId' to null.");
                }
                // Tracks the key so its absence can be reported once the whole object has been
                // read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("TableName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TableName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TableName(null);
                }
            } else if (name.equals("PrimaryKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrimaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrimaryKey(null);
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are ignored and leave the field unset; for example -5 is
                    // dropped while 0 becomes the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as LastEditDate: only timestamps of zero or more are applied.
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // as a date.
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader is already past the object when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TombstoneId'.");
        }
        // copyToRealm performs the actual insert of the filled unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row: the context must be set before the constructor runs and cleared
     * afterwards so it does not leak to the next construction on this thread.
     */
    static com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TombstoneContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a live realm at the same path;
     * otherwise it either updates the row that has the same TombstoneId (only when update is true
     * and such a row exists) or creates a new one. The cache maps each source instance to its
     * managed result, so a repeated source yields the same managed object.
     */
    public static TombstoneContract copyOrUpdate(Realm realm, TombstoneContractColumnInfo columnInfo, TombstoneContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects from another thread's realm are rejected before any copying
                // starts.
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
            return (TombstoneContract) cachedRealmObject;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(TombstoneContract.class);
            final long pkColumnKey = columnInfo.TombstoneIdColKey;
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$TombstoneId();
            // The int key is boxed and widened to long for the lookup; for example 42 is searched
            // as 42L.
            rowKey = table.findFirstLong(pkColumnKey, ((Number) primaryKeyValue).longValue());
            if (rowKey == Table.NO_MATCH) {
                // No matching row means the object cannot be updated, so it falls through to copy.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy();
                    // Cached before update runs, so the source maps to the proxy of the existing
                    // row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the existing row's columns; copy builds a new row, passing the
        // original update flag along.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding all five values from the source, wraps it in a proxy and caches
     * it under the source; a source already in the cache returns its earlier copy without writing.
     */
    public static TombstoneContract copy(Realm realm, TombstoneContractColumnInfo columnInfo, TombstoneContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TombstoneContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) newObject;

        Table table = realm.getTable(TombstoneContract.class);
        // The builder collects every column and writes them together in createNewObject, honouring
        // the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.TombstoneIdColKey, unmanagedSource.realmGet$TombstoneId());
        builder.addString(columnInfo.TableNameColKey, unmanagedSource.realmGet$TableName());
        builder.addString(columnInfo.PrimaryKeyColKey, unmanagedSource.realmGet$PrimaryKey());
        builder.addDate(columnInfo.LastEditDateColKey, unmanagedSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, unmanagedSource.realmGet$CreationDate());

        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object through native column setters without creating a proxy and returns its row
     * key. A live managed object at the same realm path returns its existing key and writes
     * nothing. A row with the same TombstoneId causes a duplicate primary key exception; null
     * fields are skipped, so the new row keeps its column defaults.
     */
    public static long insert(Realm realm, TombstoneContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TombstoneContract.class);
        long tableNativePtr = table.getNativePtr();
        TombstoneContractColumnInfo columnInfo = (TombstoneContractColumnInfo) realm.getSchema().getColumnInfo(TombstoneContract.class);
        long pkColumnKey = columnInfo.TombstoneIdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$TombstoneId();
        // Looks up the key directly through the native table pointer, avoiding the Java table
        // wrapper.
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Number) primaryKeyValue).longValue());
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the field writes so callers can tell this object was
        // already inserted.
        cache.put(object, rowKey);
        String realmGet$TableName = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$TableName();
        if (realmGet$TableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TableNameColKey, rowKey, realmGet$TableName, false);
        }
        String realmGet$PrimaryKey = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$PrimaryKey();
        if (realmGet$PrimaryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrimaryKeyColKey, rowKey, realmGet$PrimaryKey, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowKey, realmGet$LastEditDate.getTime(), false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowKey, realmGet$CreationDate.getTime(), false);
        }
        return rowKey;
    }

    /**
     * Objects already in the cache are skipped, so the same instance listed twice is inserted once
     * rather than failing on a duplicate key the second time.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            TombstoneContract object = (TombstoneContract) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same TombstoneId is reused instead of rejected,
     * and null fields are written as null so old values in that row are cleared.
     */
    public static long insertOrUpdate(Realm realm, TombstoneContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TombstoneContract.class);
        long tableNativePtr = table.getNativePtr();
        TombstoneContractColumnInfo columnInfo = (TombstoneContractColumnInfo) realm.getSchema().getColumnInfo(TombstoneContract.class);
        long pkColumnKey = columnInfo.TombstoneIdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$TombstoneId();
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Number) primaryKeyValue).longValue());
        if (rowKey == Table.NO_MATCH) {
            // A new row is created only when no row with this key exists yet.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$TableName = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$TableName();
        if (realmGet$TableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TableNameColKey, rowKey, realmGet$TableName, false);
        } else {
            // Writing null explicitly is what clears a value left in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.TableNameColKey, rowKey, false);
        }
        String realmGet$PrimaryKey = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$PrimaryKey();
        if (realmGet$PrimaryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrimaryKeyColKey, rowKey, realmGet$PrimaryKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrimaryKeyColKey, rowKey, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowKey, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowKey, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowKey, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Skips cached objects, so each instance is written at most once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            TombstoneContract object = (TombstoneContract) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Produces an unmanaged copy bounded by maxDepth; deeper requests and a null source return
     * null. The cache keeps the shallowest depth at which each source was copied: an object first
     * copied at depth 2 and reached again at depth 1 is filled again and its minDepth set to 1,
     * while a second visit at depth 2 or more returns the cached copy as is.
     */
    public static TombstoneContract createDetachedCopy(TombstoneContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TombstoneContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TombstoneContract();
            // The new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (TombstoneContract) cachedObject.object;
            }
            unmanagedObject = (TombstoneContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) realmObject;
        // All five values are copied at every depth, since none of the fields refer to other
        // objects.
        unmanagedCopy.realmSet$TombstoneId(realmSource.realmGet$TombstoneId());
        unmanagedCopy.realmSet$TableName(realmSource.realmGet$TableName());
        unmanagedCopy.realmSet$PrimaryKey(realmSource.realmGet$PrimaryKey());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        return unmanagedObject;
    }

    /**
     * Writes all five values from newObject into the existing row matched by the primary key and
     * returns the proxy of that row, not newObject.
     */
    static TombstoneContract update(Realm realm, TombstoneContractColumnInfo columnInfo, TombstoneContract realmObject, TombstoneContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface) newObject;
        Table table = realm.getTable(TombstoneContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.TombstoneIdColKey, realmObjectSource.realmGet$TombstoneId());
        builder.addString(columnInfo.TableNameColKey, realmObjectSource.realmGet$TableName());
        builder.addString(columnInfo.PrimaryKeyColKey, realmObjectSource.realmGet$PrimaryKey());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        // Overwrites the existing row's columns rather than creating a new object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is not read, since the getters would fail their validity checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is written as {Name:value}, with null fields shown as the text null.
        StringBuilder stringBuilder = new StringBuilder("TombstoneContract = proxy[");
        stringBuilder.append("{TombstoneId:");
        stringBuilder.append(realmGet$TombstoneId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TableName:");
        stringBuilder.append(realmGet$TableName() != null ? realmGet$TableName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrimaryKey:");
        stringBuilder.append(realmGet$PrimaryKey() != null ? realmGet$PrimaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same realm path, table name and row key that equals compares, so equal
     * proxies get equal hashes; the 64-bit key is folded by XOR of its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal to each other.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy other = (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen state and version must match as well, so two views of the same row at different
        // versions are not equal, though they share a hash code.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm, version and table; the row key alone decides the rest.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
