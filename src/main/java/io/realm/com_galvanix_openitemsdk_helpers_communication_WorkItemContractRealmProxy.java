/*
 * Stores WorkItemContract objects in a Realm table of six columns keyed by the string
 * WorkitemGUID, and moves their data between that table, JSON and plain unmanaged instances. A
 * managed proxy reads and writes its row through a ProxyState and a column-key cache, both taken
 * from the thread-local object context in realm$injectObjectContext, so every construction site
 * here sets that context just before building a proxy and clears it after. The copyOrUpdate, copy
 * and update paths build rows through OsObjectBuilder and cache source-to-proxy pairs. The insert
 * and insertOrUpdate paths write columns straight through native table calls and cache row keys.
 * JSON arrives either as a JSONObject, written onto a found or new row, or as a stream parsed into
 * an unmanaged object that is then copied in.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.WorkItemContract;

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
 * Managed view of one WorkItemContract row: each realmGet$/realmSet$ override goes to the bound
 * row instead of a Java field, and the static helpers create, copy, insert and detach such rows
 * for the realm.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy extends WorkItemContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface {

    /**
     * Caches the column key of each of the six persisted properties, resolved once from the
     * realm's schema, so the accessors address columns by key instead of looking names up on every
     * call.
     */
    static final class WorkItemContractColumnInfo extends ColumnInfo {
        long WorkitemGUIDColKey;
        long FilenameColKey;
        long TimestampColKey;
        long WorkItemColKey;
        long isUploadedColKey;
        long isDeletedColKey;

        /**
         * Resolves the keys against the actual schema of an open realm; the keys hold only for
         * that schema.
         */
        WorkItemContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The parent is sized for six entries, one per addColumnDetails call below.
            super(6);
            // Uses the same table name as ClassNameHelper.INTERNAL_CLASS_NAME and
            // createExpectedObjectSchemaInfo; the three must agree for the lookup to address this
            // class's table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorkItemContract");
            // Both name arguments are equal for each property here, so the Java field name and the
            // stored column name match.
            this.WorkitemGUIDColKey = addColumnDetails("WorkitemGUID", "WorkitemGUID", objectSchemaInfo);
            this.FilenameColKey = addColumnDetails("Filename", "Filename", objectSchemaInfo);
            this.TimestampColKey = addColumnDetails("Timestamp", "Timestamp", objectSchemaInfo);
            this.WorkItemColKey = addColumnDetails("WorkItem", "WorkItem", objectSchemaInfo);
            this.isUploadedColKey = addColumnDetails("isUploaded", "isUploaded", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability; copy(src, this) then fills the six
         * key fields from src.
         */
        WorkItemContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WorkItemContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WorkItemContractColumnInfo src = (WorkItemContractColumnInfo) rawSrc;
            final WorkItemContractColumnInfo dst = (WorkItemContractColumnInfo) rawDst;
            dst.WorkitemGUIDColKey = src.WorkitemGUIDColKey;
            dst.FilenameColKey = src.FilenameColKey;
            dst.TimestampColKey = src.TimestampColKey;
            dst.WorkItemColKey = src.WorkItemColKey;
            dst.isUploadedColKey = src.isUploadedColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo as the table
     * layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy used before injection fails with NullPointerException.
     */
    private WorkItemContractColumnInfo columnInfo;
    private ProxyState<WorkItemContract> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run on
     * this instance before this body executes; marking construction finished switches the setters
     * from their construction-time branch to normal row writes.
     */
    com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already taken, so a second call keeps the
        // row and realm first bound to this proxy.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context must hold this object's realm, row, column info, default-value
        // flag and excluded fields at this point; newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject set it immediately before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects this class's own column info; the key fields read by the accessors come
        // from this object.
        this.columnInfo = (WorkItemContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WorkItemContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$WorkitemGUID() {
        // The realm is checked before the row is touched, so a closed or otherwise unusable realm
        // fails here rather than inside the row read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkitemGUIDColKey);
    }

    /**
     * The primary key cannot change on a managed row: during construction the call is dropped
     * because the key was supplied when the row was created, and afterwards every call throws,
     * even one passing the current value.
     */
    @Override
    public void realmSet$WorkitemGUID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so an unusable realm reports its own error before this
        // RealmException.
        throw new RealmException("Primary key field 'WorkitemGUID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Filename() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FilenameColKey);
    }

    /**
     * Two modes: while the proxy is under construction the value is written only if the context
     * accepted default values, and otherwise the call is ignored; after construction, null clears
     * the column and any other string is stored.
     */
    @Override
    public void realmSet$Filename(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
               return;
            }
            // Construction-time writes go through the table with the row's object key, and the
            // final true marks them as default-value writes.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.FilenameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.FilenameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // Ordinary write path, which needs the caller's realm to pass the validity check first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FilenameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FilenameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$Timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Timestamp is not REQUIRED in the schema, so a null cell is tested first and returned as
        // null instead of being read as a date.
        if (proxyState.getRow$realm().isNull(columnInfo.TimestampColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.TimestampColKey);
    }

    /**
     * Same two-mode pattern as realmSet$Filename, applied to the nullable DATE column.
     */
    @Override
    public void realmSet$Timestamp(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
               return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the date cell rather than storing a date.
                row$realm.getTable().setNull(columnInfo.TimestampColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.TimestampColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TimestampColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.TimestampColKey, value);
    }

    /**
     * Reads the nullable WorkItem string; a null cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$WorkItem() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkItemColKey);
    }

    /**
     * Same two-mode pattern as realmSet$Filename for the WorkItem string column.
     */
    @Override
    public void realmSet$WorkItem(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
               return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.WorkItemColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.WorkItemColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkItemColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkItemColKey, value);
    }

    /**
     * isUploaded is REQUIRED in the schema, so the cell cannot be null and no null test precedes
     * the read.
     */
    @Override
    public boolean realmGet$isUploaded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUploadedColKey);
    }

    /**
     * A primitive boolean has no null branch; under construction it is written only when default
     * values are accepted, and otherwise goes straight to the row.
     */
    @Override
    public void realmSet$isUploaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
               return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isUploadedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUploadedColKey, value);
    }

    /**
     * isDeleted is also REQUIRED, so it is read without a null test, just like isUploaded.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Mirrors realmSet$isUploaded for the isDeleted column.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
               return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isDeletedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * Declares the layout this proxy expects: only WorkitemGUID is the primary key, no property is
     * indexed, and only the two booleans are REQUIRED, so the other three columns accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 matches the six properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WorkItemContract", false, 6, 0);
        builder.addPersistedProperty("WorkitemGUID", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Filename", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Timestamp", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("WorkItem", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isUploaded", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys come from the realm's real schema passed in here, not from
     * expectedObjectSchemaInfo.
     */
    public static WorkItemContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkItemContractColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "WorkItemContract";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the table name used in the column-info constructor and the schema
         * builder.
         */
        public static final String INTERNAL_CLASS_NAME = "WorkItemContract";
    }

    /**
     * When update is true, looks up a row whose WorkitemGUID matches the JSON value and wraps it;
     * when none matches, or update is false, creates a row with that key, throwing
     * IllegalArgumentException if the JSON has no WorkitemGUID. Then each of the five other keys
     * present in the JSON is written through the proxy setters; absent keys leave the row
     * unchanged, and a null for either boolean throws.
     */
    @SuppressWarnings("cast")
    public static WorkItemContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No field is excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        WorkItemContract obj = null;
        if (update) {
            Table table = realm.getTable(WorkItemContract.class);
            WorkItemContractColumnInfo columnInfo = (WorkItemContractColumnInfo) realm.getSchema().getColumnInfo(WorkItemContract.class);
            long pkColumnKey = columnInfo.WorkitemGUIDColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key searches for the row whose primary key is null; otherwise the string
            // value is matched exactly.
            if (json.isNull("WorkitemGUID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("WorkitemGUID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only around the constructor call, and the finally block
                // clears it even when construction throws, so the row is not left on this thread
                // for the next proxy built here.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag makes construction-time setter calls get dropped, so wrapping
                    // an existing row does not overwrite its values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WorkItemContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row held the key; a new row is then created with the
        // key taken from the JSON.
        if (obj == null) {
            if (json.has("WorkitemGUID")) {
                if (json.isNull("WorkitemGUID")) {
                    // The key is passed to createObjectInternal so the row is created with its
                    // primary key already set, including a null key for a JSON null.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy) realm.createObjectInternal(WorkItemContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy) realm.createObjectInternal(WorkItemContract.class, json.getString("WorkitemGUID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkitemGUID'.");
            }
        }
        // From here on, writes go through the proxy setters, so their null handling and realm
        // validity checks apply to every field.
        final com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) obj;
        if (json.has("Filename")) {
            if (json.isNull("Filename")) {
                objProxy.realmSet$Filename(null);
            } else {
                objProxy.realmSet$Filename((String) json.getString("Filename"));
            }
        }
        if (json.has("Timestamp")) {
            if (json.isNull("Timestamp")) {
                objProxy.realmSet$Timestamp(null);
            } else {
                // A string Timestamp is parsed with JsonUtils.stringToDate; any other value is
                // read as a long count of milliseconds since the epoch, so 1000 becomes one second
                // after the epoch.
                Object timestamp = json.get("Timestamp");
                if (timestamp instanceof String) {
                    objProxy.realmSet$Timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$Timestamp(new Date(json.getLong("Timestamp")));
                }
            }
        }
        if (json.has("WorkItem")) {
            if (json.isNull("WorkItem")) {
                objProxy.realmSet$WorkItem(null);
            } else {
                objProxy.realmSet$WorkItem((String) json.getString("WorkItem"));
            }
        }
        // isUploaded is REQUIRED, so an explicit JSON null throws instead of clearing it; when the
        // key is absent the row keeps whatever value it already had.
        if (json.has("isUploaded")) {
            if (json.isNull("isUploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
            } else {
                objProxy.realmSet$isUploaded((boolean) json.getBoolean("isUploaded"));
            }
        }
        // Same rule as isUploaded for the REQUIRED isDeleted column.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged WorkItemContract, skipping
     * unknown names, and only then copies it into the realm with copyToRealm. The presence of
     * WorkitemGUID is checked after the whole object has been consumed, so a missing key is
     * reported after parsing rather than at the first field.
     */
    @SuppressWarnings("cast")
    public static WorkItemContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Becomes true once the WorkitemGUID name has been seen, whether its value is a string or
        // null.
        boolean jsonHasPrimaryKey = false;
        final WorkItemContract obj = new WorkItemContract();
        final com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("WorkitemGUID")) {
                // A null value still has to be consumed with skipValue before the next nextName
                // call, or the reader would be left sitting on the null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WorkitemGUID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WorkitemGUID(null);
                }
                // Set for a null key as well; only a missing name counts as no primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Filename")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Filename((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Filename(null);
                }
            } else if (name.equals("Timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$Timestamp(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$Timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("WorkItem")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WorkItem((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WorkItem(null);
                }
            } else if (name.equals("isUploaded")) {
                // The null is consumed before the throw, so the reader ends up past this value
                // when the exception leaves the method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
                } else {
                    objProxy.realmSet$isUploaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised names have their value skipped so the loop stays aligned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the reader has consumed the full object whether or not
        // the key was present.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkitemGUID'.");
        }
        // The parsed object is unmanaged; copyToRealm writes it into the realm and returns the
        // managed counterpart.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the thread-local context is filled immediately before
     * construction and cleared immediately after, because the constructor path reads its realm,
     * row and column info from there.
     */
    static com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WorkItemContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live, non-frozen proxy of a realm with the same path,
     * and rejects live proxies whose realm runs on another thread. Otherwise it reuses a cache
     * hit, or, when update is true, looks up a row by the source's WorkitemGUID: a hit wraps that
     * row and overwrites it through update, while a miss or update false creates a new row through
     * copy.
     */
    public static WorkItemContract copyOrUpdate(Realm realm, WorkItemContractColumnInfo columnInfo, WorkItemContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones skip these checks and are copied as data into this
        // realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so the object is already stored here and is
                // returned as is; a live proxy from a different file is copied as a new row
                // instead.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source already handled in this operation to its proxy, so a source
        // reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkItemContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy realmObject = null;
        // Starts as the caller's update flag and drops to false when no row holds the source's
        // key, which sends the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(WorkItemContract.class);
            long pkColumnKey = columnInfo.WorkitemGUIDColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkitemGUID();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The false flag stops construction-time setter calls from writing over the
                    // row that is about to be updated.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy();
                    // Cached before update runs, so a repeat of this same source within the
                    // operation gets this proxy back.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Update overwrites the found row in place; copy builds a brand-new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all six values from the source into an OsObjectBuilder, creates the row in one
     * call, then wraps it with newProxyInstance and caches it under the source.
     */
    public static WorkItemContract copy(Realm realm, WorkItemContractColumnInfo columnInfo, WorkItemContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its existing proxy instead of a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkItemContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) newObject;

        Table table = realm.getTable(WorkItemContract.class);
        // The import flags are handed to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.WorkitemGUIDColKey, unmanagedSource.realmGet$WorkitemGUID());
        builder.addString(columnInfo.FilenameColKey, unmanagedSource.realmGet$Filename());
        builder.addDate(columnInfo.TimestampColKey, unmanagedSource.realmGet$Timestamp());
        builder.addString(columnInfo.WorkItemColKey, unmanagedSource.realmGet$WorkItem());
        builder.addBoolean(columnInfo.isUploadedColKey, unmanagedSource.realmGet$isUploaded());
        builder.addBoolean(columnInfo.isDeletedColKey, unmanagedSource.realmGet$isDeleted());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without building a proxy and returns its row
     * key. A live non-frozen object of a realm with the same path returns its own key and writes
     * nothing. Otherwise a row already holding the key leads to
     * Table.throwDuplicatePrimaryKeyException; a missing one is created with the key, and only
     * non-null strings and dates are written, so a null field leaves that column as the new row
     * has it.
     */
    public static long insert(Realm realm, WorkItemContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            // A proxy from a different file falls through and is inserted as a new row in this
            // realm.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WorkItemContract.class);
        // The native pointer lets the static Table calls below write cells without going through
        // Row objects.
        long nativePtr = table.getNativePtr();
        WorkItemContractColumnInfo columnInfo = (WorkItemContractColumnInfo) realm.getSchema().getColumnInfo(WorkItemContract.class);
        long pkColumnKey = columnInfo.WorkitemGUIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkitemGUID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key set in the same step.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The value stored is the row key, which later lookups in the same cache use.
        cache.put(object, rowIndex);
        String realmGet$Filename = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Filename();
        if (realmGet$Filename != null) {
            // The trailing false marks an ordinary write, not a default-value write.
            Table.nativeSetString(nativePtr, columnInfo.FilenameColKey, rowIndex, realmGet$Filename, false);
        }
        Date realmGet$Timestamp = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Timestamp();
        if (realmGet$Timestamp != null) {
            // Dates are stored as their getTime() milliseconds, so new Date(1500) writes 1500.
            Table.nativeSetTimestamp(nativePtr, columnInfo.TimestampColKey, rowIndex, realmGet$Timestamp.getTime(), false);
        }
        String realmGet$WorkItem = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkItem();
        if (realmGet$WorkItem != null) {
            Table.nativeSetString(nativePtr, columnInfo.WorkItemColKey, rowIndex, realmGet$WorkItem, false);
        }
        // Booleans have no null state, so both are written on every insert.
        Table.nativeSetBoolean(nativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isUploaded(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isDeleted(), false);
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each object from the iterator, fetching the table,
     * native pointer and column keys once for the whole batch. Objects already in the cache are
     * skipped, so one repeated twice is written once, and same-file proxies just record their
     * existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkItemContract.class);
        long nativePtr = table.getNativePtr();
        WorkItemContractColumnInfo columnInfo = (WorkItemContractColumnInfo) realm.getSchema().getColumnInfo(WorkItemContract.class);
        long pkColumnKey = columnInfo.WorkitemGUIDColKey;
        WorkItemContract object = null;
        while (objects.hasNext()) {
            // Each element must be a WorkItemContract; anything else fails this cast with
            // ClassCastException.
            object = (WorkItemContract) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing key is recorded so later objects in the batch can find it
                        // without a write.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkitemGUID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key already stored, by an earlier batch element or by existing data, leads
                    // to the duplicate-key call just as in the single insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Filename = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Filename();
                if (realmGet$Filename != null) {
                    Table.nativeSetString(nativePtr, columnInfo.FilenameColKey, rowIndex, realmGet$Filename, false);
                }
                Date realmGet$Timestamp = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Timestamp();
                if (realmGet$Timestamp != null) {
                    Table.nativeSetTimestamp(nativePtr, columnInfo.TimestampColKey, rowIndex, realmGet$Timestamp.getTime(), false);
                }
                String realmGet$WorkItem = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkItem();
                if (realmGet$WorkItem != null) {
                    Table.nativeSetString(nativePtr, columnInfo.WorkItemColKey, rowIndex, realmGet$WorkItem, false);
                }
                Table.nativeSetBoolean(nativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isUploaded(), false);
                Table.nativeSetBoolean(nativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isDeleted(), false);
            }
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused instead of rejected, and null
     * fields are written as null, so the row ends up matching the object in every column. Example:
     * a stored row with Filename "a", updated from an object whose Filename is null, ends with
     * Filename null.
     */
    public static long insertOrUpdate(Realm realm, WorkItemContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WorkItemContract.class);
        long nativePtr = table.getNativePtr();
        WorkItemContractColumnInfo columnInfo = (WorkItemContractColumnInfo) realm.getSchema().getColumnInfo(WorkItemContract.class);
        long pkColumnKey = columnInfo.WorkitemGUIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkitemGUID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Filename = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Filename();
        if (realmGet$Filename != null) {
            Table.nativeSetString(nativePtr, columnInfo.FilenameColKey, rowIndex, realmGet$Filename, false);
        } else {
            // Writing null explicitly clears any value left over on a reused row.
            Table.nativeSetNull(nativePtr, columnInfo.FilenameColKey, rowIndex, false);
        }
        Date realmGet$Timestamp = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Timestamp();
        if (realmGet$Timestamp != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.TimestampColKey, rowIndex, realmGet$Timestamp.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.TimestampColKey, rowIndex, false);
        }
        String realmGet$WorkItem = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkItem();
        if (realmGet$WorkItem != null) {
            Table.nativeSetString(nativePtr, columnInfo.WorkItemColKey, rowIndex, realmGet$WorkItem, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.WorkItemColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isUploaded(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isDeleted(), false);
        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate steps for each object, with the table, native pointer
     * and column keys looked up once; cached objects are skipped and same-file proxies record
     * their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkItemContract.class);
        long nativePtr = table.getNativePtr();
        WorkItemContractColumnInfo columnInfo = (WorkItemContractColumnInfo) realm.getSchema().getColumnInfo(WorkItemContract.class);
        long pkColumnKey = columnInfo.WorkitemGUIDColKey;
        WorkItemContract object = null;
        while (objects.hasNext()) {
            object = (WorkItemContract) objects.next();
            // An object already in the cache was handled earlier in this batch and is not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkitemGUID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Filename = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Filename();
                if (realmGet$Filename != null) {
                    Table.nativeSetString(nativePtr, columnInfo.FilenameColKey, rowIndex, realmGet$Filename, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.FilenameColKey, rowIndex, false);
                }
                Date realmGet$Timestamp = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$Timestamp();
                if (realmGet$Timestamp != null) {
                    Table.nativeSetTimestamp(nativePtr, columnInfo.TimestampColKey, rowIndex, realmGet$Timestamp.getTime(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.TimestampColKey, rowIndex, false);
                }
                String realmGet$WorkItem = ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$WorkItem();
                if (realmGet$WorkItem != null) {
                    Table.nativeSetString(nativePtr, columnInfo.WorkItemColKey, rowIndex, realmGet$WorkItem, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.WorkItemColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(nativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isUploaded(), false);
                Table.nativeSetBoolean(nativePtr, columnInfo.isDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) object).realmGet$isDeleted(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null for a null input or when
     * currentDepth exceeds maxDepth. With maxDepth 0, a call at depth 0 still copies, since only
     * currentDepth > maxDepth stops it. The cache keeps one copy per source along with the
     * smallest depth at which it was reached.
     */
    public static WorkItemContract createDetachedCopy(WorkItemContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache hit is reused as is when met at the same or a deeper level; a shallower visit
        // refills the same instance and lowers its recorded depth.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkItemContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WorkItemContract();
            // Registered before the fields are copied, recording the depth of this first visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (WorkItemContract)cachedObject.object;
            }
            unmanagedObject = (WorkItemContract)cachedObject.object;
            // Records the shallower depth so a later visit at this level or deeper returns the
            // copy unchanged.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) realmObject;
        // All six values, the primary key included, are copied from the managed source onto the
        // unmanaged instance.
        unmanagedCopy.realmSet$WorkitemGUID(realmSource.realmGet$WorkitemGUID());
        unmanagedCopy.realmSet$Filename(realmSource.realmGet$Filename());
        unmanagedCopy.realmSet$Timestamp(realmSource.realmGet$Timestamp());
        unmanagedCopy.realmSet$WorkItem(realmSource.realmGet$WorkItem());
        unmanagedCopy.realmSet$isUploaded(realmSource.realmGet$isUploaded());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());

        return unmanagedObject;
    }

    /**
     * Overwrites all six columns of the row behind realmObject with the values from newObject,
     * including the key that the row was found by, through one builder call, and returns the same
     * realmObject rather than a new proxy.
     */
    static WorkItemContract update(Realm realm, WorkItemContractColumnInfo columnInfo, WorkItemContract realmObject, WorkItemContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface) newObject;
        Table table = realm.getTable(WorkItemContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.WorkitemGUIDColKey, realmObjectSource.realmGet$WorkitemGUID());
        builder.addString(columnInfo.FilenameColKey, realmObjectSource.realmGet$Filename());
        builder.addDate(columnInfo.TimestampColKey, realmObjectSource.realmGet$Timestamp());
        builder.addString(columnInfo.WorkItemColKey, realmObjectSource.realmGet$WorkItem());
        builder.addBoolean(columnInfo.isUploadedColKey, realmObjectSource.realmGet$isUploaded());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());

        // Writes the collected values onto the existing row whose key matches, instead of creating
        // a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns "Invalid object" without reading the row; otherwise the fields
        // are listed in declaration order.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WorkItemContract = proxy[");
        stringBuilder.append("{WorkitemGUID:");
        // Null strings and dates are printed as "null", for example {Filename:null}.
        stringBuilder.append(realmGet$WorkitemGUID() != null ? realmGet$WorkitemGUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Filename:");
        stringBuilder.append(realmGet$Filename() != null ? realmGet$Filename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Timestamp:");
        stringBuilder.append(realmGet$Timestamp() != null ? realmGet$Timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkItem:");
        stringBuilder.append(realmGet$WorkItem() != null ? realmGet$WorkItem() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUploaded:");
        stringBuilder.append(realmGet$isUploaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key with the 17/31 scheme, so two proxies for the
     * same row in the same file hash alike. The realm version that equals also compares is left
     * out, which keeps equal objects on equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key to an int by XOR of its upper and lower halves: key 5 gives 5,
        // and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for proxies of this exact class that share realm path, frozen state, realm
     * version, table name and row key, so the same row seen through a live and a frozen realm, or
     * at two versions, compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing by getClass keeps an unmanaged WorkItemContract from ever equalling a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy aWorkItemContract = (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy)o;

        BaseRealm otherRealm = aWorkItemContract.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Realms at different versions may hold different data for the row, so they are treated as
        // different objects.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWorkItemContract.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm, version and table the same, the row key alone decides whether both proxies
        // point to the same row.
        if (proxyState.getRow$realm().getObjectKey() != aWorkItemContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
