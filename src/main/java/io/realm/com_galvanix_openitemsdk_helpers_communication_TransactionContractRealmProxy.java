/*
 * Binds the TransactionContract model to a Realm table of seven nullable columns, six strings and
 * one date, so a managed instance reads and writes its database row instead of plain Java fields.
 * TransactionContractColumnInfo holds the column keys resolved from the live schema. Every getter
 * and setter goes through the ProxyState that realm$injectObjectContext builds from the thread's
 * object context, which newProxyInstance fills just before it constructs a proxy and clears right
 * after. The static helpers bring data in from a JSON object, from a JSON stream, by copying an
 * unmanaged instance through OsObjectBuilder, or by writing native table cells directly in insert
 * and insertOrUpdate. createDetachedCopy goes the other way, and equals and hashCode compare row
 * identity rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.TransactionContract;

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
 * Managed subclass of TransactionContract: each realmGet$/realmSet$ override redirects a model
 * property to a column of the row held in proxyState, so the inherited fields are not used once an
 * instance is managed.
 */
public class com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy extends TransactionContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface {

    /**
     * Caches the column key of each persisted property so accessors do not look columns up by name
     * on every read or write.
     */
    static final class TransactionContractColumnInfo extends ColumnInfo {
        /**
         * Each key is an opaque handle returned by addColumnDetails and is valid only for the
         * schema it was resolved from.
         */
        long pathColKey;
        long loggedColKey;
        long uuidColKey;
        long messageColKey;
        long clientKeyColKey;
        long stateColKey;
        long titleColKey;

        /**
         * Resolves all seven keys against the "TransactionContract" object schema of the opened
         * Realm file.
         */
        TransactionContractColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes seven to the base class, one slot for each column registered below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransactionContract");
            // The first name is the Java field name and the second the column name in the file;
            // they are identical for every property here, so no renaming takes place.
            this.pathColKey = addColumnDetails("path", "path", objectSchemaInfo);
            this.loggedColKey = addColumnDetails("logged", "logged", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.messageColKey = addColumnDetails("message", "message", objectSchemaInfo);
            this.clientKeyColKey = addColumnDetails("clientKey", "clientKey", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to duplicate this info; copy(src, this) brings over the key values
         * that the base constructor does not know about.
         */
        TransactionContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TransactionContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be TransactionContractColumnInfo, otherwise the casts throw
         * ClassCastException; each key is copied one by one, so a newly added column needs a line
         * here as well.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TransactionContractColumnInfo src = (TransactionContractColumnInfo) rawSrc;
            final TransactionContractColumnInfo dst = (TransactionContractColumnInfo) rawDst;
            dst.pathColKey = src.pathColKey;
            dst.loggedColKey = src.loggedColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.messageColKey = src.messageColKey;
            dst.clientKeyColKey = src.clientKeyColKey;
            dst.stateColKey = src.stateColKey;
            dst.titleColKey = src.titleColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext together with proxyState; every accessor reads its column
     * key from here.
     */
    private TransactionContractColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it carries the Realm, the row, the default-value
     * flag and the excluded fields for this instance.
     */
    private ProxyState<TransactionContract> proxyState;

    /**
     * proxyState must already be set when this body runs, by realm$injectObjectContext reading the
     * context that newProxyInstance prepared; clearing the construction flag afterwards makes
     * later setter calls write to the row normally.
     */
    com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this instance so the accessors know which Realm,
     * row and column keys to use.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection idempotent: once a state exists, later calls leave it unchanged.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the proxy must be built on the thread that called
        // objectContext.set, which newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransactionContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TransactionContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, as newProxyInstance passes, setter calls made while the object is still
        // under construction are dropped, so field initializers cannot overwrite values already
        // stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the Realm has been closed or is used from another thread; a null cell
     * comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathColKey);
    }

    /**
     * Setters work in two modes: while the proxy is being constructed they write default values,
     * and afterwards they write normally to the live row.
     */
    @Override
    public void realmSet$path(String value) {
        // Under construction, the write goes straight through the table with the row's object key,
        // and the trailing true flags it as a default value.
        if (proxyState.isUnderConstruction()) {
            // Skips construction-time writes unless the context allowed default values, leaving
            // the stored cell untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a null cell, which the schema permits because no property is
            // marked required.
            if (value == null) {
                row.getTable().setNull(columnInfo.pathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pathColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal writes check validity first; writing a managed row also needs an open write
        // transaction, which Realm enforces itself.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pathColKey, value);
    }

    /**
     * Reads the date column; it behaves like the string getters except for the explicit null
     * check.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$logged() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is turned into a null Date here rather than passed to getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.loggedColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.loggedColKey);
    }

    /**
     * Same two-mode write as realmSet$path, using setDate instead of setString.
     */
    @Override
    public void realmSet$logged(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loggedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.loggedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loggedColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.loggedColKey, value);
    }

    /**
     * uuid is a plain nullable string column with no index and no primary-key or uniqueness
     * constraint, so duplicate values are accepted.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uuidColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageColKey);
    }

    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientKeyColKey);
    }

    @Override
    public void realmSet$clientKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientKeyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientKeyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Describes the table this class expects, so Realm can create or validate the
     * "TransactionContract" table against it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for seven persisted properties and no computed ones; the false marks the class as
        // a top-level object, not an embedded one.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TransactionContract", false, 7, 0);
        // Every property in the list is declared the same way: not a primary key, not indexed and
        // not required, so every column accepts null.
        builder.addPersistedProperty("path", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("logged", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("message", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("clientKey", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("state", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened file; the keys it returns are tied to that schema.
     */
    public static TransactionContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransactionContractColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TransactionContract";
    }

    /**
     * Table name used internally by Realm for this model; it matches getSimpleClassName and the
     * name used in the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TransactionContract";
    }

    /**
     * Creates a new managed row and fills it from the JSON object; the update flag is not read
     * here, so each call adds a new row.
     */
    @SuppressWarnings("cast")
    public static TransactionContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded, so every property present in the JSON is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy obj = null;
        // The null primary key reflects that this model has none; the true lets setters run during
        // construction as default writes.
        obj = (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy) realm.createObjectInternal(TransactionContract.class, null, true, excludeFields);

        final com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) obj;
        // A key that is missing leaves the column at its initial value, while an explicit JSON
        // null writes null; getString also turns a number into its string form.
        if (json.has("path")) {
            if (json.isNull("path")) {
                objProxy.realmSet$path(null);
            } else {
                objProxy.realmSet$path((String) json.getString("path"));
            }
        }
        // The date accepts either a string parsed by JsonUtils.stringToDate or a number taken as
        // milliseconds since the epoch.
        if (json.has("logged")) {
            if (json.isNull("logged")) {
                objProxy.realmSet$logged(null);
            } else {
                Object timestamp = json.get("logged");
                if (timestamp instanceof String) {
                    objProxy.realmSet$logged(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // For example {"logged": 1500} becomes new Date(1500), 1.5 seconds after
                    // 1970-01-01T00:00:00Z.
                    objProxy.realmSet$logged(new Date(json.getLong("logged")));
                }
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                objProxy.realmSet$message(null);
            } else {
                objProxy.realmSet$message((String) json.getString("message"));
            }
        }
        if (json.has("clientKey")) {
            if (json.isNull("clientKey")) {
                objProxy.realmSet$clientKey(null);
            } else {
                objProxy.realmSet$clientKey((String) json.getString("clientKey"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged TransactionContract and only then copies it into the
     * Realm, so a parse error partway through adds no row.
     */
    @SuppressWarnings("cast")
    public static TransactionContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Plain new instance, not a proxy, so these setters only fill Java fields before
        // copyToRealm.
        final TransactionContract obj = new TransactionContract();
        final com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                // For a null token, skipValue consumes it so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$path(null);
                }
            } else if (name.equals("logged")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logged(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$logged(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$logged(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$message(null);
                }
            } else if (name.equals("clientKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientKey(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested structures
                // included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Adds the parsed object to the Realm, which must be in a write transaction, and returns
        // the managed copy rather than obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy and is the only shown place that fills the object context
     * before construction.
     */
    static com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so field initializers run during construction cannot
        // overwrite the data already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransactionContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy();
        // Cleared right after construction so the next proxy built on this thread cannot pick up
        // this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TransactionContract for object, reusing it when it already belongs to this
     * Realm file; the update flag has no effect, as there is no primary key to match on.
     */
    public static TransactionContract copyOrUpdate(Realm realm, TransactionContractColumnInfo columnInfo, TransactionContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged instances skip this shortcut and go on to the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed, live object from a Realm on another thread is rejected with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives here, so it is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects to managed copies made earlier in the same operation, so
        // one instance referenced twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TransactionContract) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always inserts a new row holding the seven values read from newObject, then returns a proxy
     * for it.
     */
    public static TransactionContract copy(Realm realm, TransactionContractColumnInfo columnInfo, TransactionContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransactionContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) newObject;

        Table table = realm.getTable(TransactionContract.class);
        // The builder collects every value first and creates the row in one step, so nothing is
        // written until createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.pathColKey, unmanagedSource.realmGet$path());
        builder.addDate(columnInfo.loggedColKey, unmanagedSource.realmGet$logged());
        builder.addString(columnInfo.uuidColKey, unmanagedSource.realmGet$uuid());
        builder.addString(columnInfo.messageColKey, unmanagedSource.realmGet$message());
        builder.addString(columnInfo.clientKeyColKey, unmanagedSource.realmGet$clientKey());
        builder.addString(columnInfo.stateColKey, unmanagedSource.realmGet$state());
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());

        // createNewObject inserts the row; newProxyInstance then wraps it with default writes
        // turned off so the stored values stay as they are.
        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy managedCopy = newProxyInstance(realm, row);
        // Records the mapping so later references to the same source in this operation reuse this
        // copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object to a new row without building a proxy and returns the row's object key; fields
     * that are null are not written.
     */
    public static long insert(Realm realm, TransactionContract object, Map<RealmModel,Long> cache) {
        // A live managed object from the same Realm file is not inserted again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TransactionContract.class);
        long tableNativePtr = table.getNativePtr();
        TransactionContractColumnInfo columnInfo = (TransactionContractColumnInfo) realm.getSchema().getColumnInfo(TransactionContract.class);
        // A new row is created on every call that reaches here, since the table has no primary key
        // to look up.
        long rowKey = OsObject.createRow(table);
        // Cached before the fields are written, which lets the batch insert skip an object it has
        // already handled.
        cache.put(object, rowKey);
        String realmGet$path = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$path();
        // Null values are skipped, so the column keeps the value it had when the row was created.
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowKey, realmGet$path, false);
        }
        java.util.Date realmGet$logged = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$logged();
        if (realmGet$logged != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.loggedColKey, rowKey, realmGet$logged.getTime(), false);
        }
        String realmGet$uuid = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowKey, realmGet$uuid, false);
        }
        String realmGet$message = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowKey, realmGet$message, false);
        }
        String realmGet$clientKey = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$clientKey();
        if (realmGet$clientKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, rowKey, realmGet$clientKey, false);
        }
        String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowKey, realmGet$state, false);
        }
        String realmGet$title = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
        }
        return rowKey;
    }

    /**
     * Inserts each object from the iterator in turn; every element must be a TransactionContract
     * or the cast fails.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            TransactionContract object = (TransactionContract) objects.next();
            // Objects already in the cache, including repeats within this iterator, are inserted
            // only once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert except that null fields are written explicitly as null; it still creates a
     * new row for each object it is given, as nothing here matches existing rows.
     */
    public static long insertOrUpdate(Realm realm, TransactionContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TransactionContract.class);
        long tableNativePtr = table.getNativePtr();
        TransactionContractColumnInfo columnInfo = (TransactionContractColumnInfo) realm.getSchema().getColumnInfo(TransactionContract.class);
        long rowKey = OsObject.createRow(table);
        cache.put(object, rowKey);
        String realmGet$path = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowKey, realmGet$path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, rowKey, false);
        }
        java.util.Date realmGet$logged = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$logged();
        if (realmGet$logged != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.loggedColKey, rowKey, realmGet$logged.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loggedColKey, rowKey, false);
        }
        String realmGet$uuid = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowKey, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, rowKey, false);
        }
        String realmGet$message = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowKey, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowKey, false);
        }
        String realmGet$clientKey = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$clientKey();
        if (realmGet$clientKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, rowKey, realmGet$clientKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientKeyColKey, rowKey, false);
        }
        String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowKey, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowKey, false);
        }
        String realmGet$title = ((com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch version that skips objects already present in the cache, as the insert batch does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            TransactionContract object = (TransactionContract) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, or null when realmObject is null or
     * currentDepth exceeds maxDepth.
     */
    public static TransactionContract createDetachedCopy(TransactionContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 copies the fields, while a call at depth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TransactionContract unmanagedObject;
        // The first visit creates the copy and records the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new TransactionContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is returned as is; for
            // example, one cached at depth 1 and reached again at depth 2 is reused without
            // copying.
            if (currentDepth >= cachedObject.minDepth) {
                return (TransactionContract) cachedObject.object;
            }
            unmanagedObject = (TransactionContract) cachedObject.object;
            // Reached at a shallower depth than before: the same instance is kept, its recorded
            // depth is lowered and its fields are copied again.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface) realmObject;
        // These setters act on a plain unmanaged instance, so the values are stored in its fields
        // and nothing is written to the database.
        unmanagedCopy.realmSet$path(realmSource.realmGet$path());
        unmanagedCopy.realmSet$logged(realmSource.realmGet$logged());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());
        unmanagedCopy.realmSet$clientKey(realmSource.realmGet$clientKey());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so an object that was deleted or whose Realm was closed prints a marker
        // instead of having its getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Gives, for example, TransactionContract = proxy[{path:a},{logged:null},...,{title:b}],
        // printing "null" for each empty field.
        StringBuilder stringBuilder = new StringBuilder("TransactionContract = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logged:");
        stringBuilder.append(realmGet$logged() != null ? realmGet$logged() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientKey:");
        stringBuilder.append(realmGet$clientKey() != null ? realmGet$clientKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the Realm file path, the table name and the object key, so two proxies for the
     * same row share a hash even when their field values are read at different times.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half; for example,
        // key 5 contributes 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and point at the same row, in the
     * same file, at the same frozen state and at the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy other = (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the file count as different even when they point
        // at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same object key within the same table.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
